/*
 * Static helpers for the BookMark table that work on the language and chapter held in Vars. Each
 * call opens its own DatabaseHelper, runs its SQL and closes the database. Errors are caught and
 * dropped, so callers see results only through Vars.mainList or a returned ID.
 */
package raltetia.chanakyaQuotes.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import raltetia.chanakyaQuotes.globle.Vars;

public class DatabaseCommons {

	
	/**For fetch database **/
	public static void mainList(Context context){
		// Replaces Vars.mainList with one string map per row, keyed BookMarkID, Lang and Chapter.
		// On an empty table moveToFirst fails, the first getString throws and is caught, and the
		// list stays empty.
		try {
			DatabaseHelper maintable=new DatabaseHelper(context);
			SQLiteDatabase db=maintable.getReadableDatabase();
			String selectquery = "SELECT * FROM BookMark";						
			Cursor c=db.rawQuery(selectquery, null) ;
			Vars.mainList=new ArrayList<HashMap<String, String>>();		    	
			try {
			c.moveToFirst();			
			do{
				Vars._mainList=new HashMap<String, String>();
				Vars._mainList.put("BookMarkID",c.getString(c.getColumnIndex("BookMarkID")));
				Vars._mainList.put("Lang",c.getString(c.getColumnIndex("Lang")));
				Vars._mainList.put("Chapter",c.getString(c.getColumnIndex("Chapter")));
				Vars.mainList.add(Vars._mainList);
				
			}while(c.moveToNext());
			} finally {
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.getMessage();
		}	
	}
	
	/**For insert bookmark**/
	public static void insertBookmark(Context context) throws SQLiteConstraintException{
		// Both values are inserted unquoted, and the database assigns BookMarkID; any failure,
		// including a constraint error, is caught here, so nothing reaches the caller.
		try {
			DatabaseHelper maintable=new DatabaseHelper(context);
			SQLiteDatabase db=maintable.getWritableDatabase();
			db.execSQL("INSERT INTO BookMark(Lang,Chapter) Values("+Vars._langId+","+Vars._chapterid+")");
			db.close();
		} catch (Exception e) {
			e.getMessage();
		}
	}
	
	/**For delete bookmark**/
	public static void deleteBookmark(Context context){
		try {
			DatabaseHelper maintable=new DatabaseHelper(context);
			SQLiteDatabase db=maintable.getWritableDatabase();
			// Removes every row that matches both values, so duplicate bookmarks are deleted
			// together.
			db.execSQL("DELETE FROM BookMark WHERE Lang="+Vars._langId+" and Chapter="+Vars._chapterid);
			db.close();
		} catch (Exception e) {
			e.getMessage();
		}
	}
	
	public static void deleteAll(Context context){
		try {
			DatabaseHelper maintable=new DatabaseHelper(context);
			SQLiteDatabase db=maintable.getWritableDatabase();
			db.execSQL("DELETE FROM BookMark ");
			db.close();
		} catch (Exception e) {
			e.getMessage();
		}
	}
	/**
	 * Returns the ID of the last matching row when several match, and -99 when none match or the
	 * query fails.
	 */
	public static int getBookmkID(Context context){
		int v;
		try {
			DatabaseHelper maintable=new DatabaseHelper(context);
			SQLiteDatabase db=maintable.getReadableDatabase();
			String selectquery = "SELECT BookMarkID FROM BookMark WHERE Lang='"+Vars._langId+"' and Chapter='"+Vars._chapterid+"'";						
			Cursor c=db.rawQuery(selectquery, null) ;
			try {
			c.moveToFirst();			
			do{
				v=Integer.parseInt(c.getString(c.getColumnIndex("BookMarkID")));
				
			}while(c.moveToNext());
			} finally {
				c.close();
				db.close();
			}
		} catch (Exception e) {
			e.getMessage();
			v=-99;
		}return v;
	}
}
