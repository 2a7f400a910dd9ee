/*
 * Checks the quote screen in both languages: stepping with the next and previous buttons and with
 * horizontal strokes, the stops at the first and last quote, and what the share button sends.
 * Vars.quot picks the language before start, 0 for English and 1 for Marathi. Vars.read_counter
 * holds the index of the quote on screen, and that index is shared by both languages and kept
 * across starts.
 */
package raltetia.chanakyaQuotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import java.util.ArrayList;
import org.junit.Test;
import raltetia.chanakyaQuotes.globle.Vars;

public class QuotesTest extends AppTestBase {

    QuotesActivity quotes(int quot) {
        // Set before start because the screen reads it while it is being created.
        Vars.quot = quot;
        return start(QuotesActivity.class);
    }

    String quote(QuotesActivity screen) {
        return text(screen, R.id.quotes_tv_text);
    }

    @Test
    public void englishQuotesStepWithTheButtonsAndStopAtBothEnds() {
        QuotesActivity screen = quotes(0);
        String[] english = array(R.array.Egquotes);
        assertEquals(english[0], quote(screen));
        click(screen, R.id.btn_prev);
        // Previous at index 0 leaves the counter at 0.
        assertEquals(0, Vars.read_counter);
        assertEquals(english[0], quote(screen));
        // Seventy-one presses from index 0 would pass index 70, but the counter stops at 70.
        for (int i = 1; i <= 71; i++) {
            click(screen, R.id.btn_next);
        }
        assertEquals(70, Vars.read_counter);
        assertEquals(english[70], quote(screen));
        click(screen, R.id.btn_prev);
        assertEquals(english[69], quote(screen));
    }

    @Test
    public void marathiQuotesOpenAtTheSharedIndex() {
        // The counter is read at start, so a Marathi screen opens at the index an English screen
        // left.
        Vars.read_counter = 70;
        QuotesActivity screen = quotes(1);
        assertEquals(array(R.array.Maquotes)[70], quote(screen));
    }

    /**
     * Builds a one-stroke gesture of eleven points from fromX to toX over 150 ms that drifts 10 px
     * down, so it is almost flat; stroke(400, 100) runs through x = 400, 370, ... 100 and is a
     * right-to-left swipe.
     */
    static Gesture stroke(float fromX, float toX) {
        ArrayList<GesturePoint> points = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            points.add(new GesturePoint(fromX + (toX - fromX) * i / 10, 200 + i, i * 15L));
        }
        Gesture gesture = new Gesture();
        gesture.addStroke(new GestureStroke(points));
        return gesture;
    }

    @Test
    public void strokesStepToTheNextAndPreviousQuote() {
        QuotesActivity screen = quotes(0);
        String[] english = array(R.array.Egquotes);
        // onGesturePerformed is called directly with no overlay; a left-to-right stroke steps back
        // and a right-to-left stroke steps forward.
        screen.onGesturePerformed(null, stroke(100, 400));
        assertEquals("no quote before the first", english[0], quote(screen));
        screen.onGesturePerformed(null, stroke(400, 100));
        assertEquals(english[1], quote(screen));
        screen.onGesturePerformed(null, stroke(400, 100));
        screen.onGesturePerformed(null, stroke(100, 400));
        // A forward stroke and then a back stroke leave the screen at index 1.
        assertEquals(english[1], quote(screen));
        Vars.read_counter = 70;
        screen.onGesturePerformed(null, stroke(400, 100));
        // A forward stroke at index 70 leaves the counter at 70.
        assertEquals("no quote after the last", 70, Vars.read_counter);
    }

    static Intent shared(QuotesActivity screen) {
        click(screen, R.id.qut_img_share);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser, and the send intent it wraps is stored under EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void englishQuotesShareTheQuoteAndMarathiQuotesTheApp() {
        Vars.read_counter = 4;
        QuotesActivity english = quotes(0);
        // English shares the quote at the current index, while Marathi shares the store page.
        assertEquals(array(R.array.Egquotes)[4], shared(english).getStringExtra(Intent.EXTRA_TEXT));
        QuotesActivity marathi = quotes(1);
        assertEquals(STORE, shared(marathi).getStringExtra(Intent.EXTRA_TEXT));
    }
}
