/*
 * Runs the phrasebook screen. It reads category rows from MenuItemsLanguage and phrase rows from
 * VoiceItemsLanguage through DBHelper, and shows each phrase as a drawable with an asset sound, or
 * a category as a run of numbered image pages. In portrait the category and phrase lists open in
 * dialogs; in landscape the category list sits inline and is swapped for the phrase list in place.
 * Listeners share state: the cursors, mCurr and mMax, the page counters, type, flage,
 * checkforfirst and Global.g_imagename. That lets prev/next, search and onConfigurationChanged
 * rebuild the same card after a rotation. Side dialogs offer app links from a second database,
 * navigation to other screens, sharing, feedback mail and purchase gating.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.vellanex.learnenglishforportugese.MasterInAppClass;
import com.vellanex.learnenglishforportugese.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View fields are looked up again after every setContentView, so listeners always act on the
 * current layout. Most list data is kept as parallel structures indexed by the clicked list
 * position.
 */
public class language extends Activity {

	/**
	 * Ids passed to showDialog and handled in onCreateDialog; DIALOG_PREVIEW is the only case
	 * there that returns its dialog for the activity to keep.
	 */
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_SHARE_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU2 = 3;
	private static final int DIALOG_PREVIEW = 4;
	private static final int DIALOG_FOR_EMAIL2 = 10;
	private static final int DIALOG_FOR_EMAIL2FRIEND = 11;

	/**
	 * Passed to the Facebook client in onCreate and sent as app_id with feed posts in
	 * LoginDialogListener.
	 */
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	private TextView mCardNo;
	private ListView mLV;
	private ListView moreappsLV;
	private ListView mListView;
	private ImageButton mBtnPrev;
	private ImageButton mBtnNext;
	private ImageButton mBtnSnd;
	private ImageButton mBtnSnd1;
	private ImageButton moreqaps;
	private ImageButton gohome;
	private ImageButton search;
	private ImageButton innovation;
	private Dialog mDlg;
	private Dialog mDlg1,mDlg2;
	private ScrollView mSv;
	private RelativeLayout mRL;
	private AlertDialog dialog;
	private AlertDialog dialogshare;
	private Button mLandHd;
	private EditText mEditText;

	private Context mContext;
	private DBHelper mDBHelper;
	private AppsDBHelper moreappsDB;

	/**
	 * 1-based position of the shown phrase within mCursor, e.g. the third row is mCurr 3; it
	 * drives the card number and the Prev/Next visibility.
	 */
	private int mCurr;
	/**
	 * Row count of mCursor, set by initCursor; mCurr equal to mMax means the last phrase, so Next
	 * is hidden.
	 */
	private int mMax;
	private int mLevel;
	/**
	 * Orientation from Configuration; the code compares it with 2, the value of
	 * Configuration.ORIENTATION_LANDSCAPE.
	 */
	private int mOrient;
	/**
	 * Base asset name of the current sound; playmediaactual appends ".mp3" or "_m.mp3",
	 * playmediaactual1 appends "_f.mp3".
	 */
	private String mSound;
	/**
	 * Drawable name last set as the main image, re-applied after a rotation when no card is
	 * active.
	 */
	private String currentimage;
	private Activity mActivity;

	/**
	 * SimpleCursorAdapter mapping for search rows: the _phrase column goes into R.id.text1.
	 */
	private String[] col = { "_phrase" };
	private int[] to = { R.id.text1 };

	/**
	 * Phrases of one parent title, filled by initCursor; prev/next move along it one row per
	 * click.
	 */
	private Cursor mCursor;
	/**
	 * Search result cursor, replaced on each keystroke and closed by dismissListener.
	 */
	private Cursor mSrchCr;
	/**
	 * Cursor of the list built last, menu or phrase; click handlers walk it by list position, so
	 * its row order must match the adapter order.
	 */
	private Cursor mCr;
	/**
	 * Cursor of the app-link dialog, category rows first and then product rows.
	 */
	private Cursor mCrmoreApps;

	/**
	 * Per menu row: 0 means the row shows numbered image pages, any other value opens a phrase
	 * list.
	 */
	private List<Integer> mType;
	/**
	 * Per menu row, how many pages its image series has; read as mPages[mCurrent].
	 */
	private int[] mPages;
	/**
	 * 1-based page shown within the paged series of menu row mCurrent.
	 */
	private int mCurrPage;
	private int mCurrent;
	/**
	 * Type of the last opened menu row; nextcard and prevcard page images when it is 0 and step
	 * phrases otherwise. Search sets it to 1.
	 */
	private int type;
	/**
	 * Search scope marker: 2 after opening a search over all phrases, 0 for a search within value.
	 * cancellistener also sets 0, and the rotation code restores a card only when it is 1.
	 */
	private int flage;

	/**
	 * Menu rows as maps with "text" (title) and "img" (drawable id), in list order.
	 */
	private List<Map<String, Object>> mListData;
	private List<Map<String, Object>> moreListData;

	private ProgressDialog mProgDlg;
	/**
	 * _image column per menu row, used as the base name of paged images.
	 */
	private List<String> mViews;
	private List<String> moreParent;
	private List<String> moreImage;
	private List<String> moreLink;


	private String mAppName;
	private String currentheader="";
	/**
	 * currentheader and currentparent hold the title of the phrase list on screen, used as the
	 * _parent key when lists and mCursor are rebuilt.
	 */
	private String currentparent=null;
	/**
	 * True while the category level is current, false once a phrase list or card is current;
	 * search scope and rotation restore read it.
	 */
	private Boolean checkforfirst;

	private ImageView header;
	private Facebook mFacebook;

	private String image;
	/**
	 * Parent title that an inner search is restricted to.
	 */
	private String value;
	/**
	 * Menu titles in list order, read by position into Global.g_imagename; phrase names are
	 * appended after them, so the leading titles keep their positions.
	 */
	private ArrayList<String> l_imagename;

	/**
	 * Replaced by a fresh MediaPlayer each time a sound plays.
	 */
	private MediaPlayer player;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Listeners and dialogs use mContext and mActivity in place of this.
		mContext = this;
		mActivity = this;

		mFacebook = new Facebook(APP_ID);

		mLevel = 1;
		checkforfirst = true;


		// Read orientation here so the matching layout is inflated before any findViewById call.
		Resources appR = getBaseContext().getResources();
		Configuration cfg = appR.getConfiguration();
		mOrient = cfg.orientation;

		// Four layouts: orientation picks land or port, and Constant.constantvalue "ls" or "vs"
		// picks the single-sound variant. Any other value uses the double-sound layout, which has
		// the second sound button btn1.
		if(mOrient==Configuration.ORIENTATION_LANDSCAPE)
		{
			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("vs")) {
				setContentView(R.layout.main_land_singlesound);
			} else {
				setContentView(R.layout.main_land_doublesound);
			}
		}else
		{
			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("vs")) {
				setContentView(R.layout.main_port_singlesound);
			} else {
				setContentView(R.layout.main_port_doublesound);
			}
		}

		mSv = (ScrollView) findViewById(R.id.scrollview);
		mRL = (RelativeLayout) findViewById(R.id.navbuttons);

		// Puts any stored Facebook session back into mFacebook before it is used.
		SessionStore.restore(mFacebook, getBaseContext());

		mDBHelper = new DBHelper(getApplicationContext());

		// An IOException is only printed, so the screen still starts with whatever database the
		// helper has.
		try {
			mDBHelper.createDataBase();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		moreappsDB = new AppsDBHelper(getApplicationContext());

		try {
			moreappsDB.createDataBase();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		// Landscape fills the inline category list at once; portrait shows it only when the menu
		// button opens it.
		if (mOrient == 2)
		{
			initLandUI();

			// No card is selected yet, so sound and navigation controls stay hidden and a default
			// drawable is shown.
			showSoundButtons(false);
			showNavButtons(false);

			setImage("help00and00support_1");

			currentimage=("help00and00support_1");

		} else
		{
			initPortraitUI();

			showSoundButtons(false);
			showNavButtons(false);

			setImage("help00and00support_1");

			currentimage=("help00and00support_1");
		}

		initButtonListeners();

		// These three dialogs are created once and reused; list rebuilds only replace their
		// content views. They must exist before any menu, app-link or search click.
		mDlg = new Dialog(mContext);
		mDlg1 = new Dialog(mContext);
		mDlg2 = new Dialog(mContext);

		// Initial player, so stop, release and isPlaying calls have an object before the first
		// sound.
		player = new MediaPlayer();
	}

	/**
	 * On a message, dismisses mProgDlg and rebuilds the same start screen as onCreate. mProgDlg
	 * must already exist, because it is dismissed without a check.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			mProgDlg.dismiss();

			if (mOrient == 2)
			{
				initLandUI();

				showSoundButtons(false);
				showNavButtons(false);

				setImage("help00and00support_1");
			} else
			{
				initPortraitUI();

				showSoundButtons(false);
				showNavButtons(false);

				setImage("help00and00support_1");
			}

			initButtonListeners();

			mDlg = new Dialog(mContext);
			mDlg1 = new Dialog(mContext);
			mDlg2 = new Dialog(mContext);
		}
	};

	/**
	 * Portrait setup: the category list is not inline but opened from menubtn, and mLandHd is null
	 * because only the landscape layout has that header button.
	 */
	private void initPortraitUI() {

		ImageButton imBtn = (ImageButton) findViewById(R.id.menubtn);

		imBtn.setOnClickListener(menuclicklistener);

		mCardNo = (TextView) findViewById(R.id.serialno);

		// Must run before the visibility lines below, since it assigns mBtnPrev, mBtnNext and
		// mBtnSnd from the current layout.
		setButtonListeners();

		mLandHd = null;

		mCardNo.setVisibility(View.INVISIBLE);
		mBtnPrev.setVisibility(View.INVISIBLE);
		mBtnNext.setVisibility(View.INVISIBLE);
		mBtnSnd.setVisibility(View.INVISIBLE);

		// btn1 is only looked up for the double-sound layouts, so it is touched only under the
		// same condition.
		if (!(Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue
				.equalsIgnoreCase("vs"))) {
			mBtnSnd1.setVisibility(View.INVISIBLE);
		}


	}

	/**
	 * Landscape setup: finds the header views that getNextphrasebook and cancellistener change,
	 * then fills the inline category list.
	 */
	private void initLandUI() {

		mCardNo = (TextView) findViewById(R.id.serialno);
		mLandHd = (Button) findViewById(R.id.header2);
		header = (ImageView) findViewById(R.id.header);

		setButtonListeners();

		// Rebuilds mViews, mType, mPages, mListData and l_imagename, which landscape clicks read
		// by position.
		initList();

		mCardNo.setVisibility(View.INVISIBLE);
		mBtnPrev.setVisibility(View.INVISIBLE);
		mBtnNext.setVisibility(View.INVISIBLE);
		mBtnSnd.setVisibility(View.INVISIBLE);

		if (!(Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue
				.equalsIgnoreCase("vs"))) {
			mBtnSnd1.setVisibility(View.INVISIBLE);
		}


	}

	/**
	 * First level of the app-link dialog: one row per category, read from AppItems2 when
	 * Global.innoORmoreedu is set and from AppItems otherwise.
	 */
	private void moreapplist()
	{
		View v = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.moreapp_dlg, null, false);
		mDlg1.setContentView(v);

		moreappsLV = (ListView) v.findViewById(R.id.dlglist);
		moreappsLV.setOnItemClickListener(moreappslistItemClickListener);

		SQLiteDatabase db = moreappsDB.getReadableDatabase();

		if(Global.innoORmoreedu)
		{
			mCrmoreApps = db.query("AppItems2", new String[] {
					"_id", "_title", "_view" }, null, null, null, null, null);
		}

		else {
			mCrmoreApps = db.query("AppItems", new String[] {
					"_id", "_title", "_view" }, null, null, null, null, null);

		}

		// moreImage runs parallel to moreListData, one _view name per row.
		moreImage = new ArrayList<String>(mCrmoreApps.getCount());
		moreListData = new ArrayList<Map<String, Object>>(
				mCrmoreApps.getCount());

		// On an empty table the loop does not run and the dialog shows an empty list.
		mCrmoreApps.moveToFirst();

		Log.i("", "inside moreapplist " + mCrmoreApps.getCount());

		for (int i = 0; i < mCrmoreApps.getCount(); i++) {

			// The _view value is treated as a drawable name; getIdentifier returns 0 when no
			// drawable has that name.
			int id = mContext.getResources().getIdentifier(mCrmoreApps.getString(2), "drawable",
					mContext.getPackageName());

			Map<String, Object> data = new HashMap<String, Object>();
			data.put("text", mCrmoreApps.getString(1));
			data.put("img", id);

			Log.i(""+i, ""+mCrmoreApps.getString(2));

			moreImage.add(mCrmoreApps.getString(2));
			moreListData.add(data);

			mCrmoreApps.moveToNext();


		}

		// SimpleAdapter puts each map's "text" into R.id.text1 and the "img" resource id into
		// R.id.img of row1.
		SimpleAdapter adapter = new SimpleAdapter(mContext,moreListData,
				R.layout.row1, new String[] { "text", "img" }, new int[] { R.id.text1, R.id.img });

		moreappsLV.setAdapter(adapter);

		// The rows were copied into maps, so the list no longer needs the database once the
		// adapter is set.
		db.close();


		mDlg1.show();
		mDlg1.setCanceledOnTouchOutside(true);


	}

	/**
	 * Loads every MenuItemsLanguage row into the inline landscape list. Index i of each parallel
	 * list describes list position i.
	 */
	private void initList() {

		SQLiteDatabase db = mDBHelper.getReadableDatabase();

		mCr = db.query("MenuItemsLanguage", new String[] { "_id","_title", "_image", "_type", "_pages" }, null, null, null, null, null);

		mViews = new ArrayList<String>(mCr.getCount());
		mType = new ArrayList<Integer>(mCr.getCount());
		mPages = new int[mCr.getCount()];//This int array will hold how many pages are in the each img file

		mListData = new ArrayList<Map<String, Object>>(mCr.getCount());


		int l_imageid_voiceicon = mContext.getResources().getIdentifier("tuticon", "drawable",mContext.getPackageName());
		int l_imageid = mContext.getResources().getIdentifier("voiceicon", "drawable",mContext.getPackageName());

		mCr.moveToFirst();

		// Reset so the titles start at index 0 and line up with list positions.
		l_imagename = new ArrayList<String>();

		Log.i("", "inside fillMenu " + mCr.getCount());
		for (int i = 0; i < mCr.getCount(); i++) {
			Map<String, Object> data = new HashMap<String, Object>();

			// Column indexes follow the projection: 1 _title, 2 _image, 3 _type, 4 _pages.
			data.put("text", mCr.getString(1));

			String stg=mCr.getString(1);

			l_imagename.add(stg);

			Log.i("image name   " , "image name ++++++ *******" +stg);

			// The title doubles as a drawable name. A title "abc" shows drawable abc, and later
			// becomes Global.g_imagename and the _parent key of its phrases.
			int l_imgid = getResources().getIdentifier(stg,"drawable", getPackageName());

			Log.i("image name   " , "image name ++++++********" +l_imgid);



			data.put("img", l_imgid);


			mViews.add(mCr.getString(2));

			mType.add(mCr.getInt(3));
			// Page count of this row, used as the upper bound by nextcard and prevcard.
			mPages[i]=(mCr.getInt(4));
			Log.e("Main","mPages = "+mPages[i]+" i = "+i);

			Log.i("BasicMenu", "" + "title=" + (String) data.get("text")
					+ "  image id = " + data.get("img"));

			mListData.add(data);
			mCr.moveToNext();
		}

		Log.i("", "after for loop");

		SimpleAdapter adapter = new SimpleAdapter(this, mListData,R.layout.listrow, new String[] { "text", "img" }, new int[] { R.id.text1, R.id.img });


		// Clicks here go through the purchase gate in listItemClickListener2 and then
		// getNextphrasebook.
		mLV = (ListView) findViewById(R.id.list2);
		mLV.setOnItemClickListener(listItemClickListener2);
		mLV.setAdapter(adapter);
		db.close();

	}

	/**
	 * Back from the product level to the category level. moreapplist re-reads the categories using
	 * the current Global.innoORmoreedu.
	 */
	View.OnClickListener backappslistner = new View.OnClickListener() {

		public void onClick(View v) {


			Log.i("back button", "clicked");

			if(mDlg2.isShowing())
			{
				mDlg2.dismiss();
			}
			moreapplist();

		}
	};

	/**
	 * Back from a portrait phrase list to the category dialog. It rebuilds the menu data as
	 * menuclicklistener does, but keeps l_imagename, whose leading titles from the last build
	 * still match positions.
	 */
	View.OnClickListener portraitbackappslistner = new View.OnClickListener() {

		public void onClick(View v) {

			if(mDlg2.isShowing())
			{
				mDlg2.dismiss();
			}

			System.gc();

			View v1 = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_dlg, null, false);
			mDlg.setContentView(v1);

			SQLiteDatabase db = mDBHelper.getReadableDatabase();

			mCr = db.query("MenuItemsLanguage", new String[] { "_id","_title", "_image", "_type", "_pages" }, null, null, null, null, null);

			mViews = new ArrayList<String>(mCr.getCount());
			mType = new ArrayList<Integer>(mCr.getCount());
			mPages = new int[mCr.getCount()];//This int array will hold how many pages are in the each img file

			mListData = new ArrayList<Map<String, Object>>(mCr.getCount());


			int l_imageid_voicemenu = mContext.getResources().getIdentifier("tuticon", "drawable",mContext.getPackageName());
			int l_imageid = mContext.getResources().getIdentifier("voiceicon", "drawable",mContext.getPackageName());

			// The flag is false while building and true once the dialog shows, so search and
			// rotation treat the category level as current.
			checkforfirst=false;

			mCr.moveToFirst();

			Log.i("", "inside fillMenu " + mCr.getCount());
			for (int i = 0; i < mCr.getCount(); i++) {
				Map<String, Object> data = new HashMap<String, Object>();

				data.put("text", mCr.getString(1));

				String stg=mCr.getString(1);

				Log.i("image name   " , "image name ++++++" +stg);

				int l_imgid = getResources().getIdentifier(stg,"drawable", getPackageName());

				Log.i("image name   " , "image name ++++++" +l_imgid);

				data.put("img", l_imgid);


				mViews.add(mCr.getString(2));

				mType.add(mCr.getInt(3));
				mPages[i]=(mCr.getInt(4));
				Log.e("Main","mPages = "+mPages[i]+" i = "+i);

				Log.i("BasicMenu", "" + "title=" + (String) data.get("text")
						+ "  image id = " + data.get("img"));

				mListData.add(data);
				mCr.moveToNext();

			}

			SimpleAdapter adapter = new SimpleAdapter(mContext, mListData,R.layout.listrow, new String[] { "text", "img" }, new int[] { R.id.text1, R.id.img });

			mLV = (ListView) v1.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(listItemClickListener);
			mLV.setAdapter(adapter);

			mDlg.show();

			checkforfirst=true;

		}
	};

	/**
	 * Opens the portrait category menu in mDlg. It reloads all rows on each click so the parallel
	 * lists match the new adapter.
	 */
	View.OnClickListener menuclicklistener = new View.OnClickListener() {

		public void onClick(View v) {

			System.gc();

			View v1 = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_dlg, null, false);
			mDlg.setContentView(v1);

			SQLiteDatabase db = mDBHelper.getReadableDatabase();

			mCr = db.query("MenuItemsLanguage", new String[] { "_id","_title", "_image", "_type", "_pages" }, null, null, null, null, null);

			mViews = new ArrayList<String>(mCr.getCount());
			mType = new ArrayList<Integer>(mCr.getCount());
			mPages = new int[mCr.getCount()];//This int array will hold how many pages are in the each img file

			mListData = new ArrayList<Map<String, Object>>(mCr.getCount());


			int l_imageid_voicemenu = mContext.getResources().getIdentifier("tuticon", "drawable",mContext.getPackageName());
			int l_imageid = mContext.getResources().getIdentifier("voiceicon", "drawable",mContext.getPackageName());

			checkforfirst=false;

			mCr.moveToFirst();

			// Reset so index i again holds the title of list position i.
			l_imagename = new ArrayList<String>();

			Log.i("", "inside fillMenu " + mCr.getCount());
			for (int i = 0; i < mCr.getCount(); i++) {
				Map<String, Object> data = new HashMap<String, Object>();

				data.put("text", mCr.getString(1));

				String stg=mCr.getString(1);

				l_imagename.add(stg);

				Log.i("image name   " , "image name ++++++" +stg);

				int l_imgid = getResources().getIdentifier(stg,"drawable", getPackageName());

				Log.i("image name   " , "image name ++++++" +l_imgid);



				data.put("img", l_imgid);


				mViews.add(mCr.getString(2));

				mType.add(mCr.getInt(3));
				mPages[i]=(mCr.getInt(4));
				Log.e("Main","mPages = "+mPages[i]+" i = "+i);

				Log.i("BasicMenu", "" + "title=" + (String) data.get("text")
						+ "  image id = " + data.get("img"));

				mListData.add(data);
				mCr.moveToNext();

			}

			SimpleAdapter adapter = new SimpleAdapter(language.this, mListData,R.layout.listrow, new String[] { "text", "img" }, new int[] { R.id.text1, R.id.img });

			mLV = (ListView) v1.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(listItemClickListener);
			mLV.setAdapter(adapter);

			// A touch outside closes the menu without choosing a category.
			mDlg.setCanceledOnTouchOutside(true);

			mDlg.show();

			checkforfirst=true;
		}
	};

	/**
	 * Portrait category click, with the same purchase gate as listItemClickListener2.
	 */
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View v, int position,
				long rowId) {

			// Rows are gated only when Global.InAppCheck is on and MasterInAppClass reports "no".
			// Then positions from R.string.T_LIMIT up start a purchase screen; with a limit of 3,
			// positions 0 to 2 open and 3 onward do not.
			if(Global.InAppCheck)
			{
				if (MasterInAppClass.getStatus(mContext).equalsIgnoreCase("no")) {

					Log.i("in if condition ", "in if condition" + position);

					int openlimit = Integer
							.parseInt(getString(R.string.T_LIMIT));

					Log.i("the argument", "uis " + openlimit);
					if (position >= openlimit) {
						Log.i("in if condition ", "in if condition" + position);


						// Global.marketname selects which purchase activity is started by action
						// string; a name matching none of the three starts nothing.
						if(Global.marketname.equalsIgnoreCase("google"))
						{

							startActivityForResult(new Intent(
									"com.vellanex.learnenglishforportugese.MasterInAppClass"), 1);

						}else if(Global.marketname.equalsIgnoreCase("amazon"))
						{
							Log.i("in amazon inapp","in amazon inapp");

							startActivityForResult(new Intent(
									"com.vellanex.learnenglishforportugese.InAppKindel"), 1);

						}else if(Global.marketname.equalsIgnoreCase("samsung"))
						{
							startActivityForResult(new Intent(
									"com.vellanex.learnenglishforportugese.SamsungMasterInAppClass"), 1);
						
						}
					

					} else {
						getNextphrasebook_port(position);
					}

				} else {
					getNextphrasebook_port(position);
				}
			}else
			{
				getNextphrasebook_port(position);
			}

		}

	};

	/**
	 * Second app-link level: lists ProductItems2 or ProductItems rows whose _parent equals the
	 * clicked category text.
	 */
	AdapterView.OnItemClickListener moreappslistItemClickListener = new AdapterView.OnItemClickListener()
	{

		public void onItemClick(AdapterView<?> parent, View v, int position,
				long rowId)
		{

			if(mDlg1.isShowing())
			{
				mDlg1.dismiss();
			}

			LayoutInflater	li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View v1 = li.inflate(R.layout.moreapp_dlg2, null,false);

			mDlg2.setContentView(v1);

			ImageButton moreappsback = (ImageButton) v1.findViewById(R.id.backappsbtn);
			moreappsback.setOnClickListener(backappslistner);

			moreappsLV = (ListView) v1.findViewById(R.id.dlglist);
			moreappsLV.setOnItemClickListener(moreappsinnerlistItemClickListener);

			SQLiteDatabase db = moreappsDB.getReadableDatabase();

			// The category text is taken from moreListData before that list is replaced below;
			// reading it later would index the product list.
			String s=(String) moreListData.get(position).get("text");

			Log.i("",""+moreListData.get(position).get("text"));


			if(Global.innoORmoreedu)
			{
			mCrmoreApps = db.query("ProductItems2", new String[] {
					"_id", "_parent", "_name","_img","_link" }, new String("_parent=?"), new String[] { (String) moreListData.get(position).get("text") },
					null, null, null);
			}

			else {

			mCrmoreApps = db.query("ProductItems", new String[] {
					"_id", "_parent", "_name","_img","_link" }, new String("_parent=?"), new String[] { (String) moreListData.get(position).get("text") },
					null, null, null);
			}

			// moreParent, moreImage and moreLink run parallel to the product rows; mCrmoreApps
			// stays as the product cursor for the inner listener.
			moreParent = new ArrayList<String>(mCrmoreApps.getCount());
			moreLink = new ArrayList<String>(mCrmoreApps.getCount());
			moreImage = new ArrayList<String>(mCrmoreApps.getCount());
			moreListData = new ArrayList<Map<String, Object>>(mCrmoreApps.getCount());

			mCrmoreApps.moveToFirst();

			Log.i("", "inside moreapp click listner " + mCrmoreApps.getCount());

			for (int i = 0; i < mCrmoreApps.getCount(); i++) {


				int id = mContext.getResources().getIdentifier(mCrmoreApps.getString(3), "drawable",
						mContext.getPackageName());

				Map<String, Object> data = new HashMap<String, Object>();
				data.put("text", mCrmoreApps.getString(2));
				data.put("img", id);
				Log.i(""+i, ""+mCrmoreApps.getString(3));

				moreParent.add(mCrmoreApps.getString(1));
				moreImage.add(mCrmoreApps.getString(3));
				moreLink.add(mCrmoreApps.getString(4));
				moreListData.add(data);
				mCrmoreApps.moveToNext();

			}

			SimpleAdapter adapter = new SimpleAdapter(language.this,moreListData,
					R.layout.row1, new String[] { "text", "img" }, new int[] { R.id.text1, R.id.img });

			moreappsLV.setAdapter(adapter);

			db.close();


			// Shown after mDlg1 was dismissed above, so only the product dialog is visible.
			mDlg2.show();
			mDlg2.setCanceledOnTouchOutside(true);

		}
	};

	/**
	 * Opens the _link column of the clicked product with ACTION_VIEW. It walks mCrmoreApps from
	 * the first row by position steps, so it relies on that cursor still holding the product rows
	 * built above.
	 */
	AdapterView.OnItemClickListener moreappsinnerlistItemClickListener = new AdapterView.OnItemClickListener()
	{

		public void onItemClick(AdapterView<?> parent, View v, int position,
				long rowId)
		{
			mCrmoreApps.moveToFirst();

			for(int i=0;i<position;i++)
			{
				mCrmoreApps.moveToNext();
			}

			Log.e("click name", ""+mCrmoreApps.getString(2));
			Log.e("link name", ""+mCrmoreApps.getString(4));

			String url;

			url=mCrmoreApps.getString(4);

			Log.i("","link"+url);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			mContext.startActivity(i);

		}
	};

	/**
	 * Setting the flag to true makes moreapplist and the product query use the AppItems2 and
	 * ProductItems2 tables.
	 */
	View.OnClickListener innovationListener = new View.OnClickListener() {

		public void onClick(View v) {
			Log.i("moreqapps", "clicked");

			Global.innoORmoreedu=true;

			moreapplist();

		}
	};

	/**
	 * Portrait handling of an opened category: either a phrase list in mDlg2 or the first page of
	 * an image series.
	 */
	void getNextphrasebook_port(int position) {

		// Set before the preview check, so Global.g_imagename changes even when the click only
		// shows DIALOG_PREVIEW.
		Global.g_imagename=l_imagename.get(position);

		Log.i("", "userlicl called");

		System.gc();

		// When Constant.selection is not "MAIN", only position 0 opens; other rows show the
		// preview dialog and stop here.
		if (Constant.selection.equals("MAIN") || position == 0) {

		}
		else
		{
			showDialog(DIALOG_PREVIEW);
			return;
		}

		type=mType.get(position).intValue();
		// A nonzero type lists the category's phrases in mDlg2, taken from VoiceItemsLanguage rows
		// whose _parent is the title.
		if (mType.get(position).intValue() !=0)
		{

			if(mDlg.isShowing())
			{
				mDlg.dismiss();
			}

			LayoutInflater	li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View v1 = li.inflate(R.layout.moreapp_dlg2, null,false);

			mDlg2.setContentView(v1);

			ImageButton moreappsback = (ImageButton) v1.findViewById(R.id.backappsbtn);
			// Its back button rebuilds the category menu through portraitbackappslistner.
			moreappsback.setOnClickListener(portraitbackappslistner);

			moreappsLV = (ListView) v1.findViewById(R.id.dlglist);
			moreappsLV.setOnItemClickListener(VoiceItemClickListener);


			SQLiteDatabase db = mDBHelper.getReadableDatabase();

			// mCr now holds the phrases of this title in list order, which VoiceItemClickListener
			// walks by position.
			mCr = db.query("VoiceItemsLanguage", new String[] {"_id","_parent", "_phrase", "_image", "_sound" },
					new String("_parent=?"), new String[] {Global.g_imagename }, null, null, null);

			int strSize = mCr.getCount();

			ArrayList<String> assetTitles = new ArrayList<String>(strSize);

			checkforfirst = false;

			mCr.moveToFirst();

			Log.i("", "inside fillMenu " + mCr.getCount());

			ArrayList<Map<String, Object>> l_arraylist = new ArrayList<Map<String, Object>>(strSize);

			for (int i = 0; i < mCr.getCount(); i++) {

				Log.i("======", "==========" + mCr.getString(2));

				Map<String, Object> l_listview = new HashMap<String, Object>();


				String stg=mCr.getString(2);

				// Phrase names are appended after the titles. The menu positions read from
				// l_imagename stay below the title count, so the titles are not shifted.
				l_imagename.add(stg);

				Log.i("image name   " , "image name ++++++" +stg);

				int l_imgid = getResources().getIdentifier(stg,"drawable", getPackageName());

				Log.i("image name   " , "image name ++++++" +l_imgid);


				l_listview.put("text", stg);
				l_listview.put("img", l_imgid);

				Log.i("0000000000000000", "0000000000000000" + "  "+ mCr.getString(2));



				l_arraylist.add(l_listview);

				mCr.moveToNext();
			}

			// In portrait mLV is the list of the category dialog, which is dismissed above.
			mLV.setAdapter(null);
			System.gc();

			SimpleAdapter adapter = new SimpleAdapter(this, l_arraylist,
					R.layout.listrow, new String[] { "text", "img" }, new int[] { R.id.text1, R.id.img });

			moreappsLV.setAdapter(adapter);

			// The adapter holds copied maps, but mCr stays in use for the click handler.
			db.close();

			mDlg2.show();
			mDlg2.setCanceledOnTouchOutside(true);

			checkforfirst=true;

		} else
		{

			mDlg.dismiss();

			setImage(mViews.get(position)+"_1");


			header = (ImageView) findViewById(R.id.header);

			String s= String.valueOf(mListData.get(position).get("img"));

			Log.i("1111111", "1111");


			int l_imageid = mContext.getResources().getIdentifier(Global.g_imagename,"drawable", getPackageName());
			Drawable l_drawableimage = mContext.getResources().getDrawable(l_imageid);


			header.setImageDrawable(l_drawableimage);
			currentheader=(String) mListData.get(position).get("text");

			// Controls stay hidden in this portrait path; no card number or sound goes with the
			// page.
			mCardNo.setVisibility(View.INVISIBLE);
			mBtnPrev.setVisibility(View.INVISIBLE);
			mBtnNext.setVisibility(View.INVISIBLE);
			mBtnSnd.setVisibility(View.INVISIBLE);

			if (!(Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue
					.equalsIgnoreCase("vs")))
			{

				mBtnSnd1.setVisibility(View.INVISIBLE);

			}

		}
	}

	/**
	 * Portrait phrase click: shows the phrase card, loads its siblings into mCursor for prev/next,
	 * plays the sound and sets the header.
	 */
	AdapterView.OnItemClickListener VoiceItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long rowId)
		{

			Log.i("", "uservicl called");

			if(mDlg2.isShowing())
			{
				mDlg2.dismiss();
			}

			showNavButtons(true);
			showSoundButtons(true);

			// Steps mCr from the first row to the clicked position, since list positions match the
			// cursor's row order.
			mCr.moveToFirst();

			for (int i = 0; i < position; i++)
			{
				mCr.moveToNext();
			}

			Log.e("VoiceMenu", "clicked item ="
					+ mCr.getString(2));


					checkforfirst = false;

					// The parent title, kept as the scope of a later inner search.
					value=mCr.getString(1);

					setImage(mCr.getString(3));
					currentimage=mCr.getString(3);



					// Re-queries all phrases of the parent into mCursor and sets mMax, which the
					// visibility checks below need.
					initCursor(mCr.getString(1));


					currentparent=mCr.getString(1);

					// List positions are 0-based and card numbers 1-based, so position 2 gives
					// mCurr 3.
					mCurr = position + 1;

					if (mCurr == 0)
					{
						Log.i("Voice", "invoked from basic menu");
						calculateCorrectmCurr(getIntent().getIntExtra("dbid", 0));
					}
					// With mMax 5, mCurr 1 hides Prev, mCurr 5 hides Next and mCurr 3 shows both.
					if (mCurr == 1) {
						mBtnPrev.setVisibility(View.INVISIBLE);
						mBtnNext.setVisibility(View.VISIBLE);
					}
					if (mCurr == mMax) {
						mBtnNext.setVisibility(View.INVISIBLE);
						mBtnPrev.setVisibility(View.VISIBLE);
					}
					if (mCurr != 1 && mCurr != mMax) {
						mBtnNext.setVisibility(View.VISIBLE);
						mBtnPrev.setVisibility(View.VISIBLE);
					}

					setCardNo();

					// Aligns mCursor with mCurr, so the next prev/next click steps from this row.
					moveCursorToCurrent();

					// Sound comes from the clicked mCr row; playmediaactual builds the asset file
					// name from it.
					mSound = mCr.getString(4);

					playmediaactual();


					mCardNo.setVisibility(View.VISIBLE);


		// The header shows the drawable named by Global.g_imagename, the title set when the
		// category was opened.
		ImageView header = (ImageView) findViewById(R.id.header);

		Log.i("333333", "3333333");


			int l_imageid = mContext.getResources().getIdentifier(Global.g_imagename,"drawable", getPackageName());
			Drawable l_drawableimage = mContext.getResources().getDrawable(l_imageid);


			header.setImageDrawable(l_drawableimage);
			currentheader=mCr.getString(1);

			mDlg.dismiss();

		}
	};

	/**
	 * Landscape click in the inline phrase list; same as VoiceItemClickListener, but it first
	 * stops a playing sound and scrolls the page to the top.
	 */
	AdapterView.OnItemClickListener VoiceItemClickListener2 = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long rowId)
		{
			Log.i("", "uservicl2 called");

			// Stop the sound of the previous card before the new card starts its own.
			if(player.isPlaying())
			{
				player.stop();
			}

			mCr.moveToFirst();

			for (int i = 0; i < position; i++) {
				mCr.moveToNext();
			}

			Log.e("VoiceMenu", "clicked item ="
					+ mCr.getString(2));


					checkforfirst = false;

					setImage(mCr.getString(3));
					currentimage=mCr.getString(3);

					initCursor(mCr.getString(1));

					currentparent=mCr.getString(1);

					mCurr = position + 1;

					Log.i("", "mCurr"+mCurr);
					Log.i("", "mCurr"+mMax);

					if (mCurr == 0)
					{
						Log.i("Voice", "invoked from basic menu");
						calculateCorrectmCurr(getIntent().getIntExtra("dbid", 0));
					}
					if (mCurr == 1) {
						mBtnPrev.setVisibility(View.INVISIBLE);
						mBtnNext.setVisibility(View.VISIBLE);
					}
					if (mCurr == mMax) {
						mBtnNext.setVisibility(View.INVISIBLE);
						mBtnPrev.setVisibility(View.VISIBLE);
					}
					if (mCurr != 1 && mCurr != mMax) {
						mBtnNext.setVisibility(View.VISIBLE);
						mBtnPrev.setVisibility(View.VISIBLE);
					}

					setCardNo();

					moveCursorToCurrent();

					mSound = mCr.getString(4);

					playmediaactual();

					// The scroll is posted so it runs after the new image has been laid out in
					// mSv.
					mSv.post(new Runnable() {
						public void run() {
							mSv.scrollTo(0, 0);
						}
					});


					ImageView header = (ImageView) findViewById(R.id.header);

					currentheader=mCr.getString(1);
					Log.i("444444", "444444");


					int l_imageid = mContext.getResources().getIdentifier(Global.g_imagename,"drawable", getPackageName());
					Drawable l_drawableimage = mContext.getResources().getDrawable(l_imageid);


					header.setImageDrawable(l_drawableimage);

				}
	};

	/**
	 * Landscape category click, gated as in listItemClickListener before calling
	 * getNextphrasebook.
	 */
	AdapterView.OnItemClickListener listItemClickListener2 = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long rowId)
		{

			if(Global.InAppCheck)
			{
				if (MasterInAppClass.getStatus(mContext).equalsIgnoreCase("no")) {

					Log.i("in if condition ", "in if condition" + position);

					int openlimit = Integer
							.parseInt(getString(R.string.T_LIMIT));

					Log.i("the argument", "uis " + openlimit);
					if (position >= openlimit) {
						Log.i("in if condition ", "in if condition" + position);


						if(Global.marketname.equalsIgnoreCase("google"))
						{

							startActivityForResult(new Intent(
									"com.vellanex.learnenglishforportugese.MasterInAppClass"), 1);

						}else if(Global.marketname.equalsIgnoreCase("amazon"))
						{
							Log.i("in amazon inapp","in amazon inapp");

							startActivityForResult(new Intent(
									"com.vellanex.learnenglishforportugese.InAppKindel"), 1);

						}else if(Global.marketname.equalsIgnoreCase("samsung"))
						{
							startActivityForResult(new Intent(
									"com.vellanex.learnenglishforportugese.SamsungMasterInAppClass"), 1);
						
						}
					

					} else {
						getNextphrasebook(position);
					}

				} else {
					getNextphrasebook(position);
				}
			}else
			{
				getNextphrasebook(position);
			}

		}

	};

	/**
	 * Landscape handling of an opened category. A phrase category shows its first card and swaps
	 * the inline list to its phrases; a type 0 category starts its paged images.
	 */
	void getNextphrasebook(int position)
	{

		Log.i("", "userlicl2 called");

		System.gc();

		Global.g_imagename=l_imagename.get(position);


		// cancellistener hides the header, so it is made visible again for the opened category.
		header.setVisibility(View.VISIBLE);

		int l_imageid12 =  mContext.getResources().getIdentifier(Global.g_imagename,"drawable", getPackageName());

		Drawable l_drawable = mContext.getResources().getDrawable(l_imageid12);

		header.setImageDrawable(l_drawable);

		// Same gate as the portrait path: outside "MAIN" builds only position 0 opens.
		if (Constant.selection.equals("MAIN") || position == 0) {

		}
		else
		{
			Log.i("in if condition ", "in if condition ");
			showDialog(DIALOG_PREVIEW);
			return;
		}

		Log.i("in else ", "in else ");
		type=mType.get(position).intValue();

		if (mType.get(position).intValue()!=0)
		{

			Log.i("in else 2 ", "in else  2");

			showSoundButtons(true);
			showNavButtons(true);



			// Marks phrase mode for search scope and rotation restore.
			checkforfirst = false;

			SQLiteDatabase db = mDBHelper.getReadableDatabase();

			ImageView view = (ImageView)findViewById(R.id.header);

			// The title becomes both the header key for rotation and the scope of an inner search.
			currentheader=(String) mListData.get(position).get("text");
			value=(String) mListData.get(position).get("text");

			mCr = db.query("VoiceItemsLanguage", new String[] {
					"_id","_parent", "_phrase", "_image", "_sound" }, new String("_parent=?"), new String[] {Global.g_imagename },
					null, null, null);

			int strSize = mCr.getCount();

			ArrayList<String> assetTitles = new ArrayList<String>(strSize);

			// Column values are read right after moveToFirst, so this branch needs at least one
			// phrase row for the title.
			mCr.moveToFirst();



			Log.i("", "inside fillMenu " + mCr.getCount());
			Log.i("", ""+mCr.getString(3));

			setImage(mCr.getString(3));

			currentimage=mCr.getString(3);

			// mCursor and mMax now cover this title's phrases, so nextcard can step from the first
			// card.
			initCursor(mCr.getString(1));


			currentparent=(mCr.getString(1));

			// Opening a category always starts at its first phrase.
			mCurr = 1;

			if (mCurr == 0) {
				Log.i("Voice", "invoked from basic menu");
				calculateCorrectmCurr(getIntent().getIntExtra("dbid", 0));
			}


			setCardNo();

			moveCursorToCurrent();

			
			mSound = mCr.getString(4);
			playmediaactual();
			
			// mCr is still on its first row, because moveCursorToCurrent moves mCursor, so the
			// loop lists every phrase.
			ArrayList<Map<String, Object>> l_arraylist = new ArrayList<Map<String, Object>>(strSize);

			for (int i = 0; i < mCr.getCount(); i++)
			{

				Log.i("======", "==========" + mCr.getString(2));
				Map<String, Object> l_listview = new HashMap<String, Object>();

				String stg=mCr.getString(2);

				l_imagename.add(stg);

				Log.i("image name   " , "image name ++++++" +stg);


				int l_imgid = getResources().getIdentifier(stg,"drawable", getPackageName());

				Log.i("image name   " , "image name ++++++" +l_imgid);


				l_listview.put("text", stg);
				l_listview.put("img", l_imgid);
				Log.i("0000000000000000", "0000000000000000" + "  "
						+ mCr.getString(2));
				l_arraylist.add(l_listview);

				mCr.moveToNext();
			}
			// The inline category list is replaced by the phrase list; VoiceItemClickListener2
			// handles clicks from now on.
			mLV.setAdapter(null);
			System.gc();

			SimpleAdapter adapter = new SimpleAdapter(this, l_arraylist,
					R.layout.listrow, new String[] { "text", "img" }, new int[] { R.id.text1, R.id.img });

			mLV.setAdapter(adapter);
			mLV.setTextFilterEnabled(true);
			mLV.setOnItemClickListener(VoiceItemClickListener2);

			db.close();

			mCardNo.setVisibility(View.VISIBLE);
			mBtnPrev.setVisibility(View.INVISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
			mBtnSnd.setVisibility(View.VISIBLE);

			if (!(Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue
					.equalsIgnoreCase("vs"))) {
				mBtnSnd1.setVisibility(View.VISIBLE);
			}

				// The header button becomes a back control: cancellistener restores the category
				// list.
				mLandHd.setBackgroundResource(R.drawable.titlebg);
				mLandHd.setClickable(true);
				mLandHd.setOnClickListener(cancellistener);
				mLandHd.setPadding(20, 0, 0, 0);

		} else
		{
			showSoundButtons(false);
			showNavButtons(true);

			// Type 0 category: page 1 of mPages[position] pages of drawable image plus a page
			// number.
			mCurrPage = 1;



			mCurrent = position;
			// The stored name always ends in "_1"; nextcard and prevcard strip those two
			// characters to build other page names.
			image = mViews.get(position) + "_1";


			Log.i("+++++++ name ", "image name == " + image);

			setImage(image);

			mSv.post(new Runnable() {
				public void run() {
					mSv.scrollTo(0, 0);	// scrolls to very top-left
				}	// end of run() method definition
			});

			Log.i("", "image name" + mViews.get(position));


			ImageView header = (ImageView) findViewById(R.id.header);

			Log.i("222222", "222222");


			int l_imageid = mContext.getResources().getIdentifier(Global.g_imagename,"drawable", getPackageName());
			Drawable l_drawableimage = mContext.getResources().getDrawable(l_imageid);


			header.setImageDrawable(l_drawableimage);
			currentheader=(String) mListData.get(position).get("text");


			Log.i("", ""+mCurrent);
			Log.i("", ""+mPages[mCurrent]);

			mCardNo.setVisibility(View.VISIBLE);
			// Card text shows the page count, e.g. " 1 /4" for a four-page series.
			mCardNo.setText(" "+mCurrPage + " /" + mPages[mCurrent]);
			mBtnPrev.setVisibility(View.INVISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);


			moreqaps.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Rebuilds the inline landscape phrase list for currentheader, so after search or rotation the
	 * list matches the shown card. It does not change mCurr.
	 */
	private void currentLandscapeList()
	{

		SQLiteDatabase db = mDBHelper.getReadableDatabase();

		mCr = db.query("VoiceItemsLanguage", new String[] {
				"_id","_parent", "_phrase", "_image", "_sound" }, new String("_parent=?"), new String[] { currentheader },
				null, null, null);

		int strSize = mCr.getCount();

		Log.i("count is", ""+strSize);

		ArrayList<String> assetTitles = new ArrayList<String>(strSize);
		
		mCr.moveToFirst();

		ArrayList<Map<String, Object>> l_arraylist = new ArrayList<Map<String, Object>>(strSize);

		for (int i = 0; i < mCr.getCount(); i++) {

			Log.i("))))))))", ""+mCr.getString(2));

			Map<String, Object> l_listview = new HashMap<String, Object>();

			String stg=mCr.getString(2);

			// Appended after the titles, as in the other phrase-list builders.
			l_imagename.add(stg);

			Log.i("image name   " , "image name ++++++" +stg);


			int l_imgid = getResources().getIdentifier(stg,"drawable", getPackageName());

			Log.i("image name   " , "image name ++++++" +l_imgid);


			l_listview.put("text", stg);
			l_listview.put("img", l_imgid);
			Log.i("0000000000000000", "0000000000000000" + "  "
					+ mCr.getString(2));



			l_arraylist.add(l_listview);

			mCr.moveToNext();
		}
		mLV.setAdapter(null);
		System.gc();

		SimpleAdapter adapter = new SimpleAdapter(this, l_arraylist,
				R.layout.listrow, new String[] { "text", "img" }, new int[] { R.id.text1, R.id.img });

		mLV.setAdapter(adapter);
		mLV.setTextFilterEnabled(true);
		// Clicks in the rebuilt list are handled as landscape phrase clicks.
		mLV.setOnItemClickListener(VoiceItemClickListener2);

		db.close();
		mCardNo.setVisibility(View.VISIBLE);
		mBtnPrev.setVisibility(View.INVISIBLE);
		mBtnNext.setVisibility(View.VISIBLE);
		mBtnSnd.setVisibility(View.VISIBLE);

		mLandHd.setBackgroundResource(R.drawable.titlebg);
		mLandHd.setClickable(true);
		mLandHd.setOnClickListener(cancellistener);
		mLandHd.setPadding(20, 0, 0, 0);


	}

	/**
	 * Finds the 1-based index of the row whose _id equals dbid by walking mCursor from the first
	 * row. If the parent's rows have ids 40, 41, 42 and dbid is 42, mCurr becomes 3; with no match
	 * mCurr keeps its old value.
	 */
	private void calculateCorrectmCurr(int dbid) {
		mCursor.moveToFirst();
		for (int i = 0; i < mMax; i++) {
			if (dbid == mCursor.getInt(0)) {
				mCurr = i + 1;
				break;
			}
			mCursor.moveToNext();
			Log.e("CalculateCorrectMcurr"," dbid = "+mCursor.getInt(0));
		}
	}

	/**
	 * Leaves mCursor on row mCurr - 1; with mCurr 3 it moves from the first row twice, to row
	 * index 2. It reads the row afterwards, so mCurr must be between 1 and mMax.
	 */
	private void moveCursorToCurrent() {
		
		mCursor.moveToFirst();
		
		for (int i = 0; i < mCurr - 1; i++) {
			Log.e("Voice", "mCr.getString(1)" + mCursor.getString(2));
			mCursor.moveToNext();
		}
		Log.e("Voice", "moveCursorToCurrent");
		Log.e("Voice", "mCr.getString(1)" + mCursor.getString(1));
		Log.e("Voice", "mCr.getString(2)" + mCursor.getString(2));
		Log.e("Voice", "mCr.getString(3)" + mCursor.getString(3));
		Log.e("Voice", "mCr.getString(4)" + mCursor.getString(4));
	}

	/**
	 * Looks up the controls in the current layout and binds their listeners. Both init*UI methods
	 * call it after each setContentView, because older references would point at replaced views.
	 */
	private void setButtonListeners()
	{
		mBtnSnd = (ImageButton) findViewById(R.id.btn);
		mBtnSnd.setOnClickListener(playmedia);

		if (!(Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue
				.equalsIgnoreCase("vs"))) {
			// btn1 exists only in the double-sound layouts, so it is looked up only when
			// constantvalue is neither "ls" nor "vs".
			mBtnSnd1 = (ImageButton) findViewById(R.id.btn1);
			mBtnSnd1.setOnClickListener(playmedia1);
		}

		Log.i("voice", "playmedia listener added");

		innovation = (ImageButton) findViewById(R.id.innovation);
		innovation.setOnClickListener(innovationListener);

		moreqaps = (ImageButton) findViewById(R.id.otherapps);
		moreqaps.setOnClickListener(takeToQuizmineapps);

		mBtnPrev = (ImageButton) findViewById(R.id.prev);
		mBtnPrev.setOnClickListener(prevcard);

		mBtnNext = (ImageButton) findViewById(R.id.next);
		mBtnNext.setOnClickListener(nextcard);

		ImageButton imBtn = (ImageButton) findViewById(R.id.navigation);
		imBtn.setOnClickListener(navigationclick);

		gohome = (ImageButton) findViewById(R.id.homenew);
		gohome.setOnClickListener(homenewlistner);

		search = (ImageButton) findViewById(R.id.searchbtn);
		search.setOnClickListener(searchclicklistener);

		ImageButton email = (ImageButton) findViewById(R.id.share);
		email.setOnClickListener(sharelistner);


		// On the first run mCurr and mMax are both 0, so the mCurr == mMax branch applies; the
		// init*UI methods then hide both buttons anyway.
		if (mCurr == 1) {
			mBtnPrev.setVisibility(View.INVISIBLE);
			mBtnNext.setVisibility(View.VISIBLE);
		}
		if (mCurr == mMax) {
			mBtnNext.setVisibility(View.INVISIBLE);
			mBtnPrev.setVisibility(View.VISIBLE);
		}
		if (mCurr != 1 && mCurr != mMax) {
			mBtnNext.setVisibility(View.VISIBLE);
			mBtnPrev.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Starts the home screen by its intent action and finishes this activity, so it is not left
	 * behind.
	 */
	View.OnClickListener homenewlistner = new View.OnClickListener() {


		public void onClick(View v) {

			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"), 1);
			finish();

		}
	};
	
	
	/**
	 * Landscape back control: stops the sound, puts the category list back and returns the screen
	 * to its start state.
	 */
	View.OnClickListener cancellistener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			
			player.stop();
			
			Log.i("Voice", "in playmedia");

			// Reloads the category data and puts back listItemClickListener2 in place of the
			// phrase list.
			initList();



			// flage 0 with checkforfirst true makes the rotation code show currentimage without a
			// card.
			flage=0;

			checkforfirst = true;

			showSoundButtons(false);
			showNavButtons(false);

			moreqaps.setVisibility(View.VISIBLE);

			setImage("help00and00support_1");

			currentimage=("help00and00support_1");

			mLandHd.setClickable(false);
			mLandHd.setText((String) getText(R.string.app_name));

			// The text ends empty; only the background set below marks the header.
			mLandHd.setText("");


			mLandHd.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.btn_default));
			// This resource background replaces the default button drawable set on the line
			// before.
			mLandHd.setBackgroundResource(R.drawable.appname00index);

			Log.i("above header", "above header");

			// Later header lookups, such as the one in onConfigurationChanged, load the drawable
			// with this name.
			Global.g_imagename = "blankbutton";

			header.setVisibility(View.INVISIBLE);

			Log.i("blew header", "blew header");

			mLandHd.setPadding(0, 0, 0, 0);

			mBtnPrev.setVisibility(View.INVISIBLE);
			mBtnNext.setVisibility(View.INVISIBLE);
			mCardNo.setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * Replays the current card's sound; playmediaactual also releases the old player and creates a
	 * new one.
	 */
	View.OnClickListener playmedia = new View.OnClickListener() {

		public void onClick(View v)
		{
			Log.i("Voice", "in playmedia");
			player.stop();
			playmediaactual();
		}
	};

	/**
	 * Plays the "_f" sound of the current card through the second button of the double-sound
	 * layouts.
	 */
	View.OnClickListener playmedia1 = new View.OnClickListener() {

		public void onClick(View v)
		{
			Log.i("Voice", "in playmedia");
			player.stop();
			playmediaactual1();
		}
	};

	/**
	 * Advances either the page of a type 0 series or the phrase card, depending on type.
	 */
	View.OnClickListener nextcard = new View.OnClickListener()
	{
		public void onClick(View v) {
			try
			{

				Log.i("value chk", ""+type);

				if (type==0)
				{

					// The page number is raised before the name is built.
					mCurrPage = mCurrPage + 1;

					showSoundButtons(false);
					showNavButtons(true);

					String newimage=image;

					Log.i("", ""+newimage);


					// image always ends in "_1", so "abc_1" becomes "abc" and page 2 gives
					// "abc_2".
					String showimage=newimage.substring(0, newimage.length()-2);

					String ttl = showimage+"_"+mCurrPage;

					Log.i("tt1", "next"+ttl);

					setImage(ttl);

					// Leaving page 1 makes Prev useful again.
					if(mCurrPage==2)
					{
						mBtnPrev.setVisibility(View.VISIBLE);
					}

					if (mCurrPage <= mPages[mCurrent])
					{

						// At the last page, e.g. page 3 of mPages 3, Next is hidden so no higher
						// page is requested.
						if(mCurrPage==mPages[mCurrent])
						{
							mBtnNext.setVisibility(View.INVISIBLE);
						}

						mCardNo.setText(" " + mCurrPage + " / "
								+ mPages[mCurrent]);


						mSv.post(new Runnable() {
							public void run() {
								mSv.scrollTo(0, 0); // scrolls to very top-left
							} // end of run() method definition
						});

					}

				} else
				{


					 System.gc();
					showSoundButtons(true);
					showNavButtons(true);
					Log.e("ckt", "NextCard"+type);

					player.stop();

					// mCurr and mCursor advance together to stay aligned; the image and sound come
					// from the new mCursor row.
					mCurr++;
					mCursor.moveToNext();
					if (mCurr == mMax) {
						mBtnNext.setVisibility(View.INVISIBLE);
					}

					mBtnPrev.setVisibility(View.VISIBLE);

					Log.e("Voice", "NextCard listener");
					Log.e("Voice", "mCurr = " + mCurr);
					Log.e("Voice", "mCr.getString(1)" + mCursor.getString(1));
					Log.e("Voice", "mCr.getString(2)" + mCursor.getString(2));
					Log.e("Voice", "mCr.getString(3)" + mCursor.getString(3));
					Log.e("Voice", "mCr.getString(4)" + mCursor.getString(4));

					setImage(mCursor.getString(3));

					mSound = mCursor.getString(4);
					setCardNo();

					playmediaactual();

					mSv.post(new Runnable() {
						public void run() {
							mSv.scrollTo(0, 0); // scrolls to very top-left
						} // end of run() method definition
					});


					 System.gc();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Mirror of nextcard: goes back one page or one phrase card.
	 */
	View.OnClickListener prevcard = new View.OnClickListener() {

		public void onClick(View v) {

			try {

				if (type==0) {

					showSoundButtons(false);
					showNavButtons(true);

					mCurrPage = mCurrPage - 1;

					String newimage=image;

					Log.i("", ""+newimage);


					String showimage=newimage.substring(0, newimage.length()-2);

					String ttl = showimage+"_"+mCurrPage;

					Log.i("tt1", "next"+ttl);

					setImage(ttl);
					// Stepping back from the last page re-shows Next, e.g. from page 3 of 3 to
					// page 2.
					if(mCurrPage==(mPages[mCurrent]-1))
					{
						mBtnNext.setVisibility(View.VISIBLE);
					}

					if (mCurrPage >= 1) {

						// Page 1 is the first, so Prev is hidden there.
						if(mCurrPage==1)
						{
							mBtnPrev.setVisibility(View.INVISIBLE);
						}

						mCardNo.setText(" " + mCurrPage + " / "
								+ mPages[mCurrent]);
						mSv.post(new Runnable() {
							public void run() {
								mSv.scrollTo(0, 0); // scrolls to very top-left
							}	// end of run() method definition
						});


					}

				} else
				{
					 System.gc();

					showSoundButtons(true);
					showNavButtons(true);

					player.stop();

					Log.i("mcurr", "value"+mCurr);

					// mCurr and mCursor step back together; reaching card 1 hides Prev.
					mCurr--;
					mCursor.moveToPrevious();
					if (mCurr == 1)
					{
						mBtnPrev.setVisibility(View.INVISIBLE);
					}

					mBtnNext.setVisibility(View.VISIBLE);

					Log.e("Voice", "PrevCard listener");
					Log.e("Voice", "mCurr = " + mCurr);
					Log.e("Voice", "mCr.getString(1)" + mCursor.getString(1));
					Log.e("Voice", "mCr.getString(2)" + mCursor.getString(2));
					Log.e("Voice", "mCr.getString(3)" + mCursor.getString(3));
					Log.e("Voice", "mCr.getString(4)" + mCursor.getString(4));

					setImage(mCursor.getString(3));

					mSound = mCursor.getString(4);
					setCardNo();

					playmediaactual();

					mSv.post(new Runnable() {
						public void run() {
							mSv.scrollTo(0, 0); // scrolls to very top-left
						}	// end of run() method definition
					});


					 System.gc();
				}

			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	};

	/**
	 * Asks for DIALOG_BOOKMARKS_MENU through the activity's managed-dialog mechanism.
	 */
	View.OnClickListener bookmarksclicklistener = new View.OnClickListener() {

		public void onClick(View v)
		{
			System.gc();
			showDialog(DIALOG_BOOKMARKS_MENU);
		}
	};

	/**
	 * Closes the share bar, then opens the link from R.string.FACEBOOK_LINK in a viewer.
	 */
	View.OnClickListener likeitclicklistener = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialogshare.isShowing())
			{
				dialogshare.dismiss();
			}

			String url = (String) getResources().getString(R.string.FACEBOOK_LINK);

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	};

	View.OnClickListener ratinglistner = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialogshare.isShowing())
			{
				dialogshare.dismiss();
			}


			// The store URI is built from this app's package name, so it opens the app's own
			// listing.
			String res = mActivity.getPackageName();
			Log.i("tester", "res" + res);
			String url = "market://details?id=" + res;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		}
	};

	/**
	 * Opens the share bar built in the DIALOG_SHARE_MENU2 case.
	 */
	View.OnClickListener sharelistner = new View.OnClickListener() {


		public void onClick(View v) {

			showDialog(DIALOG_SHARE_MENU2);

		}
	};


	/**
	 * Opens the navigation menu built in the DIALOG_SHARE_MENU1 case.
	 */
	View.OnClickListener navigationclick = new View.OnClickListener() {


		public void onClick(View v) {

			showDialog(DIALOG_SHARE_MENU1);

		}
	};

	/**
	 * Closes the share bar, then DIALOG_FOR_EMAIL2 either asks first or composes the feedback mail
	 * directly.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {

		public void onClick(View v)
		{
			if(dialogshare.isShowing())
			{
				dialogshare.dismiss();
			}

			showDialog(DIALOG_FOR_EMAIL2);
		}
	};

	/**
	 * Closes the share bar, then DIALOG_FOR_EMAIL2FRIEND either asks first or composes the mail to
	 * a friend directly.
	 */
	View.OnClickListener emailtofriendlistner = new View.OnClickListener() {

		public void onClick(View v)
		{
			if(dialogshare.isShowing())
			{
				dialogshare.dismiss();
			}

			showDialog(DIALOG_FOR_EMAIL2FRIEND);
		}
	};

	/**
	 * Opens the link in R.string.YOUTUBE_LINK with ACTION_VIEW after closing the share bar.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialogshare.isShowing())
			{
				dialogshare.dismiss();
			}

			String url = (String) getResources().getString(R.string.YOUTUBE_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		}
	};

	/**
	 * Navigation handlers close the menu held in dialog, start the target screen by intent action
	 * and finish this activity.
	 */
	View.OnClickListener gotohome = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialog.isShowing())
			{
				dialog.dismiss();
			}

			startActivityForResult(new Intent("com..tab.action.First"), 1);
			finish();
		}
	};

	View.OnClickListener gototutorial = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialog.isShowing())
			{
				dialog.dismiss();
			}

			startActivityForResult(new Intent("com..tab.action.MENU"), 1);
			finish();
		}
	};

	View.OnClickListener gotodictionary = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialog.isShowing())
			{
				dialog.dismiss();
			}

			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.dictionary"), 1);
			finish();
		}
	};

	View.OnClickListener gototranslator = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialog.isShowing())
			{
				dialog.dismiss();
			}

			startActivityForResult(new Intent("com.learnenglishforportugese.translation.action.translator"), 1);
			finish();
		}
	};

	View.OnClickListener gotoflashcard = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialog.isShowing())
			{
				dialog.dismiss();
			}

			startActivityForResult(new Intent("com..tab.action.flash"), 1);
			finish();
		}
	};

	/**
	 * Unlike the other navigation handlers this one does not finish, so the help screen returns
	 * here.
	 */
	View.OnClickListener gotohelpmenu = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialog.isShowing())
			{
				dialog.dismiss();
			}

			startActivityForResult(new Intent("com..tab.action.help"), 1);
		}
	};

	/**
	 * Shows a message box whose Ok button only dismisses it.
	 */
	View.OnClickListener gotoslideshow = new View.OnClickListener() {

		public void onClick(View v) {

			final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int which) {
					alertDialog.dismiss();
				}
			});

			alertDialog.setMessage("This feature is under process...!");
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();
		}
	};

	View.OnClickListener gotophrasebook = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialog.isShowing())
			{
				dialog.dismiss();
			}

			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.language"), 1);
			finish();
		}
	};

	View.OnClickListener gotoquiz = new View.OnClickListener() {

		public void onClick(View v) {

			if(dialog.isShowing())
			{
				dialog.dismiss();
			}

			startActivityForResult(new Intent("com.learnenglishforportugese.tab.NewQuiz"), 1);
			finish();
		}
	};

	/**
	 * Setting the flag to false makes the app-link dialog use the AppItems and ProductItems
	 * tables.
	 */
	View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {

		public void onClick(View v) {
			Log.i("moreqapps", "clicked");

			Global.innoORmoreedu=false;

			moreapplist();

		}
	};

	/**
	 * Card text such as " 3 / 12" for the third of twelve phrases.
	 */
	private void setCardNo() {
		mCardNo.setText(" " + mCurr + " / " + mMax);
	}

	/**
	 * Opening a search hit shows its phrase as the current card inside its parent's phrase
	 * sequence.
	 */
	AdapterView.OnItemClickListener searchlistItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long rowId)
		{
			showSoundButtons(true);
			showNavButtons(true);
			mSrchCr.moveToFirst();
			// move counts from the first row, so this lands on row position, matching the clicked
			// list row.
			mSrchCr.move(position);

			Log.i("phrase",""+mSrchCr.getString(2));
			Log.i("image",""+mSrchCr.getString(3));
			Log.i("sound",""+mSrchCr.getString(4));

			Log.i("id", ""+"-1");
			Log.i("dbid", ""+mSrchCr.getInt(0));
			Log.i("parent", ""+mSrchCr.getString(1));

			setImage(mSrchCr.getString(3));
			currentimage=mSrchCr.getString(3);

			// mCursor and mMax are loaded for the hit's parent, so prev/next walk that parent's
			// phrases.
			initCursor(mSrchCr.getString(1));

			currentparent=(mSrchCr.getString(1));
			// type 1 makes nextcard and prevcard use the phrase branch.
			type=1;
			currentheader=(mSrchCr.getString(1));


			value=currentparent;




			// checkforfirst becomes true only when flage is 1. A search opened as 2 or 0 leaves
			// phrase mode set, so rotation restores the card.
			if(flage ==1)
			{
				checkforfirst=true;
			}
			else
			{
				checkforfirst=false;
			}

			 // In landscape the inline list is rebuilt for the hit's parent.
			 if(mOrient == 2)
			 {
				 currentLandscapeList();
			 }

			Log.i("", "mCurr" + mCurr);
			Log.i("", "mCurr" + mMax);

			Log.i("Voice", "invoked from basic menu");
			// The position of the hit inside its parent is found by _id, since the search list's
			// order differs from the parent list.
			calculateCorrectmCurr(mSrchCr.getInt(0));


			Log.i("", "mCurr" + mCurr);
			Log.i("", "mCurr" + mMax);

			// With mCurr and mMax known, the first card hides Prev, the last hides Next, and any
			// other card shows both.
			if (mCurr==1)
			{
				mBtnPrev.setVisibility(View.INVISIBLE);
				mBtnNext.setVisibility(View.VISIBLE);
			}
			if (mCurr == mMax)
			{
				mBtnNext.setVisibility(View.INVISIBLE);
				mBtnPrev.setVisibility(View.VISIBLE);
			}
			if (mCurr != 1 && mCurr != mMax)
			{
				mBtnNext.setVisibility(View.VISIBLE);
				mBtnPrev.setVisibility(View.VISIBLE);
			}

			mCardNo.setVisibility(View.VISIBLE);

			setCardNo();

			mSound = mSrchCr.getString(4);

			 playmediaactual();

			ImageView header = (ImageView) findViewById(R.id.header);

			Log.i("555555555", "5555555555");


				int l_imageid = mContext.getResources().getIdentifier(Global.g_imagename,"drawable", getPackageName());
				Drawable l_drawableimage = mContext.getResources().getDrawable(l_imageid);


				header.setImageDrawable(l_drawableimage);

				currentheader=mSrchCr.getString(1);

				if(mOrient==2)
				{
					currentLandscapeList();
				}

				// Cleared before dismissing; dismissListener then finds no cursor to close.
				mSrchCr = null;

			mDlg.dismiss();

		}
	};

	/**
	 * Opens the search dialog. Its scope is every phrase when the category level is current, or
	 * the phrases of value when a phrase list is current.
	 */
	View.OnClickListener searchclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			Log.i("value", ""+value);

			System.gc();

			// Outside "MAIN" builds search only shows a toast.
			if (Constant.selection.equals("MAIN"))
			{

			}
			else
			{
				Toast.makeText(mContext, "Buy full version to use this feature", Toast.LENGTH_LONG).show();
				return;
			}
			View v1 = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_dlg,null, false);
			mDlg.setContentView(v1);

			mListView = (ListView) v1.findViewById(R.id.dlglist);
			mListView.setOnItemClickListener(searchlistItemClickListener);

			mEditText = (EditText) v1.findViewById(R.id.srchdlgtext);
			mEditText.addTextChangedListener(watcher);

			//close mSrchCr if it is not closed
			SQLiteDatabase db = mDBHelper.getReadableDatabase();

			// The cursor of an earlier search is closed before a new one replaces it.
			if (mSrchCr !=null)
			{
				mSrchCr.close();
			}

			if(checkforfirst) {

				// for first list

				mSrchCr = db.query("VoiceItemsLanguage", new String[] {"_id","_parent", "_phrase", "_image", "_sound" }, null, null, null, null, null);

				// flage 2 marks a search over all phrases; afterTextChanged reads it to keep the
				// same scope.
				flage=2;

			}
			else
			{

				// for second list

				mSrchCr = db.query("VoiceItemsLanguage", new String[] {"_id","_parent", "_phrase", "_image", "_sound" },
						new String("_parent=?"), new String[] { value }, null, null, null);
				// flage 0 marks a search within value.
				flage=0;
			}

			Log.d("MySearchableActivity", "cursor size "+ mSrchCr.getCount());

			// SimpleCursorAdapter needs a column named _id, which every search projection
			// includes.
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(mContext, R.layout.row, mSrchCr, col, to);
			mListView.setAdapter(adapter);
			db.close();

			if (flage==2)
			{
				mDlg.setTitle("Global Search Results");
			}
			if (flage==0)
			{
				mDlg.setTitle("Inner Search Results");
			}

			// The dismiss listener is set here and, when the dialog closes, closes and clears the
			// search cursor.
			mDlg.show();
			//The onDismiss listener closes the mSrchCr cursor.
			mDlg.setOnDismissListener(dismissListener);

			mDlg.setCanceledOnTouchOutside(true);

		}
	};
	/**
	 * Closes the search cursor when the dialog goes away, so the next search starts with none.
	 */
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener()
	{
		public void onDismiss(DialogInterface dialog)
		{
			Log.e("Formulae.java", "onDismissListener called");
			if (mSrchCr !=null) mSrchCr.close();
			mSrchCr = null;
		}
	};

	/**
	 * Only afterTextChanged acts; the other two callbacks just log.
	 */
	TextWatcher watcher = new TextWatcher()
	{
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			Log.d("MySearchableActivity", "beforeTextChanged text = " + s);
		}

		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			Log.d("MySearchableActivity", "onTextChanged text = " + s);
		}

		// Runs a new query after every edit of the search text, in the scope set by flage.
		public void afterTextChanged(Editable s) {


			Log.d("MySearchableActivity", "afterTextChanged text = " + s);

			System.gc();

			String word = s.toString();
			Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());


			// Text that Global.isForbidden accepts clears the list and runs no query.
			if (Global.isForbidden(word))
			{
				mListView.setAdapter(null);
			}
			else
			{
				Log.d("MySearchableActivity", "keyEvent word=" + word);

				SQLiteDatabase db = mDBHelper.getReadableDatabase();


					// The previous result cursor is closed before it is replaced; an open search
					// always has one.
					mSrchCr.close();

				if (flage==2)
				{

					// Empty text lists all phrases; other text matches any phrase containing it,
					// e.g. "ca" becomes "%ca%". It is passed as a bound argument, but % or _ in
					// the text still act as LIKE wildcards.
					if (word.length()<1)
					{

						mSrchCr = db.query("VoiceItemsLanguage", new String[] {"_id","_parent", "_phrase", "_image", "_sound" }, null, null, null, null, null);

					}

					else

					{
						mSrchCr = db.query("VoiceItemsLanguage", new String[] {"_id","_parent","_phrase", "_image", "_sound" }, "(_phrase LIKE ?)",
								new String[] { "%"+word+"%" }, null, null, null, null);

					}

				}

				// flage 0 applies the same matching, limited to rows whose _parent is value.
				if (flage==0)
				{

					if (word.length()<1)
					{

						mSrchCr = db.query("VoiceItemsLanguage", new String[] {"_id","_parent", "_phrase", "_image", "_sound" },
								new String("_parent=?"), new String[] { value }, null, null, null);

					}
					else
					{
						mSrchCr = db.query("VoiceItemsLanguage", new String[] {"_id","_parent", "_phrase", "_image", "_sound" },
								"(_phrase LIKE ?)AND(_parent=?)", new String[] { "%"+word+"%",value }, null, null, null);
					}
				}

				Log.d("MySearchableActivity", "cursor size "+ mSrchCr.getCount());

				SimpleCursorAdapter adapter = new SimpleCursorAdapter(mContext, R.layout.row, mSrchCr, col, to);
				mListView.setAdapter(adapter);
				db.close();
			}

		}

	};


	/**
	 * Re-queries the phrases of parent into mCursor and sets mMax to their count; the card number
	 * and Prev/Next logic depend on both.
	 */
	private void initCursor(String parent) {

		DBHelper dbHelper = new DBHelper(mContext.getApplicationContext());
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		mCursor = db.query("VoiceItemsLanguage", new String[] {"_id","_parent", "_phrase", "_image", "_sound" },
				new String("_parent=?"), new String[] { parent }, null, null, null);
		mMax = mCursor.getCount();
		db.close();
		Log.e("initCursor","mMax = "+mMax);
	}

	/**
	 * Shows the drawable whose name is given, on a white background, scrolled to its top-left;
	 * getIdentifier returns 0 for an unknown name.
	 */
	private void setImage(String image) {
		ImageView iv = (ImageView) findViewById(R.id.image);

		int id = mContext.getResources().getIdentifier(image, "drawable", mContext.getPackageName());
		iv.setBackgroundColor(Color.WHITE);
		iv.setImageResource(id);

		iv.scrollTo(0, 0);
	}

	/**
	 * Plays the current card's sound from assets. A missing or unplayable file plays nothing, and
	 * when openFd fails the current player is left as it was.
	 */
	private void playmediaactual() {

		AssetFileDescriptor afd;
		try {
			// Single-sound builds use mSound + ".mp3", others mSound + "_m.mp3", e.g. "abc" gives
			// "abc_m.mp3".
			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("vs")) {

				afd = this.getAssets().openFd(mSound + ".mp3");

			} else {

				afd = this.getAssets().openFd(mSound + "_m" + ".mp3");
			}

			// The old player is released only after the file opened, and a new one is made for
			// each sound.
			player.release();
			player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			// MediaPlayer allows closing the descriptor as soon as setDataSource returns.
			afd.close();
			// prepare is synchronous, so start follows only once the data is ready.
			player.prepare();
			player.start();
		} catch (Exception e) {
			// a missing or unplayable sound is ignored
		}

	}

	/**
	 * Same as playmediaactual but always opens mSound + "_f.mp3".
	 */
	private void playmediaactual1() {

		AssetFileDescriptor afd;
		try {

			afd = this.getAssets().openFd(mSound + "_f" + ".mp3");

			player.release();
			player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			afd.close();
			player.prepare();
			player.start();
		} catch (Exception e) {
			// a missing or unplayable sound is ignored
		}

	}

	void initButtonListeners() {

	}

	/**
	 * Builds the navigation menu, the share bar, the preview notice and the mail prompts. The two
	 * menus and both mail cases return null after showing their dialog themselves, so each
	 * showDialog call runs their code again.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id) {
			case DIALOG_SHARE_MENU1:
				LayoutInflater factory = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View textEntryView = null;

				// The menu layout depends on constantvalue: "ls"/"ld" use navigationbar_language,
				// "vs"/"vd" use navigationbar_visualdictionary, and any other value uses
				// navigationbar_ref.
				if (Constant.constantvalue.equalsIgnoreCase("ls")
						|| Constant.constantvalue.equalsIgnoreCase("ld")) {
					textEntryView = factory.inflate(
							R.layout.navigationbar_language, null);
				}

				else {

					if (Constant.constantvalue.equalsIgnoreCase("vs")
							|| Constant.constantvalue.equalsIgnoreCase("vd")) {
						textEntryView = factory.inflate(
								R.layout.navigationbar_visualdictionary, null);

					} else {
						textEntryView = factory.inflate(
								R.layout.navigationbar_ref, null);
					}
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setView(textEntryView);

				ImageButton nav2 = (ImageButton) textEntryView
						.findViewById(R.id.tutorialnavigation);

				nav2.setOnClickListener(gototutorial);

				// Only the "vs"/"vd" layouts get the dictionary and translator buttons bound here.
				if (Constant.constantvalue.equalsIgnoreCase("vs")
						|| Constant.constantvalue.equalsIgnoreCase("vd")) {
					ImageButton nav3 = (ImageButton) textEntryView
							.findViewById(R.id.visualdictionarynavigation);
					nav3.setOnClickListener(gotodictionary);

					ImageButton nav31 = (ImageButton) textEntryView
							.findViewById(R.id.translatornavigation);
					nav31.setOnClickListener(gototranslator);

				}
				ImageButton nav4 = (ImageButton) textEntryView
						.findViewById(R.id.flashcardnavigation);
				nav4.setOnClickListener(gotoflashcard);

				// The phrasebook and translator buttons are bound for the four listed values but
				// not for the navigationbar_ref layout.
				if (Constant.constantvalue.equalsIgnoreCase("ls")
						|| Constant.constantvalue.equalsIgnoreCase("ld")
						|| Constant.constantvalue.equalsIgnoreCase("vs")
						|| Constant.constantvalue.equalsIgnoreCase("vd")) {

					ImageButton nav7 = (ImageButton) textEntryView
							.findViewById(R.id.phrasebooknavigation);
					nav7.setOnClickListener(gotophrasebook);

					ImageButton nav71 = (ImageButton) textEntryView
							.findViewById(R.id.translatornavigation);
					nav71.setOnClickListener(gototranslator);
				}

				ImageButton nav8 = (ImageButton) textEntryView
						.findViewById(R.id.quiznavigation);
				nav8.setOnClickListener(gotoquiz);
				ImageButton nav9 = (ImageButton) textEntryView.findViewById(R.id.helpnavigation);
				nav9.setOnClickListener(gotohelpmenu);

				// Kept in the dialog field, which every goto handler dismisses before leaving.
				dialog = builder.create();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setLayout(50, 100);

				// Places the menu at the bottom-left of the screen, raised 40 pixels.
				WindowManager.LayoutParams WMLP = dialog.getWindow()
						.getAttributes();
				WMLP.x = 0; // x position
				WMLP.y = 40; // y position

				WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;

				dialog.getWindow().setAttributes(WMLP);

				dialog.show();
				break;


			// Share bar with like, video link, feedback mail, rating and mail-to-friend buttons,
			// placed 60 pixels from the left.
			case DIALOG_SHARE_MENU2:

				LayoutInflater factoryshare = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View textEntryViewshare = factoryshare.inflate(R.layout.sharebar, null);

		AlertDialog.Builder buildershare = new AlertDialog.Builder(this);

		buildershare.setView(textEntryViewshare);

		ImageButton share1 = (ImageButton) textEntryViewshare.findViewById(R.id.likeit);
		share1.setOnClickListener(likeitclicklistener);

		ImageButton share2 = (ImageButton) textEntryViewshare.findViewById(R.id.youtube);
		share2.setOnClickListener(youtubelistner);

		ImageButton share3 = (ImageButton) textEntryViewshare.findViewById(R.id.email);
		share3.setOnClickListener(emaillistener);

		ImageButton share4 = (ImageButton) textEntryViewshare.findViewById(R.id.rating);
		share4.setOnClickListener(ratinglistner);

		ImageButton share5 = (ImageButton) textEntryViewshare.findViewById(R.id.emailtofriend);
		share5.setOnClickListener(emailtofriendlistner);

		// Kept in dialogshare, which the share handlers and mail prompts dismiss.
		dialogshare = buildershare.create();
		dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogshare.getWindow().setLayout(50, 50);

		WindowManager.LayoutParams WMLP1 = dialogshare.getWindow()
				.getAttributes();
		WMLP1.x = 60; // x position
		WMLP1.y = 40; // y position

		WMLP1.gravity = Gravity.BOTTOM | Gravity.LEFT;

		dialogshare.getWindow().setAttributes(WMLP1);

		dialogshare.show();
				break;

			// The only case returned for the activity to keep. OK opens a store page in a viewer;
			// Cancel only closes.
			case DIALOG_PREVIEW:
				return new AlertDialog.Builder(mContext)
						.setMessage(
								"This is a Preview Version of Application. For full access to the content, please purchase this application.")
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										String url = "https://market.android.com/details?id=com.vellanex.tab.market00link";
										Intent i = new Intent(Intent.ACTION_VIEW);
										i.setData(Uri.parse(url));
										startActivity(i);
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {

									}
								}).create();

				// Asks once before composing feedback mail unless Global.cbox is set; ticking the
				// box sets it for both mail kinds.
				case DIALOG_FOR_EMAIL2:

					if (!Global.cbox) {
						AlertDialog.Builder adb = new AlertDialog.Builder(language.this);
						LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View view = vi.inflate(R.layout.checkbox, null);
						final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);
						adb.setView(view);
						adb.setTitle("Attention");
						adb.setMessage("If your email account is configured, click YES,"
								+ " else setup your account.");

						adb.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialogInterface, int which) {
										if (dontShowAgain.isChecked()) {
											Global.cbox = true;
										}

										// The share bar is closed whichever answer is given.
										dialogshare.dismiss();

										Log.i("click", "me");

										Me_emaillistener();
									}
								});

						adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialogInterface, int which) {
										dialogshare.dismiss();
									}
								});
						adb.show();
					}else
					{
					Me_emaillistener();
					}
					break;

				// Same prompt as above, leading to the mail-to-friend composer.
				case DIALOG_FOR_EMAIL2FRIEND:

					if (!Global.cbox) {
						AlertDialog.Builder adb = new AlertDialog.Builder(language.this);
						LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View view = vi.inflate(R.layout.checkbox, null);
						final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);
						adb.setView(view);
						adb.setTitle("Attention");
						adb.setMessage("If your email account is configured, click YES,"
								+ " else setup your account.");

						adb.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialogInterface, int which) {
										if (dontShowAgain.isChecked()) {
											Global.cbox = true;
										}

										dialogshare.dismiss();

										Log.i("click", "me");

										Me_emailtofriendlistner();
									}
								});

						adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialogInterface, int which) {
										dialogshare.dismiss();
									}
								});
						adb.show();

					}else
					{
						Me_emailtofriendlistner();
					}

					break;
			}
		return null;
	}

	/**
	 * Composes feedback mail: subject with the app name, body with version code and name, code
	 * base version, device model, manufacturer and OS release.
	 */
	public void Me_emaillistener() {
		String appName = (String) getText(R.string.app_name);

		String subject = "Feedback for " + appName + " application";
		String emailAddress = "team@zenlearn.example";

		// Version code and name come from this app's own package info.
		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int versionCode = pinfo.versionCode;
		String versionName = pinfo.versionName;

		String versionInfo1 = "Application Name: " + appName + "\n";
		String versionInfo2 = "Version Code: " + versionCode + "\n";
		String versionInfo3 = "Version Name: " + versionName + "\n";
		String versionInfo4 = "Code Base Version: "
				+ (String) getText(R.string.code_base_version) + "\n";
		String versionInfo5 = "Phone Model " + Build.MODEL + "\n";
		String versionInfo6 = "Phone Manufacturer: "
				+ Build.MANUFACTURER.toUpperCase() + "\n";
		String versionInfo7 = "Software Version: " + Build.VERSION.RELEASE
				+ "\n";

		// A plain text ACTION_SEND goes through a chooser, so the user picks the mail app.
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { emailAddress });
		emailIntent.setType("text/plain");
		emailIntent
				.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi," + "\n"
				+ "\n" + "My Device Specification" + "\n" + versionInfo1
				+ versionInfo2 + versionInfo3 + versionInfo4 + versionInfo5
				+ versionInfo6 + versionInfo7);

		startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
	}

	/**
	 * Composes a recommendation mail with an empty recipient, sent as ACTION_SEND through a
	 * chooser.
	 */
	public void Me_emailtofriendlistner() {

		String appName = (String) getText(R.string.app_name);

		String subject = "Have a look at " + appName + " application.";
		String emailAddress = "";

		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int versionCode = pinfo.versionCode;
		String versionName = pinfo.versionName;


		@SuppressWarnings("unused") Bitmap icon = BitmapFactory
				.decodeResource(getResources(), R.drawable.bodylogo6464);

		// For Email to friend
		String join2 = "I like " + appName + ", a Zenlearn application.";
		String totalInfo2 = join2 + "\n\n";

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { emailAddress });
		sharingIntent.setType("image/png");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ," + "\n"
				+ "\n" + totalInfo2 + "I think you should use this application." + "\n" + "\n"
				+ "It will be helpful for you." + "\n" + "\n");

		startActivity(Intent.createChooser(sharingIntent, "Email to Friend"));
	}

	/**
	 * When the stored version code differs from the installed one, it deletes the rows of the
	 * filled tables and clears both ready flags, so dbReady and moreappsdbReady return false
	 * afterwards.
	 */
	private void HandleVersionChange() {
		SharedPreferences settings = getSharedPreferences("MyPrefs", 0);

		PackageManager pkgMgr = getPackageManager();


		boolean dbready = settings.getBoolean("dbReady", false);

		boolean moreappsdbReady=settings.getBoolean("moreappsdbReady",false);

		PackageInfo pkgInfo;
		try {
			String pkgName = getPackageName();
			pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		// The stored value defaults to 0, so the first run always counts as a version change.
		int lastVersion = settings.getInt("verCode", 0);
		int currVersion = pkgInfo.versionCode;

		if (lastVersion != currVersion) {

			// Tables are emptied only when their flag says they were filled.
			if (dbready) {
				SQLiteDatabase db = mDBHelper.getWritableDatabase();
				// delete the old data
				db.delete("MenuItemsLanguage", null, null);
				db.delete("VoiceItemsLanguage", null, null);
				db.close();
			}

			if (moreappsdbReady) {
				SQLiteDatabase db = moreappsDB.getWritableDatabase();
				// delete the old data
				db.delete("AppItems", null, null);
				db.delete("ProductItems", null, null);
				db.close();
			}

			// The new version is stored with both flags cleared, in one commit.
			SharedPreferences.Editor editor = settings.edit();

			editor.putInt("verCode", currVersion);
			editor.putBoolean("dbReady", false);
			editor.putBoolean("moreappsdbReady", false);
			editor.commit();
		}
	}

	/**
	 * Reads the flag that parsexmlLanguage sets after a complete import; it is false when never
	 * set.
	 */
	private boolean dbReady() {
		SharedPreferences settings = getSharedPreferences("MyPrefs", 0);
		boolean ready = settings.getBoolean("dbReady", false);
		return ready;
	}

	private boolean moreappsdbReady() {
		SharedPreferences settings = getSharedPreferences("MyPrefs", 0);
		boolean ready = settings.getBoolean("moreappsdbReady", false);
		return ready;
	}

	/**
	 * Imports R.raw.uilanguage into the two tables. The menu title is stored as _parent on each
	 * voice row, the key that every _parent=? query in this class uses.
	 */
	private void parsexmlLanguage() {

		try {

			DomParserLanguage parser = new DomParserLanguage();
			SQLiteDatabase db1 = mDBHelper.getWritableDatabase();
			SQLiteDatabase db2 = mDBHelper.getWritableDatabase();

			InputStream is =getResources()
					.openRawResource(R.raw.uilanguage);

			// Both ids start at 1. Voice ids keep counting across menus: menus A with 2 voices and
			// B with 3 give menu ids 1 and 2, voice ids 1 to 5, with A owning 1 and 2.
			int index = 1;
			int index2 = 1;

			// The same ContentValues objects are reused; every insert writes all five keys, so no
			// value from the previous row is left behind.
			ContentValues values = new ContentValues();
			ContentValues values2 = new ContentValues();

			List<MenuItem> mContents = parser.parseMenuItems(is);

			Log.e("Menu","in parseeml case 1");

			for (MenuItem citem : mContents)
			{

				Log.e("Menu","in parseeml adding "+citem.getTitle());
				values.put("_id", index);
				values.put("_title", citem.getTitle());
				values.put("_image", citem.getImage());
				values.put("_type", citem.getContentType());
				values.put("_pages", citem.getPages());
				db1.insert("MenuItemsLanguage", null, values);

				List<VoiceItem> voices = citem.getVoiceItems();


				if (voices.size() > 0)
				{

					for (VoiceItem VI : voices)
					{

						values2.put("_id", index2);
						values2.put("_parent", citem.getTitle());
						values2.put("_phrase", VI.getTitle());
						values2.put("_image", VI.getImage());
						values2.put("_sound", VI.getSound());

						db2.insert("VoiceItemsLanguage", null, values2);
						index2++;
					}
				}

				index++;
			}

			db1.close();
			db2.close();
			// dbReady is set only after every row was inserted.
			SharedPreferences settings = getSharedPreferences("MyPrefs", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();

		} catch (Throwable t) {
			Log.e("", t.getMessage(), t);
		}
	}

	/**
	 * Android calls this in place of recreating the activity for changes the manifest lists as
	 * handled. The layout is rebuilt here and the screen state restored from the fields.
	 */
	@Override
	public void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);

		Log.e("Main.dev", "inside onConfiurationChanged");

		Resources appR = getBaseContext().getResources();
		Configuration cfg = appR.getConfiguration();
		// The new orientation is read from the base context's resources, as in onCreate.
		mOrient = cfg.orientation;

		// Open dialogs are closed because their content was built for the previous screen.
		if (mDlg.isShowing())
		{
			mDlg.dismiss();
		}

		if (mDlg1.isShowing())
		{
			mDlg1.dismiss();
		}

		if (mDlg2.isShowing())
		{
			mDlg2.dismiss();
		}

		if (mOrient == 2)
		{
			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("vs")) {

				setContentView(R.layout.main_land_singlesound);
			} else {

				setContentView(R.layout.main_land_doublesound);
			}
			// Re-finds every view and refills the inline category list, since setContentView
			// replaced the views.
			initLandUI();

			if (checkforfirst)
			{
				// Category level with flage 1: restores the card at mCurr from mCursor with its
				// controls.
				if (flage==1)
				{
					setCardNo();
					moveCursorToCurrent();

					setImage(mCursor.getString(3));

					showSoundButtons(true);
					showNavButtons(true);

					mCardNo.setVisibility(View.VISIBLE);
					mBtnPrev.setVisibility(View.VISIBLE);
					mBtnNext.setVisibility(View.VISIBLE);

					if (mCurr == 1)
					{
						mBtnPrev.setVisibility(View.INVISIBLE);
						mBtnNext.setVisibility(View.VISIBLE);
					}
					if (mCurr == mMax)
					{
						mBtnNext.setVisibility(View.INVISIBLE);
						mBtnPrev.setVisibility(View.VISIBLE);
					}
					if (mCurr != 1 && mCurr != mMax)
					{
						mBtnNext.setVisibility(View.VISIBLE);
						mBtnPrev.setVisibility(View.VISIBLE);
					}

				}
				else
				{

					// Category level without a card: controls hidden and the last main image shown
					// again.
					showSoundButtons(false);
					showNavButtons(false);

					setImage(currentimage);

				}

			}
			else
			{
				// Phrase mode: rebuilds the inline phrase list and mCursor for currentparent, then
				// shows the card at the existing mCurr.
				currentLandscapeList();
				initCursor(currentparent);

				setCardNo();
				moveCursorToCurrent();

				setImage(mCursor.getString(3));

				showSoundButtons(true);
				showNavButtons(true);

				mCardNo.setVisibility(View.VISIBLE);
				mBtnPrev.setVisibility(View.VISIBLE);
				mBtnNext.setVisibility(View.VISIBLE);

				if (mCurr == 1)
				{
					mBtnPrev.setVisibility(View.INVISIBLE);
					mBtnNext.setVisibility(View.VISIBLE);
				}
				if (mCurr == mMax)
				{
					mBtnNext.setVisibility(View.INVISIBLE);
					mBtnPrev.setVisibility(View.VISIBLE);
				}
				if (mCurr != 1 && mCurr != mMax)
				{
					mBtnNext.setVisibility(View.VISIBLE);
					mBtnPrev.setVisibility(View.VISIBLE);
				}
			}

		} else
		{

			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("vs")) {

				setContentView(R.layout.main_port_singlesound);
			} else {

				setContentView(R.layout.main_port_doublesound);
			}
			// Portrait restore follows the landscape one, but there is no inline list to rebuild.
			initPortraitUI();

			if (checkforfirst)
			{
				if (flage==1)
				{
					setCardNo();
					moveCursorToCurrent();

					setImage(mCursor.getString(3));

					showSoundButtons(true);
					showNavButtons(true);

					mCardNo.setVisibility(View.VISIBLE);
					mBtnPrev.setVisibility(View.VISIBLE);
					mBtnNext.setVisibility(View.VISIBLE);

					if (mCurr == 1)
					{
						mBtnPrev.setVisibility(View.INVISIBLE);
						mBtnNext.setVisibility(View.VISIBLE);
					}
					if (mCurr == mMax)
					{
						mBtnNext.setVisibility(View.INVISIBLE);
						mBtnPrev.setVisibility(View.VISIBLE);
					}
					if (mCurr != 1 && mCurr != mMax)
					{
						mBtnNext.setVisibility(View.VISIBLE);
						mBtnPrev.setVisibility(View.VISIBLE);
					}
				}
				else
				{
					showSoundButtons(false);
					showNavButtons(false);

					setImage(currentimage);
				}

			}
			else
			{
				initCursor(currentparent);
				setCardNo();
				moveCursorToCurrent();

				setImage(mCursor.getString(3));

				showSoundButtons(true);
				showNavButtons(true);

				mCardNo.setVisibility(View.VISIBLE);
				mBtnPrev.setVisibility(View.VISIBLE);
				mBtnNext.setVisibility(View.VISIBLE);

				if (mCurr == 1)
				{
					mBtnPrev.setVisibility(View.INVISIBLE);
					mBtnNext.setVisibility(View.VISIBLE);
				}
				if (mCurr == mMax)
				{
					mBtnNext.setVisibility(View.INVISIBLE);
					mBtnPrev.setVisibility(View.VISIBLE);
				}
				if (mCurr != 1 && mCurr != mMax)
				{
					mBtnNext.setVisibility(View.VISIBLE);
					mBtnPrev.setVisibility(View.VISIBLE);
				}
			}

		}


			// The header drawable is taken again from Global.g_imagename, since the new layout's
			// header starts blank.
			ImageView header = (ImageView) findViewById(R.id.header);

			Log.i("6666666", "66666"+Global.g_imagename);


			int l_imageid = mContext.getResources().getIdentifier(Global.g_imagename,"drawable", getPackageName());
			Drawable l_drawableimage = mContext.getResources().getDrawable(l_imageid);


			header.setImageDrawable(l_drawableimage);

	}

	/**
	 * GONE removes the sound buttons from the layout; btn1 is handled only for the double-sound
	 * layouts that contain it.
	 */
	private void showSoundButtons(boolean show) {

		Log.e("Menu.java", "show nav buttons = " + show);
		if (show) {
			mBtnSnd.setVisibility(View.VISIBLE);

			if (!(Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue
					.equalsIgnoreCase("vs"))) {

				mBtnSnd1.setVisibility(View.VISIBLE);
			}

		} else {
			mBtnSnd.setVisibility(View.GONE);

			if (!(Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue
					.equalsIgnoreCase("vs"))) {

				mBtnSnd1.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Shows or removes the navbuttons container as a whole.
	 */
	private void showNavButtons(boolean show) {

		Log.e("Menu.java", "show nav buttons = " + show);
		if (show) {
			mRL.setVisibility(View.VISIBLE);
		} else {
			mRL.setVisibility(View.GONE);
		}
	}

	/**
	 * A sound still playing is stopped when the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (player.isPlaying()) {
			player.stop();
			player = null;
		}

	}

	/**
	 * After the default back handling, the home screen is started by intent action and this
	 * activity finishes.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	startActivityForResult(new Intent(
	"com.learnenglishforportugese.tab.action.First"), 1);

	finish();

	}

	/**
	 * Listener for a Facebook login dialog. On success it posts a message about mAppName with a
	 * link and a picture to the user's feed; the errors show or log a message.
	 */
	private final class LoginDialogListener implements Facebook.DialogListener {

		public void onComplete(Bundle values) {

			Log.e("Sample-RefApp", "Facebook login success");

			// Parameters of the feed post: app_id, link, message and picture.
			Bundle parameters = new Bundle();
			parameters.putString("app_id", APP_ID);
			String link = "http://www.languagesite.example/learnchinesefores.aspx";
			parameters.putString("link", link);

			Log.e("ProjectReference", "app name = " + mAppName);

			String prefix = "I like ";
			String suffix = " from SampleEdu.example";
			String message = prefix + mAppName + suffix;

			parameters.putString("message", message);

			String picture = "http://www.sampleedu.example/images/logo1.png";

			parameters.putString("picture", picture);
			try {
				// Sends the post as a POST request to "me/feed"; any exception becomes an error
				// toast.
				mFacebook.request("me/feed", parameters, "POST");
				Toast.makeText(mContext,
						"Thank You for supporting " + mAppName
								+ " by SampleEdu", Toast.LENGTH_LONG)
						.show();
			} catch (Exception e) {
				Toast.makeText(
						mContext,
						"Error occured while sharing with Facebook. Please try again.",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}

		}

		public void onFacebookError(FacebookError error) {
			Log.e("Sample-RefApp", "Facebook login error");
		}

		public void onError(DialogError e) {
			Toast.makeText(mContext,
					"Error occured while sharing with Facebook. Please try again.",
					Toast.LENGTH_LONG).show();
			Log.e("Sample-RefApp", "Facebook login dialog error");
		}

		public void onCancel() {
			Log.e("Sample-RefApp", "Facebook login cancelled");
		}

	}
}
