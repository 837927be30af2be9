/*
 * Creates bookmarks.db with one Bookmarks table when the file is first opened; the version stays
 * at 1, so onUpgrade is never called.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The tablet bookmarks database "bookmarks.db" with its table Bookmarks. */
class BMDBHelper extends SQLiteOpenHelper {

	private static final int DB_VER = 1;
	private static final String DB_NAME = "bookmarks.db";

	public BMDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VER);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Pages, vertical position and total pages are stored as integers; title, image and main
		// title as text.
		db.execSQL("CREATE TABLE Bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT," + "_title TEXT," + "_image TEXT,"
				+ "_pages INTEGER," + "_yloc INTEGER," + "_maintitle TEXT," + "_totalpages INTEGER);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
