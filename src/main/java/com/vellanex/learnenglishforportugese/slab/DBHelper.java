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

/**
 * Serves menu_slab.db, which createDataBase copies from assets into the app's database directory.
 * onCreate creates nothing, so the tables come only from that copy.
 */
class DBHelper extends SQLiteOpenHelper
{
    private static final int DB_VER = 1;
    private static final String DB_NAME = "menu_slab.db"; 

    public DBHelper(Context context) 
    {
        super(context, DB_NAME, null, DB_VER);
        myContext = context;
        final String PACKAGE_NAME = context.getApplicationContext().getPackageName();
    	// DB_PATH is static and set here. checkDataBase and copyDataBase build the file path from
    	// it, so a DBHelper must be constructed before either is used.
    	DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }
    @Override
    public void onCreate(SQLiteDatabase db) 
    {
        
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
    }

	/**
	 * Creates a empty database on the system and rewrites it with your own database.
	 * */
	public void createDataBase() throws IOException
	{
		boolean dbExist = checkDataBase();

		if(dbExist)
		{
			 Log.i("DATABASE", "ALREADY EXIST");
			 Log.i("DATABASE", "ALREADY EXIST");
			 Log.i("DATABASE", "ALREADY EXIST");
			 Log.i("DATABASE", "ALREADY EXIST");
		}
		else
		{

			//By calling this method and empty database will be created into the default system path
			//of your application so we are gonna be able to overwrite that database with our database.
			this.getReadableDatabase().close();

			try
			{

				copyDataBase();
				 Log.i("DATABASE", "INSTALLING NOW");
				 Log.i("DATABASE", "INSTALLING NOW");
				 Log.i("DATABASE", "INSTALLING NOW");
				 Log.i("DATABASE", "INSTALLING NOW");

			}
			catch (IOException e)
			{

				// The IOException is turned into an Error, which catch (Exception) blocks in
				// callers do not intercept.
				throw new Error("Error copying database");

			}
		}

	}
	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase()
	{
		SQLiteDatabase checkDB = null;

		try
		{
			// Opening read-only fails when the file is absent. Any file SQLite can open counts as
			// existing, and the copy is then skipped.
			checkDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READONLY);

		}catch(SQLiteException e){
			Log.i("database", "NOT EXIST");
			//database does't exist yet.

		}

		if(checkDB != null){

			checkDB.close();

		}

		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transfering bytestream.
	 */
	private void copyDataBase() throws IOException
	{

		//Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[2000];
		int length;
		// read returns -1 at end of stream, which ends the loop. The 2000-byte buffer only sets
		// the chunk size.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}
 
	private static String DB_PATH = "";
	private final Context myContext;
 
}
