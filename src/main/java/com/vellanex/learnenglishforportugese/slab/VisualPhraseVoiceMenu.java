/*
 * Shows the phrases stored under one parent category in the VisualVoiceItems table as a list of
 * text and image rows, and opens VisualPhraseVoice for the row the user picks. onCreate needs the
 * "parent" extra and reads the "imagename" extra, builds the header and toolbar, then calls
 * fillMenu to query the table and fill the list. A search dialog runs its own cursor, mSrchCr,
 * which a TextWatcher re-queries on each edit, and a dismiss listener closes it. The toolbar also
 * opens a feature menu, a share menu and a help menu through onCreateDialog, and onResume and
 * onRestart read Global flags left by other screens to decide whether this screen should finish.
 */
package com.vellanex.learnenglishforportugese.slab;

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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds two cursors at once: mCr backs the main list and is read again on item clicks, while
 * mSrchCr backs the search dialog list and is replaced on each search edit.
 */
public class VisualPhraseVoiceMenu extends Activity {
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog; the help menu uses this one.
	 */
	private static final int DIALOG_BOOKMARKS_MENU1 = 6;
	private String mParent;
	private PhraseDBHelper mDBHelper;
	/**
	 * Rows of VisualVoiceItems for mParent, in query order; listItemClickListener walks it by list
	 * position, so it must stay in the same order as mListData.
	 */
	private Cursor mCr;
	/**
	 * Search-dialog cursor; it is null before the first search and after the dialog is dismissed
	 * or a result is picked.
	 */
	private Cursor mSrchCr;
	/**
	 * One map per mCr row, with keys "text" and "im" that SimpleAdapter binds to R.id.text1 and
	 * R.id.im.
	 */
	private List<Map<String, Object>> mListData;
	private Context mContext;
	private Dialog mDlg;
	private ListView mLV;
	/**
	 * Drawable name for the header image; it is passed on unchanged to every VisualPhraseVoice
	 * launch.
	 */
	private String m_str_imagename;
	/**
	 * Column-to-view mapping for the search results: the _phrase column is shown in R.id.text1 of
	 * row_slab.
	 */
	private String[] col = new String[] { "_phrase" };
	private int[] to = new int[] { R.id.text1 };
	/**
	 * The feature menu built for DIALOG_SHARE_MENU1; every feature-menu listener dismisses it
	 * first, so it must be built before any of them runs.
	 */
	private AlertDialog dialog;
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;
	private static final int DIALOG_TUTORIAL_SHOW = 5;
	private Activity mActivity;
	/**
	 * The share menu built for DIALOG_SHARE_MENU2 and dismissed by the email, YouTube, Facebook
	 * and rating listeners.
	 */
	private AlertDialog dialogshare;


	/**
	 * Reads the launch extras, builds the screen and fills the list. The search dialog is created
	 * last, so it exists before any toolbar button can use it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mParent = getIntent().getStringExtra("parent");
		m_str_imagename = getIntent().getStringExtra("imagename");
		Log.i("m_str_imagename=========", "m_str_imagename========="
				+ m_str_imagename);
		mActivity = this;

		// Without a parent category the query has nothing to filter on, so the activity closes
		// before any layout or database work is done.
		if (mParent == null) {
			finish();
			return;
		}
		mContext = this;
		setContentView(R.layout.basicmenu_slab);
		mDBHelper = new PhraseDBHelper(getApplicationContext());

		mLV = (ListView) findViewById(R.id.list2);
		ImageView tv = (ImageView) findViewById(R.id.header);
		Log.i("++++++++++","++++++  "+m_str_imagename);
		// Looks the header drawable up by name at runtime. getIdentifier returns 0 when no
		// drawable has that name.
		int l_i_titleimageid = mContext.getResources().getIdentifier(
				m_str_imagename, "drawable", getPackageName());
		Drawable l_drawableimage = mContext.getResources().getDrawable(
				l_i_titleimageid);
		tv.setImageDrawable(l_drawableimage);

		ImageButton imBtn = (ImageButton) findViewById(R.id.searchbtn);
		imBtn.setOnClickListener(searchclicklistener);

		ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		mBtn.setBackgroundDrawable(null);
		mBtn.setOnClickListener(takeToQuizmineapps);

		ImageButton mBtn1 = (ImageButton) findViewById(R.id.innovation);
		mBtn1.setOnClickListener(innovationListener);

		ImageButton imBtn1 = (ImageButton) findViewById(R.id.navigation);
		imBtn1.setOnClickListener(share);

		ImageButton imBtn2 = (ImageButton) findViewById(R.id.sharefeature);
		imBtn2.setOnClickListener(emaillistener);

		ImageButton imBtn3 = (ImageButton) findViewById(R.id.home);
		imBtn3.setOnClickListener(homeexit);

		// fillMenu runs after the listeners are wired, and it sets mLV to the main list again.
		fillMenu();
		mDlg = new Dialog(mContext);
	}

	/**
	 * Queries every row whose _parent equals mParent and copies each one into mListData for a
	 * SimpleAdapter. In the projection, column 0 is _id, 1 is _parent, 2 is _phrase, 3 is _image
	 * and 4 is _sound; the click listeners read those same indexes. The database is closed at the
	 * end, but mCr is kept because item clicks read it again.
	 */
	private void fillMenu() {
		SQLiteDatabase db = mDBHelper.getReadableDatabase();

		mCr = db.query("VisualVoiceItems", new String[] {
				"_id", "_parent",
				"_phrase", "_image",
				"_sound" }, "_parent=?",
				new String[] { mParent }, null, null, null);

		mCr.getCount();
		// The list is sized to the row count; with zero rows the loop below does not run and the
		// list is empty.
		mListData = new ArrayList<Map<String, Object>>(mCr.getCount());
		mContext.getResources().getIdentifier(
				"voiceicon", "drawable", mContext.getPackageName());
		mCr.moveToFirst();

		Log.i("learnenglishforportugese", "inside fillMenu " + mCr.getCount());
		// Moves forward one row per pass, so mListData index i matches cursor position i. Item
		// clicks depend on this to find the row again.
		for (int i = 0; i < mCr.getCount(); i++) {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("text", mCr.getString(2));
			String stg = mCr.getString(2);
			// The row icon is the drawable named after the phrase text (column 2), not the _image
			// column. A phrase with no drawable of that name gets id 0.
			data.put("im", getResources().getIdentifier(stg,
					"drawable", getPackageName()));

			mListData.add(data);
			mCr.moveToNext();
		}
		SimpleAdapter adapter = new SimpleAdapter(this, mListData,
				R.layout.row2_slab, new String[] { "text",
						"im" }, new int[] { R.id.text1, R.id.im });

		mLV = (ListView) findViewById(R.id.list2);

		mLV.setAdapter(adapter);
		// Turns on the ListView's type-to-filter feature over the adapter's rows.
		mLV.setTextFilterEnabled(true);
		mLV.setOnItemClickListener(listItemClickListener);
		db.close();
	}

	/**
	 * Opens the search dialog with every row of the current parent listed, then attaches the
	 * watcher that narrows the results as the user types.
	 */
	View.OnClickListener searchclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				LayoutInflater mInflater = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View v1 = mInflater.inflate(R.layout.search_dlg_slab, null,
						false);
				mDlg.setContentView(v1);
				// Points mLV at the dialog's list, so from here on the watcher and later code work
				// on the search list and not the main list.
				mLV = (ListView) v1.findViewById(R.id.dlglist);
				mLV.setOnItemClickListener(searchlistItemClickListener);
				EditText editText = (EditText) v1.findViewById(R.id.srchdlgtext);
				editText.addTextChangedListener(watcher);

				// Open DB
				SQLiteDatabase db = mDBHelper.getReadableDatabase();
				// A cursor left over from an earlier search is closed before the field is
				// replaced.
				if (mSrchCr != null)
					mSrchCr.close();

				// Fill in listing
				mSrchCr = db.query("VisualVoiceItems",
						new String[] { "_id",
								"_parent",
								"_phrase",
								"_image",
								"_sound" }, new String(
								"_parent=?"),
						new String[] { mParent }, null, null, null);
				Log.d("MySearchableActivity", "cursor size "
						+ mSrchCr.getCount());
				// The search list uses a SimpleCursorAdapter over mSrchCr directly, so the cursor
				// must stay open while the dialog shows; the dismiss listener closes it.
				SimpleCursorAdapter adapter = new SimpleCursorAdapter(
						mContext, R.layout.row_slab, mSrchCr, col, to);

				mLV.setAdapter(adapter);

				db.close();
				mDlg.setTitle("Search Results...");
				mDlg.show();
				// The dismiss listener is set on each open and closes the search cursor whenever
				// the dialog goes away.
				mDlg.setOnDismissListener(dismissListener);

			} catch (Exception e) {
			}
		}

	};
	/**
	 * Opens CategoryEduMenu with the same parent extra as innovationListener; the two differ only
	 * in the Global.innoORmoreEdu_slab flag, false here and true there.
	 */
	View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {

				Global.innoORmoreEdu_slab = false;// for more apps
				Intent in = new Intent();
				Log.i("readyfor", "fly");
				in.putExtra("parent", "RealSimpleEDU Apps");
				in.setClass(mContext, CategoryEduMenu.class);
				startActivity(in);

			} catch (Exception e) {
			}
		}
	};
	View.OnClickListener innovationListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {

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
	/**
	 * Opens the feature menu, DIALOG_SHARE_MENU1.
	 */
	View.OnClickListener share = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {

				System.gc();
				Log.i("asgdgg", "fdfegreg");
				showDialog(DIALOG_SHARE_MENU1);

			} catch (Exception e) {
			}
		}
	};
	/**
	 * Closes the feature menu and opens the help list, DIALOG_BOOKMARKS_MENU1.
	 */
	View.OnClickListener gotohelp = new View.OnClickListener() {

		public void onClick(View v) {
			// Perform action on click
			System.gc();
			try {
				System.gc();

				dialog.dismiss();
				showDialog(DIALOG_BOOKMARKS_MENU1);

			} catch (Exception e) {
			}
		}
	};
	View.OnClickListener emaillistener = new View.OnClickListener() {

		public void onClick(View v) {
			try {
				showDialog(DIALOG_SHARE_MENU2);

			} catch (Exception e) {
			}
		}
	};
	/**
	 * Goes to FlashFirst and finishes this screen, so it is not left on the back stack.
	 */
	View.OnClickListener homeexit = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			try {
				System.gc();
				Intent in = new Intent();
				Log.i("\tnow at home ", "now at home");
				in.setClass(mContext, FlashFirst.class);
				startActivity(in);
				finish();
			} catch (Exception e) {
			}
		}

	};
	/**
	 * Re-runs the search query after each edit of the search box; only afterTextChanged does work,
	 * and the other two callbacks only log.
	 */
	TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			Log.d("MySearchableActivity", "onTextChanged text = " + s);

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			Log.d("MySearchableActivity", "beforeTextChanged text = " + s);

		}

		@Override
		public void afterTextChanged(Editable s) {
			Log.d("MySearchableActivity", "afterTextChanged text = " + s);
			System.gc();

			final String word = s.toString();
			Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());
			
			
			// Text that Global.isForbidden rejects is never put into a query; the list is just
			// emptied.
			if (Global.isForbidden(word)) {//Check if the word contains any forbidden characters
		  		mLV.setAdapter(null);
			}
			// Now search DB if forbidden text is not found
			else {
				Log.d("MySearchableActivity", "keyEvent word=" + word);

				SQLiteDatabase db = mDBHelper.getReadableDatabase();
				// Relies on the search button having set mSrchCr before any typing, because this
				// watcher is only attached to the search dialog's text box.
				mSrchCr.close();
				
				// An empty box queries every row in the table, with no _parent filter, so results
				// from all categories appear.
				if ((word.length() < 1)) {// If the word is empty, search all
					mSrchCr = db.query("VisualVoiceItems",
							new String[] { "_id",
									"_parent",
									"_phrase",
									"_image",
									"_sound" }, null, null,
							null, null, null);

				} else {
					// Matches the text anywhere in _phrase, and only within the current parent.
					// For example, typing "ola" binds "%ola%" and mParent to the two placeholders.
					mSrchCr = db.query(
							"VisualVoiceItems",
							new String[] { "_id",
									"_parent",
									"_phrase",
									"_image",									
									"_sound" },
								"(_phrase LIKE ?)"+
								"AND"+
								"(_parent=?)",
							new String[] { "%" + word + "%",mParent }, null, null, 
							null);
				}
				Log.d("MySearchableActivity", "cursor size "
						+ mSrchCr.getCount());
				SimpleCursorAdapter adapter = new SimpleCursorAdapter(
						mContext, R.layout.row_slab, mSrchCr, col, to);
				mLV.setAdapter(adapter);				
				db.close();

			}
		}
	};
	/**
	 * Closes the search cursor when the dialog closes, by any means, and clears the field so the
	 * next search starts fresh.
	 */
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			Log.e("Formulae.java", "onDismissListener called");

			if (mSrchCr != null)
				mSrchCr.close();
			mSrchCr = null;
		}
	};
	/**
	 * Opens VisualPhraseVoice for the tapped search result, taking its values from the matching
	 * mSrchCr row.
	 */
	AdapterView.OnItemClickListener searchlistItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int arg2,
				long arg3) {
			// moveToFirst followed by move(arg2) leaves the cursor at position arg2. For example,
			// a tap on the fourth row (arg2 = 3) reads cursor row 3.
			mSrchCr.moveToFirst();
			mSrchCr.move(arg2);
			Log.e("BasicMenu", "SearchItemclickListener arg2 =" + arg2);

			Intent in = new Intent();
			in.putExtra("phrase", mSrchCr.getString(2));
			in.putExtra("image", mSrchCr.getString(3));
			in.putExtra("sound", mSrchCr.getString(4));
			// Search results pass id -1 and send the row's database _id as dbid, while the main
			// list passes its list position as id and no dbid.
			in.putExtra("id", -1);
			in.putExtra("dbid", mSrchCr.getInt(0));
			in.putExtra("parent", mSrchCr.getString(1));
			in.putExtra("imagename", m_str_imagename);
			in.setClass(mContext, VisualPhraseVoice.class);

			startActivity(in);
			// The field is cleared before dismissing, so the dismiss listener finds null and does
			// not close this cursor.
			mSrchCr = null;
			mDlg.dismiss();
		}
	};

	/**
	 * Opens VisualPhraseVoice for a tap on the main list. It finds the row by stepping mCr from
	 * the first row, which works only because fillMenu built the list in cursor order.
	 */
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int arg2,
				long arg3) {
			Intent in = new Intent();
			// After moveToFirst and arg2 calls to moveToNext, the cursor is at position arg2. For
			// example, arg2 = 2 reads the third row.
			mCr.moveToFirst();
			for (int i = 0; i < arg2; i++) {
				mCr.moveToNext();
			}
			Log.e("VoiceMenu", "clicked item =" + mCr.getString(2));

			in.putExtra("phrase", mCr.getString(2));
			in.putExtra("image", mCr.getString(3));
			in.putExtra("sound", mCr.getString(4));
			// The list position is sent as id, together with the parent taken from the row itself.
			in.putExtra("id", arg2);
			in.putExtra("parent", mCr.getString(1));
			in.putExtra("imagename", m_str_imagename);
			in.setClass(mContext, VisualPhraseVoice.class);
			startActivity(in);
		}
	};

	// Listeners for feature page
	View.OnClickListener gotodictionary = new View.OnClickListener() {

		// Closes the feature menu and shows a one-button alert with a fixed message; gotoslideshow
		// below does the same.
		public void onClick(View v) {
			// Perform action on click
			try {
				dialog.dismiss();
				final AlertDialog alertDialog = new AlertDialog.Builder(
						mContext).create();

				alertDialog.setButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								alertDialog.dismiss();
							}
						});

				alertDialog.setMessage("This Feature is Under Process...");
				alertDialog.show();
			} catch (Exception e) {
			}
		}
	};
	View.OnClickListener gotoquiz = new View.OnClickListener() {

		public void onClick(View v) {
			// Perform action on click
			try {
				dialog.dismiss();
				// Starts the quiz screen by intent action and finishes this one; the request code
				// 1 is passed but no result handler is shown here.
				startActivityForResult(
						new Intent("com.learnenglishforportugese.slab.QuizList"), 1);

				finish();

			} catch (Exception e) {
			}
		}
	};
	View.OnClickListener gotophrase = new View.OnClickListener() {

		public void onClick(View v) {
			// Perform action on click
			try {
				dialog.dismiss();

				startActivityForResult(
						new Intent("com.learnenglishforportugese.slab.action.PHRASEMENU"),
						1);
				finish();
			} catch (Exception e) {
			}
		}
	};
	View.OnClickListener gotovisualdictionary = new View.OnClickListener() {

		public void onClick(View v) {
			// Perform action on click
			try {

				dialog.dismiss();

				startActivityForResult(
						new Intent("com.learnenglishforportugese.slab.action.VISUALPHRASEMENU"),
						1);
				finish();
			} catch (Exception e) {
			}
		}
	};
	View.OnClickListener gototranslator = new View.OnClickListener() {

		public void onClick(View v) {
			// Perform action on click
			System.gc();
			try {
				dialog.dismiss();
				// The flag is set before leaving, so when this activity restarts, onRestart sees
				// it and finishes.
				Global.trans = 1;
				startActivityForResult(new Intent(
						"com.learnenglishforportugese.translation.action.MAIN_SLAB"),
						1);

				finish();
			} catch (Exception e) {
			}
		}
	};

	View.OnClickListener gotoslideshow = new View.OnClickListener() {

		public void onClick(View v) {
			// Perform action on click
			try {
				dialog.dismiss();

				final AlertDialog alertDialog = new AlertDialog.Builder(
						mContext).create();

				alertDialog.setButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								alertDialog.dismiss();
							}
						});

				alertDialog.setMessage("This Feature is Under Process...");
				alertDialog.show();
			} catch (Exception e) {
			}
		}
	};

	View.OnClickListener gotomainmenu = new View.OnClickListener() {

		public void onClick(View v) {
			// Perform action on click
			try {
				dialog.dismiss();

				System.gc();
				Intent in = new Intent();
				in.setClass(mContext, FlashFirst.class);
				startActivity(in);

			} catch (Exception e) {
			}
		}
	};

	View.OnClickListener gotoflashnavigation = new View.OnClickListener() {

		public void onClick(View v) {
			// Perform action on click
			try {
				dialog.dismiss();
				// Sets Global.phrase1 before starting the next screen; gototutorial sets 9 the
				// same way. Neither 8 nor 9 is one of the values that onResume checks.
				Global.phrase1 = 8;
				startActivityForResult(new Intent(
						"com.learnenglishforportugese.slab.action.NEWCLASSFLASH"),
						1);

				finish();
			} catch (Exception e) {
			}
		}
	};
	View.OnClickListener gototutorial = new View.OnClickListener() {

		public void onClick(View v) {
			// Perform action on click
			try {
				dialog.dismiss();
				Global.phrase1 = 9;
				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.MENU"),1);

				finish();
			} catch (Exception e) {
			}
		}
	};

	View.OnClickListener gotohome = new View.OnClickListener() {

		public void onClick(View v) {
			// Perform action on click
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

	/**
	 * aboutus, helpandsupport and desclaimer all start the same HELPFORMULAE action and differ
	 * only in the "view" extra string.
	 */
	private void aboutus() {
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

	/**
	 * Each case builds and shows its dialog itself and then breaks, and null is returned, so the
	 * activity keeps no managed copy and every showDialog call builds a new dialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {

		case DIALOG_SHARE_MENU1:

			LayoutInflater factory = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View textEntryView = null;
			// CommonConstant.SELECTION picks the feature layout: "v", "l" or "r". Any other value
			// leaves textEntryView null.
			if (CommonConstant.SELECTION.equalsIgnoreCase("v")) {
				textEntryView = factory.inflate(R.layout.feature_slab, null);
			} else if (CommonConstant.SELECTION.equalsIgnoreCase("l")) {
				textEntryView = factory.inflate(
						R.layout.languagefeature_slab, null);
			} else if (CommonConstant.SELECTION.equalsIgnoreCase("r")) {
				textEntryView = factory.inflate(
						R.layout.referencefeature_slab, null);
			}

			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);

			ImageButton nav3 = (ImageButton) textEntryView
					.findViewById(R.id.tutorialnavigation);
			nav3.setOnClickListener(gototutorial);

			ImageButton nav4 = (ImageButton) textEntryView
					.findViewById(R.id.flashnavigation);
			nav4.setOnClickListener(gotoflashnavigation);
			// The phrasebook and translator buttons are wired only for the "v" and "l" layouts.
			if (CommonConstant.SELECTION.equalsIgnoreCase("v")
					|| CommonConstant.SELECTION.equalsIgnoreCase("l")) {
				ImageButton nav7 = (ImageButton) textEntryView
						.findViewById(R.id.phrasebooknavigation);
				nav7.setOnClickListener(gotophrase);
				ImageButton nav8 = (ImageButton) textEntryView
						.findViewById(R.id.translatornavigation);
				nav8.setOnClickListener(gototranslator);
			}

			ImageButton nav8 = (ImageButton) textEntryView
					.findViewById(R.id.quiznavigation);
			nav8.setOnClickListener(gotoquiz);
			ImageButton nav9 = (ImageButton) textEntryView
					.findViewById(R.id.helpnavigation);
			nav9.setOnClickListener(gotohelp);

			// The visual dictionary button is wired only for the "v" layout.
			if (CommonConstant.SELECTION.equalsIgnoreCase("v")) {
				ImageButton nav10 = (ImageButton) textEntryView
						.findViewById(R.id.visualdictionarynavigation);
				nav10.setOnClickListener(gotovisualdictionary);
			}

			dialog = builder.create();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Sets the window size in pixels (50 wide, 100 high); the share menu below uses 50 by
			// 50.
			dialog.getWindow().setLayout(50, 100);
			dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams WMLP = dialog.getWindow()
					.getAttributes();
			// With BOTTOM | LEFT gravity, x and y are offsets from the bottom-left corner, so the
			// menu sits 35 pixels above the bottom edge, flush left. The share menu uses the
			// bottom-right corner instead.
			WMLP.x = 0; // set x pos
			WMLP.y = 35; // set y pos
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;
			dialog.getWindow().setAttributes(WMLP);
			dialog.show();

			break;

		case DIALOG_SHARE_MENU2:
			LayoutInflater factoryshare = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View textEntryViewshare = factoryshare.inflate(R.layout.share_slab,
					null);

			AlertDialog.Builder buildershare;
			buildershare = new AlertDialog.Builder(this);
			buildershare.setView(textEntryViewshare);

			ImageButton nav11 = (ImageButton) textEntryViewshare
					.findViewById(R.id.facebook);
			nav11.setOnClickListener(likeitclicklistener);

			ImageButton rate = (ImageButton) textEntryViewshare
					.findViewById(R.id.rate);
			rate.setOnClickListener(rating);

			ImageButton email1 = (ImageButton) textEntryViewshare
					.findViewById(R.id.emailmessage);
			email1.setOnClickListener(email);

			ImageButton you = (ImageButton) textEntryViewshare
					.findViewById(R.id.youtube);
			you.setOnClickListener(youtube);

			dialogshare = buildershare.create();
			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogshare.getWindow().setLayout(50, 50);
			dialogshare.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams WMLP1 = dialogshare
					.getWindow().getAttributes();
			WMLP1.x = 0; // set x pos
			WMLP1.y = 35; // set y pos
			WMLP1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			dialogshare.getWindow().setAttributes(WMLP1);
			dialogshare.show();

			break;

		case DIALOG_TUTORIAL_SHOW:
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
					.create();
			alertDialog.setButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
						}
					});
			alertDialog.setMessage("You are already in TSection!");
			alertDialog.show();
			break;

		// Builds the help list. Selection "r" gets three entries and every other selection gets
		// two, and each entry's position maps to one of the help methods.
		case DIALOG_BOOKMARKS_MENU1:
			Resources res = getResources();
			res.getIdentifier("realsimple", "drawable",
					mContext.getPackageName());
			if (CommonConstant.SELECTION.equalsIgnoreCase("r")) {

				final Test[] items = { new Test("About Us"),
						new Test("Help and Support"), new Test("Disclaimer") };

				ListAdapter adapter = new ArrayAdapter<Test>(this,
						android.R.layout.select_dialog_item,
						android.R.id.text1, items) {
					public View getView(int position, View convertView,
							ViewGroup parent) {
						// User super class to create the View
						View v = super.getView(position, convertView, parent);
						TextView tv = (TextView) v
								.findViewById(android.R.id.text1);

						// Add margin between image and text (support various
						// screen densities)
						int dp5 = (int) (5 * getResources()
								.getDisplayMetrics().density + 0.5f);
						// The padding is 5 dp converted to pixels and rounded. For example,
						// density 2.0 gives 5 × 2.0 + 0.5 = 10.5, which is truncated to 10 px.
						tv.setCompoundDrawablePadding(dp5);

						return v;
					}
				};

				new AlertDialog.Builder(this)
						.setTitle("         Help")
						.setIcon(R.drawable.realsimple_slab)
						.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										Log.e("Menu.java", "which = " + which);
										// Position 0 opens About Us, 1 opens Help and Support, and
										// any other position opens the disclaimer; only the
										// three-item list can reach that last case.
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
				final Test[] items = { new Test("About Us"),
						new Test("Help and Support") };

				ListAdapter adapter = new ArrayAdapter<Test>(this,
						android.R.layout.select_dialog_item,
						android.R.id.text1, items) {
					public View getView(int position, View convertView,
							ViewGroup parent) {
						// User super class to create the View
						View v = super.getView(position, convertView, parent);
						TextView tv = (TextView) v
								.findViewById(android.R.id.text1);

						// Add margin between image and text (support various
						// screen densities)
						int dp5 = (int) (5 * getResources()
								.getDisplayMetrics().density + 0.5f);
						tv.setCompoundDrawablePadding(dp5);

						return v;
					}
				};

				new AlertDialog.Builder(this)
						.setTitle("         Help")
						.setIcon(R.drawable.realsimple_slab)
						.setAdapter(adapter,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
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

		}
		return null;

	}

	/**
	 * Builds a plain-text feedback email whose body holds the app name, version code and version
	 * name, code base string, device model, manufacturer and OS release, then lets the user pick a
	 * mail app from a chooser.
	 */
	View.OnClickListener email = new View.OnClickListener() {
		public void onClick(View v) {

			System.gc();

			dialogshare.dismiss();

			String appName = (String) getText(R.string.app_name);
			String subject = "Feedback for " + appName + " application";
			String emailAddress = "feedback@app.example";
			StringBuilder body = new StringBuilder();

			body.append("Hi,");
			body.append("\n\n");
			body.append("My Device Specification");
			body.append("\n");

			body.append("Application Name: " + appName + "");
			body.append("\n");
			int currVersion;
			String currCode;
			PackageManager pkgMgr = getPackageManager();
			PackageInfo pkgInfo;
			// Reads this app's own package info. A NameNotFoundException is rethrown as a
			// RuntimeException, and this listener does not catch it.
			try {
				String pkgName = getPackageName();
				pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
			currVersion = pkgInfo.versionCode;
			currCode = pkgInfo.versionName;
			body.append("Version Code  :" + currVersion);
			body.append("\n");
			body.append("Version Name  :" + currCode);
			body.append("\n");
			String codeBase = (String) getText(R.string.code_base_version);
			body.append("Current Code base  :" + codeBase);
			body.append("\n");
			body.append("Phone Model " + Build.MODEL + "");
			body.append("\n");
			body.append("Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase()
					+ "");
			body.append("\n");
			body.append("Software Version: " + Build.VERSION.RELEASE + "");
			body.append("\n");

			// ACTION_SEND with the text/plain type plus the EXTRA_EMAIL, EXTRA_SUBJECT and
			// EXTRA_TEXT extras is the standard form that mail apps accept.
			final Intent emailIntent = new Intent(Intent.ACTION_SEND);
			System.gc();

			emailIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { emailAddress });

			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(Intent.EXTRA_TEXT, body.toString());
			startActivity(Intent.createChooser(emailIntent, "Contact Us"));
		}
	};

	/**
	 * Closes the share menu and opens the URL from the YOUTUBE_LINK string resource in a viewer.
	 */
	View.OnClickListener youtube = new View.OnClickListener() {
		public void onClick(View v) {

			try {
				System.gc();
				dialogshare.dismiss();

				mActivity.getResources();
				String url = getResources().getString(R.string.YOUTUBE_LINK);

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));

				startActivity(i);

			} catch (Exception e) {

			}
		}
	};

	/**
	 * Closes the share menu and opens the URL from the FACEBOOK_LINK string resource. Unlike the
	 * YouTube listener, it has no try block around startActivity.
	 */
	View.OnClickListener likeitclicklistener = new View.OnClickListener() {
		public void onClick(View v) {

			dialogshare.dismiss();

			String url = getResources().getString(R.string.FACEBOOK_LINK);

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));

			startActivity(i);

		}
	};

	View.OnClickListener rating = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (dialogshare.isShowing())
				dialogshare.dismiss();

			String res = mActivity.getPackageName();
			Log.i("rating", "res" + res);
			// Open this app's page in the market
			final String url = "market://details?id=" + res;
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));

			startActivity(i1);

		}
	};

	/**
	 * Finishes this screen when another screen has left one of the checked values in
	 * Global.phrase1 or Global.pb, and resets that value to 0 so it fires only once.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		Log.i("theisicde", "quiz" + Global.id);
		Log.i("isdie", "Menu" + Global.val_id);
		
		Log.i("theisicde", "quiz" + Global.value);

		Log.i("theisicde", "quiz" + Global.value1);
		
		// This check stands apart from the chain below. For example, phrase1 = 15 finishes and
		// resets to 0, and then the chain still goes on to test Global.pb.
		if (Global.phrase1 == 15) {

			finish();
			Global.phrase1 = 0;

		}
		
		if (Global.phrase1 == 80) {

			finish();
			Global.phrase1 = 0;

		}

		else if (Global.phrase1 == 16) {

			finish();
			Global.phrase1 = 0;

		}
		else if (Global.phrase1 == 17) {

			finish();
			Global.phrase1 = 0;

		}
		else if (Global.phrase1 == 18) {

			finish();
			Global.phrase1 = 0;

		}

		else if (Global.pb == 20) {

			// Global.pb is checked only when phrase1 matched none of 80, 16, 17 or 18.
			finish();
			Global.pb = 0;

		}

	}
	/**
	 * When the translator was opened from this screen (Global.trans = 1), coming back finishes
	 * this screen too, and the flag is cleared.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if(Global.trans==1){
			finish();
			Global.trans=0;
		}
	}
	/**
	 * Back goes to VisualPhraseMenu as a new launch and finishes this screen, rather than using
	 * the default back behaviour.
	 */
	@Override
	public void onBackPressed() {
		Intent in = new Intent();
		in.setClass(mContext, VisualPhraseMenu.class);
		startActivity(in);
		finish();
      }

}
