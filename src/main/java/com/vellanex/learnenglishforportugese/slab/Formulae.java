/*
 * Shows one topic as a sequence of page images inside a scroll view, with a page counter, a header
 * image, previous/next buttons and horizontal swipes for moving between pages. The topic key from
 * the launching intent (mView) plus the page number gives each page's drawable name, and the
 * static mCurr and mMax track the position for every handler. The search and bookmark dialogs
 * share one Dialog and one Cursor, read SQLite rows filtered by the topic key, and either jump to
 * a stored page and scroll offset in place or finish and relaunch this screen with new extras.
 * setButtonListeners must run before setCardNo and setImage, because both of those change the
 * visibility of the two navigation buttons. Popup menus start other screens by intent action after
 * setting fields on Global.
 */
package com.vellanex.learnenglishforportugese.slab;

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
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.vellanex.learnenglishforportugese.R;

import java.io.File;

/**
 * Page viewer for one topic. mCurr and mMax are static, so every instance of this class reads and
 * writes the same pair, and onCreate overwrites them on each launch.
 */
public class Formulae extends Activity {
	private SearchDBHelper myDBHelper;
	private SQLiteDatabase mDb;
	/**
	 * Single cursor shared by the search, delete-bookmark and view-bookmark dialogs; each opener
	 * closes any previous cursor before replacing it, and dismissListener closes it and sets it to
	 * null.
	 */
	private Cursor mCursor;
	private ListView mListView;
	private TextView mCardNo;
	private ImageButton mBtnPrev, mBtnNext;
	private Activity mActivity;
	private Context mContext;
	private EditText mEditText;
	private SimpleCursorAdapter mAdapter;
	/**
	 * One reusable dialog whose content view is swapped between the search list and the two
	 * bookmark lists on each open.
	 */
	private Dialog mDlg;
	/**
	 * Drawable name of the page being shown, built as topic key, underscore, page number.
	 */
	private String ExatImageView;
	/**
	 * Page count of the current topic; setImage, setCardNo and the navigation handlers clamp mCurr
	 * to it.
	 */
	private static int mMax;
	/**
	 * One-based page number; the handlers clamp it to the range 1..mMax after each change.
	 */
	private static int mCurr;
	private ScrollView mSv;
	/**
	 * Vertical scroll offset in pixels to restore, read from an intent extra or a search row and
	 * then adjusted for the display size.
	 */
	private float yloc;
	protected static final int RESULT_CLOSE_ALL = 0;
	private final int SEARCH = 2;
	/**
	 * Topic key from the intent; it is the prefix of every page drawable name and the value
	 * matched against the _image column in every query here.
	 */
	private String mView;
	private String mTitle;
	ImageView im;
	/**
	 * Ids handed to showDialog and dispatched by onCreateDialog.
	 */
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_BOOKMARKS_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;
	private static final int DIALOG_TUTORIAL_SHOW = 5;
	/**
	 * Maps the _title column to text1 in row_slab for every SimpleCursorAdapter built here.
	 */
	private String[] col = { "_title" };
	private int[] to = { R.id.text1 };
	private AlertDialog dialogshare;
	private AlertDialog dialog;
	Bitmap b = null;
	private String bkmarkparent = null;
	private String bkmarksubparent = null;
	private String bkmarkimage = null;
	private int bkmarkcheck = 0;
	/**
	 * Fling thresholds for onFling: horizontal travel in pixels, the most vertical travel allowed,
	 * and horizontal speed in pixels per second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.gc();
		Intent in = getIntent();
		// title must be present, because equalsIgnoreCase is called on it straight away.
		mTitle = in.getStringExtra("title");
		mView = in.getStringExtra("view");
		// The three informational titles get the quiz layout and everything else gets
		// formulae_slab; both layouts must supply every view id looked up below, or the casts and
		// calls on null views throw.
		if (mTitle.equalsIgnoreCase("Help and Support")) {
			setContentView(R.layout.quizformulae_slab);
		} else if (mTitle.equalsIgnoreCase("Disclaimer")) {
			setContentView(R.layout.quizformulae_slab);
		} else if (mTitle.equalsIgnoreCase("About Us")) {
			setContentView(R.layout.quizformulae_slab);
		} else {
			setContentView(R.layout.formulae_slab);
		}
		mContext = this;
		// value 1 marks a relaunch from the bookmark list, which also sends current and max; any
		// other launch starts at page 1 and reads the page count from pages.
		int value1 = this.getIntent().getIntExtra("value", 0);
		Log.i("themax ", "size of" + mMax);
		

		ImageView hdr = (ImageView) this.findViewById(R.id.header);
		mSv = (ScrollView) this.findViewById(R.id.scrollview);
		
		//just for showing drawable images
		String l_slecetimage = mView + "00index";
		Log.i("Class Forulae ", "oncreate method "+l_slecetimage);
		int l_imageid = getResources().getIdentifier( l_slecetimage , "drawable", getPackageName());
		Drawable l_drawable = getResources().getDrawable(l_imageid);
		hdr.setImageDrawable(l_drawable);
	
		Log.i("mView=========================111", "mView===================="+mView);
		int op = in.getIntExtra("operation", 1);
		if (value1 == 1) {
			mCurr = this.getIntent().getIntExtra("current", 0);
			mMax = in.getIntExtra("max", 0);

		} else {
			Log.i("inside", "else");
			mCurr = 1;
			mMax = in.getIntExtra("pages", 0);

		}
		Log.i("value os ", "fdsf" + mView);

		// For example, topic "abc" at page 3 gives the drawable name "abc_3".
		ExatImageView = mView + "_" + mCurr;
		// For Help and Support both the topic key and the first page name are fixed, so later
		// pages are named from that key, such as "help00and00support_1_2".
		if (mTitle.equalsIgnoreCase("Help and Support")) {
			mView = "help00and00support_1";
			ExatImageView=mView;
		}
		// Must come before setCardNo and setImage, which set visibility on mBtnPrev and mBtnNext.
		setButtonListeners();
		setCardNo();
		setImage(ExatImageView);
		// The detector is fed from dispatchTouchEvent below; gestureListener wraps the same
		// detector as a touch listener.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		// Measures free heap and free space on the data partition for logging only; any failure is
		// ignored.
		try {
			Runtime rt = Runtime.getRuntime();
			rt.freeMemory();
			rt.totalMemory();

			File path = Environment.getDataDirectory();
			StatFs stat2 = new StatFs(path.getPath());
			long blockSize = stat2.getBlockSize();
			// The int block count is widened to long by multiplying with the long blockSize, so a
			// large partition cannot overflow the product.
			long freeblock = stat2.getAvailableBlocks() * blockSize;
			String teh = Formatter.formatFileSize(this, freeblock);
			Log.i("teh value", "is" + teh);
			Log.i("The free ", "Menmory is " + rt.freeMemory());
		} catch (Exception e3) {

		}

		ImageButton imBtn1 = (ImageButton) findViewById(R.id.navigation);
		imBtn1.setOnClickListener(share);
		ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		mBtn.setBackgroundDrawable(null);
		mBtn.setOnClickListener(takeToQuizmineapps);
		ImageButton mBtn1 = (ImageButton) findViewById(R.id.innovation);
		mBtn1.setOnClickListener(innovationListener);
		ImageButton imBtn = (ImageButton) findViewById(R.id.sharefeature);
		imBtn.setOnClickListener(emaillistener);
		ImageButton imBtn2 = (ImageButton) findViewById(R.id.home);
		imBtn2.setOnClickListener(homeexit);
		Log.d("value", "op = " + op);
		// Only operation 2 scales the offset by display size. Bookmarks save mSv.getScrollY() as
		// it is and relaunch with operation 1, so they take the unscaled branch.
		if (op == 2) {
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display d2 = wm.getDefaultDisplay();
			int height = d2.getHeight();
			int width = d2.getWidth();
			yloc = in.getIntExtra("yloc", 1);
			// scale the stored scroll offset to the screen size
			if (height == 854 && width == 480) {

				// For example, 200 on a 480x854 screen becomes 200*150/100 = 300, and the final
				// subtraction below makes it 298. Exact sizes are tested before the width-only
				// tests, so the order of these branches matters.
				yloc = (float) ((float) (yloc * 150) / (float) (100));
			}
			else if (height == 800 && width == 480) {
				yloc = (float) ((float) (yloc * 150) / (float) (100));

			} else if (height == 320 && width == 240) {

				yloc = (float) ((float) (yloc * 75) / (float) (100));

			}

			else if (height == 400 && width == 240) {

				yloc = (float) ((float) (yloc * 95) / (float) (100));

			}

			else if (height == 432 && width == 240) {

				yloc = (float) ((float) (yloc * 95) / (float) (100));

			}

			else if (width == 320) {

				// Any height with width 320 lands here; the int cast truncates, so 1000 becomes
				// 1000 (1000.115 truncated), then 995, then 993 after the common subtraction.
				yloc = (int) (1.000115061558086 * yloc);
				yloc = yloc - 5;

			}

			else if (height == 1024 && width == 600) {
				// Kept as float, so 100 becomes 187.52, then 184.52, then 182.52, and scrollTo
				// truncates it to 182.
				yloc = (float) (1.8752157404214125 * yloc);
				yloc = yloc - 3;

			}

			else if (width == 720) {
				// For example, 100 becomes int 226, then 223, then 221 after the common
				// subtraction.
				yloc = (int) (2.260258888505694 * yloc);
				yloc = yloc - 3;
			}

			else {
				// Every size not matched above uses 170 percent: 100 becomes 170 and then 168.
				yloc = (float) ((float) (yloc * 170) / (float) (100));

			}
			// Applies after every branch, so the offset always ends 2 pixels lower than the scaled
			// value.
			yloc = yloc - 2;
			Runnable action = new Runnable() {
				public void run() {
					mSv.scrollTo(0, (int) yloc);
					Log.i("the value of", "y locat" + yloc);
				}
			};
			// Posted to the UI thread's queue, so the scroll runs after onCreate returns instead
			// of before the scroll view has been laid out.
			mSv.post(action);
		} else {
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display d2 = wm.getDefaultDisplay();
			d2.getHeight();
			d2.getWidth();
			Log.i("inside ", "else");
			// With no yloc extra the default 1 becomes -1 after the subtraction.
			yloc = in.getIntExtra("yloc", 1);
			yloc = yloc - 2;
			Runnable action = new Runnable() {
				public void run() {

					mSv.scrollTo(0, (int) yloc);
				}
			};
			mSv.post(action);
		}

		ImageButton imBtn3 = (ImageButton) findViewById(R.id.searchbtn);
		imBtn3.setOnClickListener(searchclicklistener);
		ImageButton imBtn4 = (ImageButton) findViewById(R.id.Bookmarks);
		imBtn4.setOnClickListener(bookmarksclicklistener);
		mActivity = this;
		// Created last; the buttons wired above only deliver clicks after onCreate returns, by
		// which time both of these exist.
		myDBHelper = new SearchDBHelper(mContext);
		mDlg = new Dialog(mContext);

	}

	/**
	 * This listener and innovationListener start the same screen with the same extra and differ
	 * only in the Global flag they set first (false here, true there).
	 */
	View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			Global.innoORmoreEdu_slab = false;
			Intent in = new Intent();
			Log.i("readyfor", "fly");
			in.putExtra("parent", "RealSimpleEDU Apps");
			in.setClass(mContext, CategoryEduMenu.class);
			startActivity(in);
		}
	};
	View.OnClickListener innovationListener = new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			Global.innoORmoreEdu_slab = true;
			Intent in = new Intent();
			Log.i("readyfor", "fly");
			in.putExtra("parent", "RealSimpleEDU Apps");
			in.setClass(mContext, CategoryEduMenu.class);
			startActivity(in);
		}
	};
	/**
	 * Activity.showDialog keeps the non-null dialog built for this id, so the three-item menu is
	 * built once per activity instance.
	 */
	OnClickListener bookmarksclicklistener = new OnClickListener() {
		public void onClick(View v) {
			System.gc();
			showDialog(DIALOG_BOOKMARKS_MENU);
		}
	};
	OnClickListener searchclicklistener = new OnClickListener() {
		public void onClick(View v) {
			System.gc();
			
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display d = wm.getDefaultDisplay();
			int aloka = d.getWidth();
			Log.i("orin", "size id= " + aloka);

			LayoutInflater mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v1 = mInflater.inflate(R.layout.search_dlg_slab, null, false);
			mDlg.setContentView(v1);
			mListView = (ListView) v1.findViewById(R.id.dlglist);
			mListView.setOnItemClickListener(listItemClickListener);
			mEditText = (EditText) v1.findViewById(R.id.srchdlgtext);
			mEditText.addTextChangedListener(watcher);
			// A readable database is opened on every search click and closed again once the
			// adapter is set.
			mDb = myDBHelper.getReadableDatabase();
			// Closes any cursor still held from an earlier dialog before it is replaced.
			if (mCursor != null) {
				mCursor.close();
			}
			try {
				mCursor = mDb.query("SearchTable", new String[] { "_id",
						"_title", "_image", "_yloc", "_pages", "_totalpage" },
						new String("_image=?"), new String[] { mView }, null,
						null, null);
			} catch (Exception e) {

			}
			Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab,
					mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDb.close();
			mDlg.setTitle("Search Results");
			mDlg.show();
			// Set on every open because mDlg is reused; the listener frees the cursor however the
			// dialog ends.
			mDlg.setOnDismissListener(dismissListener);
		}
	};
	/**
	 * Setting mCursor to null after closing lets the openers' null checks skip it, and lets
	 * handlers that already closed it avoid a second close here.
	 */
	OnDismissListener dismissListener = new OnDismissListener() {

		public void onDismiss(DialogInterface dialog) {
			Log.e("Formulae.java", "onDismissListener called");
			if (mCursor != null) {
				mCursor.close();
			}
			mCursor = null;
		}
	};
	TextWatcher watcher = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			Log.d("MySearchableActivity", "beforeTextChanged text = " + s);

		}

		// Runs a fresh query on every edit. It calls mCursor.close() without a null check, so it
		// relies on the search click having set mCursor before the user can type.
		public void afterTextChanged(Editable s) {
			Log.d("MySearchableActivity", "afterTextChanged text = " + s);
			System.gc();
			String word = s.toString();

			Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());
			// When Global.isForbidden accepts the text, the list is cleared and no query runs.
			if (Global.isForbidden(word))
			{
				mListView.setAdapter(null);
			}
			else
			{
				Log.d("MySearchableActivity", "keyEvent word=" + word);
				mDb = myDBHelper.getReadableDatabase();
				mCursor.close();
				try {
					// Empty text lists every row of the topic; otherwise the title must contain
					// the text.
					if (word.length() < 1) {

						mCursor = mDb
								.query("SearchTable", new String[] { "_id",
										"_title", "_image", "_yloc", "_pages",
										"_totalpage" },
										new String("_image=?"),
										new String[] { mView }, null, null,
										null);
					}

					else {
						// Typing "ver" binds "%ver%"; any % or _ the user types is not escaped, so
						// it also acts as a wildcard.
						mCursor = mDb
								.query("SearchTable", new String[] { "_id",
										"_title", "_image", "_yloc", "_pages",
										"_totalpage" },
										"(_title LIKE ?)AND(_image=?)",
										new String[] { "%" + word + "%", mView },
										null, null, null);
					}

				} catch (Exception e) {

				}

				Log.d("MySearchableActivity", "cursor size "
						+ mCursor.getCount());
				mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab,
						mCursor, col, to);
				mListView.setAdapter(mAdapter);
				mDb.close();

			}
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			Log.d("MySearchableActivity", "onTextChanged text = " + s);

		}
	};
	/**
	 * Jumps within this screen to the page and offset stored in the chosen search row, then frees
	 * the cursor and closes the dialog.
	 */
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
			System.gc();
			// moveToFirst followed by move(arg2) leaves the cursor on row arg2, the position that
			// was clicked.
			mCursor.moveToFirst();
			mCursor.move(arg2);
			// Indexes follow the search projection: 3 is _yloc and 4 is _pages; both are read as
			// strings and parsed, so a non-numeric value throws NumberFormatException.
			yloc = Integer.parseInt(mCursor.getString(3));
			mCurr = Integer.parseInt(mCursor.getString(4));
			Log.i("the value of ", "mCurrent" + mCurr);
			ExatImageView = mView + "_" + mCurr;
			mBtnNext.setVisibility(View.VISIBLE);
			mBtnPrev.setVisibility(View.VISIBLE);
			// Both buttons are made visible first and then hidden at the ends, because an earlier
			// page may have hidden either of them.
			if (mCurr <= 1) {
				mBtnPrev.setVisibility(View.INVISIBLE);

			}
			if (mCurr >= mMax) {
				mBtnNext.setVisibility(View.INVISIBLE);
			}

			setImage(ExatImageView);
			setCardNo();
			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
			Log.d("MySearchableActivity", "title = " + mCursor.getString(0));

			WindowManager wm3 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display d3 = wm3.getDefaultDisplay();
			int height = d3.getHeight();
			int width = d3.getWidth();
			// scale the stored scroll offset to the screen size
			if (height == 854 && width == 480) {

				yloc = (float) ((float) (yloc * 150) / (float) (100));

			}
			else if (height == 800 && width == 480) {
				yloc = (float) ((float) (yloc * 150) / (float) (100));

			} else if (height == 320 && width == 240) {
				Log.i("called", "tet");
				yloc = (float) ((float) (yloc * 75) / (float) (100));

			}

			else if (height == 400 && width == 240) {

				yloc = (float) ((float) (yloc * 95) / (float) (100));

			}

			else if (height == 432 && width == 240) {

				yloc = (float) ((float) (yloc * 95) / (float) (100));

			}

			else if (width == 320) {

				yloc = (int) (1.000115061558086 * yloc);
				yloc = yloc - 5;

			}

			else if (height == 1024 && width == 600) {
				yloc = (float) (1.8752157404214125 * yloc);
				yloc = yloc - 3;

			}

			else if (width == 720) {
				// For example, 100 becomes int 225, then 222, then 220 after the common
				// subtraction.
				yloc = (int) (2.250258888505694 * yloc);
				yloc = yloc - 3;
			}

			else {
				yloc = (float) ((float) (yloc * 170) / (float) (100));

			}
			yloc = yloc - 2;
			System.gc();
			// Runs directly, not posted, because the layout already exists when a list item is
			// clicked.
			mSv.scrollTo(0, (int) yloc);
			mCursor.close();
			// Cleared before dismiss so dismissListener finds null and does not close it twice.
			mCursor = null;
			mDlg.dismiss();
		}
	};
	/**
	 * Opens a saved bookmark by finishing this activity and starting a new one whose extras carry
	 * the bookmark's topic, offset, page and page count.
	 */
	AdapterView.OnItemClickListener listItemClickListener1 = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
			Intent i = new Intent();
			int value = 1;
			i.putExtra("operation", (int) 1);
			// mCursor is read below after dismiss(), so this relies on the dismiss listener not
			// having closed it yet.
			mDlg.dismiss();
			mCursor.moveToFirst();
			mCursor.move(arg2);
			i.putExtra("view", mCursor.getString(2));
			// Indexes follow the showbookmarks projection: 2 _image, 3 _yloc, 4 _mCurr, 5 _mMax.
			int yloc = Integer.parseInt(mCursor.getString(3));
			i.putExtra("yloc", yloc);
			int currrent_value = Integer.parseInt(mCursor.getString(4));
			int max_value = Integer.parseInt(mCursor.getString(5));
			i.putExtra("current", currrent_value);
			i.putExtra("max", max_value);
			i.putExtra("value", value);
			DBHelper uidbhelper = new DBHelper(mContext);
			SQLiteDatabase db = uidbhelper.getReadableDatabase();
			Cursor cr = db.query("MenuItems", new String[] { "_title" },
					new String("_view=?"),
					new String[] { mCursor.getString(2) }, null, null, null);
			cr.moveToFirst();
			// With no MenuItems row for the topic the title is a single space, which matches none
			// of the special titles, so onCreate uses the normal layout.
			if (cr.getCount() > 0) {

				i.putExtra("title", cr.getString(0));

			} else {
				i.putExtra("title", " ");

			}
			i.setAction("com.learnenglishforportugese.slab.action.FORMULAE");

			// Finishing before starting the new screen means the new instance rebuilds all state
			// from its extras, and value 1 makes onCreate take current and max from them.
			finish();
			mCursor.close();
			cr.close();
			db.close();
			System.gc();
			startActivity(i);
		}
	};
	/**
	 * Deletes the clicked bookmark by the _id in column 0 of the delbookmark projection, then
	 * frees the cursor and closes the dialog.
	 */
	AdapterView.OnItemClickListener delListItemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
			mCursor.moveToFirst();
			mCursor.move(arg2);
			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
			Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
			BMDBHelper BMDBHelper = new BMDBHelper(mContext);
			mDb = BMDBHelper.getWritableDatabase();
			mDb.delete("Bookmarks", new String("_id=?"),
					new String[] { mCursor.getString(0) });
			mDb.close();
			BMDBHelper.close();
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
		}
	};

	/**
	 * Asks for a title and stores the current topic, page, page count and raw scroll offset as a
	 * bookmark. An empty title saves nothing.
	 */
	private void addBookMark() {
		System.gc();
		LayoutInflater factory = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View textEntryView = factory.inflate(
				R.layout.alert_dialog_text_entry_slab, null);
		AlertDialog dlg = new AlertDialog.Builder(mContext)
				.setIcon(R.drawable.alert_dialog_icon_slab)
				.setTitle("Add Bookmark")
				.setView(textEntryView)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						System.gc();
						/* User clicked OK so do some stuff */
						System.gc();
						mEditText = (EditText) textEntryView
								.findViewById(R.id.title_edit);
						String title = mEditText.getText().toString();
						// The duplicate check below scans every bookmark of every topic, so titles
						// must be unique across all topics, not just this one.
						if (title.length() > 0) {

							Log.e("Formulae.java", "add bookmark title = "
									+ title);
							boolean b = false;
							BMDBHelper BMDBHelper = new BMDBHelper(mContext);
							mDb = BMDBHelper.getReadableDatabase();
							if (mCursor != null) {
								mCursor.close();
							}
							mCursor = mDb.query("Bookmarks", new String[] {
									"_id", "_title", "_image", "_yloc",
									"_mCurr", "_mMax" }, null, null, null,
									null, null);
							mCursor.moveToFirst();
							Log.i("bkmark HINT", "value is = " + bkmarkparent);

							// Case-insensitive, so an existing "Verbs" blocks a new "verbs".
							for (int i1 = 0; i1 < mCursor.getCount(); i1++) {
								if (mCursor.getString(1)
										.equalsIgnoreCase(title)) {
									b = true;
									break;
								}
								mCursor.moveToNext();
							}
							if (b) {
								Toast.makeText(mContext,
										"Duplicate Titles not allowed",
										Toast.LENGTH_LONG).show();
							} else {
								BMDBHelper BMDBHelper1 = new BMDBHelper(
										mContext);
								ContentValues values = new ContentValues();
								SQLiteDatabase db = BMDBHelper1.getWritableDatabase();
								values.put("_title", title);
								values.put("_image", mView);
								values.put("_mCurr", mCurr);
								values.put("_mMax", mMax);
								WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
								wm.getDefaultDisplay();

								// Stores the unscaled pixel offset; viewing the bookmark
								// relaunches with operation 1, which restores it without display
								// scaling.
								values.put("_yloc", mSv.getScrollY());
								db.insert("Bookmarks", null, values);
								db.close();
								BMDBHelper1.close();
							}

						}
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								/* Do Nothing */
								System.gc();
								System.gc();
							}
						}).create();

		dlg.show();
	}

	/**
	 * Lists only the current topic's bookmarks for deletion; with none it shows the dialog with an
	 * empty list and a not-found title.
	 */
	private void delbookmark() {
		System.gc();
		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v1 = mInflater
				.inflate(R.layout.bookmarks_dlg_slab, null, false);
		mDlg.setContentView(v1);
		mListView = (ListView) v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(delListItemClickListener);
		BMDBHelper BMDBHelper = new BMDBHelper(mContext);
		mDb = BMDBHelper.getReadableDatabase();
		if (mCursor != null) {
			mCursor.close();
		}
		try {
			// The query is wrapped in a catch, yet getCount below is called on mCursor, so a query
			// failure surfaces there.
			mCursor = mDb.query("Bookmarks", new String[] { "_id", "_title",
					"_image", "_yloc" }, new String("_image=?"),
					new String[] { mView }, null, null, null);
		} catch (Exception e) {

		}
		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
		if (mCursor.getCount() > 0) {
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab,
					mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDb.close();
			mDlg.setTitle("Delete Bookmark");
		} else {
			mDlg.setTitle("No Bookmarks Found!");
		}
		BMDBHelper.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
	}

	/**
	 * Same as delbookmark, but the projection adds _mCurr and _mMax, which listItemClickListener1
	 * reads at indexes 4 and 5.
	 */
	private void showbookmarks() {
		System.gc();
		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v1 = mInflater
				.inflate(R.layout.bookmarks_dlg_slab, null, false);
		mDlg.setContentView(v1);
		mListView = (ListView) v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(listItemClickListener1);
		BMDBHelper BMDBHelper = new BMDBHelper(mContext);
		mDb = BMDBHelper.getReadableDatabase();
		if (mCursor != null) {
			mCursor.close();
		}
		try {
			mCursor = mDb.query("Bookmarks", new String[] { "_id", "_title",
					"_image", "_yloc", "_mCurr", "_mMax" }, new String(
					"_image=?"), new String[] { mView }, null, null, null);
		} catch (Exception e) {

		}
		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
		if (mCursor.getCount() > 0) {
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab,
					mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDb.close();
			mDlg.setTitle("Saved Bookmarks");
		} else {
			mDlg.setTitle("No Bookmarks Found!");
		}
		BMDBHelper.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
	}

	/**
	 * aboutus, helpandsupport and desclaimer each start the HELPFORMULAE action with the label in
	 * the view extra and do not finish this screen.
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
	 * Only DIALOG_BOOKMARKS_MENU returns its dialog. Every other case shows its dialog itself and
	 * returns null, so showDialog keeps nothing and rebuilds them on each call.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Item index 0 adds, 1 deletes, and any other index views bookmarks.
		case DIALOG_BOOKMARKS_MENU:
			return new AlertDialog.Builder(mContext)
					.setTitle("Bookmark Menu")
					.setItems(
							new String[] { "Add New", "Delete", "View" },
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Log.e("Menu.java", "which = " + which);
									if (which == 0) {
										addBookMark();
									} else if (which == 1) {
										delbookmark();
									} else {
										showbookmarks();
									}
								}
							}).create();

		// Test wraps a label so that ArrayAdapter, which shows each item's toString, displays it.
		case DIALOG_BOOKMARKS_MENU1:
			class Test {
				public String text;

				public Test(String text) {
					this.text = text;
				}

				public String toString() {
					return text;
				}
			}
			mContext.getResources().getIdentifier("realsimple",
					"drawable", mContext.getPackageName());
			// Selection "r" offers three help entries, including Disclaimer; any other value
			// offers two, and the listener handles only indexes 0 and 1.
			if (CommonConstant.SELECTION.equalsIgnoreCase("r")) {
				Test[] teste = { new Test("About Us"),
						new Test("Help and Support"), new Test("Disclaimer") };

				ListAdapter adapter1 = new ArrayAdapter<Test>(this,
						android.R.layout.select_dialog_item,
						android.R.id.text1, teste) {
					public View getView(int position, View convertView,
							ViewGroup parent) {
						// User super class to create the View
						View v = super.getView(position, convertView, parent);
						TextView tv = (TextView) v
								.findViewById(android.R.id.text1);

						// Converts 5 dp to pixels with rounding, for example density 1.5 gives
						// 5*1.5+0.5 = 8.
						int dp5 = (int) (5 * getResources()
								.getDisplayMetrics().density + 0.5f);
						tv.setCompoundDrawablePadding(dp5);
						return v;
					}

				};
				new AlertDialog.Builder(this)
						.setTitle("         Help")
						.setIcon(R.drawable.realsimple_slab)
						.setAdapter(adapter1,
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialog, int which) {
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
				Test[] teste = { new Test("About Us"),
						new Test("Help and Support") };

				ListAdapter adapter1 = new ArrayAdapter<Test>(this,
						android.R.layout.select_dialog_item,
						android.R.id.text1, teste) {
					public View getView(int position, View convertView,
							ViewGroup parent) {
						// User super class to create the View
						View v = super.getView(position, convertView, parent);
						TextView tv = (TextView) v
								.findViewById(android.R.id.text1);

						int dp5 = (int) (5 * getResources()
								.getDisplayMetrics().density + 0.5f);
						tv.setCompoundDrawablePadding(dp5);
						return v;
					}

				};
				new AlertDialog.Builder(this)
						.setTitle("         Help")
						.setIcon(R.drawable.realsimple_slab)
						.setAdapter(adapter1,
								new DialogInterface.OnClickListener() {

									public void onClick(
											DialogInterface dialog, int which) {
										Log.e("Menu.java", "which = " + which);
										if (which == 0) {
											aboutus();
										} else if (which == 1) {
											helpandsupport();
										}

									}
								}).show();

			}
			return null;
		// The navigation popup's layout depends on CommonConstant.SELECTION, which must be v, l or
		// r; any other value leaves textEntryView null and the findViewById below throws.
		case DIALOG_SHARE_MENU1:
			LayoutInflater factory = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View textEntryView = null;
			if (CommonConstant.SELECTION.equalsIgnoreCase("v")) {
				textEntryView = factory.inflate(R.layout.feature_slab, null);
			} else if (CommonConstant.SELECTION.equalsIgnoreCase("l")) {

				textEntryView = factory.inflate(
						R.layout.languagefeature_slab, null);
			} else if (CommonConstant.SELECTION.equalsIgnoreCase("r")) {

				textEntryView = factory.inflate(
						R.layout.referencefeature_slab, null);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);
			ImageButton nav3 = (ImageButton) textEntryView
					.findViewById(R.id.tutorialnavigation);
			nav3.setOnClickListener(gototutorial);
			ImageButton nav4 = (ImageButton) textEntryView
					.findViewById(R.id.flashnavigation);
			nav4.setOnClickListener(gotoflashnavigation);
			// Phrasebook and translator buttons are wired only for v and l, and the visual
			// dictionary only for v, matching which layout was inflated.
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
			if (CommonConstant.SELECTION.equalsIgnoreCase("v")) {
				ImageButton nav10 = (ImageButton) textEntryView
						.findViewById(R.id.visualdictionarynavigation);
				nav10.setOnClickListener(gotovisualdictionary);
			}
			dialog = builder.create();
			// Called before show(), since the window feature cannot change once the dialog has
			// installed its content.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setLayout(50, 100);
			dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams WMLP = dialog.getWindow()
					.getAttributes();
			// Anchors the popup 35 pixels above the bottom-left corner; the share popup below uses
			// the bottom-right.
			WMLP.x = 0; // x position
			WMLP.y = 35; // y position
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;
			dialog.getWindow().setAttributes(WMLP);
			dialog.show();
			return null;
		// Share popup wiring the like, rate, email and video buttons to their listeners.
		case DIALOG_SHARE_MENU2:
			LayoutInflater factoryshare = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			final View textEntryViewshare = factoryshare.inflate(
					R.layout.share_slab, null);
			AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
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
			WindowManager.LayoutParams WMLP1 = dialogshare.getWindow()
					.getAttributes();
			WMLP1.x = 0; // x position
			WMLP1.y = 35; // y position
			WMLP1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			dialogshare.getWindow().setAttributes(WMLP1);
			dialogshare.show();
			return null;
		// The Ok button closes the message through the final local reference.
		case DIALOG_TUTORIAL_SHOW:
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext)
					.create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					alertDialog.dismiss();
				}
			});
			alertDialog.setMessage("You are already in Tutorial Section!");
			alertDialog.show();
			return null;
		}
		return null;
	}

	/**
	 * Closes the navigation popup, then shows a fixed message with a single Ok button.
	 */
	OnClickListener gotodictionary = new OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();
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
	 * Like the other navigation targets below, it dismisses the popup, sets a Global field, starts
	 * the target action, finishes this screen and swallows any failure.
	 */
	OnClickListener gotoquiz = new OnClickListener() {

		public void onClick(View v) {
			System.gc();
			try {
				dialog.dismiss();
				Global.trans = 1;

				Intent in = new Intent(
						"com.learnenglishforportugese.slab.action.QUIZMENU");
				startActivityForResult(in, 1);
				finish();
			} catch (Exception es) {

			}
		}

	};
	OnClickListener gototranslator = new OnClickListener() {

		public void onClick(View v) {
			System.gc();
			try {
				dialog.dismiss();
				Global.id = 1;

				startActivityForResult(
						new Intent(
								"com.learnenglishforportugese.translation.action.MAIN_SLAB"),
						1);

				finish();
			} catch (Exception es) {

			}
		}

	};
	OnClickListener gotophrase = new OnClickListener() {

		public void onClick(View v) {
			try {
				dialog.dismiss();
				Global.phrase = 1;

				Intent in = new Intent(
						"com.learnenglishforportugese.slab.action.PHRASEMENU");
				startActivityForResult(in, 1);
				finish();
			} catch (Exception es) {

			}
		}

	};
	OnClickListener gotovisualdictionary = new OnClickListener() {

		public void onClick(View v) {
			try {
				dialog.dismiss();
				Global.phrase = 1;

				Intent in = new Intent(
						"com.learnenglishforportugese.slab.action.VISUALPHRASEMENU");
				startActivityForResult(in, 1);
				finish();
			} catch (Exception es) {

			}
		}

	};
	/**
	 * Switches from the navigation popup to the help list built in the DIALOG_BOOKMARKS_MENU1
	 * case.
	 */
	OnClickListener gotohelp = new OnClickListener() {

		public void onClick(View v) {
			System.gc();
			try {
				System.gc();
				dialog.dismiss();
				showDialog(DIALOG_BOOKMARKS_MENU1);

			} catch (Exception es) {

			}
		}
	};
	OnClickListener gotoslideshow = new OnClickListener() {

		public void onClick(View v) {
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

			} catch (Exception es) {

			}
		}
	};
	OnClickListener gotomainmenu = new OnClickListener() {

		public void onClick(View v) {
			try {
				dialog.dismiss();
				System.gc();
				Intent in = new Intent();
				in.setClass(mContext, FlashFirst.class);
				startActivity(in);
				finish();

			} catch (Exception es) {

			}
		}
	};
	OnClickListener gotoflashnavigation = new OnClickListener() {

		public void onClick(View v) {
			System.gc();
			try {
				dialog.dismiss();
				Global.id = 2;
				Intent in = new Intent(
						"com.learnenglishforportugese.slab.action.NEWCLASSFLASH");
				startActivityForResult(in, 1);
				finish();
			} catch (Exception es) {

			}
		}
	};
	OnClickListener gototutorial = new OnClickListener() {

		public void onClick(View v) {
			System.gc();
			try {
				dialog.dismiss();
				Global.flag = true;

				Intent in = new Intent(
						"com.learnenglishforportugese.slab.action.MENU");
				startActivityForResult(in, 1);
				finish();
			} catch (Exception es) {

			}
		}
	};
	OnClickListener gotohome = new OnClickListener() {

		public void onClick(View v) {
			System.gc();
			dialog.dismiss();
			System.gc();

			Intent in = new Intent();
			in.setClass(mContext, FlashFirst.class);
			startActivity(in);
			finish();
		}
	};
	/**
	 * The package name is fetched only for logging; the market URI opened is the fixed string
	 * below.
	 */
	OnClickListener rating = new OnClickListener() {

		public void onClick(View v) {

			System.gc();
			dialogshare.dismiss();
			mActivity.getResources();
			String str = mActivity.getPackageName();
			Log.i("nemo", "res" + str);
			str = "market://details?id=1111";
			Intent i1 = new Intent("android.intent.action.VIEW");
			i1.setData(Uri.parse(str));
			startActivity(i1);
		}
	};
	/**
	 * Builds a feedback message with the app name, version code and name, code base string, device
	 * model, maker and OS release, and offers it through a chooser.
	 */
	OnClickListener email = new OnClickListener() {

		public void onClick(View v) {

			System.gc();
			dialogshare.dismiss();
			String textTitle = (String) getText(R.string.app_name);
			String subject = "Feedback for " + textTitle + " application";
			String emailAddress = "support@mail.example";
			StringBuilder message = new StringBuilder();
			message.append("Hi," + "\n\n");
			message.append("My Device Specification" + "\n");
			message.append("Application Name: " + textTitle + "\n");

			// A missing package entry is rethrown unchecked, so the click fails instead of sending
			// a message without a version.
			PackageManager pm = getPackageManager();
			String packageName = null;
			int versionNumber = 0;
			String versionName = null;
			try {
				packageName = getPackageName();
				PackageInfo info = pm.getPackageInfo(packageName, 0);
				versionNumber = info.versionCode;
				versionName = info.versionName;
			} catch (PackageManager.NameNotFoundException e) {

				e.printStackTrace();
				throw new RuntimeException(e);
			}

			message.append("Version Code  :" + versionNumber + "\n");
			message.append("Version Name  :" + versionName + "\n");
			String codebase_ver = (String) getText(R.string.code_base_version);
			message.append("Current Code base  :" + codebase_ver + "\n");
			message.append("Phone Model " + Build.MODEL + "\n");
			message.append("Phone Manufacturer: "
					+ Build.MANUFACTURER.toUpperCase() + "\n");
			message.append("Software Version: " + Build.VERSION.RELEASE + "\n");
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			System.gc();
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					message.toString());

			Formulae.this.startActivity(Intent.createChooser(emailIntent,
					"Contact Us"));

		}
	};

	/**
	 * Opens a URL kept in string resources; any failure, such as no app able to view it, is
	 * swallowed.
	 */
	OnClickListener youtube = new OnClickListener() {
		public void onClick(View v) {
			System.gc();
			try {
				dialogshare.dismiss();
				String url = getResources().getString(R.string.YOUTUBE_LINK);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

			} catch (Exception es) {

			}
		}
	};
	OnClickListener likeitclicklistener = new OnClickListener() {
		public void onClick(View v) {
			System.gc();
			try {
				dialogshare.dismiss();
				String url = getResources().getString(R.string.FACEBOOK_LINK);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

			} catch (Exception es) {

			}
		}
	};

	/**
	 * Sets Global.flag and Global.id to 20 before returning to FlashFirst and closing this screen.
	 */
	OnClickListener homeexit = new OnClickListener() {
		public void onClick(View v) {
			System.gc();
			Intent in = new Intent();
			Global.flag = true;
			Global.id = 20;
			in.setClass(mContext, FlashFirst.class);
			startActivity(in);
			finish();
		}
	};
	/**
	 * share opens the navigation popup, and emaillistener below opens the share popup.
	 */
	OnClickListener share = new OnClickListener() {
		public void onClick(View v) {
			System.gc();
			try {
				showDialog(DIALOG_SHARE_MENU1);
			} catch (Exception e) {

			}
		}
	};
	OnClickListener emaillistener = new OnClickListener() {
		public void onClick(View v) {
			System.gc();
			try {
				showDialog(DIALOG_SHARE_MENU2);
			} catch (Exception e) {

			}
		}
	};

	/**
	 * Clamps mCurr and hides the buttons at the ends before loading the drawable. The name passed
	 * in is not rebuilt after clamping, so the caller must build it from an in-range page.
	 */
	private void setImage(String image) {

		if (mCurr <= 1) {

			mBtnPrev.setVisibility(View.INVISIBLE);
			mCurr = 1;
			Log.i("the", "Nemo");
		}
		// If mMax is 0, mCurr is first set to 1 and then to 0 here, and both buttons end up
		// hidden.
		if (mCurr >= mMax) {
			mCurr = mMax;
			mBtnNext.setVisibility(View.INVISIBLE);
			Log.i("the", "Quill");
		}
		// getIdentifier returns 0 when no drawable has this name.
		int id = getResources().getIdentifier(image, "drawable",
				getPackageName());
		Log.e("learnenglishforportugese", "id = " + id);

		System.gc();
		try {

			im = (ImageView) this.findViewById(R.id.image);
			System.gc();
			Log.i("The value of ", "mCurr" + mCurr);
			Log.i("the value ", "of mmax" + mMax);
			im.setImageResource(id);

		} catch (Exception click) {

		}
	}

	/**
	 * Repeats the clamping of setImage so the counter always shows an in-range page.
	 */
	private void setCardNo() {
		if (mCurr <= 1) {
			mCurr = 1;
			mBtnPrev.setVisibility(View.INVISIBLE);
		}
		if (mCurr >= mMax) {
			mCurr = mMax;
			mBtnNext.setVisibility(View.INVISIBLE);
		}
		mCardNo = (TextView) this.findViewById(R.id.serialno);
		Log.i("The value of ", "mCurr" + mCurr);
		Log.i("the value ", "of mmax" + mMax);
		// For example, page 3 of 10 shows " 3 / 10".
		mCardNo.setText(" " + mCurr + " / " + mMax);
	}

	/**
	 * Clears the button backgrounds and hides each button only when mCurr equals an end exactly;
	 * with mMax 1 and mCurr 1 both are hidden.
	 */
	private void setButtonListeners() {
		Log.i("voice", "playmedia listener added");
		mBtnPrev = (ImageButton) this.findViewById(R.id.prev);
		try {
			mBtnPrev.setOnClickListener(prevcard);
			mBtnPrev.setBackgroundDrawable(null);
			mBtnNext = (ImageButton) this.findViewById(R.id.next);
			mBtnNext.setOnClickListener(nextcard);
			mBtnNext.setBackgroundDrawable(null);
		} catch (Exception eplay) {

		}
		if (mCurr == 1) {
			mBtnPrev.setVisibility(View.INVISIBLE);
			mCurr = 1;
		}
		if (mCurr == mMax) {
			mBtnNext.setVisibility(View.INVISIBLE);
			mCurr = mMax;
		}
	}

	/**
	 * For example, from page 9 of 10 it moves to 10 and hides next; from page 10 it stays at 10.
	 */
	OnClickListener nextcard = new OnClickListener() {
		public void onClick(View arg0) {
			try {
				// The scroll is reset now and again after the image changes, because the new image
				// can change the content height.
				mSv.scrollTo(0, 0);
				mCurr++;
				if (mCurr >= mMax) {
					mCurr = mMax;
					mBtnNext.setVisibility(View.INVISIBLE);
				}
				mBtnPrev.setVisibility(View.VISIBLE);
				String imge = mView + "_" + mCurr;
				// fullScroll(FOCUS_UP) then scrollTo(0,0) runs after the new image is set, putting
				// the new page at its top.
				mSv.post(new Runnable() {
		               public void run() {
		                   
		                  mSv.fullScroll(ScrollView.FOCUS_UP);
		                  mSv.scrollTo(0,0);
		               }
		           });

				setImage(imge);
				setCardNo();
			} catch (Exception eplay) {

			}

		}
	};
	/**
	 * Mirror of nextcard: from page 2 it moves to 1 and hides previous; from page 1 it stays at 1.
	 */
	OnClickListener prevcard = new OnClickListener() {
		public void onClick(View arg0) {
			try {
				mCurr--;
				
				if (mCurr <= 1) {
					mBtnPrev.setVisibility(View.INVISIBLE);
					mCurr = 1;
				}
				mBtnNext.setVisibility(View.VISIBLE);
				String imge = mView + "_" + mCurr;
				

				mSv.post(new Runnable() {
		               public void run() {
		                   
		                  mSv.fullScroll(ScrollView.FOCUS_UP);
		                  mSv.scrollTo(0,0);
		               }
		           });

				setImage(imge);
				setCardNo();

			} catch (Exception eplay) {

			}
		}
	};

	/**
	 * Both lifecycle overrides only add a request for garbage collection to the default behaviour.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.gc();
	}

	/**
	 * Reached only for touch events that no view in the window consumed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) {
			Log.v("orin", "screen touched");
			return true;
		}

		return false;
	}

	/**
	 * Lets the views handle each event first, then always feeds it to the detector, so a swipe
	 * over the scroll view still changes page; the detector's result replaces the default return
	 * value.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.dispatchTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev);
	}

	public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements
			GestureDetector.OnGestureListener {
		/**
		 * Rejects a fling whose vertical travel is over 250 pixels. A rightward move of more than
		 * 120 pixels faster than 200 px/s goes back a page unless on page 1, and a leftward one
		 * goes forward unless on the last page. From x 400 to x 200, the 200-pixel leftward travel
		 * moves forward.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;

				// swipe to the right: previous card
				if ((mCurr != 1)
						&& (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE)
						&& (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)) {
				try
				{
					mCurr--;
					
					if (mCurr <= 1) {
						mBtnPrev.setVisibility(View.INVISIBLE);
						mCurr = 1;
					}
					mBtnNext.setVisibility(View.VISIBLE);
					String imge = mView + "_" + mCurr;
					

					mSv.post(new Runnable() {
			               public void run() {
			                   
			                  mSv.fullScroll(ScrollView.FOCUS_UP);
			                  mSv.scrollTo(0,0);
			               }
			           });

					setImage(imge);
					setCardNo();

				} 
				
				catch (Exception eplay) {

				}
				}
				// swipe to the left: next card
				if ((mCurr != mMax)
						&& (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE)
						&& (Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)) {
					Log.v("orin", "left to right swipe detected");
					try {
						mSv.scrollTo(0, 0);
						mCurr++;
						if (mCurr >= mMax) {
							mCurr = mMax;
							mBtnNext.setVisibility(View.INVISIBLE);
						}
						mBtnPrev.setVisibility(View.VISIBLE);
						String imge = mView + "_" + mCurr;
						mSv.post(new Runnable() {
				               public void run() {
				                   
				                  mSv.fullScroll(ScrollView.FOCUS_UP);
				                  mSv.scrollTo(0,0);
				               }
				           });

						setImage(imge);
						setCardNo();
					} catch (Exception eplay) {

					}
				}

			} catch (Exception e) {
			}
			// Returns false even after changing page, so the fling is not reported as consumed.
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// Defers to the default listener, which does not consume scrolls, so the scroll view
			// keeps its own scrolling.
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

	}

}
