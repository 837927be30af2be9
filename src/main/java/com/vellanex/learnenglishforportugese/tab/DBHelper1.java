/*
 * Subclasses pass in the name of a database file shipped in the assets, and the constructor
 * records it. createDataBase copies the asset only when checkDataBase finds no database that opens
 * at that path. onCreate and onUpgrade are left empty, so the tables come entirely from the copied
 * file.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt database that ships in the assets under the same name; createDataBase copies it
 * into the databases folder the first time.
 */
public class DBHelper1 extends SQLiteOpenHelper {

	private static final int DB_VER = 1;
	private final String DB_NAME;
	private final Context myContext;

	public DBHelper1(Context context, String dbName) {
		super(context, dbName, null, DB_VER);
		this.myContext = context;
		DB_NAME = dbName;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own database.
	 * */
	public void createDataBase() throws IOException {
		// Any file that opens at the path counts as present, including an empty one that an
		// earlier getReadableDatabase call created, and then no copy is made.
		boolean dbExist = checkDataBase();
		if (dbExist) {
			Log.i("DATABASE", "ALREADY EXIST");
		} else {
			// Opening and closing once creates the databases folder and a file at the path, so the
			// FileOutputStream below has a folder to write into.
			this.getReadableDatabase().close();
			try {
				copyDataBase();
				Log.i("DATABASE", "INSTALLING NOW");
			} catch (IOException e) {
				// The IOException becomes an Error, so it passes through callers' catch blocks for
				// Exception.
				throw new Error("Error copying database");
			}
		}
	}

	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			checkDB = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			Log.i("DATABASE", "NOT EXIST");
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null;
	}

	private void copyDataBase() throws IOException {
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		OutputStream myOutput = new FileOutputStream(myContext.getDatabasePath(DB_NAME));
		byte[] buffer = new byte[2000];
		int length;
		// read returns -1 at end of stream; each chunk of up to 2000 bytes is written as soon as
		// it is read.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

}
