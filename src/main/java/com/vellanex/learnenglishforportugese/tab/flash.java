/*
 * Runs a flash-card and quiz screen driven by FlashItems rows, each giving a title, a drawable
 * prefix, a type and a page count, held in the parallel lists mTitles, mViews, mTypes and mPages.
 * A "ref" entry shows a question card and an answer card per page that flip in 3D on tap, paged by
 * buttons or swipes through mCurrent and mCurrPage. A "quiz" entry parses an XML asset and builds
 * its question, feedback and report views in code. onCreate must load the lists before initUI and
 * setImage read them. Search, bookmarks, navigation, sharing, feedback mail and app lists run
 * through dialogs that share mDlg and mCursor.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Keeps all paging, flip, quiz and dialog state in fields, because the anonymous listeners below
 * read and change the same values instead of passing them around.
 */
public class flash extends Activity{
	private LinearLayout mLL;
	private LinearLayout mLL2;
	private DBHelper myDBHelper = null;
	private AppsDBHelper moreappsDB = null;
	private Activity mActivity;
	private SQLiteDatabase mDb;
	private SearchDBHelper mySearchDBHelper = null;
	/**
	 * Cursor behind the search and bookmark list dialogs. The item listeners read the clicked row
	 * from it, and dismissListener closes it and sets it to null, so each listener reads its row
	 * before dismissing.
	 */
	private Cursor mCursor;
	/**
	 * Drawable name prefix of each menu entry. Index i here matches index i in mTitles, mTypes and
	 * mPages, and it also matches row position i in the menu list.
	 */
	private List<String> mViews;
	/**
	 * Page count per menu entry, filled from FlashItems._pages. Page numbers run from 1 to
	 * mPages[mCurrent], and the prev and next buttons are hidden at those two ends.
	 */
	private int[] mPages;
	/**
	 * Entry type per menu index. listItemClickListener acts only on "ref" (card deck) and "quiz".
	 */
	private List<String> mTypes;
	private List<Integer> mType;
	private List<String> mTitles;
	private List<String> moreParent;
	private List<String> moreLink;
	private List<String> moreImage;
	private SimpleCursorAdapter mAdapter;
	private String[] col = new String[] { "_title" };
	private int[] to = new int[] { R.id.text1, };
	private ListView mListView;
	/**
	 * Prefix used to build page drawable names. Card pages use mView + "00qc" + page and mView +
	 * "00ac" + page, while search and bookmark jumps use mView + "_" + page.
	 */
	private String mView;
	/**
	 * Index of the selected entry in the parallel lists. onCreate sets it to -1, and setImage
	 * treats any negative value as entry 0.
	 */
	private int mCurrent;
	/**
	 * Current 1-based page inside the selected entry. The prev/next buttons, swipes, search hits
	 * and bookmark jumps change it and then reload the images.
	 */
	private int mCurrPage;
	private ScrollView mSV;
	/**
	 * Dialog reused for the portrait menu, the search results and both bookmark lists. Each use
	 * replaces its content view before showing it.
	 */
	private Dialog mDlg;
	/**
	 * Dialog for the app category list built by moreapplist.
	 */
	private Dialog mDlg1;
	/**
	 * Dialog for the apps of one category, opened from moreappslistItemClickListener.
	 */
	private Dialog mDlg2;
	private Context mContext, context;
	private List<ContentItem> mContents;
	private ListView mLV;
	private int mOrient;
	private EditText mEditText;
	private ImageView mImgView, mImgView1;
	private ImageView mTV;
	private Drawable l_imagedrawable;
	/**
	 * Cursor over the latest app query. It stays open after the list is bound, because
	 * moreappsinnerlistItemClickListener walks it to the clicked row to get that row's link.
	 */
	private Cursor mCr;
	public static final String PREFS_NAME = "MyPrefs";
    private String mAppName;
    private TextView mPageTV;
    private ImageButton mPre, mNxt;
    private RelativeLayout mRL;
    private ImageButton gohome;
    
    private int iid;
    private int iid1;
    /**
     * True while the question card is the face shown. Each page load puts the question drawable
     * into mImgView only while this is true and swaps the two drawables otherwise.
     */
    private boolean isFirstImage = true;
    private ImageButton innovation;
    LinearLayout listLinearLayout, mainLinearLayout;
    
    // quiz related variables
    private int currentQuestion = 0;
    /**
     * Parsed quiz for the selected quiz entry. It is replaced each time a quiz is picked or
     * retried.
     */
    private Quiz quiz ;
    private int score = 0;
    /**
     * Letter A to D chosen for each question, or null where a question was not answered. It is
     * allocated on the first choice and sized to the question count.
     */
    private String[] selectedAnswer;
    /**
     * Correctness of each question, allocated on the first answer alongside selectedAnswer.
     */
    private boolean[] results;
    /**
     * Filled in getResults by counting the non-null entries of selectedAnswer. It is reset before
     * each new attempt so the count does not carry over.
     */
    private int attemptedCount;
    private String date = "N/A";
    private String grade = "N/A";
    private String quizId, quizName;
    /**
     * Index image name of the last entry picked. onConfigurationChanged compares it with "Help and
     * Support" to keep the paging controls hidden.
     */
    private String help = "hello";
    private FrameLayout mFL;
    /**
     * mListData holds one map per menu row with the row's drawable id under "img". moreListData
     * holds the rows of the app dialogs under "text" and "img".
     */
    private List<Map<String, Object>> mListData, moreListData;
    private static final int DIALOG_BOOKMARKS_MENU = 1;
    private static final int DIALOG_SHARE_MENU1 = 2;
    private static final int DIALOG_SHARE_MENU2 = 3;
    private static final int DIALOG_PREVIEW= 4;
    private static final int DIALOG_FOR_EMAIL2 = 10;
    private static final int DIALOG_FOR_EMAIL2FRIEND= 11;
    private static final int REFMODE = 1;
    private static final int QUIZMODE = 2;
    /**
     * REFMODE while cards are shown and QUIZMODE while a quiz is shown. onConfigurationChanged
     * uses it to choose what to rebuild.
     */
    private int mMode;
    /**
     * Last flip animation started. rotationlistner ignores taps until it has ended, so a flip
     * cannot start while another is running.
     */
    private Flip3dAnimation rotation;
    /**
     * Stays 1 until the first flip from the question side. After that it is 2, and every later
     * flip is gated on the previous animation having ended.
     */
    private int flag = 1;
    // variable used by facebook
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private Facebook mFacebook;
  //Responsible for gesture responses
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	/**
	 * A fling counts as a page turn only if it moves more than 120 px horizontally, drifts at most
	 * 250 px vertically and moves faster than 200 px per second horizontally.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	
	//dialogs for the navigation and share bars
	private AlertDialog dialog;
    /**
     * Share bar pop-up, assigned in onCreateDialog in the same way as dialog.
     */
    private AlertDialog dialogshare;
  //Bookmarks listener
  	View.OnClickListener bookmarksclicklistener = new Button.OnClickListener()
    {
        public void onClick(View v) 
        {
        	System.gc();
        	// Opens the three-item bookmarks menu. Activity.showDialog builds it once through
        	// onCreateDialog and reuses it on later calls.
        	showDialog(DIALOG_BOOKMARKS_MENU);
        }
    };

	View.OnClickListener menuclicklistener = new Button.OnClickListener()
    {
        public void onClick(View v) 
        {
        	System.gc();
        	// Portrait menu: inflates the list dialog into mDlg with one row per mViews entry.
        	// Each row shows the entry's prefix + "00index" drawable, and a click passes the row
        	// position to listItemClickListener, which indexes the same lists.
        	LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	final View textEntryView = factory.inflate(R.layout.menu_dlg, null, false);
        	mDlg.setContentView(textEntryView);
        	mListData = new ArrayList<Map<String, Object>>(mViews.size()); 
        	int id = mContext.getResources().getIdentifier("quizicon", "drawable", mContext.getPackageName());
        	for (int i = 0; i < mViews.size(); i++) {
        		Map<String, Object> data = new HashMap<String, Object>();
        		final String l_imagename =mViews.get(i);
        		// getIdentifier returns 0 when no drawable has that name, and that row then shows
        		// no image.
        		id = getResources().getIdentifier(l_imagename + "00index", "drawable", getPackageName());
        		data.put("img", id);
        		mListData.add(data);
        	}
        	SimpleAdapter adapter = new SimpleAdapter(flash.this, mListData, R.layout.listrow, new String[] {"text", "img"},
        			new int[] { R.id.text1, R.id.img});	
        	mLV = (ListView) textEntryView.findViewById(R.id.dlglist);
        	mLV.setOnItemClickListener(listItemClickListener);
        	mLV.setAdapter(adapter); 
        	mDlg.setCanceledOnTouchOutside(true);	
        	mDlg.show();
        }
    };
    
    //Listener for rotation of reference bitmap
    View.OnClickListener rotationlistner = new Button.OnClickListener()
    {
        public void onClick(View v) 
        {
        	Log.d("rotationlistner", " isFirstImage = "+isFirstImage);
        	Log.d("rotationlistner", " flag = "+flag);
        	
        	// When the question is showing, the flip goes from 0 to 90 degrees. On the first tap
        	// flag is 1, so the flip starts at once and flag becomes 2. The flag > 1 check that
        	// follows then sees the animation just started and only logs.
        	if(isFirstImage){
        		if(flag == 1){
            		applyRotation(0, 90);
            		isFirstImage = !isFirstImage;
            		flag++;
        		}
        		// Once flag is past 1, a tap from the question side starts a flip only after the
        		// previous animation has ended.
        		if(flag > 1){
            		if(rotation != null && !rotation.hasEnded()){
                		Log.d("rotationlistner", " rotation has not ended yet");
                		}else {
                			applyRotation(0, 90);
                			isFirstImage = !isFirstImage;
                		}
        		}
        	}
        	else {
        		// From the answer side the flip runs the other way, from 0 to -90 degrees, and
        		// likewise waits for the previous animation to end.
        		if(rotation != null && !rotation.hasEnded()){
            		Log.d("rotationlistner", " rotation has not ended yet");
            		}else {
            			applyRotation(0, -90);
            			isFirstImage = !isFirstImage;
            		}
        	}
        }
    };
    
    //listener for rating
    View.OnClickListener ratinglistner = new Button.OnClickListener()
    {
        public void onClick(View v) 
        {   
        	// Closes the share bar first so it is not left on screen when the store page opens.
        	if(dialogshare.isShowing()){
	 			dialogshare.dismiss();
	 			}
        	    
	        	String res;
	        	res = mActivity.getPackageName();

	        	Log.i("ratelog",  "res"+res);
				
				// Builds a market: URI from this app's own package name, so the rating page always
				// matches the installed package.
				String url = "market://details?id=" + res;
				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				startActivity(i1);
        }
    };  

    //listener to fetch home page
  	View.OnClickListener homenewlistner = new Button.OnClickListener()
  	{
  		public void onClick(View v) 
  		{
  			 // Starts the home screen through its custom intent action and finishes this activity,
  			 // so back does not return to this screen.
  			 startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"), 1);
  			 finish();   			
  		}
  	};
  	
    //share listener  
    View.OnClickListener sharelistner = new Button.OnClickListener()
    {
        public void onClick(View v) 
        {        	
        	// onCreateDialog shows the share bar itself for this id.
        	showDialog(DIALOG_SHARE_MENU2);
        }
    };
  //navigation listener
    View.OnClickListener navigationclick = new Button.OnClickListener()
    {
        public void onClick(View v) 
        {
        	// onCreateDialog shows the navigation bar itself for this id.
        	showDialog(DIALOG_SHARE_MENU1);
        }
    };
    //listener for youtube play
    View.OnClickListener youtubelistner = new Button.OnClickListener()
    {
        public void onClick(View v) 
        {        	
				      if(dialogshare.isShowing()){
	 			dialogshare.dismiss();
	 			}	
        	    // The YouTube address comes from a string resource and opens in whatever app
        	    // handles ACTION_VIEW for it.
        	    String url = getResources().getString(R.string.YOUTUBE_LINK);
	        	Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
        }
    };
    
    //like it button
    View.OnClickListener likeitclicklistener = new Button.OnClickListener()
    {
        public void onClick(View v) 
        {
	 			if(dialogshare.isShowing()){
	 			dialogshare.dismiss();
	 			}	
		
		        	// The page address comes from a string resource. The share bar is dismissed
		        	// before the viewer starts.
		        	String url = getResources().getString(R.string.FACEBOOK_LINK);
		        	Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
        }
    };  
    
  //listener for feedback e-mail
    View.OnClickListener emaillistener = new Button.OnClickListener()
    {
        public void onClick(View v) 
        {
        		if(dialogshare.isShowing()){
	 			dialogshare.dismiss();
	 			}	
        		// Depending on Global.cbox, this id either asks about mail setup first or goes
        		// straight to the feedback mail chooser.
        		showDialog(DIALOG_FOR_EMAIL2);
        }
    };  
    
    //listener for e-mail to a friend
    View.OnClickListener emailtofriendlistner = new Button.OnClickListener()
    {
        public void onClick(View v) 
        {
        	 if(dialogshare.isShowing()){
	 			dialogshare.dismiss();
	 			}	
        	 
        	 // Uses the same ask-first rule as the feedback mail, through the same Global.cbox
        	 // flag.
        	 showDialog(DIALOG_FOR_EMAIL2FRIEND);
        }
    }; 
    
  //Search click listener
  	View.OnClickListener searchclicklistener = new Button.OnClickListener()
  	{
  		public void onClick(View v) 
  		{
  			// Builds the search dialog in mDlg. It loads every SearchTable row whose _image equals
  			// the current mView and binds each _title to a row. watcher then narrows the list as
  			// the user types.
  			LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  			final View textEntryView = factory.inflate(R.layout.search_dlg, null, false);
  			mDlg.setContentView(textEntryView);
  			mListView = (ListView) textEntryView.findViewById(R.id.dlglist);
  			mListView.setOnItemClickListener(searchlistItemClickListener);
  			mEditText = (EditText) textEntryView.findViewById(R.id.srchdlgtext);
  			mEditText.addTextChangedListener(watcher);
  			mDb = mySearchDBHelper.getReadableDatabase();
  			// Closes any cursor left from an earlier dialog before the new query replaces it.
  			if (mCursor != null)
  				mCursor.close();
  			mCursor = mDb.query("SearchTable",
  					new String[] { "_id", "_title", 
  							"_image", "_pages", 
  							"_yloc"}, 
  							new String("_image=?"), 
  							new String[] { mView }, 
  							null, null, null, null);	
  			Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
  			mAdapter = new SimpleCursorAdapter(mActivity, 
  					R.layout.row, 
  					mCursor, 
  					col, 
  					to);
  			mListView.setAdapter(mAdapter);	
  			// The adapter keeps reading from mCursor after the database is closed here. mCursor
  			// itself is closed only by dismissListener or after a result is picked.
  			mDb.close();	
  			
  			mDlg.setTitle("Search Results...");
  			mDlg.show();	
  			// Attached after show, so dismissing the dialog by any route closes the shared cursor.
  			mDlg.setOnDismissListener(dismissListener);
  			mDlg.setCanceledOnTouchOutside(true);
  			Log.e("Menu", "Y posi = " + mLL2.getScrollY());
  		}
  	};
  	
  //Dismiss listener
  	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener()
  	{
  		public void onDismiss(DialogInterface dialog) 
  		{
  			Log.e("Formulae.java", "onDismissListener called");
  			// Shared by the search and bookmark dialogs. Closing and clearing mCursor here means
  			// the next dialog starts from a null cursor.
  			if (mCursor != null)
  				mCursor.close();
  			mCursor = null;
  		}
  	};
  	
  	//TextChanged listener
  	TextWatcher watcher = new TextWatcher()
  	{
  		public void afterTextChanged(Editable s) 
  		{
  			Log.d("MySearchableActivity", "afterTextChanged text = " + s);
  			System.gc();
  			String word = s.toString();
  			Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());
  			// When Global.isForbidden reports true for the text, the list is emptied and no query
  			// runs.
  			if(Global.isForbidden(word) == true)
  			{
  				mListView.setAdapter(null);
  			} 
  			else {
  				Log.d("MySearchableActivity", "keyEvent word=" + word);
  				mDb = mySearchDBHelper.getReadableDatabase();
  				// Relies on searchclicklistener having opened mCursor. The old cursor is closed
  				// before the new query replaces it.
  				mCursor.close();
  				// Empty text restores the full list for the current view. Otherwise titles
  				// containing the text anywhere match, ASCII case ignored by SQLite LIKE, so "art"
  				// matches "Start". Rows are limited to the same _image either way.
  				if (word.length() < 1)
  					mCursor = mDb.query("SearchTable",
  							new String[] { "_id", "_title", 
  									"_image", "_pages", 
  									"_yloc"}, 
  									new String("_image=?"), 
  									new String[] { mView }, 
  									null, null, null, null);
  				else
  					mCursor = mDb.query("SearchTable",
  							new String[] { "_id", "_title", 
  									"_image", "_pages", 
  									"_yloc"}, 
  									"(_title LIKE ?)AND(_image=?)", 
  									new String[] { "%" + word + "%",  mView}, 
  									null, null, null, null);

  				Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
  				mAdapter = new SimpleCursorAdapter(mActivity, 
  						R.layout.row, 
  						mCursor, 
  						col, 
  						to);
  				// A new adapter is built for each change of text instead of swapping the cursor on
  				// the old one.
  				mListView.setAdapter(mAdapter);
  				mDb.close();
  			}
  		}
  		public void beforeTextChanged(CharSequence s, int start, int count, int after) 
  		{
  			Log.d("MySearchableActivity", "beforeTextChanged text = " + s);
  		}
  		public void onTextChanged(CharSequence s, int start, int before, int count) 
  		{
  			Log.d("MySearchableActivity", "onTextChanged text = " + s);
  		}

  	};
  
 //Listener for searchlistItemClickListener 			
  	AdapterView.OnItemClickListener searchlistItemClickListener = new AdapterView.OnItemClickListener() { 
  		public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
  			// moveToFirst then move(position) lands on row number position. Columns 2, 3 and 4
  			// give the base view name, the page number and the stored y offset.
  			mCursor.moveToFirst();
  			mCursor.move(position);
  			int pages = Integer.parseInt(mCursor.getString(3));
  			float yloc = Integer.parseInt(mCursor.getString(4));
  			String view = mCursor.getString(2);
  			Log.i("view", "=" + view);
  			Log.i("page", "page=" + pages);
  			Log.i("yloc", "yloc=" + yloc);
  			int id;
  			// Resolves the page drawable named view + "_" + page. For example view "abc" and page
  			// 3 give "abc_3".
  			id = mActivity.getResources().getIdentifier(view + "_" + pages , "drawable", mActivity.getPackageName());
  			mView = view + "_" + pages;
  			Log.i("id", "id=" + id);
  			// Finds the menu index whose prefix equals the hit's view, so page bounds come from
  			// the right mPages entry. If nothing matches, mCurrent keeps its old value.
  			for(int i=0;i<mViews.size();i++)
  			{
  				if(mViews.get(i).toString().equals(view))
  				{
  					mCurrent = i;
  				}
  			}
  			Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
  			Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
  			Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
  			mImgView.setImageResource(id);
  			
  			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
  			Display display = wm.getDefaultDisplay();

  			int height = display.getHeight();
  			int width = display.getWidth();
  			Log.e("Menu", "display height = " + height);
  			Log.e("Menu", "display width = " + width);
  			
  			// scale the stored offset to the displayed image
  			yloc = (float) (yloc * 1.976676385) - 2;
			
  			System.gc(); 
  			mSV.scrollTo(0,(int) yloc); 
  			mCursor.close();
  			mCursor = null;
  			mDlg.dismiss();
  			mCurrPage = pages;
  			mPageTV.setText(" " + mCurrPage + "/" + mPages[mCurrent]);
  			// mView goes back to the plain view name so the prev and next handlers below can
  			// append "_" + page to it.
  			mView = view;

  			// Visibility rule: page 1 hides prev, the last page hides next, and pages in between
  			// show both. A one-page entry passes the first two checks and ends with prev visible
  			// and next hidden.
  			if(mCurrPage == 1)
  			{
  				mPre.setVisibility(View.INVISIBLE);
  				mNxt.setVisibility(View.VISIBLE);       					
  			}
  			if(mCurrPage == mPages[mCurrent])
  			{
  				mPre.setVisibility(View.VISIBLE);
  				mNxt.setVisibility(View.INVISIBLE);        					
  			}
  			if(mCurrPage != 1 && mCurrPage != mPages[mCurrent])
  			{
  				mPre.setVisibility(View.VISIBLE);
  				mNxt.setVisibility(View.VISIBLE);        					
  			}
  			// These handlers replace the card handlers from initUIElems. Paging then loads single
  			// "_" + page images into mImgView until initUIElems binds the card handlers again.
  			mNxt.setOnClickListener(new Button.OnClickListener()
  			{
  				public void onClick(View v)
  				{
  					Log.i("mcur", "mcu" + mCurrPage);
  					Log.i("mcur", "mview" + mView);
  					mCurrPage++;
  					if ( mCurrPage== 2)
  						mPre.setVisibility(View.VISIBLE);

  					// Only pages up to mPages[mCurrent] load. The next button hides itself on
  					// reaching the last page.
  					if (mCurrPage <= mPages[mCurrent]) {
  						int iid = mActivity.getResources().getIdentifier(mView + "_" + mCurrPage, "drawable", mActivity.getPackageName());
  						mSV.scrollTo(0,0);
  						// A placeholder is set and gc requested before the new page, so the
  						// previous page's drawable is no longer referenced while the next one
  						// loads.
  						mImgView.setImageResource(R.drawable.searchnew);
  						System.gc();
  						mImgView.setImageResource(iid);
  						if (mCurrPage == mPages[mCurrent])
  							mNxt.setVisibility(View.INVISIBLE);
  						
  						mPageTV.setText(" " + mCurrPage + "/ " + mPages[mCurrent]);
  					}
  				}
  			});
  			mPre.setOnClickListener(new Button.OnClickListener()
  			{
  				public void onClick(View v)
  				{
  					// Steps back one page. Reaching the second-to-last page shows next again, and
  					// reaching page 1 hides prev.
  					mCurrPage--;
  					if (mCurrPage == mPages[mCurrent] - 1)
  						mNxt.setVisibility(View.VISIBLE);

  					if (mCurrPage >= 1) {
  						int iid = mActivity.getResources().getIdentifier(mView + "_" + mCurrPage, "drawable", mActivity.getPackageName());
  						mSV.scrollTo(0,0);
  						mImgView.setImageResource(R.drawable.searchnew);
  						System.gc();
  						mImgView.setImageResource(iid);
  						if (mCurrPage == 1)
  							mPre.setVisibility(View.INVISIBLE);
  						mPageTV.setText(" " + mCurrPage + " /" + mPages[mCurrent]);
  					}
  				}	
  			});
  		}
  	};		
  	
    //Listener for listItemClickListener 			
  AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() { 
  		// Handles a menu pick. It first sets the header to the entry's index drawable. Only when
  		// Constant.selection is "MAIN", or the pick is position 0, does it switch to the entry as
  		// a card deck or a quiz. Any other pick opens the preview dialog.
  		public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {        		
  			
  			System.gc();
  			
  			String l_imagename = mViews.get(position);
  	        l_imagename=l_imagename+"00index";
  	        Log.i("in    selected image " ,"in    selected image "+l_imagename);
  	        int l_imageid = getResources().getIdentifier(l_imagename, "drawable", getPackageName());
  			l_imagedrawable = getResources().getDrawable(l_imageid);
  			mTV.setImageDrawable(l_imagedrawable);
  			
  			//in the preview version only the first item is available
  			if(Constant.selection.equals("MAIN") || position == 0)
  	  		{
  			// mView is the plain prefix of the entry, while help keeps the name with "00index"
  			// appended.
  			mView = mViews.get(position);
  			help = l_imagename;
  			Log.i("flashlog", "flashlog"+mViews.get(position));
  			Log.i("title", "tit"+l_imagename);
  			Log.i ("Menu.java", "listItemClickListener type = " +  mViews.get(position));
  			mCurrent = position;

  			// An entry with one page never offers next.
  			if(mPages[mCurrent] == 1)
  			{
  				mNxt.setVisibility(View.INVISIBLE);
  			}
  			else 
  			{
  				mNxt.setVisibility(View.VISIBLE);
  			}
  			// Card entry: reset to page 1 of the new deck with both faces loaded according to the
  			// current flip side.
  			if(mTypes.get(position).equals("ref"))
  			{
  				if (l_imagename.equalsIgnoreCase("Help and Support")){
  	        		mPre.setVisibility(View.INVISIBLE);
  	        		mNxt.setVisibility(View.INVISIBLE);
  	        		mPageTV.setVisibility(View.INVISIBLE);
  				}
  				else{
  					mPageTV.setVisibility(View.VISIBLE);
  					showNavButtons(true);
  				}
  				// First-page drawables are prefix + "00qc1" for the question and prefix + "00ac1"
  				// for the answer. If the question drawable is missing (id 0), the handler returns
  				// after resetting scroll, leaving mode, images and the portrait dialog unchanged.
  				int qcid = mActivity.getResources().getIdentifier(mViews.get(position) + "00" + "qc" + "1", "drawable", mActivity.getPackageName());
  				int acid = mActivity.getResources().getIdentifier(mViews.get(position) + "00" + "ac" + "1", "drawable", mActivity.getPackageName());
  				
  				mSV.scrollTo(0,0);				
  				if(qcid == 0)
  					return;
  				mMode = REFMODE;
  				// Coming back from a quiz, the quiz layout is removed and a new card scroll view
  				// is inflated, so mImgView and mImgView1 point into the new views.
  				if(mainLinearLayout !=null)		
  				{
  					mLL2.removeAllViews();
  				mainLinearLayout = null;
  				mLL2.addView(getScrollView(0));
  		  	     mImgView = (ImageView)mLL2.findViewById(R.id.refimagenormal);
  		 	      mImgView1 = (ImageView)mLL2.findViewById(R.id.refimagereverse);
  				}
  				
  				mImgView.setImageResource(R.drawable.searchnew);
  				mImgView1.setImageResource(R.drawable.searchnew);
  				System.gc();
  				mCurrent = position;
  				Log.i ("Menu.java", "calling setImage mCurrent = " + mCurrent + 
						" pages = " + mPages[mCurrent]);
  	        	// The question goes into mImgView while isFirstImage is true, and the two
  	        	// drawables are swapped otherwise, so the visible face keeps its side across
  	        	// entries.
  	        	if(isFirstImage){
  	        		mImgView1.setImageResource(acid);
  	        		mImgView.setImageResource(qcid);
  	        	}
  	        	else {
  	        		mImgView1.setImageResource(qcid);
  	        		mImgView.setImageResource(acid);
  	        	}
  	        	
  	        	// For FAQ entries the question image is made non-clickable, so tapping it does not
  	        	// start a flip.
  	        	if(mTitles.get(position).equalsIgnoreCase("FAQ") )
  	        	{
  	        		mImgView.setClickable(false);
  	        	}
  	        	else 
  	        	{
  	        			mImgView.setClickable(true);
  	        			mImgView.setOnClickListener(rotationlistner);
  	        			mImgView1.setOnClickListener(rotationlistner);
  	        	}
  	        	
  	        	System.gc();
  	        	mLL2.scrollTo(0, 0);
  	        	showNavButtons(true);
  				// A new deck always starts on page 1 with prev hidden, and next is shown only if
  				// there is more than one page.
  				mPageTV.setText(" 1 / " + mPages[mCurrent]);	
  				mCurrPage=1;
  				mPre.setVisibility(View.INVISIBLE);
  				if(mPages[mCurrent] > 1)
	            {
  					mNxt.setVisibility(View.VISIBLE);
	            }
  			}
  			else if(mTypes.get(position).equals("quiz"))
  			{
	        	// Quiz entry: clears all attempt state. score is set twice, with the same effect
	        	// as once.
	        	currentQuestion = 0;
  				score = 0;
  				attemptedCount = 0;
  				score = 0;
  				results = null;
  				selectedAnswer = null;
  				System.gc();
	        	mLL2.removeView(mainLinearLayout);
  				Log.i("catch", "quizmode");
  				mMode = QUIZMODE;
  				// The view prefix becomes the quiz id and names the asset quizId + ".xml". The
  				// menu title becomes the quiz name, and name plus id later key the stored results.
  				quizId = mViews.get(position);
  				quizName = mTitles.get(position);
  				try {
  					// If loading fails, the exception is printed and quiz keeps whatever value it
  					// had before.
  					quiz = formQuestions(quizId + ".xml");
  					Log.i("ca", "ex" + quiz);
  					
  				} catch (Exception e1) {
  					 e1.printStackTrace();
  				}
  				quiz.setName(quizName);
  				quiz.setId(quizId);
  				
  				try {
  					System.gc();
  						// Any earlier quiz view is dropped before createQuizUI builds question 1
  						// on its question side.
  						if(mainLinearLayout != null){
 	        				mLL2.removeView(mainLinearLayout);
 							mainLinearLayout = null;
 						}
 						createQuizUI(false, 0);
 					    } catch (Exception e) {
 						e.printStackTrace();
 					}
  				// The paging bar is hidden while a quiz is shown, because quiz navigation uses its
  				// own buttons.
  				showNavButtons(false);	
  			}
  		}
  			else
  			{
  				// Entries other than the first are locked unless Constant.selection is "MAIN".
  				showDialog(DIALOG_PREVIEW);
  			}
    // In portrait the list lives in mDlg and is closed after any pick. In landscape the list is
    // part of the layout and stays open.
    if(mOrient != Configuration.ORIENTATION_LANDSCAPE)
    {
			mDlg.dismiss();
			}
  	}
  };			
    
  AdapterView.OnItemClickListener gotoClickListener = new AdapterView.OnItemClickListener() { 
    public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
    	// Bookmark row layout: column 2 is _image, which already ends in "_" + page, 3 is _pages,
    	// 4 is _yloc, 5 is _maintitle and 6 is _totalpages.
    	mCursor.moveToFirst();
    	mCursor.move(position);
    	int pages = Integer.parseInt(mCursor.getString(3));
    	float yloc = Integer.parseInt(mCursor.getString(4));
    	String view = mCursor.getString(2);
    	Log.i("cv", "wse"+view);
    	Log.i("yloc", "yloc=" + yloc);
    	int id;
    	// The stored image name is used as the drawable name directly, with no page suffix added.
    	id = mActivity.getResources().getIdentifier(view, "drawable", mActivity.getPackageName());
    	mView = view;
    	// mCurrent is first chosen by matching the full image name against the prefixes. The title
    	// match below overrides it whenever a title matches.
    	for(int i=0;i<mViews.size();i++)
    	{
    		if(mViews.get(i).toString().equals(view))
    		{
    			mCurrent = i;
    		}
    	}
    	Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
    	Log.d("MySearchableActivity", "page = " + mCursor.getString(3));
    	Log.d("MySearchableActivity", "title = " + mCursor.getString(6));
    	// Bookmarks store the raw scroll offset of mSV, so only 2 px is taken off. For example a
    	// yloc of 300 scrolls to 298.
    	int h = Math.round(yloc - 2);
    	mImgView.setImageResource(R.drawable.searchnew);
    	System.gc();
    	mImgView.setImageResource(id);
    	String chk = mTitles.get(mCurrent);
    	Log.i("s", ""+chk);
    	System.gc();
    	mSV.scrollTo(0, h);
    	// Matches _maintitle against mTitles and takes the first equal title, so the page bounds
    	// come from the entry the bookmark was saved under.
    	for(int i=0;i<mTitles.size();i++)
    	{
    		if(mTitles.get(i).equals(mCursor.getString(5)))
    		{
    			mCurrent = i;
    			break;
    		}
    	}
		Log.i("total",""+chk);
    	// The cursor is closed before the dialog is dismissed, and dismissListener then finds it
    	// already null.
    	mCursor.close();
    	mCursor = null;
    	mDlg.dismiss();
    	mCurrPage = pages;
    	mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
    	mView = view;
    	// Drops the last two characters to turn the stored name back into the view prefix. For
    	// example "abc_3" becomes "abc", and paging then appends "_" + page.
    	mView=mView.substring(0,mView.length() -2);
    	Log.i("real",""+mView);
    	if(mCurrPage == 1)
    	{
    		mPre.setVisibility(View.INVISIBLE);
    		mNxt.setVisibility(View.VISIBLE);       					
    	}
    	if(mCurrPage == mPages[mCurrent])
    	{
    		mPre.setVisibility(View.VISIBLE);
    		mNxt.setVisibility(View.INVISIBLE);        					
    	}
    	if(mCurrPage != 1 && mCurrPage != mPages[mCurrent])
    	{
    		mPre.setVisibility(View.VISIBLE);
    		mNxt.setVisibility(View.VISIBLE);        					
    	}
    	// Same paging handlers as the search jump: both replace the card handlers and load single
    	// "_" + page images.
    	mNxt.setOnClickListener(new Button.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			Log.i("mcur", "mcu" + mCurrPage);
    			Log.i("mcur", "mview" + mView);
    			mCurrPage++;
    			if ( mCurrPage== 2)
    				mPre.setVisibility(View.VISIBLE);

    			if (mCurrPage <= mPages[mCurrent]) {
    				int iid = mActivity.getResources().getIdentifier(mView + "_" + mCurrPage, "drawable", mActivity.getPackageName());
    				mSV.scrollTo(0,0);
    				mImgView.setImageResource(R.drawable.searchnew);
    				System.gc();
    				mImgView.setImageResource(iid);
    				if (mCurrPage == mPages[mCurrent])
    					mNxt.setVisibility(View.INVISIBLE);

    				mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
    			}
    		}
    	});
    	mPre.setOnClickListener(new Button.OnClickListener()
    	{
    		public void onClick(View v)
    		{
    			mCurrPage--;
    			if (mCurrPage == mPages[mCurrent] - 1)
    				mNxt.setVisibility(View.VISIBLE);

    			if (mCurrPage >= 1) {
    				int iid = mActivity.getResources().getIdentifier(mView + "_" + mCurrPage, "drawable", mActivity.getPackageName());
    				mSV.scrollTo(0,0);
    				mImgView.setImageResource(R.drawable.searchnew);
    				System.gc();
    				mImgView.setImageResource(iid);
    				if (mCurrPage == 1)
    					mPre.setVisibility(View.INVISIBLE);
    				mPageTV.setText(" " + mCurrPage + " /" + mPages[mCurrent]);
    			}
    		}	
    	});}
  };
	
    //Listener for moreapps Listitem 			
    AdapterView.OnItemClickListener moreappslistItemClickListener = new AdapterView.OnItemClickListener() { 
    	public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {

            // Opens a category's apps. It closes the category dialog, queries ProductItems2 or
            // ProductItems (chosen by Global.innoORmoreedu) for rows whose _parent is the clicked
            // category's text, and fills mDlg2.
            if(mDlg1.isShowing()){
				mDlg1.dismiss();
            	}            	
            LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View textEntryView = factory.inflate(R.layout.moreapp_dlg2, null, false);
            mDlg2.setContentView(textEntryView); 
            ImageButton moreappsback=(ImageButton) textEntryView.findViewById(R.id.backappsbtn);
            moreappsback.setOnClickListener(backappslistner);
            mLV = (ListView) textEntryView.findViewById(R.id.dlglist);
            mLV.setOnItemClickListener(moreappsinnerlistItemClickListener);
            SQLiteDatabase db = moreappsDB.getReadableDatabase();
        	// Read before moreListData is rebuilt below, because the title and the query key must
        	// come from the category list the user clicked.
        	String title=(String)moreListData.get(position).get("text");
        	Log.i("", "" + (String) moreListData.get(position).get("text"));
            if(Global.innoORmoreedu){
        		 mCr = db.query("ProductItems2",
                         new String[] { "_id", "_parent", "_name", "_img", "_link" }, 
                         new String("_parent=?"), 
                         new String[] { (String) moreListData.get(position).get("text") }, 
                         null, null, null);       	
        	}
            else{
        	    mCr = db.query("ProductItems",
                        new String[] { "_id", "_parent", "_name", "_img", "_link" }, 
                        new String("_parent=?"), 
                        new String[] { (String) moreListData.get(position).get("text") }, 
                        null, null, null);     	
            }
            
        	// These lists are sized from the row count and filled in cursor order, so adapter row
        	// i matches cursor row i.
        	moreParent = new ArrayList<String>(mCr.getCount()); 
        	moreLink = new ArrayList<String>(mCr.getCount());
        	moreImage = new ArrayList<String>(mCr.getCount()); 
        	moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());         	
        	// Each pass reads columns 1 to 4 (_parent, _name, _img, _link) and resolves _img as a
        	// drawable name, which gives 0 when no drawable has that name.
        	mCr.moveToFirst();
        	
        	Log.i("learnenglishforportugese", "inside moreapp click listner " + mCr.getCount());
        	for (int i = 0; i < mCr.getCount(); i++) {
        		int id = mContext.getResources().getIdentifier(mCr.getString(3), "drawable", mContext.getPackageName());
        		Map<String, Object> data = new HashMap<String, Object>();
    			data.put("text", mCr.getString(2));
   				data.put("img", id);
   				Log.i("" + i,"" + mCr.getString(3));
   				moreParent.add(mCr.getString(1));
   				moreImage.add(mCr.getString(3));
   				moreLink.add(mCr.getString(4));
   				moreListData.add(data);    		        				
    			mCr.moveToNext();
            }
        	
        	SimpleAdapter adapter = new SimpleAdapter(flash.this, moreListData, R.layout.row1, new String[] {"text", "img"},
        			new int[] { R.id.text1, R.id.img});	
        	mLV.setAdapter(adapter);
        	// The database is closed after binding, while mCr is kept for the link lookup in the
        	// inner listener.
        	db.close();
            mDlg2.setTitle(title); 
        	mDlg2.show();	
          	mDlg2.setCanceledOnTouchOutside(true);
    		}
    	};				
    	
    	
    	AdapterView.OnItemClickListener moreappsinnerlistItemClickListener = new AdapterView.OnItemClickListener() { 
            public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
            	 // Steps from the first row position times to reach the clicked row, then opens
            	 // its _link (column 4) with ACTION_VIEW.
            	 mCr.moveToFirst();
            	 for (int i = 0; i < position; i++) 
            	 {
            		 mCr.moveToNext();
            	 }
            	 Log.e("click name", "" + mCr.getString(2));
            	 Log.e("link name", "" + mCr.getString(4));
            	 String url = mCr.getString(4);
            	 Log.i("", "link"+url);
               	Intent i = new Intent(Intent.ACTION_VIEW);
        		i.setData(Uri.parse(url));
        		startActivity(i);
        	}
        };			
        
        //Listener used to close the inner dialog and go back to the apps list
        View.OnClickListener backappslistner = new Button.OnClickListener()
        {
            public void onClick(View v) 
            {
            	Log.i("back button","clicked");
            	  if(mDlg2.isShowing()){
    					mDlg2.dismiss();
                   }  
            	  // Going back rebuilds the category list from the database rather than reshowing
            	  // mDlg1.
            	  moreapplist();
            }
        };
    
        View.OnClickListener takeToQuizmineapps = new Button.OnClickListener()
        {
        	public void onClick(View v) 
        	{
            	Log.i("moreqapps","clicked");
            	 // false selects the AppItems and ProductItems tables in the list and category
            	 // queries.
            	 Global.innoORmoreedu=false;
            	  moreapplist();
        	}
        };
    //listener for the innovation apps list
    View.OnClickListener innovationListener = new Button.OnClickListener()
    {
    	public void onClick(View v) 
    	{
        	Log.i("moreqapps","clicked");
        	  // true selects the AppItems2 and ProductItems2 tables.
        	  Global.innoORmoreedu=true;
        	  moreapplist();
    	}
    };

    //navigation bar listeners
    View.OnClickListener gotohome = new Button.OnClickListener()
    {
    	// Each navigation target closes the bar, starts its screen by custom intent action and
    	// finishes this activity.
    	public void onClick(View v) 
    	{
    		if(dialog.isShowing()){
    			dialog.dismiss();
    		}
    		startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"), 1);
    		finish();
    	}
    };

    View.OnClickListener gototutorial = new Button.OnClickListener()
    {
    	public void onClick(View v) 
    	{
    		if(dialog.isShowing()){
    			dialog.dismiss();
    		}
    		startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.MENU"), 1);
    		finish();
    	}
    };

    View.OnClickListener gotodictionary = new Button.OnClickListener()
    {
    	public void onClick(View v) 
    	{
    		if(dialog.isShowing()){
    			dialog.dismiss();
    		}
    		startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.dictionary"), 1);
    		finish();
    	}
    };

    View.OnClickListener gotoflashcard = new Button.OnClickListener()
    {
    	public void onClick(View v) 
    	{
    		if(dialog.isShowing()){
    			dialog.dismiss();
    		}
    		startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.flash"), 1);
    		finish();
    	}
    };

    View.OnClickListener gotohelpmenu = new Button.OnClickListener()
    {
    	public void onClick(View v) 
    	{
    		if(dialog.isShowing()){
    			dialog.dismiss();
    		}
    		// Help is started without finish, so back returns to this screen.
    		startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.help"), 1);
    	}
    };

    View.OnClickListener gotoslideshow = new Button.OnClickListener()
    {
    	public void onClick(View v) 
    	{
    		// Shows only a notice with an Ok button. Nothing is navigated.
    		final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
    		alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				alertDialog.dismiss();
    			}
    		});
    		alertDialog.setMessage("This feature is under process...!");
    		alertDialog.setCanceledOnTouchOutside(true);
    		alertDialog.show();
    	}
    };

    View.OnClickListener gotophrasebook = new Button.OnClickListener()
    {
    	public void onClick(View v) 
    	{
    		if(dialog.isShowing()){
    			dialog.dismiss();
    		}
    		startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.language"), 1);
    		finish();
    	}
    };

    View.OnClickListener gototranslator = new Button.OnClickListener()
    {
    	public void onClick(View v) 
    	{
    		if(dialog.isShowing()){
    			dialog.dismiss();
    		}
    		startActivityForResult(new Intent("com.learnenglishforportugese.translation.action.translator"), 1);
    		finish();
    	}
    };

    View.OnClickListener gotoquiz = new Button.OnClickListener()
    {
    	public void onClick(View v) 
    	{
    		if(dialog.isShowing()){
    			dialog.dismiss();
    		}
    		startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.quiz"), 1);
    		finish();
    	}
    };

//fetching menu items for flash card scroll view		
private void getMenu()
{
	// Reads every FlashItems row in table order into the four parallel lists. Callers read
	// mPages[0] and mViews.get(0), so at least one row is expected.
	SQLiteDatabase db = myDBHelper.getReadableDatabase();
	Cursor cr = db.query("FlashItems",
			new String[] { "_title", "_view", "_type", "_pages"}, 
			null, 
			null, 
			null, 
			null, 
			null);       	
	// Each list is sized to the row count, so index i refers to the same row in all four.
	mViews = new ArrayList<String>(cr.getCount());    
	mTitles = new ArrayList<String>(cr.getCount());
	mTypes = new ArrayList<String>(cr.getCount());        	
	mPages = new int[cr.getCount()];
	cr.moveToFirst();
	Log.i("learnenglishforportugese", "inside fillMenu " + cr.getCount());
	for (int i = 0; i < cr.getCount(); i++) {
		Log.i("learnenglishforportugese", "" + cr.getString(0));
		mTitles.add(cr.getString(0));
		mViews.add(cr.getString(1));
		mTypes.add(cr.getString(2));
		mPages[i] = cr.getInt(3);
		cr.moveToNext();
	}
	// Values are copied into the lists first, so the cursor and database can be closed right away.
	cr.close();
	db.close();
}

//inflating the scroll view that holds the card images
private View getScrollView(int id)
{
	// Inflates a new card scroll view and keeps it in mSV. Every page change scrolls mSV back to
	// the top, and bookmarks save its scroll offset.
	LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	mSV = (ScrollView)factory.inflate(R.layout.flashlayout, null, false);
	return mSV;
}
/**
 * Looks up the header, nav and paging widgets in the current content view and binds their
 * listeners. It must run after every setContentView, because the old widgets go away with the old
 * layout.
 */
private void initUIElems()
    {
	   //Initialising UI elements, also on orientation change
    	 innovation=(ImageButton)findViewById(R.id.innovation);
    	 innovation.setOnClickListener(innovationListener);

    	mTV = (ImageView)findViewById(R.id.header2);
    	Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.appname00index);
        
    		// The header shows l_imagedrawable, the index image of the last entry picked, which is
    		// null before any pick.
    		mTV.setImageDrawable(l_imagedrawable);
	 	mLL = (LinearLayout)findViewById(R.id.llayout);
	 
    	ImageButton mBtn = (ImageButton)findViewById(R.id.otherapps);
    	mBtn.setOnClickListener(takeToQuizmineapps);
        ImageButton imBtn = (ImageButton) findViewById(R.id.navigation);
        imBtn.setOnClickListener(navigationclick);
        
        gohome = (ImageButton)findViewById(R.id.homenew);
		gohome.setOnClickListener(homenewlistner);
        
        mRL = (RelativeLayout)findViewById(R.id.nav);
        mPageTV = (TextView)findViewById(R.id.page);
        mPre = (ImageButton)findViewById(R.id.prev);
        // Paging starts on page 1, so prev begins hidden.
        mPre.setVisibility(View.INVISIBLE);
        mNxt = (ImageButton)findViewById(R.id.next);
 		ImageButton email = (ImageButton)findViewById(R.id.share);
 		email.setOnClickListener(sharelistner);
        mNxt.setOnClickListener(new Button.OnClickListener()
   			{
    				public void onClick(View v) 
    				{
    					// Advances one page and reloads both faces. For example page 2 of prefix
    					// "abc" uses "abc00qc2" for the question and "abc00ac2" for the answer.
    					mCurrPage++;
    	            	if(mCurrPage == 2)
    	                 mPre.setVisibility(View.VISIBLE);

    	            	// Images load only while the new page is within the deck, and next hides
    	            	// itself on the last page.
    	            	if(mCurrPage <= mPages[mCurrent])
    	            		{	           
    	            			int qcid = mActivity.getResources().getIdentifier(mView + "00" + "qc" + mCurrPage, "drawable", mActivity.getPackageName());
    	            			int acid = mActivity.getResources().getIdentifier(mView + "00" + "ac" + mCurrPage, "drawable", mActivity.getPackageName());

    	            			mSV.scrollTo(0,0);
    	            			mImgView.setImageResource(R.drawable.searchnew);
    	            			mImgView1.setImageResource(R.drawable.searchnew);
    	              	     	 System.gc();

    	            			// The question drawable goes to mImgView only while isFirstImage
    	            			// is true, so the visible side stays the same across pages.
    	            			if(isFirstImage){
    	            				mImgView1.setImageResource(acid);
    	            				mImgView.setImageResource(qcid);
    	        	        	}
    	        	        	else {
    	        	        		mImgView1.setImageResource(qcid);
    	        	        		mImgView.setImageResource(acid);
    	        	        	}

    	            		if (mCurrPage == mPages[mCurrent])
    	            			mNxt.setVisibility(View.INVISIBLE);
    	            		
    	            		mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
    	            		}
    				}
    			});
    			mPre.setOnClickListener(new Button.OnClickListener()
    			{
    				public void onClick(View v) 
    				{
    					// Steps back one page, shows next again when leaving the last page, and
    					// hides prev on page 1.
    					mCurrPage--;
    					if(mCurrPage == mPages[mCurrent] - 1)
    	            		mNxt.setVisibility(View.VISIBLE);               
	            		if(mCurrPage >= 1)
	            		{      			        
    			            		int qcid = mActivity.getResources().getIdentifier(mView + "00" + "qc" + mCurrPage, "drawable", mActivity.getPackageName());
    	            			int acid = mActivity.getResources().getIdentifier(mView + "00" + "ac" + mCurrPage, "drawable", mActivity.getPackageName());

    			            		mSV.scrollTo(0,0);
    			            		mImgView.setImageResource(R.drawable.searchnew);
    			            		mImgView1.setImageResource(R.drawable.searchnew);
    			              	     System.gc();

    			            		if(isFirstImage){
    	    	        	    		mImgView1.setImageResource(acid);
    	    	        	    		mImgView.setImageResource(qcid);
    	    	        	    	}
    	    	        	    	else {
    	    	        	    		mImgView1.setImageResource(qcid);
    	    	        	    		mImgView.setImageResource(acid);
    	    	        	    	}

    			            		if(mCurrPage == 1)
    			            			mPre.setVisibility(View.INVISIBLE);
    		            			mPageTV.setText(" " + mCurrPage + "/ " + mPages[mCurrent]);
	            			}        					
    				}
    			});

}
private void setImage(){
	// Builds the card view for mCurrent and mCurrPage. It resolves the question and answer
	// drawable ids into iid and iid1 and adds a new scroll view under the scrollview container.
	// Only the face matching isFirstImage is shown; the other is GONE.
	mMode = REFMODE;
	Log.i ("Menu.java", "mCurrent = " + mCurrent);
	if(mMode == REFMODE)
		{
	        // A negative mCurrent, such as the -1 set in onCreate, falls back to entry 0 at page 1
	        // and sets mCurrent to 0.
	        if(mCurrent>=0){
		     String qcview = mViews.get(mCurrent) + "00" + "qc" + mCurrPage;
		     String acview = mViews.get(mCurrent) + "00" + "ac" + mCurrPage;
		     iid = mActivity.getResources().getIdentifier(qcview, "drawable", getPackageName());
		     iid1 = mActivity.getResources().getIdentifier(acview, "drawable", getPackageName());

			mView = mViews.get(mCurrent);
		     }
	    else {
		     String qcview = mViews.get(0) + "00" + "qc" +"1";
		     String acview = mViews.get(0) + "00" + "ac" +"1";
		     iid = mActivity.getResources().getIdentifier(qcview, "drawable", getPackageName());
		     iid1 = mActivity.getResources().getIdentifier(acview, "drawable", getPackageName());

			mView = mViews.get(0);
			mCurrent = 0;
	     }
	// mLL2 is looked up inside mLL, so this must run after initUIElems for the current content
	// view.
	mLL2 = (LinearLayout) mLL.findViewById(R.id.scrollview);
	mSV = null;
	System.gc();
    Log.i("Menu.java", "isFirstImage = " + isFirstImage);
	
	// Both branches inflate the same layout. Which face shows is decided by the visibility
	// settings below.
	if(isFirstImage)
		mLL2.addView(getScrollView(iid)); 
	else 
		mLL2.addView(getScrollView(iid1)); 

     // The image references are taken from the newly added scroll view, so earlier references into
     // replaced views are no longer used.
     mImgView = (ImageView)mLL2.findViewById(R.id.refimagenormal);
     mImgView1 = (ImageView)mLL2.findViewById(R.id.refimagereverse);

     	mImgView1.setImageResource(iid1);
    	mImgView.setImageResource(iid);
    	// On the question side the answer image is hidden, and FAQ entries get no flip listener.
    	if(isFirstImage){
    		mImgView1.setVisibility(View.GONE);
    			if(!mTitles.get(mCurrent).equalsIgnoreCase("FAQ"))
    	        	{
    	        			mImgView.setOnClickListener(rotationlistner);
    	        			mImgView1.setOnClickListener(rotationlistner);
    	        	}
    	}
    	else {
    		// On the answer side the question image is hidden, and the flip listener is bound
    		// whatever the title.
    		mImgView.setVisibility(View.GONE);
    			mImgView.setOnClickListener(rotationlistner);
    			mImgView1.setOnClickListener(rotationlistner);
    	}
	}
}

/**
 * 
 * @param start start angle to start the rotation
 * @param end	end angle 
 */
private void applyRotation(float start, float end) {
	// Find the center of image
	final float centerX = mImgView.getWidth() / 2.0f;
	// Together with centerX this makes the pivot the middle of the image. For example a 480 by 320
	// view turns around (240, 160).
	final float centerY = mImgView.getHeight() / 2.0f;

	// Create a new 3D rotation with the supplied parameters;
	// the listener swaps the visible image when the flip completes
	rotation = new Flip3dAnimation(start, end, centerX, centerY);
	// Each flip turns through 90 degrees in half a second and speeds up toward the end.
	rotation.setDuration(500);
	// fillAfter keeps the view at the final edge-on frame instead of snapping back to flat.
	rotation.setFillAfter(true);
	rotation.setInterpolator(new AccelerateInterpolator());
	// DisplayNextView is given isFirstImage as it is before the caller toggles it, along with both
	// image views.
	rotation.setAnimationListener(new DisplayNextView(isFirstImage,mImgView, mImgView1));

	// The animation runs on whichever image is showing now.
	if (isFirstImage) {
		mImgView.startAnimation(rotation);
	} else {
		mImgView1.startAnimation(rotation);
	}
}
 
//Func to show the moreapps
private void moreapplist(){
    // Fills mDlg1 with app categories from AppItems2 or AppItems, chosen by Global.innoORmoreedu.
    // Each row shows _title as text and the drawable named by _view as its icon.
    LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View textEntryView = factory.inflate(R.layout.moreapp_dlg, null, false);
    mDlg1.setContentView(textEntryView); 
    mLV = (ListView) textEntryView.findViewById(R.id.dlglist);
    mLV.setOnItemClickListener(moreappslistItemClickListener);
    SQLiteDatabase db = moreappsDB.getReadableDatabase();
    if(Global.innoORmoreedu){
   	mCr = db.query("AppItems2",
            new String[] { "_id", "_title", "_view" }, 
            null, 
            null,
            null, null, null);       	
    }
    else{
    	mCr = db.query("AppItems",
                new String[] { "_id", "_title", "_view" }, 
                null, 
                null,
                null, null, null);       	
    }
	// moreListData keeps these rows so the category listener can read the clicked category's text
	// by position.
	moreImage = new ArrayList<String>(mCr.getCount());         	
	moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());         	
	mCr.moveToFirst();
	Log.i("learnenglishforportugese", "inside moreapplist " + mCr.getCount());
    	for (int i = 0; i < mCr.getCount(); i++) {
    		int id = mContext.getResources().getIdentifier(mCr.getString(2), "drawable", mContext.getPackageName());
    		Map<String, Object> data = new HashMap<String, Object>();
    			data.put("text", mCr.getString(1));
   				data.put("img", id);
   				Log.i("" + i,"" + mCr.getString(2));
   				moreImage.add(mCr.getString(2));
   				moreListData.add(data);    		        				
    			mCr.moveToNext();
            }
    	// row1 maps "text" to text1 and "img" to img, so the drawable id from each map becomes the
    	// row icon.
    	SimpleAdapter adapter = new SimpleAdapter(flash.this, moreListData, R.layout.row1, new String[] {"text", "img"},
    			new int[] { R.id.text1, R.id.img});	
    	mLV.setAdapter(adapter);
    	db.close();
          mDlg1.setTitle("Examplesoft Apps");
    	mDlg1.show();	
      	mDlg1.setCanceledOnTouchOutside(true);

}     		

/**
 * Builds a plain-text feedback mail to a fixed address. The body lists app name, version code and
 * version name, code base version, device model, manufacturer and OS release, and the mail is
 * handed to a chooser.
 */
public void Me_emaillistener() {
	
	String fullstring="";
	String appNameLine = "";
	String versionCodeLine = "";
	String versionNameLine = "";
	String codeBaseLine = "";
	String modelLine ="";  
	String manufacturerLine ="";
	String softwareLine ="";

	String appName = (String) this.getText(R.string.app_name);
	String subject = "Feedback for " + appName + " application";
	String emailAddress = "team@examplesoft.example";
	// Package info for this app's own package name supplies the version code and version name used
	// in the body.
	PackageInfo pinfo = null;
	try {
		pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(),
				0);
	} catch (PackageManager.NameNotFoundException e) {
		e.printStackTrace();
	}

	int versionCode = pinfo.versionCode;
	String versionName = pinfo.versionName;    

	appNameLine = "Application Name: " + appName + "\n";
	versionCodeLine = "Version Code: " + versionCode+ "\n";
	versionNameLine = "Version Name: " + versionName+ "\n";
	codeBaseLine = "Code Base Version: " + (String) this.getText(R.string.code_base_version)+ "\n";

	modelLine = "Phone Model " + android.os.Build.MODEL + "\n";
	// The manufacturer is upper-cased and the model is used as reported, each on its own line.
	manufacturerLine = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase()+ "\n";
	softwareLine = "Software Version: "	+ android.os.Build.VERSION.RELEASE+ "\n";
	Intent emailIntent = new Intent(Intent.ACTION_SEND);
	emailIntent.putExtra(Intent.EXTRA_EMAIL,
			new String[] { emailAddress });
	emailIntent.setType("text/plain");
	emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
	// Joins the lines in a fixed order under a short greeting. Each line already ends in a
	// newline.
	fullstring= "Hi,\n\nMy Device Specification\n"+ appNameLine
	+ versionCodeLine + versionNameLine + codeBaseLine + modelLine
	+ manufacturerLine + softwareLine ;
	emailIntent.putExtra(Intent.EXTRA_TEXT,
			fullstring);
	this.startActivity(Intent.createChooser(emailIntent,
			"FeedBack Us"));

}
/**
 * Builds a recommendation mail with an empty recipient and the type image/png. Its text ends with
 * a store link built from this app's package name, and it is handed to a chooser.
 */
public void Me_emailtofriendlistner() {
	String fullstring="";
	String description="";
	String appName = (String) this.getText(R.string.app_name);
	String subject = "Have a look at " + appName + " application.";
	String emailAddress = ""; 
	PackageInfo pinfo = null;
	try {
		pinfo = this.getPackageManager().getPackageInfo(this.getPackageName(),
				0);
	} catch (PackageManager.NameNotFoundException e) {
		e.printStackTrace();
	}

	int versionCode = pinfo.versionCode;
	String versionName = pinfo.versionName;        
	Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bodylogo6464);
	Intent emailIntent = new Intent(Intent.ACTION_SEND);
	emailIntent.putExtra(Intent.EXTRA_EMAIL,
			new String[] { emailAddress });
	emailIntent.setType("image/png");
	emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
	description="I like "+appName + ", a Examplesoft application.\n\n";
	// The link uses the running package name, so it always matches the installed app.
	String marketLink ="https://market.android.com/details?id=" + mActivity.getPackageName() ;
	fullstring= "Hello Friend ,\n\n" + description 
										+ "I think you should use this application.\n\nIt will be helpful for you.\n\n"
										+ marketLink;
	emailIntent.putExtra(Intent.EXTRA_TEXT,
			fullstring);
	this.startActivity(Intent.createChooser(emailIntent,
			"Email to Friend"));

}
//parsing the items from xml
private void parsexml()
{
    // Parses the raw flashui resource into ContentItems and inserts one FlashItems row per item,
    // with _id counting up from 1. It then records dbReady in MyPrefs. Any failure is only logged.
    try {
        DomParser parser = new DomParser();
        SQLiteDatabase db = myDBHelper.getWritableDatabase();
        InputStream is = getResources().openRawResource(R.raw.flashui);
		int index = 1;
		ContentValues values = new ContentValues();

		mContents = parser.parseContents(is);	
		for (ContentItem citem : mContents){ 
			// values is reused on every pass, and every key is set again each time, so no field
			// carries over from the previous item.
			values.put("_id", index);
			values.put("_title", citem.getTitle());
			values.put("_parent", "");
			values.put("_view", citem.getview());
			values.put("_type", citem.gettype());
			values.put("_pages", citem.getpages());
			db.insert("FlashItems", null, values);
			index++;
        }
        db.close();
        // dbReady is written only after all inserts finish without an exception.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("dbReady", true);
        editor.commit();
		} catch (Throwable t) {
		Log.e("learnenglishforportugese", t.getMessage(), t);
		}
}

@Override
public void onCreate(Bundle savedInstanceState) 
{
    super.onCreate(savedInstanceState);
    Log.e("Menu", "ONCREATE");
	Resources appR = getBaseContext().getResources();
    Configuration cfg = appR.getConfiguration(); 
	// The orientation at start chooses the landscape layout, which has a side list, or the
	// portrait layout, which has a menu button.
	mOrient = cfg.orientation;
	mActivity = this;
	//for facebook
	mFacebook = new Facebook(APP_ID);
	mContext = this;
	context = this.getApplicationContext();
	if(mOrient == Configuration.ORIENTATION_LANDSCAPE)
        {
            setContentView(R.layout.flash_land); 
        }
        else
        {
          setContentView(R.layout.flash_potrait);
        }
	
    // Runs before the database setup because it only binds widgets of the layout just set.
    initUIElems(); 

    myDBHelper = new DBHelper(getApplicationContext());

    try {
		// A failure to create the database is only printed, and startup continues into getMenu.
		myDBHelper.createDataBase();
	} catch (IOException e) 
	{
		e.printStackTrace();
	}
	mySearchDBHelper = new SearchDBHelper(getApplicationContext());
    moreappsDB = new AppsDBHelper(getApplicationContext());
    try {
		moreappsDB.createDataBase();
	} catch (IOException e) 
	{
		e.printStackTrace();
	}
    // App name is read from the app_name string resource by name. It is used in the Facebook post
    // message and toast.
    mAppName = "" + appR.getText(appR.getIdentifier("app_name", "string", getBaseContext().getPackageName()));
	// -1 makes setImage fall back to entry 0.
	mCurrent = -1;
    Log.e("Menu", "DB is not ready Parse first");
//calling method for menus to fill data in arrays
	getMenu();
	
	// Needs the lists filled by getMenu. It also creates mDlg, mDlg1 and mDlg2, which the
	// listeners use afterwards.
	initUI();
    // Set before setImage, which builds the drawable names from mCurrPage.
    mCurrPage = 1;	
	
    setImage(); 
	// This detector receives every touch through dispatchTouchEvent and drives swipe paging.
	gestureDetector = new GestureDetector(new MyGestureDetector());
	gestureListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			return gestureDetector.onTouchEvent(event);
		}
	}; 
	// Entry 0 is shown first, so its page count decides whether next starts visible.
	if(mPages[0] == 1)
	{
	mNxt.setVisibility(View.INVISIBLE);
	}
    else
    {
    mNxt.setVisibility(View.VISIBLE);        				
    }
    
	mPageTV.setText(" 1 /" + mPages[0]);
	// restore session if one exists
   SessionStore.restore(mFacebook, getBaseContext());
}
//Orientation changed
public void onConfigurationChanged(Configuration config) {
	// Rebuilds the screen for the new orientation in place. It sets the matching layout and
	// rebinds widgets through initUIElems. It then either recreates the card view at the current
	// page or rebuilds the current quiz question.
	super.onConfigurationChanged(config);
    Log.i("Menu", "onConfigurationChanged Called");
    if(mMode == QUIZMODE)
    	mLL.removeView(mainLinearLayout);
    
	mOrient = config.orientation;
    // Landscape shows the list beside the content, so any open portrait menu dialog is closed.
    if(mOrient == Configuration.ORIENTATION_LANDSCAPE)
	{
        setContentView(R.layout.flash_land);
        
        innovation=(ImageButton)findViewById(R.id.innovation);
        innovation.setOnClickListener(innovationListener);
        if(mDlg.isShowing()){
    		mDlg.dismiss();
           }    
        
    	// Reuses rows built earlier and builds them only the first time landscape is reached.
    	if(mListData == null){
			 mListData = new ArrayList<Map<String, Object>>(mTitles.size());	

        	int id = mContext.getResources().getIdentifier("quizicon", "drawable", mContext.getPackageName());
			 for (int i = 0; i < mViews.size(); i++) {
					Map<String, Object> data = new HashMap<String, Object>();
					
					final String l_imagename =mViews.get(i);
					id = getResources().getIdentifier(l_imagename + "00index", "drawable", getPackageName());
 					data.put("img", id);
					mListData.add(data);
	        	}
    	 }
		SimpleAdapter adapter = new SimpleAdapter(this, mListData, R.layout.listrow, new String[] {"text", "img"},
			new int[] { R.id.text1, R.id.img});
		   mLV = (ListView)findViewById(R.id.list2);
		mLV.setAdapter(adapter);
		mLV.setTextFilterEnabled(true);
		mLV.setOnItemClickListener(listItemClickListener);

	}
	else
	{
        // These two lines run before setContentView and bind the button of the old layout.
        // initUIElems below binds the new one.
        innovation=(ImageButton)findViewById(R.id.innovation);
        innovation.setOnClickListener(innovationListener);

		setContentView(R.layout.flash_potrait);
		ImageButton imBtn = (ImageButton) findViewById(R.id.menubtn);
		imBtn.setOnClickListener(menuclicklistener);
		if(mDlg.isShowing()){
    		mDlg.dismiss();
           }  
	}
    initUIElems();
    // Clears whatever the old container held before the card or quiz view is rebuilt.
    mLL2.removeAllViews();
    
    	if(mMode == REFMODE){
    	Log.i("Menu", "calling SetImage");
    	// Old image references and the last rotation are dropped, so setImage inflates and binds a
    	// new pair and the next tap can flip at once.
    	mImgView = null;
    	mImgView1 = null;
    	
    	mLL2.removeAllViews();
    	mLL2 = null;
     	rotation = null;
    	setImage();
		// Same page-bound visibility rule as the other paging paths, applied to the page restored
		// after the change.
		if(mCurrPage == 1)
 		{
 			mPre.setVisibility(View.INVISIBLE);
 		}
 		if(mCurrPage == mPages[mCurrent])
 		{
 			mNxt.setVisibility(View.INVISIBLE);
 			mPre.setVisibility(View.VISIBLE);
 		}
 		if(mCurrPage != 1 && mCurrPage != mPages[mCurrent])
 		{
 			mPre.setVisibility(View.VISIBLE);
 			mNxt.setVisibility(View.VISIBLE);        					
 		}
		// Help keeps all paging controls hidden after rotation, as when it was picked.
		if(help.equalsIgnoreCase("Help and Support")){
	        		mPre.setVisibility(View.INVISIBLE);
	        		mNxt.setVisibility(View.INVISIBLE);
	        		mPageTV.setVisibility(View.INVISIBLE);
		}
    	mPageTV.setText(" " + mCurrPage + "/ " + mPages[mCurrent]);
    }
    else {
    	// For a quiz the paging bar stays hidden and the current question is rebuilt unanswered on
    	// its question side.
    	showNavButtons(false);
    	mLL2 = (LinearLayout)mLL.findViewById(R.id.scrollview);
    	mainLinearLayout = null;
    	System.gc();
    	try {
			createQuizUI(false, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }	
}
 
@Override
public Object onRetainNonConfigurationInstance()
   {
    // Hands the current menu index to a recreated instance through a State object.
    State data = new State();
    data.index = mCurrent;
    return data;
   }

public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnGestureListener {
	   
	@Override
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
	    {
	            // Turns pages on horizontal flings. A rightward fling goes back unless on page 1,
	            // and a leftward one goes forward unless on the last page. For example a fling
	            // from x 400 to x 200 at 900 px per second on page 2 of 5 loads page 3.
	            try {   
	               // Too much vertical drift means the gesture was not a horizontal swipe, and it
	               // is ignored.
	               if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) 
	                   return false;
	               
	               // swipe back to the previous page
	               if ((mCurrPage != 1) && (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE) && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {			               
	                   Log.v("flashlog", "right to left swipe detected");
	        			System.gc();
	        			
	            		// Goes back one page and shows next again when leaving the last page. Both
	            		// faces reload according to the current side.
	            		mCurrPage--;
	            		if(mCurrPage == mPages[mCurrent] - 1)
			            		mNxt.setVisibility(View.VISIBLE);               
			            int qcid = mActivity.getResources().getIdentifier(mView + "00" + "qc" + mCurrPage, "drawable", mActivity.getPackageName());
			            int acid = mActivity.getResources().getIdentifier(mView + "00" + "ac" + mCurrPage, "drawable", mActivity.getPackageName());

			            mSV.scrollTo(0,0);
			            mImgView.setImageResource(R.drawable.searchnew);
			            mImgView1.setImageResource(R.drawable.searchnew);
			              	     System.gc();
		            	if(isFirstImage){
	    	        		mImgView1.setImageResource(acid);
		            		mImgView.setImageResource(qcid);
	        	        }
	        	        else {
	        	        	mImgView1.setImageResource(qcid);
	        	        	mImgView.setImageResource(acid);
	        	        }
			            
			            if(mCurrPage == 1){
		            			mPre.setVisibility(View.INVISIBLE);
		            			System.gc();
			            }
		            	mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
	            }
	               
	            // swipe forward to the next page
	               if ((mCurrPage != mPages[mCurrent]) && (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE) && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			               Log.v("flashlog", "left to right swipe detected");
		        	 	System.gc();
		        		// Goes forward one page and shows prev again on reaching page 2. Both
		        		// faces reload according to the current side.
		        		mCurrPage++;
		        		if ( mCurrPage== 2)
		        			mPre.setVisibility(View.VISIBLE);
		        		
		    			int qcid = mActivity.getResources().getIdentifier(mView + "00" + "qc" + mCurrPage, "drawable", mActivity.getPackageName());
		            	int acid = mActivity.getResources().getIdentifier(mView + "00" + "ac" + mCurrPage, "drawable", mActivity.getPackageName());
		    			mSV.scrollTo(0,0);
		    			mImgView.setImageResource(R.drawable.searchnew);
		    			mImgView1.setImageResource(R.drawable.searchnew);
		      	     	System.gc();

		            	if (isFirstImage) {
	    	        		mImgView1.setImageResource(acid);
	    	        		mImgView.setImageResource(qcid);
	    	        	}
	    	        	else {
	    	        		mImgView1.setImageResource(qcid);
	    	        		mImgView.setImageResource(acid);
	    	        	}
		        		
		        		if (mCurrPage == mPages[mCurrent])
		        			mNxt.setVisibility(View.INVISIBLE);
		        		
		        		mPageTV.setText(" " + mCurrPage + "/ " + mPages[mCurrent]);
	        	}
	           } catch (Exception e) {
	           }
	            // Returns false even after a page turn, so the fling is not reported as consumed.
	            return false;
	}
	@Override
	    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		        // Keeps the default scroll handling, so scroll views still receive drags.
		        return super.onScroll(e1, e2, distanceX, distanceY);
		    }
}

private void initUI()
{
	// Landscape builds the side list from mViews with each entry's index drawable. Portrait only
	// wires the menu button, which builds its list on demand.
	if(mOrient == Configuration.ORIENTATION_LANDSCAPE)
	{
		mListData = new ArrayList<Map<String, Object>>(mViews.size());	
		
    	int id = mContext.getResources().getIdentifier("quizicon", "drawable", mContext.getPackageName());
		 for (int i = 0; i < mViews.size(); i++) {
				Map<String, Object> data = new HashMap<String, Object>();
				
				final String l_imagename =mViews.get(i);
				id = getResources().getIdentifier(l_imagename + "00index", "drawable", getPackageName());
				data.put("img", id);
				mListData.add(data);
        	}
		
		SimpleAdapter adapter = new SimpleAdapter(this, mListData, R.layout.listrow, new String[] {"text", "img"},
    			new int[] { R.id.text1, R.id.img});
	    mLV = (ListView)findViewById(R.id.list2);
		mLV.setAdapter(adapter);
    	mLV.setTextFilterEnabled(true);
		mLV.setOnItemClickListener(listItemClickListener);

	}
	else
	{
		ImageButton imBtn = (ImageButton) findViewById(R.id.menubtn);
		imBtn.setOnClickListener(menuclicklistener);
	}
	// The three dialogs are created here, after which the menu, search, bookmark and app listeners
	// can use them.
	mDlg = new Dialog(mContext);
	mDlg1 = new Dialog(mContext);
	mDlg2 = new Dialog(mContext);
	}

@Override
public void onDestroy()
{
	Log.i ("Menu","onDestroy Called");
	// Swaps in the placeholder so the page drawable is no longer referenced while the activity is
	// destroyed.
	mImgView.setImageResource(R.drawable.searchnew);
	System.gc();
	super.onDestroy();
}

private void addBookMark()
{
	// Asks for a title. A non-empty title saves a Bookmarks row for the current page. An empty
	// title saves nothing.
	LayoutInflater factory = LayoutInflater.from(mContext);
	final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
	AlertDialog dlg = new AlertDialog.Builder(mContext)
	    .setIcon(R.drawable.alert_dialog_icon)
	    .setTitle("Add Bookmark")
	    .setView(textEntryView)
	    .setPositiveButton("Ok", new DialogInterface.OnClickListener() 
	    {
	        public void onClick(DialogInterface dialog, int whichButton) 
	        {
	        mEditText = (EditText) textEntryView.findViewById(R.id.title_edit);
	        String title = mEditText.getText().toString();
	        	if(title.length() > 0)
	        	{
	    			Log.e("Formulae.java", "add bookmark title = " + title);
	    			BMDBHelper bmDbHelper = new BMDBHelper(mContext);
	    			ContentValues values = new ContentValues();
	    			
	    			SQLiteDatabase db = bmDbHelper.getWritableDatabase();
	    			Log.i("d", "" + mTitles.get(mCurrent));
	    			Log.i("total", "" + mPages[mCurrent]);
	    			values.put("_title", title);
	    			// Saves the name mView + "_" + page, the page number, mSV's scroll offset, the
	    			// entry title and its page count. gotoClickListener reads these columns back.
	    			values.put("_image", mView + "_" + mCurrPage);
	    			values.put("_pages", mCurrPage);
	    			values.put("_yloc", mSV.getScrollY());
	    			values.put("_maintitle", mTitles.get(mCurrent));
	    			values.put("_totalpages", mPages[mCurrent]);
	    			db.insert("Bookmarks", null, values);
	    			Log.i("c",  "r" +  title);
	    			Log.i("c",  "r" +  mView + "_" + mCurrPage);
	    			Log.i("c",  "r" + mCurrent);
	    			Log.i("c",  "r" + mLL2.getScrollY());
	    			Log.i("c",  "r1" +mSV.getScrollY() );  			
	    			db.close();
	    			bmDbHelper.close();
	        	}
	        }
	    })
	    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
	    {
	        public void onClick(DialogInterface dialog, int whichButton) 
	        {
	        }
	    })
	    .create();
	dlg.show();

}
// method to show dialog for deleting the bookmark
private void delbookmark(){
    // Lists every bookmark in mDlg with delListItemClickListener. With no rows only the title
    // changes, and the list stays empty.
    System.gc();

	LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	final View textEntryView = factory.inflate(R.layout.bookmarks_dlg, null, false);
	mDlg.setContentView(textEntryView);
	mListView = (ListView) textEntryView.findViewById(R.id.dlglist);
	mListView.setOnItemClickListener(delListItemClickListener);
	BMDBHelper bmDbHelper = new BMDBHelper(mContext);
	mDb = bmDbHelper.getReadableDatabase();
	// Closes any cursor left from an earlier dialog before replacing it.
	if (mCursor != null)
		mCursor.close();
	mCursor = mDb.query("Bookmarks",
			new String[] { "_id", "_title", 
					"_image", "_pages", 
					"_yloc", "_maintitle", "_totalpages"}, 
					null,
					null,
					null, null, null);	
	Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
	if(mCursor.getCount() > 0)
	{
		mAdapter = new SimpleCursorAdapter(mActivity, 
				R.layout.row, 
				mCursor, 
				col, 
				to);	
		mListView.setAdapter(mAdapter);
		mDlg.setTitle("Delete Bookmark");
	} 
	else 
	{
		mDlg.setTitle("No Bookmark Found....!");
	}
	mDb.close();
	bmDbHelper.close();
	mDlg.show();	
	mDlg.setOnDismissListener(dismissListener);

}

//Displays saved bookmarks
private void showbookmarks()
{
    // Lists every bookmark in mDlg, and a click jumps to it through gotoClickListener.
    System.gc();

	LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	final View textEntryView = factory.inflate(R.layout.bookmarks_dlg, null, false);
	mDlg.setContentView(textEntryView);
	mListView = (ListView) textEntryView.findViewById(R.id.dlglist);
	mListView.setOnItemClickListener(gotoClickListener);
	BMDBHelper bmDbHelper = new BMDBHelper(mContext);
	mDb = bmDbHelper.getReadableDatabase();
	if (mCursor != null)
		mCursor.close();
	mCursor = mDb.query("Bookmarks",
			new String[] { "_id", "_title", 
					"_image", "_pages", 
					"_yloc", "_maintitle", "_totalpages"}, 
					null,
					null,
					null, null, null);	
	Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
	if(mCursor.getCount() > 0)
	{
		mAdapter = new SimpleCursorAdapter(mActivity, 
				R.layout.row, 
				mCursor, 
				col, 
				to);	
		mListView.setAdapter(mAdapter);
		mDlg.setTitle("Saved Bookmarks");
	} 
	else 
	{
		mDlg.setTitle("No Bookmark Found....!");
	}
	mDb.close();
	bmDbHelper.close();
	mDlg.show();	
	mDlg.setOnDismissListener(dismissListener);
}
//Listener for delListItemClickListener 			
AdapterView.OnItemClickListener delListItemClickListener = new AdapterView.OnItemClickListener() { 
	public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
		// Deletes the clicked bookmark by its _id, read from column 0, then closes the cursor and
		// the dialog. The list is rebuilt only when a bookmark dialog is opened again.
		mCursor.moveToFirst();
		mCursor.move(position);
		Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
		Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
		Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
		BMDBHelper bmDbHelper = new BMDBHelper(mContext);
		mDb = bmDbHelper.getWritableDatabase();
		mDb.delete("Bookmarks", new String("_id=?"), 
				new String[] { mCursor.getString(0) } );	
		mDb.close();	
		bmDbHelper.close();
		mCursor.close();
		mCursor = null;
		mDlg.dismiss();
	}
};			

	//Builds the bookmark, navigation, share, preview and e-mail dialogs;
	//the navigation, share and e-mail dialogs are shown here directly
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_BOOKMARKS_MENU:
			return new AlertDialog.Builder(mContext)
				.setTitle("Bookmarks menu")
				.setItems(new String[] {"Add to Bookmarks", "Delete a Bookmark", "Go to a Bookmark"},
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Log.e("Menu.java", "which = " + which);
						// which is the item index: 0 adds, 1 deletes, and any other value shows
						// the saved bookmarks.
						if(which == 0)
							addBookMark();
						else if(which == 1)
							delbookmark();
						else
							showbookmarks();
					}
				})
				.create();
		case DIALOG_SHARE_MENU1:
		{
			LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View textEntryView;
			// Constant.constantvalue chooses the layout: "ls" or "ld" the language bar, "vs" or
			// "vd" the dictionary bar, and anything else the reference bar. The same codes decide
			// which optional buttons are wired, so each layout needs the ids looked up for its
			// codes.
			if(Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue.equalsIgnoreCase("ld"))
				textEntryView = factory.inflate(R.layout.navigationbar_language, null);
			else if(Constant.constantvalue.equalsIgnoreCase("vs") || Constant.constantvalue.equalsIgnoreCase("vd"))
				textEntryView = factory.inflate(R.layout.navigationbar_visualdictionary, null);
			else
				textEntryView = factory.inflate(R.layout.navigationbar_ref, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);
			ImageButton nav2 = (ImageButton) textEntryView.findViewById(R.id.tutorialnavigation);
			nav2.setOnClickListener(gototutorial);
			if(Constant.constantvalue.equalsIgnoreCase("vs") || Constant.constantvalue.equalsIgnoreCase("vd")){
				ImageButton nav3 = (ImageButton) textEntryView.findViewById(R.id.visualdictionarynavigation);
				nav3.setOnClickListener(gotodictionary);
				ImageButton nav31 = (ImageButton) textEntryView.findViewById(R.id.translatornavigation);
				nav31.setOnClickListener(gototranslator);
			}
			ImageButton nav4 = (ImageButton) textEntryView.findViewById(R.id.flashcardnavigation);
			nav4.setOnClickListener(gotoflashcard);
			if(Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue.equalsIgnoreCase("ld")
					|| Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")){
				ImageButton nav7 = (ImageButton) textEntryView.findViewById(R.id.phrasebooknavigation);
				nav7.setOnClickListener(gotophrasebook);
				ImageButton nav71 = (ImageButton) textEntryView.findViewById(R.id.translatornavigation);
				nav71.setOnClickListener(gototranslator);
			}
			ImageButton nav8 = (ImageButton) textEntryView.findViewById(R.id.quiznavigation);
			nav8.setOnClickListener(gotoquiz);
			ImageButton nav9 = (ImageButton) textEntryView.findViewById(R.id.helpnavigation);
			nav9.setOnClickListener(gotohelpmenu);
			dialog = builder.create();
			// no title bar
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The bar is sized 50 by 100 px and pinned 40 px above the bottom-left corner.
			dialog.getWindow().setLayout(50, 100);
			WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
			WMLP.x = 0;
			WMLP.y = 40;
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;
			dialog.getWindow().setAttributes(WMLP);
			// Shown here directly. The case then breaks to the final return of null.
			dialog.show();
			break;
		}
		case DIALOG_SHARE_MENU2:
		{
			LayoutInflater factoryshare = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			dialogshare = buildershare.create();
			// no title bar
			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogshare.getWindow().setLayout(50, 50);
			WindowManager.LayoutParams WMLP1 = dialogshare.getWindow().getAttributes();
			// The share bar sits 60 px from the left edge and 40 px above the bottom, beside the
			// navigation bar.
			WMLP1.x = 60;
			WMLP1.y = 40;
			WMLP1.gravity = Gravity.BOTTOM | Gravity.LEFT;
			dialogshare.getWindow().setAttributes(WMLP1);
			dialogshare.show();
			break;
		}
		case DIALOG_PREVIEW:
			return new AlertDialog.Builder(mContext)
				.setMessage("This is a Preview Version of Application. For full access to the content, please purchase this application.")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// OK opens the store page for the full version. Cancel only closes the
						// dialog.
						String url = "https://market.android.com/details?id=com.vellanex.tab.market00link";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.create();
		case DIALOG_FOR_EMAIL2:
			// While Global.cbox is false the user is asked first, with a check box. YES with the
			// box ticked sets cbox, so later requests go straight to the mail chooser.
			if(!Global.cbox){
				AlertDialog.Builder adb = new AlertDialog.Builder(this);
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = vi.inflate(R.layout.checkbox, null);
				final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);
				adb.setView(view);
				adb.setTitle("Attention");
				adb.setMessage("If your email account is configured, click YES, else setup your account.");
				adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						if(dontShowAgain.isChecked())
							Global.cbox = true;
						dialogshare.dismiss();
						Log.i("click", "me");
						Me_emaillistener();
					}
				});
				adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						dialogshare.dismiss();
					}
				});
				adb.show();
				break;
			}
			// Once cbox is set, the chooser opens without asking.
			Me_emaillistener();
			break;
		case DIALOG_FOR_EMAIL2FRIEND:
			if(!Global.cbox){
				AlertDialog.Builder adb = new AlertDialog.Builder(this);
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = vi.inflate(R.layout.checkbox, null);
				final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);
				adb.setView(view);
				adb.setTitle("Attention");
				adb.setMessage("If your email account is configured, click YES, else setup your account.");
				adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						if(dontShowAgain.isChecked())
							Global.cbox = true;
						dialogshare.dismiss();
						Log.i("click", "me");
						Me_emailtofriendlistner();
					}
				});
				adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						dialogshare.dismiss();
					}
				});
				adb.show();
				break;
			}
			Me_emailtofriendlistner();
			break;
		default:
			break;
		}
		// Dialogs built and shown inside the switch fall through to here.
		return null;
	}
	
	private void createQuizUI(boolean disabled, int side) throws Exception{
		System.gc();
		// Builds the quiz screen for currentQuestion in a white full-size container and replaces
		// everything in mLL2 with it. With disabled false the choices are active. With true the
		// result and next buttons are added. side 0 shows the question image and 1 the answer
		// image.
		mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mainLinearLayout.setBackgroundColor(Color.WHITE);
		mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f));
		mainLinearLayout.setWeightSum(1);
		listLinearLayout = new LinearLayout(context);
		listLinearLayout.setOrientation(LinearLayout.VERTICAL);
		listLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f));
		listLinearLayout.addView(addQuestionLayout(disabled, side));
		mainLinearLayout.addView(listLinearLayout);
		mLL2.removeAllViews();
		mLL2.addView(mainLinearLayout);
	}
	private LinearLayout addHeader(String caption) throws Exception {
		LinearLayout tempLin = new LinearLayout(context);
		tempLin.setOrientation(LinearLayout.HORIZONTAL);
		tempLin.setPadding(10, 0, 0, 0);
		TextView appName = new TextView(context);
		appName.setGravity(Gravity.CENTER_HORIZONTAL);
		appName.setTextColor(Color.WHITE);
		appName.setText(caption);
		// Text size steps down with caption length: under 15 characters gives 22, 15 to 29 gives
		// 18, 30 to 44 gives 14, and anything longer gives 10. For example a 20-character caption
		// gets 18.
		if(caption.length() < 15)
		appName.setTextSize(22);
		else if (caption.length() >= 15 && caption.length() < 30)
			appName.setTextSize(18);
		else if(caption.length() >= 30 && caption.length() < 45)
			appName.setTextSize(14);
		else
			appName.setTextSize(10);
		appName.setTypeface(Typeface.create("Arial",Typeface.BOLD));
		tempLin.addView(appName, LayoutParams.WRAP_CONTENT, 64);
		return tempLin;
	}
	
	public View addQuestionLayout(boolean disabled, int side) {
		LinearLayout layout;
		try {
			System.gc();
	        layout = new LinearLayout(context);
	        layout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f));
	        layout.setOrientation(LinearLayout.VERTICAL);
	        layout.setWeightSum(1);
	        layout.removeAllViews();
	        
	        // The question number shown is 1-based, so currentQuestion 0 of 10 reads "Question: 1
	        // of 10".
	        layout.addView(questionDetailsHeader("Question: " + (currentQuestion + 1) + " of " + quiz.getQuestions().length));

	    	LinearLayout upLin = new LinearLayout(context);
	    	upLin.setOrientation(LinearLayout.VERTICAL);
	    	upLin.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f));
			
			ScrollView mainScrollView = new ScrollView(context);
			mainScrollView.setScrollbarFadingEnabled(true);
			mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f));
			mainScrollView.setScrollbarFadingEnabled(true);
			LinearLayout listLayout;
			// The answer image replaces the question image when side is 1.
			if(side == 0){
				listLayout = addImage(quiz.getQuestions()[currentQuestion].getQuestionImage());
			}else{
				listLayout = addImage(quiz.getQuestions()[currentQuestion].getAnswerImage());
			}
			listLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1f));

			mainScrollView.addView(listLayout);
			upLin.addView(mainScrollView);
			layout.addView(upLin);
			LinearLayout choices = new LinearLayout(context);
			// One button per option. Ids 0 to 3 index the four letter images, and
			// ChoiceButtonListener maps them to A to D.
			for(int i = 0; i < quiz.getQuestions()[currentQuestion].getOptionCount(); i++){
				ImageButton btChoice = new ImageButton(context);
				btChoice.setId(i);
				btChoice.setImageResource(new int[] {R.drawable.al, R.drawable.bl, R.drawable.cl, R.drawable.dl}[i]);
				// Once a question is answered it is redrawn with disabled true, so the choices can
				// no longer be pressed.
				btChoice.setEnabled(!disabled);
				btChoice.setOnClickListener(new ChoiceButtonListener());
				choices.addView(btChoice);
			}
			layout.addView(choices);
	        if(disabled)
	        	layout.addView(addNextButtons(side));
		} catch (Exception e) {
	        // On any failure only the header is returned, without image or choices.
	        layout = questionDetailsHeader("Question:" + (currentQuestion + 1) + " of " + quiz.getQuestions().length);
	    }
		return layout;
    }
	
	private LinearLayout addImage(String fileName){
		LinearLayout listLayout = new LinearLayout(context);
		listLayout.setOrientation(LinearLayout.VERTICAL);
		
		try{ 
			// Loads an image from assets by file name. A null or empty name, or any load failure,
			// gives an empty layout.
			if (fileName != null & fileName.equalsIgnoreCase("") == false){
				AssetManager mngr = getAssets();
    	    	InputStream stream = mngr.open(fileName);
			
				ImageView imageView = new ImageView(context);
				
				Bitmap bMap = BitmapFactory.decodeStream(stream);
				
				imageView.setImageBitmap(bMap);
				imageView.setAdjustViewBounds(true);
				listLayout.addView(imageView);
				}
			 }catch (Exception e) {
 			}
		return listLayout;
	}
	
	/**
	 * With readOnly set, the stored answers for this quiz are loaded. Otherwise the method stamps
	 * today's date as MM/dd/yyyy, grades the score, saves the attempt under name + "###" + id, and
	 * then adds the report card to mLL2.
	 */
	private void showFinalUI(boolean readOnly) throws Exception{
		mLL.setBackgroundColor(Color.rgb(240, 240, 240));
		if(readOnly){
			readFromDb();
		}
		else{
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			Date date1 = new Date(System.currentTimeMillis());
			date = dateFormat.format(date1);
			try{
				// Grade by percentage: 90 and above is A, 80 to 89 B, 70 to 79 C, 60 to 69 D, and
				// below 60 F. For example 7 of 9 is about 77.8 percent, grade C.
				double percent = (((double)score)/((double)quiz.getQuestions().length))*100;
		    	grade = "A";
				if(percent < 90)	grade = "B";
				if(percent < 80)	grade = "C";
				if(percent < 70)	grade = "D";
				if(percent < 60)	grade = "F";
					
				DatabaseHelper dbHelp = new DatabaseHelper(context);
				dbHelp.insert(quiz.getName() + "###" +quiz.getId(), results, selectedAnswer, grade);
		    	dbHelp.closeDb();
	    	}catch(Exception e){
				e.printStackTrace();
			}
		}
		mLL2.addView(getResults());
	}
	
	private LinearLayout getResults() {
        mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setPadding(20, 20, 20, 20);
		mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);
		mainLinearLayout.addView(lnMain);
		
		float[] outerR = new float[] {12, 12, 12, 12, 12, 12, 12, 12};
		RectF inset = new RectF(4, 4, 4, 4);
		ShapeDrawable	mDrawable = new ShapeDrawable(new RoundRectShape(outerR, inset, new float[] {12, 12, 12, 12, 12, 12, 12, 12}));
		mDrawable.getPaint().setColor(0xFF74AC23);
		lnMain.setBackgroundDrawable(mDrawable.getCurrent());
		lnMain.addView(getScoreLayout("Total Questions", quiz.getQuestions().length + "", Color.BLACK));
		lnMain.addView(line(), -1, 16);
		
		// Counts the answered questions, so skipped ones are not attempted.
		if(selectedAnswer != null){
			for(int q=0; q<selectedAnswer.length; q++)
				if(selectedAnswer[q] != null) attemptedCount++;
		}
		
		lnMain.addView(getScoreLayout("Attempted Questions", attemptedCount + "", Color.BLACK));
		lnMain.addView(line(), -1, 16);
		lnMain.addView(getScoreLayout("Date", date, Color.BLACK));
		lnMain.addView(line(), -1, 16);
		lnMain.addView(getScoreLayout("Score", score + " of " + quiz.getQuestions().length, Color.BLACK));
		lnMain.addView(line(), -1, 16);
		// Grade colour: A bright green, B dark green, C black, D orange and F red.
		int color = Color.BLACK;
		if(grade.equalsIgnoreCase("A")) color = Color.rgb(0, 255, 0);
		if(grade.equalsIgnoreCase("B")) color = Color.rgb(0, 120, 0);
		if(grade.equalsIgnoreCase("C")) color = Color.BLACK;
		if(grade.equalsIgnoreCase("D")) color = Color.rgb(255, 128, 0);
		if(grade.equalsIgnoreCase("F")) color = Color.RED;
		lnMain.addView(getScoreLayout("Grade", grade, color));
		lnMain.addView(line(), -1, 16);
		Button bt = new Button(context);
		bt.setBackgroundColor(Color.BLACK);
		bt.setText("Try Again");
		bt.setOnClickListener(new  View.OnClickListener() {
	 		public void onClick(final View view) {
	 			try {
	 				// Try Again clears the attempt, reloads the quiz of the current menu entry
	 				// from its asset and shows question 1 unanswered.
	 				score = 0;
	 				attemptedCount = 0;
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
					quiz = formQuestions(quizId + ".xml");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					quiz.setName(quizName);
					quiz.setId(quizId);
					
					try {
						System.gc();
							if(mainLinearLayout != null){
		        				mLL.removeView(mainLinearLayout);
								mainLinearLayout = null;
							}
							createQuizUI(false, 0);
						    } catch (Exception e) {
							e.printStackTrace();
						}
	 			}catch(Exception e) {
	 				e.printStackTrace();
	 			}
	 		}
	 	});
		lnMain.addView(bt);
		return mainLinearLayout;
	}
	
	/**
	 * One report line: the caption sits in a 150 px wide cell (-2 is WRAP_CONTENT in height), then
	 * a divider image, then the result in the given colour.
	 */
	private LinearLayout getScoreLayout(String caption, String resultCaption, int color){
		LinearLayout middle = new LinearLayout(context);
		middle.setGravity(Gravity.CENTER_VERTICAL);
		TextView captionView = new TextView(context);
		captionView.setTextColor(Color.BLACK);
		captionView.setPadding(10, 0, 0, 0);
		captionView.setText(caption);
		captionView.setTextSize(18);
		middle.addView(captionView, 150, -2);
		ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 0, 0);
		middle.addView(lineImg);
		TextView resultCaptionView = new TextView(context);
		resultCaptionView.setTextColor(Color.BLACK);
		resultCaptionView.setPadding(30, 0, 0, 0);
		resultCaptionView.setText(resultCaption);
		resultCaptionView.setTextSize(18);
		resultCaptionView.setTextColor(color);
		middle.addView(resultCaptionView);
		return middle;
	}
	
	/**
	 * Builds one line per question: "Correct" or "Wrong" with Explain enabled for answered ones,
	 * "N/A" with Explain disabled for unanswered ones. A divider goes between lines but not after
	 * the last.
	 */
	private LinearLayout getEachQuestionResults() {
		LinearLayout ln = new LinearLayout(context);
		ln.setPadding(20, 20, 20, 20);
		ln.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);
		ln.addView(lnMain);
		
		float[] outerR = new float[] {12, 12, 12, 12, 12, 12, 12, 12};
		RectF inset = new RectF(4, 4, 4, 4);
		ShapeDrawable	mDrawable = new ShapeDrawable(new RoundRectShape(outerR, inset, new float[] {12, 12, 12, 12, 12, 12, 12, 12}));
		mDrawable.getPaint().setColor(0xFF74AC23);
		lnMain.setBackgroundDrawable(mDrawable.getCurrent());
		
		for(int i=0; i< quiz.getQuestions().length; i++){
			if(selectedAnswer != null && selectedAnswer[i] != null){
				if(results[i] == true){
					String caption = "Correct";
					int color = Color.rgb(0, 255, 0);
					lnMain.addView(getQuestionResultLayout(i, caption, color, true));
				}else{
					String caption = "Wrong";
					int color = Color.RED;
					lnMain.addView(getQuestionResultLayout(i, caption, color, true));
				}
			}
			else{
				String caption = "N/A";
				int color = Color.BLACK;
				lnMain.addView(getQuestionResultLayout(i, caption, color, false));
			}
			
			if(i < quiz.getQuestions().length -1) lnMain.addView(line(), -1, 16);
		}
		return ln;
	}
	
	private LinearLayout getQuestionResultLayout(final int i, String caption, int color, boolean enabled){
		LinearLayout middle = new LinearLayout(context);
		middle.setGravity(Gravity.CENTER_VERTICAL);
		TextView questionNumberView = new TextView(context);
		questionNumberView.setTextColor(Color.BLACK);
		questionNumberView.setPadding(10, 0, 0, 0);
		questionNumberView.setText((i+1) + ". ");
		questionNumberView.setTextSize(18);
		// The number cell is 65 px wide and the caption cell 120 px, so the columns line up across
		// rows.
		middle.addView(questionNumberView, 65, -2);
		TextView captionView = new TextView(context);
		captionView.setTextColor(color);
		captionView.setPadding(0, 0, 10, 0);
		captionView.setText(caption);
		captionView.setTextSize(18);
		middle.addView(captionView, 120, -2);
		ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 10, 0);
		middle.addView(lineImg);
		Button bt = new Button(context);
		bt.setText("Explain");
		bt.setEnabled(enabled);
		bt.setOnClickListener(new  View.OnClickListener() {
	 		public void onClick(final View view) {
	 			System.out.println("Question number: " + i);
	 			// Explain opens an Explanation for that question with the answer the user chose.
	 			new Explanation(mContext, quiz.getQuestions()[i], selectedAnswer[i]);
	 		}
	 	});
		middle.addView(bt, -1, -2);
		return middle;
	}
	
	/**
	 * Feedback row shown after answering, with three cells of equal weight. It shows the result, a
	 * button to switch between the solution and the question, and a next button.
	 */
	private LinearLayout addNextButtons(final int side) {
		LinearLayout buttonLayout = new LinearLayout(context);
		buttonLayout.setBackgroundColor(Color.WHITE);
		buttonLayout.setPadding(5, 5, 5, 5);
		TextView result = new TextView(context);
		result.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 39, 0.333333333f));
		result.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		// Compares the chosen letter with the question's answer choice ignoring case.
		if(selectedAnswer[currentQuestion].equalsIgnoreCase(quiz.getQuestions()[currentQuestion].getAnswerChoice())){
			result.setText("Correct !!");
			result.setTextColor(Color.GREEN);
			result.setTextSize(24);
		}else{
			result.setText("Incorrect !!");
			result.setTextColor(Color.RED);
			result.setTextSize(24);
		}
		
		buttonLayout.addView(result);
		
		LinearLayout l1 = new LinearLayout(context);
		l1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 39, 0.333333333f));
		l1.setGravity(Gravity.CENTER);
		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.viewcurrentsol);
		// On the answer side the button shows the view-question image, and on the question side
		// the view-solution image.
		if(side == 1) b = BitmapFactory.decodeResource(getResources(), R.drawable.viewcurrentque);
		ImageButton bt1 = new ImageButton(context);
		bt1.setOnClickListener(new  View.OnClickListener() {
	 		public void onClick(final View view) {
	 			mLL.removeView(mainLinearLayout);
				mainLinearLayout = null;
				try {
					// Switches to the other side and keeps the question disabled.
					if(side == 1){
						createQuizUI(true, 0);
					}else{
						createQuizUI(true, 1);
					}
				} catch (Exception e1) {}
	 		}
	 	});
		bt1.setImageBitmap(b);
		
		bt1.setBackgroundDrawable(null);
		bt1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		l1.addView(bt1);
		buttonLayout.addView(l1);
		
		LinearLayout l2 = new LinearLayout(context);
		l2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 39, 0.333333333f));
		l2.setGravity(Gravity.CENTER);
		Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.viewnextque);
		// On the last question the next button shows the report-card image, and showNextQuestion
		// then opens the results.
		if(currentQuestion == quiz.getQuestions().length - 1) temp = BitmapFactory.decodeResource(getResources(), R.drawable.showreportcard);
		ImageButton bt2 = new ImageButton(context);
		bt2.setOnClickListener(new  View.OnClickListener() {
	 		public void onClick(final View view) {
	 			showNextQuestion();
	 		}
	 	});
		bt2.setImageBitmap(temp);
		bt2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 39));
		bt2.setBackgroundColor(android.R.color.white);
		l2.addView(bt2);
		buttonLayout.addView(l2);
		
		return buttonLayout;
	}
	
	/**
	 * Header with "Question: n of total", the current score and a quit button. Quit drops the quiz
	 * view and shows the report card for the answers given so far.
	 */
	private LinearLayout questionDetailsHeader(String caption){
		LinearLayout l1 = new LinearLayout(context);
		l1.setBackgroundColor(Color.WHITE);
		
		l1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		l1.setPadding(5, 3, 20, 3);
		l1.setWeightSum(1);
		l1.setGravity(Gravity.CENTER);
		l1.scrollTo(0, 0);

		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));
		tv.setTextColor(Color.rgb(108, 151, 211));
		tv.setText(caption);
		tv.setTextSize(20);
		tv.setGravity(Gravity.LEFT);
		l1.addView(tv);
		
		TextView tv2 = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));
		tv2.setTextColor(Color.rgb(108, 151, 211));
		tv2.setText("Score: " + score);
		tv2.setTextSize(20);
		// A fixed 250 px left padding pushes the score away from the question caption.
		tv2.setPadding(250, 0, 0, 0);
		l1.addView(tv2);
		
		LinearLayout l2 = new LinearLayout(context);
		l2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1f));
		l2.setGravity(Gravity.RIGHT);
		l1.addView(l2);
		
		ImageButton bt = new ImageButton(context);
		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.quitnshowreportcard);
		bt.setImageBitmap(b);
		bt.setOnClickListener(new  View.OnClickListener() {
	 		public void onClick(final View view) {
	 			Log.i("tr", "clk byn quit");
	 			mLL2.removeView(mainLinearLayout);
				mainLinearLayout = null;
				try {
					showFinalUI(false);
				} catch (Exception e) {
					e.printStackTrace();
				}
	 		}
	 	});
		bt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		bt.setBackgroundDrawable(null);
		l2.addView(bt);
		return l1;
	}
	
	//control the Next Button Click
	private void showNextQuestion(){
		// Moves to the next question. Past the last one it shows the report card instead of a new
		// question view.
		currentQuestion++;
		if(currentQuestion < quiz.getQuestions().length){
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				createQuizUI(false, 0);
			} catch (Exception e) {}
		}
		else{
			mLL2.removeView(mainLinearLayout);
			mainLinearLayout = null;
			System.gc();
			try {
				showFinalUI(false);
			} catch (Exception e) {}
		}
	}
	
	/**
	* read data from database to show score details
	*/
	private void readFromDb(){
		// Loads the stored rows for this quiz, keyed by name + "###" + id as showFinalUI saved
		// them.
		DatabaseHelper dbHelp = new DatabaseHelper(context);
		List<String> list = dbHelp.getData(quiz.getName() + "###" +quiz.getId(), true);
		dbHelp.closeDb();
	
		selectedAnswer = new String[quiz.getQuestions().length];
		results = new boolean[quiz.getQuestions().length];
		// Rows come back as a flat list, five values per question. Offsets 1 to 4 hold date, score
		// (1 means correct), chosen answer and grade, and the question index is i / 5. For example
		// list index 10 fills question 2.
		for(int i=0; i<list.size(); i=i+5 ){
			date = list.get(i+1);
			int sc = Integer.parseInt(list.get(i+2));
			// Adds onto whatever score already holds, so it totals to the stored count only when
			// score starts at 0.
			score = score + sc;
			if(sc == 1) results[i/5] = true;
			else results[i/5] = false;
			selectedAnswer[i/5] = list.get(i+3);
			grade = list.get(i+4);
		}
	}
	
	private LinearLayout line() {
		LinearLayout linelay = new LinearLayout(context);
		linelay.setPadding(5, 7, 5, 7);
		LinearLayout line = new LinearLayout(context);
		line.setBackgroundColor(Color.GRAY);
		// A full-width 2 px grey bar (-1 is MATCH_PARENT), padded 7 px above and below.
		linelay.addView(line, -1, 2);
		return linelay;
	}
	
	private void updateUIAfterAnsweringQuestion() 
	{
		// Redraws the current question disabled on its answer side. Once the index has passed the
		// last question, the report card is shown instead.
		if(currentQuestion < quiz.getQuestions().length){
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				createQuizUI(true, 1);
			} catch (Exception e) {}
		}
		else{
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				showFinalUI(false);
			} catch (Exception e) {}
		}
	}
	
	private class ChoiceButtonListener implements View.OnClickListener 
	{
		public void onClick(final View v) 
		{
			// Records the letter for the pressed button (id 0 A, 1 B, 2 C, anything else D). A
			// point is scored on an exact match with the answer choice, the outcome goes into
			// results, and the question is redrawn answered.
			ImageButton btChoice = (ImageButton)v;
			String temp;
			// Allocated on the first answer and sized to the question count, so unanswered
			// questions stay null.
			if(selectedAnswer == null)
				selectedAnswer = new String[quiz.getQuestions().length];
			int num_id = btChoice.getId();
			if(num_id == 0) temp = "A";
			else if(num_id == 1) temp = "B";
			else if(num_id == 2) temp = "C";
			else temp = "D";
			selectedAnswer[currentQuestion] = temp;
			if(selectedAnswer[currentQuestion].equals(quiz.getQuestions()[currentQuestion].getAnswerChoice())){
				score++;
				// results is also allocated on first use, so its entries for unanswered questions
				// stay false.
				if(results != null){
					results[currentQuestion] = true;
				}
				else{
					results = new boolean[quiz.getQuestions().length];
					results[currentQuestion] = true;
				}
				updateUIAfterAnsweringQuestion();
			}
			else{
				if(results != null){
					results[currentQuestion] = false;
			}
				else{
					results = new boolean[quiz.getQuestions().length];
					results[currentQuestion] = false;
				}
				updateUIAfterAnsweringQuestion();
			}
		}	
	}
	
	private Quiz formQuestions(String name) throws Exception{
		AssetManager mngr = getAssets();
    	// Opens the named asset. A missing file throws to the caller, which only prints it.
    	InputStream stream = mngr.open(name);
    	Log.i ("Menu.java", "formQuestions name = " + name);
		// The parser reads the stream, and getQuiz returns the Quiz it built.
		QuizXmlParser  myExampleHandler = new QuizXmlParser(stream);
		Quiz quiz = myExampleHandler.getQuiz();
	 return quiz;
	}
	
	private void showNavButtons(boolean status) {
		Log.e ("Menu.java", "show nav buttons = " + status);
		// GONE also frees the bar's space, which leaves the whole height to the quiz view.
		if(status == true)
			mRL.setVisibility(View.VISIBLE);
		else
			mRL.setVisibility(View.GONE);
	}
	
	private final class LoginDialogListener implements Facebook.DialogListener {
		/**
		 * After login succeeds, posts a feed item through the Facebook request API with app id,
		 * link, a message naming mAppName, and a picture. A toast reports success or failure.
		 */
		public void onComplete(Bundle values) {
			Log.e("Sampleco-RefApp", "Facebook login success");
			Bundle parameters = new Bundle();
			parameters.putString("app_id",  APP_ID);
			parameters.putString("link", "http://www.mathsite.example/geometry.aspx");
			Log.e("ProjectReference", "app name = " + mAppName);
			String message = "I like " + mAppName + " from ExampleEdu.example";
			parameters.putString("message", message);
			parameters.putString("picture", "http://www.edusite.example/images/logo1.png");
			try 
			{
				// The request runs on the calling thread, and any exception it throws shows the
				// error toast.
				mFacebook.request("me/feed", parameters, "POST");
				Toast.makeText(mContext, "Thank You for supporting " + mAppName + " by ExampleEdu", Toast.LENGTH_LONG).show();
			}
			catch (Exception e) 
			{
				Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", 
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}

		public void onFacebookError(FacebookError error) {
			Log.e("Sampleco-RefApp", "Facebook login error");
		}

		/**
		 * Dialog errors show the same toast as a failed post.
		 */
		public void onError(DialogError error) {
			Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", 
					Toast.LENGTH_LONG).show();
			Log.e("Sampleco-RefApp", "Facebook login dialog error");
		}

		public void onCancel() {
			Log.e("Sampleco-RefApp", "Facebook login cancelled");
		}
	}
	@Override
	public void onBackPressed() 
	{
		// Back goes to the home screen and finishes this activity instead of returning to an
		// earlier one.
		super.onBackPressed();
		 startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"), 1);
		 finish();   	
	}

		//capture touch events 
		@Override
		public boolean onTouchEvent(MotionEvent me) {
		        // Reports a touch as handled only when the gesture detector consumed it.
		        if (gestureDetector.onTouchEvent(me)) {
		                Log.v("flashlog", "screen touched");
		                        return true;
		        }
		        return false;
		}
		// dispatch touch events to the views, then to the gesture detector
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
		        super.dispatchTouchEvent(ev);
		        // The child views' handled result is ignored. The detector sees every event after
		        // the children do, so flings are detected anywhere on the screen.
		        return gestureDetector.onTouchEvent(ev);
		}
		
}
