/*
 * Shows one of several help topics as a paged series of drawable images inside a ScrollView, with
 * a "Page N of M" counter; the topic comes from the "view" intent extra. Pages change through the
 * prev/next buttons or horizontal flings. Each path updates the shared page index mCurr, rebuilds
 * the resource name view_N, and calls setImage then setCardNo. A search dialog and two bookmark
 * list dialogs reuse one Dialog, one ListView field and one Cursor field, so each opener closes
 * the previous cursor and the dismiss listener clears it. Popups built in onCreateDialog lead to
 * other screens, a feedback email, rating and external pages.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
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
 * mCurr and mMax are static, so every instance of this activity shares them. The About Us, Help
 * and Disclaimer entries start a fresh instance, and its onCreate resets both for all of them.
 */
public class HelpFormulae extends Activity  {
	 
	/**
	 * Fling thresholds in pixels and pixels per second, used by MyGestureDetector.onFling. A fling
	 * counts only if its vertical drift is at most 250, its horizontal travel exceeds 120 and its
	 * horizontal speed exceeds 200.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Receives every touch event from dispatchTouchEvent; its listener turns horizontal flings
     * into page changes.
     */
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;
    
	protected static final int RESULT_CLOSE_ALL = 0;	
    /**
     * Current page, counted from 1. setImage and setCardNo clamp it to 1..mMax and hide the button
     * that would leave that range.
     */
    private static int mCurr;
	/**
	 * Page count of the current topic, fixed in onCreate at 5, 4 or 1 depending on the view extra.
	 */
	private static int mMax;
	private ImageButton mBtnNext;
	private ImageButton mBtnPrev;
	private Context mContext;
	ImageView im;
	private String mTitle;
	/**
	 * Vertical scroll offset in pixels. It is a float, so the screen-size scaling keeps fractions
	 * until the (int) cast at scrollTo.
	 */
	private float yloc;
	/**
	 * Topic key. It is the drawable name prefix and also the value matched against the _image
	 * column of SearchTable and Bookmarks, so search and bookmarks only see rows of the current
	 * topic.
	 */
	private String mView;
	private TextView mCardNo;
	/**
	 * Drawable name of the page being shown, built as mView + "_" + mCurr, for example "faq_1".
	 */
	private String ExatImageView;
	private final int SEARCH = 2;	
	private Activity mActivity;
	/**
	 * One Dialog reused by search, delete-bookmark and show-bookmark. Each opener replaces its
	 * content view and registers dismissListener again.
	 */
	private Dialog mDlg;
	private ScrollView mSv;
	private EditText mEditText;
	private ListView mListView;
	private SearchDBHelper myDBHelper;
	/**
	 * Cursor shared by the search and bookmark dialogs and by the list click handlers, which read
	 * the tapped row from it. Openers close any previous cursor first; dismissListener and the
	 * click handlers close it and set it to null.
	 */
	private Cursor mCursor;
	private SimpleCursorAdapter mAdapter;
	/**
	 * Maps the _title column of each cursor row into R.id.text1 of the row_slab layout; every list
	 * adapter in this class uses this pair.
	 */
	private String[] col = new String[] { "_title" };
	private int[] to = new int[] { R.id.text1 }; 	
	private SQLiteDatabase mDb;
	/**
	 * Popup windows created in onCreateDialog. The navigation and share handlers dismiss them, so
	 * those handlers depend on the matching case having run first.
	 */
	private AlertDialog dialog;
	private AlertDialog dialogshare;
    Bitmap b = null;
    private String bkmarkparent = null;
    private String bkmarksubparent = null;
    private String bkmarkimage = null;
    private int bkmarkcheck = 0;
	/**
	 * Dialog ids passed to showDialog and switched on in onCreateDialog.
	 */
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_BOOKMARKS_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;
	private static final int DIALOG_TUTORIAL_SHOW = 5;
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.gc();
		final Intent in = getIntent();		
		// The content view must be set before the findViewById calls below and in
		// setButtonListeners, which would otherwise find nothing.
		setContentView(R.layout.helpformulae_slab);
		mContext = this;
		mActivity = this;
		mDlg = new Dialog(this);
		myDBHelper = new SearchDBHelper(mContext);
		getIntent().getIntExtra("value",0);
		TextView hdr = (TextView) findViewById(R.id.header);
		mSv = (ScrollView) findViewById(R.id.scrollview);
		// The view extra is required, because the comparisons below call equalsIgnoreCase on it
		// directly.
		String data=in.getStringExtra("view");
		// Picks the topic, ignoring case. "Desclaimer" is the spelling that desclaimer() sends.
		// Any other value, including "Help and Support" from helpandsupport(), falls to the last
		// branch. Every branch starts on page 1.
		if(data.equalsIgnoreCase("About Us"))
		{
			mView="vellanex00welcome";
			hdr.setText("About Us");
			mCurr = 1;
			mMax=5;
		}
		else
		if (data.equalsIgnoreCase("Desclaimer"))
		{
			mView="disclaimer";
			hdr.setText("Disclaimer");
			mCurr = 1;
			mMax=4;
		}
		else
		if(data.equalsIgnoreCase("faq"))
		{
			mView="faq";
			hdr.setText("FAQ");
			mCurr = 1;
			mMax=1;
		}
		else
		{
			mView="help00and00support";
			hdr.setText("Help and Support");
			mCurr = 1;
			mMax=1;
		}
       
		// operation defaults to 1; only 2 selects the screen-size scaling of yloc below.
		int op = in.getIntExtra("operation", 1);
		ExatImageView = mView + "_" + mCurr;
		Log.i("exacet", "image" + ExatImageView);

		// setButtonListeners must run before setCardNo and setImage, because both change the
		// visibility of mBtnPrev and mBtnNext, which it looks up.
		setButtonListeners();
		setCardNo();
		setImage(ExatImageView);
		// The detector receives every touch through dispatchTouchEvent, so flings work over the
		// ScrollView too.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
		            public boolean onTouch(View v, MotionEvent event) {
		                return gestureDetector.onTouchEvent(event);
		            }
		       	 };
       // Reads the free space on the data partition (available blocks times block size, formatted
       // for display) and the free heap. The values are only logged, and any exception is
       // swallowed so this step cannot stop onCreate.
       try
       {
    	   
    		Runtime rt = Runtime.getRuntime(); 
    		rt.freeMemory(); 
    		rt.totalMemory(); 
    		File path = Environment.getDataDirectory();
    		StatFs stat = new StatFs(path.getPath());
    		long blockSize = stat.getBlockSize();
    		long availableBlocks = stat.getAvailableBlocks();
    		String totalMem = Formatter.formatFileSize(this,availableBlocks*blockSize);
    		Log.i("teh value", "is" + totalMem);
    		Log.i("The free " , "Menmory is "+rt.freeMemory());

       }
       catch(Exception e)
       {
    	   
    	   
       }
		
		
		
		Log.d("value", "op = " + op);
		// With operation 2, yloc is rescaled by the display size before use. For example, yloc 201
		// on a 480x854 display gives 201*150/100 = 301.5; minus 2 is 299.5, scrolled to 299. On
		// 240x320 it gives 150.75 - 2 = 148.75, scrolled to 148. Unlisted sizes use the same
		// factor as 480x854.
		if (op == 2) {
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display d2 = wm.getDefaultDisplay();
			int height = d2.getHeight();
			int width = d2.getWidth();
			// An absent extra yields 1, which the default branch turns into 1.5 - 2 = -0.5; the
			// (int) cast gives 0, the top.
			yloc = in.getIntExtra("yloc", 1);
			if(height==854&&width==480)
			{
				yloc = (yloc * 150) / 100;
				
			}
	
			else
			if(height==800&&width==480)
			{
				
				yloc = (yloc * 150) / 100;
					
			}
			else
			if(height==320&&width==240)
			{
				
				yloc = ((yloc * 75/100));
				
			}
			else
				if(height==400&&width==240)
				{
					
					yloc = ((yloc * 75/100));
					
				}
			else
				if(height==432&&width==240)
				{
					
					
					yloc = ((yloc * 75/100));
					
				}
			else
				if(height==1024&&width==678)
				{
					
					yloc = (yloc * 145) / 100;
					
				}
			else
			{
				yloc = (yloc * 150) / 100;
				
				
			}
			
			yloc = yloc - 2;
			

			// This is used in onCreate method to go to the location saved
			// previously
			Runnable action = new Runnable() {
			    @Override 
			    public void run() {
			    	mSv.scrollTo(0, (int)yloc);
			    	Log.i("the value of" ,"y locat"+yloc);
			    }
			};
			// Posted rather than called directly, so the scroll runs later on the UI thread, after
			// the content set by setContentView has been laid out and the ScrollView knows its
			// child's height.
			mSv.post(action);


		} else {
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			Display d2 = wm.getDefaultDisplay();
			int height = d2.getHeight();
			int width = d2.getWidth();
			Log.i("inside " , "else");
			{
				// Without operation 2 the saved offset is used unscaled, so 50 becomes 48.
				// listItemClickListener1 relies on this path: it passes operation 1 with the raw
				// scroll position that addBookMark stored.
				yloc = in.getIntExtra("yloc", 1);
				yloc = yloc - 2;
			}
			// This is used in onCreate method to go to the location saved
			// previously
			Runnable action = new Runnable() {
			    @Override 
			    public void run() {
			    	mSv.scrollTo(0, (int)yloc);
			    }
			};
			mSv.post(action);

		}
	
	}
	/**
	 * Opens the bookmarks menu. onCreateDialog returns a dialog for this id, so showDialog builds
	 * it once and reuses it on later calls.
	 */
	View.OnClickListener bookmarksclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			showDialog(DIALOG_BOOKMARKS_MENU);
			
		}
	};
	
	/**
	 * Sets Global.flag and Global.id before starting FlashFirst, then finishes so this screen
	 * leaves the back stack.
	 */
	View.OnClickListener homeexit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	System.gc();
       	 Intent in = new Intent();
         
         Global.flag=true;
         Global.id=20;
         in.setClass(mContext, FlashFirst.class);
         startActivity(in);
         finish();
        	
        } 	
        };

   
    /**
     * Opens CategoryEduMenu with a parent label. Unlike the home handlers, this one does not
     * finish the screen, so back returns here.
     */
    View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        	System.gc();
       	 Intent in = new Intent();
       	 Log.i("readyfor", "fly");
		 in.putExtra("parent", "More EDU Apps");
		 in.setClass(mContext, CategoryEduMenu.class);
		 startActivity(in);
           
        }
        };


	/**
	 * Builds the search dialog. It inflates its layout into mDlg, wires the result list and the
	 * text watcher, and fills the list with every SearchTable row of the current topic before any
	 * text is typed.
	 */
	View.OnClickListener searchclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
		    LayoutInflater li = (LayoutInflater) mContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    final View v1 = li.inflate(R.layout.search_dlg_slab, null, false);
		    mDlg.setContentView(v1);
			mListView = (ListView) v1.findViewById(R.id.dlglist);
			mListView.setOnItemClickListener(listItemClickListener);
			mEditText = (EditText) v1.findViewById(R.id.srchdlgtext);
			mEditText.addTextChangedListener(watcher);

			mDb = myDBHelper.getReadableDatabase();

			// Closes a cursor left from an earlier dialog before the field is replaced.
			if (mCursor != null) {
				mCursor.close();
			}
			try {
				mCursor = mDb.query("SearchTable", 
						new String[]{
								"_id", 
								"_title", 
								"_image", 
								"_yloc",
								"_pages",
								"_totalpage"
								}, 
						"_image=?", 
						new String[] {mView}, 
						null, null, null);
			} catch (Exception e) {
			}

			Log.d("MySearchableActivity", "cursor size "
					+ mCursor.getCount());
			mAdapter = new SimpleCursorAdapter(mActivity,
					R.layout.row_slab, mCursor, col, to);

			mListView.setAdapter(mAdapter);

			mDb.close();
			mDlg.setTitle("Search Results...");
			mDlg.show();
			// The listener closes the cursor whether the dialog goes away by back, by an outside
			// touch or after a pick.
			mDlg.setOnDismissListener(dismissListener);
		}
	};
	
	/**
	 * Closes and nulls the shared cursor, so the next opener's null check skips the close.
	 */
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {

		@Override
		public void onDismiss(DialogInterface dialog) {

			Log.e("Formulae.java", "onDismissListener called");
			if (mCursor != null) {
				mCursor.close();
			}
			mCursor = null;

		}
    	
    };

	/**
	 * Re-queries SearchTable on every edit of the search box. It closes mCursor without a null
	 * check, so it expects the cursor that searchclicklistener sets before the box is shown.
	 */
	TextWatcher watcher = new TextWatcher() {
		
		@Override
		public void afterTextChanged(Editable s) {
			Log.d("MySearchableActivity", "afterTextChanged text = "+ s);
			System.gc();
			String word = s.toString();
			Log.d("MySearchableActivity", "keyEvent wordlength ="+word.length());		
			// Global.isForbidden decides when the list is cleared instead of queried.
			if (Global.isForbidden(word)) {
				mListView.setAdapter(null);
			}
			else {
		  		Log.d("MySearchableActivity", "keyEvent word="
						+ word);

		  		mDb = myDBHelper.getReadableDatabase();

				mCursor.close();

				try {
					// An empty box lists the whole topic again. Otherwise the word is wrapped for
					// a substring match, for example "verb" binds as "%verb%", and combined with
					// the topic filter. Both values go in as bound arguments rather than being
					// spliced into the SQL. SQLite's LIKE ignores case for ASCII letters.
					if (word.length() < 1) {
						mCursor = mDb.query("SearchTable", 
								new String[]{
										"_id", 
										"_title", 
										"_image", 
										"_yloc",
										"_pages",
										"_totalpage"
										}, 
								"_image=?", 
								new String[] {mView}, 
								null, null, null);
					} else {

						mCursor = mDb.query("SearchTable", 
							new String[]{
									"_id", 
									"_title", 
									"_image", 
									"_yloc",
									"_pages",
									"_totalpage"
									}, 
							"(_title LIKE ?)AND(_image=?)", 
							new String[] {"%" + word + "%", mView}, 
							null, null, null);
					}
				} catch (Exception e) {
				}

				Log.d("MySearchableActivity", "cursor size "
						+ mCursor.getCount());
				mAdapter = new SimpleCursorAdapter(mActivity,
						R.layout.row_slab, mCursor, col, to);

				mListView.setAdapter(mAdapter);

				mDb.close();

			}
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			Log.d("MySearchableActivity", "beforeTextChanged text = "+ s);			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			Log.d("MySearchableActivity", "onTextChanged text = "+ s);			
		}
		
	};

	/**
	 * Jumps to a search hit inside the current topic without leaving the screen.
	 */
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {

		  	System.gc();
		  		// moveToFirst then move(arg2) lands on the tapped row, since list positions match
		  		// cursor rows counted from 0.
		  		mCursor.moveToFirst();
		  		mCursor.move(arg2);
		  		
		  		
		  		
				// Column indexes follow the projection order: 3 is _yloc and 4 is _pages, both
				// read as text and parsed. A row with _pages "3" and _yloc "120" shows page 3 and,
				// on 480x800, scrolls to 120*150/100 - 2 = 178.
				yloc = Integer.parseInt(mCursor.getString(3));
				mCurr = Integer.parseInt(mCursor.getString(4));
				Log.i("the value of ", "mCurrent"+mCurr);
				  ExatImageView = mView + "_" + mCurr;
				  // Both buttons are made visible first, then hidden at either end, so a jump from
				  // the last page to a middle one brings the next button back.
				  mBtnNext.setVisibility(View.VISIBLE);
					mBtnPrev.setVisibility(View.VISIBLE);
					if (mCurr <= 1) {
						mBtnPrev.setVisibility(View.INVISIBLE);
					}

					if (mCurr >= mMax) {
						mBtnNext.setVisibility(View.INVISIBLE);
					}
					setImage(ExatImageView);
					setCardNo();
					Log.d("MySearchableActivity", "view = "+mCursor.getString(2));
					Log.d("MySearchableActivity", "yloc = "+mCursor.getString(3));
					Log.d("MySearchableActivity", "title = "+mCursor.getString(0));
					
				WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		    	Display d3 = wm.getDefaultDisplay();
		    	int height = d3.getHeight();
		    	int width = d3.getWidth();
				  // Same size table and factors as the operation 2 path in onCreate; keep the two
				  // in step when changing them.
				  if(height==854&&width==480)

				{

				yloc = (yloc * 150)/100;

				
				}
				else if(height==800&&width==480)
				{
				yloc = (yloc * 150)/100;
				}
				
				else if(height==320&&width==240)
				{
				yloc = (yloc * 75/100);
				

				}
				else if(height==400&&width==240)
				{

				yloc = (yloc * 75/100);

				}
					else if(height==432&&width==240)

				{
				yloc = (yloc * 75/100);
				}
				
				else if(height==1024&&width==678)
				{
				yloc = (yloc * 145)/100;
				}

				else
				{
				yloc = (yloc * 150)/100;
				}

				yloc= yloc-2;

				System.gc();
				 mSv.scrollTo(0,(int)yloc); 
		    	// The cursor is closed and nulled before the dismiss, so dismissListener finds
		    	// nothing left to close.
		    	mCursor.close();
		    	mCursor = null;
		    	mDlg.dismiss();

		  	}
		
	};

	/**
	 * Opens a saved bookmark by restarting the help screen through the FORMULAE action, with
	 * extras rebuilt from the bookmark row.
	 */
	AdapterView.OnItemClickListener listItemClickListener1 = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {

			 Intent i = new Intent();

				    int  a = 1;
				    // operation 1 matches the unscaled yloc path in onCreate. addBookMark stores
				    // the raw scroll offset, so no display scaling is wanted.
				    i.putExtra("operation",1);
		  		
		  		mDlg.dismiss();
		  		
		  		mCursor.moveToFirst();
		  		mCursor.move(arg2);
		  		
		  		// Indexes follow the six-column projection in showbookmarks: 2 is _image, 3 is
		  		// _yloc, 4 is _mCurr and 5 is _mMax.
		  		String view = mCursor.getString(2);
				i.putExtra("view",view); 
				
				int yloc = Integer.parseInt(mCursor.getString(3));
				i.putExtra("yloc",yloc);
					
					int currrent_value = Integer.parseInt(mCursor.getString(4));
					int max_value = Integer.parseInt(mCursor.getString(5));	
				
					i.putExtra("current",currrent_value);
					i.putExtra("max", max_value);
					i.putExtra("value", a);

				    DBHelper uidbhelper = new DBHelper( mContext );
					SQLiteDatabase db = uidbhelper.getReadableDatabase();
					// Looks up the menu title for the bookmark's topic. When MenuItems has no
					// matching row, the title extra is a single space.
					Cursor cr = db.query("MenuItems", new String[]{
														"_title",
											}, "_view=?",
											new String[]{mCursor.getString(2)}, null, null, null);

				cr.moveToFirst();				
				if(cr.getCount()>0)
				{
				i.putExtra("title", cr.getString(0));
				}
				else
				{
						 i.putExtra("title"," ");
				}	
				i.setAction("com.learnenglishforportugese.slab.action.FORMULAE");
				// finish only marks this activity to end, so the lines after it still close the
				// cursors and database, and the new activity still starts.
				finish();				
				mCursor.close();
				cr.close();
				db.close();
				System.gc();
				startActivity(i);


		  	}
		
	};

	
	/**
	 * Deletes the tapped bookmark by its _id (column 0), then closes the database, cursor and
	 * dialog. The list is not refreshed; the next delbookmark call shows the change.
	 */
	AdapterView.OnItemClickListener delListItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {

		  		mCursor.moveToFirst();
		  		mCursor.move(arg2);
		  		
		  		Log.d("MySearchableActivity", "view = "+mCursor.getString(2));
				Log.d("MySearchableActivity", "yloc = "+mCursor.getString(3));
				Log.d("MySearchableActivity", "title = "+mCursor.getString(0));

		    	BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
		    	mDb = BMDBHelper1.getWritableDatabase();
		    	mDb.delete("Bookmarks", 
		    			"_id=?", 
		    			new String[] {mCursor.getString(0)});
		    	mDb.close();
		    	BMDBHelper1.close();
		    	mCursor.close();
		    	mCursor = null;
		    	mDlg.dismiss();

		  	}
		
	};

	
	
	/**
	 * Opens the feature popup. onCreateDialog shows this popup itself and returns null, so
	 * showDialog calls onCreateDialog again each time and builds a fresh popup. Any exception from
	 * that is dropped.
	 */
	View.OnClickListener share = new View.OnClickListener() {
		 @Override
	        public void onClick(View v) {
			 System.gc();
				 try 
			        { 
			        		showDialog(DIALOG_SHARE_MENU1);
			        	
			        }
			       
			        catch(Exception e)
			        {}
			 }
		 };

	
		 
		 /**
		  * Opens the share popup the same way as share, with the same rebuild on each call.
		  */
		 View.OnClickListener emaillistener = new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	System.gc();
		        	 try 
					        { 
		        		 
		        		 showDialog(DIALOG_SHARE_MENU2);
					        }
					       
					        catch(Exception e)
					        {}
		        	
		        } 	
		        };
		        
	
		        
	
	/**
	 * Closes the feature popup and shows a fixed notice instead of navigating; gotophrase and
	 * gotoslideshow do the same. It needs dialog to have been set by the DIALOG_SHARE_MENU1 case.
	 */
	View.OnClickListener gotodictionary = new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
	    	
	    	 
    		dialog.dismiss();
            AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
            alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) 
                {
                    alertDialog.dismiss();
                }
            });
            alertDialog.setMessage("This Feature is Under Process...");
            alertDialog.show();
	    		     	
	    	
	    } 	
	    };

	    

			  
	/**
	 * Sets Global.id to 1 and starts the quiz menu by action. Because finish follows, this
	 * activity is gone and receives no result for request code 1.
	 */
	View.OnClickListener gotoquiz = new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
	    	System.gc();
	    	try {
	    			
	    		dialog.dismiss();
	    		Global.id=1;
				startActivityForResult(new Intent(
						"com.learnenglishforportugese.slab.action.QUIZMENU"), 1);
				finish();
	    	
	    	}catch (Exception e) {
			}
	        }
	    };
	    
	    /**
	     * Replaces the feature popup with the help list built in the DIALOG_BOOKMARKS_MENU1 case.
	     */
	    View.OnClickListener gotohelp = new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        	System.gc();
		        	try {
		        		System.gc();
		        		dialog.dismiss();
		        		showDialog(DIALOG_BOOKMARKS_MENU1);
		        	} catch (Exception e) {
		        	}
		        }
		};
			  
	    
	    View.OnClickListener gotophrase = new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	
		    		dialog.dismiss();
		            AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
		            alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog, int which) 
		                {
		                    alertDialog.dismiss();
		                }
		            });
		            alertDialog.setMessage("This Feature is Under Process...");
		            alertDialog.show();
	        	
	        }
	    
	    };
	    
	    View.OnClickListener gotoslideshow = new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        	
			    		dialog.dismiss();
			            AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			            alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			                public void onClick(DialogInterface dialog, int which) 
			                {
			                    alertDialog.dismiss();
			                }
			            });
			            alertDialog.setMessage("This Feature is Under Process...");
			            alertDialog.show();
		        	
		        }
		    };
	    /**
	     * Returns to FlashFirst without the Global flag and id that homeexit sets, and finishes
	     * this screen.
	     */
	    View.OnClickListener gotomainmenu = new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        	
		    	dialog.dismiss();
					      
	              System.gc();
	   	    	 Intent in = new Intent();
	   	    
	   	    	 in.setClass(mContext, FlashFirst.class);
	   	    	 startActivity(in);
	   	         finish();
		   	    		
		        }
		    };
	    

		    
		    /**
		     * Same pattern as gotoquiz, with Global.id 2 and the flash action.
		     */
		    View.OnClickListener gotoflashnavigation = new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    		System.gc();
			    		try {
			    			
			    		dialog.dismiss(); 
	            Global.id=2;
			    		startActivityForResult(new Intent(
			    		"com.learnenglishforportugese.slab.action.NEWCLASSFLASH"), 1);
			    		finish();
			    			
			    			
			    	} catch (Exception e) {
			    	}
			        }
			   
			    };
			    
			    /**
			     * Sets Global.flag before opening the main menu action, then finishes.
			     */
			    View.OnClickListener gototutorial = new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
				    	System.gc();
				    	try {

		                      	
				    		dialog.dismiss();
				    		Global.flag = true;
				    	startActivityForResult(new Intent(
			      		"com.learnenglishforportugese.slab.action.MENU"), 1);
			
				    	finish();
				    	
				    		} catch (Exception e) {}
				        }
				    };
				    
				    /**
				     * Same effect as gotomainmenu.
				     */
				    View.OnClickListener gotohome = new View.OnClickListener() {
					    @Override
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
					     * Opens this app's own store listing by appending the name from
					     * getPackageName to the market details scheme. There is no try/catch here,
					     * so a device with no handler for that scheme throws from startActivity.
					     */
					    View.OnClickListener rating = new View.OnClickListener() {

					        @Override
					        public void onClick(View v) {
					        	System.gc();
					        	dialogshare.dismiss();
					        	mActivity.getResources();
					    		String res="";
					    		res = mActivity.getPackageName();
					    		Log.i("sam", "res" +res);
					           String url = "market://details?id="+res;
					           Intent i1 = new Intent(Intent.ACTION_VIEW);
					           i1.setData(Uri.parse(url));
					   		    startActivity(i1);
					           
					        }
					        };

					        /**
					         * Builds a prefilled feedback email and lets the user pick a sending
					         * app through a chooser. The body holds the app name, the version code
					         * and name from the PackageManager, a fixed code base string, the
					         * device model, the upper-cased manufacturer and the OS release.
					         */
					        View.OnClickListener email = new View.OnClickListener() {

					            @Override
					            public void onClick(View v) {
					            	System.gc();
					            	dialogshare.dismiss();
					            	String appName = (String)getText(R.string.app_name);
					    			String subject = "Customer Feedback for " + appName;
					    			String emailAddress = "support@example.com";
					    			StringBuilder body = new StringBuilder();
					    			body.append("Hi,").append('\n').append('\n');
					    			body.append("My Device Specification").append('\n');
					    			body.append("Application Name: " + appName).append('\n');
					    			// Create the package manager
					    			PackageManager pkgMgr = HelpFormulae.this.getPackageManager();
					    			// Create a package info object
					    			PackageInfo pkgInfo;
					    			try {
					    				// Contains the name of the package to query
					    				String pkgName = HelpFormulae.this.getPackageName();
					    				// Get the package info
					    				pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
					    			} catch (PackageManager.NameNotFoundException e) {
					    				e.printStackTrace();
					    				// Indicates that there was an error while locating 
					    				// information about the version name
					    				throw new RuntimeException(e);
					    			}
					    			// Contains the version code as specified in the <manifest> tag
					    			// of your AndroidManifest.xml file
					    			int currVersion = pkgInfo.versionCode;
					    			// Contains the version name as specified in the <manifest>
					    			// tag of your AndroidManifest.xml file
					    			String currCode = pkgInfo.versionName;
					    			body.append("Version Code  :" + currVersion).append('\n');
					    			body.append("Version Name  :" + currCode).append('\n');
					    			String codeBase = "2.6";
					    			body.append("Current Code base  :" + codeBase).append('\n');
					    			body.append("Phone Model " + Build.MODEL).append('\n');
					    			body.append("Phone Manufacturer: " 
					    					+ Build.MANUFACTURER.toUpperCase()).append('\n');
					    			body.append("Software Version: " 
					    					+ Build.VERSION.RELEASE).append('\n');
					    			
					    			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					    			
					    			System.gc();
					    			
									emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, 
											new String[] { emailAddress });
								    // The text/plain type limits the chooser to apps that accept
								    // plain text sends.
								    emailIntent.setType("text/plain");
								    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
								    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body.toString());
								    startActivity(Intent.createChooser(emailIntent, "Contact Us"));
					            }
					            
					        };
						    
					        
							/**
							 * Opens a fixed video page with ACTION_VIEW. Any exception, such as no
							 * app for the link, is swallowed.
							 */
							View.OnClickListener youtube = new View.OnClickListener() {

					            @Override
					            public void onClick(View v) {
					            		 System.gc();
					            	try {
					            		dialogshare.dismiss();
					            		String url = "http://www.youtube.com/watch?v=EXAMPLEVID";
					            	Intent i = new Intent(Intent.ACTION_VIEW);
					            	i.setData(Uri.parse(url));
					            	startActivity(i);
					    		   
					            	} catch(Exception e){}
					    			   
					            }
					            
					        };
					        
					        
							/**
							 * Same as youtube, with a fixed social page.
							 */
							View.OnClickListener likeitclicklistener = new View.OnClickListener() {

					            @Override
					            public void onClick(View v) {
					            		 System.gc();
					            	try {
					            		dialogshare.dismiss();
					            		String url = "http://m.facebook.com/ExamplePage";
					            	Intent i = new Intent(Intent.ACTION_VIEW);
					            	i.setData(Uri.parse(url));
					            	startActivity(i);
					    		   
					            	} catch(Exception e){}
					    			   
					            }
					            
					        };
		    
		    /**
		     * Asks for a bookmark title and saves the current topic, page, page count and scroll
		     * position.
		     */
		    private void addBookMark() {
		    	System.gc();
		    	LayoutInflater li = (LayoutInflater) mContext
		    						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        final View textEntryView = li.inflate(R.layout.alert_dialog_text_entry_slab, null);
		        final AlertDialog dlg = new AlertDialog.Builder(mContext)
		            .setIcon(R.drawable.alert_dialog_icon_slab)
		            .setTitle("Add Bookmark")
		            .setView(textEntryView)
		            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		            	
		                public void onClick(DialogInterface dialog, int whichButton) {
		                	mEditText = (EditText) textEntryView.findViewById(R.id.title_edit);
				        	String title = mEditText.getText().toString();
				        	// An empty title closes the dialog without saving and without any
				        	// message.
				        	if (title.length() > 0) {
				        		Log.e("Formulae.java", "add bookmark title = "+title);
				        		int info = 0;
				        		BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
				            	mDb = BMDBHelper1.getReadableDatabase();
				            	    if (mCursor != null) {
				            	    	mCursor.close();
				            	    }
				            	// Loads every bookmark, not only this topic's, so titles must be
				            	// unique across all topics.
				            	mCursor = mDb.query("Bookmarks",
				            			new String[]{
				            				"_id", 
				            				"_title",
				            			    "_image",
				            			    "_yloc",
				            			    "_mCurr",
				            			    "_mMax"
				            			}, 
				            			null,
				            			null,
				            			null,
				            			null,
				            			null);
				            	     
				            	    mCursor.moveToFirst();
				            	    Log.i("bkmark HINT", "value is = "+bkmarkparent);
			            	    	// Walks the rows comparing titles without regard to case.
			            	    	// Entering "verbs" when "Verbs" exists under any topic is
			            	    	// rejected with a toast.
			            	    	for (int i = 0; i < mCursor.getCount(); i++) {
			            	    		if (mCursor.getString(1).equalsIgnoreCase(title)) {
			            	    			info=1;
			            	    			break;
			            	    		}
			            	    		mCursor.moveToNext();
			            	    	}
			            		if (info==1) {
			            			Toast.makeText(mContext, "Duplicate Titles not allowed", Toast.LENGTH_LONG).show();		
			            		}
			            		else {
			            			BMDBHelper BMDBHelper2 = new BMDBHelper(mContext);
					        	ContentValues values = new ContentValues();
							    SQLiteDatabase db = BMDBHelper2.getWritableDatabase();
							    values.put("_title", title);
							    values.put("_image", mView);
							    values.put("_mCurr", mCurr);
							    values.put("_mMax", mMax);
							    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
						    	Display d = wm.getDefaultDisplay();
						    	
							    // Stores the raw scroll offset. listItemClickListener1 later
							    // passes it back with operation 1, so onCreate restores it
							    // unscaled.
							    values.put("_yloc", mSv.getScrollY()); 
							    db.insert("Bookmarks", null, values);
							    db.close();
							    BMDBHelper2.close();
			            			
			            		}

				        	}
		                }
		            })
		            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		                // Cancel does nothing extra; the AlertDialog closes itself when a button
		                // is pressed.
		                public void onClick(DialogInterface dialog, int whichButton) {
		                }
		            })
		            .create();
		        dlg.show();
		    	
		    }
		    
		    /**
		     * Lists this topic's bookmarks for deletion; a tap is handled by
		     * delListItemClickListener.
		     */
		    private void delbookmark() {
		    	System.gc();
		    	LayoutInflater li = (LayoutInflater) mContext
		    						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    	final View v1 = li.inflate(R.layout.bookmarks_dlg_slab, null, false);
			    mDlg.setContentView(v1);
		    	
				mListView = (ListView) v1.findViewById(R.id.dlglist);
				mListView.setOnItemClickListener(delListItemClickListener);
				
				BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
				mDb = BMDBHelper1.getReadableDatabase();
				
				if (mCursor != null) {
					mCursor.close();
				}
				try {
					mCursor = mDb.query("Bookmarks",
							new String[]{
								"_id", 
								"_title",
							    "_image",
							    "_yloc"
							}, 
							"_image=?",
							new String[] {mView},
							null,
							null,
							null);
				} catch (Exception e) {
				}
				
				
				Log.d("MySearchableActivity", "cursor size "
						+ mCursor.getCount());
				// With no rows, the list stays empty and only the title changes to say so.
				if (mCursor.getCount() > 0) {
					mAdapter = new SimpleCursorAdapter(mActivity,
							R.layout.row_slab, mCursor, col, to);
			
					mListView.setAdapter(mAdapter);
			
					mDb.close();
					mDlg.setTitle("Delete Bookmark");
				}
				else {
					mDlg.setTitle("No Bookmark found...!");
				}
		    	BMDBHelper1.close();
		        mDlg.show();
		        mDlg.setOnDismissListener(dismissListener);
		    	
		    }
		    
		    
		    /**
		     * Same as delbookmark, but the query adds the _mCurr and _mMax columns that
		     * listItemClickListener1 reads, and a tap opens the bookmark.
		     */
		    private void showbookmarks() {
		    	System.gc();
		    	LayoutInflater li = (LayoutInflater) mContext
		    						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    	final View v1 = li.inflate(R.layout.bookmarks_dlg_slab, null, false);
			    mDlg.setContentView(v1);
		    	
				mListView = (ListView) v1.findViewById(R.id.dlglist);
				mListView.setOnItemClickListener(listItemClickListener1);
				
				BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
				mDb = BMDBHelper1.getReadableDatabase();
				
				if (mCursor != null) {
					mCursor.close();
				}
				try {
					mCursor = mDb.query("Bookmarks",
							new String[]{
								"_id", 
								"_title",
							    "_image",
							    "_yloc",
							    "_mCurr",
							    "_mMax"
							}, 
							"_image=?",
							new String[] {mView},
							null,
							null,
							null);
				} catch (Exception e) {
				}
				
				
				Log.d("MySearchableActivity", "cursor size "
						+ mCursor.getCount());
				if (mCursor.getCount() > 0) {
					mAdapter = new SimpleCursorAdapter(mActivity,
							R.layout.row_slab, mCursor, col, to);
			
					mListView.setAdapter(mAdapter);
			
					mDb.close();
					mDlg.setTitle("Saved Bookmarks");
				}
				else {
					mDlg.setTitle("No Bookmark Found...!");
				}
		    	BMDBHelper1.close();
		        mDlg.show();
		        mDlg.setOnDismissListener(dismissListener);
		    	
		    }
		    

		    /**
		     * Starts a new instance of this activity through the HELPFORMULAE action; the current
		     * one stays on the back stack. The view string must match a check in onCreate.
		     */
		    private void aboutus() {
		    	System.gc();
		    	 Intent in = new Intent();
		         String  view = "About Us";
		      
		         in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
		         in.putExtra("view", view);
		         startActivity(in);
		                				    		
		    }
		    
		    /**
		     * This string matches no earlier check in onCreate, so the final help and support
		     * branch handles it.
		     */
		    private void helpandsupport() {
		    	System.gc();
		    	 Intent in = new Intent();
		         String  view = "Help and Support";
		         in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
		         in.putExtra("view", view);
		         startActivity(in);
		                				    		
		    }

		    /**
		     * The "Desclaimer" spelling is what the disclaimer branch in onCreate checks for.
		     */
		    private void desclaimer() {
		    	System.gc();
		    	 Intent in = new Intent();
		         String view = "Desclaimer";
		        
		         in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
		         in.putExtra("view", view);
		         startActivity(in);
		                				    		
		    }
		    
		    /**
		     * Only DIALOG_BOOKMARKS_MENU returns its dialog, so only that one is cached by
		     * showDialog. The other cases show their dialog themselves and return null, so each
		     * showDialog call builds them again.
		     */
		    @Override
		    protected Dialog onCreateDialog(int id) {
				switch (id) {
				case DIALOG_BOOKMARKS_MENU:
					return 
					new AlertDialog.Builder(mContext)
					.setTitle("Bookmarks menu")
					.setItems(new String[]{"Add to Bookmarks", "Delete a Bookmark", "Go to a Bookmark"}, 
						   new DialogInterface.OnClickListener() {
						// Item 0 adds a bookmark, item 1 deletes one, and any other index opens
						// the saved list.
						public void onClick(DialogInterface dialog, int which) {
							Log.e("Menu.java", "which = "+which);
							if (which == 0) {
								addBookMark();
							}
							else if (which == 1) {
								delbookmark();
							}
							else {
								showbookmarks();
							}
						}
					})
					.create();
				
				case DIALOG_BOOKMARKS_MENU1:
					
					mContext.getResources().getIdentifier("realsimple", "drawable", mContext.getPackageName());
					final Test[] items =          
					{
						new Test("About Us"), 
						new Test("Help and Support"), 
						new Test("Disclaimer")
					
					};
					
					ListAdapter adapter = new ArrayAdapter<Test>(this, 
					        android.R.layout.select_dialog_item, android.R.id.text1, items){
					    @Override
					    public View getView(int position, View convertView, ViewGroup parent) {
					        //Use super class to create the View
					        View v = super.getView(position, convertView, parent);
					        TextView tv = (TextView)v.findViewById(android.R.id.text1);

					        //Add margin between image and text (support various screen densities)
					        int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
					        // The padding is 5 dp converted to pixels and rounded. Density 1.5
					        // gives 5*1.5+0.5 = 8; density 2 gives 10.5, truncated to 10.
					        tv.setCompoundDrawablePadding(dp5);

					        return v;
					    }
					};

					new AlertDialog.Builder(this)
					.setTitle("         Help")
					.setIcon(R.drawable.realsimple_slab)
					.setAdapter(adapter ,(new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
						
							Log.e("Menu.java", "which = "+which);
							// Rows follow the items order: 0 is About Us, 1 is Help and Support, 2
							// is Disclaimer.
							if (which == 0) {
								aboutus();
							}
							
							else if (which == 1) {
								
								helpandsupport();
							}
							else {
								desclaimer();
							}	
							
						}
		    	   }))
					
				
					.show();
					break;
				
				case DIALOG_SHARE_MENU1:			 
					LayoutInflater li = (LayoutInflater) mContext
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					    final  View textEntryView = li.inflate(R.layout.feature_slab, null);
					    AlertDialog.Builder builder = new AlertDialog.Builder(this);
					    builder.setView(textEntryView);
					
					  
					    ImageButton nav3=(ImageButton)textEntryView.findViewById(R.id.tutorialnavigation);
					    nav3.setOnClickListener(gototutorial);
					   
					    ImageButton nav4=(ImageButton)textEntryView.findViewById(R.id.flashnavigation);
					    nav4.setOnClickListener(gotoflashnavigation);
					    
					    ImageButton nav8=(ImageButton)textEntryView.findViewById(R.id.quiznavigation);
					    nav8.setOnClickListener(gotoquiz);
					    
					    ImageButton nav9=(ImageButton)textEntryView.findViewById(R.id.helpnavigation);
					    nav9.setOnClickListener(gotohelp);
					    
					    
					    // Kept in the dialog field so the navigation handlers can dismiss it.
					    dialog=builder.create();
					   
				
						
				 	    // The title feature is requested before show, because window features must
				 	    // be set before the content is installed.
				 	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.getWindow().setLayout(50,100);
						dialog.setCanceledOnTouchOutside(true);
						WindowManager.LayoutParams  WMLP = dialog.getWindow().getAttributes();
						// With BOTTOM gravity, y counts up from the bottom edge, so the popup sits
						// in the bottom-left corner raised 35 pixels.
						WMLP.x= 0;   //x position
						WMLP.y= 35;   //y position
						WMLP.gravity =Gravity.BOTTOM | Gravity.LEFT;
						dialog.getWindow().setAttributes(WMLP);
						
				    
					    dialog.show();
				    break;
				case DIALOG_SHARE_MENU2:
					LayoutInflater lishare = (LayoutInflater) mContext
										.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					    final  View textEntryViewshare = lishare.inflate(R.layout.share_slab, null);
				    
					    AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
					    buildershare.setView(textEntryViewshare);
					
						
					    ImageButton nav11=(ImageButton)textEntryViewshare.findViewById(R.id.facebook);
					    nav11.setOnClickListener(likeitclicklistener);
					    
					    ImageButton rate=(ImageButton)textEntryViewshare.findViewById(R.id.rate);
					    rate.setOnClickListener(rating);
					    
					    ImageButton email1=(ImageButton)textEntryViewshare.findViewById(R.id.emailmessage);
					    email1.setOnClickListener(email);
					    
			
					    ImageButton you=(ImageButton)textEntryViewshare.findViewById(R.id.youtube);
					    you.setOnClickListener(youtube);
					    
					      // Kept in dialogshare so rating, email and the two link handlers can
					      // dismiss it.
					      dialogshare=buildershare.create();
						
					 	
					      dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
					      dialogshare.getWindow().setLayout(50,50);
					      dialogshare.setCanceledOnTouchOutside(true);
						WindowManager.LayoutParams  WMLP1 = dialogshare.getWindow().getAttributes();
						WMLP1.x= 0;   //x position
						WMLP1.y= 35;   //y position
						// Same offset as the feature popup, but anchored bottom-right.
						WMLP1.gravity =Gravity.BOTTOM | Gravity.RIGHT;
						dialogshare.getWindow().setAttributes(WMLP1);
						
						 dialogshare.show();
				
		       		
							break;
							// Shows a notice itself. With no break, control continues into default
							// and returns null like the other self-showing cases.
							case DIALOG_TUTORIAL_SHOW:
								
								 AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
						           alertDialog.setButton("Ok", new DialogInterface.OnClickListener() 
						           {
						        	   public void onClick(DialogInterface dialog, int which) 
					                {
						        		   alertDialog.dismiss();
					                }
						           });
					        	   
					               alertDialog.setMessage("You are already in Tutorial Section!");
					               alertDialog.show();
								
			                
				default:
					break;
				}
				return null;
			}

		    
		    private void setImage(String image) { 
		        // Clamps mCurr and hides the end buttons, then resolves the drawable by name at
		        // run time. The caller has already built the image name, so this clamp changes the
		        // counter and buttons but not the name.
		        if (mCurr <= 1)
		        {
		        	mBtnPrev.setVisibility(View.INVISIBLE);
		        	mCurr=1;
		        	Log.i("the", "Sam");
		        }
		        if (mCurr >= mMax) 
		        {
		        	mCurr=mMax;
		        	mBtnNext.setVisibility(View.INVISIBLE);
		        	Log.i("the", "Lee");
		        }
	
			    // getIdentifier returns 0 when no drawable has that name, for example "faq_2" when
			    // only faq_1 exists.
			    int id = getResources().getIdentifier(image,
									"drawable", getPackageName());
				Log.e("learnenglishforportugese.slab", "id = "+id);
				
					System.gc();
					// Any exception while setting the image is swallowed, leaving the previous
					// image on screen.
					try
					{
					im=(ImageView)findViewById(R.id.image);
					System.gc();
					Log.i("The value of ", "mCurr" + mCurr);
					Log.i("the value ", "of mmax" + mMax);
					im.setImageResource(id);
					}
					catch(Exception e)
					{}

			}
		    
	
		    private void setCardNo() 
		    {
		    	// Applies the same clamp as setImage so the label never reads outside 1..mMax. At
		    	// mCurr 2 of mMax 5 it shows "Page 2 of 5".
		    	if(mCurr<=1)
		    	{
		    		mCurr=1;
		    		
		    		mBtnPrev.setVisibility(View.INVISIBLE);
		    		
		    	}
		    	if(mCurr>=mMax)
		    	{
		    		mCurr=mMax;
		    		
		    		mBtnNext.setVisibility(View.INVISIBLE);
		    		
		    	}
		        mCardNo = (TextView)findViewById(R.id.serialno);
		        Log.i("The value of ", "mCurr" + mCurr);
		        Log.i("the value ", "of mmax" + mMax);
		        mCardNo.setText("Page "+mCurr+" of "+mMax);
		    }

		    /**
		     * Sets up listeners for next and prev buttons
		     */
		    private void setButtonListeners() { 
		    	// Looks up both buttons, attaches prevcard and nextcard, and clears their
		    	// backgrounds so only the image shows.
		    	Log.i("voice", "playmedia listener added");

		       
		        mBtnPrev = (ImageButton)findViewById(R.id.prev);
		        try
		        {
		        	mBtnPrev.setOnClickListener(prevcard);
		        	mBtnPrev.setBackgroundDrawable(null);
		        	mBtnNext = (ImageButton)findViewById(R.id.next);
		        	mBtnNext.setOnClickListener(nextcard);
		        	mBtnNext.setBackgroundDrawable(null);
		        }
		        catch(Exception e)
		        {
		        	
		        }
		        // This runs right after onCreate sets mCurr to 1, so prev always starts hidden.
		        // For one-page topics (faq and help and support), next is hidden too.
		        if(mCurr==1)
		        {
		        	mBtnPrev.setVisibility(View.INVISIBLE);
		        	mCurr=1;
		        	
		        }
		        if(mCurr==mMax)
		        {
		        	mBtnNext.setVisibility(View.INVISIBLE);
		        	mCurr=mMax;
		        	
		        }
		        
		    }
		    
		    /**
		     * Advances one page. It scrolls to the top, increments and clamps mCurr, shows prev,
		     * then swaps the image and counter.
		     */
		    View.OnClickListener nextcard = new View.OnClickListener() {

		        @Override
		        public void onClick(View arg0) {
		        
		              try {

		                     	 mSv.scrollTo(0,0);
				                   
		                     	 // At page 3 of 4 this gives 4, hides next and loads
		                     	 // "disclaimer_4".
		                     	 mCurr = mCurr + 1;
		                     	 if(mCurr >=mMax)
		                     	 {
		                     		mCurr=mMax;
				                    mBtnNext.setVisibility(View.INVISIBLE);
		                     	 }
		                      	 mBtnPrev.setVisibility(View.VISIBLE);
		  			   			    
		  					    String imge = mView + "_" + mCurr;
		                      	
		                      					    
		                      	// The scroll to the top is repeated in a posted runnable, which
		                      	// runs after this handler and the image swap below have finished.
		                      	Runnable action = new Runnable() {
		      			    @Override 
		      			    public void run() {
		      			        mSv.fullScroll(ScrollView.FOCUS_UP);
		      			        mSv.scrollTo(0, 0);
		      			       
		      			    }
		      			};
		      			
		      			mSv.post(action);
		      			setImage(imge);
						setCardNo();           			
		      			}
		      			      	
		              
		             	    catch (Exception e)
		            	    {
		            	    	
		            	    }
		        }
		    };   
		    
		    /**
		     * Mirror of nextcard: page 2 becomes 1 and hides prev, and next is always shown again.
		     */
		    View.OnClickListener prevcard = new View.OnClickListener() {

		        @Override
		        public void onClick(View arg0) {

		              try {
		        
		                    
		                     	 mCurr = mCurr - 1;
		                     	 if(mCurr <=1)
	                     	 {
		                     		 mBtnPrev.setVisibility(View.INVISIBLE);
	                     		mCurr=1;
	                     		
	                     	 }
	                     	 mBtnNext.setVisibility(View.VISIBLE);
		                     	
		  			   			   
							String imge = mView + "_" + mCurr;
		                
		            			Runnable action = new Runnable() {
		       			    @Override 
		       			    public void run() {
		       			        mSv.fullScroll(ScrollView.FOCUS_UP);
		       			        mSv.scrollTo(0, 0);
		       			       
		       			    }
		       			};
		       			mSv.post(action);
		       			setImage(imge);
						setCardNo();  
		                     	                   			
		      			}
		      			
		             
		      	    catch (Exception e)
		    	    {
		      	    	
		    	    }
		        }
		        };



	@Override
	protected void onPause() {
		super.onPause();
		System.gc();
	}
	 
	protected void onResume() {
	    super.onResume();
	    System.gc();

	}
	

	/**
	 * Passes touches that no child view consumed to the detector.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
    
    /**
     * Each event is first dispatched normally, so the ScrollView and buttons keep working. It is
     * then also given to the detector, so a fling is seen even when the ScrollView consumes it.
     * The return value is the detector's, not the normal dispatch result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }
    
    /**
     * Turns horizontal flings into page changes, using the same steps as prevcard and nextcard.
     */
    public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnGestureListener {
       
    @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                float velocityY) {
        	
        	try {
	            // A fling whose vertical travel exceeds 250 pixels is treated as a vertical scroll
	            // and ignored; for example, a start at y 100 and an end at y 400 is rejected.
	            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
	                return false;
	           
	            // right to left swipe 
	            if((mCurr != 1) && e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
	            {
                   try
                   {
                   	
                   	 mCurr = mCurr - 1;
                   	 if(mCurr <=1)
               	 {
                   		 mBtnPrev.setVisibility(View.INVISIBLE);
               		mCurr=1;
               		
               	 }
               	 mBtnNext.setVisibility(View.VISIBLE);
                   	
    			   
    			String imge = mView + "_" + mCurr;
    				
    			Runnable action = new Runnable() {
    			    @Override 
    			    public void run() {
    			        mSv.fullScroll(ScrollView.FOCUS_UP);
    			        mSv.scrollTo(0, 0);
    			       
    			    }
    			};
    			mSv.post(action);
    			setImage(imge);
				setCardNo();           			
    			}
              

       	    catch (Exception e)
      	    {
        	    	
              }
               
	            }  
	            
	            
	            
	
	            // left to right swipe 
	            if((mCurr != mMax) && e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
	            {
	                Log.v("kim", "left to right swipe detected");
	                try
                   {
                   	 mSv.scrollTo(0,0);
                     	 mCurr = mCurr + 1;
                     	 if(mCurr >=mMax)
                     	 {
                     		mCurr=mMax;
		                    mBtnNext.setVisibility(View.INVISIBLE);
                     	 }
                      	 mBtnPrev.setVisibility(View.VISIBLE);
  			   	
				    String imge = mView + "_" + mCurr;
    				
    				
    				Runnable action = new Runnable() {
			    @Override 
			    public void run() {
			        mSv.fullScroll(ScrollView.FOCUS_UP);
			        mSv.scrollTo(0, 0);
			       
			    }
			};
			mSv.post(action);
			setImage(imge);
			setCardNo();           			
                   
	           	    }
                
           	    catch (Exception e)
          	    {
            	    	
                  }
	                
	            }  
	            
	            
	          }   
        
        	catch (Exception e) {
	               
             }
        
	        // Returns false in every case, so the fling is never reported as consumed.
	        return false;
	          
    }
    
   

	@Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
            

        // Scrolls are left to the default, which returns false, so vertical scrolling stays with
        // the ScrollView.
        return super.onScroll(e1, e2, distanceX, distanceY);
        
    }
 
     }

	        
}
