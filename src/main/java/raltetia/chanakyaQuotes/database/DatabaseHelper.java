/*
 * Opens the version 1 bookmark.sqlite database and creates its BookMark table on first use.
 */
package raltetia.chanakyaQuotes.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{

	public static final String DATABASE_NAME = "bookmark.sqlite";
	
	public DatabaseHelper(Context context) {
		
		super(context, DATABASE_NAME, null, 1);
		
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		
		// The database generates BookMarkID; Lang and Chapter hold the values that DatabaseCommons
		// writes.
		db.execSQL("CREATE TABLE BookMark (BookMarkID INTEGER PRIMARY KEY AUTOINCREMENT, Lang INTEGER, Chapter INTEGER)");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {		
	}
	
	
}
