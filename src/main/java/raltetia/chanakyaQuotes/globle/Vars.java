/*
 * Static, mutable state shared across the app: selected language and chapter ids, counters, flags,
 * share-text pieces, and lists of string maps for the main entries and bookmarks.
 */
package raltetia.chanakyaQuotes.globle;

import java.util.ArrayList;
import java.util.HashMap;

public class Vars {

    public static int _langId = 1, _chapterid = 1, quot = 0, read_counter = 0;

    public static String read_language = "m";
    public static int transit_visibility = 0;

    public static int taoastId = 1, activityId = 1;

    public static String desc = "https://play.google.com/store/apps/details?id=",
            desc_detail = "'Chanakya Vani'";

    /**
     * Java starts these references as null, so reading them before a caller assigns them fails.
     */
    public static HashMap<String, String> _mainList;
    public static ArrayList<HashMap<String, String>> mainList;

    /**
     * Like the main list, stays null until a caller assigns it.
     */
    public static HashMap<String, String> _list_bookmark;
    public static ArrayList<HashMap<String, String>> list_bookmark;

}
