/*
 * Sets up the start screen: it wires two image buttons to launch other screens by intent action
 * and resets stored tables whenever the installed version code differs from the one saved in
 * shared preferences. It then calls createDataBase on each database helper. On a worker thread, it
 * fills the calculator database from a bundled XML resource when the searchdbReady flag is unset.
 * Shared preferences "MyPrefs" hold the saved version code and the ready flags.
 * HandleVersionChange clears those flags, so after an upgrade the worker parses again. A progress
 * dialog shows until the worker finishes, and onResume closes the screen when static Global values
 * set elsewhere ask for it.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.AppsDBHelper;
import com.vellanex.learnenglishforportugese.ui.AppItem;
import com.vellanex.learnenglishforportugese.ui.CalculatorDBHelper;
import com.vellanex.learnenglishforportugese.ui.CalculatorDomParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class InAppFirst extends Activity { 
	private static final String TAG = "BASICMENU.JAVA";
	
	
	/**
	 * Name of the preferences file holding verCode and the dbReady, searchdbReady and
	 * moreappsdbReady flags; every read and write here opens it with mode 0, the private mode.
	 */
	public static final String PREFS_NAME = "MyPrefs";
    
	private List<Item> mItems;
	private List<ContentItem> mContents;
	private List<FlashContentItem> mContentsf;
	
	
	

    List<AppItem> mApps; 
	
   private Context mContext;
   
   
   
	//DB	
    private SearchDBHelper mySearchDBHelper=null; 
	private QuizDBHelper myQuizDBHelper=null; 
	private DBHelper myDBHelper=null; 
	private AppsDBHelper moreappsDB=null;
	private DBHelper mDBHelper=null; 
	private CalculatorDBHelper mDBHelper1=null; 
	
	/**
	 * Picks the layout parsexml expects: 1 reads a flat list of content items, 2 reads items with
	 * nested contents; onCreate sets it to 1.
	 */
	private int	mLevel; 	
	
	List<String> mTitles=null;
	List<String> mProductIds=null;
	
	

 
	
 @Override
 public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.inapp_index);
        
     
     // Kept so the listeners and HandleVersionChange can use the activity as a Context for dialogs
     // and deleteDatabase.
     mContext=this;
     
     // The helpers must exist before HandleVersionChange runs, because it opens writable databases
     // on myDBHelper, myQuizDBHelper and mDBHelper1.
     myDBHelper=new DBHelper(getApplicationContext()); 
     mDBHelper1=new CalculatorDBHelper(getApplicationContext());
     mySearchDBHelper=new SearchDBHelper(getApplicationContext()); 
     myQuizDBHelper=new QuizDBHelper(getApplicationContext());
     moreappsDB=new AppsDBHelper(getApplicationContext());
     ImageButton mBtn = (ImageButton) findViewById(R.id.mainitem);
     mBtn.setOnClickListener(learn);
     
     ImageButton imBtn5 = (ImageButton) findViewById(R.id.inappitem);
     imBtn5.setOnClickListener(revised);
    
     mLevel=1;
     
	 // Runs before the createDataBase calls and before the worker thread reads searchdbReady, so
	 // an upgrade has already dropped tables and cleared the ready flags by then.
	 HandleVersionChange(); 
	
     //Create the databases
     
     try {
    	
	         // If any of these throws IOException, the calls after it in this list are skipped and
	         // the error is only printed.
	         myDBHelper.createDataBase();
	         mySearchDBHelper.createDataBase();
	         moreappsDB.createDataBase();
	         myQuizDBHelper.createDataBase();
	         mDBHelper1.createDataBase();
	         
	         if(CommonConstant.SELECTION.equalsIgnoreCase("v") || CommonConstant.SELECTION.equalsIgnoreCase("l")){
			         Log.i("insoid", "kiran");
			         Log.i("insoid", "kiran");
			         Log.i("insoid", "kiran");
			         Log.i("insoid", "kiran");
			         Log.i("insoid", "kiran");
			         Log.i("insoid", "kiran");
			         Log.i("insoid", "kiran");
			         Log.i("insoid", "kiran");
			         Log.i("insoid", "kiran");
			         Log.i("insoid", "kiran");
			         Log.i("insoid", "kiran");
	        }
	        		
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			
     
         Log.i("upper ", "show");
			    	
     // Shown on the UI thread before the worker starts; it has no cancel path of its own and
     // closes only when the handler below gets a message.
     final ProgressDialog dialog = ProgressDialog.show(InAppFirst.this, "Loading", "Please wait for few seconds..", true);
	// The no-argument Handler binds to the looper of the thread creating it, here the main thread,
	// so dismiss runs on the UI thread even though the message comes from the worker.
	final Handler handler = new Handler()
	{
	  @Override public void handleMessage(Message msg) {
	    dialog.dismiss();
	    
	  }
	};
	
	// Parsing is kept off the UI thread; it runs only while searchdbReady is false, which is the
	// case on a first install or after HandleVersionChange cleared it.
	Thread checkUpdate = new Thread() {
		  public void run() {			 			     
			   if(!searchdbReady()){
						 Log.i("data call ", "when first insrallating ");
						     calculatorparsexml();
			} 
	    
	    // Sent whether or not parsing ran; calculatorparsexml catches every Throwable, so this
	    // line is always reached and the dialog always closes.
	    handler.sendEmptyMessage(0);
	    
	  }
	};
	
	checkUpdate.start();
		
	
 }
 
 /**
  * Returns false when the flag was never written, since false is the default passed to getBoolean.
  */
 private boolean dbReady(){
		SharedPreferences settings = getSharedPreferences(PREFS_NAME,0);
		boolean ready = settings.getBoolean("dbReady", false);
		return ready;
	}
	private boolean searchdbReady(){
		SharedPreferences settings = getSharedPreferences(PREFS_NAME,0);
		boolean ready = settings.getBoolean("searchdbReady", false);
		return ready;
	}
	

	/**
	 * Compares the saved verCode with the installed versionCode. On a mismatch it drops and
	 * recreates tables in the main, quiz and calculator databases, deletes several database files
	 * by name and recreates the Bookmarks table. It then saves the new code and clears dbReady and
	 * searchdbReady. Example: on a fresh install the saved value defaults to 0, so an installed
	 * code of 5 differs and everything is reset; with 5 saved and 5 installed, nothing happens.
	 */
	private void HandleVersionChange(){
		
	
		SharedPreferences settings = getSharedPreferences(PREFS_NAME,0);
		PackageManager pkgMgr =getPackageManager(); 
		
		boolean searchdbready = settings.getBoolean("searchdbReady", false);
		boolean dbready = settings.getBoolean("dbReady", false);
	
		
		
		 String pkgName = this.getPackageName();
		 PackageInfo pkgInfo=null;
		try {
			 pkgMgr = getPackageManager();
			 pkgInfo= pkgMgr.getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			 e.printStackTrace();
			 // Rethrown unchecked so the code below can rely on pkgInfo being non-null; asking for
			 // the app's own package is not expected to fail.
			 throw new RuntimeException(e);
		}
		
		 int lastVersion=settings.getInt("verCode", 0);
		 int currVersion=pkgInfo.versionCode;
	 if(lastVersion!=currVersion) {
			
    	    //Drop MenuTable From DB
			SQLiteDatabase db=myDBHelper.getWritableDatabase();
			SQLiteDatabase quizdb=myQuizDBHelper.getWritableDatabase();
			// Each table is dropped before it is recreated, so its rows are gone after an upgrade;
			// this MenuItems schema has a _pages column, which the quiz copy below lacks.
			db.execSQL("DROP TABLE IF EXISTS MenuItems");
			db.execSQL("DROP TABLE IF EXISTS FlashItems");
			
			quizdb.execSQL("DROP TABLE IF EXISTS MenuItems");
			
			//LANGUAGE
			db.execSQL("DROP TABLE IF EXISTS EduItems");
			db.execSQL("DROP TABLE IF EXISTS CategoryItems");
			
			
			db.execSQL("CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY,_level INTEGER,_title TEXT, _parent TEXT, _view TEXT, _type INTEGER, _pages INTEGER  );");
			db.execSQL("CREATE TABLE FlashItems (_id INTEGER PRIMARY KEY,_title TEXT,_view TEXT, _totalcount INTEGER);");
			
			quizdb.execSQL("CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY,_level INTEGER,_title TEXT, _parent TEXT, _view TEXT, _type INTEGER );");
			
			//LANGUAGE
			
			db.execSQL("CREATE TABLE EduItems (_id INTEGER PRIMARY KEY,_phrase TEXT,_name TEXT,_type TEXT, _logo TEXT, _appid TEXT);");
			db.execSQL("CREATE TABLE CategoryItems (_id INTEGER PRIMARY KEY,_parent TEXT,_phrase TEXT,_icon TEXT);");
			
			
			// These calculator schemas match the columns calculatorparsexml inserts: MenuItems
			// with _id, _title, _image and _type, and VoiceItems with _id, _parent, _phrase,
			// _image and _sound.
			SQLiteDatabase calculatordb=mDBHelper1.getWritableDatabase();
			
			calculatordb.execSQL("DROP TABLE IF EXISTS MenuItems");
			calculatordb.execSQL("DROP TABLE IF EXISTS VoiceItems");
			calculatordb.execSQL("DROP TABLE IF EXISTS FlashItems");
		
			
			calculatordb.execSQL("CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY,_title TEXT, _image TEXT, _type INTEGER);");
			calculatordb.execSQL("CREATE TABLE FlashItems (_id INTEGER PRIMARY KEY,_title TEXT,_view TEXT, _totalcount INTEGER);");
			
			calculatordb.execSQL("CREATE TABLE VoiceItems (_id INTEGER PRIMARY KEY,_parent TEXT,_phrase TEXT, _image TEXT, _sound TEXT);");
			
			calculatordb.close();
			
			// deleteDatabase returns true only when a file was removed; here the result is only
			// logged, and the other deletions below ignore it.
			if (mContext.deleteDatabase("menu_slab.db")) {
				   Log.i("database","deleted");
				} else { 
				  Log.i("database"," Not deleted");
				}
			
			mContext.deleteDatabase("quiz.db");
				
				mContext.deleteDatabase("data.db");
				mContext.deleteDatabase("search_slab.db");
				
				
				
				//IF LANGUAGE DO THESE THINGS
				if(CommonConstant.SELECTION.equalsIgnoreCase("l") || CommonConstant.SELECTION.equalsIgnoreCase("v")){
					mContext.deleteDatabase("language.db");
					
				}
			
				//DROP BOOKAMRK TABLE
				 BMDBHelper BMDBHelper1;	
				 SQLiteDatabase dbbookmark;	
				 
				 // Dropping and recreating Bookmarks removes every saved bookmark on each version
				 // change; the new _id is AUTOINCREMENT.
				 BMDBHelper1=new BMDBHelper(mContext);
				 dbbookmark=BMDBHelper1.getWritableDatabase();
				 dbbookmark.execSQL("DROP TABLE IF EXISTS Bookmarks");
				 Log.i("the Bookamark table is droped", "hello ");
				 
				 Log.i("the Bookamark table is droped", "hello");
				 Log.i("the seaBookamarkrch table is droped", "");
				 Log.i("the Bookamark table is droped", "helloo");
				 Log.i("the Bookamark table is droped", "hello");
				 Log.i("the Bookamark table is droped", "hello");
				 dbbookmark.execSQL("CREATE TABLE Bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT,_title TEXT,_image TEXT,_yloc INTEGER , _mCurr INTEGER, _mMax INTEGER);");
				 
				 dbbookmark.close();
				 
				 SharedPreferences.Editor editor = settings.edit();
				
				 
				 // The version is written only after all the steps above; if one of them throws,
				 // nothing is committed and the reset runs again on the next launch.
				 editor.putInt("verCode", currVersion);
			 editor.putBoolean("dbReady", false);
								 // Clearing this flag is what makes the onCreate worker run
								 // calculatorparsexml again after an upgrade.
								 editor.putBoolean("searchdbReady", false);
				 editor.commit();
		}
		
	 
		
		
    }
	
	/**
	 * A calculator-only variant of the version check: on a version mismatch it rebuilds the three
	 * calculator tables only when dbReady is true. It then saves the version and clears dbReady
	 * and moreappsdbReady, leaving searchdbReady as it was.
	 */
	private void calculatorHandleVersionChange1(){
			
		
			SharedPreferences settings = getSharedPreferences(PREFS_NAME,0);
			PackageManager pkgMgr =getPackageManager(); 
			
			boolean searchdbready = settings.getBoolean("searchdbReady", false);
			boolean moreappsdbready = settings.getBoolean("moreappsdbReady", false);
			boolean dbready = settings.getBoolean("dbReady", false);
		
			
			
			 String pkgName = this.getPackageName();
			 PackageInfo pkgInfo=null;
			try {
				 pkgMgr = getPackageManager();
				 pkgInfo= pkgMgr.getPackageInfo(pkgName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				 e.printStackTrace();
				 throw new RuntimeException(e);
			}
			
			 int lastVersion=settings.getInt("verCode", 0);
			 int currVersion=pkgInfo.versionCode;
		 if(lastVersion!=currVersion) {
			 
			 if(dbready){
					SQLiteDatabase db=mDBHelper1.getWritableDatabase();
					
					db.execSQL("DROP TABLE IF EXISTS MenuItems");
					db.execSQL("DROP TABLE IF EXISTS VoiceItems");
					db.execSQL("DROP TABLE IF EXISTS FlashItems");
					
					
					db.execSQL("CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY,_title TEXT, _image TEXT, _type INTEGER);");
					db.execSQL("CREATE TABLE FlashItems (_id INTEGER PRIMARY KEY,_title TEXT,_view TEXT, _totalcount INTEGER);");
					
					db.execSQL("CREATE TABLE VoiceItems (_id INTEGER PRIMARY KEY,_parent TEXT,_phrase TEXT, _image TEXT, _sound TEXT);");
					
					db.close();
			 }
				 
					SharedPreferences.Editor editor = settings.edit();
					 editor.putInt("verCode", currVersion);
				 editor.putBoolean("dbReady", false);
									 editor.putBoolean("moreappsdbReady", false);
					 editor.commit();
			}
			
		 
			
			
	    }
	
	
	
	private void calculatorHandleVersionChange(){
		
	
		SharedPreferences settings = getSharedPreferences(PREFS_NAME,0);
		PackageManager pkgMgr =getPackageManager(); 
		
		
		 String pkgName = this.getPackageName();
		 PackageInfo pkgInfo=null;
		try {
			 pkgMgr = getPackageManager();
			 pkgInfo= pkgMgr.getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			 e.printStackTrace();
			 throw new RuntimeException(e);
		}
		
		 int lastVersion=settings.getInt("verCode", 0);
		 int currVersion=pkgInfo.versionCode;
	
	}
	
	
	/**
	 * Parses the raw moreapps resource into sets of categories. Each category becomes a
	 * CategoryItems row whose _parent is the set title, and each app in a category becomes an
	 * EduItems row whose _phrase is the category title. Ids run on across sets: two sets with 2
	 * and 1 categories give CategoryItems ids 1, 2 and 3. It finishes by setting dbReady.
	 */
	private void parsemoreeduXML(){
        try {
        	MoreEduParser parser=new MoreEduParser();
        	
           
        	SQLiteDatabase db1=myDBHelper.getWritableDatabase();
           	SQLiteDatabase db2=myDBHelper.getWritableDatabase();
        	
           	Log.i("the", "value");
        	
           	
               int index=1;
           	   int index2=1;
                  int index3=1;
               // Each ContentValues object is reused across inserts; every key is put again before
               // each insert, so no value carries over from the previous row.
               ContentValues valuess2=new ContentValues();
        	   ContentValues valuess3=new ContentValues();
        	  
      		   InputStream is1=getResources().openRawResource(R.raw.moreapps);
        	   List<EduSetItem> mContents=parser.parseEduItems(is1);
           	Log.e("Menu","in parseeml case 1");
           		 for(EduSetItem citem:mContents){
      					 List<CategoryItem> voices = citem.getCategoryItems();
      					 if(voices.size()>0)
      					 {
      					 for(CategoryItem VI : voices){
      					 valuess2.put("_id", index2);
       					 valuess2.put("_parent", citem.getTitle());
       					 valuess2.put("_phrase", VI.getTitle());
       					 valuess2.put("_icon", VI.getIcon());
       					 db1.insert("CategoryItems", null, valuess2);
      						 
      						

      						List<EduItem> edus = VI.getEduItems();
      						if(edus.size()>0)
      						{
      						for(EduItem EI : edus){
      							valuess3.put("_id", index3);
      							 valuess3.put("_phrase", VI.getTitle());
      							 valuess3.put("_name", EI.getName());
      							 valuess3.put("_type", EI.getType());
      							 valuess3.put("_logo", EI.getLogo());
           				    	 valuess3.put("_appid", EI.getAppId());
           				    
           				    	 db2.insert("EduItems", null, valuess3);
           				    	 index3++;
           				    	
      							
      						}
      						
      					   }
      					 // Advanced once per category, after that category's apps, so category ids
      					 // stay consecutive however many apps each one holds.
      					 index2++;
      						} 
      					 
      					}
                  	index++;
         	}
           
        	db2.close();
            db1.close();
        	//Save values
        	SharedPreferences settings = getSharedPreferences(PREFS_NAME,0);
					
			SharedPreferences.Editor editor = settings.edit();
			 
			editor.putBoolean("dbReady", true);
	        editor.commit(); 
	        
        	
        }catch(Throwable t) {
             Log.e("patentref", t.getMessage(), t);
           }
     
	}

	/**
	 * Parses the raw calculatorui resource into menu items, each with voice items, and writes them
	 * to the calculator database. Example: menus A with two voices and B with one give MenuItems
	 * 1:A, 2:B and VoiceItems 1 and 2 with _parent A, then 3 with _parent B. Voice rows are tied
	 * to menus by title, not by id.
	 */
	private void calculatorparsexml() {
		
    try {
    	CalculatorDomParser parser=new CalculatorDomParser();
    	
       
    	SQLiteDatabase db1=mDBHelper1.getWritableDatabase();
       	SQLiteDatabase db2=mDBHelper1.getWritableDatabase();
    	
  		   InputStream is=getResources().openRawResource(R.raw.calculatorui);
  		   
	  		
  		Log.i("value of ", "calculator");
  		
         
  		Log.i("value of ", "calculator");
      	
          int index=1;
          int index2=1;
          // Both ContentValues objects are reused; every column is set again before each insert.
          ContentValues values=new ContentValues();
      	  ContentValues values2=new ContentValues();
      	  List<com.vellanex.learnenglishforportugese.tab.MenuItem> mContents=parser.parseMenuItems(is);
			for(com.vellanex.learnenglishforportugese.tab.MenuItem citem:mContents){
				values.put("_id", index);
				values.put("_title", citem.getTitle());
				values.put("_image", citem.getImage());
				values.put("_type",citem.getContentType());
					db1.insert("MenuItems", null, values);
					
					 List<com.vellanex.learnenglishforportugese.tab.VoiceItem> voices = citem.getVoiceItems();
					 if(voices.size()>0)
					 {
					 for(com.vellanex.learnenglishforportugese.tab.VoiceItem VI : voices){
					 values2.put("_id", index2);
					 values2.put("_parent", citem.getTitle());
					 values2.put("_phrase", VI.getTitle());
					 values2.put("_image", VI.getImage());
					 values2.put("_sound", VI.getSound());
					 db2.insert("VoiceItems", null, values2);
						
					   index2++;
					 }
					 }
						index++;
		 }
    	
    	db1.close();
        db2.close();
    	//Save values
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME,0);
		
		SharedPreferences.Editor editor = settings.edit();
		
		// This is the flag onCreate tests, so once it is committed the parse is skipped on later
		// launches until a version change clears it.
		editor.putBoolean("searchdbReady", true);
        editor.commit(); 
        	
    } catch(Throwable t) {
         Log.e("patentref", t.getMessage(), t);
       }
	
}
	

	/**
	 * Fills MenuItems in the main database from the raw ui resource, with a layout chosen by
	 * mLevel, and then sets dbReady; any value of mLevel other than 1 or 2 inserts nothing but
	 * still sets the flag.
	 */
	private void parsexml(){
            try {
            	DomParser parser=new DomParser();
            	SQLiteDatabase db=myDBHelper.getWritableDatabase();
            	InputStream is=getResources().openRawResource(R.raw.ui);
            	  
           	 int index=1;
                   ContentValues values=new ContentValues();
               switch(mLevel){
                	
                   	// Flat layout: each content item becomes a top-level row with an empty _parent
                   	// and ids counting up from 1.
                   	case 1:
                    	mContents=parser.parseContents(is);
                    	Log.e("Menu","in parseeml case 1");
                    	 for(ContentItem citem:mContents){
                    		 Log.e("Menu","in parseeml adding " + citem.getTitle());
                    		 
                    		  values.put("_id", index);
                    		  values.put("_title", citem.getTitle());
            				 values.put("_parent","");
            				values.put("_view",citem.getview());
            				values.put("_type",citem.getContentType());
            				values.put("_pages",citem.getPages());
            				
            				 db.insert("MenuItems", null, values);
            			
            				 index++;
                    		 }
                    	
                      	break;
                    
                    	// Nested layout: each item gets a top-level row, followed by one row per
                    	// content whose _parent is the item's title. Parents and children share
                    	// one id sequence: item X with contents a and b, then item Y, gives X=1,
                    	// a=2, b=3, Y=4.
                    	case 2:
        				mItems=parser.parseItems(is);
        					
        						
        				for(Item msg:mItems) {
        					values.put("_id",index);
        					values.put("_title",msg.getTitle());
           			
        					values.put("_parent","");
        					values.put("_view","");
        				
        					db.insert("MenuItems", null, values);
        				
        					index++;
           			
        					List<ContentItem> contents=msg.getContents();
               				
        					for(ContentItem CI:contents){
        						values.put("_id",index);
            					values.put("_title",CI.getTitle());
            			
            					values.put("_parent",msg.getTitle());    					
            					values.put("_view",CI.getview());
            					values.put("_type",CI.getContentType());
            					values.put("_pages",CI.getPages());
            				
            					db.insert("MenuItems", null, values);
            				
            					index++;
        					}
                			
        				}
                   
            	    	
                    	break;
                		 
                }
               
                db.close();
            	//Save values
            	
            	SharedPreferences settings = getSharedPreferences(PREFS_NAME,0);
				
				SharedPreferences.Editor editor = settings.edit();
				 
				editor.putBoolean("dbReady", true);
	            editor.commit(); 
                
            }catch(Throwable t) {
                 Log.e("patentref", t.getMessage(), t);
               }
        
     }
	
	
	/**
	 * Parses the raw search resource into SearchTable rows with ids from 1. It sets the same
	 * searchdbReady flag that calculatorparsexml sets and onCreate tests.
	 */
	private void buildSearchDB() {
        try {
                DomParser parser=new DomParser();
                int index=1;
        	    List<SearchItem> SItems;
               
        	    ContentValues values=new ContentValues();
                SItems=parser.parse_search(getResources().openRawResource(R.raw.search));
                SQLiteDatabase db=mySearchDBHelper.getWritableDatabase();
                for(SearchItem msg:SItems) {
                	
                	values.put("_id",index);
                    values.put("_title",msg.getTitle());
                    values.put("_image",msg.getImage());
                    values.put("_yloc",msg.getYloc());
                    values.put("_pages",msg.getPages());
                    values.put("_totalpage",msg.getTotalpage());
        	    	db.insert("SearchTable", null, values);
        	    	index++;
        	    	}
               
                db.close();
            	//Save values
                	
                	SharedPreferences settings = getSharedPreferences(PREFS_NAME,0);
					
					SharedPreferences.Editor editor = settings.edit();
					
					editor.putBoolean("searchdbReady", true);
		            editor.commit(); 
		            
		             }catch(Throwable t) {       
                      Log.e("AndroidNews", t.getMessage(), t);
		             }
		            
		           
     }

	  /**
	   * Resets a group of Global fields to their starting values, then opens the FLASHFIRST action
	   * with request code 1. Any exception, such as no activity matching the action, is caught and
	   * ignored.
	   */
	  View.OnClickListener learn=new View.OnClickListener() {
	   		     
	   		 
	         public void onClick(View v) {          
	        	 
	        	 System.gc();
	        	
	        	 try
	        	 { 
	        		 Global.flag=false;
	        		 Global.id=0;
	        		 Global.value=1;
	        		 Global.value1=1;
	        		 Global.val_id=0;
					 Global.a=0;
					 Global.pa=0;
					 //phrase
					 Global.phrase=0;
					 Global.phrase=0;
					 Global.phrase1=0;
					 Global.pb=0;
				
					 Global.visual=0;
					 Global.visual1=0;
					 Global.visual2=0;
					 
					 
					 Global.trans=0;
					 Global.trans1=0;
					 
	        	    Intent intent = new Intent("com.learnenglishforportugese.slab.action.FLASHFIRST");  
		   			
		        	 startActivityForResult(intent, 1);
		   			
		        	 }catch (Exception e){
		   			
		   			}
		        	 

	         }

		     };
		    
             
		     /**
		      * Opens the MENU1 action with no result expected; unlike learn, there is no try here,
		      * so a missing handler for the action throws ActivityNotFoundException.
		      */
		     View.OnClickListener revised=new View.OnClickListener() {
		   		     
		   		 
		         public void onClick(View v) {          
		        	
		        	Intent i = new Intent();
		        	i.setAction("com.learnenglishforportugese.ui.action.MENU1");  
		        	
		        	startActivity(i);                          
		        	
		         }

			     };
			    
		/**
		 * Shows a dialog with a fixed message and an Ok button that dismisses it; dictionary and
		 * phrasebook below behave the same way.
		 */
		View.OnClickListener test=new View.OnClickListener() {
	   		     
	   		 
	         public void onClick(View v) {          
	        	 System.gc();
	        	 final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
	 			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
	 		            public void onClick(DialogInterface dialog, int which) {
	 		            	alertDialog.dismiss();
	 		            }
	 		        });
	 			alertDialog.setMessage("This Feature is Under Process...");
	 			alertDialog.show();
	        }
	        
	         
		     };  
	
			     
		     View.OnClickListener dictionary=new View.OnClickListener() {
		             
		    		 
		    	  public void onClick(View v) {     
		    		  
		    		  System.gc();
		    		  final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
				 			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				 		            public void onClick(DialogInterface dialog, int which) {
				 		            	alertDialog.dismiss();
				 		            }
				 		        });
				 			alertDialog.setMessage("This Feature is Under Process...");
				 			alertDialog.show();
		    		  
		    	  }           
			
		    	  };  
			    
				     
 		     /**
 		      * Resets a smaller set of Global fields than learn does. The launch sits outside the
 		      * try, so a failing launch is not caught.
 		      */
 		     View.OnClickListener quiz=new View.OnClickListener() {
		         public void onClick(View v) {     
		        	 System.gc();
		        	
		        	 try
		        	 {
			        		Global.flag=false;
			        		 Global.id=0;
			        		 Global.value=1;
			        		 Global.value1=1;
			        		 Global.val_id=0;
			        		 Global.a=0;
				   			 Global.pa=0;
				   			 
		        		}catch (Exception e){
		        			
		        		}
	        		 startActivityForResult(new Intent("com.learnenglishforportugese.action.QUIZMENU"), 1);
		   			
		           }                
		    	   	  };  
		    	   	 View.OnClickListener phrasebook=new View.OnClickListener() {
		   	    		   
		 		 
		    	         public void onClick(View v) {  
		    	        	 final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
					 			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
					 		            public void onClick(DialogInterface dialog, int which) {
					 		            	alertDialog.dismiss();
					 		            }
					 		        });
					 			alertDialog.setMessage("This Feature is Under Process...");
					 			alertDialog.show();
		    	         }           
		 	    	  };   
		 	    	  
	
	/**
	 * On each return to this screen, a Global.id of 10, 11, 20, 30, 40 or 50 is reset to 0 and the
	 * activity finishes. Otherwise, a Global.value1 of 3 is reset to 1 and it finishes too. The
	 * test for 10 is separate from the chain, so after 10 is reset to 0 the chain still runs and
	 * can also match value1 == 3.
	 */
	protected void onResume() {
		super.onResume();
		if(Global.id==10){
			Global.id=0;
			finish();
		}
		if(Global.id==11){
			Global.id=0;
			finish();
		}else if(Global.id==20){
			Global.id=0;
			finish();
		}else if(Global.id==30){
			Global.id=0;
			finish();
		}else if(Global.id==40){
			Global.id=0;
			finish();
		}else if(Global.id==50){
			Global.id=0;
			finish();
		}else if(Global.value1==3){
			Global.value1=1;
			finish();
		 }
		
	}
	
	/**
	 * The default back handling runs first and finishes the activity; Global.trans1 is then set to
	 * 1.
	 */
	public void onBackPressed() {
		  super.onBackPressed();
		  Global.trans1=1;
	}
	
	
}
