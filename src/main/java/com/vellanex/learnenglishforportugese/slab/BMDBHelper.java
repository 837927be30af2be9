/*
 * Opens the bookmarks SQLite database through SQLiteOpenHelper, which calls onCreate only when the
 * file is first created.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class BMDBHelper extends SQLiteOpenHelper{
    private static final int DB_VER = 1;
    private static final String DB_NAME = "bkmarks.db"; 

    public BMDBHelper(Context context) 
    {
        super(context, DB_NAME, null, DB_VER);
    }
    @Override
    public void onCreate(SQLiteDatabase db) 
    {
        // AUTOINCREMENT keeps ids of deleted rows from being reused, and no column other than _id
        // carries a constraint.
        db.execSQL("CREATE TABLE Bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT," + 
                "_title TEXT," + "_image TEXT," + "_yloc INTEGER , _mCurr INTEGER, _mMax INTEGER);");
    }
    /**
     * Empty, so raising DB_VER leaves the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
    }
}
