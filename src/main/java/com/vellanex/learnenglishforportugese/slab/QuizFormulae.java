/*
 * Shows a paged document as one drawable image per page inside a scroll view. Each drawable is
 * named from a base view name, an underscore and the 1-based page number. onCreate reads the
 * header title, base name, page range and a vertical offset from the launching intent, clamps the
 * range, shows the page and scrolls to the offset, scaled for a few known screen sizes. The
 * activity-wide fields mCurr and mMax hold the page state, which setImage, setCardNo, the
 * prev/next buttons and the fling handler all read and clamp. One reusable Dialog and one cursor
 * field serve the search, show-bookmark and delete-bookmark lists, which query "SearchTable" or
 * "Bookmarks" for the current base name. Picking a saved bookmark relaunches this screen through
 * an intent action that carries the saved page and offset.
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
import android.content.res.Resources;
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

public class QuizFormulae extends Activity
{	
	/**
	 * Gets every touch event from both onTouchEvent and dispatchTouchEvent and reports flings to
	 * MyGestureDetector, which turns pages.
	 */
	private GestureDetector gestureDetector;
	/**
	 * Built in onCreate; it forwards the touch events it receives to gestureDetector and returns
	 * that detector's result.
	 */
	View.OnTouchListener gestureListener;
	ImageView im;
	
	/**
	 * List inside the shared dialog. It is looked up again each time the search or bookmark layout
	 * is inflated into mDlg, so it always refers to the list currently shown.
	 */
	private ListView mListView;
	private SearchDBHelper myDBHelper;
	/**
	 * Reassigned by every query in this class: search, bookmark list, bookmark add and bookmark
	 * delete.
	 */
	private SQLiteDatabase mDb; 
	private Context mContext;
	private Activity mActivity;
	/**
	 * The one Dialog whose content view is swapped between the search layout and the bookmark
	 * layout before each show.
	 */
	private Dialog mDlg;
	private SimpleCursorAdapter mAdapter;
	/**
	 * Holds the search field while the search dialog is open, and the bookmark title field while
	 * the OK button of the add-bookmark prompt runs.
	 */
	private EditText mEditText;
	/**
	 * Drawable name of the page to show: base name, "_" and page number. For example, base name
	 * "verbs" on page 3 gives "verbs_3".
	 */
	private String ExatImageView;
	
	/**
	 * Ids passed to showDialog and matched in onCreateDialog: 1 is the bookmark menu, 2 the help
	 * list, 3 the navigation menu, 4 the share menu and 5 a tutorial notice.
	 */
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_BOOKMARKS_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;
	private static final int DIALOG_TUTORIAL_SHOW = 5;

    private ScrollView mSv;
	
	/**
	 * Last page number, 1-based. Static, so the value belongs to the class rather than to one
	 * instance of the screen.
	 */
	private static int mMax;
	/**
	 * Current page number. It is kept between 1 and mMax by setImage, setCardNo and every
	 * page-turn handler.
	 */
	private static int mCurr;
	private String mView, mTitle;
	/**
	 * dialog is the navigation menu and dialogshare the share menu; their button listeners dismiss
	 * the matching one before acting.
	 */
	private AlertDialog dialog,dialogshare;
	protected static final int RESULT_CLOSE_ALL = 0;
	 private final int SEARCH=2;
	/**
	 * Cursor behind whichever list dialog is open. Its owner closes it before replacing it, and
	 * dismissListener or the item-click handlers close it and set it to null.
	 */
	private Cursor mCursor;
	/**
	 * Fling limits, in pixels and pixels per second. A page turns only on more than 120 px of
	 * horizontal travel, no more than 250 px of vertical drift and more than 200 px/s horizontal
	 * speed.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Vertical scroll target in pixels. It is a float so the screen-size factors, such as
     * 1.6547619047, keep their fraction until the final cast to int.
     */
    private float yloc;
    
    private TextView mCardNo;
    /**
     * col and to bind the _title column to the text1 view of each row layout, for all three list
     * dialogs.
     */
    private String[] col = new String[] {
            "_title"
        };
    private int[] to = new int[] {
            R.id.text1
        };
    private ImageButton mBtnPrev, mBtnNext;
    
    Bitmap b =null;
    private String bkmarkparent = null;
    private String bkmarksubparent = null;
    private String bkmarkimage = null;
    private int bkmarkcheck = 0;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();
    	Intent in;
        in = getIntent();
        setContentView(R.layout.quizformulae_slab);
        mContext = this;
        mTitle = in.getStringExtra("title"); //title shown in the header
        // A value of 1 marks a launch from a saved bookmark; listItemClickListener1 sets this
        // extra together with the saved current and max pages.
        int value1 = getIntent().getIntExtra("value", 0);
        Log.i("themax ", "size of" +mMax);
        int titleSize = mTitle.length();
        TextView hdr = (TextView)findViewById(R.id.header);
        mSv = (ScrollView)findViewById(R.id.scrollview);
        hdr.setText(mTitle);
        // A header title longer than 18 characters has its text size lowered to 18.
        if(titleSize > 18){
        	hdr.setTextSize(18);
        }
        mView = in.getStringExtra("view");//base name of the page images
        // Defaults to 1. A value of 2 selects the branch below that scales the stored offset to
        // the screen size; any other value only subtracts 2.
        int op = in.getIntExtra("operation", 1);
        if(value1 == 1){//opened from a saved bookmark: restore its current and max page
        	mCurr = getIntent().getIntExtra("current", 0);
        	mMax = in.getIntExtra("max", 0);
        }
        else{
        	Log.i("inside","else");
        	
        mCurr = 1;
        mMax = in.getIntExtra("pages", 0);
        }
        // Three titles override the intent's page range. "About Us" is pages 1 to 5, "Disclaimer"
        // 1 to 4, and "Help and Support" a single page whose base name is also replaced.
        if(mTitle.equalsIgnoreCase("About Us"))
        {
        	mCurr=1;
        	mMax=5;
        }
        else
        {	
        	if(mTitle.equalsIgnoreCase("Disclaimer"))
        	{
        		mCurr=1;
        		mMax=4;
        	}
        	else
        	{
        		if(mTitle.equalsIgnoreCase("Help and Support"))
        		{
        			mView = "help00and00support";
        			
        		     mCurr=1;
        		     mMax=1;
        		}
        		else
        		{
        			if(mMax < 1){//no page count supplied: show a single page
        			mCurr=1;
        			mMax=1;
        			}
        		}
        	    
          	}
      }
       // The name is built from the page range after clamping. A fresh launch always starts at
       // page 1, so base name "verbs" gives "verbs_1".
       ExatImageView = mView+"_" +mCurr;
        
        // This must run before setCardNo and setImage, because those change the visibility of
        // mBtnPrev and mBtnNext, which are only assigned here.
        setButtonListeners(); //listener for previous and next button
        setCardNo();//shows the current page number
        setImage(ExatImageView);//function for display the particular image
        
        
        gestureDetector = new GestureDetector(new MyGestureDetector());
        gestureListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };
        

        // Diagnostics only: the free heap and the free bytes on the data partition are logged, and
        // any exception is swallowed so they cannot stop the screen from opening.
        try{
		Runtime rt = Runtime.getRuntime();
		 
		long maxMemory = rt.freeMemory();
		 
		long totalMemory = rt.totalMemory();
		
		File path = Environment.getDataDirectory();
	    StatFs stat = new StatFs(path.getPath());
	    long blockSize = stat.getBlockSize();
	    long availableBlocks = stat.getAvailableBlocks();
	    // The product is computed in long before formatting, so large partitions do not overflow
	    // int; formatFileSize turns the byte count into a readable size string.
	    String value = Formatter.formatFileSize(this, availableBlocks * blockSize);
	    Log.i("teh value","is"+value);
	    
	    Log.i("The free ", "Menmory is "+rt.freeMemory());
		}
		 
		catch(Exception e){
			
		}
        ImageButton imBtn1 = (ImageButton) findViewById(R.id.navigation);//navigation to the other sections
		imBtn1.setOnClickListener(share); // implementing listener on top menu options on all the screen
		 
		 ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);//other educational applications
	     mBtn.setBackgroundDrawable(null);
	     mBtn.setOnClickListener(takeToQuizmineapps); // implementing listener on top menu options on all the screen

	     ImageButton mBtn1 = (ImageButton) findViewById(R.id.innovation);
		 mBtn1.setOnClickListener(innovationListener); // implementing listener on top menu options on all the screen
		 
		 
		 ImageButton imBtn = (ImageButton) findViewById(R.id.sharefeature);//share menu
		 imBtn.setOnClickListener(emaillistener);
		
		 ImageButton imBtn2 = (ImageButton) findViewById(R.id.home);//go to the main menu
		 
		 imBtn2.setOnClickListener(homeexit);
			 
			if(op == 2) //scale the stored offset to this screen size
			{
				// Each known pixel size of the default display gets its own scale factor; the
				// offset is read with a default of 1 when the extra is absent.
				Display d2 = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
		          int height = d2.getHeight();
		        int width = d2.getWidth();
				yloc = in.getIntExtra("yloc", 1);
				if(height==854 && width==480)
				{
					Log.i("The ", "upper1");
					Log.i("hte",""+yloc);
					// Integer-style factor applied to a float. For example, on 854x480 an offset
					// of 100 becomes 100*130/100 = 130, and 128 after the final subtraction of 2.
					yloc = yloc*130/100;
					Log.i("the exact locaton",""+yloc);
				}
				else if(height==800 && width ==480)
				{
					yloc = yloc*130/100;
					Log.i("The ", "upper2");
					
				}
				else if(height==320 && width ==240)
				{
					
					yloc = yloc*75/100;
				}
				else if(height==400 && width ==240)
				{
					
					yloc = yloc*75/100;
				}
				else if(height==432 && width ==240)
				{
					
					yloc = yloc*75/100;
				}
				else if(height==1024 && width==600)
				{
					// Offsets for 1024x600 are scaled by about 1.65 and then lowered by 3. For
					// example, 100 becomes about 165.48 and then 162.48, before the common
					// subtraction of 2 below.
					yloc = (float) (yloc*1.6547619047);
					yloc = yloc-3;
				}
				else
				{
					
				// Any display size not listed above is scaled by 150 percent, so 100 becomes 150.
				yloc = yloc*150/100;
				
				}
				// Applied after every size case, so the final value is always 2 px less than the
				// scaled one.
				yloc = yloc-2;
				
				Runnable action = new Runnable() {
		    	     public void run() {
		    	    	 // The cast truncates toward zero, so a target of 160.48 scrolls to 160.
		    	    	 mSv.scrollTo(0, (int) yloc);
		    	    	 Log.i("the value of","y locat"+yloc);
		    	    }
		    	 };
		    mSv.post(action);       
			 }                                         //scroll once the scrollview has been laid out
			else
			{
				Display d2 = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
		          int height = d2.getHeight();
		        int width = d2.getWidth();
		        Log.i("inside ", "else");
				// Outside operation 2 the stored offset is used unscaled. A saved scroll of 300
				// becomes 298, and a missing extra (default 1) gives -1.
				yloc = in.getIntExtra("yloc", 1);
				
				yloc = yloc-2;
				Runnable action = new Runnable() {
	                  public void run() {
					mSv.scrollTo(0, (int) yloc);
					}	
					};
				mSv.post(action);
			}
			
			ImageButton imBtn3 = (ImageButton) findViewById(R.id.searchbtn);
			 imBtn3.setOnClickListener(searchclicklistener);
			 
			 ImageButton imBtn4 = (ImageButton) findViewById(R.id.Bookmarks);//bookmarks menu
			 imBtn4.setOnClickListener(bookmarksclicklistener);
            mActivity = this;
            // The helper and the dialog are created last. Their users, the search and bookmark
            // listeners, run only on clicks after onCreate has returned.
            myDBHelper = new SearchDBHelper(mContext);
            mDlg = new Dialog(mContext);
            
    }
    /**
     * Opens the shared dialog with every SearchTable row whose _image equals the current base
     * name; typing in its field narrows the list through watcher.
     */
    final View.OnClickListener searchclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			
			System.gc();
			LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v1 = li.inflate(R.layout.search_dlg, null, false);
			// Replacing the content view lets the same Dialog object show either the search layout
			// or the bookmark layouts.
			mDlg.setContentView(v1);
			
			
			mListView = (ListView)v1.findViewById(R.id.dlglist);
			
			mListView.setOnItemClickListener(listItemClickListener);
			mEditText = (EditText)v1.findViewById(R.id.srchdlgtext);
			
			mEditText.addTextChangedListener(watcher);
			mDb = myDBHelper.getReadableDatabase();
			// The previous list's cursor is closed before the field is overwritten, so it is not
			// left open.
			if(mCursor != null)
				mCursor.close();
			try{
			mCursor = mDb.query("SearchTable", new String[]{"_id", "_title", "_image", "_yloc", "_pages", "_totalpage"}, 
						new String("_image=?"), new String[] {mView}, null, null, null);
			}
			catch(Exception e)
			{
				
			}
			Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
			
			// SimpleCursorAdapter needs an _id column, which this projection includes; col and to
			// show each row's _title in text1.
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
	         mListView.setAdapter(mAdapter);
	        
	         mDb.close();
	         mDlg.setTitle("Search Results");
	         mDlg.show();
	         
	         // When the dialog is dismissed, the listener closes the cursor and sets it to null,
	         // so the next open skips the close step.
	         mDlg.setOnDismissListener(dismissListener);
		}
	};
	/**
	 * Shared by the search, delete and view-bookmark dialogs; it releases the cursor that was
	 * filling the list.
	 */
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        public void onDismiss(DialogInterface dialog) {
        	Log.e("Formulae.java", "onDismissListener called");
        	if (null != mCursor)
        		mCursor.close();
        	mCursor = null;
        }
    };
	    
	
   TextWatcher watcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
			 
	        Log.d("MySearchableActivity", "afterTextChanged text = " + s);
	        System.gc();
	        String word = s.toString();
	        Log.d("MySearchableActivity",  "keyEvent wordlength =" + word.length());
	        // A word that Global.isForbidden accepts empties the list instead of querying.
	        if (Global.isForbidden(word)) {
	        	mListView.setAdapter(null);
	        } else {
		        Log.d("MySearchableActivity", "keyEvent word=" + word);
		        
		        mDb = myDBHelper.getReadableDatabase();
				// Closed without a null check; this relies on the cursor that searchclicklistener
				// opened when it attached this watcher.
				mCursor.close();
				
			try{
			// An empty field restores the unfiltered list. Otherwise the query finds titles that
			// contain the text, because "%"+word+"%" makes LIKE a substring match: "verb" matches
			// "Irregular verbs".
			if (word.length() < 1) {
				mCursor = mDb.query("SearchTable", new String[]{"_id", "_title", "_image", "_yloc", "_pages", "_totalpage"}, 
						new String("_image=?"), new String[] {mView}, null, null, null);
				}
		        else {
						mCursor = mDb.query("SearchTable", new String[]{"_id", "_title", "_image", "_yloc", "_pages", "_totalpage"}, 
							"(_title LIKE ?)AND(_image=?)", new String[] {"%"+word+"%", mView}, null, null, null);
					}
			}
			catch(Exception e)
			{
				
			}
			Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
	        
	         mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
	         mListView.setAdapter(mAdapter);
	        
	         mDb.close();
	        
	        }
	    }
	 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	        Log.d("MySearchableActivity", "beforeTextChanged text = " + s);
	    }
	 
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        Log.d("MySearchableActivity", "onTextChanged text = " + s);
	    }
	};
	 /**
	  * Jumps to the page and position of a tapped search hit, then closes the search dialog.
	  */
	 AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
         public void onItemClick(AdapterView<?> arg0, View v,
   	          int arg2, long arg3) {
    
             System.gc();
     		// Moving to the first row and then forward by the tapped position lands on that row;
     		// position 2 reaches the third row.
     		mCursor.moveToFirst();
     		mCursor.move(arg2);
     		
			// Column positions follow the query projection: index 3 is _yloc and index 4 is
			// _pages, both stored as text and parsed to int.
			yloc = Integer.parseInt(mCursor.getString(3));

			mCurr = Integer.parseInt(mCursor.getString(4)); // page the search hit is on
    		Log.i("the value of ","mCurrent" + mCurr);
			ExatImageView = mView +"_" +mCurr;
			
			// Both arrows are shown first, then the one at a range end is hidden. On page 1 of 1
			// both end up hidden.
			mBtnNext.setVisibility(View.VISIBLE);
			mBtnPrev.setVisibility(View.VISIBLE);
		    if (mCurr <= 1) {
		    	mBtnPrev.setVisibility(View.INVISIBLE);
		    }
		    if (mCurr >= mMax) {
		    	mBtnNext.setVisibility(View.INVISIBLE);
		    }
			setImage(ExatImageView); //display the image in the imageview
			setCardNo(); //display the current and total pages
			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
	 		Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
	 		Display d2 = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	          int height = d2.getHeight();
	        int width = d2.getWidth();
	        // These factors differ slightly from onCreate: 132 instead of 130, +25 instead of -3
	        // on 1024x600, and a final -30 instead of -2. On 854x480 an offset of 200 becomes 264,
	        // then 234.
	        if(height==854 && width==480)
			{
				Log.i("The ", "lower1");
				yloc = yloc*132/100;
			
			}
			else if(height==800 && width ==480)
			{
				yloc = yloc*132/100;
				Log.i("The ", "lower2");
			}
			else if(height==320 && width ==240)
			{
				
				yloc = yloc*75/100;
			}
			else if(height==400 && width ==240)
			{
				
				yloc = yloc*75/100;
			}
			else if(height==432 && width ==240)
			{
				
				yloc = yloc*75/100;
			}
			else if(height==1024 && width==600)
			{
				yloc = (float) (yloc*1.6547619047);
				yloc = yloc+25;
			}
			else
			{
				
			yloc = yloc*150/100;
			}
			yloc = yloc-30;
			 System.gc();
			   // The scroll runs immediately rather than being posted, because the scroll view was
			   // already laid out when the dialog was opened.
			   mSv.scrollTo(0,(int)yloc);
			 // The cursor is closed and cleared before dismiss, so dismissListener then finds null
			 // and does nothing more.
			 mCursor.close();
             mCursor = null;
             mDlg.dismiss();
         }
     };
     /**
      * Asks for a title and stores a bookmark holding the current base name, page, page count and
      * scroll offset. A title that matches an existing bookmark, ignoring case, is refused.
      */
     private void addBookMark() {
		// ask the user to enter title
		System.gc();
		
    	LayoutInflater factory = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
    	
    	AlertDialog dlg = new AlertDialog.Builder(mContext)
    	   .setIcon(R.drawable.alert_dialog_icon)
			    	    .setTitle("Add Bookmark")
			    	    .setView(textEntryView)
			    	    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			    	        public void onClick(DialogInterface dialog, int whichButton) {
			    	        	mEditText = (EditText)textEntryView.findViewById(R.id.title_edit);
			    	        	String title = mEditText.getText().toString();
			    	        	// An empty title closes the prompt without saving anything.
			    	        	if (title.length() > 0) {
			    	        		Log.e("Formulae.java", "add bookmark title = " + title);
			    	        		int info=0;
			    	        		BMDBHelper myDBHelper = new BMDBHelper(mContext);
			    	        		mDb = myDBHelper.getReadableDatabase();
			    	        		if(mCursor != null){
			    	        			mCursor.close();
			    	        		}
			    	        				
			    	        				// No selection is given, so the duplicate check scans
			    	        				// bookmarks of every document, not only the current
			    	        				// base name.
			    	        				mCursor = mDb.query("Bookmarks", new String[]{"_id", "_title", "_image", "_yloc", "_mCurr", "_mMax"}, 
			    	        						null, null,null, null, null);
				 			        
				 			        mCursor.moveToFirst();
				 			          Log.i("bkmark HINT", "value is = "+bkmarkparent);
				 			        
				 			        
				 			         // Walks the rows in order and stops at the first title equal
				 			         // to the new one, ignoring case. For example, "Verbs"
				 			         // collides with a stored "verbs".
				 			         for(int i=0; i<mCursor.getCount();i++){
				 			        	 if(mCursor.getString(1).equalsIgnoreCase(title)){
				 			        		info =1;
				 			              break;
				 			             }
				 			          else{
				 					   mCursor.moveToNext();
				 			           }
				 			        	
				 			          }
				 			          // On a duplicate, a toast is shown and the method returns
				 			          // before any insert.
				 			          if(info ==1){
				 			        	Toast.makeText(mContext, "Duplicate Titles not allowed", Toast.LENGTH_LONG).show();
				 			        	  return;
				 			          }
			    	        		BMDBHelper helper = new BMDBHelper(mContext);
			    	        	    ContentValues values=new ContentValues();
			    	        	 SQLiteDatabase db = helper.getWritableDatabase();
			    	        		values.put("_title", title);
			    	    			values.put("_image", mView);
			    	    			values.put("_mCurr", mCurr);
			    	    			values.put("_mMax", mMax);
			    	    			WindowManager d1 = ((WindowManager)getSystemService(Context.WINDOW_SERVICE));
			    	    			Display display = d1.getDefaultDisplay();
			    	    			// The raw scroll position is stored. A later relaunch passes
			    	    			// operation 1, so onCreate only subtracts 2 from it and
			    	    			// applies no screen scaling.
			    	    			int yloc1 = mSv.getScrollY();
			    	    			values.put("_yloc", yloc1);
			    	    			db.insert("Bookmarks", null, values);
			    	    			db.close();
			    	    			helper.close();
			    	    			
			    	        	}
			    	        }
			    	    })
			    	    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			    	        public void onClick(DialogInterface dialog, int whichButton) {
			    	            // No need to do anything.
			    	        }
			    	    })
			    	    .create();
			    	dlg.show();
	}
    
     /**
      * Deletes the tapped bookmark by its _id (column 0), then releases the cursor and closes the
      * dialog.
      */
     AdapterView.OnItemClickListener delListItemClickListener = new AdapterView.OnItemClickListener() {
         public void onItemClick(AdapterView<?> arg0, View v,
   	          int arg2, long arg3) {
    
     		mCursor.moveToFirst();
     		mCursor.move(arg2);
     		
			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
			Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
	 		
	        BMDBHelper myDBHelper = new BMDBHelper(mContext);
	        mDb = myDBHelper.getWritableDatabase();
	        // The id is bound as a selection argument, so exactly the row with that _id is
	        // removed.
	        mDb.delete("Bookmarks", new String("_id=?"),
	                        new String[ ] { mCursor.getString(0) });
	         
	        mDb.close();
	        myDBHelper.close();
	        mCursor.close();
            mCursor = null;
	        mDlg.dismiss();
         }
    };
	/**
	 * Lists only the bookmarks saved for the current base name; tapping one deletes it through
	 * delListItemClickListener.
	 */
	private void delbookmark(){
		System.gc();
		 LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v1 = li.inflate(R.layout.bookmarks_dlg, null, false);
			mDlg.setContentView(v1);
			mListView = (ListView)v1.findViewById(R.id.dlglist);
			
			mListView.setOnItemClickListener(delListItemClickListener);
			BMDBHelper myDBHelper = new BMDBHelper(mContext);
			mDb = myDBHelper.getReadableDatabase();
			if(mCursor != null){
    			mCursor.close();
    		}
			try{
				mCursor = mDb.query("Bookmarks", new String[]{"_id", "_title", "_image", "_yloc"}, 
					new String("_image=?"), new String[] {mView}, null, null, null);
				}
			        catch(Exception e)
			        {
					
			        }
			Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
	         // With no rows, no adapter is set and the dialog opens empty under the title "No
	         // Bookmark Found!".
	         if(mCursor.getCount()>0){
	        	 mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
		         mListView.setAdapter(mAdapter);
		        
		         mDb.close();
		         mDlg.setTitle("Delete Bookmark");
		         }
	        else{
	        	mDlg.setTitle("No Bookmark Found!");
	        }
	         myDBHelper.close();
	         mDlg.show();
	         
	         mDlg.setOnDismissListener(dismissListener);
	}
	/**
	 * Lists the bookmarks for the current base name; tapping one reopens this screen at the saved
	 * page and offset through listItemClickListener1.
	 */
	private void showbookmarks(){
		System.gc();
	
		  LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v1 = li.inflate(R.layout.bookmarks_dlg, null, false);
			mDlg.setContentView(v1);
			
			mListView = (ListView)v1.findViewById(R.id.dlglist);
			
			mListView.setOnItemClickListener(listItemClickListener1);
			BMDBHelper myDBHelper = new BMDBHelper(mContext);
			mDb = myDBHelper.getReadableDatabase();
			
			if(mCursor != null){
    			mCursor.close();
    		}
			try{
			mCursor = mDb.query("Bookmarks", new String[]{"_id", "_title", "_image", "_yloc", "_mCurr", "_mMax"}, 
						new String("_image=?"), new String[] {mView}, null, null, null);
			}
			catch(Exception e)
			{
				
			}
			Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
	        if(mCursor.getCount()>0){
	        	 mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
		         mListView.setAdapter(mAdapter);
		        
		         mDb.close();
		         mDlg.setTitle("Saved Bookmarks");
		         }
	        else{
	        	mDlg.setTitle("No Bookmark Found!");
	        }
	         myDBHelper.close();
	         mDlg.show();
	         
	         mDlg.setOnDismissListener(dismissListener);
	}
   
	 /**
	  * Builds an intent from the tapped bookmark's columns and restarts this screen with it: base
	  * name, offset, saved current and max pages, and the flag value 1.
	  */
	 AdapterView.OnItemClickListener listItemClickListener1 = new AdapterView.OnItemClickListener() {
         public void onItemClick(AdapterView<?> arg0, View v,
   	          int arg2, long arg3) {
    
 			Intent i = new Intent();
 			int a=1;
         	// Operation 1 makes onCreate use the saved offset unscaled, which matches the raw
         	// scroll position stored by addBookMark.
         	i.putExtra("operation", 1);
 			mDlg.dismiss();
         	mCursor.moveToFirst();
        	mCursor.move(arg2);
        	i.putExtra("view",mCursor.getString(2));
        	int yloc = Integer.parseInt(mCursor.getString(3));
	   		i.putExtra("yloc",yloc);
        	// Indexes 4 and 5 are _mCurr and _mMax from the six-column projection used in
        	// showbookmarks.
        	int  currrent_value=Integer.parseInt(mCursor.getString(4));
	   		int  max_value=Integer.parseInt(mCursor.getString(5));
        	i.putExtra("current",currrent_value);
        	i.putExtra("max",max_value);
        	i.putExtra("value", a);
        	
        	DBHelper uidbhelper = new DBHelper(mContext);
			SQLiteDatabase db = uidbhelper.getReadableDatabase();
			// The header title is looked up in MenuItems by the bookmark's base name. When no row
			// matches, a single space is sent, which keeps onCreate's mTitle.length() call valid.
			Cursor cr = db.query("MenuItems", new String[]{"_title"}, new String("_view=?"), new String[] {mCursor.getString(2)}, null, null, null);
			cr.moveToFirst();
				if(cr.getCount() > 0) {
					i.putExtra("title", cr.getString(0));
				}
				else {
					i.putExtra("title", " ");
				}
			
        	i.setAction("com.learnenglishforportugese.slab.action.FORMULAE");
         	// This instance is finished and its cursor and database are closed before the new one
         	// starts, so only one copy of the screen remains.
         	QuizFormulae.this.finish();
        	mCursor.close();
    		cr.close();
    		db.close();
        	System.gc();
        	startActivity(i);
         }
    };

    /**
     * helpandsupport, desclaimer and aboutus each start the HELPFORMULAE action with a fixed
     * "view" label that names the page to show.
     */
    private void helpandsupport(){
	   	System.gc();
	   	Intent in = new Intent();
	    String view="Help and Support";
	    	   	
	    in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
	   	in.putExtra("view", view);
	   	startActivity(in);
	   
	   }
private void desclaimer(){
	   	System.gc();
	   	Intent in = new Intent();
	    String view="Desclaimer";
	    	    	
	    in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
	   	in.putExtra("view", view);
	   	
	   	startActivity(in);	
	   }
     private void aboutus(){
    	System.gc();
    	Intent in = new Intent();
    	
	    	String view="About Us";
        
	    	in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
	    	in.putExtra("view", view);
	    	
		   	startActivity(in);
    	}
    /**
     * showDialog calls onCreateDialog only the first time for this id and then reuses the returned
     * bookmark menu.
     */
    final View.OnClickListener bookmarksclicklistener = new View.OnClickListener() {
     		public void onClick(View v) {
     			System.gc();
     			showDialog(DIALOG_BOOKMARKS_MENU);
     		}
     		};
     		/**
     		 * Opens CategoryEduMenu with the same "parent" extra as takeToQuizmineapps; the two
     		 * differ only in the value set on Global.innoORmoreEdu_slab, true here.
     		 */
     		final View.OnClickListener innovationListener = new View.OnClickListener() {
 				public void onClick(View v) {
 					System.gc();
 					Global.innoORmoreEdu_slab = true;
 					Intent in = new Intent();
 					Log.i("readyfor", "fly");
 					in.putExtra("parent", "Brightleaf Apps");
 					in.setClass(mContext, CategoryEduMenu.class);
 					startActivity(in);
 				}
 			};
  
/**
 * Sets shared Global values for FlashFirst to read, opens it and finishes this screen.
 */
final View.OnClickListener homeexit = new View.OnClickListener() {
 			public void onClick(View v) {
 				System.gc();
 				Intent in = new Intent();
 				Global.flag = true;
				Global.id = 3;
				Global.value = 2;
				Global.value1 = 3;
				in.setClass(mContext, FlashFirst.class);
            	startActivity(in);
            	finish();
 			}
 		};
 final View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {
 			public void onClick(View v) {
 				System.gc();
				Global.innoORmoreEdu_slab = false;
 				Intent in = new Intent();
 				Log.i("readyfor", "fly");
 				in.putExtra("parent", "Brightleaf Apps");
 				in.setClass(mContext, CategoryEduMenu.class);
 				
 				startActivity(in);
 			}
 		};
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
		 * Touches that no child view consumed reach the detector here as well; the result is true
		 * only when the detector handled the event.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event)
        {
            if(gestureDetector.onTouchEvent(event)) {
            	Log.v("tomas", "screen touched");
            return true;
            }
            else
            return false;
        }

        /**
         * Each event first goes through normal dispatch, so buttons and scrolling keep working,
         * and is then also given to the detector so flings over child views still turn pages. The
         * detector's result is returned whatever the views returned.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent ev){
            super.dispatchTouchEvent(ev);
            return gestureDetector.onTouchEvent(ev);
        }
        
        
        /**
         * Turns horizontal flings into page changes; onFling always returns false, so a fling is
         * never marked as consumed.
         */
        public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnGestureListener{
          
            //   swipe detection
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                try {
                	// A fling that drifts more than 250 px vertically is ignored. For example, a
                	// 300 px downward drag is treated as scrolling, not a page turn.
                	if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                        return false;
                	
                    // left to right swipe
                    if(mCurr != 1 && e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    	try{
                    		mCurr--;
                    		
                    		    if (mCurr <= 1) {
                    		    	mBtnPrev.setVisibility(View.INVISIBLE);
                    		    	mCurr = 1;
                    		    }
                    		    mBtnNext.setVisibility(View.VISIBLE);
                    	    	String imge = mView+"_" +mCurr; 
                    	    	// Posted so the return to the top runs after the new image has
                    	    	// been laid out; the new page therefore always opens at its top.
                    	    	mSv.post(new Runnable() {   
                 	    		    public void run() {      
                 	    		        mSv.fullScroll(ScrollView.FOCUS_UP);  
                			        mSv.scrollTo(0,0); 
                             	    }   
                 	    		    });     
                    	    		
                    	    	setImage(imge);
                    		    setCardNo();
                    		}
                    	catch(Exception e)
                    		{
                    			
                    		}
                    }  
                    //right to left swipe
                    if(mCurr != mMax && e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    	Log.v("tomas", "left to right swipe detected");
                    	try{
                    	mSv.scrollTo(0,0);
                    		mCurr++;
                    		
                    		     
                    		    if (mCurr >= mMax) {
                    		    	mCurr = mMax;
                    		    	mBtnNext.setVisibility(View.INVISIBLE);
                    		    }
                    		    mBtnPrev.setVisibility(View.VISIBLE);
                    	    	String imge = mView+"_" +mCurr; 
                    	    	 mSv.post(new Runnable() {   
              	    		    
              	    		    public void run() {      
                 	                mSv.fullScroll(ScrollView.FOCUS_UP);  
              				        mSv.scrollTo(0,0); 
                          	    }   
              	    		    });  
                    	    	setImage(imge);
                    		    setCardNo();
                    }
                    	catch(Exception e)
                		{
                			
                		}	}
                } catch (Exception e) {
                    // nothing
                }
                return false;
            }
          /**
           * Only delegates to the default handler; scrolling is left to the scroll view.
           */
          public boolean onScroll(MotionEvent e1,MotionEvent e2,float distanceX, float distanceY) {
                return super.onScroll(e1, e2, distanceX, distanceY);
                
            }
        
        }
		
		/**
		 * Clamps mCurr to the range 1 to mMax, hiding the arrow at a range end, then resolves the
		 * drawable by name in this package and shows it in the image view.
		 */
		private void setImage(String image) {
			//Get the images by their names
			
			if (mCurr <= 1) {
		    	mBtnPrev.setVisibility(View.INVISIBLE);
		    	mCurr = 1;
		    	Log.i("the", "Milo");
		    }
		    if (mCurr >= mMax) {
		    	mCurr = mMax;
		    	mBtnNext.setVisibility(View.INVISIBLE);
		    	Log.i("the", "Prescott");
		    }
			// getIdentifier returns 0 when no drawable has the given name, for example a base name
			// with no image for that page.
			int id = getResources().getIdentifier(image, "drawable", getPackageName());
			Log.e("learnenglishforportugese", "id = " + id);
			System.gc();
		//display the image file in image view
			try{
			im = (ImageView)findViewById(R.id.image);
			System.gc();
			Log.i("The value of ","mCurr" + mCurr);
			Log.i("the value ","of mmax" + mMax);
			im.setImageResource(id);
      }
	      catch(Exception e)
			{
			
			}
		}
		/**
		 * Clamps the page the same way as setImage and writes the counter text. For example, mCurr
		 * 12 with mMax 10 becomes 10 and shows "Page 10 of 10".
		 */
		private void setCardNo() {
			if (mCurr <= 1) {
		    	
		    	mCurr = 1;mBtnPrev.setVisibility(View.INVISIBLE);
		    }
		    if (mCurr >= mMax) {
		    	mCurr = mMax;
		    	mBtnNext.setVisibility(View.INVISIBLE);
		    }
			mCardNo = (TextView)findViewById(R.id.serialno);//to display the current and total pages
			Log.i("The value of ","mCurr" + mCurr);
			Log.i("the value ","of mmax" + mMax);
			mCardNo.setText("Page " + mCurr + " of " + mMax);
		}
		/**
		 * Finds the arrow buttons, attaches prevcard and nextcard, clears their backgrounds, and
		 * hides whichever arrow sits at a range end. A single-page document hides both.
		 */
		private void setButtonListeners() {
			 Log.i("voice", "playmedia listener added");
			  mBtnPrev = (ImageButton)findViewById(R.id.prev);
			  try{
			  mBtnPrev.setOnClickListener(prevcard);
			  mBtnPrev.setBackgroundDrawable(null);
			  mBtnNext = (ImageButton)findViewById(R.id.next);
			  mBtnNext.setOnClickListener(nextcard);
			  mBtnNext.setBackgroundDrawable(null);
			  }
			  catch(Exception e){
				  
			  }
			  
			 if(mCurr == 1){
					 mBtnPrev.setVisibility(View.INVISIBLE);
					 mCurr = 1;
			 }
			 if(mCurr == mMax){
					 mBtnNext.setVisibility(View.INVISIBLE);
					 mCurr = mMax;
			 }
		}
		// show the next page
		View.OnClickListener nextcard = new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	        	try{
	        		mSv.scrollTo(0,0);
	        	mCurr++;
	        	if (mCurr >= mMax) {
	        		mCurr = mMax;
	        		mBtnNext.setVisibility(View.INVISIBLE);
	        	}
	        	mBtnPrev.setVisibility(View.VISIBLE);
	        	String imge = mView+"_" +mCurr; 
				mSv.post(new Runnable() {   
    		    
    		    public void run() {      
                    mSv.fullScroll(ScrollView.FOCUS_UP);  
		        mSv.scrollTo(0,0); 
             	    }   
    		    });  
	        	setImage(imge);
	        	setCardNo();
	        	}
	        	catch(Exception e)
	    		{
	    			
	    		}	  }
	    };
	 // show the previous page
	    View.OnClickListener prevcard = new View.OnClickListener() {
	        @Override
	        public void onClick(View arg0) {
	        	try{
	        	mCurr--;
	        	if (mCurr <= 1) {
	        		mBtnPrev.setVisibility(View.INVISIBLE);
	        		mCurr = 1;
	        	}
	        	mBtnNext.setVisibility(View.VISIBLE);
	        	String imge = mView+"_" +mCurr; 
				mSv.post(new Runnable() {   
    		    
    		    public void run() {      
                    mSv.fullScroll(ScrollView.FOCUS_UP);  
		        mSv.scrollTo(0,0); 
             	    }   
    		    });  
	        	setImage(imge);
	        	setCardNo();}
	        	catch(Exception e)
	    		{
	    			
	    		}
	        }
	    };
	    /**
	     * The bookmark menu (1) is returned, so the Activity caches it. The help, navigation,
	     * share and tutorial cases build and show their own dialogs and return null, so the
	     * Activity keeps nothing and each request builds them again.
	     */
	    @Override
        protected Dialog onCreateDialog(int id) {
                switch (id) {
                case DIALOG_BOOKMARKS_MENU:

                        return new AlertDialog.Builder(mContext)
                                .setTitle("Bookmark Menu")
                                .setItems(new String[] { "Add New","Delete","View" },
                                                new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                                Log.e("Menu.java", "which = " + which);
                                                                // The item index maps to the order of the labels: 0
                                                                // adds, 1 deletes, and any other index views
                                                                // bookmarks.
                                                                if (which == 0) {
                                                                	
                                                                	addBookMark();
                                                                } else if (which == 1){
                                                                	delbookmark();
                                                                }else{
                                                                	showbookmarks();
                                                                }

                                                        }
                                                }).create();

                case DIALOG_BOOKMARKS_MENU1:
                {
                	mContext.getResources().getIdentifier("realsimple", "drawable", mContext.getPackageName());
                	// When the selection letter is "r", the help list also offers Disclaimer;
                	// other letters get only About Us and Help and Support.
                	if(CommonConstant.SELECTION.equalsIgnoreCase("r")){
                		Test[] items = { new Test("About Us"), new Test("Help and Support"), new Test("Disclaimer") };
                		ListAdapter adapter = new ArrayAdapter<Test>(this, android.R.layout.select_dialog_item,
                				android.R.id.text1, items) {
                			public View getView(int position, View convertView, ViewGroup parent) {
                				View v = super.getView(position, convertView, parent);
                				TextView tv = (TextView)v.findViewById(android.R.id.text1);
                				// 5dp gap between the item icon and its text
                				int dp5 = (int) (5 * QuizFormulae.this.getResources().getDisplayMetrics().density + 0.5f);
                				tv.setCompoundDrawablePadding(dp5);
                				return v;
                			}
                		};
                		new AlertDialog.Builder(this)
                				.setTitle("         Help")
                				.setAdapter(adapter, new DialogInterface.OnClickListener() {
                					public void onClick(DialogInterface dialog, int which) {
                						Log.e("Menu.java", "which = " + which);
                						if (which == 0) {
                							aboutus();
                						} else if (which == 1){
                							helpandsupport();
                						}else{
                							desclaimer();
                						}
                					}
                				}).show();
                		break;
                	}
                	Test[] items = { new Test("About Us"), new Test("Help and Support") };
                	ListAdapter adapter = new ArrayAdapter<Test>(this, android.R.layout.select_dialog_item,
                			android.R.id.text1, items) {
                		public View getView(int position, View convertView, ViewGroup parent) {
                			View v = super.getView(position, convertView, parent);
                			TextView tv = (TextView)v.findViewById(android.R.id.text1);
                			// 5dp gap between the item icon and its text
                			int dp5 = (int) (5 * QuizFormulae.this.getResources().getDisplayMetrics().density + 0.5f);
                			tv.setCompoundDrawablePadding(dp5);
                			return v;
                		}
                	};
                	new AlertDialog.Builder(this)
                			.setTitle("         Help")
                			.setAdapter(adapter, new DialogInterface.OnClickListener() {
                				public void onClick(DialogInterface dialog, int which) {
                					Log.e("Menu.java", "which = " + which);
                					if (which == 0) {
                						aboutus();
                					} else if (which == 1){
                						helpandsupport();
                					}
                				}
                			}).show();
                	break;
                }
                       
                case DIALOG_SHARE_MENU1:
                	LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				    View v1 = null;
				    // The navigation layout is chosen by the selection letter "v", "l" or "r".
				    if(CommonConstant.SELECTION.equalsIgnoreCase("v")){
				    	v1 = li.inflate(R.layout.feature_slab, null);
				    }
				    else if(CommonConstant.SELECTION.equalsIgnoreCase("l")){
				    	v1 = li.inflate(R.layout.languagefeature_slab, null);
				    }
				    else if(CommonConstant.SELECTION.equalsIgnoreCase("r")){
				    	v1 = li.inflate(R.layout.referencefeature_slab, null);
				    }
				    AlertDialog.Builder builder;
					 builder = new AlertDialog.Builder(this);
					 
				    builder.setView(v1);
                        ImageButton nav3 = (ImageButton)v1.findViewById(R.id.tutorialnavigation);
      					nav3.setOnClickListener(gototutorial);
      					ImageButton nav4 =(ImageButton)v1.findViewById(R.id.flashnavigation);
      					nav4.setOnClickListener(gotoflashnavigation);
      					// Phrasebook and translator buttons are wired only for "v" and "l"; the
      					// visual dictionary button is wired only for "v".
      					if(CommonConstant.SELECTION.equalsIgnoreCase("v")|| CommonConstant.SELECTION.equalsIgnoreCase("l")){
      						ImageButton nav7 =(ImageButton)v1.findViewById(R.id.phrasebooknavigation);
      					nav7.setOnClickListener(gotophrase);
      					ImageButton nav8 = (ImageButton)v1.findViewById(R.id.translatornavigation);
      					nav8.setOnClickListener(gototranslator);
      					}
      					ImageButton nav8 = (ImageButton)v1.findViewById(R.id.quiznavigation);
      					nav8.setOnClickListener(gotoquiz);
      					if(CommonConstant.SELECTION.equalsIgnoreCase("v")){
      						ImageButton nav9 = (ImageButton)v1.findViewById(R.id.visualdictionarynavigation);
      						nav9.setOnClickListener(gotovisuadictionary);
      					}
      					ImageButton nav10 = (ImageButton)v1.findViewById(R.id.helpnavigation);
						
				        dialog = builder.create();
				 			   // requestWindowFeature must run before the dialog is shown, which
				 			   // is why it comes before show.
				 			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				 	       
				 	       dialog.getWindow().setLayout(50, 100);
				 		   dialog.setCanceledOnTouchOutside(true);
					        	// Places the navigation menu at the bottom-left corner of the
					        	// screen, 35 px above the bottom edge.
					        	WindowManager.LayoutParams WMLP=dialog.getWindow().getAttributes();
					        	WMLP.x = 0;
					        	WMLP.y = 35;
					        	WMLP.gravity = Gravity.BOTTOM|Gravity.LEFT;
					        	
					        	dialog.getWindow().setAttributes(WMLP );
				        dialog.show();
				       // Returns null after showing the menu, so the Activity caches nothing and
				       // every tap builds a new menu.
				       return null;
				        
                // Builds the share menu with the same construction as the navigation menu,
                // anchored bottom-right, with buttons for a link, rating, email feedback and a
                // video link.
                case DIALOG_SHARE_MENU2:
                	LayoutInflater lishare = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View v1share;
                    
                    	v1share= lishare.inflate(R.layout.share_slab, null);
                    
				    AlertDialog.Builder buildershare;
					 buildershare = new AlertDialog.Builder(this);
					 
				    buildershare.setView(v1share);
				    ImageButton nav11 = (ImageButton)v1share.findViewById(R.id.facebook);
                    nav11.setOnClickListener(likeitclicklistener);
					ImageButton rate = (ImageButton)v1share.findViewById(R.id.rate);
					rate.setOnClickListener(rating);
					ImageButton email =(ImageButton)v1share.findViewById(R.id.emailmessage);
					email.setOnClickListener(QuizFormulae.this.email);
					ImageButton you = (ImageButton)v1share.findViewById(R.id.youtube);
					you.setOnClickListener(youtube);
						
							dialogshare = buildershare.create();
				           dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
				 	      
				 	       dialogshare.getWindow().setLayout(50, 50);
				             
					        	dialogshare.setCanceledOnTouchOutside(true);
					        	WindowManager.LayoutParams WMLP1=dialogshare.getWindow().getAttributes();
					        	WMLP1.x = 0;
					        	WMLP1.y = 35;
					        	WMLP1.gravity = Gravity.BOTTOM|Gravity.RIGHT;
					        	
					        	dialogshare.getWindow().setAttributes(WMLP1 );
				        	dialogshare.show();
				       return null;
                        
                // Shows a one-button notice; its OK button closes the dialog.
                case DIALOG_TUTORIAL_SHOW:
                	AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                	alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                	      public void onClick(DialogInterface dialog, int which) {

                	      alertDialog.dismiss(); 
                	      return;                 
                	   } }); 
                	   alertDialog.setMessage("You are already in Tutorial Section!");
                	   alertDialog.show();
                	   
                	   break;
                }
                return null;
        }
	   
	   /**
	    * Closes the share menu and opens the URL held in a string resource with ACTION_VIEW; any
	    * failure, such as no app to handle it, is swallowed.
	    */
	   final View.OnClickListener likeitclicklistener = new View.OnClickListener() {
   			public void onClick(View v) {
   				System.gc();
   				try{
   					dialogshare.dismiss();
   		String url = getResources().getString(R.string.FACEBOOK_LINK);
   				
   				Intent i = new Intent(Intent.ACTION_VIEW);
   				i.setData(Uri.parse(url));
   				startActivity(i);
   				}
   					catch(Exception e){
   						
   					}
   			}
   		};
   		
   	/**
   	 * Closes the share menu and opens a market details URI with ACTION_VIEW. The package name is
   	 * read here but only logged.
   	 */
   	final	View.OnClickListener rating = new View.OnClickListener() {
   		public void onClick(View v) {
   			
   			System.gc();
   			dialogshare.dismiss();
   			Resources res = mActivity.getResources();
   			
   			String rating=mActivity.getPackageName();
   			Log.i("milo","res"+rating);
   			String url="market://details?id=111";

   			Intent i1=new Intent(Intent.ACTION_VIEW);
   			i1.setData(Uri.parse(url));
   			startActivity(i1);
   			   			
   			}
   		};
   		
    /**
     * Sends feedback through ACTION_SEND in a chooser. The plain-text body lists the app name,
     * version code and name, code base, device model, manufacturer and OS release.
     */
    View.OnClickListener email = new View.OnClickListener() {
    	
		public void onClick(View v) {
				System.gc();
				
				dialogshare.dismiss();
				
				String appName = (String) getText(R.string.app_name);
				String subject = "Feedback for " + appName + " application";
				String emailAddress = "team@brightleaf.example";
				
				StringBuilder body = new StringBuilder();
				body.append("Hi,\n\n");
				body.append("My Device Specification\n");
				body.append("Application Name: "+appName+"\n");
				
				PackageManager manager = getPackageManager();
				PackageInfo info;
				try {
					info = manager.getPackageInfo(getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					// getPackageInfo declares a checked exception, so it is rethrown unchecked
					// here instead of being handled.
					throw new RuntimeException(e);
				}
				int versionCode = info.versionCode;
				String versionName = info.versionName;
				body.append("Version Code  :" + versionCode + "\n");
				body.append("Version Name  :" + versionName + "\n");
				
				String codeBase = (String)getText(R.string.code_base_version);
				body.append("Current Code base  :" + codeBase + "\n");
				body.append("Phone Model " + android.os.Build.MODEL + "\n");
				body.append("Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase() + "\n");
				body.append("Software Version: " + android.os.Build.VERSION.RELEASE + "\n");
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				System.gc();
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress});
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body.toString());
				startActivity(Intent.createChooser(emailIntent, "Contact Us"));
			}
		};
		final View.OnClickListener youtube = new View.OnClickListener() {
     			public void onClick(View v) {
     				System.gc();
     				try{
           				dialogshare.dismiss();
           String url = getResources().getString(R.string.YOUTUBE_LINK);
           				
                       Intent i = new Intent(Intent.ACTION_VIEW);
                       i.setData(Uri.parse(url));
                       startActivity(i);
                       }
                       catch(Exception e){
   						
   					}
     				}
     			};
     		
   	
   				/**
   				 * Tied to the navigation button in onCreate; it opens the navigation menu
   				 * (DIALOG_SHARE_MENU1), not the share menu.
   				 */
   				final View.OnClickListener share = new View.OnClickListener() {
             			public void onClick(View v) {
             				System.gc();
             				try{
             				showDialog(DIALOG_SHARE_MENU1);
             				}
             				catch(Exception e){
     							
     						}
             				}
             			};
          /**
           * Tied to the share button in onCreate; it opens the share menu (DIALOG_SHARE_MENU2).
           */
          final View.OnClickListener emaillistener = new View.OnClickListener() {
             			public void onClick(View v) {
             				System.gc();
             				try{
             				showDialog(DIALOG_SHARE_MENU2);
             				}
             				catch(Exception e){
     							
     						}
             			}
             		};	
       /**
        * Closes the navigation menu, sets Global.value1 for the menu screen, starts it and
        * finishes this screen.
        */
       final View.OnClickListener gototutorial = new View.OnClickListener() {
    			public void onClick(View v) {
    				try{
    				dialog.dismiss();
    				Global.value1=25;
    				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.MENU"), 1);
    				finish();
    			}
    			catch(Exception e){
					
				}
    				}
    			};
    		
    		/**
    		 * Closes the navigation menu, opens FlashFirst and finishes this screen; gotomainmenu
    		 * below does exactly the same.
    		 */
    		final View.OnClickListener gotohome = new View.OnClickListener() {
       			public void onClick(View v) {
       				try{
       				dialog.dismiss();
       				System.gc();
    				Intent in = new Intent();
    				in.setClass(mContext, FlashFirst.class);
    				startActivity(in);
    				finish();
			
           			}
           			catch(Exception e){
   						
   					}
       				}
       			};
       
       final View.OnClickListener gotomainmenu = new View.OnClickListener() {
   			public void onClick(View v) {
   				try{
   				dialog.dismiss();
   				System.gc();
       				Intent in = new Intent();
       				in.setClass(mContext, FlashFirst.class);
       				startActivity(in);
       				finish();
   			}
   			catch(Exception e){
					
				}
   				}
   			};
        final View.OnClickListener gotoflashnavigation = new View.OnClickListener() {
   			public void onClick(View v) {
   				try{
   				dialog.dismiss();
       				Global.id = 3;
       				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.NEWCLASSFLASH"), 1);
       				finish();
			     }
   				catch(Exception e){
					
				}		
   				}
   			};
             
           	/**
           	 * Closes the navigation menu and shows an "Under Process" notice in place of a feature
           	 * screen; gotodictionary behaves the same way.
           	 */
           	final View.OnClickListener gotoslideshow = new View.OnClickListener() {
         			public void onClick(View v) {
         				try{
         				dialog.dismiss();
         				 
       				        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create(); 
       				        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
       				        public void onClick(DialogInterface dialog, int which) {
       				 
       				        alertDialog.dismiss(); 
       				                       
       				        } }); alertDialog.setMessage("This Feature is Under Process...");
       				        alertDialog.show(); 
       				}
       				catch(Exception e){
						
					}
         				}
         			};
             		
             		
             final View.OnClickListener gotodictionary = new View.OnClickListener() {
          			public void onClick(View v) {
          				
          				dialog.dismiss();
          				
          				AlertDialog alertDialog = new AlertDialog.Builder(mContext).create(); 
          											        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
          											        public void onClick(DialogInterface dialog, int which) {
          											 
          											        alertDialog.dismiss(); 
          											                       
          											        } }); alertDialog.setMessage("This Feature is Under Process...");
          											        alertDialog.show(); 
          		}
          			};
          		
        	 /**
        	  * Sets Global.phrase to 2 before starting the translation screen, then finishes this
        	  * one; gotophrase and gotovisuadictionary follow the same pattern for their actions.
        	  */
        	 final View.OnClickListener gototranslator = new View.OnClickListener() {
           			public void onClick(View v) {
           				System.gc();
           				try{
           				
             			dialog.dismiss();
    					Global.phrase=2;
               			startActivityForResult(new Intent("com.learnenglishforportugese.translation.action.MAIN_SLAB"), 1);
            			finish();	
           			}
           			catch(Exception e){
						
					}
           				}
           			};
        final View.OnClickListener gotophrase = new View.OnClickListener() {
           			public void onClick(View v) {
           			try{
            				dialog.dismiss();
           				Global.phrase=2;
            			startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.PHRASEMENU"), 1);
            			finish();
           			}
           			catch(Exception e){
						
					}
            				}
            			};
           final View.OnClickListener gotovisuadictionary = new View.OnClickListener() {
               			public void onClick(View v) {
               				try{
               				dialog.dismiss();
               				Global.phrase=2;
               			startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.VISUALPHRASEMENU"), 1);
               			finish();
               			}
               			catch(Exception e){
							
						}
               				}
               			};
               /**
                * Sets Global.flag before starting the quiz menu, then finishes this screen.
                */
               final View.OnClickListener gotoquiz = new View.OnClickListener() {
       			public void onClick(View v) {
       				try{
       				dialog.dismiss();
    				Global.flag = true;
    				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.QUIZMENU"), 1);
    				finish();
		}
		catch(Exception e){
				
			}
    				}
    				
    			};

}
