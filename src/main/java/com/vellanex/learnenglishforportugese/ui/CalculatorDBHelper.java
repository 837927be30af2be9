package com.vellanex.learnenglishforportugese.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vellanex.learnenglishforportugese.tab.DBHelper1;

/**
 * The formula calculator database "data.db", copied out of the assets: formulae and elements (each formula and
 * its variables and constants), MenuItems and VoiceItems (the categories and formulas the lists show, filled by
 * the welcome screens) and Status (a row once the calculator is bought).
 */
public class CalculatorDBHelper extends DBHelper1 {

	private static CalculatorDBHelper mInstance;
	private SQLiteDatabase myDataBase;

	public CalculatorDBHelper(Context context) {
		super(context, "data.db");
	}

	public static CalculatorDBHelper getDBAdapterInstance(Context context) {
		if (mInstance == null)
			mInstance = new CalculatorDBHelper(context);
		return mInstance;
	}

	/* runs on a new empty database and also on a copied one that carries no version yet */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS MenuItems (_id INTEGER PRIMARY KEY,_title TEXT, _image TEXT, _type INTEGER);");
		db.execSQL("CREATE TABLE IF NOT EXISTS VoiceItems (_id INTEGER PRIMARY KEY,_parent TEXT,_phrase TEXT, _image TEXT, _sound TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS Status (_id INTEGER PRIMARY KEY AUTOINCREMENT,_state TEXT);");
	}

	public void openDataBase() {
		myDataBase = getReadableDatabase();
	}

	public Cursor selectRecordsFromDB(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		return myDataBase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

}
