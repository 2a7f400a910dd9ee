/*
 * Checks the bookmark screen and the DatabaseCommons calls behind it. insertBookmark, getBookmkID
 * and deleteBookmark take their language and chapter from Vars._langId and Vars._chapterid, not
 * from arguments, so the tests set those values before each call. The tests read the rows as
 * shown, tap a row to open its chapter, long press and confirm to delete, and check lookups,
 * listing and deletes at the database level.
 */
package raltetia.chanakyaQuotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import raltetia.chanakyaQuotes.database.DatabaseCommons;
import raltetia.chanakyaQuotes.globle.Vars;

public class BookmarksTest extends AppTestBase {

    /**
     * Language 0 is labelled English and 1 Marathi, as the row texts in the next test show.
     */
    static void bookmark(Context context, int lang, int chapter) {
        Vars._langId = lang;
        Vars._chapterid = chapter;
        DatabaseCommons.insertBookmark(context);
    }

    @Test
    public void withNoBookmarksTheScreenSaysSo() {
        BookmarkActivity screen = start(BookmarkActivity.class);
        assertEquals("No Bookmark Found ...", text(screen, R.id.tv_norecord));
        assertEquals(0, rows(screen).size());
    }

    @Test
    public void rowsShowChapterAndLanguageAndOpenTheChapter() {
        bookmark(app, 0, 3);
        bookmark(app, 1, 2);
        BookmarkActivity screen = start(BookmarkActivity.class);
        // Rows keep insertion order; a Marathi bookmark shows the chapter name at index chapter
        // minus one, so chapter 2 shows marathi[1].
        assertEquals(Arrays.asList("Chapter 3 / English", array(R.array.marathi)[1] + " / Marathi"), rows(screen));
        tapRow(screen, 1);
        // The tap sets the shared read language to "mc" before the text screen starts, and that
        // screen shows the whole mc2 array for chapter 2.
        assertEquals("mc", Vars.read_language);
        SamasDecsActivity text = follow(screen, SamasDecsActivity.class);
        assertEquals(Arrays.asList(array(R.array.mc2)), rows(text));
    }

    @Test
    public void longPressAndOkDeletesTheBookmark() {
        bookmark(app, 0, 3);
        bookmark(app, 1, 3);
        BookmarkActivity screen = start(BookmarkActivity.class);
        longPress(screen, 0);
        rows(screen); // the list draws its rows again before OK is pressed
        answer("  Delete This Bookmark ?  ", R.id.msg_OkButton);
        assertEquals("Bookmark deleted successfully.", ShadowToast.getTextOfLatestToast());
        // After a delete, the screen finishes and starts itself again, so the new instance is the
        // one checked: English chapter 3 is gone and Marathi chapter 3 (marathi[2]) remains.
        assertTrue(screen.isFinishing());
        BookmarkActivity again = follow(screen, BookmarkActivity.class);
        assertEquals(Arrays.asList(array(R.array.marathi)[2] + " / Marathi"), rows(again));
    }

    @Test
    public void databaseCommonsKeepsBookmarksByLanguageAndChapter() {
        bookmark(app, 0, 5);
        int id = DatabaseCommons.getBookmkID(app);
        // -99 is what getBookmkID returns when no bookmark matches the current Vars language and
        // chapter.
        assertNotEquals(-99, id);
        Vars._langId = 1;
        assertEquals("same chapter, other language", -99, DatabaseCommons.getBookmkID(app));
        DatabaseCommons.mainList(app);
        assertEquals(1, Vars.mainList.size());
        // mainList fills Vars.mainList with one map of string values per bookmark, keyed by column
        // names such as BookMarkID, Lang and Chapter.
        assertEquals(String.valueOf(id), Vars.mainList.get(0).get("BookMarkID"));

        bookmark(app, 1, 5);
        Vars._langId = 0;
        // With language 0 and chapter 5 in Vars, only the English entry is removed, so the one row
        // left has Lang "1".
        DatabaseCommons.deleteBookmark(app);
        assertEquals(-99, DatabaseCommons.getBookmkID(app));
        DatabaseCommons.mainList(app);
        assertEquals("1", Vars.mainList.get(0).get("Lang"));

        bookmark(app, 0, 6);
        // deleteAll empties the table whatever Vars holds.
        DatabaseCommons.deleteAll(app);
        DatabaseCommons.mainList(app);
        assertEquals(0, Vars.mainList.size());
    }
}
