/*
 * Keeps a prebuilt SQLite file, language.db, in the app's database directory. createDataBase first
 * tries to open the file read-only. When that fails, it copies the same-named asset there byte for
 * byte. The schema and data come only from that copied file, so the open helper's create and
 * upgrade hooks do nothing.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class PhraseDBHelper extends SQLiteOpenHelper {
	private static final int DB_VER = 1;
	private static final String DB_NAME = "language.db";// name of the database
	/**
	 * Static and overwritten by each constructor with the database directory plus a trailing
	 * slash. checkDataBase and copyDataBase build the file path from it.
	 */
	private static String DB_PATH = "";
	private final Context myContext;

	public PhraseDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VER);
		this.myContext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Left empty because the tables arrive with the copied asset instead of being created in code.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();
		if (dbExist) {
		      	  Log.i("DATABASE","ALREADY EXIST");
		      	  Log.i("DATABASE","ALREADY EXIST");
			  Log.i("DATABASE","ALREADY EXIST");
		      	  Log.i("DATABASE","ALREADY EXIST");


		}// if
		else {
			// Opening and closing the helper's database first makes sure the databases directory
			// exists, so the FileOutputStream below can create the target file.
			this.getReadableDatabase().close();
			try {
				this.copyDataBase();
				  	  Log.i("DATABASE","INSTALLING NOW");
			      	  Log.i("DATABASE","INSTALLING NOW");
				  Log.i("DATABASE","INSTALLING NOW");
			      	  Log.i("DATABASE","INSTALLING NOW");

			} catch (IOException e) {

				// A failed copy becomes an Error rather than the declared IOException.
				throw new Error("Error copying database");

			}// catch
		}// else
	}

	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		try {
			checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {
			Log.i("database","NOT EXIST");
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}

	private void copyDataBase() throws IOException {
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		// Copies in chunks of up to 2000 bytes until read reports the end; a 5000-byte asset is
		// written as 2000, 2000 and 1000.
		byte[] buffer = new byte[2000];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();

		myOutput.close();
		myInput.close();
	}

}
