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
 * Opens search.db copied from the app's assets. This helper never builds or migrates a schema
 * itself, so onCreate and onUpgrade are empty.
 */
class SearchDBHelper extends SQLiteOpenHelper{

	private static final int DB_VER=1;
	/**
	 * Static, but every constructor resets it to the context's database directory, with a trailing
	 * slash.
	 */
	private static String DB_PATH="";

	private static final String DB_NAME="search.db";
	private final Context myContext;

	/**
	 * Constructor
	 * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
	 * @param context
	 */
	public SearchDBHelper(Context context) {

		super(context,DB_NAME,null,DB_VER);
		this.myContext=context;
		DB_PATH=context.getDatabasePath(DB_NAME).getParent() + "/";

	}

	/**
	 * Creates a empty database on the system and rewrites it with your own database.
	 * */
	public void createDataBase() throws IOException{

		// An existing readable file is kept as is, so the asset is copied only where no copy
		// exists yet.
		boolean dbExist=checkDataBase();

		if(dbExist){
			Log.i("DATABASE", "ALREADY EXIST");
			Log.i("DATABASE", "ALREADY EXIST");
			Log.i("DATABASE", "ALREADY EXIST");
			Log.i("DATABASE", "ALREADY EXIST");
			//do nothing - database already exist	
		}
		else{

			// Opening and closing through the helper first creates the databases directory and an
			// empty file, which the copy then overwrites.
			this.getReadableDatabase().close();
			try{
				copyDataBase();
				Log.i("DATABASE", "INSTALLING NOW");
				Log.i("DATABASE", "INSTALLING NOW");
				Log.i("DATABASE", "INSTALLING NOW");
				Log.i("DATABASE", "INSTALLING NOW");
			}
			catch (IOException e){
				// A failed copy becomes an Error, not the declared IOException, so callers
				// catching IOException do not see it.
				throw new Error("Error copying database");
			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase(){

		SQLiteDatabase checkDB=null;

		try{
			String myPath=DB_PATH+DB_NAME;
			// A missing file, or one that is not a database, makes this throw SQLiteException, and
			// that case counts as not existing.
			checkDB=SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

		}catch(SQLiteException e){

			//database does't exist yet.

		}

		if(checkDB!=null){

			checkDB.close();

		}

		return checkDB!=null?true:false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transferring byteStream.
	 * */
	private void copyDataBase() throws IOException{

		//Open your localdb as the input stream
		InputStream myInput=myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName=DB_PATH+DB_NAME;

		//Open the empty db as the output stream
		OutputStream myOutput=new FileOutputStream(outFileName);

		//transfer bytes from the inputfile to the outputfile
		byte[] buffer=new byte[2000];
		int length;
		// Each pass writes only the bytes read this time, which can be fewer than 2000. The loop
		// ends when read returns -1 at end of stream.
		while ((length=myInput.read(buffer))>0){
			myOutput.write(buffer,0,length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {

	}

	
}
