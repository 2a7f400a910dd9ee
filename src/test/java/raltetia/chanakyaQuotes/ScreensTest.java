/*
 * Checks what every screen has in common: the sliding menu, the menu buttons that start each
 * screen or open the store page, the info and share icons, the biography and about texts, and the
 * exit question on back. Screens name the same menu buttons with different id prefixes, so ids are
 * looked up by name at run time from a prefix table, and each check loops over that table.
 */
package raltetia.chanakyaQuotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import raltetia.chanakyaQuotes.globle.Vars;

public class ScreensTest extends AppTestBase {

    /** Each screen with the id prefix of its menu buttons. */
    static final Object[][] SCREENS = {
        {EngChanakya.class, "reder"}, {SamasDecsActivity.class, "reder"}, {BookmarkActivity.class, "reder"},
        {QuotesActivity.class, "quotes"}, {BiographyActivity.class, "bkm"}, {AboutUsActivity.class, "about"},
    };

    /**
     * Each screen starts with the English read language "ec", so a screen that loads text by
     * language has one to use.
     */
    Activity open(Object screen) {
        Vars.read_language = "ec";
        return start((Class<? extends Activity>) screen);
    }

    /**
     * getIdentifier returns 0 for an unknown name, and findViewById then gives null, so a wrong
     * prefix fails inside click instead of passing quietly.
     */
    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * Takes the next started intent off the queue, so each click is checked against its own start.
     */
    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static Intent view(Activity from, String url) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        return intent;
    }

    @Test
    public void slideButtonShowsTheMenuAndHidesItAgain() {
        EngChanakya screen = start(EngChanakya.class);
        View menu = screen.findViewById(R.id.menu);
        View content = screen.findViewById(R.id.app);
        // Width is read before sliding; when the menu is open, the content moves right by 80% of
        // it, so 480 px gives a left of 384.
        int width = content.getMeasuredWidth();
        click(screen, R.id.BtnSlide);
        // The slide is animated, so the clock is moved on 600 ms to let it finish before positions
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals((int) (width * 0.8), content.getLeft());
        // isShown is true only when the view and all its parents are visible, so the menu's "more"
        // button can be reached.
        assertTrue(screen.findViewById(R.id.reder_bt_more).isShown());
        click(screen, R.id.BtnSlide);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(0, content.getLeft());
    }

    @Test
    public void everyMenuButtonStartsItsScreen() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen[0]);
            String prefix = screen[1] + "_bt_";
            click(activity, R.id.BtnSlide);
            click(activity, id(prefix + "english_ch"));
            assertEquals(EngChanakya.class.getName(), started(activity));
            click(activity, id(prefix + "marathi_ch"));
            assertEquals(MarChanakya.class.getName(), started(activity));
            click(activity, id(prefix + "english_qt"));
            assertEquals(QuotesActivity.class.getName(), started(activity));
            // The English and Marathi quote buttons set Vars.quot to 0 and 1 before they start the
            // quote screen.
            assertEquals(0, Vars.quot);
            click(activity, id(prefix + "marathi_qt"));
            assertEquals(QuotesActivity.class.getName(), started(activity));
            assertEquals(1, Vars.quot);
            // Reset so each loop pass starts from the same quote language.
            Vars.quot = 0;
            click(activity, id(prefix + "biography"));
            assertEquals(BiographyActivity.class.getName(), started(activity));
            click(activity, id(prefix + "bookmarks"));
            assertEquals(BookmarkActivity.class.getName(), started(activity));
            click(activity, id(prefix + "more"));
            // "more" opens the store page with a VIEW intent instead of starting a screen.
            view(activity, STORE);
        }
    }

    @Test
    public void infoOpensAbout() {
        // Info ids follow the first five SCREENS entries in order, and the three reader screens
        // share tag_img_info.
        String[] info = {"tag_img_info", "tag_img_info", "tag_img_info", "quotes_img_info", "biography_img_info"};
        for (int i = 0; i < info.length; i++) {
            Activity activity = open(SCREENS[i][0]);
            click(activity, id(info[i]));
            // Info finishes the current screen while it starts About.
            assertTrue(activity.isFinishing());
            assertEquals(AboutUsActivity.class.getName(), started(activity));
        }
    }

    @Test
    public void shareSendsTheStorePage() {
        Object[][] shares = {
            {EngChanakya.class, "tag_img_share"}, {MarChanakya.class, "tag_img_share"},
            {SamasDecsActivity.class, "tag_img_share"}, {BookmarkActivity.class, "tag_img_share"},
            {BiographyActivity.class, "bio_img_share"},
        };
        for (Object[] share : shares) {
            Activity activity = open(share[0]);
            click(activity, id((String) share[1]));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
            // The subject is compared with the shared Vars value as it stands after the click.
            assertEquals(Vars.desc_detail, send.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void biographyAndAboutShowTheirTextAndAboutLinksToTheMaker() {
        BiographyActivity biography = start(BiographyActivity.class);
        assertTrue(text(biography, R.id.bio_biotext).startsWith("Chanakya"));
        AboutUsActivity about = start(AboutUsActivity.class);
        click(about, R.id.about_tv_google);
        view(about, "https://play.google.com/store/apps/developer?id=Example+Developer");
    }

    @Test
    public void backAsksAndOkClosesTheScreen() {
        for (Object[] screen : SCREENS) {
            // The text screen is skipped because its back starts its chapter list instead of
            // asking, as ChaptersTest checks.
            if (screen[0] == SamasDecsActivity.class) {
                continue;
            }
            Activity activity = open(screen[0]);
            activity.onBackPressed();
            idle();
            // Back alone finishes nothing: it only shows the exit question, and OK is what
            // finishes the screen.
            assertFalse(activity.isFinishing());
            answer("Are you sure you want to exit?", R.id.msg_OkButton);
            assertTrue(activity.isFinishing());
        }
    }
}
