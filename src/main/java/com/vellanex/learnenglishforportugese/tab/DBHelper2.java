package com.vellanex.learnenglishforportugese.tab;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The related-apps database "promo.db" with its table promo. */
public class DBHelper2 extends SQLiteOpenHelper {

	private static final int DB_VER = 1;
	private static final String DB_NAME = "promo.db";

	public DBHelper2(Context context) {
		super(context, DB_NAME, null, DB_VER);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE promo (_name TEXT PRIMARY KEY," + "_logo TEXT," + "_link TEXT," + "_isvideoavail TEXT,"
				+ "_videolink TEXT," + "_description1 TEXT," + "_description2 TEXT," + "_description3 TEXT);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
