/*
 * Checks the English and Marathi chapter lists: the rows they show, a tap opening the chapter's
 * text and back returning to the same list, and a long press with OK storing one bookmark per
 * language and chapter. MarChanakya runs the EngChanakya code with other settings, so the same
 * flows are run against both.
 */
package raltetia.chanakyaQuotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import raltetia.chanakyaQuotes.database.DatabaseCommons;
import raltetia.chanakyaQuotes.globle.Vars;

public class ChaptersTest extends AppTestBase {

    @Test
    public void startListsTheEnglishChaptersWithTheHintOnce() {
        EngChanakya list = start(EngChanakya.class);
        assertEquals(Arrays.asList(array(R.array.english)), rows(list));
        assertEquals("Chapter 1", rows(list).get(0));
        assertEquals("Long Prass Chapter To Bookmark...", ShadowToast.getTextOfLatestToast());
        // Loading shows the wait dialog and hides it once the rows are in place; because AsyncTask
        // work runs inline, it is already dismissed here.
        assertFalse("the wait dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        start(EngChanakya.class);
        // A second start in the same test shows no second hint toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void englishChapterOpensItsTextAndBackReturnsToTheList() {
        EngChanakya list = start(EngChanakya.class);
        tapRow(list, 1);
        // Opening a chapter finishes the list, and back from the text starts the list again rather
        // than returning to it, which is why follow is used after onBackPressed.
        assertTrue(list.isFinishing());
        SamasDecsActivity text = follow(list, SamasDecsActivity.class);
        // Row 1 is chapter 2, whose English text is the ec2 array.
        assertEquals(Arrays.asList(array(R.array.ec2)), rows(text));
        text.onBackPressed();
        follow(text, EngChanakya.class);
    }

    @Test
    public void marathiListShowsMarathiChaptersAndOpensTheirText() {
        MarChanakya list = start(MarChanakya.class);
        assertEquals(Arrays.asList(array(R.array.marathi)), rows(list));
        assertEquals(1, Vars._langId);
        tapRow(list, 1);
        SamasDecsActivity text = follow(list, SamasDecsActivity.class);
        assertEquals(Arrays.asList(array(R.array.mc2)), rows(text));
        text.onBackPressed();
        follow(text, MarChanakya.class);
    }

    @Test
    public void longPressSavesABookmarkOnce() {
        EngChanakya list = start(EngChanakya.class);
        longPress(list, 2);
        answer("  Save it as Bookmark ?  ", R.id.msg_OkButton);
        assertEquals("Bookmark saved.", ShadowToast.getTextOfLatestToast());
        // Saving the same chapter again is refused with a toast, and the table still holds a
        // single row.
        longPress(list, 2);
        answer("  Save it as Bookmark ?  ", R.id.msg_OkButton);
        assertEquals("Bookmark already present.", ShadowToast.getTextOfLatestToast());
        DatabaseCommons.mainList(app);
        assertEquals(1, Vars.mainList.size());
        assertEquals("0", Vars.mainList.get(0).get("Lang"));
        // Row index 2 of the English list is stored as chapter "3" with language "0".
        assertEquals("3", Vars.mainList.get(0).get("Chapter"));
    }

    @Test
    public void cancelClosesTheDialogWithoutSaving() {
        EngChanakya list = start(EngChanakya.class);
        longPress(list, 0);
        answer("  Save it as Bookmark ?  ", R.id.msg_CancelButton);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No bookmark matches the current Vars language and chapter, so Cancel stored nothing.
        assertEquals(-99, DatabaseCommons.getBookmkID(app));
    }

    @Test
    public void marathiBookmarkIsStoredWithLanguageOne() {
        MarChanakya list = start(MarChanakya.class);
        longPress(list, 1);
        answer("  Save it as Bookmark ?  ", R.id.msg_OkButton);
        DatabaseCommons.mainList(app);
        assertEquals("1", Vars.mainList.get(0).get("Lang"));
        // The Marathi list stores language 1, and row 1 as chapter 2.
        assertEquals("2", Vars.mainList.get(0).get("Chapter"));
    }
}
