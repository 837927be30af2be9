/*
 * Runs one activity that shows menu-driven reference pages as paged drawable images and
 * image-based multiple-choice quizzes, and also offers search, bookmarks, sharing, feedback mail
 * and lists of other apps. getMenu loads parallel lists of titles, view names, types and page
 * counts from the MenuItems table. The index mCurrent into those lists, the page number mCurrPage
 * and the base name mView together decide which drawable, named view_page, is on screen. Choosing
 * a menu entry either loads page 1 of a reference item into a scroll view or parses an XML asset
 * into a Quiz and builds the quiz screens in code. Buttons, flings, search hits and bookmarks all
 * move the same shared page state, and each must keep the counter text and the previous/next
 * buttons consistent with mCurrPage and mPages[mCurrent].
 */
package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.vellanex.learnenglishforportugese.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All screen state lives in fields shared by the listeners below, so most handlers read and update
 * mCurrent, mCurrPage, mView and mPages together, and the order of those updates matters.
 */
public class Menu extends Activity {
	/**
	 * Home button; hidden while a quiz is on screen and shown again when a reference item loads.
	 */
	private ImageButton imBtnr;
	/**
	 * Opens the other-apps list with Global.innoORmoreedu set to true, which makes the queries use
	 * AppItems2 and ProductItems2.
	 */
	private ImageButton innovation;

	/** Selected Answers for each question */
	private String[] selectedAnswer;
	/** Current question index */
	private int currentQuestion = 0;
	/** result for each question */
	private boolean[] results;
	/** Number of attempted questions */
	private int attemptedCount;
	/**
	 * Helper for the database holding MenuItems; createDataBase runs on it in onCreate before
	 * getMenu queries it.
	 */
	private DBHelper myDBHelper = null;
	/**
	 * Helper for the other-apps database with the AppItems/ProductItems tables and their 2
	 * variants.
	 */
	private AppsDBHelper moreappsDB = null;
	/**
	 * Helper for the database holding SearchTable, read by the search dialog and its text watcher.
	 */
	private SearchDBHelper mySearchDBHelper = null;

	/**
	 * Reused for whichever list is current: the landscape menu, the portrait menu dialog or an
	 * other-apps dialog; each opener rebinds it.
	 */
	private ListView mLV;
	/**
	 * Cursor of the last other-apps query; the product click handler reads links from it by row
	 * position, so it must still hold the product rows when a product is tapped.
	 */
	private Cursor mCr;
	/**
	 * Product link, parent and image lists are filled alongside moreListData, in the same row
	 * order as mCr.
	 */
	private List<String> moreLink;
	private List<String> moreParent;
	private List<String> moreImage;
	/**
	 * Menu titles from MenuItems; index i here matches mViews, mTypes and mPages at i.
	 */
	private List<String> mTitles;
	private List<Integer> mType;
	private List<ContentItem> mContents;
	/**
	 * View names from MenuItems; each is a base name for drawables (name + "00index" for the
	 * header and icon, name + "_" + page for pages) and, for quizzes, for the asset name + ".xml".
	 */
	private List<String> mViews;
	/**
	 * Row type from MenuItems; "ref" and "quiz" are the two values the selection handler acts on.
	 */
	private List<String> mTypes;
	/**
	 * Quiz parsed by formQuestions for the selected entry; every quiz screen reads its questions
	 * from it.
	 */
	private Quiz quiz;
	/**
	 * View name of the running quiz; together with quizName it forms the stored result key
	 * name###id.
	 */
	private String quizId;
	private String quizName;
	private String mAppName;
	/**
	 * Correct answers in the current attempt; raised by ChoiceButtonListener and, when a saved
	 * attempt is read back, summed from the stored rows.
	 */
	private int score = 0;
	/**
	 * mDlg hosts the menu, search and bookmark lists in turn, mDlg1 shows app categories and mDlg2
	 * the products of one category; initUI creates all three.
	 */
	private Dialog mDlg2;
	private Dialog mDlg;
	private Dialog mDlg1;
	/**
	 * Bookmark title dialog; onConfigurationChanged dismisses it if it is showing.
	 */
	private AlertDialog dlg;
	private Activity mActivity;
	/**
	 * Row maps for the menu list, one per mViews entry, each carrying only an img key.
	 */
	private List<Map<String, Object>> mListData;
	private ImageView mTV;
	private Drawable l_imagedrawable;
	private ListView mListView;
	/**
	 * Search field of the search dialog; addBookMark later reassigns it to the bookmark title
	 * field.
	 */
	private EditText mEditText;
	/**
	 * Cursor behind the search or bookmark list; item handlers move it to the tapped row, and the
	 * handlers that finish with it close it and set it to null.
	 */
	private Cursor mCursor;
	/**
	 * Base view name of the reference item on screen; page drawables are looked up as mView + "_"
	 * + mCurrPage.
	 */
	private String mView;

	/**
	 * 1-based page within the current item; the navigation code only loads pages from 1 to
	 * mPages[mCurrent].
	 */
	private int mCurrPage;
	private ImageView mImgView;
	/**
	 * REFMODE or QUIZMODE; decides what onConfigurationChanged rebuilds after a rotation.
	 */
	private int mMode;
	/**
	 * Index of the selected entry in the menu lists; -1 until setImage first runs and picks entry
	 * 0.
	 */
	private int mCurrent;
	private TextView mPageTV;
	private SQLiteDatabase mDb;
	/**
	 * Navigation and share panels built in onCreateDialog; the listeners inside them dismiss them
	 * before acting.
	 */
	private AlertDialog dialog;
	private AlertDialog dialogshare;
	private ImageButton mBMBtn;
	private ImageButton mPre;
	private SimpleCursorAdapter mAdapter;
	/**
	 * col and to bind the _title column of search and bookmark cursors to the text1 view of each
	 * list row.
	 */
	private String[] col = { "_title" };
	private int[] to = new int[] { R.id.text1 };
	private Context mContext;
	/**
	 * Page navigation bar; showNavButtons shows or removes it.
	 */
	private RelativeLayout mRL;
	/**
	 * mLL is the main container and mLL2 its scrollview child, which holds either the reference
	 * scroll view or the quiz layout.
	 */
	private LinearLayout mLL;
	private LinearLayout mLL2;
	/**
	 * Scroll view holding the page image; replaced each time getScrollView inflates a new one.
	 */
	private ScrollView mSV;
	private int mOrient;
	private ImageButton mSrchBtn;
	private ImageButton mNxt;
	/**
	 * Page count of each menu entry, parallel to mViews.
	 */
	private int[] mPages;
	/**
	 * Root of the quiz or result layout while one is shown, otherwise null; a non-null value tells
	 * listItemClickListener to rebuild the reference scroll view.
	 */
	private LinearLayout linearLayoutMain;
	private LinearLayout listLinearLayout;
	/**
	 * Application context used to build the quiz views in code.
	 */
	private Context context;
	private List<Map<String, Object>> moreListData;
	/**
	 * Date and grade shown on the result card; they read N/A until an attempt is finished or a
	 * saved one is read.
	 */
	private String date = "N/A";
	private String grade="N/A";
	/**
	 * String of the last chosen menu entry; the search button and the navigation code compare it
	 * with fixed titles.
	 */
	private String help="hello";
	private Facebook mFacebook;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String PREFS_NAME = "MyPrefs";// <-- for shared pref

	/**
	 * Sets the layout for the current orientation, binds views, prepares the three databases and
	 * loads the menu. getMenu has to run before initUI and setImage because both read mViews and
	 * mPages; setImage then shows page 1 of the first entry.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 Log.e("Menu", "ONCREATE");
		Resources appR = this.getBaseContext().getResources();
		Configuration cfg = appR.getConfiguration();
		mOrient = cfg.orientation;
		mActivity = this;
		mFacebook = new Facebook(APP_ID);
		mContext = Menu.this;
		context = getApplicationContext();
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.menu_land);
		} else
			setContentView(R.layout.menu_potrait);
		initUIElems();
		myDBHelper = new DBHelper(getApplicationContext());
		try {
			// An IOException while preparing a database is only printed and onCreate carries on.
			myDBHelper.createDataBase();
		} catch (IOException e4) {
			
			e4.printStackTrace();
		}
		mySearchDBHelper = new SearchDBHelper(getApplicationContext());
		try {
			mySearchDBHelper.createDataBase();
		} catch (IOException e4) {
			e4.printStackTrace();
		}
		moreappsDB = new AppsDBHelper(getApplicationContext());
		try {
			moreappsDB.createDataBase();
		} catch (IOException e4) {
			e4.printStackTrace();
		}
		// Looks up the app_name string by name in this package; the result is used in the Facebook
		// post and its toasts.
		mAppName = "" + appR.getText(appR.getIdentifier("app_name", "string",
				this.getBaseContext().getPackageName()));
		mCurrent = -1;
		getMenu();
		initUI();

		mCurrPage = 1;
		setImage();

		// This listener only forwards events; swipes on the activity reach the detector through
		// dispatchTouchEvent.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		// mPages[0] is the page count of the first entry that setImage just showed. Example:
		// mPages[0] = 4 shows next and the counter reads 1 / 4; mPages[0] = 1 hides next because
		// there is no second page.
		if (mPages[0] == 1) {
			mNxt.setVisibility(View.INVISIBLE);
		} else
			mNxt.setVisibility(View.VISIBLE);
		mPageTV.setText(" 1 / " + mPages[0]);
		// Restores a saved Facebook session into mFacebook.
		SessionStore.restore(mFacebook, this.getBaseContext());
	}

	/**
	 * Finds and wires every view of the current layout; onConfigurationChanged calls it again
	 * after setContentView, since the old references point into the discarded layout.
	 */
	private void initUIElems() {

		innovation = (ImageButton)findViewById(R.id.innovation);
		innovation.setOnClickListener(innovationListener);
		mTV = (ImageView) findViewById(R.id.header2);
		BitmapFactory.decodeResource(getResources(),
				R.drawable.appname00index);
		mTV.setImageDrawable(l_imagedrawable);
		mLL = (LinearLayout) findViewById(R.id.llayout);
		ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		mBtn.setOnClickListener(takeToQuizmineapps);
		ImageButton imBtn = (ImageButton) findViewById(R.id.navigation);
		imBtn.setOnClickListener(navigationclick);
		imBtnr = (ImageButton)findViewById(R.id.homenew);
		imBtnr.setOnClickListener(homenewlistner);
		mSrchBtn = (ImageButton) findViewById(R.id.searchbtn);
		mSrchBtn.setOnClickListener(searchclicklistener);
		mBMBtn = (ImageButton) findViewById(R.id.Bookmarks);
		mBMBtn.setOnClickListener(bookmarksclicklistener);
		mRL = (RelativeLayout) findViewById(R.id.nav);
		mPageTV = (TextView) findViewById(R.id.page);
		mPre = (ImageButton) findViewById(R.id.prev);
		// Previous starts hidden because every item opens on page 1.
		mPre.setVisibility(View.INVISIBLE);
		mNxt = (ImageButton) findViewById(R.id.next);
		ImageButton Ratingbtn = (ImageButton) findViewById(R.id.share);
		Ratingbtn.setOnClickListener(sharelistner);
		// Next advances one page and loads drawable mView_page. Example: on page 2 of 3 for a view
		// v, a click sets mCurrPage to 3, loads v_3 and hides next because 3 equals
		// mPages[mCurrent].
		mNxt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCurrPage++;
				if (mCurrPage == 2)
					mPre.setVisibility(View.VISIBLE);
				if (mCurrPage <= mPages[mCurrent]) {
					int id = mActivity.getResources().getIdentifier(
							mView + "_" + mCurrPage, "drawable",
							mActivity.getPackageName());
					mSV.scrollTo(0, 0);
					// The image is first switched to the searchnew drawable and a collection is
					// requested, so the previous page bitmap is no longer referenced when the next
					// one is decoded.
					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mImgView.setImageResource(id);
					if (mCurrPage == mPages[mCurrent])
						mNxt.setVisibility(View.INVISIBLE);
					mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
				}
			}
		});

		// Previous mirrors next. Reaching mPages[mCurrent] - 1 means the user just left the last
		// page, so next is shown again; reaching 1 hides previous. Example: 3 pages, on page 3, a
		// click gives page 2 = 3 - 1 and next reappears.
		mPre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCurrPage--;
				if (mCurrPage == mPages[mCurrent] - 1)
					mNxt.setVisibility(View.VISIBLE);
				if (mCurrPage >= 1) {
					int id = mActivity.getResources().getIdentifier(
							mView + "_" + mCurrPage, "drawable",
							mActivity.getPackageName());
					mSV.scrollTo(0, 0);
					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mImgView.setImageResource(id);
					if (mCurrPage == 1)
						mPre.setVisibility(View.INVISIBLE);
					mPageTV.setText(" " + mCurrPage + "/ " + mPages[mCurrent]);
				}
			}
		});

	}

	/**
	 * Adds a freshly inflated scroll view to the scrollview container and shows one page in it.
	 * When mCurrent is -1 it opens page 1 of entry 0 and sets mCurrent to 0; otherwise it shows
	 * mCurrPage of the current entry, which is what a rotation needs.
	 */
	private void setImage() {

		mMode = REFMODE;
		Log.i("Menu.java", "mCurrent = " + mCurrent);
		if (mMode == REFMODE) {
			int id;
			if (mCurrent >= 0) {
				String imName = mViews.get(mCurrent) + "_" + mCurrPage;
				Log.i("in if  image   =========", "in if  image   ========="
						+ imName);
				id = mActivity.getResources().getIdentifier(imName, "drawable",
						mActivity.getPackageName());
				mView = mViews.get(mCurrent);
			} else {
				String imName = mViews.get(0) + "_1";
				Log.i("in if  image   =========", "in if  image   ========="
						+ imName);
				id = mActivity.getResources().getIdentifier(imName, "drawable",
						mActivity.getPackageName());
				mView = mViews.get(0);
				mCurrent=0;
			}
			// The container is looked up again on each call because a rotation may have replaced
			// the whole layout.
			mLL2 = (LinearLayout) mLL.findViewById(R.id.scrollview);
			mSV = null;
			System.gc();
			mLL2.addView(getScrollView(id));
			// refimage is searched inside the new scroll view, so mImgView refers to the image now
			// on screen.
			mImgView = (ImageView) mLL2.findViewById(R.id.refimage);
			mImgView.setImageResource(id);

		} else {
			mBMBtn.setVisibility(View.INVISIBLE);
			mSrchBtn.setVisibility(View.INVISIBLE);
			imBtnr.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Inflates reflayout, stores it in mSV so the paging and scrolling code can reach it, and
	 * returns it for the caller to add.
	 */
	private View getScrollView(int id) {

		mSV = (ScrollView) ((LayoutInflater) mContext
				.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.reflayout, null, false);
		return mSV;
	}

	/**
	 * In landscape the menu is a list on screen; in portrait it sits behind the menu button in a
	 * dialog. Both use listItemClickListener, so list positions map to mViews the same way. The
	 * three dialogs are created once here and reused.
	 */
	private void initUI() {
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			mListData = new ArrayList<Map<String, Object>>(mViews.size());
			Map<String, Object> map;
			int icon_id;
			String l_imagename;
			icon_id = mContext.getResources().getIdentifier("quizicon",
					"drawable", mContext.getPackageName());
			for (int i = 0; i < mViews.size(); i++) {
				map = new HashMap<String, Object>();
				l_imagename = mViews.get(i);
				// Each row icon is the entry's view name plus 00index; getIdentifier returns 0
				// when no such drawable exists.
				int imRef = getResources().getIdentifier(
						l_imagename + "00index", "drawable", getPackageName());
				
				// Only img is put, so the adapter binds the icon and leaves text1 empty.
				map.put("img",
						imRef);
				
				mListData.add(map);
			}
			SimpleAdapter adapter = new SimpleAdapter(this, mListData,
					R.layout.listrow, new String[] { "text", "img" },
					new int[] { R.id.text1, R.id.img });
			mLV = (ListView) findViewById(R.id.list2);
			mLV.setAdapter(adapter);
			mLV.setTextFilterEnabled(true);
			mLV.setOnItemClickListener(listItemClickListener);
		} else {
			ImageButton imBtn = (ImageButton) findViewById(R.id.menubtn);
			imBtn.setOnClickListener(menuclicklistener);
		}

		mDlg = new Dialog(mContext);
		mDlg1 = new Dialog(mContext);
		mDlg2 = new Dialog(mContext);

	}

	/**
	 * Fills mDlg1 with app categories. Global.innoORmoreedu, set by the button that opened it,
	 * picks AppItems2 over AppItems. Column 2 (_view) names the icon drawable and column 1 is the
	 * title; both go into moreListData, which the category click handler reads by position.
	 */
	private void moreapplist() {

		View v;

		v = ((LayoutInflater) mContext
				.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.moreapp_dlg, null, false);
		mDlg1.setContentView(v);

		mLV = (ListView) v.findViewById(R.id.dlglist);
		mLV.setOnItemClickListener(moreappslistItemClickListener);
		SQLiteDatabase db = moreappsDB.getReadableDatabase();
		if (Global.innoORmoreedu) {
			Log.i("menuDebug","if");
			mCr = db.query("AppItems2", new String[] { "_id", "_title",
					"_view" }, null, null, null, null, null);
		} else {
			Log.i("menuDebug","else");
			mCr = db.query("AppItems", new String[] { "_id", "_title", "_view" },
					null, null, null, null, null);
		}
		moreImage = new ArrayList<String>(mCr.getCount());
		moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());
		Map<String, Object> map;
		// The cursor is walked by index with moveToNext, so row i of moreListData matches row i of
		// mCr.
		mCr.moveToFirst();
		Log.i("", "inside moreapplist " + mCr.getCount());
		for (int i = 0; i < mCr.getCount(); ++i) {
			int id = mContext.getResources().getIdentifier(
					mCr.getString(2), "drawable", mContext.getPackageName());
			map = new HashMap<String, Object>();
			map.put("text", mCr.getString(1));
			map.put("img", id);
			Log.i("" + i, "" + mCr.getString(2));
			moreImage.add(mCr.getString(2));
			moreListData.add(map);
			mCr.moveToNext();
		}

		SimpleAdapter adapter = new SimpleAdapter(this, moreListData,
				R.layout.row1, new String[] { "text", "img" }, new int[] {
						R.id.text1, R.id.img });
		mLV.setAdapter(adapter);
		db.close();

		mDlg1.setTitle("Acme Apps ");
		mDlg1.show();
		mDlg1.setCanceledOnTouchOutside(true);

	}

	/**
	 * Copies every MenuItems row, in query order, into mTitles, mViews, mTypes and mPages so one
	 * index addresses one entry in each. Example: the third row with _pages 5 gives mPages[2] = 5,
	 * which bounds paging for that entry. An empty table leaves all four empty.
	 */
	private void getMenu() {

		SQLiteDatabase db = myDBHelper.getReadableDatabase();

		Cursor cr = db.query("MenuItems", new String[] { "_title", "_view",
				"_type", "_pages" }, null, null, null, null, null);
		mViews = new ArrayList<String>(cr.getCount());
		mTitles = new ArrayList<String>(cr.getCount());
		mTypes = new ArrayList<String>(cr.getCount());
		mPages = new int[cr.getCount()];
		cr.moveToFirst();

		Log.i("", "inside fillMenu " + cr.getCount());
		for (int i = 0; i < cr.getCount(); ++i) {
			Log.i("", "" + cr.getString(0));
			mTitles.add(cr.getString(0));
			mViews.add(cr.getString(1));
			mTypes.add(cr.getString(2));
			mPages[i] = cr.getInt(3);
			cr.moveToNext();
		}
		// Cursor and database can be closed here because everything needed has been copied out.
		cr.close();
		db.close();

	}

	/**
	 * Swaps the page image for the searchnew drawable and requests a collection before teardown,
	 * so the view no longer holds the large page bitmap.
	 */
	public void onDestroy() {
		Log.i("Menu", "onDestroy Called");
		mImgView.setImageResource(R.drawable.searchnew);
		System.gc();
		super.onDestroy();
	}

	/**
	 * Rebuilds the whole screen for the new orientation instead of keeping the old views. In quiz
	 * mode the quiz layout is removed first; then the matching layout is set, the landscape list
	 * or portrait menu button is rewired, initUIElems rebinds every view, and the current page or
	 * quiz question is shown again.
	 */
	public void onConfigurationChanged(Configuration config) {

		super.onConfigurationChanged(config);

		Log.i("Menu", "onConfigurationChanged Called");
		if (mMode == QUIZMODE) {

			mLL.removeView(linearLayoutMain);
		}
		mOrient = config.orientation;
		// The bookmark title dialog belongs to the old content, so it is closed before the content
		// view changes.
		if (dlg != null && dlg.isShowing())
			dlg.dismiss();
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			// if dialog is on screen, dismiss it.
			setContentView(R.layout.menu_land);
			if (mDlg.isShowing())
				mDlg.dismiss();
			// mListData is rebuilt only when missing; a landscape start or a portrait menu click
			// has usually filled it already.
			if (mListData == null) {
				mListData = new ArrayList<Map<String, Object>>(mViews.size());
				Map<String, Object> map;
				String l_imagename;
				int icon_id = mContext.getResources().getIdentifier("quizicon",
						"drawable", mContext.getPackageName());
				Log.i("in ", "in ");
				for (int i = 0; i < mViews.size(); i++) {
					map = new HashMap<String, Object>();
					l_imagename = mViews.get(i);
					int imRef = getResources().getIdentifier(
							l_imagename + "00index", "drawable",
							getPackageName());
					
					map.put("img",
							imRef);
					
					mListData.add(map);
				}
			}
			SimpleAdapter adapter = new SimpleAdapter(this, mListData,
					R.layout.listrow, new String[] { "text", "img" },
					new int[] { R.id.text1, R.id.img });
			mLV = (ListView) findViewById(R.id.list2);
			mLV.setAdapter(adapter);
			mLV.setTextFilterEnabled(true);
			mLV.setOnItemClickListener(listItemClickListener);

		} else {

			setContentView(R.layout.menu_potrait);
			ImageButton imBtn = (ImageButton) findViewById(R.id.menubtn);
			imBtn.setOnClickListener(menuclicklistener);
			
			if (mDlg.isShowing())
				mDlg.dismiss();
		}
		initUIElems();
		// Button visibility comes from four checks in order, and the last one wins for single-page
		// items. Example: with mPages[mCurrent] = 1 on page 1, the second check shows previous and
		// the fourth hides both again.
		if (mMode == REFMODE) {
			Log.i("Menu", "calling SetImage");
			setImage();
			if (mCurrPage == 1)
				mPre.setVisibility(View.INVISIBLE);
			if (mCurrPage == mPages[mCurrent]) {
				mNxt.setVisibility(View.INVISIBLE);
				mPre.setVisibility(View.VISIBLE);
			}
			if (mCurrPage != 1 && mCurrPage != mPages[mCurrent]) {
				mPre.setVisibility(View.VISIBLE);
				mNxt.setVisibility(View.VISIBLE);
			}
			if (mCurrPage == 1 && mPages[mCurrent] == 1) {
				mPre.setVisibility(View.INVISIBLE);
				mNxt.setVisibility(View.INVISIBLE);
			}
			// For the Help and Support entry the navigation buttons and the counter stay hidden.
			if(help.equalsIgnoreCase("Help and Support"))
				{
				mPre.setVisibility(View.INVISIBLE);
				mNxt.setVisibility(View.INVISIBLE);
				mPageTV.setVisibility(View.INVISIBLE);
				}
			
			mPageTV.setText(mCurrPage + " / " + mPages[mCurrent]);
		} else {
			showNavButtons(false);
			mBMBtn.setVisibility(View.INVISIBLE);
			mSrchBtn.setVisibility(View.INVISIBLE);
			imBtnr.setVisibility(View.INVISIBLE);
			// Quiz mode: navigation and reference buttons are hidden and the quiz is rebuilt at
			// the current question, choices showing, inside the new layout's scrollview container.
			mLL2=(LinearLayout) mLL.findViewById(R.id.scrollview);
			linearLayoutMain=null;
			System.gc();
			try {
				createQuizUI(false, 0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Hands the selected entry index to the next instance when the activity is recreated.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		State data = new State();
		data.index = mCurrent;
		return data;
	}

	/**
	 * Portrait menu: inflates menu_dlg into mDlg, rebuilds mListData with one icon row per entry
	 * and binds listItemClickListener, which closes mDlg after a choice in portrait.
	 */
	OnClickListener menuclicklistener = new OnClickListener() {
		public void onClick(View v) {
			System.gc();
			View v1 = ((LayoutInflater) mContext
					.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.menu_dlg, null, false);
			mDlg.setContentView(v1);

			mListData = new ArrayList<Map<String, Object>>(mViews.size());
			Map<String, Object> map;
			int icon_id;
			String l_imagename;
			icon_id = mContext.getResources().getIdentifier("quizicon",
					"drawable", mContext.getPackageName());
			for (int i = 0; i < mViews.size(); i++) {
				map = new HashMap<String, Object>();
				l_imagename = mViews.get(i);
				int imRef = getResources().getIdentifier(
						l_imagename + "00index", "drawable", getPackageName());
				
				map.put("img",
						imRef);
				
				mListData.add(map);
			}
			SimpleAdapter adapter = new SimpleAdapter(Menu.this, mListData,
					R.layout.listrow, new String[] { "text", "img" },
					new int[] { R.id.text1, R.id.img });
			mLV = (ListView) v1.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(listItemClickListener);
			mLV.setAdapter(adapter);

			
			mDlg.setCanceledOnTouchOutside(true);
			mDlg.show();	
		}
	};
	
	/**
	 * Closes the share panel, then opens a store listing URL built from this package name with
	 * ACTION_VIEW.
	 */
	OnClickListener ratinglistner = new OnClickListener() {

		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String res = mActivity.getPackageName();
			Log.i("menuDebug", "res" + res);
			String url = "http://www.amazon.com/gp/mas/dl/android?p=" + res;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	};

	/**
	 * Starts the activity behind the First action and finishes this one.
	 */
	OnClickListener homenewlistner = new OnClickListener() {

		public void onClick(View v) {
			startActivityForResult(new Intent(
					"com.learnenglishforportugese.tab.action.First"), 1);
			finish();
		}
	};
	/**
	 * Opens the share panel through onCreateDialog.
	 */
	OnClickListener sharelistner = new OnClickListener() {

		public void onClick(View v) {

			showDialog(DIALOG_SHARE_MENU2);
		}
	};

	/**
	 * Opens the navigation panel through onCreateDialog.
	 */
	OnClickListener navigationclick = new OnClickListener() {

		public void onClick(View v) {
			showDialog(DIALOG_SHARE_MENU1);
		}
	};

	/**
	 * Closes the share panel and opens the URL held in the YOUTUBE_LINK string resource.
	 */
	OnClickListener youtubelistner = new OnClickListener() {
		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String url = getResources().getString(R.string.YOUTUBE_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	};

	/**
	 * Opens the products of the tapped category. The category title taken from moreListData at the
	 * tapped position is the _parent filter. The query columns are _id, _parent, _name, _img,
	 * _link, which the loop reads by index 1 to 4, and moreListData is replaced by the product
	 * rows for the inner list.
	 */
	AdapterView.OnItemClickListener moreappslistItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long rowId) {
			if (mDlg1.isShowing())
				mDlg1.dismiss();

			// list of the apps inside the chosen category

			View v1 = ((LayoutInflater) mContext
					.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.moreapp_dlg2, null, false);
			mDlg2.setContentView(v1);

			ImageButton moreappsback = (ImageButton) v1
					.findViewById(R.id.backappsbtn);
			moreappsback.setOnClickListener(backappslistner);
			mLV = (ListView) v1.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(moreappsinnerlistItemClickListener);
			SQLiteDatabase db = moreappsDB.getReadableDatabase();
			// The title must be read here, before moreListData is reassigned to the product rows
			// below.
			String name = (String) moreListData.get(position).get("text");
			Log.i("", ""
					+ (String) moreListData.get(position).get("text"));
			
			if (Global.innoORmoreedu) {
				mCr = db.query("ProductItems2", new String[] { "_id", "_parent",
						"_name", "_img", "_link" },
						new String("_parent" + "=?"), new String[] { (String) moreListData
								.get(position).get("text") }, null, null,
								null);			} else {
								mCr = db.query("ProductItems", new String[] { "_id", "_parent",
										"_name", "_img", "_link" },
										new String("_parent" + "=?"), new String[] { (String) moreListData
												.get(position).get("text") }, null, null,
												null);

			}
			
			moreParent = new ArrayList<String>(mCr.getCount());
			moreLink = new ArrayList<String>(mCr.getCount());
			moreImage = new ArrayList<String>(mCr.getCount());
			moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());
			Map<String, Object> map;
			mCr.moveToFirst();
			Log.i("", "inside moreapp click listner " + mCr.getCount());
			for (int i = 0; i < mCr.getCount(); ++i) {
				int id = mContext.getResources().getIdentifier(
						mCr.getString(3), "drawable", mContext.getPackageName());
				map = new HashMap<String, Object>();
				map.put("text", mCr.getString(2));
				map.put("img", id);
				Log.i("" + i, "" + mCr.getString(3));
				moreParent.add(mCr.getString(1));
				moreImage.add(mCr.getString(3));
				moreLink.add(mCr.getString(4));
				moreListData.add(map);
				mCr.moveToNext();
			}

			SimpleAdapter adapter = new SimpleAdapter(Menu.this, moreListData,
					R.layout.row1, new String[] { "text", "img" }, new int[] {
							R.id.text1, R.id.img });
			mLV.setAdapter(adapter);
			db.close();

			mDlg2.setTitle(name);
			mDlg2.show();
			mDlg2.setCanceledOnTouchOutside(true);
		}

	};

	/**
	 * Moves mCr to the tapped row by stepping forward from the first row, then opens column 4
	 * (_link) as a URL; it relies on mCr still holding the product query from the category click.
	 */
	AdapterView.OnItemClickListener moreappsinnerlistItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {

			mCr.moveToFirst();
			for (int i = 0; i < position; ++i)
				mCr.moveToNext();
			Log.e("click name", "" + mCr.getString(2));
			Log.e("link name", "" + mCr.getString(4));
			String url = mCr.getString(4);

			Log.i("", "link" + url);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		}

	};

	/**
	 * Back from products: closes mDlg2 and runs moreapplist again, which re-queries the categories
	 * with the current Global.innoORmoreedu.
	 */
	OnClickListener backappslistner = new OnClickListener() {

		public void onClick(View v) {

			Log.i("back button", "clicked");
			if (mDlg2.isShowing())
				mDlg2.dismiss();

			moreapplist();

		}

	};

	/**
	 * Selects the AppItems2/ProductItems2 tables before opening the list.
	 */
	OnClickListener innovationListener = new OnClickListener() {

		public void onClick(View v) {

			Log.i("moreqapps", "clicked");
			Global.innoORmoreedu = true;
			moreapplist();
		}
	};
	
	/**
	 * Selects the AppItems/ProductItems tables before opening the list.
	 */
	OnClickListener takeToQuizmineapps = new OnClickListener() {

		public void onClick(View v) {

			Log.i("moreqapps", "clicked");
			Global.innoORmoreedu = false;
			moreapplist();
		}
	};

	/**
	 * Closes the share panel and shows the feedback email confirmation.
	 */
	OnClickListener emaillistener = new OnClickListener() {

		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			showDialog(DIALOG_FOR_EMAIL2);
		}

	};

	/**
	 * Values for mMode.
	 */
	private static final int REFMODE = 1;
	private static final int QUIZMODE = 2;

	/**
	 * Composes a plain-text feedback mail to a fixed address with the app name, version code and
	 * name, code base version, phone model, manufacturer and Android release, and lets the user
	 * pick a mail app through a chooser.
	 */
	public void Me_emaillistener() {

		String appName = (String) getText(R.string.app_name);

		String subject = "Feedback for " + appName + " application";
		String emailAddress = "team@acme.example";
		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (android.content.pm.PackageManager.NameNotFoundException e2) {

			e2.printStackTrace();
		}

		int versionCode = pinfo.versionCode;
		String versionName = pinfo.versionName;
		String appname = "Application Name: " + appName + "\n";
		String version_code = "Version Code: " + versionCode + "\n";
		String version_name = "Version Name: " + versionName + "\n";
		String code_base_version = "Code Base Version: "
				+ (String) getText(R.string.code_base_version) + "\n";
		String PhoneModel = "Phone Model " + android.os.Build.MODEL + "\n";
		String AndroidVersion = "Phone Manufacturer: "
				+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
		String AppVersion = "Software Version: "
				+ android.os.Build.VERSION.RELEASE + "\n";

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { emailAddress });
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\n" + "My Device Specification\n"+appname + version_code + version_name
				+ code_base_version+PhoneModel+AndroidVersion+AppVersion);
		startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));

	}

	/**
	 * Closes the share panel and opens the URL held in the FACEBOOK_LINK string resource.
	 */
	OnClickListener likeitclicklistener = new OnClickListener() {

		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}

			String url = getResources().getString(R.string.FACEBOOK_LINK);

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		}

	};

	/**
	 * Closes the share panel and shows the email-to-friend confirmation.
	 */
	OnClickListener emailtofriendlistner = new OnClickListener() {

		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			showDialog(DIALOG_FOR_EMAIL2FRIEND);
		}

	};

	/**
	 * Composes a recommendation mail with an empty recipient, a subject and text naming the app
	 * and a store link built from the package name, typed image/png, and opens a chooser.
	 */
	public void Me_emailtofriendlistner() {

		String appName = (String) getText(R.string.app_name);

		String subject = "Have a look at " + appName + " application.";
		String emailAddress = "";
		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (android.content.pm.PackageManager.NameNotFoundException e2) {

			e2.printStackTrace();
		}

		int versionCode = pinfo.versionCode;
		String versionName = pinfo.versionName;
		
		BitmapFactory.decodeResource(this.getResources(), R.drawable.bodylogo6464);

		String description = "I like " + appName + ", a Acme application.\n\n";
		String website = "https://market.android.com/details?id="
				+ mActivity.getPackageName();

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { emailAddress });
		emailIntent.setType("image/png");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n"
				+ description+"I think you should use this application.\n\n"+"It will be helpful for you."+ "\n\n" + website);
		startActivity(Intent.createChooser(emailIntent, "Email to Friend"));

	}

	/**
	 * Ids for the two email confirmation dialogs, in the same id space as the constants near
	 * onCreateDialog.
	 */
	private static final int DIALOG_FOR_EMAIL2 = 10;
	private static final int DIALOG_FOR_EMAIL2FRIEND = 11;
	/**
	 * Search covers only the item on screen: the query keeps SearchTable rows whose _image equals
	 * mView. The About Us, Help And Support and Disclaimer entries get a toast instead of the
	 * dialog.
	 */
	OnClickListener searchclicklistener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			if(help.equalsIgnoreCase("About Us") || help.equalsIgnoreCase("Help And Support") || help.equalsIgnoreCase("Disclaimer")){
				Toast.makeText(mContext,"There is no Search for About Us, Help and Support and Disclaimer.",Toast.LENGTH_LONG).show();
	            
	        }
			else{
			View v1 = ((LayoutInflater) mContext
					.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.search_dlg, null, false);
			mDlg.setContentView(v1);
			mListView = (ListView) v1.findViewById(R.id.dlglist);
			mListView.setOnItemClickListener(searchlistItemClickListener);
			mEditText = (EditText) v1.findViewById(R.id.srchdlgtext);
			mEditText.addTextChangedListener(watcher);
 
			mDb = mySearchDBHelper.getReadableDatabase();
			// Any cursor left from an earlier list is closed before it is replaced.
			if (mCursor != null)
				mCursor.close();

			mCursor = mDb.query("SearchTable", new String[] { "_id",
					"_title", "_image",
					"_pages", "_yloc"}, new String("_image=?"),
					new String[] { mView }, null, null, null, null);
			Log.i("****************************886767", "&&&&&&&&&&&&&&&&&&&77"+mView);
			Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());

			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row,
					mCursor, col, to);
			mListView.setAdapter(mAdapter);

			mDb.close();
			
			mDlg.setTitle("Search Results");
			mDlg.show();
			// The dismiss listener closes mCursor however the dialog goes away.
			mDlg.setOnDismissListener(dismissListener);
			mDlg.setCanceledOnTouchOutside(true);
			
			Log.e("Menu", "Y posi = "+mLL2.getScrollY());
		}}
	};

	/**
	 * Closes and clears mCursor whenever mDlg is dismissed; item handlers clear it to null first,
	 * and the null check then skips the close.
	 */
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		public void onDismiss(DialogInterface d) {
			Log.e("Formulae.java", "onDismissListener called");
			if (mCursor != null)
				mCursor.close();
			mCursor = null;
		}
	};

	/**
	 * Re-queries on every edit. Words flagged by Global.isForbidden clear the list. An empty word
	 * lists all rows for mView; otherwise the title must contain the word, so typing ab runs LIKE
	 * %ab% and matches ab anywhere in a title.
	 */
	TextWatcher watcher = new TextWatcher() {

		public void afterTextChanged(Editable s) {
			Log.d("MySearchableActivity", "afterTextChanged text = " + s);
			System.gc();
			String word = s.toString();
			Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());
			if (Global.isForbidden(word)) {
				mListView.setAdapter(null);
			} else {
				Log.d("MySearchableActivity", "keyEvent word=" + word);
				mDb = mySearchDBHelper.getReadableDatabase();
				// The old cursor is closed before the new query replaces it; mCursor is set here
				// because the search dialog ran its first query when it opened.
				mCursor.close();
				if (word.length() < 1)

					mCursor = mDb.query("SearchTable", new String[] {
							"_id", "_title", "_image", "_pages",
							"_yloc" }, new String(
							"_image=?"), new String[] { mView }, null,
							null, null, null);
				else
					mCursor = mDb.query("SearchTable", new String[] {
							"_id", "_title", "_image", "_pages",
							"_yloc" }, "(_title LIKE ?)AND(_image=?)",
							new String[] { "%" + word + "%" , mView }, null, null,
							null, null);
				Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());

				mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row,
						mCursor, col, to);
				mListView.setAdapter(mAdapter);
				mDb.close();
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			Log.d("MySearchableActivity", "beforeTextChanged text = " + s);

		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			Log.d("MySearchableActivity", "onTextChanged text = " + s);

		}
	};

	/**
	 * Jumps to a search hit. The cursor is reset to the first row and moved by position, landing
	 * on the tapped row. Column 3 gives the page and column 4 the vertical offset; mCurrent
	 * becomes the last menu index whose view name equals column 2.
	 */
	AdapterView.OnItemClickListener searchlistItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {

			int pages;
			float yloc;
			String view;
			mCursor.moveToFirst();
			mCursor.move(position);
			pages=Integer.parseInt(mCursor.getString(3));
			yloc=Integer.parseInt(mCursor.getString(4));
			view=mCursor.getString(2);
			Log.i("view", "=" +view);
			Log.i("page", "page="+pages);
			Log.i("yloc", "yloc="+yloc);
			// Drawable for the hit's page, e.g. view v and page 2 give v_2.
			int imRef = mActivity.getResources().getIdentifier(view+"_"+pages, "drawable", mActivity.getPackageName());
			mView=view+"_"+pages;
			Log.i("id", "id=" +imRef);
			for(int i=0;i<mViews.size();i++)
			{
				if(mViews.get(i).toString().equals(view))
					mCurrent=i;
	}
			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
			Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
			mImgView.setImageResource(imRef);
			
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display d = wm.getDefaultDisplay(); 
			int height =d.getHeight(); 
			int width = d.getWidth();
			Log.e("Menu", "display height = "+height);
			Log.e("Menu", "display width = "+width);
			// scale the stored position to the displayed image
			yloc =(float) (yloc * 1.8752157404214125)-2;
			System.gc();
			mSV.scrollTo(0, (int)yloc);
			
			// The cursor is closed and cleared before the dialog is dismissed, so the dismiss
			// listener finds null.
			mCursor.close();
			mCursor = null;

			mDlg.dismiss();
			mCurrPage=pages;
			mPageTV.setText(" " + mCurrPage + " / "
			+ mPages[mCurrent]);
			mView=view;
			
			// Same four ordered visibility checks as after a rotation; the last one hides both
			// buttons for single-page items.
			if(mCurrPage==1){
				mPre.setVisibility(View.INVISIBLE);
				mNxt.setVisibility(View.VISIBLE);
			}
			if(mCurrPage==mPages[mCurrent]){
				mPre.setVisibility(View.VISIBLE);
				mNxt.setVisibility(View.INVISIBLE);
			}
			if(mCurrPage!=1 && mCurrPage!=mPages[mCurrent]){
				mPre.setVisibility(View.VISIBLE);
				mNxt.setVisibility(View.VISIBLE);
			}
			if(mCurrPage==1&&mPages[mCurrent]==1){
				mPre.setVisibility(View.INVISIBLE);
				mNxt.setVisibility(View.INVISIBLE);
			}
			
			// Next and previous are rebound to listeners with the same page arithmetic, now driven
			// by mView set to the hit's view name.
			mNxt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.i("mcur", "mcu"+mCurrPage);
					Log.i("mcur", "mview"+mView);
					mCurrPage++;
					
					if(mCurrPage==2)
						mPre.setVisibility(View.VISIBLE);
					if(mCurrPage<=mPages[mCurrent]){
						int imRef = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName());
						mSV.scrollTo(0, 0);
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(imRef);
						if(mCurrPage==mPages[mCurrent])
							mNxt.setVisibility(View.INVISIBLE);
						mPageTV.setText(" "+mCurrPage+" /"+mPages[mCurrent]);
					} 
				}
			});
			mPre.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mCurrPage--;
					if(mCurrPage==mPages[mCurrent]-1)
						mNxt.setVisibility(View.VISIBLE);
					if(mCurrPage>=1){
						int imRef = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName());
						mSV.scrollTo(0, 0);
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(imRef);
						if(mCurrPage==1)
							mPre.setVisibility(View.INVISIBLE);
						mPageTV.setText(" "+mCurrPage+" /"+mPages[mCurrent]);
					}
				}
			});
			
		}
	};

	/**
	 * Opens the bookmark menu with Add New, Delete and View.
	 */
	OnClickListener bookmarksclicklistener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			System.gc();
			showDialog(DIALOG_BOOKMARKS_MENU);

		}
	};

	/**
	 * Handles a menu choice from the landscape list or the portrait dialog. The header shows the
	 * entry's 00index drawable. The entry opens when Constant.selection is MAIN, for positions 0
	 * and 1, or for the three fixed titles; any other choice shows the preview dialog. A ref entry
	 * loads page 1 and resets paging; a quiz entry resets quiz state and builds the first
	 * question.
	 */
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long rowId) {
			
			System.gc();
			String str = mViews.get(position);
			str = str+"00index";
			int imageId = getResources().getIdentifier(str, "drawable",
					getPackageName());

			// The header image is set before any branch, so it changes even if the entry does not
			// open.
			l_imagedrawable = getResources().getDrawable(imageId);

			mTV.setImageDrawable(l_imagedrawable);
			Log.i("str ********************8  ", "str 8*****************8 " + str);
			if (Constant.selection.equals("MAIN") || position==0 || position==1|| 
					str.equalsIgnoreCase("About Us")||str.equalsIgnoreCase("Help And Support")
					||str.equalsIgnoreCase("Disclaimer")) {
				mView = mViews.get(position);
				// help keeps this string for the search button and the rotation code.
				help = str;
				Log.i("title", "tit"+str);
				Log.i("Menu.java", "listItemClickListener type = " + mTypes.get(position));
				mCurrent = position;
				
				if (mPages[mCurrent] == 1)
					mNxt.setVisibility(View.INVISIBLE);
				else
					mNxt.setVisibility(View.VISIBLE);
				if (mTypes.get(position).equals("ref")) {
					if(str.equalsIgnoreCase("Help and Support"))
					{
						mPre.setVisibility(View.INVISIBLE);
						mNxt.setVisibility(View.INVISIBLE);
						mPageTV.setVisibility(View.INVISIBLE);
					}
					else
					{
						mPageTV.setVisibility(View.VISIBLE);
						showNavButtons(true);
					}
					// Page 1 drawable of the chosen entry.
					int id = mActivity.getResources().getIdentifier(
							mViews.get(position) + "_" + 1, "drawable",
							mActivity.getPackageName());
					mSV.scrollTo(0, 0);

					// getIdentifier gives 0 when no page 1 drawable exists; the handler then
					// returns with the header already changed and the old page still shown.
					if (id==0)
						return;
					else{
					mMode = REFMODE;
					// A quiz layout is still in the container, so it is cleared and a new scroll
					// view is inflated; mSV and mImgView then point at the new one.
					if (linearLayoutMain != null) {
						mLL2.removeAllViews();
						linearLayoutMain = null;
						mLL2.addView(getScrollView(0));
						mImgView = (ImageView) mLL2
								.findViewById(R.id.refimage);
					}
					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mCurrent = position;
					Log.i("Menu.java", "calling setImage mCurrent = "
							+ mCurrent + " pages = " + mPages[mCurrent]);

					mImgView.setImageResource(id);
					imBtnr.setVisibility(View.VISIBLE);
					System.gc();
					mLL2.scrollTo(0, 0);
					showNavButtons(true);
					// Counter and mCurrPage restart at 1 for the newly opened item.
					mPageTV.setText(" " + 1 + " /" + mPages[mCurrent]);
					mCurrPage = 1;
					mPre.setVisibility(View.INVISIBLE);
					if (mPages[mCurrent] > 1)
						mNxt.setVisibility(View.VISIBLE);
				}
				} else if (mTypes.get(position).equals("quiz")) {

					
					// State from any earlier attempt is cleared so score, answers and results
					// start fresh for this quiz.
					currentQuestion=0;
					score=0;
					attemptedCount=0;
					score = 0;
					 results = null;
					 selectedAnswer = null;
					
					System.gc();

					mLL2.removeView(linearLayoutMain);
					Log.i("catch", "quizmode");
					mMode = QUIZMODE;
					quizId = mViews.get(position);
					quizName = mTitles.get(position);
					try {
						// The quiz asset is the view name plus .xml; a failure is only printed and
						// quiz keeps its previous value.
						quiz = formQuestions(quizId + ".xml");
						Log.i("ca", "ex" + quiz);
					} catch (Exception e) {

						e.printStackTrace();
					}

					quiz.setName(quizName);
					quiz.setId(quizId);
					try {
						System.gc();

						if (linearLayoutMain != null) {
							mLL2.removeView(linearLayoutMain);
							linearLayoutMain = null;
						}
						// First question, with choices showing and the question image.
						createQuizUI(false, 0);
					} catch (Exception e) {

						e.printStackTrace();
					}

					showNavButtons(false);
					mBMBtn.setVisibility(View.INVISIBLE);
					mSrchBtn.setVisibility(View.INVISIBLE);
					imBtnr.setVisibility(View.INVISIBLE);
				}

			}

			else {
				showDialog(DIALOG_PREVIEW);
			}
			
			// In portrait the list sits inside mDlg, so the dialog is closed after any choice.
			if (mOrient != Configuration.ORIENTATION_LANDSCAPE)
				mDlg.dismiss();
		}
	};

	/**
	 * Opens a saved bookmark. Bookmark rows are _id, _title, _image, _pages, _yloc, _maintitle,
	 * _totalpages. Column 2 holds the view name with the page appended, as addBookMark writes it,
	 * and the stored offset is reduced by 2 and applied to mSV without scaling.
	 */
	AdapterView.OnItemClickListener gotoClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,

				long id)

		{
			int pages;
			float yloc;
			String view;
			mCursor.moveToFirst();
			mCursor.move(position);
			pages = Integer.parseInt(mCursor.getString(3));
			yloc = Integer.parseInt(mCursor.getString(4));
			view = mCursor.getString(2);
			Log.i("cv", "wse" + view);
			Log.i("yloc", "yloc=" + yloc);
			// Here the stored name is used whole, e.g. v_3, so the saved page is shown directly.
			int imRef = mActivity.getResources().getIdentifier(view,
					"drawable", mActivity.getPackageName());
			mView = view ;
			for (int i = 0; i < mViews.size(); i++) {
				if (mViews.get(i).toString().equals(view))
					mCurrent = i;
			}
			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			Log.d("MySearchableActivity", "page = " + mCursor.getString(3));
			Log.d("MySearchableActivity", "title = " + mCursor.getString(6));

			yloc =  yloc-2;

			mImgView.setImageResource(R.drawable.searchnew);
			System.gc();
			mImgView.setImageResource(imRef);
			String total = mTitles.get(mCurrent);
			Log.i("s", "" + total);
			System.gc();
			mSV.scrollTo(0, (int) yloc);
			// mCurrent is taken from the main title saved with the bookmark, the same mTitles
			// value addBookMark recorded, so mPages[mCurrent] below is that item's page count.
			for (int i = 0; i < mTitles.size(); i++) {
				if (mTitles.get(i).equals(mCursor.getString(5))) {
					mCurrent = i;
					break;
				}
			}

			Log.i("total", "" + total);
			mCursor.close();

			mCursor = null;

			mDlg.dismiss();

			mCurrPage = pages;
			mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
			mView = view;
			// Drops the last two characters to recover the base view name. Example: v_3 becomes v,
			// so next and previous build v_4 and v_2.
			mView=mView.substring(0, mView.length()-2);
			Log.i("real", "" + mView);
			if (mCurrPage == 1) {
				mPre.setVisibility(View.INVISIBLE);
				mNxt.setVisibility(View.VISIBLE);
			}
			if (mCurrPage == mPages[mCurrent]) {
				mPre.setVisibility(View.VISIBLE);
				mNxt.setVisibility(View.INVISIBLE);
			}
			if (mCurrPage != 1 && mCurrPage != mPages[mCurrent]) {
				mPre.setVisibility(View.VISIBLE);
				mNxt.setVisibility(View.VISIBLE);
			}
			if (mCurrPage == 1 && mPages[mCurrent] == 1) {
				mPre.setVisibility(View.INVISIBLE);
				mNxt.setVisibility(View.INVISIBLE);
			}

			// Next and previous are rebound with the same page arithmetic as in initUIElems, now
			// using the recovered base name.
			mNxt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.i("mcur", "mcu" + mCurrPage);
					Log.i("mcur", "mview" + mView);
					mCurrPage++;
					if (mCurrPage == 2)
						mPre.setVisibility(View.VISIBLE);
					if (mCurrPage <= mPages[mCurrent]) {
						int imRef = mActivity.getResources().getIdentifier(
								mView + "_" + mCurrPage, "drawable",
								mActivity.getPackageName());
						mSV.scrollTo(0, 0);
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(imRef);
						if (mCurrPage == mPages[mCurrent])
							mNxt.setVisibility(View.INVISIBLE);
						mPageTV.setText(" " + mCurrPage + " / "
								+ mPages[mCurrent]);
					}
				}
			});
			mPre.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mCurrPage--;
					if (mCurrPage == mPages[mCurrent] - 1)
						mNxt.setVisibility(View.VISIBLE);
					if (mCurrPage >= 1) {
						int imRef = mActivity.getResources().getIdentifier(
								mView + "_" + mCurrPage, "drawable",
								mActivity.getPackageName());
						mSV.scrollTo(0, 0);
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(imRef);
						if (mCurrPage == 1)
							mPre.setVisibility(View.INVISIBLE);
						mPageTV.setText(" " + mCurrPage + " / "
								+ mPages[mCurrent]);
					}
				}
			});

		}
	};
	
	/**
	 * Deletes the tapped bookmark by its _id (column 0) through a writable BMDBHelper database,
	 * then closes the cursor and the dialog.
	 */
	AdapterView.OnItemClickListener delListItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			mCursor.moveToFirst();
			mCursor.move(position);
			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
			Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
			BMDBHelper bmdbHelper = new BMDBHelper(mContext);
			mDb = bmdbHelper.getWritableDatabase();
			mDb.delete("Bookmarks", new String("_id=?"),
					new String[] { mCursor.getString(0) });
			mDb.close();
			bmdbHelper.close();
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
		}
		
	};

	/**
	 * Each navigation panel listener closes the panel, starts the activity behind one intent
	 * action and finishes this one; only the help listener leaves this activity running, so back
	 * returns here.
	 */
	OnClickListener gotohome = new OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(new Intent(
					"com.learnenglishforportugese.tab.action.First"), 1);
			finish();
		}
	};

	OnClickListener gototutorial = new OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(new Intent(
					"com.learnenglishforportugese.tab.action.MENU"), 1);
			finish();
		}
	};

	OnClickListener gotodictionary = new OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(new Intent(
					"com.learnenglishforportugese.tab.action.dictionary"), 1);
			finish();
		}
	};

	OnClickListener gototranslator = new OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(new Intent(
					"com.learnenglishforportugese.translation.action.translator"),
					1);
			finish();
		}
	};

	OnClickListener gotoflashcard = new OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(new Intent(
					"com.learnenglishforportugese.tab.action.flash"), 1);
			finish();
		}
	};

	OnClickListener gotohelpmenu = new OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(new Intent(
					"com.learnenglishforportugese.tab.action.help"), 1);
		}
	};

	/**
	 * Shows a message alert that closes on OK or an outside touch.
	 */
	OnClickListener gotoslideshow = new OnClickListener() {
		public void onClick(View v) {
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

	OnClickListener gotophrasebook = new OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(new Intent(
					"com.learnenglishforportugese.tab.action.language"), 1);
			finish();
		}
	};

	OnClickListener gotoquiz = new OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(new Intent(
					"com.learnenglishforportugese.tab.action.quiz"), 1);
			finish();
		}
	};

	/**
	 * Asks for a title and saves the current reference position. On OK the Bookmarks table is
	 * scanned for an equal title ignoring case; a match or an empty title shows a toast, otherwise
	 * a row is inserted. Example: view v on page 3 scrolled to 420 is stored as _image v_3, _pages
	 * 3, _yloc 420, with the item's main title and page count.
	 */
	private void addBookMark() {

		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(
				R.layout.alert_dialog_text_entry, null);

		// create name entry dialog
		dlg = new AlertDialog.Builder(mContext).setIcon(
				R.drawable.alert_dialog_icon).setTitle("Adding Bookmark")
				.setView(textEntryView).setPositiveButton(
						"OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

								// mEditText is reassigned to the dialog's title field here.
								mEditText = (EditText) textEntryView
										.findViewById(R.id.title_edit);
								String title = mEditText.getText().toString();
								Log.e("Formulae.java", "add bookmark title = "
										+ title);
								
								// check if book mark exists
								boolean val = false;
								BMDBHelper bmdbHelper = new BMDBHelper(
										mContext);
								mDb = bmdbHelper.getReadableDatabase();
								Cursor CR = mDb.query("Bookmarks",
										new String[] { "_id", "_title" },
										null, null, null, null, null);
								CR.moveToFirst();
								for (int i = 0; i < CR.getCount(); ++i) {
									// Comparison ignores case, so Notes and NOTES count as the
									// same bookmark.
									if (CR.getString(1).equalsIgnoreCase(title)) {
										val = true;
										break;
									}
									CR.moveToNext();
								}
								CR.close();
								bmdbHelper.close();
								// check if title length > 0
								if (val) {
									Toast mToast = Toast
											.makeText(mContext,
													"Bookmark with this title already exists.",
													Toast.LENGTH_LONG);
									mToast.show();
								} else if (title.length() > 0) {

									Log
											.e("Formulae.java",
													"add bookmark title = "
															+ title);
									bmdbHelper = new BMDBHelper(
											mContext);

									ContentValues values = new ContentValues();
									SQLiteDatabase db = bmdbHelper.getWritableDatabase();
									Log.i("d",""+mTitles.get(mCurrent));
									Log.i("total", "" + mPages[mCurrent]);
									values.put("_title",
											title);
									// Stored with the page suffix; gotoClickListener strips it
									// again when the bookmark is opened.
									values.put("_image", mView +"_"+mCurrPage);
									values.put("_pages", mCurrPage);
									// Offset of mSV, the scroll view holding the page image.
									values.put("_yloc", mSV
											.getScrollY());
									values.put("_maintitle", mTitles.get(mCurrent));
									values.put("_totalpages", mPages[mCurrent]);
									db.insert("Bookmarks", null,
											values);
									Log.i("c", "r" + title);
									Log.i("c", "r" + mView +"_"+mCurrPage);
									Log.i("c", "r" + mCurrent);
									Log.i("c", "r" +mLL2.getScrollY());
									Log.i("c", "r1" +mSV.getScrollY());
									
									db.close();
									bmdbHelper.close();
									 
								} else {
									Toast mToast = Toast
											.makeText(
													mContext,
													"Bookmark not saved, please give a title.",
													Toast.LENGTH_LONG);
									mToast.show();
								}
							}
						}).create();

		dlg.show();
	}

	/**
	 * Lists every bookmark in mDlg for deletion; with no rows the title says so and no adapter is
	 * set. The cursor is closed later by the delete handler or the dismiss listener.
	 */
	private void delbookmark() {
		System.gc();
		View v = ((LayoutInflater) mContext
				.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.bookmarks_dlg, null, false);
		mDlg.setContentView(v);
		mListView = (ListView) v.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(delListItemClickListener);
		BMDBHelper bmdbHelper = new BMDBHelper(mContext);
		mDb = bmdbHelper.getReadableDatabase();
		if (mCursor != null)
			mCursor.close();
		mCursor = mDb.query("Bookmarks",
				new String[] { "_id", "_title", "_image",
					"_pages", "_yloc", "_maintitle", "_totalpages" }, null,
				null, null, null, null);
		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
		if (mCursor.getCount() > 0) {
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row,
					mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDlg.setTitle("Delete Bookmark");
		} else
			mDlg.setTitle("No Bookmark Found!");
		mDb.close();
		
		bmdbHelper.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
		mDlg.setCanceledOnTouchOutside(true);

	}

	/**
	 * Lists every bookmark in mDlg and opens the tapped one through gotoClickListener; with no
	 * rows only the title changes.
	 */
	private void showbookmarks() {
		System.gc();
		View v = ((LayoutInflater) mContext
				.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.bookmarks_dlg, null, false);
		mDlg.setContentView(v);
		mListView = (ListView) v.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(gotoClickListener);
		BMDBHelper bmdbHelper = new BMDBHelper(mContext);
		mDb = bmdbHelper.getReadableDatabase();
		if (mCursor != null)
			mCursor.close();
		mCursor = mDb.query("Bookmarks",
				new String[] { "_id", "_title", "_image",
					"_pages", "_yloc", "_maintitle", "_totalpages" }, null,
				null, null, null, null);
		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
		if (mCursor.getCount() > 0) {
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row,
					mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDlg.setTitle("Saved Bookmarks");
		} else
			mDlg.setTitle("No Bookmark Found!");
		mDb.close();
		
		bmdbHelper.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
		mDlg.setCanceledOnTouchOutside(true);
	}

	/**
	 * Ids passed to showDialog and handled in onCreateDialog.
	 */
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_SHARE_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU2 = 3;
	private static final int DIALOG_PREVIEW = 4;

	/**
	 * Builds the dialogs requested through showDialog. The bookmark menu and the preview dialog
	 * are returned to the framework; the navigation panel, the share panel and the two email flows
	 * are built and shown here and the method returns null for them, so the framework keeps
	 * nothing and they are built again on each request.
	 */
	protected Dialog onCreateDialog(int id) {

		switch (id) {

		case DIALOG_BOOKMARKS_MENU:
			return new AlertDialog.Builder(mContext).setTitle("Bookmark menu")

			.setItems(new String[] { "Add New", "Delete", "View" },
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Log.e("Menu.java", "which = " + which);
							// which 0 adds, 1 deletes, and any other index shows the saved
							// bookmarks.
							if (which == 0)
								addBookMark();
							else if (which == 1)
								delbookmark();
							else
								showbookmarks();
						}
					}).create();

		case DIALOG_SHARE_MENU1:

			LayoutInflater factory1 = (LayoutInflater) mContext
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View textEntryView1;
			// Constant.constantvalue picks the panel layout: ls or ld the language bar, vs or vd
			// the visual dictionary bar, anything else the reference bar. Each layout must contain
			// the button ids bound below for its branch, since the findViewById results are used
			// without checks.
			if (Constant.constantvalue.equalsIgnoreCase("ls")||
					Constant.constantvalue.equalsIgnoreCase("ld")){
							textEntryView1 = factory1.inflate(R.layout.navigationbar_language,
									null);
			}
							else if (Constant.constantvalue.equalsIgnoreCase("vs")||
									Constant.constantvalue.equalsIgnoreCase("vd")){
											textEntryView1 = factory1.inflate(R.layout.navigationbar_visualdictionary,
													null);
				}else{
					textEntryView1 = factory1.inflate(R.layout.navigationbar_ref,
									null);
				}
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setView(textEntryView1);

			ImageButton nav2;

			nav2 = (ImageButton) textEntryView1
					.findViewById(R.id.tutorialnavigation);
			nav2.setOnClickListener(gototutorial);
			// Only the vs and vd branch binds the dictionary button.
			if (Constant.constantvalue.equalsIgnoreCase("vs") ||
					Constant.constantvalue.equalsIgnoreCase("vd")){
			nav2 = (ImageButton) textEntryView1
					.findViewById(R.id.visualdictionarynavigation);
			nav2.setOnClickListener(gotodictionary);
			ImageButton nav3;
			nav3 = (ImageButton) textEntryView1
					.findViewById(R.id.translatornavigation);
			nav3.setOnClickListener(gototranslator);
			}

			nav2 = (ImageButton) textEntryView1
					.findViewById(R.id.flashcardnavigation);
			nav2.setOnClickListener(gotoflashcard);
			if (Constant.constantvalue.equalsIgnoreCase("ls")||
					Constant.constantvalue.equalsIgnoreCase("ld")||
					Constant.constantvalue.equalsIgnoreCase("vs")||
					Constant.constantvalue.equalsIgnoreCase("vd")){
			nav2 = (ImageButton) textEntryView1
					.findViewById(R.id.phrasebooknavigation);
			nav2.setOnClickListener(gotophrasebook);
			nav2 = (ImageButton) textEntryView1
					.findViewById(R.id.translatornavigation);
			nav2.setOnClickListener(gototranslator);
			}
						nav2 = (ImageButton) textEntryView1
							.findViewById(R.id.quiznavigation);
			nav2.setOnClickListener(gotoquiz);
			nav2 = (ImageButton) textEntryView1.findViewById(R.id.helpnavigation);
			nav2.setOnClickListener(gotohelpmenu);
			
			
			dialog = builder1.create();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The panel window is sized 50 by 100 and pinned to the bottom-left corner, 40 up from
			// the bottom edge.
			dialog.getWindow().setLayout(50, 100);

			WindowManager.LayoutParams WMLP = dialog.getWindow()
					.getAttributes();

			WMLP.x = 0;
			WMLP.y = 40;
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;
			dialog.getWindow().setAttributes(WMLP);
			dialog.show();

			break;
		case DIALOG_PREVIEW:

			// OK opens a store listing with ACTION_VIEW; Cancel only closes.
			return new AlertDialog.Builder(mContext)
					.setMessage(
							"This is a Preview Version of Application. For full access to the content, please purchase this application."
							)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									String url = "https://market.android.com/details?id=com.vellanex.tab.market00link";
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									
									startActivity(i);

								}
							}).setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).create();

		case DIALOG_SHARE_MENU2:
			LayoutInflater factoryshare = (LayoutInflater) mContext
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View textEntryViewshare = factoryshare.inflate(R.layout.sharebar,
					null);
			AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
			buildershare.setView(textEntryViewshare);

			ImageButton share;

			share = (ImageButton) textEntryViewshare.findViewById(R.id.likeit);
			share.setOnClickListener(likeitclicklistener);

			share = (ImageButton) textEntryViewshare.findViewById(R.id.youtube);
			share.setOnClickListener(youtubelistner);

			share = (ImageButton) textEntryViewshare.findViewById(R.id.email);
			share.setOnClickListener(emaillistener);

			share = (ImageButton) textEntryViewshare.findViewById(R.id.rating);
			share.setOnClickListener(ratinglistner);

			share = (ImageButton) textEntryViewshare
					.findViewById(R.id.emailtofriend);
			share.setOnClickListener(emailtofriendlistner);
		
			dialogshare = buildershare.create();
			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogshare.getWindow().setLayout(50, 50);

			WindowManager.LayoutParams WMLP1 = dialogshare.getWindow()
					.getAttributes();

			// The share panel is placed 60 to the right of where the navigation panel sits, at the
			// same height.
			WMLP1.x = 60;
			WMLP1.y = 40;
			WMLP1.gravity = Gravity.BOTTOM | Gravity.LEFT;
			dialogshare.getWindow().setAttributes(WMLP1);
			dialogshare.show();

			break;

		case DIALOG_FOR_EMAIL2:
			// Global.cbox stores the don't-show-again choice; once it is set, the mail is composed
			// at once without this confirmation.
			if(!(Global.cbox)){
				
			
			
			final AlertDialog.Builder adb = new AlertDialog.Builder(this);
			LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			View view = vi.inflate(R.layout.checkbox, null);
			final CheckBox dontShowAgain = (CheckBox)view.findViewById(R.id.skip);//checkBox inflated from xml file
			
			adb.setView(view);
			adb.setTitle("Attention");
			adb.setMessage("If your email account is configured, click YES, else setup your account.");
			adb.setPositiveButton("YES", new AlertDialog.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// The checkbox only takes effect when YES is pressed; NO leaves Global.cbox
					// unchanged.
					if(dontShowAgain.isChecked()){
						Global.cbox = true;
					}
					dialogshare.dismiss();
					Log.i("click", "me");
					Me_emaillistener();
				}
			});
			
			adb.setNegativeButton("NO", new AlertDialog.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					dialogshare.dismiss();
				}
			
			});
			
			adb.show();
			}else{
				Me_emaillistener();
			}

			break;

		case DIALOG_FOR_EMAIL2FRIEND:
			// Same confirmation flow as above, ending in the email-to-friend mail.
			if(!(Global.cbox)){
				
			
			
			final AlertDialog.Builder adb = new AlertDialog.Builder(this);
			LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			View view = vi.inflate(R.layout.checkbox, null);
			final CheckBox dontShowAgain = (CheckBox)view.findViewById(R.id.skip);//checkBox inflated from xml file
			
			adb.setView(view);
			adb.setTitle("Attention");
			adb.setMessage("If your email account is configured, click YES, else setup your account.");
			adb.setPositiveButton("YES", new AlertDialog.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					if(dontShowAgain.isChecked()){
						Global.cbox = true;
					}
					dialogshare.dismiss();
					Log.i("click", "me");
					Me_emailtofriendlistner();
				}
			});
			
			adb.setNegativeButton("NO", new AlertDialog.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					dialogshare.dismiss();
				}
			
			});
			
			adb.show();
			}else{
				Me_emailtofriendlistner();
			}

			break;

		default:
			break;
		}

		return null;
	}
	
	/**
	 * Replaces everything in mLL2 with a new quiz screen. isEnabled false shows the answer
	 * choices, true shows the result line and buttons after an answer; flag 0 shows the question
	 * image and 1 the answer image. linearLayoutMain becomes the new root, which other code checks
	 * to know a quiz layout is present.
	 */
	private void createQuizUI(boolean isEnabled, int flag) throws Exception {

		System.gc();
		linearLayoutMain = new LinearLayout(context);
		linearLayoutMain.setOrientation(LinearLayout.VERTICAL);
		linearLayoutMain.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams layoutParametersMain = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1.0f);

		linearLayoutMain.setLayoutParams(layoutParametersMain);
		linearLayoutMain.setWeightSum(1.0f);

		listLinearLayout = new LinearLayout(context);
		listLinearLayout.setOrientation(LinearLayout.VERTICAL);
		listLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		listLinearLayout.addView(addQuestionLayout(isEnabled, flag));
		linearLayoutMain.addView(listLinearLayout);

		mLL2.removeAllViews();
		mLL2.addView(linearLayoutMain);

	}

	/**
	 * Builds a white bold caption row whose text size shrinks with length: under 15 characters 22,
	 * 15 to 29 18, 30 to 44 14, longer 10. Example: a 20-character caption gets size 18.
	 */
	private LinearLayout addHeader(String caption) throws Exception {

		LinearLayout tempLin = new LinearLayout(context);
		tempLin.setOrientation(LinearLayout.HORIZONTAL);
		tempLin.setPadding(10, 0, 0, 0);

		TextView appName = new TextView(context);
		appName.setGravity(Gravity.CENTER_HORIZONTAL);
		appName.setTextColor(Color.WHITE);
		appName.setText(caption);

		if (caption.length() < 15) {
			appName.setTextSize(22);
		} else if ((caption.length() >= 15) && (caption.length() < 30)) {
			appName.setTextSize(18);

		} else if ((caption.length() >= 30) && (caption.length() < 45)) {
			appName.setTextSize(14);

		} else {
			appName.setTextSize(10);

		}
		appName.setTypeface(Typeface.create("Arial", Typeface.BOLD));

		tempLin.addView(appName, LinearLayout.LayoutParams.WRAP_CONTENT, 64);

		return tempLin;
	}

	/*
	 * Method builds the layout of the current question.
	 * 
	 * @parameter : int fileName - 0 - question image, 1 - answer image
	 */
	public View addQuestionLayout(boolean isEnabled, int fileName) {
		// Builds one question screen: the header with progress, score and quit button, then the
		// question or answer image from assets in a scroll view, then either four choice buttons
		// or the result and navigation buttons. If any step throws, only a header row is returned.
		LinearLayout layout;
		try {
			System.gc();
			layout = new LinearLayout(context);
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			layout.setOrientation(LinearLayout.VERTICAL);

			layout.setWeightSum(1.0f);
			// A currentQuestion of 10 is reset to 0 together with attemptedCount before anything
			// is drawn.
			if (10 == currentQuestion) {
				currentQuestion = 0;
				attemptedCount = 0;
			}

			layout.removeAllViews();
			layout.addView(questionDetailsHeader("Question: "
					+ (currentQuestion + 1) + " of "
					+ quiz.getQuestions().length));

			LinearLayout upLin = new LinearLayout(context);
			upLin.setOrientation(LinearLayout.VERTICAL);
			upLin.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));

			ScrollView mainScrollView = new ScrollView(context);

			mainScrollView.setScrollbarFadingEnabled(true);
			mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));

			mainScrollView.setScrollbarFadingEnabled(true);

			LinearLayout listLayout;
			// fileName 0 shows the question image, any other value the answer image.
			if (fileName == 0) {
				listLayout = addImage(quiz.getQuestions()[currentQuestion]
						.getQuestionImage());
			} else {

				listLayout = addImage(quiz.getQuestions()[currentQuestion]
						.getAnswerImage());
			}
			listLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			mainScrollView.addView(listLayout);
			upLin.addView(mainScrollView);

			layout.addView(upLin);

			if (!isEnabled) {
				LinearLayout choiceLayout = new LinearLayout(context);
				choiceLayout.setGravity(Gravity.CENTER);
				ChoiceButtonListener choiceListener = new ChoiceButtonListener();
				String[] letters = { "A", "B", "C", "D" };
				for (int i = 0; i < letters.length; i++) {
					TextView letter = new TextView(context);
					letter.setText(letters[i]);
					letter.setTextColor(Color.BLACK);
					letter.setTextSize(20);
					choiceLayout.addView(letter);
					ImageButton btChoice = new ImageButton(context);
					// The id 0 to 3 tells ChoiceButtonListener which letter was pressed, so one
					// listener serves all four buttons.
					btChoice.setId(i);
					btChoice.setImageResource(android.R.drawable.btn_radio);
					btChoice.setOnClickListener(choiceListener);
					choiceLayout.addView(btChoice);
				}
				layout.addView(choiceLayout);
			}

			if (isEnabled) {
				layout.addView(addNextButtons(fileName));
			}
		} catch (Exception e) {
			layout = questionDetailsHeader("Question:"
					+ (currentQuestion + 1) + " of "
					+ quiz.getQuestions().length);

		}

		return layout;
	}

	/*
	 * Method to add image
	 * 
	 * @paramter : String fileName :- asset file to be displayed.
	 */
	private LinearLayout addImage(String fileName) {
		// Opens the named asset and decodes it into an ImageView that keeps the picture's
		// proportions. A null or empty name, a missing asset or a decode error all yield an empty
		// layout, because exceptions are swallowed.
		LinearLayout listLayout = new LinearLayout(context);
		listLayout.setOrientation(LinearLayout.VERTICAL);
		try {

			boolean doesFileExists = fileName != null;
			doesFileExists = doesFileExists & !fileName.equalsIgnoreCase("");
			if (doesFileExists) {

				AssetManager mngr = getAssets();
				InputStream is = mngr.open(fileName);
				ImageView imageView = new ImageView(context);

				Bitmap bMap = BitmapFactory.decodeStream(is);
				imageView.setImageBitmap(bMap);
				imageView.setAdjustViewBounds(true);
				listLayout.addView(imageView);
			}
		} catch (Exception ex) {
		}

		return listLayout;
	}

	/**
	 * Puts the result card into mLL2. With isResultRequired true the saved answers are read back;
	 * otherwise today's date and a grade are computed and the attempt is saved under the key
	 * name###id before the card is drawn.
	 */
	private void showFinalUI(boolean isResultRequired) throws Exception {

		mLL.setBackgroundColor(Color.rgb(240, 240, 240)); 

		if (isResultRequired) {
			readFromDb();
		} else {
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

			Date date1 = new Date(System.currentTimeMillis());
			date = dateFormat.format(date1);
			try {
				// Grade from the share of correct answers: 90 or more A, 80 to under 90 B, 70 to
				// under 80 C, 60 to under 70 D, below 60 F. Example: 7 of 10 is 70.0, which passes
				// the under-90 and under-80 tests to reach C and stops there.
				double percent = ((double) score / quiz.getQuestions().length) * 100;

				grade = "A";
				if (percent < 90)
					grade = "B";
				if (percent < 80)
					grade = "C";
				if (percent < 70)
					grade = "D";
				if (percent < 60)
					grade = "F";

				DatabaseHelper dbHelp = new DatabaseHelper(context);
				// results and selectedAnswer are saved as they stand; either is still null if no
				// choice was made in this attempt.
				dbHelp.insert(quiz.getName() + "###" + quiz.getId(), results,
						selectedAnswer, grade);

				dbHelp.closeDb();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mLL2.removeAllViews();
		mLL2.addView(getResults());
	}

	/**
	 * Builds the rounded green result card with total, attempted, date, score and grade rows
	 * separated by lines, plus a Try Again button.
	 */
	private LinearLayout getResults() {
		linearLayoutMain = new LinearLayout(context);
		linearLayoutMain.setPadding(20, 20, 20, 20);
		linearLayoutMain.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);
		linearLayoutMain.addView(lnMain);
		
		 // Rounded rectangle with corner radius 12 and an inset of 4 on each side, filled with the
		 // ARGB colour set below.
		 float[] outerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };

	        RectF   inset = new RectF(4, 4, 4, 4);

	        float[] innerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };

	        ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(outerR,inset, innerR));

	        mDrawable.getPaint().setColor(0xff74ac23);

	        lnMain.setBackgroundDrawable(mDrawable.getCurrent()); 
	

		lnMain.addView(getScoreLayout("Total Questions", ""
				+ quiz.getQuestions().length, Color.BLACK));
		lnMain.addView(line(), LinearLayout.LayoutParams.FILL_PARENT, 16);
		// Attempted questions are the non-null answers, added to attemptedCount, which each new
		// attempt sets to zero first.
		if (selectedAnswer != null)
			for (int q = 0; q < selectedAnswer.length; q++)
				if (selectedAnswer[q] != null)
					attemptedCount++;
		lnMain.addView(getScoreLayout("Attempted Questions", ""
				+ attemptedCount, Color.BLACK));

		lnMain.addView(line(), LinearLayout.LayoutParams.FILL_PARENT, 16);
		lnMain.addView(getScoreLayout("Date", date, Color.BLACK));
		lnMain.addView(line(), LinearLayout.LayoutParams.FILL_PARENT, 16);
		lnMain.addView(getScoreLayout("Score", score + " of "
				+ quiz.getQuestions().length, Color.BLACK));
		lnMain.addView(line(), LinearLayout.LayoutParams.FILL_PARENT, 16);
		int color = Color.BLACK;
		// Grade colours: A bright green, B dark green, C black, D orange, F red; any other grade,
		// such as N/A, stays black.
		if (grade.equalsIgnoreCase("A"))
			color = Color.rgb(0, 255, 0);
		if (grade.equalsIgnoreCase("B"))
			color = Color.rgb(0, 120, 0);
		if (grade.equalsIgnoreCase("C"))
			color = Color.BLACK;
		if (grade.equalsIgnoreCase("D"))
			color = Color.rgb(255, 128, 0);
		if (grade.equalsIgnoreCase("F"))
			color = Color.RED;
		lnMain.addView(getScoreLayout("Grade", grade, color));

		lnMain.addView(line(), LinearLayout.LayoutParams.FILL_PARENT, 16);
		Button bt = new Button(context);
		bt.setBackgroundColor(Color.BLACK);
		bt.setText("Try Again");
		// Try Again resets the attempt, reloads the quiz of the selected entry from its XML asset
		// and shows question 1 with choices.
		bt.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				try {
					score = 0;
					attemptedCount=0;
					currentQuestion = 0;
					results = null;
					selectedAnswer = null;
					
					Log.i("TryAgain Button", "quizID = " + quizId);
					Log.i("TryAgain Button", "mCurrent = " + mCurrent);
					
					mMode = QUIZMODE;

					mLL.removeView(linearLayoutMain);
					quizId =mViews.get(mCurrent);
					
					quizName = mTitles.get(mCurrent);
					try {
						
						quiz = formQuestions(quizId+".xml");
					} catch (Exception e) {

						e.printStackTrace();
					}

					quiz.setName(quizName);
					quiz.setId(quizId);
					try {
						System.gc();

						if (linearLayoutMain != null) {
							mLL.removeView(linearLayoutMain);
							linearLayoutMain = null;
						}
						createQuizUI(false, 0);
					} catch (Exception e) {

						e.printStackTrace();
					}

				} catch (Exception ex) {
					
					ex.printStackTrace();
				}
			}
		});
		lnMain.addView(bt);

		return linearLayoutMain;

	}

	/*
	 * Method to get score layout
	 */
	private LinearLayout getScoreLayout(String caption, String resultCaption,
			int color) {
		// One row: the caption in a 150-wide column, a line image, then the value in the given
		// colour.
		LinearLayout middle = new LinearLayout(context);
		middle.setGravity(Gravity.CENTER_VERTICAL);

		TextView captionView = new TextView(context);
		captionView.setTextColor(Color.BLACK);
		captionView.setPadding(10, 0, 0, 0);
		captionView.setText(caption);
		captionView.setTextSize(18);
		middle.addView(captionView, 150, LinearLayout.LayoutParams.WRAP_CONTENT);

		ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 0, 0);
		middle.addView(lineImg);

		TextView resultCaptionView = new TextView(context);
		resultCaptionView.setTextColor(Color.BLACK);
		resultCaptionView.setPadding(30, 0, 0, 0);
		resultCaptionView.setText(resultCaption);
		resultCaptionView.setTextSize(18);
		resultCaptionView.setTextColor(color);
		middle.addView(resultCaptionView);
		return middle;
	}

	/*
	 * Get each question result
	 */
	private LinearLayout getEachQuestionResults() {

		// Per-question summary: Correct or Wrong for answered questions according to results[i],
		// N/A otherwise, with a separator between rows but not after the last.
		LinearLayout ln = new LinearLayout(context);
		ln.setPadding(20, 20, 20, 20);
		ln.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);
		ln.addView(lnMain);
		
		 float[] outerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };

	        RectF   inset = new RectF(4, 4, 4, 4);

	        float[] innerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };

	        ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(outerR,inset, innerR));

	        mDrawable.getPaint().setColor(0xff74ac23);

	        lnMain.setBackgroundDrawable(mDrawable.getCurrent());

		for (int i = 0; i < quiz.getQuestions().length; i++) {
			// results is read only where selectedAnswer[i] is set, and ChoiceButtonListener fills
			// both for the same index.
			if (selectedAnswer != null && selectedAnswer[i] != null) {
				if (results[i]) {
					String caption = "Correct";
					int color = Color.rgb(0, 255, 0);
					lnMain.addView(getQuestionResultLayout(i, caption, color, true));
				} else {
					String caption = "Wrong";
					int color = Color.RED;
					lnMain.addView(getQuestionResultLayout(i, caption, color, true));
				}
			} else {
				String caption = "N/A";
				int color = Color.BLACK;
				lnMain.addView(getQuestionResultLayout(i, caption, color, false));
			}

			if (i < quiz.getQuestions().length - 1) {
				lnMain.addView(line(), LinearLayout.LayoutParams.FILL_PARENT, 16);
			}
		}

		return ln;
	}

	/*
	 * Method to get dynamic layout depending upon status of answer
	 */
	private LinearLayout getQuestionResultLayout(final int i, String caption,
			int color, boolean enabled) {
		// Row with the question number, its status and an Explain button; the button is disabled
		// for unanswered questions and, when pressed, passes question i and the chosen letter to
		// Explanation.
		LinearLayout middle = new LinearLayout(context);
		middle.setGravity(Gravity.CENTER_VERTICAL);

		TextView questionNumberView = new TextView(context);
		questionNumberView.setTextColor(Color.BLACK);
		questionNumberView.setPadding(10, 0, 0, 0);
		questionNumberView.setText((i + 1) + ". ");
		questionNumberView.setTextSize(18);
		middle.addView(questionNumberView, 65,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView captionView = new TextView(context);
		captionView.setTextColor(color);

		captionView.setPadding(0, 0, 10, 0);
		captionView.setText(caption);
		captionView.setTextSize(18);
		middle.addView(captionView, 120, LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 10, 0);
		middle.addView(lineImg);

		Button bt = new Button(context);
		bt.setText("Explain");
		bt.setEnabled(enabled);
		bt.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				System.out.println("Question number: " + i);

				new Explanation(mContext, quiz.getQuestions()[i],
						selectedAnswer[i]);

			}
		});

		middle.addView(bt, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		return middle;
	}

	/*
	 * Method to add the result text, the view answer / view question button
	 * and the next question button
	 * 
	 * fileName :- 0 -> question is shown, 1 -> solution is shown
	 */
	private LinearLayout addNextButtons(final int fileName) {
		// Three equal-weight columns after an answer: Correct or Incorrect from comparing the
		// chosen letter with the question's answer choice ignoring case, a toggle between the
		// answer and question images, and a next button. selectedAnswer must already hold an entry
		// for currentQuestion.
		LinearLayout buttonLayout = new LinearLayout(context);
		buttonLayout.setBackgroundColor(Color.WHITE);
		buttonLayout.setPadding(5, 5, 5, 5);

		TextView result = new TextView(context);
		result.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 39, 0.33333334f));
		result.setTypeface(Typeface.create("Arial", Typeface.BOLD));

		if (selectedAnswer[currentQuestion]
				.equalsIgnoreCase(quiz.getQuestions()[currentQuestion]
						.getAnswerChoice())) {
			result.setText("Correct !!");
			result.setTextColor(Color.GREEN);
			result.setTextSize(24);
		} else {
			result.setText("Incorrect !!");
			result.setTextColor(Color.RED);
			result.setTextSize(24);
		}
		buttonLayout.addView(result);

		LinearLayout l1 = new LinearLayout(context);
		l1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 39, 0.33333334f));
		l1.setGravity(Gravity.CENTER);
		Bitmap b = BitmapFactory.decodeResource(getResources(),
				R.drawable.viewcurrentsol);
		// fileName 1 means the answer is on screen, so the toggle shows the view-question image
		// and rebuilds with flag 0; otherwise it rebuilds with flag 1.
		if (fileName == 1) {

			b = BitmapFactory.decodeResource(getResources(),
					R.drawable.viewcurrentque);

		}

		ImageButton bt1 = new ImageButton(context);

		bt1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mLL.removeView(linearLayoutMain);
				linearLayoutMain = null;
				try {
					if (fileName == 1) {
						createQuizUI(true, 0);
					} else {
						createQuizUI(true, 1);
					}
				} catch (Exception ex) {
				}
			}

		});

		bt1.setImageBitmap(b);
		bt1.setBackgroundDrawable(null);
		bt1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		l1.addView(bt1);

		buttonLayout.addView(l1);

		LinearLayout l2 = new LinearLayout(context);
		l2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 39, 0.33333334f));
		l2.setGravity(Gravity.CENTER);

		Bitmap temp = BitmapFactory.decodeResource(getResources(),
				R.drawable.viewnextque);
		// Example: with 5 questions, index 4 is the last, so the button shows the report card
		// image and showNextQuestion then leads to the result card.
		if (currentQuestion == quiz.getQuestions().length - 1) {
			temp = BitmapFactory.decodeResource(getResources(),
					R.drawable.showreportcard);
		}

		ImageButton bt2 = new ImageButton(context);
		bt2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showNextQuestion();
			}
		});

		bt2.setImageBitmap(temp);
		bt2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 39));
		bt2.setBackgroundColor(android.R.color.white);
		l2.addView(bt2);

		buttonLayout.addView(l2);

		return buttonLayout;
	}

	/*
	 * Method to get quiz header....
	 * 
	 * @parameter : caption- question caption
	 */
	private LinearLayout questionDetailsHeader(String caption) {
		// Header row with the caption, the current score and a quit button that ends the attempt
		// at once and shows the result card through showFinalUI(false).
		LinearLayout l1 = new LinearLayout(context);
		l1.setBackgroundColor(Color.WHITE);
		l1.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		l1.setPadding(5, 3, 20, 3);
		l1.setWeightSum(1.0f);
		l1.setGravity(Gravity.CENTER);
		l1.scrollTo(0, 0);

		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		tv.setTextColor(Color.rgb(108, 151, 211));
		tv.setText(caption);
		tv.setTextSize(20);
		tv.setGravity(Gravity.LEFT);

		l1.addView(tv);

		tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		tv.setTextColor(Color.rgb(108, 151, 211));
		tv.setText("Score: " + score);
		tv.setTextSize(20);
		tv.setPadding(250, 0, 0, 0);

		l1.addView(tv);

		LinearLayout l2 = new LinearLayout(context);
		l2.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		l2.setGravity(Gravity.RIGHT);

		l1.addView(l2);

		ImageButton bt = new ImageButton(context);
		Bitmap b = BitmapFactory.decodeResource(getResources(),
				R.drawable.quitnshowreportcard);

		bt.setImageBitmap(b);
		bt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Log.i("tr", "clk byn quit");
				mLL2.removeView(linearLayoutMain);
				linearLayoutMain = null;
				try {
					showFinalUI(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		bt.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		bt.setBackgroundDrawable(null);
		l2.addView(bt);

		return l1;
	}
	/*
	 * Method to show next question
	 * 
	 * while answering question.
	 */
	private void showNextQuestion() {
		// Moves to the next question with choices showing; past the last one it removes the quiz
		// layout and shows the result card. Errors on either path are swallowed.
		currentQuestion++;

		if (currentQuestion < quiz.getQuestions().length) {
			mLL.removeView(linearLayoutMain);
			linearLayoutMain = null;
			try {
				createQuizUI(false, 0);
			} catch (Exception ex) {
			}
		} else {
			// Report card.

			mLL.removeView(linearLayoutMain);
			linearLayoutMain = null;
			System.gc();

			try {
				showFinalUI(false);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Rebuilds a saved attempt from DatabaseHelper.getData, read as groups of five strings per
	 * question: offset 1 the date, 2 the score (1 means correct), 3 the chosen answer, 4 the
	 * grade. Example: 10 strings give questions 0 and 1 from items 0–4 and 5–9. score adds up the
	 * per-question values, and date and grade end as those of the last group.
	 */
	private void readFromDb() {
		DatabaseHelper dbHelp = new DatabaseHelper(context);

		List<String> list = dbHelp.getData(quiz.getName() + "###"
				+ quiz.getId(), true);
		dbHelp.closeDb();

		selectedAnswer = new String[quiz.getQuestions().length];

		results = new boolean[quiz.getQuestions().length];

		for (int i = 0; i < list.size(); i += 5) {
			date = list.get(i + 1);
			int sc = Integer.parseInt(list.get(i + 2));
			score += sc;
			if (sc == 1)
				results[i / 5] = true;
			else
				results[i / 5] = false;
			selectedAnswer[i / 5] = list.get(i + 3);
			grade = list.get(i + 4);

		}
	}

	/*
	 * Adds a horizontal separator line
	 */
	private LinearLayout line() {
		// Gray bar 2 pixels high inside padding, used as a separator between result rows.
		LinearLayout linelay = new LinearLayout(context);
		linelay.setPadding(5, 7, 5, 7);

		LinearLayout line = new LinearLayout(context);
		line.setBackgroundColor(Color.GRAY);
		linelay.addView(line, LinearLayout.LayoutParams.FILL_PARENT, 2);

		return linelay;
	}
	
	/*
	 * Method update the UI after answering each question.
	 */
	private void updateUIAfterAnsweringQuestion() {
		// Called right after a choice; the choice does not advance currentQuestion, so the first
		// branch shows the answer image with the result and next buttons.
		if (currentQuestion < quiz.getQuestions().length) {
			mLL.removeView(linearLayoutMain);
			linearLayoutMain = null;
			try {
				createQuizUI(true, 1);
			} catch (Exception ex) {
			}
		} else {
			// Report card.

			mLL.removeView(linearLayoutMain);
			linearLayoutMain = null;

			try {
				showFinalUI(false);
			} catch (Exception e) {

			}

		}
	}

	/*
	 * Button Listener
	 */
	private class ChoiceButtonListener implements OnClickListener {

		/**
		 * Records the pressed letter for the current question, mapping id 0 to A, 1 to B, 2 to C
		 * and any other id to D. selectedAnswer and results are created lazily with one slot per
		 * question. A correct answer, compared case-sensitively, adds one to score; either way the
		 * answer screen follows.
		 */
		public void onClick(View v) {

			ImageButton btChoice = (ImageButton) v;
			if (selectedAnswer == null)
				selectedAnswer = new String[quiz.getQuestions().length];
			int num_id = btChoice.getId();
			String temp;
			if (num_id == 0) {
				temp = "A";
			} else if (num_id == 1) {
				temp = "B";
			} else if (num_id == 2) {
				temp = "C";
			} else {
				temp = "D";
			}

			selectedAnswer[currentQuestion] = temp;

			// check for the right answer
			if (selectedAnswer[currentQuestion].equals(quiz.getQuestions()[currentQuestion].getAnswerChoice()))  {
				score++;
				if (results != null) {
					results[currentQuestion] = true;
				} else {
					results = new boolean[quiz.getQuestions().length];
					results[currentQuestion] = true;
				}

				updateUIAfterAnsweringQuestion();

				
			} else {
				if (results != null) {
					results[currentQuestion] = false;
				} else {
					results = new boolean[quiz.getQuestions().length];
					results[currentQuestion] = false;
				}

				updateUIAfterAnsweringQuestion();
			}
		}
	}
	
	/*
	 * Parses the quiz from an XML asset
	 */
	private Quiz formQuestions(String name) throws Exception {
		// Opens the named asset and hands the stream to QuizXmlParser, returning the Quiz it
		// builds; a missing asset throws IOException to the caller.
		AssetManager mngr = getAssets();
		InputStream is = mngr.open(name);
		Log.i("Menu.java", "formQuestions name = " + name);
		QuizXmlParser myExampleHandler = new QuizXmlParser(is);
		Quiz quiz = myExampleHandler.getQuiz();
		return quiz;
	}

	/*
	 * Shows or hides the page navigation bar
	 */
	private void showNavButtons(boolean show) {
		// GONE rather than INVISIBLE, so the hidden bar also gives up its space.
		Log.e("Menu.java", "show nav buttons = " + show);
		if (show) {
			mRL.setVisibility(View.VISIBLE);
		} else {
			mRL.setVisibility(View.GONE);
		}
	}

	/**
	 * Swipe limits in pixels and pixels per second used by onFling.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;

	private static final int SWIPE_MAX_OFF_PATH = 250;

	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	private GestureDetector gestureDetector;

	View.OnTouchListener gestureListener;

	/**
	 * Turns horizontal flings into page changes for the reference view, using the same shared page
	 * state as the buttons.
	 */
	public class MyGestureDetector extends SimpleOnGestureListener {

		@Override

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,

		float velocityY) {

			// A fling drifting more than 250 vertically is ignored. A rightward fling over 120 and
			// faster than 200 goes back one page unless on page 1; a leftward one goes forward
			// unless on the last page. Example: e1.x 300, e2.x 100, velocity -900 on page 2 of 4
			// moves to page 3. Exceptions are swallowed and the result is false in every case.
			try {

				// ignore mostly vertical flings
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {

					return false;

				}

				else if (mCurrPage != 1 && e2.getX() - e1.getX() > 120
						&& Math.abs(velocityX) > 200) {
					Log.v("gestureDebug", "right to left swipe detected");
					
					mCurrPage--;
					if(mCurrPage==mPages[mCurrent]-1)
						mNxt.setVisibility(View.VISIBLE);
					if(mCurrPage<1)
					{
						
						return false;	
					}
					int imRef = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName());
					// The scroll view is sent to the top before the new page loads, so each page
					// opens at its top.
					mSV.fullScroll(ScrollView.FOCUS_UP);
					mSV.pageScroll(ScrollView.FOCUS_UP);
					mSV.scrollTo(0, 0);
					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mImgView.setImageResource(imRef);
					if(mCurrPage==1)
						mPre.setVisibility(View.INVISIBLE);
					mPageTV.setText(" "+mCurrPage+" / "+mPages[mCurrent]);
					
				}

				else if (mCurrPage != mPages[mCurrent] && e1.getX() - e2.getX() > 120
						&& Math.abs(velocityX) > 200) {
					
					Log.v("gestureDebug", "left to right swipe detected");
					mCurrPage++;
					if(mCurrPage==2)
						mPre.setVisibility(View.VISIBLE);
					if(mCurrPage<=mPages[mCurrent]){
						int imRef = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName());
						mSV.fullScroll(ScrollView.FOCUS_UP);
						mSV.pageScroll(ScrollView.FOCUS_UP);
						mSV.scrollTo(0, 0);
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(imRef);
						if(mCurrPage==mPages[mCurrent])
							mNxt.setVisibility(View.INVISIBLE);
						mPageTV.setText(" "+mCurrPage+" /"+mPages[mCurrent]);
					} 

				}

			} catch (Exception e) {

			}

			return false;

		}

		@Override

		public boolean onScroll(MotionEvent e1, MotionEvent e2,

		float distanceX, float distanceY) {

			return super.onScroll(e1, e2, distanceX, distanceY);

		}

	}

	/**
	 * After the default back handling, starts the activity behind the First action and finishes
	 * this one.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"),1);

		finish();
	}
	
	/**
	 * Touches not consumed by child views arrive here; a gesture the detector handles counts as
	 * consumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {

		if (gestureDetector.onTouchEvent(me)) {

			Log.v("gestureDebug", "screen touched");

			return true;

		}

		return false;

	}

	/**
	 * Each event is first delivered normally and then also fed to the gesture detector, so flings
	 * are seen even over the scroll view that consumes them. The value returned is the detector's,
	 * not the normal dispatch result.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		super.dispatchTouchEvent(ev);

		return gestureDetector.onTouchEvent(ev);

	}
	
	/**
	 * Receives the Facebook login dialog result. On success it posts a message naming the app,
	 * with a link and a picture, to the user's feed through mFacebook.request and thanks the user;
	 * if the request throws, an error toast is shown instead.
	 */
	private final class LoginDialogListener implements DialogListener {
		public void onComplete(Bundle values) {
			Log.e("Sample-RefApp", "Facebook login success");
			// Sharing code

			Bundle parameters = new Bundle();
						parameters.putString("app_id", APP_ID);
			parameters.putString("link", "http://www.sample-edu.example/geometry.aspx");
			Log.e("ProjectReference", "app name = " + mAppName);
			String message = "I like " + mAppName + " from SampleEdu.example";
			parameters.putString("message", message);
			parameters.putString("picture",
					"http://www.sample-edu.example/images/logo1.png");
			try {
				mFacebook.request("me/feed", parameters,
						"POST");
				Toast
						.makeText(mContext,
								"Thank You for supporting " + mAppName
										+ " by SampleEdu", Toast.LENGTH_LONG)
						.show();

			} catch (Exception e2) {
				Toast
						.makeText(mContext, "Error occured while sharing with Facebook. Please try again.",
								Toast.LENGTH_LONG).show();

				e2.printStackTrace();

			}
		}

		public void onFacebookError(FacebookError error) {
			Log.e("Sample-RefApp", "Facebook login error");
		}

		/**
		 * A dialog error shows the same error toast as a failed post.
		 */
		public void onError(DialogError e) {
			Toast
			.makeText(mContext, "Error occured while sharing with Facebook. Please try again.",
					Toast.LENGTH_LONG).show();
			Log.e("Sample-RefApp", "Facebook login dialog error");
		}

		public void onCancel() {
			Log.e("Sample-RefApp", "Facebook login cancelled");
		}
	}
	
}
