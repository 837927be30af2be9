/*
 * Shows one flash card at a time from a numbered set of drawables and flips it between a question
 * image and an answer image with a 3D animation. onCreate reads the view prefix, total count and
 * start index from the Intent, then the card number, the prev/next buttons and horizontal swipes
 * all change mCurr and rebuild the two drawable names from it. A single reusable Dialog and the
 * shared mCursor serve a search list over SearchTable and add, delete and go-to lists over
 * Bookmarks, each filtered by the current view prefix. Scroll positions saved in bookmarks or
 * search rows drive mSv.scrollTo when an entry is picked.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.DisplayNextView;
import com.vellanex.learnenglishforportugese.tab.Flip3dAnimation;

public class FlashImageTest extends Activity {

	/**
	 * Most recent flip animation; stays null until the first tap on a card calls applyRotation.
	 */
	private Flip3dAnimation rotation;
	private Activity mactivity;
	/**
	 * Stays 1 until the first flip, so the first tap can rotate without consulting rotation, which
	 * is still null then.
	 */
	private int flag = 1;
	private ImageView image1;
	private ImageView image2;
	/**
	 * True while image1, the question face, is in front; toggled after each flip is started.
	 */
	private boolean isFirstImage = true;
	private String mTitle;
	/**
	 * mView is the prefix from the Intent; mView1 and mView2 hold the question and answer drawable
	 * names for card mCurr.
	 */
	private String mView,mView1,mView2;
	/**
	 * mCurr is the 1-based card number and mMax the total card count from the Intent.
	 */
	private int mCurr, mMax;
	private TextView mCardNo;
	private ImageButton mBtnPrev;
	private ImageButton mBtnNext;
	private Cursor mCr;
	private Context mContext;
    private static final int DIALOG_BOOKMARKS_MENU = 1;
    private final int SEARCH = 2;
    private SQLiteDatabase mDb;
    /**
     * Shared by the search, delete and go-to dialogs; each opener closes the previous cursor
     * before replacing it.
     */
    private Cursor mCursor;
    private SearchDBHelper myDBHelper;
    private SimpleCursorAdapter mAdapter;
    /**
     * col and to map the _title column onto R.id.text1 in each row_slab list row.
     */
    private String[]    col = new String[] { "_title" };
    private int[]    to = new int[] { R.id.text1 };
    private Activity mActivity;
    /**
     * One Dialog reused for search, delete and go-to lists; its content view is replaced each time
     * it opens.
     */
    private Dialog mDlg;
    private ListView mListView;
    private EditText mEditText;
    private ScrollView mSv;
    /**
     * Target scroll position, kept as a float so the screen scaling below keeps fractions until
     * the final cast.
     */
    private float yloc;
    

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);				
		getIntent().getExtras();
		this.mactivity=this;
		
		Intent in = getIntent();
		setContentView (R.layout.flashimageviewtest_slab);								
		mContext = this;		
		mActivity = this;
		mDlg = new Dialog(mContext);
		mSv = (ScrollView) findViewById(R.id.scrollview);
		myDBHelper = new SearchDBHelper(mContext);

		mTitle = in.getStringExtra("title");

		mView = in.getStringExtra("view");				
		mMax = in.getIntExtra("totalcount", 0);
		// The "id" extra is 0-based, so an id of 0 becomes card 1.
		mCurr = getIntent().getIntExtra("id", 0) +1;
		int titleSize=mTitle.length();

		ImageView hdr = (ImageView)findViewById(R.id.header);
		// Header drawable name is the prefix plus "00index", looked up by name at run time.
		String l_slecetimage=mView+"00"+"index";
        int l_imageid= getResources().getIdentifier(l_slecetimage, "drawable", getPackageName());                        
        Drawable l_drawable = getResources().getDrawable(l_imageid);
        hdr.setImageDrawable(l_drawable);
		
         // Only the log call depends on the title length; the calls that follow always run.
         if (titleSize>22)
                 		Log.i("aLOK", "cOUNT"+mMax);        	
        	setCardNo();
        	setButtonListeners();
            Log.i("view value", ""+ mView);
            // For prefix "unit" and card 3 this gives "unit00qc3" here and "unit00ac3" for the
            // answer.
            mView1=mView+"00"+ "qc"+mCurr;
            Log.i("MVIEW","value" +mView1);
            mView2=mView+"00"+"ac"+mCurr;
            
    		in.getIntExtra("operation", 1);
    		Log.i("the mView1", "1" + mView1);
    		Log.i("the mView1", "1" + mView1);
    		Log.i("the mView1", "1" + mView2);
    		Log.i("the mView1", "1" + mView2);
    		Log.i("the mView1", "1" + mView2);
    		Log.i("the mView1", "1" + mView2);
    		int id; 
     		id = getResources().getIdentifier(mView1, "drawable", getPackageName());
			int id2=getResources().getIdentifier(mView2, "drawable", getPackageName());
			 Log.e("learnenglishforportugese", "id = " + id);	
    		System.gc();
    		   	
    		image1 = (ImageView) findViewById(R.id.imageview1);
            image2 = (ImageView) findViewById(R.id.imageview2);

           
            // The answer goes on image2, which starts hidden, and the question on image1, so the
            // card opens on its question.
            image2.setImageResource(id2);
            image2.setVisibility(View.GONE);
    		image1.setImageResource(id);//displaying 1st slab
    		

    		// gestureListener forwards a view's touch events to the same detector used by
    		// dispatchTouchEvent.
    		gestureDetector = new GestureDetector(new MyGestureDetector());
            gestureListener = new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            };

            
            // Both faces share one listener so tapping whichever face is in front flips the card.
            image1.setOnClickListener(rotate);
            image2.setOnClickListener(rotate);
				
	}
	

    /*
     * clicking on the image flips the card
     * 
     * isFirstImage tells whether the front image is showing
     * flag counts the first flip, before which no rotation exists yet
     * 
     */
    
    View.OnClickListener rotate = new View.OnClickListener() {

        // A tap while the answer faces front rotates by -90 instead of 90; after the first flip,
        // every flip waits until rotation.hasEnded() so taps during a running flip are ignored.
        public void onClick(View v) {
            if (isFirstImage) {
            	// After flag is raised, the check below also runs in this same tap and only
            	// rotates again if the animation just started has already ended.
            	if(flag==1){
            	Log.i("dgfdsgfedg","frefgergwer");
            	applyRotation(0, 90);
            	isFirstImage = !isFirstImage;
            	flag++;
            	}
            	if(flag>1)
            	{
                 if (rotation.hasEnded()) {

                	applyRotation(0, 90);
                	isFirstImage = !isFirstImage;
                    

                }    
            	
            	
            }
            } else {
            	
                 if (rotation.hasEnded()) {
                applyRotation(0, -90);
                isFirstImage = !isFirstImage;
                }
                 
                
            }
   
        }
    };
	
    /**
     * Setup a new 3D rotation on the container view.
     *
     * @param start the start degrees
     * @param end the end degrees
     */


	 private void applyRotation( float start, float end) {
	        // Find the center of image1
	        final float centerX = image1.getWidth() / 2.0f;
	        // The pivot is taken from image1's size for both faces.
	        final float centerY = image1.getHeight() / 2.0f;

	        
	        rotation =
	                new Flip3dAnimation( start, end, centerX, centerY);
	        // Runs for 500 ms; setFillAfter keeps the rotated end state on the view instead of
	        // snapping back.
	        rotation.setDuration(500);
	        rotation.setFillAfter(true);
	        rotation.setInterpolator(new AccelerateInterpolator());
	        // Called before the caller toggles isFirstImage, so DisplayNextView and the branch
	        // below see the face that is in front when the flip starts.
	        rotation.setAnimationListener(new DisplayNextView(isFirstImage, image1, image2));
            Log.i("the","firstimage"+isFirstImage);

	        // Only the face currently in front is animated.
	        if (isFirstImage)
	            image1.startAnimation(rotation);
	        else
	        	 image2.startAnimation(rotation);
	    }
	 

	private void setCardNo(){
		mCardNo = (TextView)findViewById(R.id.serialno);
		// For card 3 of 10 the label reads " 3/ 10".
		mCardNo.setText(" " +mCurr + "/ "+ mMax);
	}
	
    private void setButtonListeners()
    {
    	Log.i("voice","playmedia listener added");
    	 mBtnPrev = (ImageButton)findViewById(R.id.prev);
    	 mBtnPrev.setOnClickListener(prevcard);
    	mBtnPrev.setBackgroundDrawable(null);
    	 
    	 mBtnNext = (ImageButton)findViewById(R.id.next);
    	 mBtnNext.setOnClickListener(nextcard);
     	mBtnNext.setBackgroundDrawable(null);
    	 // At the ends of the set the matching arrow is hidden; with mMax of 1 both are hidden.
    	 if(mCurr==1) mBtnPrev.setVisibility(View.INVISIBLE);
 	     if(mCurr==mMax) mBtnNext.setVisibility(View.INVISIBLE);
    }    	


    View.OnClickListener nextcard = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{			
			// Has no bound check of its own; the button is hidden once mCurr reaches mMax, which
			// keeps this from stepping past the last card.
			mCurr = mCurr + 1;
			Log.i("tmax value","is"+mMax);
			if ( mCurr == mMax) mBtnNext.setVisibility(View.INVISIBLE);
			
			mBtnPrev.setVisibility(View.VISIBLE);			
			mView1=mView+"00"+ "qc"+mCurr;
			Log.i("MVIEW","value" +mView1);
			mView2=mView+"00"+"ac"+mCurr;
			int id; 
     		id = mactivity.getResources().getIdentifier(mView1, "drawable", mactivity.getPackageName());
			int id2=mactivity.getResources().getIdentifier(mView2, "drawable", mactivity.getPackageName());	
			
	    		// If the question face is in front, image1 gets the question and image2 the hidden
	    		// answer; after a flip the names swap so image2, now in front, shows the new
	    		// question and the card opens on its question without flipping back.
	    		if (isFirstImage) {
	                image2.setImageResource(id2);
		            image2.setVisibility(View.GONE);
		    		image1.setImageResource(id);
	    		}
	    		else{
                 	image2.setImageResource(id);
		            image2.setVisibility(View.VISIBLE);
		    		image1.setImageResource(id2);
                
	    		}
			setCardNo();

			
		}
	};	
	

	View.OnClickListener prevcard = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			// Relies on the prev button being hidden at card 1 so mCurr never drops below 1.
			mCurr = mCurr - 1;
			
			if ( mCurr == 1) mBtnPrev.setVisibility(View.INVISIBLE);
			
			mBtnNext.setVisibility(View.VISIBLE);
			mView1=mView+"00"+ "qc"+mCurr;
			Log.i("MVIEW","value" +mView1);
			mView2=mView+"00"+"ac"+mCurr;
			
			int id; 
     		id = mactivity.getResources().getIdentifier(mView1, "drawable", mactivity.getPackageName());
			int id2=mactivity.getResources().getIdentifier(mView2, "drawable", mactivity.getPackageName());
			
	    		// Same face swap as for the next card, so the earlier card opens on its question
	    		// whichever face was showing.
	    		if (isFirstImage) {
	                image2.setImageResource(id2);
		            image2.setVisibility(View.GONE);
		    		image1.setImageResource(id);
	    		}
	    		else{
                   	image2.setImageResource(id);
		            image2.setVisibility(View.VISIBLE);
		    		image1.setImageResource(id2);
                
	    		}

								
			setCardNo();
			
		}
	};        

	/*
	 * Opens the search dialog listing the entries of the current view
	 */
	View.OnClickListener searchclicklistener = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			// Each opening inflates a fresh layout into mDlg and reattaches the list and text
			// listeners to the new views.
			LayoutInflater inflater =
		        (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			View v1 = inflater.inflate(R.layout.search_dlg_slab, null, false);
			mDlg.setContentView(v1); 

			mListView = (ListView)v1.findViewById(R.id.dlglist);
			mListView.setOnItemClickListener(listItemClickListener);
			mEditText = (EditText)v1.findViewById(R.id.srchdlgtext);
			mEditText.addTextChangedListener(watcher);
			
			mDb = myDBHelper.getReadableDatabase ();
			// Closes any cursor left from an earlier dialog before it is replaced.
			if (mCursor != null)	mCursor.close();
			
			// Lists every SearchTable row whose _image equals the current view prefix, before any
			// text is typed.
			mCursor = mDb.query(
				"SearchTable", new String [] {"_id", "_title", "_image", "_yloc"}, 
				new String("_image=?"), new String[] {mView}, null, null, null);

			Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
			
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab, mCursor, col, to);
			mListView.setAdapter(mAdapter);
			// The adapter is set before the database is closed, and the cursor stays in mCursor
			// for the click and filter handlers.
			mDb.close();
			mDlg.setTitle("Search Results...");
			mDlg.show();
			// The dismiss listener closes and clears mCursor when the dialog goes away.
			mDlg.setOnDismissListener(dismissListener);
		}
	};

	/*
	 * Filters the search results while the user types
	 */
	TextWatcher watcher = new TextWatcher() {

		// Runs a new query on every edit, and replaces the list adapter with one on the new
		// cursor.
		public void afterTextChanged(Editable s) {
			Log.d("MySearchableActivity", "afterTextChanged text = " + s);
			System.gc();
			String word = s.toString();
			Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());
			// When Global.isForbidden returns true the list is emptied and no query runs.
			if (Global.isForbidden(word))
			{
				mListView.setAdapter(null);
			}
			else
			{
				Log.d("MySearchableActivity", "keyEvent word=" + word);
				mDb = myDBHelper.getReadableDatabase ();
				// Closes without a null check, so it depends on the search dialog opener having
				// set mCursor first.
				mCursor.close();
				// Clearing the text falls back to the full list for the current view.
				if (word.length() < 1)
				{
					mCursor = mDb.query(
						"SearchTable", new String [] {"_id", "_title", "_image", "_yloc"}, 
						new String("_image=?"), new String[] {mView}, null, null, null);
				}
				else
				{
					// Typing "cat" binds "%cat%", matching any title containing that text within
					// the current view.
					mCursor = mDb.query(
						"SearchTable", new String [] {"_id", "_title", "_image", "_yloc"}, 
						"(_title LIKE ?)AND(_image=?)", new String[] {"%" + word + "%", mView}, null, null, null);
				}
				Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
				mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab, mCursor, col, to);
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

	private void addBookMark()
	{
		LayoutInflater factory = LayoutInflater.from(mContext);
		final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry_slab, null);
		android.app.AlertDialog dlg =
			new AlertDialog.Builder(mContext)
			.setIcon(R.drawable.alert_dialog_icon_slab)
			.setTitle("Add Bookmark")
			.setView(textEntryView)
			.setPositiveButton("Ok", new DialogInterface.OnClickListener() 
				{
				    public void onClick(DialogInterface dialog, int whichButton) 
				    {
				    	// The title is read when Ok is pressed; an empty title leaves the
				    	// Bookmarks table unchanged.
				    	mEditText = (EditText)textEntryView.findViewById(R.id.title_edit);
				    	String title = mEditText.getText().toString();
				    	if(title.length() > 0)
				    	{
					    	Log.e("Formulae.java", "add bookmark title = " + title);
					    	BMDBHelper dbHelper = new BMDBHelper(mContext);
					    	ContentValues  values = new ContentValues();
					    	SQLiteDatabase db = dbHelper.getWritableDatabase();
					    	values.put("_title", title);
							values.put("_image", mView);
							
							WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
					        Display d = wm.getDefaultDisplay(); 
					        mSv.getScrollY();
					        d.getHeight();
							d.getWidth();
							// Stores the scroll view's raw vertical offset, which showbookmarks
							// later restores without screen scaling.
							values.put("_yloc", mSv.getScrollY());
							
							db.insert("Bookmarks", null, values);
							
							db.close();
							
							dbHelper.close();
				    	}
				    }
				}
			)
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
				{
				    public void onClick(DialogInterface dialog, int whichButton) 
				    {
				    }
				}
			).create();
		dlg.show();
	}
	
	DialogInterface.OnDismissListener dismissListener = 
		new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface dialog) {
				Log.e("Formulae.java", "onDismissListener called");
				// Clearing mCursor lets the next opener's null check skip the close; handlers that
				// already closed and cleared it make this a no-op.
				if (mCursor != null)	mCursor.close();
				mCursor = null;
			}
		};
	
		
////////////////////////////////////////////////////
///// Delete Bookmark
////////////////////////////////////////////////////
	
	private void delbookmark()
	{
		// Shares its structure with showbookmarks but wires the delete listener instead of the
		// go-to one.
		System.gc();
		
		LayoutInflater inflater =
	        (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View v1 = inflater.inflate(R.layout.bookmarks_dlg_slab, null, false);
		mDlg.setContentView(v1); 

		mListView = (ListView)v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(delListItemClickListener);
		
		BMDBHelper dbHelper = new BMDBHelper(mContext);
		mDb = dbHelper.getReadableDatabase ();
		if (mCursor != null)	mCursor.close();
			
		/* 
		 * Create the Cursor pointing to the bookmarks of the current view
		 */
		mCursor = mDb.query(
			"Bookmarks", new String [] {"_id", "_title", "_image", "_yloc"}, 
			new String("_image=?"), new String[] {mView}, null, null, null);

		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
			
		// With no rows the list gets no adapter and the title alone reports that nothing was
		// found.
		if (mCursor.getCount() > 0)
		{
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab, mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDb.close();
			mDlg.setTitle("Delete Bookmark");
		}
		else
		{
			mDlg.setTitle("No Bookmark found...!");
		}
		
		dbHelper.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
	}
		
	AdapterView.OnItemClickListener delListItemClickListener = 
		new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long rowId){
				// moveToFirst then move(position) leaves the cursor on the clicked row, position
				// counted from 0.
				mCursor.moveToFirst();
		        mCursor.move(position);
		        
		        Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
		        Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
		        Log.d("MySearchableActivity", "title = " + mCursor.getString(0));

			 	BMDBHelper dbHelper = new BMDBHelper(mContext);
				mDb = dbHelper.getWritableDatabase();
				// Deletes by the row's _id, the first column of the query.
				mDb.delete("Bookmarks", new String("_id=?"), new String[] {mCursor.getString(0)});
				mDb.close();
				dbHelper.close();
				
				// The cursor is closed and cleared before dismiss, so the dismiss listener finds
				// null and skips its own close.
				mCursor.close();
				mCursor = null;
				mDlg.dismiss();
			}
        };

    /*
     *  Move to the searched item, scaling its position to the screen size
     * 
     */
	    
	    AdapterView.OnItemClickListener listItemClickListener = 
			new AdapterView.OnItemClickListener() {
				 public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) 
			        {
			        mCursor.moveToFirst();
			        mCursor.move(position);
			        
			        // The fourth column, _yloc, must hold a whole number as text, or parseInt
			        // throws.
			        yloc = Integer.parseInt(mCursor.getString(3));
			        Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			        Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
			        Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
			        
			        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		            Display d = wm.getDefaultDisplay(); 
		        	
		            int height = d.getHeight();
	            	int width = d.getWidth();
	            	   
	            	// Scales the stored offset by screen size: 200 becomes 300 on 480x800 or
	            	// 480x854, 150 on 240x320, 240x400 or 240x432, 290 on 678x1024, and 300 on any
	            	// other size.
	            	if ((height == 854) && (width == 480)) {
	            		 yloc=yloc*150/100;
	            	 }
	            	else if ((height == 800) && (width == 480)) {
	            		 yloc=yloc*150/100;
	            	 }
	            	else if ((height == 320) && (width == 240)) {
	            		 yloc=yloc*75/100;
	            	}
	            	else if ((height == 400) && (width == 240)) {
	            		 yloc=yloc*75/100;
	            	}
	            	else if ((height == 432) && (width == 240)) {
	            		 yloc=yloc*75/100;
	            	}
	            	else if ((height == 1024) && (width == 678)) {
	            		 yloc=yloc*145/100;
	                   }            		            	 
	            	else {
	            		 yloc=yloc*150/100;
   	                    }
	            	
	            	// Scrolls 2 pixels short of the target; for a stored 200 on 480x800 that is
	            	// 300 - 2 = 298.
	            	yloc=yloc - 2;
			        System.gc();
			        mSv.scrollTo(0, (int)yloc);
				     mCursor.close();
				     mCursor = null;
				     mDlg.dismiss();
				}
	        };	    

    /*
     *  Move to the Bookmarked item
     * 
     */
	    
	    AdapterView.OnItemClickListener listItemClickListener1 = 
			new AdapterView.OnItemClickListener() {
				 public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) 
			        {
			        mCursor.moveToFirst();
			        mCursor.move(position);
			        
			        // Bookmark offsets were saved from mSv.getScrollY() on this device, so they
			        // are used unscaled, less the same 2 pixels as search results.
			        yloc = Integer.parseInt(mCursor.getString(3));
			        Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
			        Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
			        Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
			        
			        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		            Display d = wm.getDefaultDisplay(); 
		        	
		            d.getHeight();
	            	d.getWidth();
	            	
	            	yloc=yloc - 2;
			        System.gc();
			        mSv.scrollTo(0, (int)yloc);
				     mCursor.close();
				     mCursor = null;
				     mDlg.dismiss();
				}
	        };	    
	
	
private void showbookmarks()
{       
    System.gc();
    
    LayoutInflater inflater =
        (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	View v1 = inflater.inflate(R.layout.bookmarks_dlg_slab, null, false);
	mDlg.setContentView(v1); 

	mListView = (ListView)v1.findViewById(R.id.dlglist);
	
    // Picking a row scrolls to that bookmark; the delete dialog uses the same layout with a
    // different listener.
    mListView.setOnItemClickListener(listItemClickListener1);

    BMDBHelper dbHelper = new BMDBHelper(mContext);
	mDb = dbHelper.getReadableDatabase ();
	if (mCursor != null)	mCursor.close();
		
	/* 
	 * Create the Cursor pointing to the bookmarks of the current view
	 */
	mCursor = mDb.query(
		"Bookmarks", new String [] {"_id", "_title", "_image", "_yloc"}, 
		new String("_image=?"), new String[] {mView}, null, null, null);

	Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
		
	// As in delbookmark, an empty result leaves the list without an adapter and only changes the
	// title.
	if (mCursor.getCount() > 0)
	{
		mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab, mCursor, col, to);
		mListView.setAdapter(mAdapter);
		mDb.close();
		mDlg.setTitle("Saved Bookmarks");
	}
	else
	{
		mDlg.setTitle("No Bookmark Found...!");
	}
	dbHelper.close();
	mDlg.show();
	mDlg.setOnDismissListener(dismissListener);
}

@Override
protected Dialog onCreateDialog(int id) {
    AlertDialog dialog = null;
    // Builds only the bookmarks menu; any other id returns null.
    switch(id) {
    case DIALOG_BOOKMARKS_MENU:
        dialog = new AlertDialog.Builder(mContext)
            .setTitle("Bookmarks menu")
            .setItems(new String [] {"Add to Bookmarks", "Delete a Bookmark", "Go to a Bookmark"},
                      new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	Log.e("Menu.java", "which = " + which);
                	// Item 0 adds, item 1 deletes, and any other index opens the go-to list.
                	if (which == 0)	
                	{
                		addBookMark();
                	}
                	else if (which == 1)
                	{
                		delbookmark();
                	}
                	else 
                	{
                		showbookmarks();
                	}
                }
            })
            .create();
        break;
    default:
        break;
    }
    return dialog;
}                                 


    private GestureDetector gestureDetector;
    
    View.OnTouchListener gestureListener;

    /**
     * Swipe thresholds in pixels; the velocity limit is in pixels per second as reported to
     * onFling.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;

    private static final int SWIPE_MAX_OFF_PATH = 250;

    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
/*
	 * touch the screen
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
	    boolean result = false;// initialise result to false
	    // Reports handled only when the gesture detector consumed the event.
	    if (gestureDetector.onTouchEvent(event))// if we detect a touch event
	    {
	        Log.v("varun","screen touched");
	        result = true;
	    }

	    return result;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
	    // let the views handle the event first,
	    // then pass it to the gesture detector
	    super.dispatchTouchEvent(ev);
	    // Views get the event first through super, but the return value is the detector's, not the
	    // views'.
	    return gestureDetector.onTouchEvent(ev);
	}	    
    
    public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A swipe that drifts more than 250 pixels vertically is not treated as a card
                // change.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                {
                    return false;
                }
                // left to right swipe: previous card
                if(mCurr!=1 && e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
                {
                	mCurr = mCurr - 1;
    				if ( mCurr == 1) mBtnPrev.setVisibility(View.INVISIBLE);
    				mBtnNext.setVisibility(View.VISIBLE);
    				mView1=mView+"00"+ "qc"+mCurr;
    				Log.i("MVIEW","value" +mView1);
    				mView2=mView+"00"+"ac"+mCurr;
    				
    				int id; 
             		id = mactivity.getResources().getIdentifier(mView1, "drawable", mactivity.getPackageName());
    				int id2=mactivity.getResources().getIdentifier(mView2, "drawable", mactivity.getPackageName());
    					
    				if (isFirstImage) {
    	                image2.setImageResource(id2);
    		            image2.setVisibility(View.GONE);
    		    		image1.setImageResource(id);
    	    		}
    	    		else{
                       	image2.setImageResource(id);
    		            image2.setVisibility(View.VISIBLE);
    		    		image1.setImageResource(id2);
                    
    	    		}
    				setCardNo();

                }  
                // right to left swipe: next card
                else if (mCurr!=mMax && e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) 
                {
                	mCurr = mCurr + 1;
        			Log.i("tmax value","is"+mMax);
        			if ( mCurr == mMax) mBtnNext.setVisibility(View.INVISIBLE);
        			
        			mBtnPrev.setVisibility(View.VISIBLE);			
        			mView1=mView+"00"+ "qc"+mCurr;
        			Log.i("MVIEW","value" +mView1);
        			mView2=mView+"00"+"ac"+mCurr;
        			int id; 
             		id = mactivity.getResources().getIdentifier(mView1, "drawable", mactivity.getPackageName());
        			int id2=mactivity.getResources().getIdentifier(mView2, "drawable", mactivity.getPackageName());	
        				
        			if (isFirstImage) {
    	                image2.setImageResource(id2);
    		            image2.setVisibility(View.GONE);
    		    		image1.setImageResource(id);
        			}
        			else{
                       	image2.setImageResource(id);
    		            image2.setVisibility(View.VISIBLE);
    		    		image1.setImageResource(id2);
        			}
    				setCardNo();

                } 
            } 
            catch (Exception e) {
            }
            // Every path returns false, including after a card change, and any exception thrown
            // inside the swipe handling is caught and ignored.
            return false;
        }



        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Scrolling is left to the base listener so only flings change cards.
            return super.onScroll(e1, e2, distanceX, distanceY);

        }
    }
    
}
