/*
 * Opens a separate local database at version 1. On first creation it builds an AppStats table,
 * with one row per content item holding its title, a purchased flag, three file names and a
 * product id. It also builds a Status table laid out like DatabaseHelper's. onUpgrade is empty, so
 * a version change runs no migration.
 */
package com.vellanex.learnenglishforportugese;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InAppDBHelper extends SQLiteOpenHelper
{
	private static final int DB_VER = 1;
	private static final String DB_NAME = "samsunginapp.db";

	public InAppDBHelper(Context context)
	{
		super(context, DB_NAME, null, DB_VER);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		String CREATE_TABLE_APPSTATS = "CREATE TABLE AppStats (_id INTEGER PRIMARY KEY AUTOINCREMENT,_content_title TEXT,_purchased INTEGER,_uifile TEXT,_searchfile TEXT,_quizfile TEXT,_productid TEXT);";
		db.execSQL(CREATE_TABLE_APPSTATS);

		String CREATE_TABLE_STATUS = "CREATE TABLE Status (_id INTEGER PRIMARY KEY AUTOINCREMENT,_state TEXT);";
		db.execSQL(CREATE_TABLE_STATUS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer)
	{

	}

}
