/*
 * Builds a start screen that loads its layout for the current orientation, checks the app version,
 * fills a local SQLite database from a bundled XML resource, and connects two image buttons that
 * open other screens by intent action. onCreate creates the database helpers and sets mContext
 * before HandleVersionChange, because that method opens those helpers and deletes database files
 * through mContext. When the installed version code differs from the one saved in the "MyPrefs"
 * preferences, HandleVersionChange drops tables and deletes database files. calculatorparsexml
 * then inserts menu and voice rows. The parse methods share that preferences file, where they
 * record readiness flags (dbReady, searchdbReady, moreappsdbReady) and the saved version code
 * (verCode).
 */
package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.facebook.android.Facebook;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.ui.AppItem;
import com.vellanex.learnenglishforportugese.ui.CalculatorDBHelper;

import java.io.InputStream;
import java.util.List;

public class InAppFirst_Tab extends Activity {
	
private ListView mListView;
	   
	private List<ContentItem> mContents;
	private List<Item> mItems;
	private int mLevel;
	private ListView mLV;
	/**
	 * Orientation read at creation and on each configuration change; landscape selects
	 * inappfirst_tab and any other value selects inappfirst_port_tab.
	 */
	private int mOrient;
	private String [] col = {"_title"};
	private int[] to = {R.id.text1};
	private SearchDBHelper mySearchDBHelper = null;
	private DBHelper myDBHelper = null;
	private AppsDBHelper moreappsDB = null;
	private Dialog mDlg;
	private String mAppName;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * parseappstats reads every AppItem in this list into the AppStats table.
	 */
	List<AppItem> mApps;
	private Facebook mFacebook;
	/**
	 * Target of calculatorparsexml, and of the table rebuild in HandleVersionChange when deleting
	 * data.db succeeds.
	 */
	private CalculatorDBHelper mDBHelper1 = null;
	private ImageButton relatedappsbtn,quizbtn;
	private ComponentName cp;
	private ImageButton flashcardbtn,tutorialbtn;
	private ImageButton phrasebookbtn,dictionarybtn,translatorbtn,slideshowbtn;
	private Context mContext;
	private DBHelper2 myDBHelper2 = null;
	private Activity mActivity;
	private List<String> views;
	private Cursor mCursor;
	
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	/**
	 * Preferences file shared by the version check and every readiness flag written in this class.
	 */
	public static final String PREFS_NAME = "MyPrefs";
	

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Log.i("client", "first.java");
        Resources appR = getBaseContext().getResources();
        Configuration cfg = appR.getConfiguration();
        // Orientation comes from the base context's configuration, so the first layout matches how
        // the device is held at launch.
        mOrient = cfg.orientation;
        
        if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {                	
        	setContentView(R.layout.inappfirst_tab);
        }
        else {
        	setContentView(R.layout.inappfirst_port_tab);
        }
        
         
        // All helpers must exist before HandleVersionChange runs, because it opens each of them to
        // drop tables.
        myDBHelper = new DBHelper(getApplicationContext());
        mySearchDBHelper = new SearchDBHelper(getApplicationContext());
        moreappsDB = new AppsDBHelper(getApplicationContext());
         
        mDBHelper1 = new CalculatorDBHelper(getApplicationContext());
      
        
        // Must be set before HandleVersionChange, which deletes database files and opens the
        // bookmark helper through mContext; if it were still null, those calls outside the try
        // block would throw and stop onCreate.
        mContext = this;        
        // The string is looked up by resource name in this package, and appending "" turns the
        // returned CharSequence into a String.
        mAppName = appR.getText(appR.getIdentifier("app_name", "string", this.getBaseContext().getPackageName())) + "";
        
        // The version check runs before the load so that, after an upgrade, calculatorparsexml
        // writes into freshly recreated MenuItems and VoiceItems tables.
        HandleVersionChange();
        
        
        
        // This runs on every creation and always numbers rows from 1. SQLiteDatabase.insert
        // signals a conflict by returning -1 rather than throwing. So where _id is the primary
        // key, as in the CREATE TABLE statements in HandleVersionChange, rows already present keep
        // their values.
        calculatorparsexml();        
        
         
        
        // Both layouts must contain mainitem and inappitem, otherwise findViewById returns null
        // and setting the listener throws.
        ImageButton mBtn  = (ImageButton) findViewById(R.id.mainitem);
        mBtn.setOnClickListener(learn);
        
        ImageButton imBtn5  = (ImageButton) findViewById(R.id.inappitem);
        imBtn5.setOnClickListener(revised);
       
}
    
  
  /**
   * Reads the calculatorui raw resource into MenuItem objects. Each menu goes into MenuItems with
   * _id counting from 1. Each of its voice items goes into VoiceItems with a second counter that
   * keeps running across all menus, linked back by _parent set to the menu title. Example: menus A
   * with 3 voices and B with 2 give MenuItems ids 1 and 2, and VoiceItems ids 1 to 5, where ids 1
   * to 3 have parent A and ids 4 and 5 have parent B.
   */
  private void calculatorparsexml() {
	  try{
	    		    	
	    	com.vellanex.learnenglishforportugese.ui.CalculatorDomParser parser = new com.vellanex.learnenglishforportugese.ui.CalculatorDomParser(); 
	        int index = 1; 
	        int index2 = 1;
	    	mDBHelper1.createDataBase();
	    	SQLiteDatabase db1 = mDBHelper1.getWritableDatabase();
	    	SQLiteDatabase db2 = mDBHelper1.getWritableDatabase();
	    	
	    	InputStream is = getResources().openRawResource(R.raw.calculatorui);       
	        // Both ContentValues objects are reused on every pass; each pass overwrites every key
	        // they hold, so no value from an earlier row carries over.
	        ContentValues values = new ContentValues();
	        ContentValues values2 = new ContentValues();
	        // This local list shadows the mContents field, which keeps its own value and type.
	        List<MenuItem> mContents = parser.parseMenuItems(is);
	        for (MenuItem citem : mContents) {
	        	values.put("_id", index);
	        	values.put("_title", citem.getTitle());
	        	values.put("_image", citem.getImage());
	        	values.put("_type", citem.getContentType());
	        	db1.insert("MenuItems", null, values);
	        	List<VoiceItem> voices = citem.getVoiceItems();
	        	// A menu with no voice items produces only its MenuItems row.
	        	if(voices.size()>0)
	        	{
	        		for(VoiceItem VI:voices)
	        		{
	        			values2.put("_id", index2);
	        			values2.put("_parent", citem.getTitle() );
	        			values2.put("_phrase", VI.getTitle());
	        			values2.put("_image", VI.getImage());
	        			values2.put("_sound", VI.getSound());
	        
	        			db2.insert("VoiceItems", null, values2);
	        			index2=index2+1;
	        		}
	        	}
	        	index=index+1;
	        }
	        db1.close();
	        db2.close();
	        
	        // dbReady is written only when parsing and every insert finished without throwing,
	        // because any Throwable jumps straight to the catch.
	        SharedPreferences settings = getSharedPreferences(InAppFirst_Tab.PREFS_NAME, MODE_PRIVATE); 
	        SharedPreferences.Editor editor = settings.edit();
	        
	        editor.putBoolean("dbReady", true);         
	        editor.commit();	         
	        
	    }
	    catch(Throwable t){
	        Log.e("patentref",t.getMessage(),t);
	    }
	  	
  }
  
  /**
   * Opens the promo table through DBHelper2 and sets Global.promoAppVisibility from its row count.
   * Example: 1 row gives false and 2 rows give true. If anything throws, the stack trace is
   * printed and the flag keeps its previous value.
   */
  public void forRelatedAppVisibility(){
  	try {
  	myDBHelper2 = new DBHelper2(getApplicationContext());
	SQLiteDatabase db = myDBHelper2.getReadableDatabase();
	Log.i("a1","a1");
	Cursor cr = db.query("promo",new String[]{"_name","_logo","_link","_isvideoavail","_videolink","_description1","_description2","_description3"},null, null,null,null,null);
	cr.moveToFirst();
	
	Log.e("cr :", "cr : "+cr.getCount()+" no of apps : "+Global.promoNoOfApps);
	// The threshold is strictly greater than one, so a single promo row still hides related apps.
	if(cr.getCount() > 1){
	 Global.promoAppVisibility = true;
	}
	else 
	{
		Global.promoAppVisibility = false;
	}
  	}
  	catch (Exception ex) {
  		ex.printStackTrace();
  	}
  }
   
    
    /**
     * Writes one AppStats row per AppItem in mApps into the calculator database: title, purchase
     * flag, ui, search and quiz file names, and product id. Any Throwable, including one from
     * iterating a null list, is logged and ends the run.
     */
    private void parseappstats() {
    	try{
    		    	
    		DomParser parser = new DomParser();     		      	
	        SQLiteDatabase db = mDBHelper1.getWritableDatabase();
	        InputStream is = getResources().openRawResource(R.raw.appstats);
	        
	        ContentValues values = new ContentValues();
	        
	        for (AppItem citem : mApps) {
	            Log.e("TAG", "in parseeml adding " + citem.getTitle());        
	            values.put("_content_title", citem.getTitle());	            
	            values.put("_purchased", citem.getPurchased());
	            values.put("_uifile", citem.getuifile());
	            values.put("_searchfile",citem.getsearchfile());
	            values.put("_productid",citem.getproductid());
	            values.put("_quizfile",citem.quizfile());
	            db.insert("AppStats", null, values);
	        
	        }
	        is.close();   
	        
	        db.close();	        
	        
	    }
	    catch(Throwable t){
	        Log.e("TAG",t.getMessage(),t);
	    }
    }
    
    /*Handle version upgrade - wipe old db and rebuild*/
    private void HandleVersionChange()
    {
    	SharedPreferences settings = getSharedPreferences(InAppFirst_Tab.PREFS_NAME, MODE_PRIVATE); 
        //Build application version info - wipe db if it is an version change
        PackageManager pkgMgr = getPackageManager();
        PackageInfo pkgInfo;
        try {
        	String pkgName = getPackageName();
        	pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);

        }
        catch (PackageManager.NameNotFoundException e) {
        	e.printStackTrace();
        	// A missing entry for this app's own package is rethrown unchecked, which ends
        	// onCreate.
        	throw new RuntimeException(e);
        }
        
        int lastVersion = settings.getInt("verCode", 0);
        int currVersion = pkgInfo.versionCode;
        
        // The wipe covers tables in three helpers, a list of database files, the Bookmarks rows
        // and data.db, and it happens once per version code.
        if (lastVersion != currVersion){
        	//wipe db
        	SQLiteDatabase db = myDBHelper.getWritableDatabase();
        	db.execSQL("DROP TABLE IF EXISTS MenuItems");
        	db.execSQL("DROP TABLE IF EXISTS MenuItems1");
        	db.execSQL("DROP TABLE IF EXISTS FlashItems");
        	db.execSQL("DROP TABLE IF EXISTS HelpMenuItems");
        	db.execSQL("DROP TABLE IF EXISTS MenuItemsLanguage");
        	db.execSQL("DROP TABLE IF EXISTS VoiceItemsLanguage");
        	db.execSQL("DROP TABLE IF EXISTS DictionaryMainItems");
        	db.execSQL("DROP TABLE IF EXISTS DictionarySubItems");
        	db.execSQL("DROP TABLE IF EXISTS android_metadata");
        	db.close();
        	
        	SQLiteDatabase dbser = mySearchDBHelper.getWritableDatabase();
        	dbser.execSQL("DROP TABLE IF EXISTS SearchTable");
        	dbser.execSQL("DROP TABLE IF EXISTS android_metadata");
        	dbser.close();
        	
        	SQLiteDatabase dbmore = moreappsDB.getWritableDatabase();
        	dbmore.execSQL("DROP TABLE IF EXISTS AppItems");
        	dbmore.execSQL("DROP TABLE IF EXISTS ProductItems");
        	dbmore.execSQL("DROP TABLE IF EXISTS android_metadata");
        	dbmore.close();
        	
        	// Failures while deleting these files are swallowed, so a file that cannot be removed
        	// does not stop the rest of the upgrade.
        	try{
            	               	
                if(mContext.deleteDatabase("menu.db"))
                	Log.i("database","deleted");
                else
                	Log.i("database"," Not deleted");
            			
                
                
                mContext.deleteDatabase("moreapps_kindle.db");
                mContext.deleteDatabase("moreapps_nook.db");
                mContext.deleteDatabase("moreapps.db");                              
                mContext.deleteDatabase("search.db");
                mContext.deleteDatabase("language.db");
                mContext.deleteDatabase("quiz.db");
                
            }
           catch (Exception ex) {
                
           }
           BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
       	   SQLiteDatabase db1 = BMDBHelper1.getWritableDatabase();
       	   // Bookmark rows are deleted with no where clause, which empties the table but keeps it.
       	   db1.delete("Bookmarks", null, null);
       	   db1.close();
       	   BMDBHelper1.close();
           // The calculator tables are recreated empty only when deleteDatabase reports that
           // data.db was removed; if it was not, they are left as they are. Each table is dropped
           // before it is created, so the plain CREATE TABLE statements do not fail on an existing
           // table.
           if(mContext.deleteDatabase("data.db"))
               	{Log.i("database","deleted");
                   Log.i("database","deleted");
                   Log.i("database","deleted");
                   Log.i("database","deleted");
                   Log.i("database","deleted");
                   Log.i("database","deleted");
                   Log.i("database","deleted");
                   Log.i("database","deleted");
                   SQLiteDatabase calculatordb = mDBHelper1.getWritableDatabase();
                   calculatordb.execSQL("DROP TABLE IF EXISTS MenuItems");
                   calculatordb.execSQL("DROP TABLE IF EXISTS VoiceItems");
                   calculatordb.execSQL("DROP TABLE IF EXISTS FlashItems");
                   calculatordb.execSQL("CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY,_title TEXT, _image TEXT, _type INTEGER);");
                   calculatordb.execSQL("CREATE TABLE FlashItems (_id INTEGER PRIMARY KEY,_title TEXT,_view TEXT, _totalcount INTEGER);");
                   calculatordb.execSQL("CREATE TABLE VoiceItems (_id INTEGER PRIMARY KEY,_parent TEXT,_phrase TEXT, _image TEXT, _sound TEXT);");
                   calculatordb.close();                   
               }
               else
               {Log.i("database"," Not deleted");
                   Log.i("database"," Not deleted");
                   Log.i("database"," Not deleted");
                   Log.i("database"," Not deleted");
                   Log.i("database"," Not deleted");
                   Log.i("database"," Not deleted");
                   Log.i("database"," Not deleted");
                   Log.i("database"," Not deleted");
                   Log.i("database"," Not deleted");
               }
           
        	//now update value in settings:
        	SharedPreferences.Editor editor = settings.edit();
        	// The new version is saved only after the whole wipe; if an exception escapes earlier,
        	// verCode stays old and the wipe runs again on the next launch.
        	editor.putInt("verCode", currVersion);
        	editor.commit();        	
        }
        
        
    }
    
    
    /**
     * Loads the ui raw resource into MenuItems of the myDBHelper database, with _id counting from
     * 1 and an empty _parent, then sets dbReady. The parsed list replaces the mContents field,
     * which the help, flash and quiz loaders also overwrite.
     */
    private void parsexml() {
    	try{
    		    	
    		DomParser parser = new DomParser(); 
	        int index = 1;        
    	
	        
	        SQLiteDatabase db = myDBHelper.getWritableDatabase();
	        InputStream is = getResources().openRawResource(R.raw.ui);
	        ContentValues values = new ContentValues();
	        mContents = parser.parseContents(is);
	        for (ContentItem citem : mContents) {
	        
	        		values.put("_id", index);
	            values.put("_title", citem.getTitle());
	            values.put("_parent", "");
	            values.put("_view", citem.getview());
	            values.put("_type", citem.gettype());
	            values.put("_pages", citem.getpages());
	            db.insert("MenuItems", null, values);
	            index=index+1;
	        }
	        db.close();
	        
	        SharedPreferences settings = getSharedPreferences(InAppFirst_Tab.PREFS_NAME, MODE_PRIVATE); 
	        SharedPreferences.Editor editor = settings.edit();
	        
	        editor.putBoolean("dbReady", true);         
	        editor.commit();
	        
	         
	        
	    }
	    catch(Throwable t){
	        Log.e("",t.getMessage(),t);
	    }
      }
    
    /**
     * Same row layout as parsexml, written to HelpMenuItems from the help resource; no readiness
     * flag is set.
     */
    private void parsexmlhelp() {
    	try{
    		    	
    		DomParser parser = new DomParser(); 
	        int index = 1;        
	        SQLiteDatabase db = myDBHelper.getWritableDatabase();
	        InputStream is = getResources().openRawResource(R.raw.help);
	        ContentValues values = new ContentValues();
	        mContents = parser.parseContents(is);
	        for (ContentItem citem : mContents) {
	        	 
	        	values.put("_id", index);
	            values.put("_title", citem.getTitle());
	            values.put("_parent", "");
	            values.put("_view", citem.getview());
	            values.put("_type", citem.gettype());
	            values.put("_pages", citem.getpages());
	            db.insert("HelpMenuItems", null, values);
	            index=index+1;
	        }
	        db.close();
	        
	    }
	    catch(Throwable t){
	        Log.e("",t.getMessage(),t);
	    }
      }
  
  /**
   * Same row layout as parsexml, written to FlashItems from the flashui resource, with no
   * readiness flag.
   */
  private void parsexmlflash() {
  	try{
  		    	
  		DomParser parser = new DomParser(); 
	        int index = 1;        
	        SQLiteDatabase db = myDBHelper.getWritableDatabase();
	        InputStream is = getResources().openRawResource(R.raw.flashui);
	        ContentValues values = new ContentValues();
	        mContents = parser.parseContents(is);
	        for (ContentItem citem : mContents) {
	      
	        	 values.put("_id", index);
	            values.put("_title", citem.getTitle());
	            values.put("_parent", "");
	            values.put("_view", citem.getview());
	            values.put("_type", citem.gettype());
	            values.put("_pages", citem.getpages());
	            db.insert("FlashItems", null, values);
	            index=index+1;
	        }
	        db.close();
	        
	      	        
	    }
	    catch(Throwable t){
	        Log.e("",t.getMessage(),t);
	    }
    }
  
  /**
   * Same row layout as parsexml, written to MenuItems1 from the uiquiz resource, with no readiness
   * flag.
   */
  private void parsexmlquiz() {
  	try{
  		    	
  		DomParser parser = new DomParser(); 
	        int index = 1;        
	        SQLiteDatabase db = myDBHelper.getWritableDatabase();
	        InputStream is = getResources().openRawResource(R.raw.uiquiz);
	        ContentValues values = new ContentValues();
	        mContents = parser.parseContents(is);
	        for (ContentItem citem : mContents) {
	      
	        	 values.put("_id", index);
	            values.put("_title", citem.getTitle());
	            values.put("_parent", "");
	            values.put("_view", citem.getview());
	            values.put("_type", citem.gettype());
	            values.put("_pages", citem.getpages());
	            db.insert("MenuItems1", null, values);
	            index=index+1;
	        }
	        db.close();
	        
	      	    
	    }
	    catch(Throwable t){
	        Log.e("",t.getMessage(),t);
	    }
    }
    
    /**
     * Copies each parsed search entry (title, image, y location, pages) into SearchTable with _id
     * counting from 1, and sets searchdbReady only if every step finished without throwing.
     */
    private void buildSearchDB(){
    	try {
    		DomParser parser = new DomParser();
    		int index = 1;
    		ContentValues values = new ContentValues();
    		List<SearchItem> SItems = parser.parse_search(getResources().openRawResource(R.raw.search));
    		SQLiteDatabase db = mySearchDBHelper.getWritableDatabase();
    		for(SearchItem msg:SItems) {
    			values.put("_id",index);
    			values.put("_title", msg.getTitle());
    	    	values.put("_image", msg.getImage());
    	    	values.put("_yloc", msg.getYloc());
    	    	values.put("_pages",msg.getPages());
    	    	db.insert("SearchTable", null, values);
    	    	index=index+1;
    		}
    		db.close();
    		
    		SharedPreferences settings = getSharedPreferences(InAppFirst_Tab.PREFS_NAME, MODE_PRIVATE); 
            SharedPreferences.Editor editor = settings.edit();       
            editor.putBoolean("searchdbReady", true);
            editor.commit();
            
    	}
    	catch(Throwable t) {
    		Log.e("AndroidNews", t.getMessage(), t);
    	}
    }
    
    /**
     * Writes categories from the moreapps resource to AppItems and their products to ProductItems.
     * Products use a second counter that keeps running across categories, and each links to its
     * category through _parent set to the category title. moreappsdbReady is set at the end.
     */
    private void parsemoreappsxml() {
    	try{
    		DomParser parser = new DomParser();
    		 int index = 1; 
    	        int index2 = 1;
    	    	SQLiteDatabase db1 = moreappsDB.getWritableDatabase();
    	    	SQLiteDatabase db2 = moreappsDB.getWritableDatabase();
    	    	
    	    	InputStream is = getResources().openRawResource(R.raw.moreapps);       
    	        ContentValues values = new ContentValues();
    	        ContentValues values2 = new ContentValues();
    	        List<CategoryItem> mContents = parser.parseCategoryItems(is);
    	        Log.e("Menu","in parseeml case 1");
    	        for (CategoryItem citem : mContents) {
    	            Log.e("Menu", "in parseeml adding " + citem.getTitle());
    	        	values.put("_id", index);
    	        	values.put("_title", citem.getTitle());
    	        	values.put("_view", citem.getView());
    	        	
    	        	db1.insert("AppItems", null, values);
    	        	List<ProductItem> voices = citem.getProductItem();
    	        	if(voices.size()>0)
    	        	{
    	        		for(ProductItem VI:voices)
    	        		{
    	        			values2.put("_id", index2);
    	        			values2.put("_parent", citem.getTitle() );
    	        			values2.put("_name", VI.getName());
    	        			values2.put("_img", VI.getImg());
    	        			values2.put("_link", VI.getLink());
    	        			db2.insert("ProductItems", null, values2);
    	        			index2=index2+1;
    	        			
    	        		}
    	        	}
    	        	index=index+1;
    	        }
    	        db1.close();
    	        db2.close();
    	        SharedPreferences settings = getSharedPreferences(InAppFirst_Tab.PREFS_NAME, MODE_PRIVATE); 
    	        SharedPreferences.Editor editor = settings.edit();
    	        editor.putBoolean("moreappsdbReady", true);         
    	        editor.commit();
    	}
    	catch(Throwable t){
    		Log.e("",t.getMessage(),t);
    	}
    }
    
    /**
     * When this callback receives the change, the layout for the new orientation is inflated
     * again. Both listeners are reattached because setContentView replaces the old buttons. The
     * databases are not touched here.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
    	super.onConfigurationChanged(config);
    	
    	mOrient = config.orientation;
    	
    	if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {    
    	   	
    		setContentView(R.layout.inappfirst_tab);
    		
    		ImageButton mBtn  = (ImageButton) findViewById(R.id.mainitem);
            mBtn.setOnClickListener(learn);
            
            ImageButton imBtn5  = (ImageButton) findViewById(R.id.inappitem);
            imBtn5.setOnClickListener(revised);
        	
        }
        else {   	
       	
        	setContentView(R.layout.inappfirst_port_tab);
        	
        	ImageButton mBtn  = (ImageButton) findViewById(R.id.mainitem);
            mBtn.setOnClickListener(learn);
        	
            ImageButton imBtn5  = (ImageButton) findViewById(R.id.inappitem);
            imBtn5.setOnClickListener(revised);
             
        }
    	
    	
    }
    
    
    /**
     * Starts the screen for this action with request code 1; System.gc only asks the runtime to
     * collect and does not block the start.
     */
    View.OnClickListener learn = new View.OnClickListener(){      	 
		
		@Override
		public void onClick(View v) {
			System.gc();
			Intent i = new Intent("com..tab.action.First");
			startActivityForResult(i,1);
				}
			 
		}; 
		
		/**
		 * If starting the activity fails, for example when no activity handles the action, the
		 * exception is printed and the click does nothing.
		 */
		View.OnClickListener revised = new View.OnClickListener(){      	 	    	
			
			@Override
			public void onClick(View v) {
				System.gc();
				try {
					Intent i = new Intent();
					i.setAction("com..ui.action.MENU1");
					startActivity(i);
					    					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				}
			 
			}; 
    		
    		/**
    		 * Any failure to start the related-apps screen is caught and ignored without logging.
    		 */
    		View.OnClickListener relatedApps = new View.OnClickListener() {				
    			@Override
    			public void onClick(View v) { 
    				try{             
    			            System.gc();
    			            startActivityForResult(new Intent("com..tab.action.RELATEDAPPS"),1);			
    			        }catch(Exception e){}
    			}
    		};
			
			
	        
	        // click event for tutorial button
	        View.OnClickListener tutoriallistener = new View.OnClickListener(){
				@Override
				public void onClick(View v) { 
					 Log.i("readyfor", "fly");
					// The target class is named explicitly, and finish() takes this screen off the
					// back stack, so Back from the menu does not return here.
					startActivity(new Intent(mContext,com.vellanex.learnenglishforportugese.tab.Menu.class));
					finish();
				} 	        	
	        };
	        
	        
	        
	        // click event for quiz button
	        View.OnClickListener quizlistener = new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Opens the test screen and closes this one, so Back does not return here.
					startActivity(new Intent(mContext,com.vellanex.learnenglishforportugese.tab.test.class));
					finish();
				} 	        	
	        };
	        
	        
	        
	        // click event for flashcard button
			View.OnClickListener flashcardlistener = new View.OnClickListener(){
				@Override
				public void onClick(View v) { 
					// Starts the flash screen by action, then finishes this activity.
					startActivityForResult(new Intent("com..tab.action.flash"),1);
					finish();
				} 	        	
	        };
	        
	        
	        // click event for slideshow button: shows a not-yet-available notice
			View.OnClickListener slideshowlistener = new View.OnClickListener(){
				@Override
				public void onClick(View v) { 
					 Log.i("readyfor", "fly");
					 // The dialog is referenced from inside its own button listener, so the
					 // variable must stay assigned once. The Ok button dismisses it, and a touch
					 // outside cancels it.
					 AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			
						alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
							
							
						}
						  });
							
						alertDialog.setMessage("This feature is under process...!");
						alertDialog.setCanceledOnTouchOutside(true);
						alertDialog.show();
				} 	        	
	        };
	        
	        
	     // click event for phrasebook button
			View.OnClickListener phrasebooklistener = new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Opens the language screen by action and then finishes this activity.
					startActivityForResult(new Intent("com..tab.action.language"),1);
					finish();
				} 	        	
	        };
	        
	      // click event for translator button
			
			View.OnClickListener translatelistener = new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Opens the translator screen by action and then finishes this activity.
					startActivityForResult(new Intent("com..translation.action.translator"),1);
					finish();
				} 	        	
	        };
	        
	        View.OnClickListener visualdictionarylistener = new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Opens the dictionary screen by action and then finishes this activity.
					startActivityForResult(new Intent("com..tab.action.dictionary"),1);
					finish();
				} 	        	
	        };

	        /**
	         * Back always ends this activity after the default handling.
	         */
	        @Override
	        public void onBackPressed() {
	        	
	        	super.onBackPressed();
	        	finish();
	        }
}
