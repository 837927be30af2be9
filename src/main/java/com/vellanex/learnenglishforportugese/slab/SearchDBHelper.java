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
 * Opens search_slab.db, which is shipped in assets and copied into the app's database directory.
 * onCreate and onUpgrade do nothing because the schema comes with the copied file.
 */
public class SearchDBHelper extends SQLiteOpenHelper {
	
		
		private static String DB_PATH = "";
	    private static final String DB_NAME = "search_slab.db";
		private final Context myContext;
		private static final int DB_VER = 1;
		
		 
	    public SearchDBHelper(Context context) { 
	        super(context, DB_NAME, null, DB_VER);
	        this.myContext = context;
	        // Static, and reset by every construction. The trailing "/" lets DB_NAME be appended
	        // directly.
	        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	    }	
	 
	    @Override
	    public void onCreate(SQLiteDatabase db) { } 
	    
	   
	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
	    
	    
	    
	    
	    /**
	     * Copies the asset only when no database can be opened at the target path. A copy failure
	     * is rethrown as an Error rather than an IOException.
	     */
	    public void createDataBase() throws IOException{
	    	 
			boolean dbExist = checkDataBase();
	 
			if(dbExist){
				Log.i("DATABASE","ALREADY EXIST"); 
				Log.i("DATABASE","ALREADY EXIST"); 
				Log.i("DATABASE","ALREADY EXIST"); 
				Log.i("DATABASE","ALREADY EXIST"); 
	    	    //do nothing - database already exist
	    	}else{
	 
	        	//By calling this method and empty database will be created into the default system path
			   	//of your application so we are gonna be able to overwrite that database with our database.
				this.getReadableDatabase().close();
	 
	        	try {
	 
	    			copyDataBase();
	    			Log.i("DATABASE","INSTALLING NOW");
	    			Log.i("DATABASE","INSTALLING NOW");
	    			Log.i("DATABASE","INSTALLING NOW");
	    			Log.i("DATABASE","INSTALLING NOW");
	        		
	        		
	    	 
	        	} catch (IOException e) {
	 
	        		throw new Error("Error copying database");
	 
	        	}
	    	}
	 
	    }
	    
	    
	    
	    
	    
	    
	    /**
	     * Opens the file read-only and closes it straight away. Only whether the open succeeded is
	     * returned.
	     */
	    private boolean checkDataBase(){
	    	 
	    	SQLiteDatabase checkDB = null;
	 
	    	try{
	    		String myPath = DB_PATH + DB_NAME;
	    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	 
	    	}catch(SQLiteException e){
	 
	    		//database does't exist yet.
	    		Log.i("database","NOT EXIST");
	 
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
	     * */
	    
	    private void copyDataBase() throws IOException{
	    	 
	    	//Open your local db as the input stream
	    	InputStream myInput = myContext.getAssets().open(DB_NAME);
	 
	    	// Path to the just created empty db
	    	String outFileName = DB_PATH + DB_NAME;
	 
	    	//Open the empty db as the output stream
	    	OutputStream myOutput = new FileOutputStream(outFileName);
	 
	    	//transfer bytes from the inputfile to the outputfile
	    	byte[] buffer = new byte[2000];
	    	int length;
	    	// read returns -1 at end of stream. The loop copies 2000 bytes at most per pass.
	    	while ((length = myInput.read(buffer))>0){
	    		myOutput.write(buffer, 0, length);
	    	}
	 
	    	//Close the streams
	    	myOutput.flush();
	    	myOutput.close();
	     	myInput.close(); 
	 
	    }
	 
	 
	}
