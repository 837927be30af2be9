/*
 * The activity lists flashcard categories read from the FlashItems SQLite table and routes taps
 * and toolbar buttons to other sections through intents. onCreate wires the toolbar buttons and
 * calls fillMenu, which loads titles, view names and total counts into parallel lists in row
 * order; the item-click listener reads those lists by row position to build its intent. Toolbar
 * buttons call showDialog, and onCreateDialog builds the navigation and sharing popups and keeps
 * them in dialog and dialogshare so their button listeners can dismiss them first. Listeners set
 * static fields in Global before leaving, and onResume finishes this screen when one of those
 * fields is set. parsexml can fill the table from a raw XML resource and record that in shared
 * preferences.
 */
package com.vellanex.learnenglishforportugese.slab;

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
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.vellanex.learnenglishforportugese.R;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewClassFlash extends Activity {
	private Activity mActivity;

	/**
	 * Ids passed to showDialog and switched on in onCreateDialog; each must stay distinct so the
	 * switch builds the intended popup.
	 */
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_BOOKMARKS_MENU1 = 2;
	private static final int DIALOG_FLASHCARD_SHOW = 5;
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;

	private Dialog mDlg;
	private ListView mLV;
	private ListView mListView;
	private DBHelper mDBHelper;
	private EditText mEditText;
	private Cursor mSrchCr;
	private Cursor mCr;
	private Context mContext;
	private ProgressDialog mProgDlg;
	/**
	 * Navigation popup built for DIALOG_SHARE_MENU1. Its button listeners call dismiss on it
	 * first, so it is null until that popup has been built once; those listeners run in try blocks
	 * with empty catch bodies.
	 */
	private AlertDialog dialog;
	/**
	 * Sharing popup built for DIALOG_SHARE_MENU2; the like, rating, email and video listeners
	 * dismiss it before opening anything.
	 */
	private AlertDialog dialogshare;
	
	/**
	 * onCreate sets this to 1, and only case 1 is handled in parsexml and in the item-click
	 * switch, so other values do nothing there.
	 */
	private int mLevel;
	/** DB */
	private List<FlashContentItem> mContents;

	/**
	 * Filled by fillMenu in cursor order together with totalcounts, so index i in both lists
	 * belongs to list row i.
	 */
	private List<String> views;
	private List<String> mViews;

	/** List View */
	private List<Item> mItems;
	private List<Map<String, Object>> mListData;
	private List<Integer> mType;
	private List<Integer> totalcounts;

	private DBHelper myDBHelper = null;

	private String[] col = { "_phrase" };
	private int[] to = { R.id.text1 };
	
	/** Facebook */
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private Facebook mFacebook;
	private String mAppName;
	
	/**
	 * Name of the private preferences file in which parsexml stores the dbReady flag.
	 */
	public static final String PREFS_NAME = "MyPrefs";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("flashdebug", "create");

		mContext = this;
		
		setContentView(R.layout.flashcard_slab);
		mActivity = this;
		
		ImageButton Btn1 = (ImageButton) findViewById(R.id.home);
		Btn1.setOnClickListener(homeflash);
		
		final ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		mBtn.setBackgroundDrawable(null);
		mBtn.setOnClickListener(takeToQuizmineapps);
		
		ImageButton mBtn1 = (ImageButton) findViewById(R.id.innovation);
		mBtn1.setOnClickListener(innovationListener);

		ImageButton imBtn = (ImageButton) findViewById(R.id.navigation);
		imBtn.setOnClickListener(share);

		ImageButton imBtn1 = (ImageButton) findViewById(R.id.sharefeature);
		imBtn1.setOnClickListener(emaillistener);

		myDBHelper = new DBHelper(getApplicationContext());

		mLevel = 1;

		fillMenu();
	}

	/*
	 * Parse the flashcard XML resource and fill in the FlashItems table
	 */
	private void parsexml() {
		// Any Throwable, from parsing or from the inserts, jumps to the catch, so the database is
		// not closed there and dbReady is not written.
		try {
			FlashDomParser parser = new FlashDomParser();
			SQLiteDatabase db = myDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.flashui);
			// Ids are numbered from 1 in parse order, so three parsed items get _id 1, 2 and 3.
			// The same ContentValues is reused for each row, and every put overwrites the key from
			// the previous item.
			int index = 1;
			ContentValues values = new ContentValues();
			// For a level other than 1, no rows are inserted, but the database is still closed and
			// dbReady is still set to true.
			switch (mLevel) {
			case 1:
				mContents = parser.parseContents(is);
				Log.e("Menu", "in parseeml case 1");
				for (FlashContentItem citem : mContents) {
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
			// dbReady is written only after every insert has returned; commit writes it
			// synchronously.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();
		} catch (Throwable t) {
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	/*
	 * Fill the list from the FlashItems table
	 */
	private void fillMenu() {
		// A new helper is created on each call and replaces the one made in onCreate.
		myDBHelper = new DBHelper(getApplicationContext());
		SQLiteDatabase db = myDBHelper.getReadableDatabase();
		Log.i("a1", "a1");
		// The query has no selection and no ordering, so rows come back in the table's own order,
		// and that order becomes both the list order and the index order of views and totalcounts.
		Cursor cr = db.query("FlashItems", new String[] { "_title", "_view",
				"_totalcount" }, null, null, null, null, null);
		views = new ArrayList<String>(cr.getCount());
		totalcounts = new ArrayList<Integer>(cr.getCount());

		List<Map<String, Object>> titles = new ArrayList<Map<String, Object>>(cr.getCount());
		// The loop runs getCount times after moveToFirst. An empty table gives an empty list and
		// leaves views and totalcounts empty.
		cr.moveToFirst();

		Log.i("learnenglishforportugese", "inside fillMenu " + cr.getCount());
		Log.i("strengthAnattomy", "inside fillMenu " + cr.getCount());
		for (int i = 0; i < cr.getCount(); i++) {
			Map<String, Object> data = new HashMap<String, Object>();
			String stg = cr.getString(0);
			data.put("text", stg);

			// The title is used directly as a drawable name. getIdentifier returns 0 when no
			// drawable has that name, for example a title containing spaces, which are not valid
			// in resource names.
			data.put("im", getResources().getIdentifier(stg, "drawable", getPackageName()));
			views.add(cr.getString(1));
			totalcounts.add(cr.getInt(2));
			cr.getInt(2);
			cr.getString(0);
			getResources().getIdentifier("quiz", "drawable", getPackageName());
			titles.add(data);
			cr.moveToNext();
		}
		// The keys map to views by position: "text" goes to text1 and "im" goes to im in
		// row1_slab.
		SimpleAdapter listadap = new SimpleAdapter(this, titles, R.layout.row1_slab, new String[] {
				"text", "im" }, new int[] { R.id.text1, R.id.im });

		mLV = (ListView) findViewById(R.id.list2);
		mLV.setAdapter(listadap);
		mLV.setTextFilterEnabled(true);
		mLV.setOnItemClickListener(listItemClickListener);

		// The cursor can be closed here because each row was already copied into its own map.
		cr.close();
		db.close();
	}

	OnClickListener homeflash = new OnClickListener() {
		// Global.flag set to true makes onResume finish this screen on its next call. value 2 and
		// value1 3 stay set after the flag branch resets only flag, so later onResume calls can
		// match their branches.
		public void onClick(View v) {
			try
			{
			Intent i = new Intent();
			System.gc();
			Global.flag = true;
			Global.id = 3;
			Global.value = 2;
			Global.value1 = 3;
			i.setAction("com.learnenglishforportugese.slab.action.FLASHFIRST");
			startActivity(i);
			finish();
			}
			catch(Exception e)
			{
				
			}
		}
	};
	 
	OnClickListener gotohelp = new OnClickListener() {
		// Closes the navigation popup, then opens the help list built for DIALOG_BOOKMARKS_MENU1.
		public void onClick(View v) {
			System.gc();
			try
			{
			System.gc();
			dialog.dismiss();
			showDialog(DIALOG_BOOKMARKS_MENU1);
			}
			catch(Exception e)
			{
				
			}
		}
	};
	
	OnClickListener share = new OnClickListener() {
		// Opens the navigation popup. onCreateDialog rebuilds and shows it on each call.
		public void onClick(View v) {
			try
			{
				System.gc();
				showDialog(DIALOG_SHARE_MENU1);
			} catch (Exception e) {

			}
		}
	};
	
	OnClickListener emaillistener = new OnClickListener() {
		// Opens the sharing popup through onCreateDialog.
		public void onClick(View v) {
			try
			{
				showDialog(DIALOG_SHARE_MENU2);
			} catch (Exception e) {

			}
		}
	};

	OnClickListener takeToQuizmineapps = new OnClickListener() {
		// Identical to innovationListener except for the boolean written to
		// Global.innoORmoreEdu_slab before the same activity is started. This screen is not
		// finished.
		public void onClick(View v) {
			try
			{
				Global.innoORmoreEdu_slab = false;
				Intent in = new Intent();
				Log.i("readyfor", "fly");
				in.putExtra("parent", "RealSimpleEDU Apps");

				in.setClass(mContext, CategoryEduMenu.class);
				startActivity(in);
			} catch (Exception e) {

			}
		}
	};

	OnClickListener innovationListener = new OnClickListener() {
		public void onClick(View v) {
			try
			{
				Global.innoORmoreEdu_slab = true;
				Intent in = new Intent();
				Log.i("readyfor", "fly");

				in.putExtra("parent", "RealSimpleEDU Apps");
				in.setClass(mContext, CategoryEduMenu.class);
				startActivity(in);
			} catch (Exception e) {

			}
		}
	};

	OnItemClickListener listItemClickListener = new OnItemClickListener() {
		// arg2 is the row position, and it indexes views and totalcounts correctly only because
		// fillMenu filled them in the same order as the rows. The row's root view must be a
		// LinearLayout for the cast to succeed.
		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
			Intent i = new Intent();

			TextView tv = (TextView) ((LinearLayout) v).findViewById(R.id.text1);
			switch (mLevel) {
			case 1:
				
				i.putExtra("title", tv.getText());
				i.putExtra("view", views.get(arg2));
				Log.i("the value is ", "max current" + totalcounts.get(arg2));
				i.putExtra("totalcount", (Serializable) totalcounts.get(arg2));

				// A row titled exactly "FAQ" goes to the FLASHFORMULAE action, and every other row
				// goes to FLASHIMAGETEST. For example, row 2 with view "v2" and count 20 sends
				// title, view "v2", totalcount 20 and id "v2".
				if (tv.getText().equals("FAQ")) {
					i.setAction("com.learnenglishforportugese.slab.action.FLASHFORMULAE");
					i.putExtra("id", views.get(arg2));
					startActivity(i);
				} else {
					i.setAction("com.learnenglishforportugese.slab.action.FLASHIMAGETEST");
					i.putExtra("id", views.get(arg2));
					startActivity(i);
				}
				break;
			}
		}
	};

	OnClickListener gotodictionary = new OnClickListener() {
		// Closes the navigation popup and shows a one-button notice instead of opening a section.
		public void onClick(View v) {
			try {
				dialog.dismiss();
				final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
				alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						alertDialog.dismiss();
					}
				});
				alertDialog.setMessage("This Feature is Under Process...");
				alertDialog.show();

			} catch (Exception e) {

			}
		}
	};
	
	OnClickListener gotoquiz = new OnClickListener() {
		public void onClick(View v) {
			// Global.id 5 matches an onResume branch that resets it to 0 and finishes. This screen
			// also finishes itself right after the launch.
			try {
				dialog.dismiss();
				Global.id = 5;
				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.QUIZMENU"), 1);
				finish();
			} catch (Exception e) {

			}
		}
	};

	OnClickListener gototranslator = new OnClickListener() {
		// Sets Global.trans to 1, launches the translation action and finishes this screen.
		public void onClick(View v) {
			System.gc();
			try {
				dialog.dismiss();
				Global.trans = 1;
				startActivityForResult(new Intent("com.learnenglishforportugese.translation.action.MAIN_SLAB"), 1);
				finish();
			} catch (Exception e) {

			}
		}
	};

	OnClickListener gotophrase = new OnClickListener() {
		// Global.phrase 3 matches the last-but-one onResume branch, which resets it to 0.
		public void onClick(View v) {
			try {
				dialog.dismiss();
				Global.phrase = 3;
				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.PHRASEMENU"), 1);
				finish();
			} catch (Exception e) {

			}
		}
	};
	 
	OnClickListener gotovisualdictionary = new OnClickListener() {
		// Sets the same Global.phrase value as gotophrase but launches the visual phrase action.
		public void onClick(View v) {
			try {
				dialog.dismiss();
				Global.phrase = 3;
				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.VISUALPHRASEMENU"), 1);
				finish();
			} catch (Exception e) {

			}
		}
	};

	OnClickListener gotoslideshow = new OnClickListener() {
		// Shows the same one-button notice as gotodictionary.
		public void onClick(View v) {
			try {
				dialog.dismiss();
				final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
				alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						alertDialog.dismiss();
					}
				});
				alertDialog.setMessage("This Feature is Under Process...");
				alertDialog.show();

			} catch (Exception e) {

			}
		}
	};

	OnClickListener gotomainmenu = new OnClickListener() {
		// Starts FlashFirst by explicit class and finishes this screen; gotohome does the same.
		public void onClick(View v) {
			try {
				dialog.dismiss();
				System.gc();
				Intent in = new Intent();
				in.setClass(mContext, FlashFirst.class);
				startActivity(in);
				finish();
			} catch (Exception e) {

			}
		}
	};

	OnClickListener gotoflashnavigation = new OnClickListener() {
		// Replaces the navigation popup with a notice that the user is already in this section.
		public void onClick(View v) {
			try {
				dialog.dismiss();
				NewClassFlash.this.showDialog(DIALOG_FLASHCARD_SHOW);
			} catch (Exception e) {

			}
		}
	};
	
	OnClickListener gototutorial = new OnClickListener() {
		// Global.id 6 matches an onResume branch that resets it to 0 and finishes.
		public void onClick(View v) {
			try {
				System.gc();
				dialog.dismiss();
				Global.id = 6;
				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.MENU"), 1);
				finish();
			} catch (Exception e) {

			}
		}
	};

	OnClickListener gotohome = new OnClickListener() {
		public void onClick(View v) {
			try {
				dialog.dismiss();
				System.gc();
				Intent in = new Intent();
				in.setClass(mContext, FlashFirst.class);
				startActivity(in);
				finish();
			} catch (Exception e) {

			}
		}
	};
	
	OnClickListener rating = new OnClickListener() {
		// The package name is only logged. The store link that is opened is the fixed string
		// assigned on the next line.
		public void onClick(View v) {
			try
			{
				System.gc();
				dialogshare.dismiss();

				mActivity.getResources();
				String uri = mActivity.getPackageName();
				Log.i("flashdebug", "res" + uri);
				uri = "market://details?id=1111";
				Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
				i1.setData(Uri.parse(uri));
				startActivity(i1);
			} catch (Exception e) {

			}
		}
	};

	OnClickListener email = new OnClickListener() {
		// Unlike the other share listeners, this one has no try block. The NameNotFoundException
		// for this app's own package is rethrown unchecked, and the body lists the app name,
		// version code and name, code base string, device model, manufacturer and OS release.
		public void onClick(View v) {
			System.gc();
			dialogshare.dismiss();

			String app_name = (String) getText(R.string.app_name);

			final String emailSubject = "Customer Feedback for " + app_name;
			final String emailAddress = "feedback@appteam.example";

			StringBuilder sb = new StringBuilder();
			sb.append("Hi,").append("\n\n");

			sb.append("My Device Specification").append("\n");

			// The application name
			sb.append("Application Name: ").append(app_name).append("\n");
			PackageManager pm = getPackageManager();
			String pkgName = null;
			PackageInfo pkgInfo = null;

			try {
				pkgName = getPackageName();
				pkgInfo = pm.getPackageInfo(pkgName, 0);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}

			int currVersion = pkgInfo.versionCode;
			String currCode = pkgInfo.versionName;

			// The application version code and name
			sb.append("Version Code  :").append(currVersion).append("\n");
			sb.append("Version Name  :").append(currCode).append("\n");
			String codeBase = (String) getText(R.string.code_base_version);
			sb.append("Current Code base  :").append(codeBase).append("\n");

			sb.append("Phone Model ").append(Build.MODEL).append("\n");

			sb.append("Phone Manufacturer: ").append(Build.MANUFACTURER.toUpperCase()).append("\n");

			sb.append("Software Version: ").append(Build.VERSION.RELEASE).append("\n");

			// final email message
			final String emailMessage = sb.toString();

			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			System.gc();
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailMessage);
			// createChooser shows the chooser on each send instead of using a saved default
			// handler.
			startActivity(Intent.createChooser(emailIntent, "Contact Us"));

		}

	};
	
	OnClickListener youtube = new OnClickListener() {
		// Opens the link stored in the YOUTUBE_LINK string resource with a VIEW intent.
		public void onClick(View v) {
			try
			{
				System.gc();
				dialogshare.dismiss();

				mActivity.getResources();
				String uri = getResources().getString(R.string.YOUTUBE_LINK);
				Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
				i1.setData(Uri.parse(uri));
				startActivity(i1);
			} catch (Exception e) {

			}
		}
	};
	
	private void aboutus() {
		// aboutus, helpandsupport and desclaimer start the same HELPFORMULAE action and differ
		// only in the view extra string.
		System.gc();
		Intent in = new Intent();
		String view = "About Us";

		in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
	}

	private void helpandsupport() {
		System.gc();
		Intent in = new Intent();
		String view = "Help and Support";

		in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
	}
	
	private void desclaimer() {
		System.gc();
		Intent in = new Intent();
		String view = "Desclaimer";

		in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_SHARE_MENU1:
			LayoutInflater factory = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
			View textEntryView = null;

			// If SELECTION matches none of v, l or r, textEntryView stays null and the first
			// findViewById below throws.
			if (CommonConstant.SELECTION.equalsIgnoreCase("v"))
				textEntryView = factory.inflate(R.layout.feature_slab, null);
			else if (CommonConstant.SELECTION.equalsIgnoreCase("l"))
				textEntryView = factory.inflate(R.layout.languagefeature_slab, null);
			else if (CommonConstant.SELECTION.equalsIgnoreCase("r"))
				textEntryView = factory.inflate(R.layout.referencefeature_slab, null);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);

			ImageButton nav3 = (ImageButton) textEntryView.findViewById(R.id.tutorialnavigation);
			nav3.setOnClickListener(gototutorial);

			ImageButton nav4 = (ImageButton) textEntryView.findViewById(R.id.flashnavigation);
			nav4.setOnClickListener(gotoflashnavigation);

			// The phrase and translator buttons are looked up only for selections v and l, and the
			// visual dictionary button only for v.
			if (CommonConstant.SELECTION.equalsIgnoreCase("v") || CommonConstant.SELECTION.equalsIgnoreCase("l")) {
				ImageButton nav7 = (ImageButton) textEntryView.findViewById(R.id.phrasebooknavigation);
				nav7.setOnClickListener(gotophrase);

				ImageButton nav8 = (ImageButton) textEntryView.findViewById(R.id.translatornavigation);
				nav8.setOnClickListener(gototranslator);

			}

			ImageButton nav8 = (ImageButton) textEntryView.findViewById(R.id.quiznavigation);
			nav8.setOnClickListener(gotoquiz);

			ImageButton nav9 = (ImageButton) textEntryView.findViewById(R.id.helpnavigation);
			nav9.setOnClickListener(gotohelp);

			if (CommonConstant.SELECTION.equalsIgnoreCase("v")) {
				ImageButton nav10 = (ImageButton) textEntryView.findViewById(R.id.visualdictionarynavigation);
				nav10.setOnClickListener(gotovisualdictionary);
			}
			dialog = builder.create();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The size is in pixels. The gravity below anchors the popup to the bottom-left
			// corner, and y 35 lifts it 35 pixels from the bottom edge.
			dialog.getWindow().setLayout(50, 100);
			dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
			WMLP.x = 0;
			WMLP.y = 35;
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;
			dialog.getWindow().setAttributes(WMLP);
			dialog.show();
			break;

		case DIALOG_BOOKMARKS_MENU1:
			// For selection r, the help list has a third Disclaimer entry; otherwise it has two
			// entries. The which index maps 0 to aboutus, 1 to helpandsupport, and any other index
			// to desclaimer.
			mContext.getResources().getIdentifier("realsimple", "drawable", mContext.getPackageName());

			if (CommonConstant.SELECTION.equalsIgnoreCase("r")) {
				Test[] items = new Test[] { new Test("About Us"), new Test("Help and Support"), new Test("Disclaimer") };

				// ArrayAdapter takes each item's text from its toString.
				ListAdapter adapter = new ArrayAdapter<Test>(this, android.R.layout.select_dialog_item, android.R.id.text1, items) {
					public View getView(int position, View convertView, ViewGroup parent) {

						// User super class to create the View
						View v = super.getView(position, convertView, parent);
						TextView tv = (TextView) v.findViewById(android.R.id.text1);

						// Add margin between image and text (support various
						// screen densities)
						int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
						tv.setCompoundDrawablePadding(dp5);

						return v;
					}
				};

				new AlertDialog.Builder(this).setTitle("         Help").setIcon(R.drawable.realsimple_slab).setAdapter(adapter, new Dialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("Menu.java", "which = " + which);
						if (which == 0) {
							aboutus();
						} else if (which == 1) {
							helpandsupport();
						} else {
							desclaimer();
						}
					}
				}).show();
			} else {
				// Two-entry version of the help list for selections other than r. Only which
				// values 0 and 1 are handled.
				Test[] items = new Test[] { new Test("About Us"), new Test("Help and Support") };

				ListAdapter adapter = new ArrayAdapter<Test>(this, android.R.layout.select_dialog_item, android.R.id.text1, items) {
					public View getView(int position, View convertView, ViewGroup parent) {

						// User super class to create the View
						View v = super.getView(position, convertView, parent);
						TextView tv = (TextView) v.findViewById(android.R.id.text1);

						// Add margin between image and text (support various
						// screen densities)
						int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
						tv.setCompoundDrawablePadding(dp5);

						return v;
					}
				};

				new AlertDialog.Builder(this).setTitle("         Help").setIcon(R.drawable.realsimple_slab).setAdapter(adapter, new Dialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.e("Menu.java", "which = " + which);
						if (which == 0) {
							aboutus();
						} else if (which == 1) {
							helpandsupport();
						}
					}
				}).show();
			}
			break;

		case DIALOG_FLASHCARD_SHOW:
			// Notice shown by gotoflashnavigation.
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
				}
			});
			alertDialog.setMessage("You are already in Flashcard Section!");
			alertDialog.show();

			break;
		case DIALOG_SHARE_MENU2:
			// Sharing popup: a 50 by 50 pixel window anchored to the bottom-right corner, raised
			// 35 pixels from the bottom edge.
			View textEntryViewshare = ((LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_slab, null);
			AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
			buildershare.setView(textEntryViewshare);

			ImageButton nav11 = (ImageButton) textEntryViewshare.findViewById(R.id.facebook);
			nav11.setOnClickListener(likeitclicklistener);

			ImageButton rate = (ImageButton) textEntryViewshare.findViewById(R.id.rate);
			rate.setOnClickListener(rating);

			ImageButton email = (ImageButton) textEntryViewshare.findViewById(R.id.emailmessage);
			email.setOnClickListener(this.email);

			ImageButton you = (ImageButton) textEntryViewshare.findViewById(R.id.youtube);
			you.setOnClickListener(youtube);

			dialogshare = buildershare.create();
			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogshare.getWindow().setLayout(50, 50);
			dialogshare.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams WMLP1 = dialogshare.getWindow().getAttributes();
			WMLP1.x = 0;
			WMLP1.y = 35;
			WMLP1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			dialogshare.getWindow().setAttributes(WMLP1);
			dialogshare.show();

			break;
		}
		// Null is returned on every path, so no dialog is cached.
		return null;
	}

	OnClickListener likeitclicklistener = new OnClickListener() {
		// Opens the link in the FACEBOOK_LINK string resource after closing the sharing popup.
		public void onClick(View v) {
			try
			{
				System.gc();
				dialogshare.dismiss();

				String uri = getResources().getString(R.string.FACEBOOK_LINK);
				Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
				i1.setData(Uri.parse(uri));
				startActivity(i1);
			} catch (Exception e) {

			}
		}
	};

	// Close this screen when returning after another section was opened
	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so a matching Global value left over on entry
		// closes the screen at once. Only the first matching branch runs. Most branches reset the
		// value they matched so the next screen is not closed too, but the Global.flag branch
		// leaves id, value and value1 as they are.
		super.onResume();
		Log.i("theisicde", "New Class" + Global.id);
		Log.i("theisicde", "New Class" + Global.value);
		Log.i("theisicde", "New Class" + Global.value1);

		if (Global.flag) {
			finish();
			Global.flag = false;
		} else if (Global.id == 5) {
			Global.id = 0;
			finish();
		} else if (Global.id == 6) {
			Global.id = 0;
			finish();
		} else if (Global.id == 10) {
			Global.id = 0;
			finish();
		} else if (Global.id == 11) {
			Global.id = 0;
			finish();
		}

		else if (Global.id == 20) {
			finish();
			Global.id = 0;
		}

		else if (Global.id == 30) {
			Global.id = 0;
			finish();
		} else if (Global.id == 40) {
			Global.id = 0;
			finish();
		}

		else if (Global.id == 50) {
			Global.id = 0;
			finish();
		}

		else if (Global.value == 2) {
			finish();
			Global.value = 1;
		}

		else if (Global.value1 == 3) {
			finish();
			Global.value1 = 1;
		} else if (Global.pa == 1) {
			finish();
			Global.pa = 0;
		} else if (Global.phrase == 3) {
			finish();
			Global.phrase = 0;
		}

		else if (Global.pb == 20) {
			finish();
			Global.pb = 0;
		}
	}

}
