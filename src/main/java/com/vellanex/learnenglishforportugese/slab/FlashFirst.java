/*
 * Serves as the home menu: onCreate picks a layout from CommonConstant.SELECTION, wires each image
 * button to a listener that resets some Global fields, launches another screen through an implicit
 * intent action string and then finishes this activity. Startup also counts rows in a promo table
 * to decide whether the related-apps button is shown. It compares the version code stored in the
 * "MyPrefs" preferences with the installed one and, when they differ, drops and recreates tables,
 * deletes database files and clears the readiness flags. It then asks each helper to create its
 * database. The private parse methods load raw XML resources through parsers into tables with
 * sequential ids and set those readiness flags. onResume and onRestart read Global fields written
 * elsewhere to decide whether to close this screen on return.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.AppsDBHelper;
import com.vellanex.learnenglishforportugese.tab.DBHelper2;
import com.vellanex.learnenglishforportugese.tab.VoiceItem;
import com.vellanex.learnenglishforportugese.ui.CalculatorDBHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FlashFirst extends Activity {

	private SearchDBHelper mySearchDBHelper = null;
	private QuizDBHelper myQuizDBHelper = null;
	private PhraseDBHelper myPhraseDBHelper = null;
	private AppsDBHelper moreappsDB = null;
	private DBHelper myDBHelper = null;
	private DBHelper2 myDBHelper2 = null;
	private CalculatorDBHelper mDBHelper1 = null;
	/**
	 * Chooses the branch used by parsexml and quizparsexml: 1 stores a flat list of items, 2
	 * stores parent items each followed by its children. onCreate always sets it to 1.
	 */
	private int mLevel;
	/**
	 * Filled only by parsexml or quizparsexml when mLevel is 2.
	 */
	private List<Item> mItems;
	/**
	 * Filled by parsexml or quizparsexml when mLevel is 1; the later call overwrites the earlier
	 * list.
	 */
	private List<ContentItem> mContents;
	/**
	 * Filled by flashcardparsexml.
	 */
	private List<FlashContentItem> mContentsf;
	private Activity mActivity;

	/**
	 * Dialog ids that onCreateDialog switches on; any other id yields a null dialog.
	 */
	private static final int DIALOG_UPGRADE_APP = 1;
	private static final int DIALOG_REPORT_CARD = 2;
	private AlertDialog alertDialog;

	/**
	 * Preferences file holding "verCode", "dbReady" and "searchdbReady", read and written by the
	 * version check and the parse methods.
	 */
	public static final String PREFS_NAME = "MyPrefs";

	private Context mContext;

	private ImageButton relatedappsbtn;
	/**
	 * Taken from the launching intent's "numbers" extra; it is 0 when the extra is absent.
	 */
	private int ratingtest;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Only the selections "r", "v" and "l" set a layout, matched case-insensitively. The
		// findViewById calls below need one of these layouts to be in place.
		if (CommonConstant.SELECTION.equalsIgnoreCase("r"))
			setContentView(R.layout.referenceindex_slab);
		else if (CommonConstant.SELECTION.equalsIgnoreCase("v"))
			setContentView(R.layout.index_slab);
		else if (CommonConstant.SELECTION.equalsIgnoreCase("l"))
			setContentView(R.layout.languageindex_slab);
		Intent mnt = getIntent();

		// getIntExtra falls back to 0 when the extra is missing, so a plain launch gives
		// ratingtest = 0.
		ratingtest = mnt.getIntExtra("numbers", 0);

		mContext = this;

		mActivity = this;

		// initializing the database and intialize database

		myDBHelper = new DBHelper(this.getApplicationContext());
		// The version check below writes through mDBHelper1, myDBHelper and myQuizDBHelper, so all
		// three have to be built before HandleVersionChange runs.
		mDBHelper1 = new CalculatorDBHelper(getApplicationContext());

		mySearchDBHelper = new SearchDBHelper(this.getApplicationContext());
		myDBHelper = new DBHelper(this.getApplicationContext());
		mySearchDBHelper = new SearchDBHelper(this.getApplicationContext());
		moreappsDB = new AppsDBHelper(this.getApplicationContext());
		myQuizDBHelper = new QuizDBHelper(this.getApplicationContext());
		myPhraseDBHelper = new PhraseDBHelper(this.getApplicationContext());
		// buttons for the menu option
		ImageButton mBtn = (ImageButton) findViewById(R.id.tutorial);
		// These four buttons are wired for every selection; the buttons further down are looked up
		// only for the selections whose layouts are used with them.
		mBtn.setOnClickListener(learn);
		ImageButton imBtn5 = (ImageButton) findViewById(R.id.flashcard);
		imBtn5.setOnClickListener(revised);
		ImageButton imBtn51 = (ImageButton) findViewById(R.id.relatedApps);
		imBtn51.setOnClickListener(relatedApps);
		ImageButton imBtn3 = (ImageButton) findViewById(R.id.quiz);
		imBtn3.setOnClickListener(quiz);

		// ************************************************************************************************
		if (CommonConstant.SELECTION.equalsIgnoreCase("l")
				|| CommonConstant.SELECTION.equalsIgnoreCase("v")) {
			// ************************************************************************************************
			// Phrase Click Listener

			ImageButton imBtn4 = (ImageButton) findViewById(R.id.phrasebook);
			imBtn4.setOnClickListener(phrasebook);

			// ************************************************************************************************
			ImageButton imBtn7 = (ImageButton) findViewById(R.id.translatorslab);
			imBtn7.setOnClickListener(translator);
		}

		// The visual dictionary button is wired only for the "v" layout.
		if (CommonConstant.SELECTION.equalsIgnoreCase("v")) {
			// ************************************************************************************************
			// ************************************************************************************************
			ImageButton imBtn6 = (ImageButton) findViewById(R.id.visualdictionary);
			imBtn6.setOnClickListener(visualdictionary);
		}

		{
			// Must run before the visibility check at the end of this block, because it is what
			// sets Global.promoAppVisibility from the promo row count.
			forRelatedAppVisibility();
			relatedappsbtn = (ImageButton) findViewById(R.id.relatedApps);

			relatedappsbtn.setOnClickListener(relatedApps);
			
			// The button is hidden when the promo table has zero or one rows. It is also hidden
			// when the lookup failed and the flag was already false.
			if(!Global.promoAppVisibility){
				relatedappsbtn.setVisibility(View.GONE);
			}
		}
		// Fixes the parse mode to the flat, single-level layout of rows.
		mLevel = 1;
		// Runs before the createDataBase calls, so any database files removed on a version change
		// are gone before the helpers create their databases.
		HandleVersionChange();

		// An IOException from any createDataBase call skips the calls after it. The trace is
		// printed and the activity carries on.
		try {
			myDBHelper.createDataBase();
			mySearchDBHelper.createDataBase();
			moreappsDB.createDataBase();
			myQuizDBHelper.createDataBase();

			// The phrase database is created only for the "v" and "l" selections, which are also
			// the only ones wired to the phrasebook.
			if (CommonConstant.SELECTION.equalsIgnoreCase("v")
					|| CommonConstant.SELECTION.equalsIgnoreCase("l")) {
				Log.i("insoid", "tester");
				Log.i("insoid", "tester");
				Log.i("insoid", "tester");
				Log.i("insoid", "tester");
				Log.i("insoid", "tester");
				Log.i("insoid", "tester");
				Log.i("insoid", "tester");
				Log.i("insoid", "tester");
				Log.i("insoid", "tester");
				Log.i("insoid", "tester");
				Log.i("insoid", "tester");
				myPhraseDBHelper.createDataBase();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Resets Global navigation state to its start values, with flag false, value and value1 at 1
	 * and the counters at 0. It then opens the MENU action and finishes this activity. Any
	 * exception, such as no activity matching the action, is swallowed and leaves this screen
	 * open, because finish is never reached.
	 */
	View.OnClickListener learn = new View.OnClickListener() {

		public void onClick(View v) {

			try {
				System.gc();
				Global.flag = false;
				Global.id = 0;
				Global.value = 1;
				Global.value1 = 1;
				Global.val_id = 0;
				Global.a = 0;
				Global.pa = 0;
				Global.phrase = 0;
				Global.phrase = 0;
				Global.phrase1 = 0;
				Global.pb = 0;
				Global.visual = 0;
				Global.visual1 = 0;
				Global.visual2 = 0;
				Global.trans = 0;
				Global.trans1 = 0;
				Intent ntnt = new Intent(
						"com.learnenglishforportugese.slab.action.MENU");
				// Request code 1 is passed, but this class defines no onActivityResult, and finish
				// runs right after.
				startActivityForResult(ntnt, 1);
				finish();

			} catch (Exception e) {
			}

		}
	};

	// ****************************************************************************************************************************************************
	// Flashcard Click Listener

	View.OnClickListener revised = new View.OnClickListener() {

		// Does the same reset as the learn listener except that Global.visual2 is left unchanged,
		// then opens the NEWCLASSFLASH action.
		public void onClick(View v) {
			try {
				System.gc();
				Global.flag = false;
				Global.id = 0;
				Global.value = 1;
				Global.value1 = 1;
				Global.val_id = 0;
				Global.a = 0;
				Global.pa = 0;
				Global.phrase = 0;
				Global.phrase1 = 0;
				Global.pb = 0;
				Global.visual = 0;
				Global.visual1 = 0;
				Global.trans = 0;
				Global.trans1 = 0;

				Intent ntnt = new Intent(
						"com.learnenglishforportugese.slab.action.NEWCLASSFLASH");
				startActivityForResult(ntnt, 1);
				finish();

			} catch (Exception e) {
			}
		}
	};

	
	//related application click listener
	
	View.OnClickListener relatedApps = new View.OnClickListener() {

		// Opens the related-apps screen without touching any Global state, then finishes.
		public void onClick(View v) {
			try {
				System.gc();
				Intent int1 = new Intent(
						"com.learnenglishforportugese.slab.action.RELATEDAPPS");
				startActivityForResult(int1, 1);
				finish();
			} catch (Exception e) {
			}
		}
	};
	// ****************************************************************************************************************************************************

	View.OnClickListener test = new View.OnClickListener() {
		// The dialog is a final local so the button callback can dismiss the same instance; it
		// hides the alertDialog field.
		public void onClick(View v) {
			System.gc();
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
					.create();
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
	 * Same placeholder dialog as the test listener, with its own local instance.
	 */
	View.OnClickListener dictionary = new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
					.create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
				}
			});
			alertDialog.setMessage("This Feature is Under Process...");
			alertDialog.show();
		}
	};

	// **************************************************************************************
	// *****Quiz*****************************************************************************
	// **************************************************************************************

	View.OnClickListener quiz = new View.OnClickListener() {
		// Opens the quiz list and finishes; any launch failure is swallowed and this screen stays.
		public void onClick(View v) {
			try {
				System.gc();

				Intent int5 = new Intent(
						"com.learnenglishforportugese.slab.QuizList");
				startActivityForResult(int5, 1);
				finish();
			} catch (Exception e) {
			}
		}
	};

	// **************************************************************************************
	// /phrasebook
	// **************************************************************************************

	View.OnClickListener phrasebook = new View.OnClickListener() {
		// Opens the phrase menu; it is attached only for the "l" and "v" selections.
		public void onClick(View v) {

			try {
				System.gc();
				Intent int5 = new Intent(
						"com.learnenglishforportugese.slab.action.PHRASEMENU");
				startActivityForResult(int5, 1);
				finish();
			} catch (Exception e) {
			}
		}
	};

	// **************************************************************************************
	// *****Translator********************************************************
	// **************************************************************************************

	View.OnClickListener translator = new View.OnClickListener() {
		// Opens the translator action in the translation package; it is attached only for "l" and
		// "v".
		public void onClick(View v) {

			try {
				System.gc();
				Intent int5 = new Intent(
						"com.learnenglishforportugese.translation.action.MAIN_SLAB");
				startActivityForResult(int5, 1);
				finish();
			} catch (Exception e) {
			}
		}
	};

	// **************************************************************************************
	// ****************Visual Dictionary************************************
	// **************************************************************************************

	View.OnClickListener visualdictionary = new View.OnClickListener() {
		// Opens the visual phrase menu; it is attached only for "v".
		public void onClick(View v) {

			try {
				System.gc();
				Intent int5 = new Intent(
						"com.learnenglishforportugese.slab.action.VISUALPHRASEMENU");
				startActivityForResult(int5, 1);
				finish();
			} catch (Exception e) {
			}
		}
	};

	// Shows the related apps button only when more than one promo entry exists
	public void  forRelatedAppVisibility()
	{
		// Queries every column of the promo table, but only the row count is used. Two or more
		// rows turn the flag on; for example, 1 row gives false and 2 rows give true. Any
		// exception is printed and leaves Global.promoAppVisibility at its previous value.
		try{
			myDBHelper2 = new DBHelper2(this.getApplicationContext());

			SQLiteDatabase db = myDBHelper2.getReadableDatabase();
			Log.i("a1","a1");
			Cursor cr =  db.query("promo", new String[] { "_name", "_logo","_link","_isvideoavail","_videolink","_description1","_description2","_description3" }, null, null, null, null, null);
			
			cr.moveToFirst();
			
			// Global.promoNoOfApps is logged here only and does not affect the decision.
			Log.e("cr :", "cr : "+cr.getCount() + " no of apps : "+Global.promoNoOfApps);
			
			if(cr.getCount() > 1){
				Global.promoAppVisibility = true;
			}else{
				Global.promoAppVisibility = false;
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	// ****************************************************************************************************************************************************
	// CREATING ALERT DIALOAGE
	// ****************************************************************************************************************************************************

	@Override
	protected Dialog onCreateDialog(int id) {
		// Builds the dialog for showDialog. Under the framework's managed dialogs it is created
		// once per id and reused, and unknown ids return null.
		AlertDialog mDialog = null;
		switch (id) {
		case DIALOG_UPGRADE_APP:
			mDialog = new AlertDialog.Builder(mContext)
					.setMessage("Upgrad Version Available, Go for it !")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String url = null;
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							startActivity(i);
						}
					})
					.setNegativeButton("Maybe later",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Choosing "Maybe later" only logs; nothing is stored, so the
									// prompt state does not change.
									boolean later = true;
									Log.e("LAter :", "Later :" + later);
								}
							}).create();
			break;

		case DIALOG_REPORT_CARD:
			{
				Log.i("calledfdsfdfffgsggg", "");
				mDialog = new AlertDialog.Builder(mContext)
				.setMessage("Rate this Application ?")
				.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String res = mActivity.getPackageName();
						Log.i("tester", "res"+res);
						String url = "market://details?id=" + res;
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
						Global.chkrate = 5;
					}
				})
				.setNegativeButton("Later",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create();
			}
		}
		return mDialog;
	}

	// ****************************************************************************************************************************************************
	// CHECKING FOR XMLPARSING AND DATABASE CREATION
	// ****************************************************************************************************************************************************

	private boolean dbReady() {
		// Returns false when the flag was never written or was cleared by the version check.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		boolean ready = settings.getBoolean("dbReady", false);
		return ready;
	}

	// ****************************************************************************************************************************************************
	// CHECKING FOR XMLPARSING AND DATABASE CREATION
	// ****************************************************************************************************************************************************

	private boolean searchdbReady() {
		// Same default-false rule, applied to the search database flag.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		boolean ready = settings.getBoolean("searchdbReady", false);
		return ready;
	}

	// ****************************************************************************************************************************************************
	// RECREATION OF DATABASE WHEN VERSION CHANGES
	// ****************************************************************************************************************************************************

	private void HandleVersionChange() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		PackageManager pkgMgr = getPackageManager();
		boolean ready = settings.getBoolean("searchdbReady", false);
		boolean dbReady = settings.getBoolean("dbReady", false);
		PackageInfo pkgInfo;
		try {
			// Looking up this app's own package is expected to succeed. If it fails, the exception
			// is rethrown unchecked and onCreate aborts.
			pkgInfo = pkgMgr.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		// A fresh install has no stored code and reads 0. Any nonzero installed versionCode then
		// counts as a change, so the rebuild also runs on first launch. For example, stored 3 and
		// installed 4 triggers it, while 4 and 4 skips the whole block.
		int lastVersion = settings.getInt("verCode", 0);
		int currVersion = pkgInfo.versionCode;

		if (lastVersion != currVersion) {
			// Drops and recreates the menu, flash, education and category tables in the main
			// helper's database and the menu table in the quiz database. The quiz copy of
			// MenuItems has no _pages column.
			SQLiteDatabase db = myDBHelper.getWritableDatabase();
			SQLiteDatabase quizdb = myQuizDBHelper.getWritableDatabase();
			db.execSQL("DROP TABLE IF EXISTS MenuItems");
			db.execSQL("DROP TABLE IF EXISTS FlashItems");
			quizdb.execSQL("DROP TABLE IF EXISTS MenuItems");
			db.execSQL("DROP TABLE IF EXISTS EduItems");
			db.execSQL("DROP TABLE IF EXISTS CategoryItems");
			db.execSQL("CREATE TABLE MenuItems (" + "_id INTEGER PRIMARY KEY,"
					+ "_level INTEGER," + "_title TEXT, " + "_parent TEXT, "
					+ "_view TEXT, " + "_type INTEGER, " + "_pages INTEGER  "
					+ ");");

			db.execSQL("CREATE TABLE FlashItems (" + "_id INTEGER PRIMARY KEY,"
					+ "_title TEXT," + "_view TEXT, " + "_totalcount INTEGER"
					+ ");");
			quizdb.execSQL("CREATE TABLE MenuItems ("
					+ "_id INTEGER PRIMARY KEY," + "_level INTEGER,"
					+ "_title TEXT, " + "_parent TEXT, " + "_view TEXT, "
					+ "_type INTEGER " + ");");

			db.execSQL("CREATE TABLE EduItems (" + "_id INTEGER PRIMARY KEY,"
					+ "_phrase TEXT," + "_name TEXT," + "_type TEXT, "
					+ "_logo TEXT, " + "_appid TEXT" + ");");
			db.execSQL("CREATE TABLE CategoryItems ("
					+ "_id INTEGER PRIMARY KEY," + "_parent TEXT,"
					+ "_phrase TEXT," + "_icon TEXT" + ");");

			// The calculator helper's database gets its own MenuItems with _image instead of
			// _parent and _view, plus FlashItems and VoiceItems. It is closed right after.
			SQLiteDatabase calculatordb = mDBHelper1.getWritableDatabase();
			calculatordb.execSQL("DROP TABLE IF EXISTS MenuItems");
			calculatordb.execSQL("DROP TABLE IF EXISTS VoiceItems");
			calculatordb.execSQL("DROP TABLE IF EXISTS FlashItems");
			calculatordb.execSQL("CREATE TABLE MenuItems ("
					+ "_id INTEGER PRIMARY KEY," + "_title TEXT, "
					+ "_image TEXT, " + "_type INTEGER" + ");");
			calculatordb.execSQL("CREATE TABLE FlashItems (" + "_id INTEGER PRIMARY KEY,"
					+ "_title TEXT," + "_view TEXT, " + "_totalcount INTEGER"
					+ ");");
			calculatordb.execSQL("CREATE TABLE VoiceItems ("
					+ "_id INTEGER PRIMARY KEY," + "_parent TEXT,"
					+ "_phrase TEXT, " + "_image TEXT, " + "_sound TEXT" + ");");
			calculatordb.close();
			// Removes database files by name. deleteDatabase returns false when a file does not
			// exist, and here that only changes the log message.
			if (mContext.deleteDatabase("menu_slab.db")) {
				Log.i("database", "deleted");
			} else {
				Log.i("database", " Not deleted");
			}
			mContext.deleteDatabase("quiz.db");
			mContext.deleteDatabase("data.db");
			mContext.deleteDatabase("search_slab.db");
			
			// language.db is removed only for the selections that create the phrase database.
			if(CommonConstant.SELECTION.equalsIgnoreCase("l") || CommonConstant.SELECTION.equalsIgnoreCase("v")){
				mContext.deleteDatabase("language.db");
			}

			// The bookmark table is dropped and recreated empty, so saved bookmarks do not survive
			// a version change. AUTOINCREMENT keeps ids from being reused within the new table.
			BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
			SQLiteDatabase dbbookmark = BMDBHelper1.getWritableDatabase();
			dbbookmark.execSQL("DROP TABLE IF EXISTS Bookmarks");
			Log.i("the Bookamark table is droped", "hello ");
			Log.i("the Bookamark table is droped", "hello");
			Log.i("the seaBookamarkrch table is droped", "");
			Log.i("the Bookamark table is droped", "helloo");
			Log.i("the Bookamark table is droped", "hello");
			Log.i("the Bookamark table is droped", "hello");
			dbbookmark.execSQL("CREATE TABLE Bookmarks ("
					+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "_title TEXT," + "_image TEXT," + "_yloc INTEGER , "
					+ "_mCurr INTEGER, " + "_mMax INTEGER" + ");");
			dbbookmark.close();
			// Save the version code and indicate we've got a new DB
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("verCode", currVersion);
			editor.putBoolean("dbReady", false);
			editor.putBoolean("searchdbReady", false);
			editor.commit();

		}

	}

	// ****************************************************************************************************************************************************
	// PARSING THE XML RESOURCE AND PUT IT INTO DATABASE
	// ****************************************************************************************************************************************************

	private void parsemoreeduXML() {

		try {
			// Loads a two-level tree from the moreapps resource. Each category of each set becomes
			// a CategoryItems row, and each app under a category becomes an EduItems row keyed by
			// the category title.
			MoreEduParser parser = new MoreEduParser();
			SQLiteDatabase db1 = myDBHelper.getWritableDatabase();
			SQLiteDatabase db2 = myDBHelper.getWritableDatabase();
			Log.i("the", "value");
			// index counts sets but is never written. index2 and index3 keep running across all
			// sets, so ids are unique per table. For example, a set with category c1 holding 2
			// apps and c2 holding 1 app gives CategoryItems ids 1 and 2 and EduItems ids 1 and 2
			// for c1 and 3 for c2.
			int index = 1;
			int index2 = 1;
			int index3 = 1;
			// Each ContentValues is reused; every row puts the same keys again, so each insert
			// carries the current row's full set of columns.
			ContentValues valuess2 = new ContentValues();
			ContentValues valuess3 = new ContentValues();

			InputStream is1 = getResources().openRawResource(R.raw.moreapps);
			List<EduSetItem> mContents = parser.parseEduItems(is1);
			Log.e("Menu", "in parseeml case 1");
			for (EduSetItem citem : mContents) {

				List<CategoryItem> voices = citem.getCategoryItems();
				if (voices.size() > 0) {
					for (CategoryItem VI : voices) {
						valuess2.put("_id", index2);
						valuess2.put("_parent", citem.getTitle());
						valuess2.put("_phrase", VI.getTitle());
						valuess2.put("_icon", VI.getIcon());
						db1.insert("CategoryItems", null, valuess2);
						List<EduItem> edus = VI.getEduItems();
						if (edus.size() > 0) {
							for (EduItem EI : edus) {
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
						index2++;
					}
				}
				index++;

			}
			db2.close();
			db1.close();
			// dbReady is set only after all inserts finish. Any Throwable earlier leaves the rows
			// inserted so far and the flag unchanged.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();

		} catch (Throwable t) {
			// Exceptions of any kind are only logged, so callers cannot tell a failed load from a
			// successful one except through the flag.
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	// ****************************************************************************************************************************************************
	// PARSING THE XML RESOURCE AND PUT IT INTO DATABASE
	// ****************************************************************************************************************************************************

	private void parsexml() {

		try {
			DomParser parser = new DomParser();
			SQLiteDatabase db = myDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.ui);
			int index = 1;
			ContentValues values = new ContentValues();

			// An mLevel other than 1 or 2 inserts nothing, yet still marks dbReady as true below.
			switch (mLevel) {
			case 1:
				// Level 1: every top-level content item becomes a MenuItems row with an empty
				// parent and ids 1, 2, 3… in document order.
				mContents = parser.parseContents(is);
				Log.e("Menu", "in parseeml case 1");
				for (ContentItem citem : mContents) {
					Log.e("Menu", "in parseeml adding " + citem.getTitle());
					values.put("_id", index);
					values.put("_title", citem.getTitle());
					values.put("_parent", "");
					values.put("_view", citem.getview());
					values.put("_type", citem.getContentType());
					values.put("_pages", citem.getPages());
					db.insert("MenuItems", null, values);
					index++;
				}
				break;

			case 2:
				// Level 2: each item is written as a header row, then its children with _parent
				// set to the header's title, all sharing one id sequence. For example, item A with
				// children x and y gives ids 1 (A), 2 (x, parent A) and 3 (y, parent A).
				mItems = parser.parseItems(is);
				for (Item msg : mItems) {
					values.put("_id", index);
					values.put("_title", msg.getTitle());
					values.put("_parent", "");
					values.put("_view", "");
					db.insert("MenuItems", null, values);

					index++;
					List<ContentItem> contents = msg.getContents();
					for (ContentItem CI : contents) {
						values.put("_id", index);
						values.put("_title", CI.getTitle());
						values.put("_parent", msg.getTitle());
						values.put("_view", CI.getview());
						values.put("_type", CI.getContentType());
						values.put("_pages", CI.getPages());
						db.insert("MenuItems", null, values);
						index++;
					}
				}
				break;
			}
			db.close();
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	// ****************************************************************************************************************************************************
	// PARSING THE XML RESOURCE AND PUT IT INTO DATABASE
	// ****************************************************************************************************************************************************

	private void buildSearchDB() {

		try {
			// Loads the search resource into SearchTable with sequential ids from 1. On success it
			// sets searchdbReady, not dbReady.
			DomParser parser = new DomParser();
			int index = 1;

			ContentValues values = new ContentValues();
			List<SearchItem> SItems = parser
					.parse_search(getResources().openRawResource(R.raw.search));
			SQLiteDatabase db = mySearchDBHelper.getWritableDatabase();

			for (SearchItem msg : SItems) {
				values.put("_id", index);
				values.put("_title", msg.getTitle());
				values.put("_image", msg.getImage());
				values.put("_yloc", msg.getYloc());
				values.put("_pages", msg.getPages());
				values.put("_totalpage", msg.getTotalpage());
				db.insert("SearchTable", null, values);
				index++;
			}
			db.close();
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("searchdbReady", true);
			editor.commit();

		} catch (Throwable t) {
			Log.e("AndroidNews", t.getMessage(), t);
		}
	}

	// ****************************************************************************************************************************************************
	// PARSING THE XML RESOURCE AND PUT IT INTO DATABASE
	// ****************************************************************************************************************************************************

	private void quizparsexml() {

		try {
			DomParser parser = new DomParser();
			// Mirrors parsexml but writes into the quiz helper's MenuItems without a _pages
			// column. On success it sets the same shared dbReady flag.
			SQLiteDatabase db = myQuizDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.uiquiz);
			int index = 1;
			ContentValues values = new ContentValues();

			switch (mLevel) {
			case 1:
				mContents = parser.parseContents(is);
				Log.e("Menu", "in parseeml case 1");
				for (ContentItem citem : mContents) {
					Log.e("Menu", "in parseeml adding " + citem.getTitle());
					values.put("_id", index);
					values.put("_title", citem.getTitle());
					values.put("_parent", "");
					values.put("_view", citem.getview());
					values.put("_type", citem.getContentType());
					db.insert("MenuItems", null, values);
					index++;
				}
				break;

			case 2:
				mItems = parser.parseItems(is);
				for (Item msg : mItems) {
					values.put("_id", index);
					values.put("_title", msg.getTitle());
					values.put("_parent", "");
					values.put("_view", "");
					db.insert("MenuItems", null, values);

					index++;
					List<ContentItem> contents = msg.getContents();
					for (ContentItem CI : contents) {
						values.put("_id", index);
						values.put("_title", CI.getTitle());
						values.put("_parent", msg.getTitle());
						values.put("_view", CI.getview());
						values.put("_type", CI.getContentType());
						db.insert("MenuItems", null, values);
						index++;
					}
				}
				break;
			}
			db.close();
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	// ****************************************************************************************************************************************************
	// PARSING THE XML RESOURCE AND PUT IT INTO DATABASE
	// ****************************************************************************************************************************************************

	private void flashcardparsexml() {

		try {
			// Only mLevel 1 is handled. Each flash entry becomes a FlashItems row with its view
			// and total count, and any other level inserts nothing but still sets dbReady.
			FlashDomParser parser = new FlashDomParser();
			SQLiteDatabase db = myDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.flashui);
			int index = 1;
			ContentValues values = new ContentValues();

			switch (mLevel) {
			case 1:
				mContentsf = parser.parseContents(is);
				Log.e("Menu", "in parseeml case 1");
				for (FlashContentItem citem : mContentsf) {
					Log.e("Menu", "in parseeml adding " + citem.getTitle());
					values.put("_id", index);
					values.put("_title", citem.getTitle());
					values.put("_view", citem.getview());
					values.put("_totalcount", citem.getTotalCount());
					db.insert("FlashItems", null, values);
					index++;
				}
				break;
			}
			db.close();
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	// ****************************************************************************************************************************************************
	// PARSING THE XML RESOURCE AND PUT IT INTO DATABASE
	// ***************************************************************************************************************************************************

	private void phraseparsexml() {

		try {
			// Loads the language resource into MenuItems and VoiceItems of the phrase helper's
			// database; each voice row records its menu's title as _parent.
			PhraseDomParser parser = new PhraseDomParser();
			SQLiteDatabase db1 = myPhraseDBHelper.getWritableDatabase();
			SQLiteDatabase db2 = myPhraseDBHelper.getWritableDatabase();

			InputStream is = getResources().openRawResource(R.raw.uilanguage);
			// index numbers menus and index2 numbers voices across all menus. For example, menus
			// with 2 and 3 voices give voice ids 1–2 and 3–5.
			int index = 1;
			int index2 = 1;
			ContentValues values = new ContentValues();
			ContentValues values2 = new ContentValues();

			List<MenuItem> mContents = parser.parseMenuItems(is);
			Log.e("Menu", "in parseeml case 1");
			for (MenuItem citem : mContents) {
				Log.e("Menu", "in parseeml adding " + citem.getTitle());
				values.put("_id", index);
				values.put("_title", citem.getTitle());
				values.put("_image", citem.getImage());
				values.put("_type", citem.getContentType());
				db1.insert("MenuItems", null, values);
				List<VoiceItem> voices = citem.getVoiceItems();
				// A menu with no voices still gets its MenuItems row; only the inner loop is
				// skipped.
				if (voices.size() > 0) {
					for (VoiceItem VI : voices) {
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

			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	// ****************************************************************************************************************************************************
	// PARSING THE XML RESOURCE AND PUT IT INTO DATABASE
	// ***************************************************************************************************************************************************

	private void visualparsexml() {

		try {
			// Same two-level load as phraseparsexml, from the dictionary resource into the
			// VisualMenuItems and VisualVoiceItems tables, through one database handle.
			PhraseDomParser parser = new PhraseDomParser();
			SQLiteDatabase db1 = myPhraseDBHelper.getWritableDatabase();

			InputStream is = getResources().openRawResource(R.raw.uidictionary);
			int index = 1;
			int index2 = 1;
			ContentValues values = new ContentValues();
			ContentValues values2 = new ContentValues();

			List<MenuItem> mContents = parser.parseMenuItems(is);
			Log.e("Menu", "in parseeml case 1");
			for (MenuItem citem : mContents) {
				Log.e("Menu", "in parseeml adding " + citem.getTitle());
				values.put("_id", index);
				values.put("_title", citem.getTitle());
				values.put("_image", citem.getImage());
				values.put("_type", citem.getContentType());
				db1.insert("VisualMenuItems", null, values);
				List<VoiceItem> voices = citem.getVoiceItems();
				if (voices.size() > 0) {
					for (VoiceItem VI : voices) {
						values2.put("_id", index2);
						values2.put("_parent", citem.getTitle());
						values2.put("_phrase", VI.getTitle());
						values2.put("_image", VI.getImage());
						values2.put("_sound", VI.getSound());
						db1.insert("VisualVoiceItems", null, values2);
						index2++;
					}

				}
				index++;
			}
			db1.close();
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();
		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Return codes left in Global by other screens close this one; each handled value is reset
		// first so it fires only once. The first test stands apart from the else-if chain. With id
		// 10 and value1 3, both blocks run: id becomes 0, then value1 becomes 1, and finish is
		// called twice.
		if (Global.id == 10) {
			Global.id = 0;
			finish();
		}
		if (Global.id == 11) {
			Global.id = 0;
			finish();
		} else if (Global.id == 20) {
			Global.id = 0;
			finish();
		} else if (Global.id == 30) {
			Global.id = 0;
			finish();
		} else if (Global.id == 40) {
			Global.id = 0;
			finish();
		} else if (Global.id == 50) {
			Global.id = 0;
			finish();
		} else if (Global.value1 == 3) {
			Global.value1 = 1;
			finish();
		} else if (Global.trans1 == 1) {
			Global.trans1 = 0;
			finish();

		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs before onResume, so when trans1 is 1 it is cleared here. The onResume
		// check on trans1 then finds 0 and does not finish a second time.
		if (Global.trans1 == 1) {
			Global.trans1 = 0;
			finish();
		}

	}

	@Override
    public void onBackPressed(){
        // Ends the whole process instead of only this activity, so all static Global state is
        // lost. The next launch starts from a fresh process.
        System.exit(0);
    }

}
