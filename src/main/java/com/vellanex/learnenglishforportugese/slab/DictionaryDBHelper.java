/*
 * Opens language111.db through SQLiteOpenHelper; on first creation it builds a MenuItems table and
 * a VoiceItems table, and later version changes alter nothing.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DictionaryDBHelper extends SQLiteOpenHelper{
    private static final int DB_VER = 1;
    private static final String DB_NAME = "language111.db";      
    
    public DictionaryDBHelper(Context context) 
    {
        super(context, DB_NAME, null, DB_VER);
    }
    @Override
    public void onCreate(SQLiteDatabase db) 
    {
        // An INTEGER PRIMARY KEY column aliases the rowid, so an insert without _id gets the next
        // rowid.
        db.execSQL("CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY," + 
                "_title TEXT, " + "_image TEXT, " + "_type INTEGER" + ");");
        // _parent is plain TEXT with no foreign key, so nothing ties a voice row to an existing
        // menu row.
        db.execSQL("CREATE TABLE VoiceItems (_id INTEGER PRIMARY KEY," + 
                "_parent TEXT,"+"_phrase TEXT, " + "_image TEXT, " + "_sound TEXT"+");");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
    }
}
