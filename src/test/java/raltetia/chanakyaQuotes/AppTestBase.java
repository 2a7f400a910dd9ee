/*
 * Gives the screen tests one way to start activities under Robolectric, drive them as a user
 * would, and read back what they show. Before each test, freshApp resets the static Vars values
 * that screens read and write, because statics outlive a single test and would otherwise leak one
 * test's language, chapter, quote or counter into the next. Every helper that acts on a screen
 * ends by idling the main looper, so posted work, list rows and dialogs are settled before the
 * test checks anything.
 */
package raltetia.chanakyaQuotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import raltetia.chanakyaQuotes.globle.Vars;

/** Starts screens and reads them as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Store page address that the share and "more" actions are expected to send or open.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=raltetia.chanakyaQuotes";

    Context app;

    @Before
    public void freshApp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTask background work now runs at once on the calling thread; its result is posted
        // to the main looper, which idle then runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Vars fields are static, so each test sets them back here; for example, bookmark inserts
        // and lookups read _langId and _chapterid.
        Vars.taoastId = 1;
        Vars.read_counter = 0;
        Vars.quot = 0;
        Vars._langId = 1;
        Vars._chapterid = 1;
        Vars.read_language = "m";
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup takes the activity through create, start and resume, and idle then runs whatever
        // those steps posted.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the activity asked for, checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so each started activity can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is built from the started intent itself, so any extras it carries reach the
        // new activity.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of each row of the screen's list, joined by " / ". */
    static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.mainListView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view builds each row fresh, so every adapter row is read,
            // not only those laid out on screen.
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /**
     * A TextView gives its text; any other view is taken to be a ViewGroup, and its children are
     * joined depth first, so a row with a name and a label reads as "Chapter 3 / English".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(texts(((ViewGroup) view).getChildAt(i)));
        }
        return String.join(" / ", texts);
    }

    static void longPress(Activity activity, int row) {
        ListView list = activity.findViewById(R.id.mainListView);
        // The listener is called directly with a null view and the row as both position and id,
        // without any touch event.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        idle();
    }

    static void tapRow(Activity activity, int row) {
        ListView list = activity.findViewById(R.id.mainListView);
        shadowOf(list).performItemClick(row);
        idle();
    }

    /** The dialog on screen, checked by its title; its OK or Cancel is pressed. */
    static void answer(String title, int button) {
        // The title check makes sure the latest recorded dialog is the one the test means to
        // answer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.msg_title)).getText().toString());
        dialog.findViewById(button).performClick();
        idle();
    }

    String[] array(int id) {
        return app.getResources().getStringArray(id);
    }
}
