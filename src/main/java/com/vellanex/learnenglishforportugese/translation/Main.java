/*
 * Runs a translation screen: the user picks source and target languages from two spinners, types
 * text, and the translate button shows the result or, on failure, a toast or a translator web
 * page. Around that it wires a bottom bar with a navigation menu and a share menu, both built in
 * onCreateDialog and pinned to the bottom left, plus a two-level list of apps read from a local
 * SQLite database through AppsDBHelper. The app list shares state across calls: moreapplist fills
 * mCr and moreListData with AppItems rows, a row tap reads its title from moreListData and refills
 * both with ProductItems rows, and a tap in that second list reads the link from mCr. Leaving for
 * another section starts an activity by action string and, in most cases, finishes this one.
 */
package com.vellanex.learnenglishforportugese.translation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.memetix.mst.language.Language;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.AppsDBHelper;
import com.vellanex.learnenglishforportugese.tab.Constant;
import com.vellanex.learnenglishforportugese.tab.Global;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class Main.
 */
public class Main extends Activity {
	/* APP ID */
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	/** The Constant DIALOG_SHARE_MENU1 (navigation menu). */
	private static final int DIALOG_SHARE_MENU1 = 2;

	/** The Constant DIALOG_SHARE_MENU2 (share menu). */
	private static final int DIALOG_SHARE_MENU2 = 3;

	/** The Constant DIALOG_PREVIEW. */
	private static final int DIALOG_PREVIEW = 4;

	/** The Constant DIALOG_FOR_EMAIL2. */
	private static final int DIALOG_FOR_EMAIL2 = 10;

	/** The Constant DIALOG_FOR_EMAIL2FRIEND. */
	private static final int DIALOG_FOR_EMAIL2FRIEND = 11;

	/** The dlg. */
	private AlertDialog dlg;

	/** The mCr. */
	private Cursor mCr;

	/** The dialog. */
	private AlertDialog dialog, dialogshare;

	/** The context. */
	private Context context;

	/** The home button. */
	private ImageButton imBtnr;

	/** The rl. */
	private RelativeLayout mRL;

	/** The m lv. */
	private ListView mLV;

	/** The m context. */
	Context con;
	/**
	 * Set to this activity in onCreate; used to build the three app-list dialogs and to get the
	 * layout inflater for the lists and menus.
	 */
	private Context mContext;

	/** The m type. */
	private List<Integer> mType;

	/** The more parent. */
	private List<String> moreParent;

	/** The more image. */
	private List<String> moreImage;

	/** The more link. */
	private List<String> moreLink;

	/**
	 * Holds this activity so the anonymous listeners can read the package name for the rating and
	 * email-to-friend links.
	 */
	private Activity mActivity;

	/** The mDlg, mDlg1, mDlg2. */
	private Dialog mDlg, mDlg1, mDlg2;

	/** The moreapp db. */
	private AppsDBHelper moreappsDB = null;

	/** data from app tables. */
	private List<Map<String, Object>> moreListData;

	/**
	 * Filled in onCreate from the app_name string resource, looked up by name at run time.
	 */
	private String mAppName;
	/**
	 * A field rather than a local so the catch block of the translate listener can test the same
	 * input the click read.
	 */
	String text;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resources of the base context, used only to look up app_name by name below.
		Resources appR = this.getBaseContext().getResources();
		mActivity = this; // For Email to Friend
		con = this;
		mContext = this;
		context = getApplicationContext();
		// The layout must be set before initUIElems and the findViewById calls below, which return
		// null without it.
		setContentView(R.layout.translotor);
		this.initUIElems();
		// Prepares the app-list database; an IOException is only printed and start-up carries on.
		moreappsDB = new AppsDBHelper(this.getApplicationContext());
		try {
			moreappsDB.createDataBase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Concatenating with an empty string turns the CharSequence returned by getText into a
		// String.
		mAppName = ""
				+ appR.getText(appR.getIdentifier("app_name", "string", this
						.getBaseContext().getPackageName()));
		((Spinner) findViewById(R.id.languages_from))
				.setAdapter(Interface.getSpinnerAdapter(this, true));
		((Spinner) findViewById(R.id.languages_to))
				.setAdapter(Interface.getSpinnerAdapter(this, false));
		findViewById(R.id.translate_button).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Read on each click, so whatever is in the box at that moment is what
						// gets translated.
						text = ((EditText) findViewById(R.id.text_to_translate))
								.getText().toString();
						try {
							Language lang_from = Translator
									.getLanguageString((Spinner) findViewById(R.id.languages_from));
							Language lang_to = Translator
									.getLanguageString((Spinner) findViewById(R.id.languages_to));
							// Any exception from mapping the spinner choices to Language values or
							// from the translate call skips the result update and lands in the
							// catch block.
							String translatedText = Translator.translate(text,
									lang_from, lang_to);
							((TextView) findViewById(R.id.translated_text))
									.setText(translatedText);
						} catch (Exception e) {
							// Requests a garbage collection before choosing how to report the
							// failure.
							System.gc();
							// Empty input or exactly one space counts as no input; two spaces, for
							// example, fail both tests and fall through to the class check.
							if (text.length() == 0
									|| text.equalsIgnoreCase(" ")) {
								Toast.makeText(con, "Please give input.",
										Toast.LENGTH_LONG).show();
							} else if (e
									.getClass()
									.toString()
									.equalsIgnoreCase(
											"class java.lang.exception")) {
								// Reached only when the exception's class string matches class
								// java.lang.Exception ignoring case; a subclass such as an
								// IOException gives a different string and goes to sendback
								// instead.
								Toast.makeText(con,
										"Please check your Wifi Network/Wrong Input.",
										Toast.LENGTH_LONG).show();
							} else
								sendback();

						}
					}
				});
		// Created once here and reused: mDlg1 shows the app categories and mDlg2 the apps in one
		// category, each getting a fresh content view every time it opens.
		mDlg = new Dialog(mContext);
		mDlg1 = new Dialog(mContext);
		mDlg2 = new Dialog(mContext);
	}

	/* Translation is not working then this function connect to the Browser */

	void sendback() {

		// Opens a fixed translator web page in the browser as a fallback; if starting the activity
		// throws, a Network Error toast is shown instead.
		try {
			String url = "http://www.microsofttranslator.com/?ref=SALL&br=ro&mkt=en-IN";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		} catch (Exception e) {
			Toast.makeText(con, "Network Error.", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Inits the ui elems.
	 */

	private void initUIElems() {
		// Each bottom-bar button gets one of the listener fields declared below; those fields
		// already exist here because instance initialisers run at construction, before onCreate.
		ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		mBtn.setOnClickListener(takeToQuizmineapps);

		ImageButton imBtn = (ImageButton) findViewById(R.id.navigation);
		imBtn.setOnClickListener(navigationclick);

		imBtnr = (ImageButton) findViewById(R.id.homenew);
		imBtnr.setOnClickListener(homenewlistner);

		ImageButton email = (ImageButton) findViewById(R.id.share);
		email.setOnClickListener(sharelistner);

	}

	/** The rating listner button . */
	View.OnClickListener ratinglistner = new View.OnClickListener() {
		public void onClick(View v) {
			// The share-menu listeners are attached only inside the DIALOG_SHARE_MENU2 case, which
			// assigns dialogshare, so it is set by the time they run.
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}

			String rating = mActivity.getPackageName();
			Log.i("dev", "res" + rating);
			// Builds a market-scheme URI whose id is this app's package name.
			String url = "market://details?id=" + rating;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		}

	};
	/** The homenew listner button. */
	View.OnClickListener homenewlistner = new View.OnClickListener() {
		public void onClick(View v) {

			// Starts the activity registered for this action and finishes this one, so it is not
			// left on the back stack.
			startActivityForResult(new Intent("com..tab.action.First"), 1);
			finish();
		}

	};

	// Opens the share menu.
	/** The share listner button. */
	View.OnClickListener sharelistner = new View.OnClickListener() {
		public void onClick(View v) {

			// onCreateDialog builds, assigns and shows dialogshare for this id.
			showDialog(DIALOG_SHARE_MENU2);

		}

	};

	/** The navigation click listner button. */
	// Open Navigation menu....
	View.OnClickListener navigationclick = new View.OnClickListener() {
		public void onClick(View v) {
			// Shows the navigation menu built by the DIALOG_SHARE_MENU1 case of onCreateDialog.
			showDialog(DIALOG_SHARE_MENU1);
		}

	};

	/** The uri link when click on you tube. */
	View.OnClickListener youtubelistner = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}

			// The target page comes from the YOUTUBE_LINK string resource, not from code.
			String url = getResources().getString(R.string.YOUTUBE_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		}

	};

	/** The listener for More Apps Dialog. */
	AdapterView.OnItemClickListener moreappslistItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long rowId) {
			// Closes the category list before opening the list for the chosen category.
			if (mDlg1.isShowing()) {
				mDlg1.dismiss();
			}
			// A fresh view is inflated on each tap, so the back button and list listeners are
			// attached again every time.
			View v1 = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.moreapp_dlg2, null, false);
			mDlg2.setContentView(v1);
			ImageButton moreappsback = (ImageButton) v1
					.findViewById(R.id.backappsbtn);
			moreappsback.setOnClickListener(backappslistner);
			mLV = (ListView) v1.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(moreappsinnerlistItemClickListener);
			SQLiteDatabase db = moreappsDB.getReadableDatabase();
			int id;

			// The category title must be read here, before moreListData is replaced below; it
			// becomes the dialog title and the _parent filter.
			String name = (String) moreListData.get(position).get("text");
			Log.i("",
					""
							+ (String) moreListData.get(position).get("text"));
			// Selects the apps whose _parent equals the tapped title; tapping the second row,
			// whose text is T, returns every ProductItems row with _parent T. The cursor stays in
			// mCr because the inner listener later reads links from it by position.
			mCr = db.query("ProductItems", new String[] { "_id", "_parent",
					"_name", "_img", "_link" },
					new String("_parent=?"),
					new String[] { (String) moreListData.get(position).get(
							"text") }, null, null, null);
			// Lists are sized to the row count; from here on moreListData holds the apps of this
			// category instead of the categories.
			moreParent = new ArrayList<String>(mCr.getCount());
			moreLink = new ArrayList<String>(mCr.getCount());
			moreImage = new ArrayList<String>(mCr.getCount());
			moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());
			// With zero rows the loop body never runs and the dialog opens with an empty list.
			mCr.moveToFirst();
			Log.i("", "inside moreapp click listner " + mCr.getCount());
			for (int i = 0; i < mCr.getCount(); i++) {
				// Column 3 is _img, used as a drawable name; getIdentifier returns 0 when no
				// drawable has that name.
				id = mContext.getResources().getIdentifier(mCr.getString(3),
						"drawable", mContext.getPackageName());
				Map<String, Object> data = new HashMap<String, Object>();
				// Column 2 (_name) is the row text; columns 1, 3 and 4 go into the parallel lists,
				// so index i in each list and in moreListData refers to the same cursor row.
				data.put("text", mCr.getString(2));
				data.put("img", id);
				Log.i("" + i, "" + mCr.getString(3));
				moreParent.add(mCr.getString(1));// _parent
				moreImage.add(mCr.getString(3));// _img
				moreLink.add(mCr.getString(4));// _link
				moreListData.add(data);

				mCr.moveToNext();
			}

			// Maps the text and img keys of each row map onto R.id.text1 and R.id.img in the row1
			// layout.
			SimpleAdapter adapter = new SimpleAdapter(Main.this,
					moreListData, R.layout.row1,
					new String[] { "text", "img" }, new int[] { R.id.text1,
							R.id.img });

			mLV.setAdapter(adapter);
			db.close();
			// Titled with the category name read before the query.
			mDlg2.setTitle(name);
			mDlg2.show();
			mDlg2.setCanceledOnTouchOutside(true);
		}
	};

	/** The listener for More Apps Dialog(2). */
	AdapterView.OnItemClickListener moreappsinnerlistItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long rowId) {
			// Walks mCr from the first row forward position times, so list position n maps to
			// cursor row n; this holds because the adapter was filled from the same cursor in the
			// same order.
			mCr.moveToFirst();
			for (int i = 0; i < position; i++) {
				mCr.moveToNext();
			}
			Log.e("click name", "" + mCr.getString(2));
			Log.e("link name", "" + mCr.getString(4));
			// Column 4 is _link, opened with a view intent.
			String url = mCr.getString(4);

			Log.i("", "link" + url);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		}
	};

	/** The on click listener of the Back Button of the list screen. */
	View.OnClickListener backappslistner = new View.OnClickListener() {
		public void onClick(View v) {
			Log.i("back button", "clicked");
			// Closes the app list and rebuilds the category list, which also resets mCr and
			// moreListData to AppItems rows.
			if (mDlg2.isShowing()) {
				mDlg2.dismiss();
			}
			moreapplist();
		}

	};
	/** The click listener that opens the more apps list. */
	View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {
		public void onClick(View v) {
			Log.i("moreqapps", "clicked");
			// Each open queries the database again rather than reusing an earlier list.
			moreapplist();
		}

	};

	/** Set the listener to email your feedback. */
	View.OnClickListener emaillistener = new View.OnClickListener() {
		public void onClick(View v) {

			// Closes the share menu, then DIALOG_FOR_EMAIL2 either asks first or sends feedback at
			// once.
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			showDialog(DIALOG_FOR_EMAIL2);
		}
	};
	/** Set the listener to email to a friend. */
	View.OnClickListener emailtofriendlistner = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}

			// DIALOG_FOR_EMAIL2FRIEND either prompts or, once the prompt has been opted out of,
			// opens the email at once.
			showDialog(DIALOG_FOR_EMAIL2FRIEND);
		}
	};

	/** Set the listener that opens the Facebook page. */
	View.OnClickListener likeitclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}

			// Opens the page named by the FACEBOOK_LINK string resource.
			String url = getResources().getString(R.string.FACEBOOK_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		}
	};

	/** The gotohome. */
	// from here navigation process started.....
	View.OnClickListener gotohome = new View.OnClickListener() {
		public void onClick(View v) {
			// The navigation listeners that use dialog are attached only in the DIALOG_SHARE_MENU1
			// case, which assigns dialog before showing it.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com..tab.action.First"), 1);
			finish();
		}
	};
	/** The gototutorial. */
	View.OnClickListener gototutorial = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}

			startActivityForResult(new Intent("com..tab.action.MENU"), 1);
			finish();
		}
	};

	/** The gotodictionary. */
	View.OnClickListener gotodictionary = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com..tab.action.dictionary"), 1);
			finish();
		}
	};

	/** The gototranslator. */
	View.OnClickListener gototranslator = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivityForResult(
					new Intent("com..translation.action.translator"), 1);
			finish();
		}
	};

	/** The gotoflashcard. */
	View.OnClickListener gotoflashcard = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com..tab.action.flash"), 1);
			finish();
		}
	};

	/** The gotohelpmenu. */
	View.OnClickListener gotohelpmenu = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// Unlike the other destinations this one does not call finish, so this screen stays
			// below the help screen.
			startActivityForResult(new Intent("com..tab.action.help"), 1);

		}
	};

	/** The gotoslideshow. */
	View.OnClickListener gotoslideshow = new View.OnClickListener() {
		public void onClick(View v) {
			// Shows a message dialog whose Ok button only dismisses it; the navigation menu is
			// left as it is.
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
					.create();
			alertDialog.setButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();

						}
					});
			alertDialog.setMessage("This feature is under process...!");
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();

		}
	};

	/** The gotophrasebook. */
	View.OnClickListener gotophrasebook = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com..tab.action.language"), 1);
			finish();
		}
	};

	/** The gotoquiz. */
	View.OnClickListener gotoquiz = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com..tab.action.quiz"), 1);
			finish();
		}
	};

	/** More Apps list. */
	private void moreapplist() {
		int id;
		// Builds the category list: reads every AppItems row into moreListData and moreImage,
		// replacing whatever a category tap left there, and shows it in mDlg1.
		View v1 = ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.moreapp_dlg, null, false);
		mDlg1.setContentView(v1);
		mLV = (ListView) v1.findViewById(R.id.dlglist);
		mLV.setOnItemClickListener(moreappslistItemClickListener);
		SQLiteDatabase db = moreappsDB.getReadableDatabase();
		// No selection, so all rows are listed in the order the query returns them; column 1
		// (_title) is the row text and later the _parent key, and column 2 (_view) is a drawable
		// name.
		mCr = db.query("AppItems", new String[] { "_id", "_title", "_view" },
				null, null, null, null, null);
		moreImage = new ArrayList<String>(mCr.getCount());
		moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());
		mCr.moveToFirst();
		Log.i("", "inside moreapplist " + mCr.getCount());
		for (int i = 0; i < mCr.getCount(); i++) {
			// A _view name with no matching drawable gives id 0.
			id = mContext.getResources().getIdentifier(mCr.getString(2),
					"drawable", mContext.getPackageName());
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("text", mCr.getString(1));
			data.put("img", id);
			Log.i("" + i, "" + mCr.getString(2));
			moreImage.add(mCr.getString(2));
			moreListData.add(data);

			mCr.moveToNext();
		}

		SimpleAdapter adapter = new SimpleAdapter(this, moreListData,
				R.layout.row1, new String[] { "text", "img" }, new int[] {
						R.id.text1, R.id.img });

		mLV.setAdapter(adapter);
		db.close();
		mDlg1.setTitle("Fablesoft Apps ");
		mDlg1.show();
		mDlg1.setCanceledOnTouchOutside(true);

	}

	// Sends feedback by email with the device details.

	public void Me_emaillistener() {
		// Application Details
		String appName = (String) getText(R.string.app_name);

		// EMAIL SUBJECT
		String emailSubject = "Feedback for " + appName + " application";

		// EMAIL ADDRESS
		String emailAddress = "team@fablesoft.example";

		// DEVICE DETAILS
		PackageInfo pinfo = null;
		try {
			pinfo = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		int appVersionCode = pinfo.versionCode;
		String appVersionNme = pinfo.versionName;
		// Each detail line ends with a newline so the parts can be joined straight into the body.
		String appDetails = "Application Name: " + appName + "\n";
		String appVersionCodeDetails = "Version Code: " + appVersionCode + "\n";
		String appVersionNmeDetails = "Version Name: " + appVersionNme + "\n";
		String codeBaseVersionDetails = "Code Base Version: "
				+ (String) getText(R.string.code_base_version) + "\n";
		String phoneModelDetails = "Phone Model " + Build.MODEL + "\n";
		// The manufacturer is upper-cased; the version code and name come from this app's own
		// package info.
		String androidVersionDetails = "Phone Manufacturer: "
				+ Build.MANUFACTURER.toUpperCase() + "\n";
		String softwareVersionDetails = "Software Version: "
				+ Build.VERSION.RELEASE + "\n";

		// ACTION_SEND with the feedback address in EXTRA_EMAIL; createChooser below lets the user
		// pick the app that sends it.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { emailAddress });

		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				emailSubject);
		// The body reads Hi, a blank line, a heading line, then the seven detail lines in the
		// order they were built.
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,"
				+ "\n\n" + "My Device Specification\n" + appDetails
				+ appVersionCodeDetails + appVersionNmeDetails
				+ codeBaseVersionDetails + phoneModelDetails
				+ androidVersionDetails + softwareVersionDetails);
		startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
	}

	/* Email to friend */
	public void Me_emailtofriendlistner() {
		// Application Details
		String appName = (String) getText(R.string.app_name);

		// EMAIL SUBJECT
		String emailSubject = "Have a look at " + appName + " application.";

		// EMAIL ADDRESS
		String emailAddress = "";

		// DEVICE DETAILS
		PackageInfo pinfo = null;
		try {
			pinfo = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		int appVersionCode = pinfo.versionCode;
		String appVersionNme = pinfo.versionName;
		BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bodylogo6464);
		String p = "I like " + appName + ", a Fablesoft application.\n\n";
		// Store link built from this package name and placed last in the body.
		String marketLink = "https://market.android.com/details?id="
				+ mActivity.getPackageName();

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { emailAddress });

		emailIntent.setType("image/png");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
				emailSubject);
		// The body is a greeting, the sentence p, two recommendation lines and the store link,
		// separated by blank lines.
		emailIntent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				"Hello Friend ,"
						+ "\n\n"
						+ p
						+ "I think you should use this application."
						+ "\n\n"
						+ "It will be helpful for you."
						+ "\n\n"
						+ marketLink);
		startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreateDialog(int)
	 */
	protected Dialog onCreateDialog(int id) {
		// Most cases build and show their dialog themselves and end with null, so the framework
		// caches nothing for them and every showDialog call runs the case again; only
		// DIALOG_PREVIEW returns its dialog.
		switch (id) {
		case DIALOG_SHARE_MENU1:
			// layout for navigation is created....
			Dialog dialognav1 = null;
			LayoutInflater factory = null;
			factory = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View textEntryView = null;
			// Constant.constantvalue picks the layout: ls or ld gives the language bar, vs or vd
			// the visual dictionary bar, and any other value the ref bar.
			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")) {

				textEntryView = factory.inflate(R.layout.navigationbar_language,
						null);

			}

			else if (Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {

				textEntryView = factory.inflate(
						R.layout.navigationbar_visualdictionary, null);

			}

			else
				textEntryView = factory.inflate(R.layout.navigationbar_ref,
						null);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);

			// Tutorial, flashcard, quiz and help buttons are looked up in every layout, so each of
			// the three layouts must contain those ids.
			ImageButton nav2 = (ImageButton) textEntryView
					.findViewById(R.id.tutorialnavigation);
			nav2.setOnClickListener(gototutorial);

			// Dictionary and translator buttons are wired only for vs and vd.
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

			// Phrasebook and translator are wired for ls, ld, vs and vd; for vs and vd the
			// translator button gets the same listener a second time.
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

			// Stored in dialog so the navigation listeners can dismiss it.
			dialog = builder.create();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Sizes the window to 50 by 100 and pins it to the bottom-left corner, 40 up from the
			// bottom; the share menu uses the same height offset but sits 60 to the right, so the
			// two menus appear side by side.
			dialog.getWindow().setLayout(50, 100);
			WindowManager.LayoutParams WMLP = dialog.getWindow()
					.getAttributes();
			WMLP.x = 0;
			WMLP.y = 40;
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;
			dialog.getWindow().setAttributes(WMLP);
			dialog.show();

			return dialognav1;
		case DIALOG_SHARE_MENU2:
			// layout for sharing is created....
			LayoutInflater factoryshare = null;
			factoryshare = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View textEntryViewshare = null;
			// Inflates the share bar and attaches the five share listeners, each of which
			// dismisses dialogshare first.
			textEntryViewshare = factoryshare.inflate(R.layout.sharebar, null);
			AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
			buildershare.setView(textEntryViewshare);
			ImageButton share1 = (ImageButton) textEntryViewshare
					.findViewById(R.id.likeit);
			share1.setOnClickListener(likeitclicklistener);
			ImageButton share2 = (ImageButton) textEntryViewshare
					.findViewById(R.id.youtube);
			share2.setOnClickListener(youtubelistner);
			ImageButton share3 = (ImageButton) textEntryViewshare
					.findViewById(R.id.email);
			share3.setOnClickListener(emaillistener);
			ImageButton share4 = (ImageButton) textEntryViewshare
					.findViewById(R.id.rating);
			share4.setOnClickListener(ratinglistner);
			ImageButton share5 = (ImageButton) textEntryViewshare
					.findViewById(R.id.emailtofriend);
			share5.setOnClickListener(emailtofriendlistner);
			// Assigned before show so the listeners above find it when a button is pressed.
			dialogshare = buildershare.create();
			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogshare.getWindow().setLayout(50, 50);
			WindowManager.LayoutParams WMLP1 = dialogshare.getWindow()
					.getAttributes();
			WMLP1.x = 60;
			WMLP1.y = 40;
			WMLP1.gravity = Gravity.BOTTOM | Gravity.LEFT;
			dialogshare.getWindow().setAttributes(WMLP1);
			dialogshare.show();
			break;
		case DIALOG_PREVIEW:
			// Since this dialog is returned, the framework creates it once and reshows the same
			// instance; OK opens the store page in a view intent and Cancel only closes it.
			return new AlertDialog.Builder(mContext)
					.setMessage(
							"This is a Preview Version of Application. For full access to the content, please purchase this application.")
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									String url = "https://market.android.com/details?id=com.vellanex.tab.market00link";
									Intent i = new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse(url));
									startActivity(i);
								}
							})
					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									/* User clicked cancel */
								}
							}).create();

		case DIALOG_FOR_EMAIL2:
			// Asks whether an email account is configured before sending feedback.

			if (!Global.cbox) {
				// Global.cbox is a shared flag: while it is false this prompt appears; once YES is
				// pressed with the skip box ticked it becomes true and later requests call
				// Me_emaillistener at once.
				AlertDialog.Builder adb = new AlertDialog.Builder(this);
				LayoutInflater vi = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = vi.inflate(R.layout.checkbox, null);
				final CheckBox dontShowAgain = (CheckBox) view
						.findViewById(R.id.skip);
				adb.setView(view);
				adb.setTitle("Attention");
				adb.setMessage("If your email account is configured, click YES, else setup your account.");
				adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface,
									int i) {
								// The box is read only on YES, so ticking it and pressing NO
								// leaves the prompt on for next time.
								if (dontShowAgain.isChecked())
									Global.cbox = true;
								dialogshare.dismiss();
								Log.i("click", "me");
								Me_emaillistener();

							}
						});
				// NO closes the share menu and sends nothing.
				adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int i) {
								dialogshare.dismiss();
							}
						});
				adb.show();

			} else
				Me_emaillistener();

			break;

		case DIALOG_FOR_EMAIL2FRIEND:
			// Same prompt and flag as DIALOG_FOR_EMAIL2, so opting out in either one skips the
			// prompt in both.
			if (!Global.cbox) {
				AlertDialog.Builder adb = new AlertDialog.Builder(this);
				LayoutInflater vi = (LayoutInflater) this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = vi.inflate(R.layout.checkbox, null);
				final CheckBox dontShowAgain = (CheckBox) view
						.findViewById(R.id.skip);
				adb.setView(view);
				adb.setTitle("Attention");
				adb.setMessage("If your email account is configured, click YES, else setup your account.");
				adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface,
									int i) {
								if (dontShowAgain.isChecked())
									Global.cbox = true;
								dialogshare.dismiss();
								Log.i("click", "me");
								Me_emailtofriendlistner();

							}
						});
				adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int i) {
								dialogshare.dismiss();
							}
						});
				adb.show();

			} else
				Me_emailtofriendlistner();

			break;

		}
		// Reached by every case that ends with break.
		return null;

	}

	/*
	 * This is a mechanism to display when Navigational Buttons visible and when
	 * do not.
	 * 
	 * Possible Param: TRUE or FALSE.
	 */
	private void showNavButtons(boolean visible) {
		Log.e("Menu.java", "show nav buttons = " + visible);
		// GONE, unlike INVISIBLE, also takes mRL out of the layout so it uses no space.
		if (visible) {
			mRL.setVisibility(View.VISIBLE);
		} else {
			mRL.setVisibility(View.GONE);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	public void onBackPressed() {
		// super.onBackPressed finishes this activity; the activity for the First action is then
		// started, and finish is called again.
		super.onBackPressed();
		startActivityForResult(new Intent("com..tab.action.First"), 1);
		finish();

	}

}
