/*
 * Shows a run of page images inside a scroll view, one drawable per page, with a page counter,
 * previous and next buttons, and horizontal swipes to turn pages. Each drawable name is the view
 * key, then "_", then the page number. onCreate reads the key, page range and a vertical offset
 * from the launching Intent, shows the first page, and posts a scroll to the offset, scaled for
 * some screen sizes. A search dialog lists SearchTable rows whose _image equals the current key
 * and narrows them by title as the user types; picking a row jumps to that row's page and offset.
 * mCurr and mMax are static, so every instance of this activity shares them.
 */
package com.vellanex.learnenglishforportugese.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.slab.CategoryEduMenu;
import com.vellanex.learnenglishforportugese.slab.Global;
import com.vellanex.learnenglishforportugese.slab.SearchDBHelper;

import java.io.File;

public class Formulae extends Activity {

	/**
	 * Log tag for the search dialog, the text watcher and the list click messages.
	 */
	private static final String MY_TAG = "MySearchableActivity";

	/**
	 * Ids passed to showDialog; onCreateDialog builds a dialog only for DIALOG_BOOKMARKS_MENU and
	 * DIALOG_SHARE_MENU2, and its local result stays null for any other id.
	 */
	static final private int DIALOG_BOOKMARKS_MENU = 1;
	static final private int DIALOG_BOOKMARKS_MENU1 = 2;
	
	/**
	 * Pixel thresholds used by onFling: horizontal travel must exceed 120, vertical drift must
	 * stay within 250, and horizontal speed must exceed 200 pixels per second.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	/**
	 * Fed from dispatchTouchEvent rather than only onTouchEvent, so a swipe still turns the page
	 * when it starts over the scroll view, which would otherwise consume the touch.
	 */
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;

	/**
	 * Vertical scroll target in pixels; it starts from an Intent extra or a search row, then gets
	 * scaled for the screen size before use.
	 */
	private float yloc;
	ImageView im;
	/**
	 * Drawable name for the page being shown, built as mView + "_" + mCurr; for example, key "faq"
	 * at page 1 gives "faq_1".
	 */
	private String ExatImageView;

	private TextView mCardNo;
	private ImageButton mBtnPrev;
	private ImageButton mBtnNext;

	/**
	 * One-based page number and page count; setImage, setCardNo and the page-turn handlers keep
	 * mCurr within 1..mMax.
	 */
	private static int mCurr;
	private static int mMax;

	/**
	 * Key that prefixes every page drawable and is matched against the _image column when
	 * searching.
	 */
	private String mView;

	private ScrollView mSv;

	private String mTitle;

	private SearchDBHelper myDBHelper;
	/**
	 * Rows of the current search; replaced on each query, read by position in the item click
	 * listeners, and closed on dialog dismiss.
	 */
	private Cursor mCursor;
	private SQLiteDatabase mDb;
	private SimpleCursorAdapter mAdapter;
	private EditText mEditText;
	private ListView mListView;
	private Dialog mDlg;
	final private int SEARCH = 2;
	/**
	 * Maps the _title column to the R.id.text1 view in each search result row.
	 */
	private String[] col = { "_title" };
	private int[] to = { R.id.text1 };
	private Context mContext;
	private Activity mActivity;

	Bitmap b = null;

	private String bkmarkparent = null;
	private String bkmarksubparent = null;
	private String bkmarkimage = null;
	private int bkmarkcheck = 0;

	protected static final int RESULT_CLOSE_ALL = 0;
	
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;
	
	private static final int DIALOG_TUTORIAL_SHOW = 5;
	/**
	 * dialog is dismissed by the navigation listeners before they act; dialogshare is created in
	 * onCreateDialog for the share menu and dismissed by each share button.
	 */
	private AlertDialog dialog;
	private AlertDialog dialogshare;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		System.gc();
		int titleSize = 0;
		/****TO GET THE VALUES****/
		Intent in = getIntent();
		setContentView(R.layout.calquizformulae);
		mContext = this;
		
		/**** CHECK THE VALUES ****/
		int value1 = getIntent().getIntExtra("value",0);

		Log.i("themax ", "size of"+mMax);
		// TextView with Header
		TextView hdr = (TextView) findViewById(R.id.header);

		mSv = (ScrollView) findViewById(R.id.scrollview);
		// Get View and Title

		hdr.setText(mTitle);

		if (titleSize > 18) {
			hdr.setTextSize(18);
		}

		// The "view" extra is required here, since equalsIgnoreCase is called on it directly
		// below.
		mView = in.getStringExtra("view");

		// Defaults to 1; only 2 selects the per-screen scaling of the incoming offset.
		int op = in.getIntExtra("operation", 1);
		if (value1==1)
		{
			mCurr = getIntent().getIntExtra("current", 0);
			mMax = in.getIntExtra("max", 0);
		}
		else
		{
			Log.i("inside", "else");
			mCurr=1;
			mMax = in.getIntExtra("pages", 0);
		}

		// The "faq" key always shows a single page, whatever range the Intent gave.
		if((mView.equalsIgnoreCase("faq")))
		{
			mTitle = "FAQ";  
			hdr.setText(mTitle);
			mView = "faq";
			mCurr = 1;
			mMax = 1;
		}
		else if((mView.equalsIgnoreCase("realsimple")))
		{ 				
			// The "realsimple" key is remapped to the vellanex00welcome drawable prefix with four
			// pages, so pages vellanex00welcome_1 through _4 are shown.
			mView = "vellanex00welcome";
			mTitle = "About Brightleaf Edu";  
			hdr.setText(mTitle);
			mCurr = 1;
			mMax = 4 ;

		}

		// setButtonListeners must run before setImage and setCardNo, because both set the
		// visibility of mBtnPrev and mBtnNext.
		ExatImageView = mView+"_"+mCurr;
		setButtonListeners(); 
		setCardNo();
		setImage(ExatImageView);

		// Gesture detection
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		// Logs free heap and the available space on the data partition; any exception here is
		// ignored, so it cannot stop start-up.
		try
		{
			Runtime rt = Runtime.getRuntime();
			rt.freeMemory();

			rt.totalMemory();
			File path = Environment.getDataDirectory();
			StatFs stat2 = new StatFs(path.getPath());
			long blockSize = stat2.getBlockSize();
			// availavle space in disk...
			String rr =Formatter.formatFileSize(this, (stat2.getAvailableBlocks() * blockSize));

			Log.i("teh value", "is"+rr);

			Log.i("The free ","Menmory is "+rt.freeMemory());
		} catch(Exception e){
		}


		Log.d("value", "op = " + op);
		// Scales the offset by a factor chosen from the exact display size, then subtracts 2. For
		// example, 100 on 480x854 becomes 130 and then 128; on 1024x600 it becomes about 165.5,
		// then 162.5 after the extra minus 3, then 160.5; on an unlisted size it becomes 150, then
		// 148.
		if(op == 2)
		{
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display d2 = wm.getDefaultDisplay();

			int height = d2.getHeight();
			int width = d2.getWidth();

			// Defaults to 1 when no offset was passed.
			yloc = in.getIntExtra("yloc", 1);
			
			
			if((height == 854)&& (width ==480))
			{ 
				Log.i("The ", "upper1");
				Log.i("hte", ""+yloc);
				yloc = (float) (yloc*130)/100;

				Log.i("the exact locaton", ""+(float) (yloc));

			} else  if((height == 800)&& (width ==480))
			{ yloc = (float) (yloc*130)/100;
			Log.i("The ", "upper2");

			}
			else  if((height == 320)&& (width ==240))
			{ yloc = (float) (yloc*75)/100;
			}
			else  if((height == 400)&& (width ==240))
			{ yloc = (float) (yloc*75)/100;
			}
			else  if((height == 432)&& (width ==240))
			{ yloc = (float) (yloc*75)/100;
			} else  if((height == 1024)&& (width ==600))
			{ yloc = (float) (yloc*1.6547619047);
			yloc=(float)(yloc - 3);
			}
			else
			{  yloc = (float) (yloc*150)/100;}
			yloc=(float)(yloc - 2);
			
			// Posting defers the scroll until after the pending layout pass; before that, the
			// scroll view has no content height and the scroll would be clamped to the top.
			Runnable action = new Runnable() {
				public void run() {
					mSv.scrollTo(0, (int) yloc);
					Log.i("the value of","y locat"+yloc);

				}
			};
			mSv.post(action);
		}
		else
		{
			// Without scaling, the offset is only reduced by 2; for example, 100 scrolls to 98.
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display d2 = wm.getDefaultDisplay();
			int height = d2.getHeight();
			int width = d2.getWidth();

			Log.i("inside ", "else");
			yloc = in.getIntExtra("yloc", 1);
			yloc=(float)(yloc - 2);
			Runnable action = new Runnable() {

				public void run() {
					mSv.scrollTo(0, (int) yloc);

				}
			};
			mSv.post(action);
		}

		/*** Search Option ****/
		//creating search and bookmark menus....

		ImageButton imBtn=(ImageButton)findViewById(R.id.searchbtn);
		imBtn.setOnClickListener(searchclicklistener);
		//bookmarks_menu
		ImageButton imBtn1=(ImageButton)findViewById(R.id.Bookmarks);
		imBtn1.setOnClickListener(bookmarksclicklistener);
		
		mActivity = this;
		// The helper and the shared search dialog are created here, before the user can press the
		// search button that uses them.
		myDBHelper = new SearchDBHelper(mContext);
		mDlg = new Dialog(mContext);

		/** End of searching option ***/
	}



	/**
	 * showDialog builds the bookmark menu through onCreateDialog the first time, then reuses it on
	 * later clicks.
	 */
	OnClickListener bookmarksclicklistener = new OnClickListener() {
		public void onClick(View arg0) {
			System.gc();
			showDialog(DIALOG_BOOKMARKS_MENU);

		} 
	};
	
	/**
	 * Opens CategoryEduMenu with a "parent" extra naming the category to list.
	 */
	OnClickListener takeToQuizmineapps = new OnClickListener() {
		public void onClick(View arg0) {
			System.gc();
			Intent in = new Intent();
			Log.i("readyfor", "fly");
			in.putExtra("parent", "RealSimpleEDU Apps");
			in.setClass(mContext,CategoryEduMenu.class);
			startActivity(in);

		} 
	};
	
	
	/**
	 * Inflates a fresh search layout into the shared mDlg on every click and wires its list and
	 * text field. It then fills the list with all rows for the current key.
	 */
	OnClickListener searchclicklistener =  new OnClickListener() {
		public void onClick (View v)  {  					
			System.gc();
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.search_dlg, null, false);   			    			
			mDlg.setContentView(view);
			mListView = (ListView)view.findViewById(R.id.dlglist);    			
			mListView.setOnItemClickListener(listItemClickListener);
			mEditText = (EditText)view.findViewById(R.id.srchdlgtext);
			mEditText.addTextChangedListener(watcher);		
			mDb = myDBHelper.getReadableDatabase();

			// Closes any cursor left from an earlier search before replacing it.
			if (mCursor != null) mCursor.close();

			try 
			{
				// The column order here is relied on by index: 2 is _image, 3 is _yloc, 4 is
				// _pages and 5 is _totalpage in the item click listeners.
				mCursor = mDb.query("SearchTable",
						new String[]{"_id", "_title", "_image", "_yloc", "_pages", "_totalpage"},
						"_image=?", 
						new String[]{mView},
						null, null, null);
			} catch (Exception e) 
			{}	        	

			Log.d(MY_TAG , "cursor size " + mCursor.getCount());
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
			mListView.setAdapter(mAdapter);

			mDb.close();
			mDlg.setTitle("Search Results");
			mDlg.show();
			// On dismiss, the cursor is closed and set to null, so the next search starts with no
			// leftover cursor.
			mDlg.setOnDismissListener(dismissListener);
		}
	}; 

	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {

		public void onDismiss(DialogInterface arg0) 
		{
			Log.e("Formulae.java", "onDismissListener called");
			if (mCursor != null) mCursor.close();
			mCursor = null;
		}							
	};

	/**
	 * Re-queries on every edit. Empty text lists all rows for the current key; other text matches
	 * titles containing it, so typing "area" runs _title LIKE '%area%' AND _image = mView. Words
	 * that Global.isForbidden accepts clear the list instead.
	 */
	TextWatcher watcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
			Log.d(MY_TAG , "afterTextChanged text = " + s);
			System.gc();
			String word = s.toString();

			Log.d(MY_TAG , "keyEvent wordlength =" + word.length());
			if(Global.isForbidden(word)) 
			{  
				mListView.setAdapter(null);
			}
			else {
				Log.d(MY_TAG , "keyEvent word=" + word);
				mDb = myDBHelper.getReadableDatabase();
				// The previous result cursor is closed before it is replaced by the new query.
				mCursor.close();
				try {
					if(word.length()<1)
					{
						mCursor = mDb.query("SearchTable",
								new String[]{"_id", "_title", "_image", "_yloc", "_pages", "_totalpage"},
								"_image=?", 
								new String[]{mView},
								null, null, null);
					}
					else
					{
						mCursor = mDb.query("SearchTable",
								new String[]{"_id", "_title", "_image", "_yloc", "_pages", "_totalpage"},
								"(_title LIKE ?)AND(_image=?)",  
								new String[]{"%"+word+"%",mView},
								null, null, null);
					}
				} catch (Exception e) 
				{}
				Log.d(MY_TAG , "cursor size " + mCursor.getCount());
				mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
				mListView.setAdapter(mAdapter);
				mDb.close();	
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			Log.d(MY_TAG , "beforeTextChanged text = " + s);
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			Log.d(MY_TAG , "onTextChanged text = " + s);
		}
	};

	/**
	 * moveToFirst then move(arg2) positions the cursor on the clicked row, since move is relative;
	 * for example, the fourth item lands on row index 3. The row's _yloc and _pages strings are
	 * parsed to give the scroll target and the page.
	 */
	OnItemClickListener listItemClickListener = new OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {

			System.gc();

			mCursor.moveToFirst();
			mCursor.move(arg2); 

			yloc = Integer.parseInt(mCursor.getString(3));

			mCurr = Integer.parseInt(mCursor.getString(4));

			Log.i("the value of ", "mCurrent"+mCurr);

			ExatImageView = mView+"_"+mCurr;
			// Both buttons are shown first, then the one at a reached end is hidden again.
			mBtnNext.setVisibility(v.VISIBLE);
			mBtnPrev.setVisibility(v.VISIBLE);
			if (mCurr<=1) mBtnPrev.setVisibility(v.INVISIBLE);
			if (mCurr>=mMax) mBtnNext.setVisibility(v.INVISIBLE);
			setImage(ExatImageView);
			setCardNo();
			Log.d(MY_TAG , "view = " + mCursor.getString(2));
			Log.d(MY_TAG , "yloc = " + mCursor.getString(3));
			Log.d(MY_TAG , "title = " + mCursor.getString(0));
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display d3 = wm.getDefaultDisplay();
			int height = d3.getHeight();
			int width = d3.getWidth();

			// These factors differ from onCreate: 1.32 instead of 1.30 on 480-wide screens, and
			// plus 25 on 1024x600, followed by minus 30 for every size. For example, a stored 200
			// on 480x800 becomes 264, then 234.
			if((height == 854)&& (width ==480))
			{ 
				Log.i("The ", "lower1");
				yloc = (float) (yloc*132)/100;
			} 
			else  if((height == 800)&& (width ==480))
			{
				yloc = (float) (yloc*132)/100;
				Log.i("The ", "lower2");
				
			}
			else  if((height == 320)&& (width ==240))
			{ 
				yloc = (float) (yloc*75)/100;
			}
			else  if((height == 400)&& (width ==240))
			{ 
				yloc = (float) (yloc*75)/100;
			}
			else  if((height == 432)&& (width ==240))
			{ 
				yloc = (float) (yloc*75)/100;
			} else  if((height == 1024)&& (width ==600))
			{ 
				yloc = (float) (yloc*1.6547619047);
				yloc= yloc + 25;
			}
			else
			{
				yloc = (float) (yloc*150)/100;
			}
			
			yloc= yloc-30;
			System.gc();
			// Scrolls immediately rather than posting, since the scroll view is already laid out
			// while the dialog is open.
			mSv.scrollTo(0, (int) yloc);
			// The cursor is closed and nulled before dismiss, so the dismiss listener then finds
			// nothing to close.
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();   		
		}
	};

	/**
	 * Packs the clicked row into the extras onCreate reads when "value" is 1: view from _image,
	 * yloc, current from _pages, and max from _totalpage.
	 */
	OnItemClickListener listItemClickListener1 = new OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {

			int value = 1;

			Intent in = new Intent();
			in.putExtra("operation", 1);
			
			mDlg.dismiss();  		

			mCursor.moveToFirst();
			mCursor.move(arg2); 
			in.putExtra("view", mCursor.getString(2));
			int yloc = Integer.parseInt(mCursor.getString(3));
			in.putExtra("yloc", yloc);
			
			int currrent_value = Integer.parseInt(mCursor.getString(4));
			int max_value = Integer.parseInt(mCursor.getString(5));
			in.putExtra("current", currrent_value);
			in.putExtra("max", max_value);
			in.putExtra("value", value);
		}
	};
	
	/**
	 * Positions on the clicked row the same way as listItemClickListener and only logs its image,
	 * offset and id.
	 */
	OnItemClickListener delListItemClickListener = new OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {

			mCursor.moveToFirst();
			mCursor.move(arg2); 

			Log.d(MY_TAG , "view = " + mCursor.getString(2));
			Log.d(MY_TAG , "yloc = " + mCursor.getString(3));
			Log.d(MY_TAG , "title = " + mCursor.getString(0));
		
		}
	};
	
	/**
	 * Both share listeners open their dialog through showDialog, and any exception from it is
	 * swallowed.
	 */
	OnClickListener share =  new OnClickListener() {
		public void onClick (View v)  {  					
			System.gc();
			try {
				showDialog(DIALOG_SHARE_MENU1);
			} catch (Exception e)
			{
			}
		}

	};
	OnClickListener emaillistener = new OnClickListener() {
		public void onClick(View v) 
		{
			System.gc();
			try {
				showDialog(DIALOG_SHARE_MENU2);
			}catch (Exception e)
			{
			}
		}
	};
	
	/**
	 * Each of these three helpers starts the activity registered for the help action, with a
	 * "view" extra naming the page to show.
	 */
	private void aboutus() {
		System.gc();
		Intent in = new Intent();
		String view="About Us";
		in.setAction("com..action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
	}

	private void helpandsupport() {
		System.gc();
		Intent in = new Intent();
		String view="Help and Support";
		in.setAction("com..action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
	}

	private void desclaimer() {
		System.gc();
		Intent in = new Intent();
		String view="Desclaimer";
		in.setAction("com..action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
	}
	
	/**
	 * Closes the menu dialog, then shows an alert with a fixed message and an Ok button that
	 * dismisses it.
	 */
	OnClickListener gotodictionary =  new OnClickListener() {
		public void onClick (View v) { 
		 dialog.dismiss();
		 final AlertDialog.Builder Menu = new AlertDialog.Builder(mContext);
		 final AlertDialog alertDialog = Menu.create();
		 
		 alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
				}
			});

	        alertDialog.setMessage("This Feature is Under Process...");
	        alertDialog.show();
		}
	  } ;
	  
	  /**
	   * Sets Global.flag before starting the quiz menu; like the other menu launches, it uses
	   * request code 1, and any exception is swallowed.
	   */
	  OnClickListener gotoquiz =  new OnClickListener() {
			public void onClick (View v) { 
				
					try {
						 dialog.dismiss();
						 Global.flag = true;
						 startActivityForResult(new Intent("com..action.QUIZMENU"),1);
				
					} catch (Exception e) 
					{}
			}
		  } ;
		
		  /**
		   * Starts the phrase menu for a result after closing the menu dialog.
		   */
		  OnClickListener gotophrase =  new OnClickListener() {
				public void onClick (View v) { 
					
					try {
						dialog.dismiss();
						startActivityForResult(new Intent("com..action.PHRASEMENU"),1);
						
					} catch (Exception e) 
					{}
				}
			  } ;
			  
			  /**
			   * Starts the visual phrase menu for a result after closing the menu dialog.
			   */
			  OnClickListener gotovisuadictionary =  new OnClickListener() {
					public void onClick (View v) { 
						try {
							dialog.dismiss();
							startActivityForResult(new Intent("com..action.VISUALPHRASEMENU"),1);
							  
						} catch (Exception e) 
						{}
					}
				  } ;
				  
				  /**
				   * Closes the menu dialog and shows the same fixed-message alert as
				   * gotodictionary.
				   */
				  OnClickListener gotoslideshow =  new OnClickListener() {
						public void onClick (View v) { 

							try {
								 dialog.dismiss();
								final AlertDialog.Builder Menu = new AlertDialog.Builder(mContext);
								 final AlertDialog alertDialog = Menu.create();
								 
								 alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											alertDialog.dismiss();
										}
									});

							        alertDialog.setMessage("This Feature is Under Process...");
							        alertDialog.show();
								}
							catch (Exception e) 
							{}
						}
					  } ;
					  
					 
					  
					  OnClickListener gotomainmenu =  new OnClickListener() {
							public void onClick (View v) { 
								try {
									 dialog.dismiss();
									 System.gc();
									 Intent in = new Intent();
									 startActivity(in);
								}
								catch (Exception e) 
								{}	  
							}
						  } ;

						  /**
						   * Global.id is set to 3 before the flash navigation screen starts, so
						   * that screen can read it.
						   */
						  OnClickListener gotoflashnavigation = new OnClickListener() {
								public void onClick(View v) {	
									try {
										dialog.dismiss();
										Global.id = 3;
										startActivityForResult(new Intent("com..action.NEWCLASSFLASH"),1);
									}
									catch (Exception e) 
									{}
								}
							 };
							 
							 /**
							  * Sets both Global.id and Global.value1 to 3 before starting the
							  * menu.
							  */
							 OnClickListener gototutorial = new OnClickListener() {
							    	public void onClick(View v) {	
										try {
											dialog.dismiss();
											Global.id = 3;
											Global.value1 = 3;
											startActivityForResult(new Intent("com..action.MENU"),1);
										}
										catch (Exception e) 
										{}
							    	}
							    };
							    
							    OnClickListener gotohome =  new OnClickListener() {
									public void onClick (View v) { 
										try {
											dialog.dismiss();
											 System.gc();
											 Intent in = new Intent();
											 startActivity(in);
										}
										catch (Exception e) 
										{}	 
									}
								  };
								  OnClickListener rating =  new OnClickListener() {
										public void onClick (View v) {
											System.gc();
											dialogshare.dismiss();
											mActivity.getResources();

											String rating = mActivity.getPackageName();
											Log.i("robin", "res"+rating);
											
											String url = "market://details?id="+rating;
											 Intent i1 = new Intent(android.content.Intent.ACTION_VIEW);
											  i1.setData(Uri.parse(url));
											  startActivity(i1);
										}
									  };
									  
									  /**
									   * Sends feedback mail through a chooser. The subject holds
									   * the app name; the body holds the version code and name
									   * from PackageManager, a fixed code-base string, the device
									   * model, the manufacturer in upper case, and the OS release.
									   */
									  OnClickListener email =  new OnClickListener() {
										 
										public void onClick (View v) {
											System.gc();
											dialogshare.dismiss();									
									 		final String appName = (String) getText(R.string.app_name);
									 		final String subject = "Feedback for " + appName + " application";

									 		final String emailAddress = "team@feedback.example";
									 		
										    final StringBuilder body = new StringBuilder();
										    body.append("Hi,\n\n");
										    body.append("My Device Specification\n");
										    body.append("Application Name: " + appName + "\n");
										    PackageManager pkgMgr = getPackageManager();
										    PackageInfo pkgInfo;
										    try {
										        String pkgName = getPackageName();
										        pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
										    } catch (NameNotFoundException e) {
										        e.printStackTrace();
										        throw new RuntimeException(e);
										    }
										    int currVersion = pkgInfo.versionCode;
                                            String currCode = pkgInfo.versionName;

                                            body.append("Version Code  :" + currVersion + "\n");
                                            body.append("Version Name  :" + currCode + "\n");
                                            String codeBase = "2.6.2";

                                            body.append("Current Code base  :" + codeBase + "\n");
										    body.append("Phone Model " + android.os.Build.MODEL + "\n");
										    body.append("Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n");
										    body.append("Software Version: " + android.os.Build.VERSION.RELEASE + "\n");
									 		
										    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
										    System.gc();
										    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
										    emailIntent.setType("text/plain");
										    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
										    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body.toString());

										    startActivity(Intent.createChooser(emailIntent, "Contact Us"));
										}
									};
									/**
									 * Closes the share dialog and opens a fixed video link with
									 * ACTION_VIEW; any exception is swallowed.
									 */
									OnClickListener youtube =  new OnClickListener() {
										public void onClick (View v) { 
											System.gc();
											try {
											 dialogshare.dismiss();
												String url = "http://www.youtube.com/watch?v=_AQY5_ENhlM";
												Intent i = new Intent(Intent.ACTION_VIEW);
												i.setData(Uri.parse(url));
												startActivity(i);
										} 
											catch (Exception e) 
											{}
										} 
				       			   } ;
				       			   OnClickListener likeitclicklistener =  new OnClickListener() {
										public void onClick (View v) { 
											System.gc();
											  
											try {
											 dialogshare.dismiss();
										 
										      Intent i = new Intent(Intent.ACTION_VIEW);
											  startActivity(i);
										} 
											catch (Exception e) 
											{}
										} 
				       			   } ;

								// Setting initial Image... 
								private void setImage(String image) {

									// Clamps mCurr to the range and hides the button at a reached
									// end. The name passed in was already built by the caller, so
									// the clamp changes only the state, not which drawable loads.
									if(mCurr <= 1)
									{mBtnPrev.setVisibility(View.INVISIBLE);
									mCurr = 1 ;
									Log.i("the","Robin");
									}

									if(mCurr >= mMax)
									{mCurr=mMax;
									mBtnNext.setVisibility(View.INVISIBLE);
									Log.i("the","Marsh");
									}



									// Looks up the drawable by name in this package; getIdentifier
									// returns 0 when no drawable has that name.
									int id = getResources().getIdentifier( image, "drawable", getPackageName());
									Log.e("patentref", "id = " + id);
									System.gc();
									try
									{		
										im = (ImageView) findViewById(R.id.image);

										System.gc();
										Log.i("The value of ", "mCurr"+mCurr);
										Log.i("the value ", "of mmax"+mMax);
										im.setImageResource(id);
									} catch(Exception e) { }
								};

								/**
								 * Applies the same clamping as setImage, then shows the position;
								 * for example, page 3 of 4 reads "Page 3 of 4".
								 */
								private void setCardNo()        {

									if(mCurr <=1)
									{mCurr = 1 ;
									mBtnPrev.setVisibility(View.INVISIBLE);
									}
									if(mCurr>=mMax)
									{mCurr=mMax;
									mBtnNext.setVisibility(View.INVISIBLE);
									}
									mCardNo = (TextView) findViewById(R.id.serialno);
									Log.i("The value of ", "mCurr"+mCurr);
									Log.i("the value ", "of mmax"+mMax);
									mCardNo.setText("Page " + mCurr + " of " + mMax);             
								};

								/**
								 * Advances one page, stopping at mMax and hiding next there, and
								 * always shows prev. The scroll to the top is posted again so it
								 * holds after the new image relays out.
								 */
								OnClickListener nextcard =  new OnClickListener() {
									public void onClick(View arg0) {
										try {
											mSv.scrollTo(0, 0);
											mCurr= mCurr +1;
											if(mCurr >= mMax){ 
												mCurr=mMax;
												mBtnNext.setVisibility(View.INVISIBLE);
											}
											mBtnPrev.setVisibility(View.VISIBLE);
										
											String imge = mView+"_"+mCurr;

											Runnable action2 = new Runnable() {
												public void run() {

													mSv.fullScroll(ScrollView.FOCUS_UP); 
													mSv.scrollTo(0, 0);
												}
											}  ;
											mSv.post(action2);
											setImage(imge);
											setCardNo();    				
										}
										catch (Exception e) 
										{}		
									} 
								} ;

								/**
								 * Mirrors nextcard: steps back one page, stopping at 1 and hiding
								 * prev there, and always shows next.
								 */
								OnClickListener prevcard = new OnClickListener() {
									public void onClick(View arg0) {
										try 
										{
											mCurr= mCurr-1;
											
											if(mCurr <= 1){ 
												mBtnPrev.setVisibility(View.INVISIBLE);
												mCurr = 1;
											}
											mBtnNext.setVisibility(View.VISIBLE);
											String imge = mView+"_"+mCurr;
											Runnable action2 = new Runnable() {
												public void run() {
													mSv.fullScroll(ScrollView.FOCUS_UP);  
													mSv.scrollTo(0, 0); 
												}
											}  ;
											mSv.post(action2);
											setImage(imge);
											setCardNo();
										}
										catch (Exception e) 
										{}
									}
								};

								/**
								 * Finds both buttons, attaches the page-turn listeners and clears
								 * their backgrounds. The equality checks hide a button only at an
								 * exact end; setImage and setCardNo then handle values outside the
								 * range.
								 */
								private void setButtonListeners() {
									Log.i("voice","playmedia listener added");


									mBtnPrev = (ImageButton)findViewById(R.id.prev);
									try
									{
									mBtnPrev.setOnClickListener(prevcard);
									
									mBtnPrev.setBackgroundDrawable(null);
									mBtnNext = (ImageButton)findViewById(R.id.next);
							        mBtnNext.setOnClickListener(nextcard);							         
									mBtnNext.setBackgroundDrawable(null);
									} catch (Exception e){}
									
									if(mCurr == 1)
									{mBtnPrev.setVisibility(View.INVISIBLE);
									mCurr=1;
									}
									if(mCurr == mMax)
									{mBtnNext.setVisibility(View.INVISIBLE);
									mCurr=mMax;}
								}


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
								 * Called by showDialog once per id. The bookmark menu's three
								 * items only log the chosen index. For the share menu, the window
								 * is kept in dialogshare and shown directly here.
								 */
								@Override
								protected Dialog onCreateDialog(int id) {

									AlertDialog dialog = null;							
									switch(id) {

									case DIALOG_BOOKMARKS_MENU:

										dialog = new AlertDialog.Builder(mContext)

										.setTitle("Bookmark Menu")

										.setItems(new String[] {"Add New", "Delete", "View"},

												new DialogInterface.OnClickListener() {

													public void onClick(DialogInterface dialog, int which) {

														Log.e("Menu.java", "which = " + which);
													}

												}).create(); 
										break;


									     case DIALOG_SHARE_MENU2:
											 LayoutInflater factory = LayoutInflater.from(this);
											 final View textEntryViewshare = factory.inflate(R.layout.share, null);
											 
											 AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
										     buildershare.setView(textEntryViewshare);
										     ImageButton nav11 = (ImageButton) textEntryViewshare.findViewById(R.id.facebook);
										     nav11.setOnClickListener(likeitclicklistener);
										     ImageButton rate = (ImageButton) textEntryViewshare.findViewById(R.id.rate);
										     rate.setOnClickListener(rating);
										     ImageButton email1 = (ImageButton) textEntryViewshare.findViewById(R.id.emailmessage);
										     email1.setOnClickListener(email);
										     ImageButton you = (ImageButton) textEntryViewshare.findViewById(R.id.youtube);
										     you.setOnClickListener(youtube);
										     
										     dialogshare = buildershare.create();
										     
										
										     // The title feature must be requested before the
										     // dialog is shown. The window is then pinned to the
										     // bottom-right corner, 35 pixels up, and closes on an
										     // outside touch.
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
									return dialog;
								}

								/********On Touch Event Handler*************/

								@Override
								public boolean onTouchEvent(MotionEvent event)
								{

									// Returns true only when the detector recognised a gesture for
									// this event.
									if (gestureDetector.onTouchEvent(event)) 
									{
										Log.v("casey", "screen touched");
										return true;
									}

									return false;

								}


								/**
								 * Normal dispatch runs first so scrolling and buttons keep
								 * working. The detector then sees every event, and its result, not
								 * the dispatch result, is returned.
								 */
								@Override
								public boolean dispatchTouchEvent(MotionEvent ev) {

									super.dispatchTouchEvent(ev);
									return gestureDetector.onTouchEvent(ev);

								}


								/********MyGestureDetector class*************/
								public class MyGestureDetector extends SimpleOnGestureListener
								implements OnGestureListener {


									/**
									 * Handles both swipe directions and returns false on every
									 * path. For example, a drag from x=400 to x=200 with velocityX
									 * of -900 passes both thresholds and advances one page, unless
									 * already at mMax.
									 */
									@Override
									public boolean onFling(MotionEvent e1, MotionEvent e2,
											float velocityX, float velocityY) {
										try {

										if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
											return false; // Did not move within path tolerance.

										// A left-to-right swipe goes back a page unless already on
										// page 1. The two direction tests need opposite signs of
										// travel, so both branches can never run for one fling.
										if (mCurr != 1 && e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
												&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
										{ // left to right swipe
											try
											{
											mCurr=mCurr-1;
										       if(mCurr <= 1)		
										           {mBtnPrev.setVisibility(View.INVISIBLE);
										
										           mCurr = 1; 
												 }
										      mBtnNext.setVisibility(View.VISIBLE);
												
												String imge = mView+"_"+mCurr;
												Runnable action2 = new Runnable() {
													public void run() {

														mSv.fullScroll(ScrollView.FOCUS_UP); 
														mSv.scrollTo(0, 0);
													}
												}  ;
												mSv.post(action2);

												setImage(imge);
												setCardNo(); 

											} 
											catch (Exception e) 
											{}			

										} 

										
										if (mCurr != mMax && e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
												&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
										{ // right to left swipe
											Log.v("casey", "left to right swipe detected");
					        				try
											{
											mSv.scrollTo(0, 0);
											mCurr=mCurr+1;
								
											if(mCurr >= mMax){ 
												mCurr=mMax;
												mBtnNext.setVisibility(View.INVISIBLE);
											}
											mBtnPrev.setVisibility(View.VISIBLE);

												String imge = mView+"_"+mCurr;
												Runnable action2 = new Runnable() {
													public void run() {

														mSv.fullScroll(ScrollView.FOCUS_UP); 
														mSv.scrollTo(0, 0);
													}
												}  ;
												mSv.post(action2);

												setImage(imge);
												setCardNo(); 
								
											} 
											catch (Exception e) 
											{}		
										}
									
									}catch (Exception e) {}	
									return false; }

									/**
									 * Passes scrolls to the default handler unchanged, so only
									 * flings turn pages.
									 */
									@Override
									public boolean onScroll(MotionEvent e1, MotionEvent e2,
											float distanceX, float distanceY) {
										return super.onScroll(e1, e2, distanceX, distanceY);
									}

								}





							}
