/*
 * An Android activity that shows a help section as a menu of entries read from the HelpMenuItems
 * table. A "ref" entry is shown as a series of drawable page images named prefix_page, and a
 * "quiz" entry is parsed from an XML asset and answered one question at a time. Page moves come
 * from next/previous buttons and horizontal flings, which all share mCurrent (menu index),
 * mCurrPage (1-based page) and mView (image name prefix). Bookmarks and search results jump to a
 * stored page and scroll offset. A quiz runs from ChoiceButtonListener through
 * updateUIAfterAnsweringQuestion and createQuizUI to showFinalUI, which grades and saves the
 * answers. onCreate must run getMenu before initUI and setImage, because both read the lists
 * getMenu fills.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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
import com.vellanex.learnenglishforportugese.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class help extends Activity {
	/**
	 * Swipe limits used by onFling: minimum horizontal travel and maximum vertical drift in
	 * pixels, and minimum horizontal speed in pixels per second as reported by GestureDetector.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * Database helpers: one for HelpMenuItems, one for the AppItems and ProductItems tables that
	 * feed the more-apps dialogs.
	 */
	private DBHelper myDBHelper = null;
	private AppsDBHelper moreappsDB = null;
	/**
	 * Index into the parallel lists mTitles, mViews, mTypes and mPages. It is -1 only until
	 * setImage first runs, which selects entry 0.
	 */
	private int mCurrent;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Navigation dialog built for DIALOG_SHARE_MENU1. Each goto* listener dismisses it, so it must
	 * exist before any of them runs.
	 */
	private AlertDialog dialog;

	private Facebook mFacebook;
	/**
	 * Turns horizontal flings on the reference page into page changes and repeats the next and
	 * previous button logic. With the finger going from x=400 to x=200 at 300 px/s, the travel is
	 * 200 > 120 and the speed is 300 > 200, so it moves back one page. The reverse fling moves
	 * forward one page.
	 */
	public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements
			GestureDetector.OnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Any exception in the handler is swallowed, and the fling is then reported as not
			// handled.
			try {
				// A fling that drifts more than 250 px vertically is ignored, so a vertical scroll
				// of the page image is never taken as a page turn.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;
				// right to left swipe
				if (mCurrPage != 1) {
					// e1.x - e2.x is positive when the finger travels leftward, and it must exceed
					// 120 px at a speed above 200.
					if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
							&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
						Log.v("swipe", "right to left swipe detected");
						// Decrement first, then compare. With 5 pages, going from 5 to 4 gives 4
						// == 5 - 1, so the next button becomes visible again.
						mCurrPage--;
						if (mCurrPage == mPages[mCurrent] - 1)
							mNxt.setVisibility(View.VISIBLE);
						if (mCurrPage < 1)
							return false;
						// Resource name is the entry prefix, an underscore and the page: prefix
						// "abc" on page 3 looks up drawable "abc_3". getIdentifier returns 0 when
						// no such drawable exists.
						int id = mActivity
								.getResources()
								.getIdentifier(mView + "_" + mCurrPage,
										"drawable", mActivity.getPackageName());
						// Three calls put the scroll view back at its top, so the new page is
						// shown from its first line.
						mSV.fullScroll(ScrollView.FOCUS_UP);
						mSV.pageScroll(ScrollView.FOCUS_UP);
						mSV.scrollTo(0, 0);
						// The placeholder drawable replaces the old page before the GC request, so
						// the ImageView no longer refers to the previous page image when the next
						// one is loaded.
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(id);
						if (mCurrPage == 1) {
							mPre.setVisibility(View.INVISIBLE);
						}
						mPageTV.setText("Showing page " + mCurrPage + " of "
								+ mPages[mCurrent]);
					}
				}
				// Forward move: the current page is not the last, the finger travelled rightward
				// by more than 120 px, and the speed is above the threshold. It is a separate if,
				// but opposite directions cannot both pass the distance test.
				if (mCurrPage != mPages[mCurrent]
						&& (e2.getX() - e1.getX()) > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					Log.v("swipe", "left to right swipe detected");
					mCurrPage++;
					// Reaching page 2 means there is now a page behind, so the previous button is
					// shown.
					if (mCurrPage == 2) {
						mPre.setVisibility(View.VISIBLE);
					}
					if (mCurrPage <= mPages[mCurrent]) {
						int id = mActivity
								.getResources()
								.getIdentifier(mView + "_" + mCurrPage,
										"drawable", mActivity.getPackageName());

						mSV.fullScroll(ScrollView.FOCUS_UP);
						mSV.pageScroll(ScrollView.FOCUS_UP);
						mSV.scrollTo(0, 0);
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(id);
						// On the last page the next button is hidden. With 3 pages, going from 2
						// to 3 hides it.
						if (mCurrPage == mPages[mCurrent]) {
							mNxt.setVisibility(View.INVISIBLE);
						}
						mPageTV.setText("Showing page " + mCurrPage + " of "
								+ mPages[mCurrent]);
					}
				}

			} catch (Exception e) {
			}
			// Reached on every path that does not throw, so a fling is never reported as consumed
			// by this listener.
			return false;
		}

		/**
		 * Scrolls are not handled here; the call only delegates to the base listener.
		 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}
	/**
	 * ScrollView inflated from reflayout that holds the page image; getScrollView replaces it with
	 * a fresh instance each time it runs.
	 */
	private ScrollView mSV;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	private ListView mListView;
	private EditText mEditText;
	/**
	 * Current page within the selected entry, counted from 1 up to mPages[mCurrent].
	 */
	private int mCurrPage;
	private Activity mActivity;
	/**
	 * Orientation decides where the menu lives: a list inside the landscape layout, or the mDlg
	 * dialog opened from the portrait menu button.
	 */
	private int mOrient;
	private Context mContext;
	/**
	 * Three lists filled by getMenu in table order; index i in each refers to the same menu row.
	 */
	private List<String> mViews;
	private List<String> mTitles;
	private List<String> mTypes;
	private String mView;
	/**
	 * Cursor for the more-apps dialogs. It is kept as a field so the product click listener can
	 * read the link of the clicked row.
	 */
	private Cursor mCr;
	private TextView mTV;
	private TextView mPageTV;
	private RelativeLayout mRL;
	private ImageView mImgView;
	private LinearLayout mLL;
	private LinearLayout mLL2;

	private SQLiteDatabase mDb;
	/**
	 * Cursor shared by the bookmark and search dialogs. It is closed and cleared by
	 * dismissListener, by the item click handlers, or before a new query replaces it.
	 */
	private Cursor mCursor;
	/**
	 * Binds the _title column to text1 in the row layout for every SimpleCursorAdapter built here.
	 */
	private String[] col = new String[] { "_title" };
	private int[] to = new int[] { R.id.text1 };
	private SimpleCursorAdapter mAdapter;
	private ListView mLV;
	/**
	 * Menu rows for SimpleAdapter: "text" holds the title and "img" holds the quiz icon id, or 0
	 * for non-quiz entries.
	 */
	private List<Map<String, Object>> mListData;
	/**
	 * A single dialog reused for the menu, bookmarks and search; setContentView swaps its content
	 * on each use.
	 */
	private Dialog mDlg;
	private Context context;
	private ImageButton mNxt, mPre;
	/**
	 * Page count of each menu entry, read from the _pages column.
	 */
	private int[] mPages;
	private AlertDialog dialogshare;
	/**
	 * Columns of the currently shown more-apps rows. moreListData is rebuilt for categories and
	 * then for products, so list positions always refer to the latest list shown.
	 */
	private List<String> moreParent;
	private List<String> moreLink;
	private List<String> moreImage;
	private List<Map<String, Object>> moreListData;

	public static final String PREFS_NAME = "MyPrefs";
	
	private LinearLayout listLinearLayout;
	/**
	 * Shown on the report card; they stay "N/A" until a quiz is graded or read back from the
	 * database.
	 */
	private String date = "N/A";
	private String grade = "N/A";

	private SearchDBHelper mySearchDBHelper = null;

	// Quiz Variables
	private String quizName;
	private String quizId;
	/**
	 * Quiz state: the parsed quiz, the 0-based question index and the count of correct answers.
	 */
	private Quiz quiz;
	private int currentQuestion = 0;
	private int score = 0;

	/**
	 * Per-question correctness and chosen letter, both sized to the question count and allocated
	 * lazily on the first answer.
	 */
	private boolean[] results;
	private String[] selectedAnswer;
	private int attempted;

	/**
	 * Dialog for the app category list and dialog for the products of one category.
	 */
	private Dialog mDlg1;
	private Dialog mDlg2;

	/**
	 * Content mode: reference pages or a quiz. onConfigurationChanged uses it to rebuild the right
	 * view.
	 */
	private static final int REFMODE = 1;
	private static final int QUIZMODE = 2;

	private int mMode;

	/**
	 * Root of the current quiz question or report card, placed inside mLL2.
	 */
	private LinearLayout mainLinearLayout;
	private String mAppName;
	/**
	 * Title of the last menu entry picked. When it equals "Help and Support", ignoring case, the
	 * page controls are hidden; the initial value matches no title.
	 */
	private String help_2 = "hello";

	/**
	 * Chooses the layout for the current orientation, prepares three databases, loads the menu and
	 * shows page 1 of entry 0. initUIElems must come before setImage, which needs mTV and mLL.
	 * getMenu must come before initUI, setImage and the mPages[0] check, which all read its
	 * results.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Menu", "ONCREATE");

		final Resources appR = this.getBaseContext().getResources();
		final Configuration cfg = appR.getConfiguration();
		mOrient = cfg.orientation;
		mActivity = this;
		// Facebook client for the share flow; its stored session is restored at the end of
		// onCreate.
		mFacebook = new Facebook(APP_ID);

		mContext = this;
		context = getApplicationContext();

		// Landscape layout holds the menu list; the portrait layout has a menu button instead.
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.help_land);

		} else {

			setContentView(R.layout.help_potrait);

		}
		initUIElems();
		myDBHelper = new DBHelper(getApplicationContext());
		// A failure to create any of the three databases is only printed, and startup goes on.
		try {
			myDBHelper.createDataBase();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		mySearchDBHelper = new SearchDBHelper(getApplicationContext());
		try {
			mySearchDBHelper.createDataBase();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		
		moreappsDB = new AppsDBHelper(getApplicationContext());
		try {
			moreappsDB.createDataBase();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		// Looks up the app_name string by name at runtime; the empty-string concatenation turns
		// the CharSequence into a String.
		mAppName = "" + appR.getText(appR.getIdentifier("app_name", "string", getBaseContext().getPackageName()));
		// -1 sends setImage down its branch that selects entry 0 and its "_1" image.
		mCurrent = -1;
		getMenu();
		initUI();
		mCurrPage = 1;
		setImage();
		// Fling detector used by onTouchEvent and dispatchTouchEvent.
		gestureDetector = new GestureDetector(new MyGestureDetector());

		gestureListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View v, final MotionEvent event) {

				return gestureDetector.onTouchEvent(event);
			}
		};

		// Needs at least one menu row. A single-page first entry hides next, for example "page 1
		// of 1".
		if (mPages[0] == 1)
			mNxt.setVisibility(View.INVISIBLE);
		else
			mNxt.setVisibility(View.VISIBLE);
		mPageTV.setText("page " + 1 + " of " + mPages[0]);

		// Restores a saved Facebook session into mFacebook, if SessionStore holds one.
		SessionStore.restore(mFacebook, this.getBaseContext());
	};

	/**
	 * Looks up the views of the current content view and wires the next and previous buttons. It
	 * runs again after every setContentView, because earlier references point into the layout that
	 * was replaced.
	 */
	private void initUIElems() {
		mTV = (TextView) findViewById(R.id.header2);
		mLL = (LinearLayout) findViewById(R.id.llayout);
		// Opens the more-apps category dialog.
		final ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		mBtn.setOnClickListener(takeToQuizmineapps);
		mRL = (RelativeLayout) findViewById(R.id.nav);
		mPageTV = (TextView) findViewById(R.id.page);
		mPre = (ImageButton) findViewById(R.id.prev);
		// Page 1 has nothing before it, so previous starts hidden.
		mPre.setVisibility(View.INVISIBLE);
		mNxt = (ImageButton) findViewById(R.id.next);
		// Next: with 3 pages on page 2, it moves to 3, loads prefix_3 and hides next because 3 is
		// the last page.
		mNxt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				mCurrPage++;
				if (mCurrPage == 2)
					mPre.setVisibility(View.VISIBLE);
				// The drawable is loaded only while the page is within range, so no image name
				// beyond the page count is looked up.
				if (mCurrPage <= mPages[mCurrent]) {
					final int id = mActivity
							.getResources()
							.getIdentifier(mView + "_" + mCurrPage, "drawable",
									mActivity.getPackageName());

					// Shows the new page from its top; the placeholder swap and GC request release
					// the old image first, as in onFling.
					mSV.scrollTo(0, 0);
					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mImgView.setImageResource(id);

					if (mCurrPage == mPages[mCurrent])
						mNxt.setVisibility(View.INVISIBLE);
					mPageTV.setText("page " + mCurrPage + " of "
							+ mPages[mCurrent]);
				}
			}
		});
		// Previous button, the mirror image of next: it hides itself on page 1 and brings next
		// back when leaving the last page.
		mPre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				mCurrPage--;

				// With 4 pages, going from 4 to 3 makes next visible again.
				if (mCurrPage == mPages[mCurrent] - 1)
					mNxt.setVisibility(View.VISIBLE);
				if (mCurrPage >= 1) {
					final int id = mActivity
							.getResources()
							.getIdentifier(mView + "_" + mCurrPage, "drawable",
									mActivity.getPackageName());

					mSV.scrollTo(0, 0);
					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mImgView.setImageResource(id);
					if (mCurrPage == 1) {
						mPre.setVisibility(View.INVISIBLE);
					}
					mPageTV.setText("page " + mCurrPage + " of "
							+ mPages[mCurrent]);
				}
			}
		});
	}

	/**
	 * Builds the reference view: it picks the image for mCurrent and mCurrPage (or entry 0, page 1
	 * when mCurrent is negative), adds a new ScrollView to mLL2 and shows the image in it. mMode
	 * is set to REFMODE first, so the branch below always runs.
	 */
	private void setImage() {
		mMode = REFMODE;

		Log.i("Menu.java", "mCurrent = " + mCurrent);
		if (mMode == REFMODE) {
			int id;
			// A non-negative index is the path taken after rotation, and it restores the same
			// entry and page.
			if (mCurrent >= 0) {
				final String imName = mViews.get(mCurrent) + "_" + mCurrPage;
				id = mActivity
						.getResources()
						.getIdentifier(imName, "drawable",
								mActivity.getPackageName());
				mView = mViews.get(mCurrent);
				mTV.setText(mTitles.get(mCurrent));
			} else {
				final String imName = mViews.get(0) + "_1";
				id = mActivity
						.getResources()
						.getIdentifier(imName, "drawable",
								mActivity.getPackageName());
				mTV.setText(mTitles.get(0));
				mView = mViews.get(0);
				mCurrent = 0;
			}
			// Container with id scrollview inside mLL that holds either the reference ScrollView
			// or the quiz views.
			mLL2 = (LinearLayout) mLL.findViewById(R.id.scrollview);

			// The old ScrollView reference is dropped before the GC request. A new one from
			// getScrollView is then appended to mLL2.
			mSV = null;
			System.gc();
			mLL2.addView(getScrollView(id));
			// The refimage view is looked up inside the ScrollView just added, so mImgView always
			// belongs to the visible page.
			mImgView = (ImageView) mLL2.findViewById(R.id.refimage);
			mImgView.setImageResource(id);
		}
	}

	/**
	 * Inflates reflayout without a parent and stores it in mSV as well as returning it; callers
	 * rely on that side effect for scrolling and bookmarks.
	 */
	private View getScrollView(final int id) {
		mSV = (ScrollView) ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.reflayout, null, false);
		return mSV;
	}

	/**
	 * In landscape, fills the layout's list with menu rows. In portrait, wires the menu button to
	 * open the same rows in mDlg. In both cases it creates the three reusable dialogs.
	 */
	private void initUI() {

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {

			mListData = new ArrayList<Map<String, Object>>(mTitles.size());
			final int quizIconId = mContext.getResources().getIdentifier(
					"quizicon", "drawable", mContext.getPackageName());
			Map<String, Object> m;
			for (int i = 0; i < mTitles.size(); ++i) {
				m = new HashMap<String, Object>();
				m.put("text", mTitles.get(i));
				// Entries of type "quiz", compared ignoring case, get the quiz icon; all others
				// get 0, meaning no drawable.
				if (mTypes.get(i).equalsIgnoreCase("quiz"))
					m.put("img", quizIconId);
				else
					m.put("img", 0);
				mListData.add(m);
			}

			// Maps "text" to text1 and "img" to img in listrow.
			final SimpleAdapter adapter = new SimpleAdapter(
					this,
					mListData,
					R.layout.listrow,
					new String[] { "text", "img" }, new int[] { R.id.text1,
							R.id.img });

			mLV = (ListView) findViewById(R.id.list2);
			mLV.setAdapter(adapter);
			mLV.setTextFilterEnabled(true);
			mLV.setOnItemClickListener(listItemClickListener);
		} else {

			final ImageButton imBtn = (ImageButton) findViewById(R.id.menubtn);

			imBtn.setOnClickListener(menuclicklistener);
		}

		mDlg = new Dialog(mContext);
		mDlg1 = new Dialog(mContext);
		mDlg2 = new Dialog(mContext);
	}

	/**
	 * Shows the category dialog. Each AppItems row becomes a title plus a drawable named by its
	 * _view column, and moreListData is rebuilt so a click position maps to a category.
	 */
	private void moreapplist() {
		final View dialogView = ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.moreapp_dlg, null, false);
		mDlg1.setContentView(dialogView);

		mLV = (ListView) dialogView.findViewById(R.id.dlglist);

		mLV.setOnItemClickListener(moreappslistItemClickListener);

		final SQLiteDatabase db = moreappsDB.getReadableDatabase();

		// Columns are _id, _title and _view, read below as indexes 1 and 2.
		mCr = db.query("AppItems", new String[] { "_id",
				"_title", "_view" }, null, null, null, null, null);

		moreImage = new ArrayList<String>(mCr.getCount());
		moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());

		Map<String, Object> m;
		mCr.moveToFirst();

		Log.i("patentref", "inside moreapplist " + mCr.getCount());

		// The cursor is walked by count. With 3 rows, it moves to the first row and then twice
		// more, producing 3 map entries.
		for (int i = 0; i < mCr.getCount(); ++i) {
			// A missing drawable name gives id 0 and an empty icon.
			final int id = mContext.getResources().getIdentifier(
					mCr.getString(2), "drawable", mContext.getPackageName());
			m = new HashMap<String, Object>();
			m.put("text", mCr.getString(1));
			m.put("img", id);
			Log.i("" + i, "" + mCr.getString(2));
			moreImage.add(mCr.getString(2));
			moreListData.add(m);
			mCr.moveToNext();
		}

		final SimpleAdapter adapter = new SimpleAdapter(this, moreListData,
				R.layout.row1, new String[] { "text", "img" }, new int[] {
						R.id.text1, R.id.img });
		mLV.setAdapter(adapter);
		// The database is closed once the adapter is set; the dialog shows only the data already
		// copied into moreListData.
		db.close();
		mDlg1.setTitle("Edu Apps Category.....!");
		mDlg1.show();
		mDlg1.setCanceledOnTouchOutside(true);

	}

	/**
	 * Reads every HelpMenuItems row in table order into the parallel title, view and type lists
	 * and the page array. An empty table gives empty structures, yet other code reads index 0, so
	 * at least one row is required.
	 */
	private void getMenu() {

		final SQLiteDatabase db = myDBHelper.getReadableDatabase();

		final Cursor cr = db.query("HelpMenuItems", new String[] { "_title",
				"_view", "_type", "_pages" }, null, null, null, null, null);
		mViews = new ArrayList<String>(cr.getCount());
		mTitles = new ArrayList<String>(cr.getCount());
		mTypes = new ArrayList<String>(cr.getCount());
		mPages = new int[cr.getCount()];
		cr.moveToFirst();

		Log.i("patentref", "inside fillMenu " + cr.getCount());

		for (int i = 0; i < cr.getCount(); ++i) {
			Log.i("patentref", "" + cr.getString(0));
			mTitles.add(cr.getString(0));
			mViews.add(cr.getString(1));
			mTypes.add(cr.getString(2));
			// _pages is the number of page images prefix_1 to prefix_N for this entry.
			mPages[i] = cr.getInt(3);
			cr.moveToNext();
		}
		cr.close();
		db.close();
	}

	/**
	 * Switches the ImageView to the placeholder image before the activity is torn down.
	 */
	@Override
	public void onDestroy() {
		Log.i("Menu", "onDestroy Called");
		mImgView.setImageResource(R.drawable.searchnew);
		System.gc();
		super.onDestroy();
	}

	/**
	 * Runs when the activity handles the configuration change itself, so all fields survive. It
	 * sets the layout for the new orientation, rebinds the menu, looks the views up again and
	 * rebuilds either the current reference page or the current quiz question.
	 */
	@Override
	public void onConfigurationChanged(final Configuration config) {
		super.onConfigurationChanged(config);
		Log.i("Menu", "onConfigurationChanged Called");
		// In quiz mode the previous quiz root is removed before the layout is replaced.
		if (mMode == QUIZMODE) {
			mLL.removeView(mainLinearLayout);
			
		}
		mOrient = config.orientation;

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.help_land);
			// Any open menu dialog is closed, because the list now lives in the landscape layout.
			if (mDlg.isShowing())
				mDlg.dismiss();
			// mListData is reused when initUI or the menu dialog has already built it.
			if (mListData == null) {
				mListData = new ArrayList<Map<String, Object>>(mTitles.size());
				final int quizIconId = mContext.getResources().getIdentifier(
						"quizicon", "drawable", mContext.getPackageName());
				Map<String, Object> m;
				for (int i = 0; i < mTitles.size(); ++i) {
					m = new HashMap<String, Object>();
					m.put("text", mTitles.get(i));
					if (mTypes.get(i).equalsIgnoreCase("quiz"))
						m.put("img", quizIconId);
					else
						m.put("img", 0);
					mListData.add(m);
				}
			}
			final SimpleAdapter adapter = new SimpleAdapter(
					this,
					mListData,
					R.layout.listrow,
					new String[] { "text", "img" }, new int[] { R.id.text1,
							R.id.img });

			mLV = (ListView) findViewById(R.id.list2);

			mLV.setAdapter(adapter);
			mLV.setTextFilterEnabled(true);

			mLV.setOnItemClickListener(listItemClickListener);

		} else {
			setContentView(R.layout.help_potrait);
			final ImageButton imBtn = (ImageButton) findViewById(R.id.menubtn);
			imBtn.setOnClickListener(menuclicklistener);
			
			if (mDlg.isShowing())
				mDlg.dismiss();
		}
		// Must follow setContentView so that every lookup finds views in the new layout.
		initUIElems();
		
		// setImage rebuilds the page for mCurrent and mCurrPage. The checks below then set arrow
		// visibility, and later checks override earlier ones: for a one-page entry, the second
		// check shows previous, but the fourth hides both arrows.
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
			// The "Help and Support" entry shows no arrows and no page label.
			if (help_2.equalsIgnoreCase("Help and Support")) {
				mPre.setVisibility(View.INVISIBLE);
				mNxt.setVisibility(View.INVISIBLE);
				mPageTV.setVisibility(View.INVISIBLE);
			}
			mPageTV.setText("page " + mCurrPage + " of " + mPages[mCurrent]);
		} else {
			// In quiz mode the navigation bar is hidden and the current question is drawn again,
			// answerable and showing its question image.
			showNavButtons(false);
			mLL2 = (LinearLayout) mLL.findViewById(R.id.scrollview);
			mainLinearLayout = null;
			System.gc();
			try {
				createQuizUI(false, 0);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Puts the current index and header text into a State object that is handed back to the
	 * platform across the configuration change.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		final State data = new State();
		data.index = mCurrent;
		data.title = mTV.getText();
		return data;
	}

	/**
	 * Asks for a bookmark title. On Ok with a non-empty title, it stores the current image name,
	 * page, scroll offset, entry title and total pages in Bookmarks. With prefix "abc" on page 2,
	 * _image is "abc_2". An empty title saves nothing.
	 */
	private void addBookMark() {
		final LayoutInflater factory = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View textEntryView = factory.inflate(
				R.layout.alert_dialog_text_entry, null);

		final AlertDialog dlg = new AlertDialog.Builder(mContext)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle("Add Bookmark")
				.setView(textEntryView)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
									final int whichButton) {

								// The text field is read at click time from the inflated dialog
								// view.
								mEditText = (EditText) textEntryView
										.findViewById(R.id.title_edit);
								final String title = mEditText.getText()
										.toString();
								if (title.length() > 0) {
									Log.e("Formulae.java",
											"add bookmark title = " + title);
									final BMDBHelper bmHelper = new BMDBHelper(
											mContext);

									final ContentValues values = new ContentValues();

									final SQLiteDatabase db = bmHelper
											.getWritableDatabase();
									Log.i("d", "" + mTitles.get(mCurrent));
									Log.i("total", "" + mPages[mCurrent]);
									values.put("_title", title);
									values.put("_image", mView + "_"
											+ mCurrPage);
									values.put("_pages", mCurrPage);
									// Raw vertical scroll of the page; gotoClickListener subtracts
									// 2 when it restores this position.
									values.put("_yloc", mSV.getScrollY());
									values.put("_maintitle", mTitles
											.get(mCurrent));
									values.put("_totalpages", mPages[mCurrent]);
									db.insert("Bookmarks", null, values);
									Log.i("c", "r" + title);
									Log.i("c", "r" + mView + "_" + mCurrPage);
									Log.i("c", "r" + mCurrent);
									Log.i("c", "r" + mLL2.getScrollY());
									Log.i("c", "r1" + mSV.getScrollY());

									db.close();
									bmHelper.close();

								}
							}
						})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog,
									final int whichButton) {
							}
						}).create();
		dlg.show();
	}

	/**
	 * Lists the saved bookmarks in mDlg, and a click deletes one. Any earlier mCursor is closed
	 * first, and the new cursor stays open as the adapter source until a click or dismissListener
	 * closes it.
	 */
	private void delbookmark() {
		System.gc();
		final View dialogView = ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.bookmarks_dlg, null, false);
		mDlg.setContentView(dialogView);
		mListView = (ListView) dialogView.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(delListItemClickListener);
		final BMDBHelper bmHelper = new BMDBHelper(mContext);
		mDb = bmHelper.getReadableDatabase();
		if (mCursor != null)
			mCursor.close();
		mCursor = mDb.query("Bookmarks", new String[] { "_id", "_title",
				"_image", "_pages", "_yloc", "_maintitle", "_totalpages" },
				null, null, null, null, null);
		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
		// With no rows, only the "No Bookmark Found" title is set and the list is left without an
		// adapter.
		if (mCursor.getCount() > 0) {
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor,
					col, to);
			mListView.setAdapter(mAdapter);
			mDlg.setTitle("Delete Bookmark");
		} else {
			mDlg.setTitle("No Bookmark Found....!");
		}
		mDb.close();
		bmHelper.close();
		mDlg.show();
		// Closes and clears mCursor whenever the dialog is dismissed.
		mDlg.setOnDismissListener(dismissListener);
	}

	/**
	 * Same listing as delbookmark, but a click jumps to the bookmarked page through
	 * gotoClickListener.
	 */
	private void showbookmarks() {
		System.gc();
		final View dialogView = ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.bookmarks_dlg, null, false);
		mDlg.setContentView(dialogView);
		mListView = (ListView) dialogView.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(gotoClickListener);
		final BMDBHelper bmHelper = new BMDBHelper(mContext);
		mDb = bmHelper.getReadableDatabase();
		if (mCursor != null)
			mCursor.close();
		mCursor = mDb.query("Bookmarks", new String[] { "_id", "_title",
				"_image", "_pages", "_yloc", "_maintitle", "_totalpages" },
				null, null, null, null, null);
		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
		if (mCursor.getCount() > 0) {
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor,
					col, to);
			mListView.setAdapter(mAdapter);
			mDlg.setTitle("Saved Bookmarks");
		} else {
			mDlg.setTitle("No Bookmark Found....!");
		}
		mDb.close();
		bmHelper.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
	}

	/**
	 * Builds dialogs for showDialog ids. The bookmarks menu is returned as an AlertDialog. Both
	 * bar dialogs are created and shown directly, and the method then returns null for them.
	 */
	@Override
	protected Dialog onCreateDialog(final int id) {
		switch (id) {

		case DIALOG_BOOKMARKS_MENU:

			return new AlertDialog.Builder(mContext)
					.setTitle("Bookmarks menu")
					.setItems(
							new String[] { "Add to Bookmarks",
									"Delete a Bookmark",
									"Go to a Bookmark" },
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										final DialogInterface dialog,
										final int which) {
									Log.e("Menu.java", "which = " + which);
									// Item 0 adds a bookmark and item 1 deletes one; any other
									// index opens the bookmark list.
									if (which == 0) {
										addBookMark();
									} else if (which == 1) {
										delbookmark();
									} else
										showbookmarks();
								}
							}).create();
		// Constant.constantvalue picks the bar layout: "ls" or "ld" gives the language bar, "vs"
		// or "vd" the visual-dictionary bar, and any other value the reference bar. Matching
		// ignores case.
		case DIALOG_SHARE_MENU1:
			LayoutInflater factory;
			View textEntryView;
			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")) {
				factory = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				textEntryView = factory.inflate(R.layout.navigationbar_language,
						null);
			} else if ((Constant.constantvalue.equalsIgnoreCase("vs"))
					|| (Constant.constantvalue.equalsIgnoreCase("vd"))) {
				factory = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				textEntryView = factory.inflate(
						R.layout.navigationbar_visualdictionary, null);
			} else {
				factory = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				textEntryView = factory.inflate(R.layout.navigationbar_ref,
						null);
			}
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);

			// Tutorial, flashcard and quiz buttons are wired in every bar, so each layout must
			// contain those ids. Dictionary and phrasebook buttons are wired only for the layouts
			// that are expected to carry them.
			final ImageButton nav2 = (ImageButton) textEntryView
					.findViewById(R.id.tutorialnavigation);
			nav2.setOnClickListener(this.gototutorial);

			if ((Constant.constantvalue.equalsIgnoreCase("vs"))
					|| (Constant.constantvalue.equalsIgnoreCase("vd"))) {
				final ImageButton nav3 = (ImageButton) textEntryView
						.findViewById(R.id.visualdictionarynavigation);
				nav3.setOnClickListener(this.gotodictionary);
			}

			final ImageButton nav4 = (ImageButton) textEntryView
					.findViewById(R.id.flashcardnavigation);
			nav4.setOnClickListener(this.gotoflashcard);

			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")) {
				final ImageButton nav7 = (ImageButton) textEntryView
						.findViewById(R.id.phrasebooknavigation);
				nav7.setOnClickListener(this.gotophrasebook);
			}
			final ImageButton nav8 = (ImageButton) textEntryView
					.findViewById(R.id.quiznavigation);
			nav8.setOnClickListener(this.gotoquiz);

			this.dialog = builder.create();

			// The no-title feature is requested before the dialog is shown.
			this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			// The window is set to 50 by 100, then placed with bottom-left gravity, so x and y are
			// offsets from the left and bottom edges: 0 px and 40 px.
			this.dialog.getWindow().setLayout(50, 100);
			final WindowManager.LayoutParams WMLP = this.dialog.getWindow()
					.getAttributes();
			WMLP.x = 0; // x position
			WMLP.y = 40; // y position
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;
			this.dialog.getWindow().setAttributes(WMLP);
			this.dialog.show();
			break;
		// Share bar with like, video, feedback and rating buttons, placed 60 px to the right of
		// where the navigation bar sits and at the same height.
		case DIALOG_SHARE_MENU2:
			factory = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			textEntryView = factory.inflate(R.layout.sharebar, null);
			final AlertDialog.Builder buildershare = new AlertDialog.Builder(
					this);
			buildershare.setView(textEntryView);

			final ImageButton share1 = (ImageButton) textEntryView
					.findViewById(R.id.likeit);
			share1.setOnClickListener(this.likeitclicklistener);

			final ImageButton share2 = (ImageButton) textEntryView
					.findViewById(R.id.youtube);
			share2.setOnClickListener(this.youtubelistner);

			final ImageButton share3 = (ImageButton) textEntryView
					.findViewById(R.id.email);
			share3.setOnClickListener(this.emaillistener);

			final ImageButton share4 = (ImageButton) textEntryView
					.findViewById(R.id.rating);
			share4.setOnClickListener(this.ratinglistner);

			this.dialogshare = buildershare.create();

			this.dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);

			this.dialogshare.getWindow().setLayout(50, 50);
			final WindowManager.LayoutParams WMLP1 = this.dialogshare
					.getWindow().getAttributes();
			WMLP1.x = 60; // x position
			WMLP1.y = 40; // y position
			WMLP1.gravity = Gravity.BOTTOM | Gravity.LEFT;
			this.dialogshare.getWindow().setAttributes(WMLP1);
			this.dialogshare.show();
			break;
		}
		return null;
	}

	/**
	 * Replaces the contents of mLL2 with a new root holding one question. disabled=true shows the
	 * answered state with the result row. fileName 0 shows the question image and 1 shows the
	 * answer image. quiz and mLL2 must already be set.
	 */
	private void createQuizUI(final boolean disabled, final int fileName)
			throws Exception {
		System.gc();
		mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mainLinearLayout.setBackgroundColor(Color.WHITE);
		mainLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f));
		mainLinearLayout.setWeightSum(1.0f);

		mTV.setText(quiz.getName());

		listLinearLayout = new LinearLayout(context);
		listLinearLayout.setOrientation(LinearLayout.VERTICAL);
		listLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f));
		listLinearLayout.addView(addQuestionLayout(disabled, fileName));
		mainLinearLayout.addView(listLinearLayout);

		// Removing all children discards either the reference ScrollView or the previous question
		// view.
		mLL2.removeAllViews();
		mLL2.addView(mainLinearLayout);
	}

	/**
	 * Text size steps down with caption length: under 15 characters gives 22, 15 to 29 gives 18,
	 * 30 to 44 gives 14, and longer gives 10. A 20-character caption gets 18.
	 */
	private LinearLayout addHeader(final String caption) throws Exception {
		final LinearLayout tempLin = new LinearLayout(context);
		tempLin.setOrientation(LinearLayout.HORIZONTAL);
		tempLin.setPadding(10, 0, 0, 0);

		final TextView appName = new TextView(context);
		appName.setGravity(Gravity.CENTER_HORIZONTAL);
		appName.setTextColor(Color.WHITE);
		appName.setText(caption);
		if (caption.length() < 15)
			appName.setTextSize(22);
		else if (caption.length() >= 15 && caption.length() < 30)
			appName.setTextSize(18);
		else if (caption.length() >= 30 && caption.length() < 45)
			appName.setTextSize(14);
		else
			appName.setTextSize(10);
		appName.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tempLin.addView(appName, LayoutParams.WRAP_CONTENT, 64);
		return tempLin;
	}

	/**
	 * 
	 * All question layout will constructed in this method.
	 * 
	 */

	public View addQuestionLayout(final boolean disabled, final int fileName) {
		// Stacks a header ("Question: n of N" plus score), a scrollable image, a row of choice
		// buttons and, when disabled, the result row. Any exception leaves only the header.
		LinearLayout layout;
		try {
			System.gc();
			// Create main LinearLayout
			layout = new LinearLayout(context);
			layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, 1f));
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setWeightSum(1f); // Set the layout weight sum.

			// When the index has reached 10, it wraps to 0 and the attempted count is reset.
			if (currentQuestion == 10) {
				currentQuestion = 0;
				attempted = 0;
			}

			layout.removeAllViews();

			// Insert the created layouts in the main LinearLayout.
			layout.addView(questionDetailsHeader("Question: "
					+ (currentQuestion + 1) + " of "
					+ quiz.getQuestions().length));

			final LinearLayout upLin = new LinearLayout(context);
			upLin.setOrientation(LinearLayout.VERTICAL);
			upLin.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, 1f));
			final ScrollView mainScrollView = new ScrollView(context);
			mainScrollView.setScrollbarFadingEnabled(true);
			mainScrollView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, 1f));
			mainScrollView.setScrollbarFadingEnabled(true);

			LinearLayout listLayout;

			// fileName 0 selects the question image; any other value selects the answer image.
			if (fileName == 0) {
				listLayout = addImage(quiz.getQuestions()[currentQuestion]
						.getQuestionImage());
			} else {
				listLayout = addImage(quiz.getQuestions()[currentQuestion]
						.getAnswerImage());

			}
			listLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, 1f));

			mainScrollView.addView(listLayout);
			upLin.addView(mainScrollView);
			layout.addView(upLin);
			final LinearLayout choices = new LinearLayout(context);
			// Each button's id is its option index, which ChoiceButtonListener maps to A to D.
			// Only four images exist, so more than four options raises an exception and only the
			// header is returned.
			for (int i = 0; i < quiz.getQuestions()[currentQuestion].getOptionCount(); i++) {
				final ImageButton btChoice = new ImageButton(context);
				btChoice.setId(i);
				btChoice.setImageResource(new int[] { R.drawable.al, R.drawable.bl, R.drawable.cl, R.drawable.dl }[i]);
				// Buttons are disabled after answering, so a question cannot be scored twice from
				// the same view.
				btChoice.setEnabled(!disabled);
				btChoice.setOnClickListener(new ChoiceButtonListener());
				choices.addView(btChoice);
			}
			layout.addView(choices);
			if (disabled)
				layout.addView(addNextButtons(fileName));
		} catch (final Exception e) {
			layout = questionDetailsHeader("Question:" + (currentQuestion + 1)
					+ " of " + quiz.getQuestions().length);
		}
		return layout;
	}

	/**
	 * Reads an image from assets by path and decodes it into an ImageView. An empty name gives an
	 * empty layout. Both sides of & are evaluated, so a null name throws inside the try and also
	 * gives an empty layout, as does any open or decode error.
	 */
	private LinearLayout addImage(final String fileName) {
		final LinearLayout listLayout = new LinearLayout(context);
		listLayout.setOrientation(LinearLayout.VERTICAL);
		try {

			if ((fileName != null) & (!fileName.equalsIgnoreCase(""))) {
				final AssetManager mngr = this
						.getAssets();

				final InputStream inputStream = mngr.open(fileName);

				final ImageView imageView = new ImageView(context);

				final Bitmap bMap = BitmapFactory.decodeStream(inputStream);

				imageView.setImageBitmap(bMap);
				imageView.setAdjustViewBounds(true);

				listLayout.addView(imageView);
			}
		} catch (final Exception e) {
		}
		return listLayout;
	}

	/**
	 * With readOnly, restores answers from the database. Otherwise it stamps the date, grades and
	 * saves the answers. Either way, mLL2 then shows the report card.
	 */
	private void showFinalUI(final boolean readOnly) throws Exception {
		mLL.setBackgroundColor(Color.rgb(240, 240, 240));
		if (readOnly) {
			readFromDb();
		} else {
			final SimpleDateFormat dateFormat = new SimpleDateFormat(
					"MM/dd/yyyy");
			final Date date1 = new Date(System.currentTimeMillis());
			date = dateFormat.format(date1);
			try {
				// Percent of correct answers, stepped down through the grade bands. 7 of 10 gives
				// 70.0, which is under 90 and under 80 but not under 70, so the grade is "C". 5 of
				// 10 falls through to "F".
				final double percent = (((double) score / quiz.getQuestions().length) * 100);
				grade = "A";
				if (percent < 90) {
					grade = "B";
				}
				if (percent < 80) {
					grade = "C";
				}
				if (percent < 70) {
					grade = "D";
				}
				if (percent < 60) {
					grade = "F";
				}
				final DatabaseHelper dbHelp = new DatabaseHelper(context);

				// Results are stored under the key name###id, together with the correctness array,
				// the chosen letters and the grade.
				dbHelp.insert(quiz.getName() + "###" + quiz.getId(), results,
						selectedAnswer, grade);
				dbHelp.closeDb();
			} catch (final Exception e) {
				e.printStackTrace();
			}

		}
		mLL2.removeAllViews();
		mLL2.addView(getResults());
	}

	/**
	 * Report card with rows for total questions, attempted, date, score and coloured grade, plus a
	 * Try Again button. The report root becomes mainLinearLayout.
	 */
	private LinearLayout getResults() {
		mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setPadding(20, 20, 20, 20);
		mainLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		final LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);

		mainLinearLayout.addView(lnMain);

		// Rounded frame with 12 px corner radii and a 4 px inset on each side, drawn with the
		// given ARGB paint colour.
		final float[] outerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };
		final RectF inset = new RectF(4, 4, 4, 4);
		final ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(
				outerR, inset, new float[] { 12, 12, 12, 12, 12, 12, 12, 12 }));

		mDrawable.getPaint().setColor(0xFF74AC23);
		lnMain.setBackgroundDrawable(mDrawable.getCurrent());

		lnMain.addView(getScoreLayout("Total Questions", ""
				+ quiz.getQuestions().length, Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		// Adds the number of non-null choices to attempted; three answered questions raise it by
		// 3.
		if (selectedAnswer != null) {
			for (int q = 0; q < selectedAnswer.length; q++) {
				if (selectedAnswer[q] != null) {
					attempted++;
				}
			}
		}
		lnMain.addView(getScoreLayout("Attempted Questions", "" + attempted,
				Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		lnMain.addView(getScoreLayout("Date", date, Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);

		lnMain.addView(getScoreLayout("Score", score + " of "
				+ quiz.getQuestions().length, Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		// Colour is chosen from the grade letter: A and B in shades of green, D orange and F red,
		// with black for C and any other value.
		int color = Color.BLACK;
		if (grade.equalsIgnoreCase("A")) {
			color = Color.rgb(0, 255, 0);
		}
		if (grade.equalsIgnoreCase("B")) {
			color = Color.rgb(0, 120, 0);
		}
		if (grade.equalsIgnoreCase("C")) {
			color = Color.BLACK;
		}
		if (grade.equalsIgnoreCase("D")) {
			color = Color.rgb(255, 128, 0);
		}
		if (grade.equalsIgnoreCase("F")) {
			color = Color.RED;
		}
		lnMain.addView(getScoreLayout("Grade", grade, color));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);

		final Button bt = new Button(context);
		bt.setBackgroundColor(Color.BLACK);
		bt.setText("Try Again");
		bt.setOnClickListener(new View.OnClickListener() {
			// Try Again clears the counters and answers, parses the XML for the entry at mCurrent
			// again and builds question 1.
			@Override
			public void onClick(final View v) {
				try {
					score = 0;
					attempted = 0;
					currentQuestion = 0;
					results = null;
					selectedAnswer = null;
					Log.i("TryAgain Button", "quizID = " + quizId);
					Log.i("TryAgain Button", "mCurrent = " + mCurrent);

					mMode = QUIZMODE;

					mLL.removeView(mainLinearLayout);

					quizId = mViews.get(mCurrent);
					quizName = mTitles.get(mCurrent);
					try {
						// If parsing throws, quiz keeps its earlier value, and the name and id are
						// set on that object.
						quiz = formQuestions(quizId + ".xml");
					} catch (final Exception e) {
						e.printStackTrace();
					}
					quiz.setName(quizName);
					quiz.setId(quizId);
					try {
						System.gc();
						if (mainLinearLayout != null) {
							mLL.removeView(mainLinearLayout);
							mainLinearLayout = null;
						}
						createQuizUI(false, 0);
					} catch (final Exception e) {
						e.printStackTrace();
					}
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
		});
		lnMain.addView(bt);

		return mainLinearLayout;
	}

	/**
	 * One report row: a caption 150 px wide, a divider image, and the value text in the given
	 * colour.
	 */
	private LinearLayout getScoreLayout(final String caption,
			final String resultCaption, final int color) {
		final LinearLayout middle = new LinearLayout(context);
		middle.setGravity(Gravity.CENTER_VERTICAL);
		final TextView captionView = new TextView(context);
		captionView.setTextColor(Color.BLACK);
		captionView.setPadding(10, 0, 0, 0);
		captionView.setText(caption);
		captionView.setTextSize(18);
		middle.addView(captionView, 150, LayoutParams.WRAP_CONTENT);

		final ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 0, 0);
		middle.addView(lineImg);

		final TextView resultCaptionView = new TextView(context);
		resultCaptionView.setTextColor(Color.BLACK);
		resultCaptionView.setPadding(30, 0, 0, 0);
		resultCaptionView.setText(resultCaption);
		resultCaptionView.setTextSize(18);
		resultCaptionView.setTextColor(color);
		middle.addView(resultCaptionView);

		return middle;
	}

	/**
	 * Per-question results: Correct, Wrong or N/A, with a separator between rows but not after the
	 * last one.
	 */
	private LinearLayout getEachQuestionResults() {
		final LinearLayout ln = new LinearLayout(context);
		ln.setPadding(20, 20, 20, 20);
		ln.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		final LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);

		ln.addView(lnMain);

		final float[] outerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };
		final RectF inset = new RectF(4, 4, 4, 4);
		final ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(
				outerR, inset, new float[] { 12, 12, 12, 12, 12, 12, 12, 12 }));

		mDrawable.getPaint().setColor(0xFF74AC23);
		lnMain.setBackgroundDrawable(mDrawable.getCurrent());

		for (int i = 0; i < quiz.getQuestions().length; i++) {
			// A question counts as answered only if it has a chosen letter; results[i] is then
			// read for correctness.
			if (selectedAnswer != null && selectedAnswer[i] != null) {
				if (results[i] == true) {
					final String caption = "Correct";
					final int color = Color.rgb(0, 255, 0);
					lnMain.addView(getQuestionResultLayout(i, caption, color,
							true));
				} else {
					final String caption = "Wrong";
					final int color = Color.RED;
					lnMain.addView(getQuestionResultLayout(i, caption, color,
							true));
				}
			} else {
				final String caption = "N/A";
				final int color = Color.BLACK;
				lnMain.addView(getQuestionResultLayout(i, caption, color, false));
			}
			if (i < quiz.getQuestions().length - 1)
				lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		}
		return ln;
	}

	/**
	 * The Explain button is enabled only for answered questions. i is captured so the click opens
	 * Explanation for the same question and its chosen letter.
	 */
	private LinearLayout getQuestionResultLayout(final int i,
			final String caption, final int color, final boolean enabled) {
		final LinearLayout middle = new LinearLayout(context);
		middle.setGravity(Gravity.CENTER_VERTICAL);

		final TextView questionNumberView = new TextView(context);
		questionNumberView.setTextColor(Color.BLACK);
		questionNumberView.setPadding(10, 0, 0, 0);
		questionNumberView.setText((i + 1) + ". ");
		questionNumberView.setTextSize(18);
		middle.addView(questionNumberView, 65, LayoutParams.WRAP_CONTENT);

		final TextView captionView = new TextView(context);
		captionView.setTextColor(color);
		captionView.setPadding(0, 0, 10, 0);
		captionView.setText(caption);
		captionView.setTextSize(18);
		middle.addView(captionView, 120, LayoutParams.WRAP_CONTENT);

		final ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 10, 0);
		middle.addView(lineImg);

		final Button bt = new Button(context);
		bt.setText("Explain");
		bt.setEnabled(enabled);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				System.out.println("Question number: " + i);
				new Explanation(mContext, quiz.getQuestions()[i],
						selectedAnswer[i]);
			}
		});
		middle.addView(bt, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		return middle;
	}

	/**
	 * 
	 * Builds the row shown after answering: the verdict, a button to switch
	 * between question and solution, and a button to go on.
	 * 
	 */
	private LinearLayout addNextButtons(final int fileName) {
		final LinearLayout buttonLayout = new LinearLayout(context);

		buttonLayout.setBackgroundColor(Color.WHITE);
		buttonLayout.setPadding(5, 5, 5, 5);

		final TextView result = new TextView(context);
		// Result text, toggle button and next button each take a third of the row weight at a
		// height of 39 px.
		result.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 39,
				0.33333334f));
		result.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		// Compares the chosen letter with the answer choice ignoring case. The letter is always
		// set here, because this row is built only after a choice.
		if (selectedAnswer[currentQuestion].equalsIgnoreCase(quiz
				.getQuestions()[currentQuestion].getAnswerChoice())) {
			result.setText("Correct !!");
			result.setTextColor(Color.GREEN);
			result.setTextSize(24);
		}

		else {
			result.setText("Incorrect !!");
			result.setTextColor(Color.RED);
			result.setTextSize(24);
		}

		buttonLayout.addView(result);

		final LinearLayout l1 = new LinearLayout(context);

		l1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 39,
				0.33333334f));

		l1.setGravity(Gravity.CENTER);

		Bitmap b = BitmapFactory.decodeResource(getResources(),
				R.drawable.viewcurrentsol);

		// While the answer image is shown (fileName 1), the toggle offers the question image;
		// otherwise it offers the solution.
		if (fileName == 1)
			b = BitmapFactory.decodeResource(getResources(),
					R.drawable.viewcurrentque);

		final ImageButton bt1 = new ImageButton(context);

		bt1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				mLL.removeView(mainLinearLayout);
				mainLinearLayout = null;
				try {
					// Draws the same question again, still disabled, with the other image.
					if (fileName == 1)
						createQuizUI(true, 0);
					else
						createQuizUI(true, 1);
				} catch (final Exception e) {

				}

			}

		});

		bt1.setImageBitmap(b);

		bt1.setBackgroundDrawable(null);

		bt1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		l1.addView(bt1);

		buttonLayout.addView(l1);

		final LinearLayout l2 = new LinearLayout(context);

		l2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 39,
				0.33333334f));

		l2.setGravity(Gravity.CENTER);
		Bitmap temp = BitmapFactory.decodeResource(getResources(),
				R.drawable.viewnextque);

		// On the last question the next button shows the report-card image; showNextQuestion then
		// leads to the results.
		if (currentQuestion == (quiz.getQuestions().length - 1))
			temp = BitmapFactory.decodeResource(getResources(),
					R.drawable.showreportcard);

		final ImageButton bt2 = new ImageButton(context);

		bt2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {

				showNextQuestion();

			}

		});

		bt2.setImageBitmap(temp);

		bt2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 39));

		bt2.setBackgroundColor(android.R.color.white);

		l2.addView(bt2);
		buttonLayout.addView(l2);
		return buttonLayout;
	}

	/**
	 * 
	 * Shows Question header. i.e. question number and score.
	 * 
	 */
	private LinearLayout questionDetailsHeader(final String caption) {
		final LinearLayout l1 = new LinearLayout(context);

		l1.setBackgroundColor(Color.WHITE);
		l1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		l1.setPadding(5, 3, 20, 3);
		l1.setWeightSum(1f);
		l1.setGravity(Gravity.CENTER);
		l1.scrollTo(0, 0);

		final TextView tv = new TextView(context);
		tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0f));
		tv.setTextColor(Color.rgb(108, 151, 211));
		tv.setText(caption);
		tv.setTextSize(20);
		tv.setGravity(Gravity.LEFT);
		l1.addView(tv);

		final TextView tv2 = new TextView(context);
		tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0f));
		tv2.setTextColor(Color.rgb(108, 151, 211));
		tv2.setText("Score: " + score);
		tv2.setTextSize(20);
		// A 250 px left padding pushes the score text to the right of the question caption.
		tv2.setPadding(250, 0, 0, 0);
		l1.addView(tv2);

		// A filler with weight 1 takes the remaining width and right-aligns the quit button.
		final LinearLayout l2 = new LinearLayout(context);
		l2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 1f));
		l2.setGravity(Gravity.RIGHT);
		l1.addView(l2);

		final ImageButton bt = new ImageButton(context);
		final Bitmap b = BitmapFactory.decodeResource(getResources(),
				R.drawable.quitnshowreportcard);
		bt.setImageBitmap(b);

		// Quit ends the quiz at once and grades only the answers given so far.
		bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				Log.i("tr", "clk byn quit");
				mLL2.removeView(mainLinearLayout);
				mainLinearLayout = null;
				try {
					showFinalUI(false);
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}

		});

		bt.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		bt.setBackgroundDrawable(null);
		l2.addView(bt);

		return l1;
	}

	/**
	 * Advances the index. With 10 questions at index 9, it becomes 10, which is not under 10, so
	 * the report card is shown instead of a question.
	 */
	private void showNextQuestion() {

		currentQuestion++;
		if (currentQuestion < quiz.getQuestions().length) {

			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				createQuizUI(false, 0);
			} catch (final Exception e) {

			}
		} else {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			System.gc();
			try {
				showFinalUI(false);
			} catch (final Exception e) {

			}
		}
	}

	private void readFromDb() {
		final DatabaseHelper dbHelp = new DatabaseHelper(context);

		final List<String> list = dbHelp.getData(quiz.getName() + "###"
				+ quiz.getId(), true);
		dbHelp.closeDb();
		// Both arrays are sized to the question count. Question index is i / 5, so entry i=10
		// fills question 2 (0-based). score is added to its current value, and date and grade end
		// as those of the last entry.
		selectedAnswer = new String[quiz.getQuestions().length];
		results = new boolean[quiz.getQuestions().length];
		// each stored answer takes five entries: date at +1, score at +2,
		// selected option at +3, grade at +4
		for (int i = 0; i < list.size(); i += 5) {
			date = list.get(i + 1);
			// The score entry must be an integer string; a value of 1 marks the question correct
			// and any other value marks it wrong.
			final int sc = Integer.parseInt(list.get(i + 2));
			score += sc;
			if (sc == 1)
				results[i / 5] = true;
			else
				results[i / 5] = false;
			selectedAnswer[i / 5] = list.get(i + 3);
			grade = list.get(i + 4);
		}
	}

	/**
	 * Separator: a 2 px gray bar inside 7 px of vertical padding.
	 */
	private LinearLayout line() {
		final LinearLayout linelay = new LinearLayout(context);
		linelay.setPadding(5, 7, 5, 7);
		final LinearLayout line = new LinearLayout(context);
		line.setBackgroundColor(Color.GRAY);
		linelay.addView(line, LayoutParams.FILL_PARENT, 2);
		return linelay;
	}

	/**
	 * Called once, whenever a user select any one of the choices.
	 */
	private void updateUIAfterAnsweringQuestion() {

		// The index has not advanced yet, so while it is in range the question is drawn again,
		// disabled, with its answer image (fileName 1).
		if (currentQuestion < quiz.getQuestions().length) {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				createQuizUI(true, 1);
			} catch (final Exception e) {

			}
		} else {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {

				showFinalUI(false);
			} catch (final Exception e) {

			}

		}
	}

	/**
	 * 
	 * Parses the quiz XML asset with the given name.
	 * 
	 * @param name
	 * @return
	 * @throws Exception
	 */
	private Quiz formQuestions(final String name) throws Exception {
		final AssetManager mngr = this.getAssets();

		final InputStream inputStream = mngr.open(name);

		Log.i("Menu.java", "formQuestions name = " + name);

		// The asset stream is handed to QuizXmlParser and its Quiz is returned; a missing asset
		// throws from open.
		final QuizXmlParser myExampleHandler = new QuizXmlParser(inputStream);
		final Quiz quiz = myExampleHandler.getQuiz();
		return quiz;
	}

	/**
	 * GONE also removes the bar's space from the layout, which hidden-but-visible would keep.
	 */
	private void showNavButtons(final boolean show) {
		Log.e("Menu.java", "show nav buttons = " + show);
		if (show) {
			mRL.setVisibility(View.VISIBLE);
		} else {
			mRL.setVisibility(View.GONE);
		}

	}

	/**
	 * moveToFirst followed by move(position) lands on row index position, so position 2 is the
	 * third row. That row is deleted by its _id (column 0), and the cursor is then closed and the
	 * dialog dismissed.
	 */
	AdapterView.OnItemClickListener delListItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View v,
				final int position, final long rowId) {
			mCursor.moveToFirst();
			mCursor.move(position);
			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
			Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
			final BMDBHelper bmHelper = new BMDBHelper(mContext);
			mDb = bmHelper.getWritableDatabase();
			mDb.delete("Bookmarks", new String("_id=?"),
					new String[] { mCursor.getString(0) });
			mDb.close();
			bmHelper.close();
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
		}
	};

	/**
	 * Navigation handlers dismiss the bar dialog, start the activity for a custom action with
	 * request code 1 and finish this one; gotohelpmenu does not finish.
	 */
	View.OnClickListener gotohome = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(
					new Intent("com.marketing101.tab.action.First"), 1);
			help.this.finish();
		}
	};

	View.OnClickListener gototutorial = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(
					new Intent("com.marketing101.tab.action.MENU"), 1);
			help.this.finish();
		}
	};

	View.OnClickListener gotohelpmenu = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(
					new Intent("com.learnspanish.tab.action.help"), 1);
		}
	};

	View.OnClickListener gotodictionary = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(
					new Intent("com.learnspanish.tab.action.dictionary"), 1);
			help.this.finish();
		}
	};

	View.OnClickListener gotoflashcard = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(
					new Intent("com.marketing101.tab.action.flash"), 1);
			help.this.finish();
		}
	};

	View.OnClickListener gotomainmenu = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(
					new Intent("com.hello.user.action.First"), 1);
			help.this.finish();
		}
	};

	/**
	 * Placeholder features show a message box whose Ok button only dismisses it.
	 */
	View.OnClickListener gotoslideshow = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
					.create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog,
						final int which) {
					alertDialog.dismiss();
				}
			});
			alertDialog.setMessage("This feature is under process...!");
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();
		}
	};

	View.OnClickListener gotophrasebook = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
					.create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(final DialogInterface dialog,
						final int which) {
					alertDialog.dismiss();
				}
			});
			alertDialog.setMessage("This feature is under process...!");
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();
		}
	};

	View.OnClickListener gotoquiz = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (dialog.isShowing())
				dialog.dismiss();
			startActivityForResult(
					new Intent("com.marketing101.tab.action.quiz"), 1);
			help.this.finish();
		}
	};

	/**
	 * Portrait menu: rebuilds the menu rows on each open and shows them in mDlg, titled with the
	 * app name and closing on an outside touch.
	 */
	View.OnClickListener menuclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			System.gc();

			final View dialogView = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.menu_dlg, null, false);
			mDlg.setContentView(dialogView);

			mListData = new ArrayList<Map<String, Object>>(mTitles.size());
			final int quizIconId = mContext.getResources().getIdentifier(
					"quizicon", "drawable", mContext.getPackageName());
			Map<String, Object> m;
			for (int i = 0; i < mTitles.size(); ++i) {
				m = new HashMap<String, Object>();
				m.put("text", mTitles.get(i));
				if (mTypes.get(i).equalsIgnoreCase("quiz"))
					m.put("img", quizIconId);
				else
					m.put("img", 0);
				mListData.add(m);
			}

			final SimpleAdapter adapter = new SimpleAdapter(help.this,
					mListData,

					R.layout.listrow,
					new String[] { "text", "img" }, new int[] { R.id.text1,
							R.id.img });

			mLV = (ListView) dialogView.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(listItemClickListener);

			mLV.setAdapter(adapter);
			mDlg.setTitle(mAppName);
			mDlg.setCanceledOnTouchOutside(true);
			mDlg.show();
		}
	};

	View.OnClickListener ratinglistner = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			if (dialogshare.isShowing())
				dialogshare.dismiss();

			// Builds a market details URI from this app's own package name.
			final String res = mActivity.getPackageName();

			Log.i("market", "res" + res);
			final String url = "market://details?id=" + res;

			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);

		}
	};

	View.OnClickListener homenewlistner = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			startActivityForResult(
					new Intent("com.marketing101.tab.action.First"), 1);
			help.this.finish();
		}
	};

	/**
	 * Both share handlers go through showDialog, which calls onCreateDialog with the matching id.
	 */
	View.OnClickListener sharelistner = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			showDialog(DIALOG_SHARE_MENU2);

		}
	};
	View.OnClickListener navigationclick = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			showDialog(DIALOG_SHARE_MENU1);

		}
	};

	View.OnClickListener youtubelistner = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			if (dialogshare.isShowing())
				dialogshare.dismiss();
			final String url = getResources().getString(R.string.YOUTUBE_LINK);

			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
	};
	/**
	 * Ids passed to showDialog and switched on in onCreateDialog.
	 */
	static final private int DIALOG_BOOKMARKS_MENU = 1;
	android.view.View.OnClickListener bookmarksclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			System.gc();
			showDialog(DIALOG_BOOKMARKS_MENU);
		}
	};
	static final private int DIALOG_SHARE_MENU1 = 2;
	static final private int DIALOG_SHARE_MENU2 = 3;

	/**
	 * A category click closes the category dialog, then lists the ProductItems rows whose _parent
	 * equals the clicked category title. moreListData is replaced by product rows, so later
	 * positions refer to products. mDlg2 shows them with a back button.
	 */
	AdapterView.OnItemClickListener moreappslistItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View v,
				final int position, final long rowId) {

			if (mDlg1.isShowing())
				mDlg1.dismiss();

			final View dialogView = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.moreapp_dlg2, null, false);
			mDlg2.setContentView(dialogView);
			final ImageButton moreappsback = (ImageButton) dialogView
					.findViewById(R.id.backappsbtn);
			moreappsback.setOnClickListener(backappslistner);
			mLV = (ListView) dialogView.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(moreappsinnerlistItemClickListener);

			final SQLiteDatabase db = moreappsDB.getReadableDatabase();
			// The category title is read before moreListData is replaced by the products.
			final String name = (String) moreListData.get(position).get("text");
			Log.i("", "" + (String) moreListData.get(position).get("text"));

			// Columns are _id, _parent, _name, _img and _link, read below as indexes 1 to 4.
			mCr = db.query("ProductItems", new String[] { "_id",
					"_parent", "_name", "_img", "_link" },
					new String("_parent=?"),
					new String[] { (String) moreListData.get(position).get("text") },
					null, null, null);

			moreParent = new ArrayList<String>(mCr.getCount());
			moreLink = new ArrayList<String>(mCr.getCount());
			moreImage = new ArrayList<String>(mCr.getCount());
			moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());
			Map<String, Object> m = null;
			mCr.moveToFirst();

			Log.i("patentref", "inside moreapp click listner " + mCr.getCount());

			for (int i = 0; i < mCr.getCount(); ++i) {

				final int id = mContext
						.getResources()
						.getIdentifier(mCr.getString(3), "drawable",
								mContext.getPackageName());
				m = new HashMap<String, Object>();
				m.put("text", mCr.getString(2));
				m.put("img", id);
				Log.i("" + i, "" + mCr.getString(3));

				moreParent.add(mCr.getString(1));
				moreImage.add(mCr.getString(3));
				moreLink.add(mCr.getString(4));

				moreListData.add(m);
				mCr.moveToNext();
			}

			final SimpleAdapter adapter = new SimpleAdapter(help.this,
					moreListData,

					R.layout.row1,
					new String[] { "text", "img" }, new int[] { R.id.text1,
							R.id.img });

			mLV.setAdapter(adapter);
			db.close();
			mDlg2.setTitle(name + ".....!");
			mDlg2.show();
			mDlg2.setCanceledOnTouchOutside(true);

		}
	};

	AdapterView.OnItemClickListener moreappsinnerlistItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View v,
				final int position, final long rowId) {
			// Steps from the first row position times, so position 2 reaches the third product.
			// That row's _link (column 4) is then opened in a viewer.
			mCr.moveToFirst();
			for (int i = 0; i < position; i++) {
				mCr.moveToNext();
			}

			Log.e("click name", "" + mCr.getString(2));
			Log.e("link name", "" + mCr.getString(4));
			final String url = mCr.getString(4);
			Log.i("", "link" + url);

			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);

		}
	};
	/**
	 * Back closes the product dialog and rebuilds the category list, which reloads moreListData,
	 * so positions refer to categories again.
	 */
	View.OnClickListener backappslistner = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			Log.i("back button", "clicked");
			if (mDlg2.isShowing())
				mDlg2.dismiss();
			moreapplist();
		}
	};
	View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			Log.i("moreqapps", "clicked");
			moreapplist();
		}
	};

	/**
	 * Opens a chooser for a plain-text feedback email containing the app name, the version code
	 * and name from PackageManager, the code base version, and the phone model, manufacturer and
	 * OS release.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			if (dialogshare.isShowing())
				dialogshare.dismiss();

			final String appName = (String) getText(R.string.app_name);
			final String subject = "Customer Feedback for " + appName;
			final String emailAddress = "team@learningsite.example";
			PackageInfo pinfo = null;
			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (final PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			final int versionCode = pinfo.versionCode;
			final String versionName = pinfo.versionName;

			final String appInfo = "Application Name: " + appName + "\n";
			final String versionCodeLine = "Version Code: " + versionCode
					+ "\n";
			final String versionNameLine = "Version Name: " + versionName
					+ "\n";
			final String codeBaseLine = "Code Base Version: "
					+ (String) getText(R.string.code_base_version) + "\n";
			final String modelLine = "Phone Model " + Build.MODEL + "\n";
			// The manufacturer name is upper-cased for the email body.
			final String manufacturerLine = "Phone Manufacturer: "
					+ Build.MANUFACTURER.toUpperCase() + "\n";
			final String softwareLine = "Software Version: "
					+ Build.VERSION.RELEASE + "\n";

			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

			emailIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					"Hi,\n\n" + "My Device Specification\n" + appInfo
							+ versionCodeLine + versionNameLine + codeBaseLine
							+ modelLine + manufacturerLine + softwareLine);

			startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
		}
	};

	/**
	 * Opens the page named by the FACEBOOK_LINK string resource.
	 */
	View.OnClickListener likeitclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			if (dialogshare.isShowing())
				dialogshare.dismiss();

			final String url = getResources()
					.getString(R.string.FACEBOOK_LINK);
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
		}
	};
	/**
	 * Search dialog: it starts with every SearchTable row whose _image equals the current prefix,
	 * and typing filters it through watcher. mCursor is replaced here and closed on dismiss.
	 */
	View.OnClickListener searchclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			final View dialogView = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.search_dlg, null, false);
			mDlg.setContentView(dialogView);

			mListView = (ListView) dialogView.findViewById(R.id.dlglist);
			mListView.setOnItemClickListener(searchlistItemClickListener);
			mEditText = ((EditText) dialogView.findViewById(R.id.srchdlgtext));
			mEditText.addTextChangedListener(watcher);

			mDb = mySearchDBHelper.getReadableDatabase();
			if (mCursor != null)
				mCursor.close();
			mCursor = mDb.query("SearchTable", new String[] {
					"_id", "_title", "_image", "_pages", "_yloc" }, new String(
					"_image=?"), new String[] { mView }, null, null, null, null);
			Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor,
					col, to);
			mListView.setAdapter(mAdapter);
			mDb.close();
			mDlg.setTitle("Search Results...");
			mDlg.show();
			mDlg.setOnDismissListener(dismissListener);
			mDlg.setCanceledOnTouchOutside(true);
			Log.e("Menu", "Y posi = " + mLL2.getScrollY());
		}
	};

	/**
	 * Closes and clears the shared cursor whenever a dialog that uses it is dismissed.
	 */
	OnDismissListener dismissListener = new OnDismissListener() {
		@Override
		public void onDismiss(final DialogInterface dialog) {
			Log.e("Formulae.java", "onDismissListener called");
			if (mCursor != null)
				mCursor.close();
			mCursor = null;
		}

	};

	/**
	 * Callbacks for the Facebook login dialog. On success it posts app id, link, message and
	 * picture to "me/feed" and shows a thank-you toast; an exception from the request shows an
	 * error toast instead.
	 */
	private final class LoginDialogListener implements Facebook.DialogListener {
		@Override
		public void onComplete(final Bundle values) {
			Log.e("LearningSite-RefApp", "Facebook login success");
			final Bundle parameters = new Bundle();
			parameters.putString("app_id", APP_ID);
			parameters
					.putString("link", "http://www.learningsite.example/geometry.aspx");
			Log.e("ProjectReference", "app name = " + mAppName);
			final String message = "I like " + mAppName + " from learningsite.example";
			parameters.putString("message", message);
			parameters
					.putString("picture", "http://www.learningsite.example/images/app-logo1.png");

			try {
				mFacebook.request("me/feed", parameters, "POST");
				Toast.makeText(mContext,
						"Thank You for supporting " + mAppName + " by LearningSite", Toast.LENGTH_LONG)
						.show();

			} catch (final Exception e) {
				Toast.makeText(mContext,
						"Error occured while sharing with Facebook. Please try again.",
						Toast.LENGTH_LONG).show();

				e.printStackTrace();
			}
		}

		@Override
		public void onFacebookError(final FacebookError error) {
			Log.e("LearningSite-RefApp", "Facebook login error");
		}

		@Override
		public void onError(final DialogError error) {
			Toast.makeText(mContext,
					"Error occured while sharing with Facebook. Please try again.",
					Toast.LENGTH_LONG).show();
			Log.e("LearningSite-RefApp", "Facebook login dialog error");
		}

		@Override
		public void onCancel() {
			Log.e("LearningSite-RefApp", "Facebook login cancelled");
		}
	}

	/**
	 * Jumps to a search hit, reading _pages (column 3), _yloc (column 4) and _image (column 2)
	 * from the clicked row. It then loads image prefix_page, scrolls and fixes the controls.
	 */
	OnItemClickListener searchlistItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View v,
				final int position, final long rowId) {

			mCursor.moveToFirst();
			mCursor.move(position);
			int page = Integer.parseInt(mCursor.getString(3));
			float yloc = Integer.parseInt(mCursor.getString(4));
			final String view = mCursor.getString(2);
			Log.i("view", "=" + view);
			Log.i("page", "page=" + page);
			Log.i("yloc", "yloc=" + yloc);
			final int id = mActivity
					.getResources()
					.getIdentifier(view + "_" + page, "drawable",
							mActivity.getPackageName());
			// mView briefly holds the full image name and is reset to the bare prefix below, which
			// is the form the page handlers expect.
			mView = view + "_" + page;
			Log.i("id", "id=" + id);

			// Selects the menu entry whose prefix matches, keeping the last match; mCurrent is
			// unchanged when none matches.
			for (int i = 0; i < mViews.size(); ++i)
				if (mViews.get(i).toString().equals(view))
					mCurrent = i;

			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
			Log.d("MySearchableActivity", "title = " + mCursor.getString(0));

			mImgView.setImageResource(id);

			final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			final Display display = wm.getDefaultDisplay();
			final int height = display.getHeight();
			final int width = display.getWidth();
			Log.e("Menu", "display height = " + height);
			Log.e("Menu", "display width = " + width);

			// The stored offset is multiplied by the factor and reduced by 2: 100 becomes about
			// 195.67, and the cast gives 195.
			yloc = (float) (yloc * 1.976676385) - 2;
			System.gc();
			mSV.scrollTo(0, (int) yloc);
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
			mCurrPage = page;
			mPageTV.setText("page " + mCurrPage + " of " + mPages[mCurrent]);
			mView = view;

			// Same override cascade as after rotation: later checks win, and a one-page entry ends
			// with both arrows hidden.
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

			// Fresh next and previous handlers replace those set by initUIElems and use the same
			// range checks.
			mNxt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {
					Log.i("mcur", "mcu" + mCurrPage);
					Log.i("mcur", "mview" + mView);

					mCurrPage++;
					if (mCurrPage == 2)
						mPre.setVisibility(View.VISIBLE);
					if (mCurrPage <= mPages[mCurrent]) {
						final int id = mActivity
								.getResources()
								.getIdentifier(mView + "_" + mCurrPage,
										"drawable",
										mActivity.getPackageName());

						mSV.scrollTo(0, 0);
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(id);

						if (mCurrPage == mPages[mCurrent])
							mNxt.setVisibility(View.INVISIBLE);
						mPageTV.setText("page " + mCurrPage + " of "
								+ mPages[mCurrent]);
					}
				}
			});
			mPre.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {
					mCurrPage--;
					if (mCurrPage == mPages[mCurrent] - 1)
						mNxt.setVisibility(View.VISIBLE);
					if (mCurrPage >= 1) {
						final int id = mActivity
								.getResources()
								.getIdentifier(mView + "_" + mCurrPage,
										"drawable",
										mActivity.getPackageName());

						mSV.scrollTo(0, 0);
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(id);
						if (mCurrPage == 1) {
							mPre.setVisibility(View.INVISIBLE);
						}
						mPageTV.setText("Showing page " + mCurrPage + " of "
								+ mPages[mCurrent]);
					}
				}
			});
		}
	};

	/**
	 * Main menu pick: it selects the entry at position. A "ref" entry shows page 1 if its image
	 * exists. A "quiz" entry resets quiz state, parses its XML and shows question 1. In portrait
	 * the menu dialog is then closed.
	 */
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View v,
				final int position, final long rowId) {
			System.gc();

			mView = mViews.get(position);
			final String str = mTitles.get(position);
			help_2 = str;
			Log.i("title", "tit" + str);
			Log.i("Menu.java", "listItemClickListener type = "
					+ mTypes.get(position));
			mCurrent = position;
			// Next visibility is set from the page count before the entry type is checked.
			if (mPages[mCurrent] == 1)
				mNxt.setVisibility(View.INVISIBLE);
			else
				mNxt.setVisibility(View.VISIBLE);
			if (mTypes.get(position).equals("ref")) {
				if (str.equalsIgnoreCase("Help and Support")) {
					mPre.setVisibility(View.INVISIBLE);
					mNxt.setVisibility(View.INVISIBLE);
					mPageTV.setVisibility(View.INVISIBLE);
				} else {
					mPageTV.setVisibility(View.VISIBLE);
					showNavButtons(true);
				}
				final int id = mActivity
						.getResources()
						.getIdentifier(mViews.get(position) + "_1", "drawable",
								mActivity.getPackageName());
				mSV.scrollTo(0, 0);
				// With no prefix_1 drawable the handler returns early, leaving mView, mCurrent and
				// the arrow state already changed and the dialog still open.
				if (id == 0) {
					return;
				} else {
					mMode = REFMODE;

					// When coming back from a quiz, mLL2 is cleared and given a new ScrollView,
					// and mImgView is looked up again in it; getScrollView also sets mSV.
					if (mainLinearLayout != null) {
						mLL2.removeAllViews();
						mainLinearLayout = null;
						mLL2.addView(getScrollView(0));
						mImgView = (ImageView) mLL2.findViewById(R.id.refimage);
					}

					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mCurrent = position;
					Log.i("Menu.java", "calling setImage mCurrent = "
							+ mCurrent + " pages = " + mPages[mCurrent]);
					mImgView.setImageResource(id);
					mTV.setText(mTitles.get(position));
					System.gc();
					mLL2.scrollTo(0, 0);
					showNavButtons(true);
					mPageTV.setText("page " + 1 + " of " + mPages[mCurrent]);
					mCurrPage = 1;
					mPre.setVisibility(View.INVISIBLE);
					if (mPages[mCurrent] > 1)
						mNxt.setVisibility(View.VISIBLE);

				}
			} else if (mTypes.get(position).equals("quiz")) {

				// All quiz counters and answer arrays are cleared so the new quiz starts at
				// question 1 with a score of 0.
				currentQuestion = 0;
				score = 0;
				attempted = 0;
				score = 0;
				results = null;
				selectedAnswer = null;
				System.gc();
				mLL2.removeView(mainLinearLayout);
				Log.i("catch", "quizmode");
				mMode = QUIZMODE;

				mTV.setText(mTitles.get(position));
				quizId = mViews.get(position);
				quizName = mTitles.get(position);
				try {
					quiz = formQuestions(quizId + ".xml");
					Log.i("ca", "ex" + quiz);
				} catch (final Exception e) {
					e.printStackTrace();
				}
				quiz.setName(quizName);
				quiz.setId(quizId);
				try {
					System.gc();
					if (mainLinearLayout != null) {
						mLL2.removeView(mainLinearLayout);
						mainLinearLayout = null;
					}
					createQuizUI(false, 0);
				} catch (final Exception e) {
					e.printStackTrace();
				}
				showNavButtons(false);
			}

			if (mOrient != Configuration.ORIENTATION_LANDSCAPE)
				mDlg.dismiss();
		}
	};

	/**
	 * Bookmark jump. _image already holds the full name, such as "abc_2", so it is looked up as
	 * is. The entry is chosen by the first title matching _maintitle (column 5), and the scroll is
	 * the stored offset minus 2.
	 */
	AdapterView.OnItemClickListener gotoClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View v,
				final int position, final long rowId) {
			mCursor.moveToFirst();
			mCursor.move(position);
			final int page = Integer.parseInt(mCursor.getString(3));
			float yloc = Integer.parseInt(mCursor.getString(4));
			final String view = mCursor.getString(2);
			Log.i("cv", "wse" + view);
			Log.i("yloc", "yloc=" + yloc);
			final int id = mActivity
					.getResources()
					.getIdentifier(view, "drawable",
							mActivity.getPackageName());
			mView = view;
			for (int i = 0; i < mViews.size(); ++i)
				if (mViews.get(i).toString().equals(view))
					mCurrent = i;
			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			Log.d("MySearchableActivity", "page = " + mCursor.getString(3));
			Log.d("MySearchableActivity", "title = " + mCursor.getString(6));

			yloc = yloc - 2;
			mImgView.setImageResource(R.drawable.searchnew);
			System.gc();
			mImgView.setImageResource(id);
			mTV.setText(mCursor.getString(5));
			final String s = mTitles.get(mCurrent);
			Log.i("s", "" + s);
			System.gc();
			mSV.scrollTo(0, (int) yloc);
			// The title match overrides any index chosen by the name loop above.
			for (int i = 0; i < mTitles.size(); ++i)
				if (mTitles.get(i).equals(mCursor.getString(5))) {
					mCurrent = i;
					break;
				}
			Log.i("total", "" + s);
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
			mCurrPage = page;
			mPageTV.setText("page " + mCurrPage + " of " + mPages[mCurrent]);
			mView = view;
			// Dropping two characters turns "abc_2" into "abc". This assumes a one-digit page
			// number.
			mView = mView.substring(0, mView.length() - 2);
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

			mNxt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {
					Log.i("mcur", "mcu" + mCurrPage);
					Log.i("mcur", "mview" + mView);
					mCurrPage++;
					if (mCurrPage == 2)
						mPre.setVisibility(View.VISIBLE);
					if (mCurrPage <= mPages[mCurrent]) {
						final int id = mActivity
								.getResources()
								.getIdentifier(mView + "_" + mCurrPage,
										"drawable",
										mActivity.getPackageName());

						mSV.scrollTo(0, 0);
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(id);
						if (mCurrPage == mPages[mCurrent])
							mNxt.setVisibility(View.INVISIBLE);
						mPageTV.setText("page " + mCurrPage + " of "
								+ mPages[mCurrent]);
					}
				}
			});
			mPre.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {
					mCurrPage--;
					if (mCurrPage == mPages[mCurrent] - 1)
						mNxt.setVisibility(View.VISIBLE);
					if (mCurrPage >= 1) {
						final int id = mActivity
								.getResources()
								.getIdentifier(mView + "_" + mCurrPage,
										"drawable",
										mActivity.getPackageName());

						mSV.scrollTo(0, 0);
						mImgView.setImageResource(R.drawable.searchnew);
						System.gc();
						mImgView.setImageResource(id);
						if (mCurrPage == 1) {
							mPre.setVisibility(View.INVISIBLE);
						}
						mPageTV.setText("page " + mCurrPage + " of "
								+ mPages[mCurrent]);
					}
				}
			});
		}
	};

	/**
	 * Filters the search list as text changes. When Global.isForbidden is true, the list is
	 * cleared. Empty text shows all rows for mView. Otherwise rows whose title contains the word
	 * and whose _image equals mView are shown, so "ab" becomes the pattern "%ab%".
	 */
	TextWatcher watcher = new TextWatcher() {
		@Override
		public void afterTextChanged(final Editable s) {
			Log.d("MySearchableActivity", "afterTextChanged text = " + s);
			System.gc();
			final String word = s.toString();
			Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());
			if (Global.isForbidden(word)) {
				mListView.setAdapter(null);
			} else {
				Log.d("MySearchableActivity", "keyEvent word=" + word);

				mDb = mySearchDBHelper.getReadableDatabase();
				// The previous cursor is closed before it is replaced, so mCursor must already be
				// set by the search dialog.
				mCursor.close();
				if (word.length() < 1)
					mCursor = mDb.query("SearchTable", new String[] {
							"_id", "_title", "_image", "_pages", "_yloc" },
							new String( "_image=?"), new String[] {mView },
							null, null, null, null);
				else
					mCursor = mDb.query("SearchTable", new String[] {
							"_id", "_title", "_image", "_pages", "_yloc" }, "(_title LIKE ?)AND(_image=?)", new String[] {"%" + word + "%",mView}, null, null, null, null);
				Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
				mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor,
						col, to);
				mListView.setAdapter(mAdapter);
				mDb.close();
			}
		}

		@Override
		public void beforeTextChanged(final CharSequence s, final int start,
				final int count, final int after) {
			Log.d("MySearchableActivity", "beforeTextChanged text = " + s);
		}

		@Override
		public void onTextChanged(final CharSequence s, final int start,
				final int before, final int count) {
			Log.d("MySearchableActivity", "onTextChanged text = " + s);
		}
	};

	/**
	 * Records a choice. Button ids 0, 1 and 2 map to A, B and C, and any other id to D. The arrays
	 * are allocated on the first answer. A correct answer adds 1 to score. The question is then
	 * drawn again in its answered state.
	 */
	private class ChoiceButtonListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			// Button clicked.

			final ImageButton btChoice = (ImageButton) v;

			if (selectedAnswer == null)
				selectedAnswer = new String[quiz.getQuestions().length];

			final String temp;
			final int num_id = btChoice.getId();
			if (num_id == 0)
				temp = "A";
			else if (num_id == 1)
				temp = "B";
			else if (num_id == 2)
				temp = "C";
			else
				temp = "D";
			selectedAnswer[currentQuestion] = temp;

			// This compare uses equals and is case-sensitive, unlike the ignore-case check in
			// addNextButtons.
			if (selectedAnswer[currentQuestion].equals(quiz.getQuestions()[currentQuestion]
					.getAnswerChoice())) {
				score = score + 1;

				if (results != null)
					results[currentQuestion] = true;
				else {
					results = new boolean[quiz.getQuestions().length];
					results[currentQuestion] = true;
				}

				// Increased score by one
				updateUIAfterAnsweringQuestion();

			} else {
				if (results != null)
					results[currentQuestion] = false;
				else {
					results = new boolean[quiz.getQuestions().length];
					results[currentQuestion] = false;
				}

				updateUIAfterAnsweringQuestion();

			}
		}
	}

	/**
	 * Runs the default back handling, then also calls finish.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Touches that reach the activity itself go to the fling detector, and the result says whether
	 * it consumed them.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {

		if (gestureDetector.onTouchEvent(event)) {

			Log.v("swipe", "screen touched");
			return true;
		} else
			
			return false;
	}

	
	/**
	 * Every event first goes through normal dispatch, so buttons and the scroll view still get it.
	 * It then goes to the fling detector, whose result is returned; a fling over the page is
	 * therefore seen even when a child view handles the touch.
	 */
	@Override
	public boolean dispatchTouchEvent(final MotionEvent ev) 
        {
             super.dispatchTouchEvent(ev);
             return gestureDetector.onTouchEvent(ev);
        }
	
}
