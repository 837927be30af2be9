/*
 * Shows the app's main menu screen. It picks one of six layouts from the screen orientation and
 * the mode string in Constant.constantvalue, then wires image buttons to listeners that open other
 * screens by intent, and most of those listeners finish this activity. onCreate and
 * onConfigurationChanged repeat the same layout choice and wiring, and both read the shared
 * Global.promoAppVisibility flag, which forRelatedAppVisibility sets from the row count of a promo
 * table. Private helpers rebuild SQLite tables from raw XML resources, numbering rows from 1, and
 * record readiness flags in the MyPrefs preferences. A version check drops those tables and
 * databases whenever the stored version code differs from the installed one.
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
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;

import com.facebook.android.Facebook;
import com.vellanex.learnenglishforportugese.R;

import java.io.InputStream;
import java.util.List;

/**
 * Main Menu class
 * 
 *         This class displays the main screen of the application which contains the
 *         reference title and their topics.
 * 
 */
public class First extends Activity {
	/**
	 * Set to this activity in onCreate and used as the Intent source and as the Context for
	 * deleteDatabase and BMDBHelper in HandleVersionChange, so those calls need onCreate to have
	 * run first.
	 */
	private Context mContext;
	private Activity mActivity;
	private ListView mListView;
	private Dialog mDlg;
	private String mAppName;
	private int mLevel;
	private ListView mLV;
	private Cursor mCursor;
	private ComponentName cp;
	private Facebook mFacebook;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Name of the preferences file that holds verCode, dbReady, searchdbReady and moreappsdbReady.
	 */
	public static final String PREFS_NAME = "MyPrefs";

	private ImageButton tutorialbtn;
	private ImageButton quizbtn;
	private ImageButton flashcardbtn;
	private ImageButton relatedappsbtn;
	private ImageButton slideshowbtn;
	private ImageButton phrasebookbtn;
	private ImageButton translatorbtn;
	private ImageButton dictionarybtn;

	/**
	 * Shared by parsexml, parsexmlhelp, parsexmlflash and parsexmlquiz; each call overwrites it,
	 * so it holds only the list from the most recent of those parses.
	 */
	private List<ContentItem> mContents;
	private List<Item> mItems;
	private List<String> views;

	/**
	 * Paired by index with the to array: column _title maps to view text1.
	 */
	private String col[] = { "_title" };
	private int to[] = { R.id.text1 };

	private static final int DIALOG_BOOKMARKS_MENU = 1;

	private SearchDBHelper mySearchDBHelper = null;
	private DBHelper myDBHelper = null;
	private AppsDBHelper moreappsDB = null;
	private DBHelper2 myDBHelper2 = null;
	/**
	 * Last orientation read, either from the base context in onCreate or from the new
	 * configuration in onConfigurationChanged.
	 */
	private int mOrient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i("client", "first.java");

		Resources res2;
		Configuration config;

		// Landscape selects first_language, first_visualdictionary or first_ref; every other
		// orientation value, including portrait and undefined, falls to the first_port_* layouts.
		res2 = getBaseContext().getResources();
		config = res2.getConfiguration();

		mOrient = config.orientation;

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {

			// Mode codes ls and ld select the language layout, vs and vd the visual dictionary
			// layout, and any other value the reference layout; matching ignores case, and a null
			// Constant.constantvalue would make equalsIgnoreCase throw.
			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")) {
				setContentView(R.layout.first_language);

			} else if (Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				setContentView(R.layout.first_visualdictionary);

			} else {

				setContentView(R.layout.first_ref);
			}
		} else {

			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")) {
				setContentView(R.layout.first_port_language);

			} else if (Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				setContentView(R.layout.first_port_visualdictionary);

			} else {
				setContentView(R.layout.first_port_ref);
			}
		}

		// HandleVersionChange and the parse methods rely on these helpers, so they must be built
		// before any of those methods runs.
		myDBHelper = new DBHelper(this.getApplicationContext());
		mySearchDBHelper = new SearchDBHelper(this.getApplicationContext());
		moreappsDB = new AppsDBHelper(this.getApplicationContext());
		mContext = this;

		final Resources res = getBaseContext().getResources();
		// Looks up app_name by resource name at runtime; prefixing "" turns the returned
		// CharSequence into a String.
		mAppName = "" + res.getText(res.getIdentifier("app_name", "string", getBaseContext().getPackageName()));

		tutorialbtn = (ImageButton) findViewById(R.id.tutorial);
		tutorialbtn.setOnClickListener(tutoriallistener);

		quizbtn = (ImageButton) findViewById(R.id.quiz);
		quizbtn.setOnClickListener(quizlistener);

		flashcardbtn = (ImageButton) findViewById(R.id.flashcard);
		flashcardbtn.setOnClickListener(flashcardlistener);

		relatedappsbtn = (ImageButton) findViewById(R.id.relatedApps);
		relatedappsbtn.setOnClickListener(relatedApps);
		// This call must come before the check below because it sets Global.promoAppVisibility; if
		// it fails internally, the flag keeps whatever value it had before.
		forRelatedAppVisibility();
		if (Global.promoAppVisibility == false) {
			relatedappsbtn.setVisibility(View.GONE);
		}

		// The phrasebook and translator buttons are looked up only in the language and visual
		// dictionary modes; in the reference mode they are never fetched and their fields stay
		// null.
		if (Constant.constantvalue.equalsIgnoreCase("ls")
				|| Constant.constantvalue.equalsIgnoreCase("ld")
				|| Constant.constantvalue.equalsIgnoreCase("vs")
				|| Constant.constantvalue.equalsIgnoreCase("vd")) {
			phrasebookbtn = (ImageButton) findViewById(R.id.phrasebook);
			phrasebookbtn.setOnClickListener(phrasebooklistener);
			translatorbtn = (ImageButton) findViewById(R.id.translator);
			translatorbtn.setOnClickListener(translatelistener);

		}

		// For vs and vd the translator button is fetched and given the same listener a second
		// time, after the block above already did so.
		if (Constant.constantvalue.equalsIgnoreCase("vs")
				|| Constant.constantvalue.equalsIgnoreCase("vd")) {
			dictionarybtn = (ImageButton) findViewById(R.id.visualdictionary);
			dictionarybtn.setOnClickListener(visualdictionarylistener);
			translatorbtn = (ImageButton) findViewById(R.id.translator);
			translatorbtn.setOnClickListener(translatelistener);
		}
	}

	/**
	 * Reads every row of the promo table through DBHelper2 and bases the shared visibility flag
	 * only on the row count. For example, a count of 1 gives false and a count of 2 gives true.
	 */
	public void forRelatedAppVisibility() {
		try {
			myDBHelper2 = new DBHelper2(this.getApplicationContext());
			SQLiteDatabase db3 = myDBHelper2.getReadableDatabase();
			Log.i("a1", "a1");

			Cursor cr = db3.query("promo", new String[] { "_name", "_logo",
					"_link", "_isvideoavail", "_videolink",
					"_description1", "_description2", "_description3" }, null, null, null, null, null);

			// The result of moveToFirst is ignored; getCount does not depend on the cursor
			// position, so an empty table still gives 0.
			cr.moveToFirst();
			Log.e("cr :", "cr : " + cr.getCount() + " no of apps : " + Global.promoNoOfApps);

			// the related apps button is shown only when more than one promo entry exists
			if (cr.getCount() > 1)
			{

				Global.promoAppVisibility = true;
			} else {
				Global.promoAppVisibility = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Compares the version code stored under verCode with the installed versionCode. When they
	 * differ, it drops the tables in three helper databases, deletes several database files,
	 * empties Bookmarks and only then stores the new code. A crash before the final commit
	 * therefore leaves the old code in place, so the next call repeats the reset.
	 */
	private void HandleVersionChange() {

		// restore preferences
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		// get running version
		PackageManager pkgMgr = getPackageManager();
		PackageInfo pkgInfo;
		try {
			String pkgName = getPackageName();
			// The package always looks up its own name here, so NameNotFoundException is rethrown
			// unchecked rather than handled.
			pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// we have to quit!
			throw new RuntimeException(e);
		}

		// compare
		int lastVersion = settings.getInt("verCode", 0);
		int currVersion = pkgInfo.versionCode;

		if (lastVersion != currVersion) {

			// myDBHelper is assigned in onCreate, so this method must not run before it.
			SQLiteDatabase db = myDBHelper.getWritableDatabase();

			db.execSQL("DROP TABLE IF EXISTS MenuItems");
			db.execSQL("DROP TABLE IF EXISTS MenuItems1");
			db.execSQL("DROP TABLE IF EXISTS FlashItems");
			db.execSQL("DROP TABLE IF EXISTS HelpMenuItems");
			db.execSQL("DROP TABLE IF EXISTS MenuItemsLanguage");
			db.execSQL("DROP TABLE IF EXISTS VoiceItemsLanguage");
			db.execSQL("DROP TABLE IF EXISTS DictionaryMainItems");
			db.execSQL("DROP TABLE IF EXISTS DictionarySubItems");

			// android_metadata is dropped along with the content tables in each of the three
			// databases.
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

			// deleteDatabase returns false when the file does not exist, and any exception from
			// these calls is caught and ignored, so a missing file does not stop the bookmark
			// clearing and version save below.
			try {
				boolean result = this.mContext.deleteDatabase("menu.db");

				if (result) {

					Log.i("database", "deleted");

				} else {

					Log.i("database", " Not deleted");
				}
				this.mContext.deleteDatabase("moreapps_kindle.db");
				this.mContext.deleteDatabase("moreapps_nook.db");
				this.mContext.deleteDatabase("moreapps.db");
				this.mContext.deleteDatabase("search.db");
				this.mContext.deleteDatabase("language.db");
				this.mContext.deleteDatabase("quiz.db");
			} catch (Exception e) {

			}

			// BookMarks
			BMDBHelper BMDBHelper1 = new BMDBHelper(this.mContext);
			SQLiteDatabase db1 = BMDBHelper1.getWritableDatabase();
			db1.delete("Bookmarks", null, null);
			db1.close();
			BMDBHelper1.close();

			// remember new version
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("verCode", currVersion);
			// commit writes the new version synchronously, so the next launch sees it and skips
			// the reset.
			editor.commit();
		}
	}

	/* Method for parsing the main XML file of the application */
	private void parsexml() {
		try {

			DomParser parser = new DomParser();
			SQLiteDatabase db = myDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.ui);

			ContentValues values = new ContentValues();

			int id = 1;
			mContents = parser.parseContents(is);

			for (ContentItem citem : mContents) {
				values.put("_id", id);
				values.put("_title", citem.getTitle());
				values.put("_parent", "");
				values.put("_view", citem.getview());
				values.put("_type", citem.gettype());
				values.put("_pages", citem.getpages());
				db.insert("MenuItems", null, values);
				id++;

			}

			db.close();

			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			// mark the menu database as ready
			editor.putBoolean("dbReady", true);
			editor.commit();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	/* Method for parsing the help XML file of the application */
	private void parsexmlhelp() {
		try {

			DomParser parser = new DomParser();
			SQLiteDatabase db = myDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.help);

			ContentValues values = new ContentValues();

			int id = 1;
			mContents = parser.parseContents(is);

			for (ContentItem citem : mContents) {
				values.put("_id", id);
				values.put("_title", citem.getTitle());
				values.put("_parent", "");
				values.put("_view", citem.getview());
				values.put("_type", citem.gettype());
				values.put("_pages", citem.getpages());
				db.insert("HelpMenuItems", null, values);

				id++;
			}

			db.close();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	/* Method for parsing the flash XML file of the application */
	private void parsexmlflash() {
		try {

			DomParser parser = new DomParser();
			SQLiteDatabase db = myDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.flashui);

			ContentValues values = new ContentValues();

			int id = 1;
			mContents = parser.parseContents(is);

			for (ContentItem citem : mContents) {
				values.put("_id", id);
				values.put("_title", citem.getTitle());
				values.put("_parent", "");
				values.put("_view", citem.getview());
				values.put("_type", citem.gettype());
				values.put("_pages", citem.getpages());
				db.insert("FlashItems", null, values);

				id++;
			}

			db.close();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	/* Method for parsing the LANGUAGE XML file of the application */
	private void parsexmlLanguage() {

		try {

			DomParserLanguage parser = new DomParserLanguage();
			SQLiteDatabase db1 = myDBHelper.getWritableDatabase();
			SQLiteDatabase db2 = myDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.uilanguage);

			int idP = 1;
			int idC = 1;
			ContentValues values = new ContentValues();
			ContentValues values2 = new ContentValues();
			List<MenuItem> mContents = parser.parseMenuItems(is);
			Log.e("Menu", "in parseeml case 1");

			for (MenuItem citem : mContents) {

				Log.e("Menu", "in parseeml adding " + citem.getTitle());

				values.put("_id", idP);
				values.put("_title", citem.getTitle());
				values.put("_image", citem.getImage());
				values.put("_type", citem.getContentType());
				values.put("_pages", citem.getPages());
				db1.insert("MenuItemsLanguage", null, values);

				List<VoiceItem> voices = citem.getVoiceItems();

				// getVoiceItems must return a list, never null; a null would throw and land in the
				// outer catch with only part of the data inserted.
				if (voices.size() > 0) {

					for (VoiceItem VI : voices) {
						values2.put("_id", idC);
						values2.put("_parent", citem.getTitle());
						values2.put("_phrase", VI.getTitle());
						values2.put("_image", VI.getImage());
						values2.put("_sound", VI.getSound());

						db2.insert("VoiceItemsLanguage", null, values2);

						idC++;
					}
				}
				idP++;
			}

			db1.close();
			db2.close();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	/* Method for parsing the DICTIONARY XML file of the application */
	private void parsexmlDictionary() {

		try {

			DomParserLanguage parser = new DomParserLanguage();
			SQLiteDatabase db1 = myDBHelper.getWritableDatabase();
			SQLiteDatabase db2 = myDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.uidictionary);

			int idP = 1;
			int idC = 1;
			ContentValues values = new ContentValues();
			ContentValues values2 = new ContentValues();
			List<MenuItem> mContents = parser.parseMenuItems(is);
			Log.e("Menu", "in parseeml case 1");

			for (MenuItem citem : mContents) {

				Log.e("Menu", "in parseeml adding " + citem.getTitle());

				values.put("_id", idP);
				values.put("_title", citem.getTitle());
				values.put("_image", citem.getImage());
				values.put("_type", citem.getContentType());
				values.put("_pages", citem.getPages());
				db1.insert("DictionaryMainItems", null, values);

				List<VoiceItem> voices = citem.getVoiceItems();

				if (voices.size() > 0) {

					for (VoiceItem VI : voices) {
						values2.put("_id", idC);
						values2.put("_parent", citem.getTitle());
						values2.put("_phrase", VI.getTitle());
						values2.put("_image", VI.getImage());
						values2.put("_sound", VI.getSound());

						db2.insert("DictionarySubItems", null, values2);

						idC++;
					}
				}
				idP++;
			}

			db1.close();
			db2.close();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	/* Method for parsing the quiz XML file of the application */
	private void parsexmlquiz() {
		try {

			DomParser parser = new DomParser();
			SQLiteDatabase db = myDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.uiquiz);

			ContentValues values = new ContentValues();

			int id = 1;
			mContents = parser.parseContents(is);

			for (ContentItem citem : mContents) {
				values.put("_id", id);
				values.put("_title", citem.getTitle());
				values.put("_parent", "");
				values.put("_view", citem.getview());
				values.put("_type", citem.gettype());
				values.put("_pages", citem.getpages());
				db.insert("MenuItems1", null, values);

				id++;
			}

			db.close();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	/* Method for building the SEARCH database table of the application */
	private void buildSearchDB() {

		try {

			DomParser parser = new DomParser();
			int id = 1;
			ContentValues values = new ContentValues();

			InputStream is = this.getResources().openRawResource(R.raw.search);
			List<SearchItem> SItems = parser.parse_search(is);

			SQLiteDatabase db = mySearchDBHelper.getWritableDatabase();

			for (SearchItem msg : SItems) {

				values.put("_id", id);
				values.put("_title", msg.getTitle());
				values.put("_image", msg.getImage());
				values.put("_yloc", msg.getYloc());
				values.put("_pages", msg.getPages());

				db.insert("SearchTable", null, values);

				id++;

			}

			db.close();

			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			android.content.SharedPreferences.Editor editor = settings.edit();

			// mark the search database as ready
			editor.putBoolean("searchdbReady", true);
			// Like dbReady, this flag is reached only if every insert above completed without
			// throwing.
			editor.commit();

		} catch (Throwable t) {
			Log.e("AndroidNews", t.getMessage(), t);
		}

	}

	/**
	 * Writes categories into AppItems with their _view, and each category's products into
	 * ProductItems linked by the category title. Product ids count across all categories;
	 * moreappsdbReady is set only after both tables are filled.
	 */
	private void parsemoreappsxml() {
		try {

			DomParser parser = new DomParser();

			SQLiteDatabase db1 = moreappsDB.getWritableDatabase();
			SQLiteDatabase db2 = moreappsDB.getWritableDatabase();

			InputStream is = getResources().openRawResource(R.raw.moreapps);

			int idCat = 1;
			int id = 1;
			ContentValues values = new ContentValues();
			ContentValues values2 = new ContentValues();
			List<CategoryItem> mContents = parser.parseCategoryItems(is);
			Log.e("Menu", "in parseeml case 1");

			for (CategoryItem citem : mContents) {

				Log.e("Menu", "in parseeml adding " + citem.getTitle());

				values.put("_id", idCat);
				values.put("_title", citem.getTitle());
				values.put("_view", citem.getView());
				db1.insert("AppItems", null, values);

				List<ProductItem> voices = citem.getProductItem();

				if (voices.size() > 0) {

					for (ProductItem VI : voices) {
						values2.put("_id", id);
						values2.put("_parent", citem.getTitle());
						values2.put("_name", VI.getName());
						values2.put("_img", VI.getImg());
						values2.put("_link", VI.getLink());

						db2.insert("ProductItems", null, values2);

						id++;
					}
				}
				idCat++;
			}

			db1.close();
			db2.close();

			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			android.content.SharedPreferences.Editor editor = settings.edit();

			// mark the more-apps database as ready
			editor.putBoolean("moreappsdbReady", true);
			editor.commit();

		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	/* onConfigurationChanged is called when the configuration of the application is been changed */
	@Override
	public void onConfigurationChanged(Configuration conf) {

		super.onConfigurationChanged(conf);
		mOrient = conf.orientation;

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {

			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")) {
				setContentView(R.layout.first_language);

			} else if (Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				setContentView(R.layout.first_visualdictionary);

			} else {

				setContentView(R.layout.first_ref);
			}
			tutorialbtn = (ImageButton) findViewById(R.id.tutorial);
			tutorialbtn.setOnClickListener(tutoriallistener);

			quizbtn = (ImageButton) findViewById(R.id.quiz);
			quizbtn.setOnClickListener(quizlistener);

			flashcardbtn = (ImageButton) findViewById(R.id.flashcard);
			flashcardbtn.setOnClickListener(flashcardlistener);

			relatedappsbtn = (ImageButton) findViewById(R.id.relatedApps);
			relatedappsbtn.setOnClickListener(relatedApps);
			if (Global.promoAppVisibility == false) {
				relatedappsbtn.setVisibility(View.GONE);
			}
			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")
					|| Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				phrasebookbtn = (ImageButton) findViewById(R.id.phrasebook);
				phrasebookbtn.setOnClickListener(phrasebooklistener);
				translatorbtn = (ImageButton) findViewById(R.id.translator);
				translatorbtn.setOnClickListener(translatelistener);

			}

			// The translator is already wired for vs and vd by the block above, so only the
			// dictionary button is added here.
			if (Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				dictionarybtn = (ImageButton) findViewById(R.id.visualdictionary);
				dictionarybtn.setOnClickListener(visualdictionarylistener);
			}

		} else {

			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")) {
				setContentView(R.layout.first_port_language);

			} else if (Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				setContentView(R.layout.first_port_visualdictionary);

			} else {
				setContentView(R.layout.first_port_ref);
			}
			// In the portrait branch the related-apps button is wired before the others; the order
			// of these lookups has no effect.
			relatedappsbtn = (ImageButton) findViewById(R.id.relatedApps);
			relatedappsbtn.setOnClickListener(relatedApps);
			if (Global.promoAppVisibility == false) {
				relatedappsbtn.setVisibility(View.GONE);
			}
			tutorialbtn = (ImageButton) findViewById(R.id.tutorial);
			tutorialbtn.setOnClickListener(tutoriallistener);

			quizbtn = (ImageButton) findViewById(R.id.quiz);
			quizbtn.setOnClickListener(quizlistener);

			flashcardbtn = (ImageButton) findViewById(R.id.flashcard);
			flashcardbtn.setOnClickListener(flashcardlistener);

			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")
					|| Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				phrasebookbtn = (ImageButton) findViewById(R.id.phrasebook);
				phrasebookbtn.setOnClickListener(phrasebooklistener);
				translatorbtn = (ImageButton) findViewById(R.id.translator);
				translatorbtn.setOnClickListener(translatelistener);

			}

			if (Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				dictionarybtn = (ImageButton) findViewById(R.id.visualdictionary);
				dictionarybtn.setOnClickListener(visualdictionarylistener);
				translatorbtn = (ImageButton) findViewById(R.id.translator);
				translatorbtn.setOnClickListener(translatelistener);
			}
		}
	}

	/**
	 * Opens the Menu class by explicit intent, then finishes so this screen leaves the back stack.
	 */
	OnClickListener tutoriallistener = new OnClickListener() {

		public void onClick(View v) {

			Log.i("readyfor", "fly");
			
			Intent intent = new Intent(mContext, Menu.class);
			startActivity(intent);
			finish();

		}
	};

	OnClickListener quizlistener = new OnClickListener() {

		public void onClick(View v) {

			// Implicit action intent; the action string must match an intent filter of some
			// activity, or ActivityNotFoundException is thrown before finish() runs.
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.NewQuiz"), 1);
			finish();

		}
	};

	OnClickListener flashcardlistener = new OnClickListener() {

		public void onClick(View v) {

			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.flash"), 1);
			finish();

		}
	};
	
	
	/**
	 * Unlike the other listeners, this one does not finish, so the menu stays below the
	 * related-apps screen; any exception from the launch, such as no matching activity, is caught
	 * and ignored.
	 */
	OnClickListener relatedApps = new OnClickListener() {

		public void onClick(View v) {

			try {
				System.gc();

				startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.RELATEDAPPS"), 1);
			} catch (Exception e) {

			}

		}
	};

	/**
	 * Shows a one-button dialog; pressing Ok dismisses it, and touching outside it also cancels
	 * it.
	 */
	OnClickListener slideshowlistener = new OnClickListener() {

		public void onClick(View v) {

			Log.i("readyfor", "fly");
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					alertDialog.dismiss();
				}
			});
			alertDialog.setMessage("This feature is under process...!");
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();

		}
	};

	OnClickListener phrasebooklistener = new OnClickListener() {

		public void onClick(View v) {

			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.language"), 1);
			finish();

		}
	};

	OnClickListener translatelistener = new OnClickListener() {

		public void onClick(View v) {

			// This action uses a translation namespace, unlike the tab actions used by the other
			// buttons.
			startActivityForResult(new Intent("com.learnenglishforportugese.translation.action.translator"), 1);
			finish();

		}
	};

	OnClickListener visualdictionarylistener = new OnClickListener() {

		public void onClick(View v) {

			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.dictionary"), 1);
			finish();

		}
	};

	/**
	 * Default back handling finishes the activity; finish() is then called again after it.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();

	}
}
