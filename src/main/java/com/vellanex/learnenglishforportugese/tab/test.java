/*
 * Shows reference sections as paged drawable images and runs multiple-choice quizzes in shuffled
 * order, with an optional countdown timer and a graded report card at the end. onCreate loads the
 * menu rows from SQLite into parallel lists (mTitles, mViews, mTypes, mPages), inflates the layout
 * for the current orientation and shows the first page of row 0. A menu click either swaps in
 * another page set or parses a quiz XML asset and builds the quiz screen in code inside mLL2.
 * Answering a choice updates score, results and selectedAnswer and redraws the question with the
 * answer revealed; after the last question showFinalUI grades and stores the attempt and draws the
 * report. The countdown lives in m_mincounter and m_seccounter, lowered on each Chronometer tick,
 * and flags record which overlay paused it so onResume does not prompt twice.
 * onConfigurationChanged rebuilds the layout and restores the page or quiz from mMode and
 * questionstate.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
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
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;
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
import java.util.Random;

public class test extends Activity {

    /**
     * Dialog ids handed to showDialog: 2 builds and shows the bottom-left navigation bar and 3 the
     * share bar in onCreateDialog; the other ids below select the quit prompt (4), the preview
     * notice (5), the email prompts (10, 11, 12) and the bookmarks menu (1).
     */
    private static final int DIALOG_SHARE_MENU1 = 2;
    private static final int DIALOG_SHARE_MENU2 = 3;
	/**
	 * Set to -1 in the constructor, the ARGB int that equals Color.WHITE (0xFFFFFFFF).
	 */
	final int whitebg;

	private SQLiteDatabase mDb;
	/**
	 * mCr holds the more-apps rows and is read again by position when an app is clicked. mCursor
	 * holds the search or bookmark rows behind mDlg; its item listeners reposition it by clicked
	 * row, so it stays open until dismissListener or a click handler closes it and sets it to
	 * null.
	 */
	private Cursor mCr,mCursor;
	private ImageView mImgView;
	/**
	 * Holds 1 while a reference page is shown and 2 while a quiz runs, and onConfigurationChanged
	 * picks what to rebuild from it. The code compares the literals rather than REFMODE and
	 * QUIZMODE.
	 */
	private int mMode;
	private static final int REFMODE = 1;
	private static final int QUIZMODE = 2;

	/**
	 * mCurrPage is the 1-based page of the current reference section and is compared with
	 * mPages[mCurrent] to toggle the previous and next buttons. mSV is the inflated reference
	 * ScrollView that search and bookmark jumps scroll.
	 */
	LinearLayout header; private int mCurrPage; private ScrollView mSV;
	/**
	 * Reassigned to this in onCreate. The activity context is used for dialogs and inflaters,
	 * while context below is the application context used for the views built in code.
	 */
	private Context mContext = this;
	private static final int DIALOG_FOR_EMAIL2FRIEND=11;
	/**
	 * Same preferences name that parsexml writes the dbReady flag into.
	 */
	public static final String PREFS_NAME = "MyPrefs";

	private String textforquiz;
	/**
	 * The mm:ss countdown label, recreated by initUIElems in the showtime layout. Its visibility
	 * is the test every handler uses to decide whether a timed quiz is running.
	 */
	TextView viewtime;
	
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	
	/**
	 * Permutation of question positions 0 to 9, allocated with ten slots in onCreate and
	 * reshuffled whenever a quiz row is opened. addQuestionLayout shows question
	 * cards[currentQuestion].
	 */
	private int[] cards;
	private AlertDialog dialog;
	private AlertDialog dialogshare;


	private static int forcurrQ=0;

	private Chronometer mChronometer1;
	private Context context;
	private Activity mActivity;
	/**
	 * Facebook client created in onCreate, where its saved session is restored;
	 * LoginDialogListener posts through it.
	 */
	private Facebook mFacebook;


	/**
	 * Timer dialog fields. Despite the names, m_houre holds minutes and m_min holds seconds, as
	 * the Set handler parses them into m_mincounter and m_seccounter.
	 */
	private EditText m_houre;
	private EditText m_min;
	private Button m_hourminus;
	private Button m_hourplus;
	private Button m_minplus;
	private Button m_minminus;

	/**
	 * The clock button that opens the timer dialog, and the horizontal layout that hosts it
	 * together with viewtime and the chronometer; these widgets are added to m_timerlayout again
	 * after every setContentView.
	 */
	private ImageButton m_timerbutton;
	private LinearLayout m_timerlayout;

	//question progress
	
	private String r_date;
	/**
	 * Report values captured while getComboLayout and getScoreLayout draw the report card, so that
	 * sharereportcard_emaillistener can write them into the email later.
	 */
	private String r_grade;
	private int r_score;
	private int r_totalquestion;
	private String r_attemptedquestion;

	/**
	 * showDialog ids for the quit-and-report prompt, the preview notice and the feedback email
	 * prompt; id 1 is the bookmarks menu.
	 */
	private static final int QUIT_AND_SHOW_REPORT = 4;
	private static final int DIALOG_PREVIEW = 5;
	private static final int DIALOG_FOR_EMAIL2 = 10;
	private static final int DIALOG_BOOKMARKS_MENU = 1;

	/**
	 * Id of the email prompt that shares the report card through sharereportcard_emaillistener.
	 */
	private static final int DIALOG_FOR_SHAREREPORTCARD = 12;

	/**
	 * Page count per menu row, indexed like mViews, so the last page of section i is mPages[i].
	 */
	private int[] mPages;

	/**
	 * Parallel lists filled by getMenu: index i of mTitles, mViews, mTypes and mPages describes
	 * one menu row. mView is the base drawable name of the section on screen, and its pages are
	 * named mView + "_" + page.
	 */
	private List<String> mTitles;	private String mView,mAppName;	private List<String> mTypes; private List<Integer> mType;
	private List<String> mViews;
	/**
	 * Rows for the menu SimpleAdapters. Each map carries only an "img" id, so the text view bound
	 * to "text" stays empty. mContents holds the items that parsexml reads.
	 */
	private List<Map<String, Object>> mListData;	private List<ContentItem> mContents;

	/**
	 * Adapter over mCursor, used by the search and bookmark lists.
	 */
	private SimpleCursorAdapter mAdapter; 

	/**
	 * mLV shows the menu or more-apps list; mListView shows the search and bookmark list inside
	 * mDlg.
	 */
	private ListView mLV,mListView;
	
	/**
	 * Pause markers. Each is set to 1 when the share bar, more-apps list, navigation bar or
	 * leave-quiz prompt stops a running timer, and reset to 0 by that overlay's cancel path. While
	 * any of them is 1, onResume skips its continue prompt and initUIElems keeps the timer frozen.
	 */
	private int m_ianothertab=0,m_imoreapps=0,m_ishareflag=0,m_inavigationflag=0;

	/**
	 * Helpers opened in onCreate: myDBHelper holds MenuItems1, moreappsDB the app tables, and
	 * mySearchDBHelper the SearchTable.
	 */
	private DBHelper myDBHelper=null;
	private AppsDBHelper moreappsDB=null;
	/**
	 * m_iquitandshoe is the same kind of pause marker for the quit-and-report prompt.
	 * m_iinitmethod is 1 when initUIElems must recreate a running timer after a rotation.
	 */
	private int m_iquitandshoe=0,m_iinitmethod=0;
	
	/**
	 * Index of the selected menu row; it stays -1 until setImage falls back to row 0.
	 */
	private int mCurrent;


	/**
	 * mRL is the page navigation bar, hidden during quizzes. mLL is the content area, and mLL2 is
	 * the scrollview container inside it that holds either the reference page or the quiz views.
	 * mTV shows the header image.
	 */
	private RelativeLayout mRL;
	private LinearLayout mLL,mLL2; private TextView mPageTV;private ImageButton mPre,mNxt;
	private ImageView mTV;


	/**
	 * quizId is the row's view name and also the asset base name, so a row with view q1 loads
	 * q1.xml; quizName is the row's title.
	 */
	private String quizId, quizName;
	/**
	 * mDlg is reused for the menu, search and bookmark lists, mDlg1 for the more-apps categories
	 * and mDlg2 for the apps in one category. All three are created in initUI.
	 */
	private Dialog mDlg,mDlg1,mDlg2;

	/**
	 * Starts at 1 and grows each time a time is set. From the second setting on, 2 is added to the
	 * seconds entered.
	 */
	private int l_iflag=1;
	/**
	 * Header image of the last chosen row, reapplied to mTV after each layout rebuild.
	 */
	private Drawable l_imagedrawable;
	
	
	private LinearLayout listLinearLayout;
	private EditText mEditText;

	private SearchDBHelper mySearchDBHelper=null;
	/**
	 * Set to 1 while the leave-quiz prompt is open; the home button's Yes and onResume's Yes do
	 * nothing while it is set.
	 */
	private int m_iflagtoflag=0;
	/**
	 * Set to 1 while the portrait menu dialog is open over a paused timer; the leave-quiz No
	 * button then leaves the timer stopped.
	 */
	private int m_imenuflag=0;
	private String str="";
	// search list column and the view it is bound to
	private String[] col = { "_title" };
	private int[] to = { R.id.text1 };

	/**
	 * Rows of the more-apps list on screen. moreListData is replaced when a category opens, and
	 * moreParent, moreImage and moreLink hold the matching columns of each row.
	 */
	private List<Map<String, Object>> moreListData;
	private List<String> moreParent;
	private List<String> moreImage;
	private List<String> moreLink;
	private ImageButton gohome,innovation;
	private Button button1;

	/**
	 * Correct answers in this attempt. ChoiceButtonListener increments it, readFromDb adds stored
	 * scores to it, and each new attempt resets it to 0.
	 */
	private int score;
	/**
	 * Position in cards of the question on screen, counted from 0.
	 */
	private int currentQuestion;
	/**
	 * Row content of the last section opened; onConfigurationChanged hides page navigation when it
	 * equals "Help and Support".
	 */
	private String help;
	/**
	 * Holds 1 while a question awaits an answer, 2 once its answer is revealed (set by
	 * addButtonChoice) and 3 on the report card (set by showFinalUI). onConfigurationChanged
	 * rebuilds the quiz area from it.
	 */
	private int questionstate;

	/**
	 * Starts with no question answered, a score of 0 and the first question awaiting an answer.
	 */
	public test()
	{
		help = "hello";
		currentQuestion = 0;
		score = 0;
		questionstate = 1;
		whitebg = -1;
	}
	
	/**
	 * Opens dialog 1, the bookmarks menu. onCreateDialog returns a real dialog for that id, so the
	 * activity builds it once and reuses it.
	 */
	View.OnClickListener	bookmarksclicklistener = new View.OnClickListener()
	{
		@Override
		public void onClick( View v )
		{
			System.gc();
			showDialog( 1 );
		}
	};

	/**
	 * Portrait menu button: pauses a running timer, fills mDlg with one image row per menu entry,
	 * and restarts the chronometer when the dialog is cancelled.
	 */
	View.OnClickListener menuclicklistener = new View.OnClickListener()
	{
		@Override
		public void onClick( View v )
		{
			// Stops the countdown and records the menu as the reason, so the leave-quiz No button
			// does not restart it behind the open dialog.
			if(viewtime.getVisibility() == TextView.VISIBLE)
			{
				m_imenuflag = 1;
				Log.i("visbility", "visbility");
				mChronometer.stop();
				
				
				// Copying the counters to locals and back leaves them unchanged; only the label is
				// refreshed in mm:ss form, e.g. 5 minutes and 7 seconds show as 05:07.
				int l_mincounter = m_mincounter;
				int l_seccounter = m_seccounter;
				Log.i("in share", "in share option");
				m_mincounter = l_mincounter;
				m_seccounter = l_seccounter;
				String l_strmin = setTwoDigitNumber(m_mincounter);
				String l_strsec = setTwoDigitNumber(m_seccounter);
				viewtime.setText(l_strmin+":"+l_strsec);
				
				Log.i("l_mincounter", "l_mincounter"+l_mincounter);
				Log.i("l_seccounter", "l_seccounter"+l_seccounter);
				
			}
			System.gc();
			LayoutInflater	li = (LayoutInflater)mContext.getSystemService( LAYOUT_INFLATER_SERVICE );
			View v1 = li.inflate( R.layout.menu_dlg, null, false );
			mDlg.setContentView( v1 );
			mListData = new ArrayList(mViews.size());
			mContext.getResources().getIdentifier("quizicon", "drawable", mContext.getPackageName());
			for( int i = 0; i < mViews.size(); i++ )
			{
				Map<String, Object> data = new HashMap<String, Object>();
				String l_imagename = mViews.get(i);
				// Row icons use the drawable named view + "00index". getIdentifier returns 0 when
				// none exists, and the row then shows no image.
				int id = getResources().getIdentifier(l_imagename+"00index", "drawable", getPackageName());
				data.put("img", id);
				mListData.add( data );
			}
			SimpleAdapter adapter = new SimpleAdapter( test.this, mListData,
					R.layout.listrow,
					new String[] { "text", "img" },
					new int[] { R.id.text1, R.id.img } );
			mLV = (ListView) v1.findViewById( R.id.dlglist );
			// Clicks go to listItemClickListener, which opens the section or quiz at the clicked
			// position.
			mLV.setOnItemClickListener( listItemClickListener );
			

			// The cancel listener is replaced each time the menu opens; cancelling restarts the
			// chronometer and clears m_imenuflag.
			mDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
				 
		        public void onCancel(DialogInterface dialog) {
		        	Log.i("in setOnCancelListener", "of dialogshare dialog");
					mChronometer.start();
					m_imenuflag = 0;
		        }
		    });
			
			mLV.setAdapter( adapter );
			mDlg.setCanceledOnTouchOutside(true);
			mDlg.show();
		}
	};

	
	/**
	 * Share bar button that closes the bar and opens this package's store page through a market:
	 * URI.
	 */
	View.OnClickListener	ratinglistner = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(dialogshare.isShowing())
					{
						dialogshare.dismiss();
					}
					String res = mActivity.getPackageName();
					Log.i("jorim","res"+res);
					String url = "market://details?id=" + res;
					Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse(url));
					startActivity(i1);
								
				}
			};
			
			
	/**
	 * Home button. With a timer running, it pauses the timer and asks before leaving; otherwise it
	 * goes straight to the First screen and finishes this activity.
	 */
	View.OnClickListener	homenewlistner = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(viewtime.getVisibility() == TextView.VISIBLE)
					{
						m_ishareflag = 1;
						Log.i("visbility", "visbility");
						mChronometer.stop();
						
						
						int l_mincounter = m_mincounter;
						int l_seccounter = m_seccounter;
						m_mincounter = l_mincounter;
						m_seccounter = l_seccounter;
						String l_strmin = setTwoDigitNumber(m_mincounter);
						String l_strsec = setTwoDigitNumber(m_seccounter);
						viewtime.setText(l_strmin+":"+l_strsec);
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
						alertDialogBuilder.setMessage(" Do you really want to Quit ?");
						
						alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog,int which) {

								// Leaves only when no leave-quiz prompt is pending. With
								// m_iflagtoflag at 1, Yes just closes this dialog and the timer
								// stays stopped.
								if(m_iflagtoflag == 0)
								{
									startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"), 1);
								finish();		
								}
								
								 
							}
						  });
						// No and cancel both restart the chronometer, while m_ishareflag stays at
						// the 1 set above.
						alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog,int which) {
								mChronometer.start();
							
								
							}
						  });
						alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
							 
					        public void onCancel(DialogInterface dialog) {
					        	
					        	mChronometer.start();
					        }
					    });
									alertDialogBuilder.show();
								}
								else
								{
								
									startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"), 1);
								finish();
								}
					   
								
								
				}
			};

	/**
	 * Shows the share bar (id 3) and pauses a running timer; m_ishareflag goes back to 0 when the
	 * bar is cancelled.
	 */
	View.OnClickListener sharelistner = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			test.this.showDialog(DIALOG_SHARE_MENU2);	
	
			if(viewtime.getVisibility() == TextView.VISIBLE)
			{
				m_ishareflag = 1;
				Log.i("visbility", "visbility");
				mChronometer.stop();
				
				
				int l_mincounter = m_mincounter;
				int l_seccounter = m_seccounter;
				Log.i("in share", "in share option");
				m_mincounter = l_mincounter;
				m_seccounter = l_seccounter;
				String l_strmin = setTwoDigitNumber(m_mincounter);
				String l_strsec = setTwoDigitNumber(m_seccounter);
				viewtime.setText(l_strmin+":"+l_strsec);
				
				Log.i("l_mincounter", "l_mincounter"+l_mincounter);
				Log.i("l_seccounter", "l_seccounter"+l_seccounter);
				
			}
			
			Log.i("in timer", "in share link ", null);
						
		}
	};

	/**
	 * Shows the navigation bar (id 2) and pauses a running timer; the bar's cancel listener
	 * restarts the timer and clears m_inavigationflag.
	 */
	View.OnClickListener navigationclick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			test.this.showDialog(DIALOG_SHARE_MENU1);
			if(viewtime.getVisibility() == TextView.VISIBLE)
			{
				m_inavigationflag = 1;
				Log.i("visbility", "visbility");
				mChronometer.stop();
				
				
				int l_mincounter = m_mincounter;
				int l_seccounter = m_seccounter;
				Log.i("in share", "in share option");
				m_mincounter = l_mincounter;
				m_seccounter = l_seccounter;
				String l_strmin = setTwoDigitNumber(m_mincounter);
				String l_strsec = setTwoDigitNumber(m_seccounter);
				viewtime.setText(l_strmin+":"+l_strsec);
				
				Log.i("l_mincounter", "l_mincounter"+l_mincounter);
				Log.i("l_seccounter", "l_seccounter"+l_seccounter);
				
			}
		}
	};

	/**
	 * Closes the share bar and opens the video link held in the YOUTUBE_LINK string resource.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(dialogshare.isShowing())
			{
				Log.i("in sahre dilog dissmis", "method ");
			}
			dialogshare.dismiss();
			String	url = getResources().getString(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);
			
		}
	};

	/**
	 * Category click in the more-apps list: closes the category dialog and fills mDlg2 with the
	 * ProductItems rows whose _parent equals the clicked title.
	 */
	AdapterView.OnItemClickListener moreappslistItemClickListener  = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int arg2,
				long arg3) {
			if(mDlg1.isShowing())
				mDlg1.dismiss();
			LayoutInflater li = (LayoutInflater)mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
			View v1 = li.inflate(R.layout.moreapp_dlg2, null, false);
			mDlg2.setContentView(v1);
			ImageButton moreappsback = (ImageButton)v1.findViewById(R.id.backappsbtn);
			moreappsback.setOnClickListener(backappslistner);
			mLV = (ListView) v1.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(moreappsinnerlistItemClickListener);
			SQLiteDatabase db = moreappsDB.getReadableDatabase();
			// The title is read before moreListData is replaced below; after that, position arg2
			// would refer to the new list.
			String name = (String) moreListData.get(arg2).get("text");
			Log.i("", ""+(String) moreListData.get(arg2).get("text"));
			mCr = db.query("ProductItems", new String[] {
					"_id", "_parent",
					"_name", "_img",
					"_link" }, new String("_parent=?"),
					new String[] { (String) moreListData.get(arg2).get("text") }, null,
					null, null);
			moreParent = new ArrayList(mCr.getCount());
			moreLink = new ArrayList(mCr.getCount());
			moreImage = new ArrayList(mCr.getCount());
			moreListData = new ArrayList(mCr.getCount());
			mCr.moveToFirst();
			Log.i("","inside moreapp click listner "+mCr.getCount());
			// Columns are _id, _parent, _name, _img and _link at indices 0 to 4. _img names a
			// drawable, which resolves to 0 when it is missing.
			for( int i = 0; i < mCr.getCount(); i++)
			{
				int id = mContext.getResources().getIdentifier(mCr.getString(3), "drawable", mContext.getPackageName());
				Map<String, Object> data = new HashMap<String, Object>();
				data.put("text", mCr.getString(2));
				data.put("img", id);
				Log.i(""+i, ""+mCr.getString(3));
				moreParent.add(mCr.getString(1));
				moreImage.add(mCr.getString(3));
				moreLink.add(mCr.getString(4));			
				moreListData.add(data);
				mCr.moveToNext();
			}			
			SimpleAdapter adapter = new SimpleAdapter(test.this, moreListData,
					R.layout.row1, new String[] { "text", "img" }, new int[] {
							R.id.text1, R.id.img });
			// mCr is not closed here, because moreappsinnerlistItemClickListener later walks it to
			// read the clicked row's _link.
			mLV.setAdapter(adapter);
			db.close();
			mDlg2.setTitle(name);
			mDlg2.show();
			mDlg2.setCanceledOnTouchOutside(true);
		}
	};
	/**
	 * App click: walks mCr from its first row arg2 steps forward, so clicking the third app reads
	 * row 2, and opens that row's _link column as a URI.
	 */
	AdapterView.OnItemClickListener moreappsinnerlistItemClickListener =new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int arg2,
				long arg3) {
			
			mCr.moveToFirst();
			for(int i = 0; i < arg2; i++)
				mCr.moveToNext();
			Log.e("click name", ""+mCr.getString(2));
			Log.e("link name", ""+mCr.getString(4));
			String url = mCr.getString(4);
			Log.i("", "link"+url);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);

		}
	};
			/**
			 * Back button in the app list: closes the list and rebuilds the category list, which
			 * re-queries the table chosen by Global.innoORmoreedu.
			 */
			View.OnClickListener	backappslistner = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.i("back button", "clicked");
					if(mDlg2.isShowing())
						mDlg2.dismiss();
					moreapplist();
				}
			};

	/**
	 * Sets Global.innoORmoreedu so that moreapplist reads AppItems2 instead of AppItems.
	 */
	View.OnClickListener	innovationListener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.i("moreqapps", "clicked");
					Global.innoORmoreedu = true;
					moreapplist();
				}
			};
	
			/**
			 * Other-apps button: selects the AppItems table, pauses a running timer and opens the
			 * category list. mDlg1's cancel listener clears m_imoreapps.
			 */
			View.OnClickListener	takeToQuizmineapps = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Global.innoORmoreedu = false;
					Log.i("moreqapps", "clicked");
					if(viewtime.getVisibility() == TextView.VISIBLE)
					{
						m_imoreapps = 1;
						Log.i("visbility", "visbility");
						mChronometer.stop();
						
						
						int l_mincounter = m_mincounter;
						int l_seccounter = m_seccounter;
						Log.i("in share", "in share option");
						m_mincounter = l_mincounter;
						m_seccounter = l_seccounter;
						String l_strmin = setTwoDigitNumber(m_mincounter);
						String l_strsec = setTwoDigitNumber(m_seccounter);
						viewtime.setText(l_strmin+":"+l_strsec);
						
						Log.i("l_mincounter", "l_mincounter"+l_mincounter);
						Log.i("l_seccounter", "l_seccounter"+l_seccounter);
						
					}
					moreapplist();
				}
			};
	
			

			
			
	/**
	 * Feedback email: closes the share bar and shows dialog 10, which asks about the email account
	 * unless Global.cbox is set.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 
					if(dialogshare.isShowing())
					{
						dialogshare.dismiss();
					}
					test.this.showDialog(DIALOG_FOR_EMAIL2);
						 
				}
			};

	/**
	 * Email to a friend: closes the share bar and shows dialog 11.
	 */
	View.OnClickListener emailtofriendlistner = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(dialogshare.isShowing())
					{
						dialogshare.dismiss();
					}
					
					test.this.showDialog(DIALOG_FOR_EMAIL2FRIEND);
					 
				}
			};
	/**
	 * Closes the share bar and opens the page in the FACEBOOK_LINK string resource.
	 */
	View.OnClickListener likeitclicklistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(dialogshare.isShowing())
			{
				dialogshare.dismiss();
			}
			String url = getResources().getString(R.string.FACEBOOK_LINK);
			Log.e("velko", "link is = " + url);
			Intent i2 = new Intent(Intent.ACTION_VIEW);
			i2.setData(Uri.parse(url));
			startActivity(i2);			
		}
	};
	/**
	 * Search button: shows mDlg with every SearchTable row whose _image equals mView, the section
	 * on screen. Typing then narrows the list through watcher.
	 */
	View.OnClickListener searchclicklistener = new View.OnClickListener() {
		@Override
		public void onClick( View v )
		{
			LayoutInflater	li = (LayoutInflater)mContext.getSystemService( LAYOUT_INFLATER_SERVICE );
			View v1 = li.inflate( R.layout.search_dlg, null, false );
			mDlg.setContentView( v1 );
			mListView = (ListView) v1.findViewById( R.id.dlglist );
			mListView.setOnItemClickListener( searchlistItemClickListener );
			mEditText = (EditText) v1.findViewById( R.id.srchdlgtext );
			mEditText.addTextChangedListener( watcher );
			mDb = mySearchDBHelper.getReadableDatabase();
			// The previous cursor is closed before the field is replaced.
			if( mCursor != null )
				mCursor.close();
			mCursor = mDb.query( "SearchTable", new String[] { "_id", "_title", "_image",
					"_pages", "_yloc" }, new String("_image=?"), new String[] { mView }, null, null, null, null );
			Log.d( "MySearchableActivity", "cursor size " + mCursor.getCount() );
			// SimpleCursorAdapter needs the _id column, which is why it is queried; only _title is
			// bound to the row text.
			mAdapter = new SimpleCursorAdapter( mActivity, R.layout.row, mCursor, col, to );
			mListView.setAdapter( mAdapter );
			mDb.close();
			
			mDlg.setTitle("Search Results...");
			mDlg.show();

			// dismissListener closes mCursor when the dialog goes away, whichever way it is
			// dismissed.
			mDlg.setOnDismissListener( dismissListener );
			mDlg.setCanceledOnTouchOutside(true);
			Log.e( "Menu", "Y posi = " + mLL2.getScrollY() );
		}
	};
	/**
	 * Shared by the search and bookmark dialogs. Clearing mCursor lets the next opener skip its
	 * close call.
	 */
	DialogInterface.OnDismissListener	dismissListener = new DialogInterface.OnDismissListener()
	{
		@Override
		public void onDismiss( DialogInterface p_dialogInterface )
		{
			Log.e( "Formulae.java", "onDismissListener called" );
			if( mCursor != null )
				mCursor.close();
			mCursor = null;
		}
	};
	
	/**
	 * Re-runs the search on each edit, replacing mCursor and the list adapter.
	 */
	TextWatcher	watcher = new TextWatcher()
	{
		@Override
		public void afterTextChanged( Editable s )
		{
			Log.d( "MySearchableActivity", "afterTextChanged text = " + s );
			System.gc();
			String word = s.toString();
			Log.d( "MySearchableActivity", "keyEvent wordlength =" + word.length() );
			
			// Text that Global.isForbidden rejects clears the list instead of running a query.
			if(Global.isForbidden(word))
			{
				mListView.setAdapter(null);
			}
			else{
			
			Log.d( "MySearchableActivity", "keyEvent word=" + word );
			mDb = mySearchDBHelper.getReadableDatabase();
			mCursor.close();
			// An empty field lists every row for mView; otherwise titles containing the text
			// match, so typing "ver" finds "Irregular verbs". Any % or _ typed acts as a LIKE
			// wildcard.
			if( word.length() < 1 )
			mCursor = mDb.query( "SearchTable", new String[] { "_id", "_title", "_image",
					"_pages", "_yloc" }, new String("_image=?"), new String[] { mView }, null, null, null, null);
			else

			mCursor = mDb.query( "SearchTable", new String[] { "_id", "_title", "_image",
					"_pages", "_yloc" }, "(_title LIKE ?)AND(_image=?)",
					new String[] { "%"+word + "%", mView }, null, null, null, null );

			Log.d( "MySearchableActivity", "cursor size " + mCursor.getCount() );
			mAdapter = new SimpleCursorAdapter( mActivity, R.layout.row, mCursor, col, to );
			mListView.setAdapter( mAdapter );
			mDb.close();
			}
}
		
		@Override
		public void beforeTextChanged( CharSequence s, int start, int count, int after )
		{
			Log.d( "MySearchableActivity", "beforeTextChanged text = " + s );
		}

		@Override
		public void onTextChanged( CharSequence s, int start, int before, int count )
		{
			Log.d( "MySearchableActivity", "onTextChanged text = " + s );
		}
	};

	/**
	 * Search result click: jumps to the page and scroll position stored in the row, then rebinds
	 * the page buttons for that section.
	 */
	AdapterView.OnItemClickListener	searchlistItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick( AdapterView<?> arg0, View v, int arg2, long arg3 )
		{
			// Moving to the first row and then arg2 rows forward lands on the clicked row. Columns
			// 2, 3 and 4 are _image, _pages and _yloc.
			mCursor.moveToFirst();
			mCursor.move( arg2 );
			int pages = Integer.parseInt( mCursor.getString( 3 ) );
			float yloc = Integer.parseInt( mCursor.getString( 4 ) );
			String view = mCursor.getString( 2 );
			Log.i( "view", "=" + view );
			Log.i( "page", "page=" + pages );
			Log.i( "yloc", "yloc=" + yloc );
			int id = mActivity.getResources().getIdentifier( view + "_" + pages, "drawable", mActivity.getPackageName() );
			// mView briefly holds the full page name; it is set back to the section name once the
			// page is shown.
			mView = view + "_" + pages;
			Log.i( "id", "id=" + id );

			// Finds the menu row whose view matches the result's section. When several match, the
			// last one wins; when none matches, mCurrent keeps its old value.
			for( int i = 0; i < mViews.size(); i++ )
			{
				if( ( mViews.get( i ) ).toString().equals( view ) )
				{
					mCurrent = i;
				}
			}

			Log.d( "MySearchableActivity", "view = " + mCursor.getString( 2 ) );
			Log.d( "MySearchableActivity", "yloc = " + mCursor.getString( 3 ) );
			Log.d( "MySearchableActivity", "title = " + mCursor.getString( 0 ) );
			mImgView.setImageResource( id );
			WindowManager wm = (WindowManager) getSystemService( WINDOW_SERVICE );
			Display display = wm.getDefaultDisplay();
			int height = display.getHeight();
			int width = display.getWidth();
			Log.e( "Menu", "display height = " + height );
			Log.e( "Menu", "display width = " + width );
			// Scale the stored position to the displayed image
			yloc = (float) ( yloc * 1.976676385 ) - 2;
			System.gc();
			mSV.scrollTo( 0, (int) yloc );
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
			mCurrPage = pages;
			mPageTV.setText( " " + mCurrPage + " / " + mPages[mCurrent] );
			mView = view;

			// These three checks set the buttons: the first page hides previous, the last page
			// hides next, and any page in between shows both.
			if( mCurrPage == 1 )
			{
				mPre.setVisibility( View.INVISIBLE );
				mNxt.setVisibility( View.VISIBLE );
			}

			if( mCurrPage == mPages[mCurrent] )
			{
				mPre.setVisibility( View.VISIBLE );
				mNxt.setVisibility( View.INVISIBLE );
			}

			if( mCurrPage != 1 && mCurrPage != mPages[mCurrent] )
			{
				mPre.setVisibility( View.VISIBLE );
				mNxt.setVisibility( View.VISIBLE );
			}

			// These listeners replace the ones set in initUIElems and behave the same way, loading
			// mView + "_" + page after each step.
			mNxt.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					Log.i("mcur","mcu" + mCurrPage);
					Log.i("mcur","mview" + mView);
					// The page number is stepped first, and the image changes only while the
					// number is within the section; e.g. from page 3 of 4 it loads page 4 and
					// hides next.
					mCurrPage = mCurrPage + 1;
					if( mCurrPage == 2 )
						mPre.setVisibility( View.VISIBLE );
					if( mCurrPage <= mPages[mCurrent] )
					{
						int id = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName() );
						mSV.scrollTo( 0, 0 );
						mImgView.setImageResource( R.drawable.searchnew );
						System.gc();
						mImgView.setImageResource( id );
						if( mCurrPage == mPages[mCurrent] )
							mNxt.setVisibility( View.INVISIBLE );
						mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent] );
					}
				}
			});

			// Steps back one page. Leaving the last page shows next again, and reaching page 1
			// hides previous.
			mPre.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					mCurrPage = mCurrPage - 1;
					if( mCurrPage == mPages[mCurrent] - 1 )
						mNxt.setVisibility( View.VISIBLE );
					if( mCurrPage >= 1 )
					{
						int id = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName() );
						mSV.scrollTo( 0, 0 );
						mImgView.setImageResource( R.drawable.searchnew );
						System.gc();
						mImgView.setImageResource( id );
						if( mCurrPage == 1 )
							mPre.setVisibility( View.INVISIBLE );
						mPageTV.setText( mCurrPage + " / " + mPages[mCurrent]);
					}
				}
			});
		}
	};
	
	/**
	 * Menu item click: opens a reference section or a quiz at the clicked position, first asking
	 * to leave when a timed quiz is running.
	 */
	AdapterView.OnItemClickListener	listItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick( AdapterView<?> arg0, View v, final int arg2, long arg3 )
		{
                            // str is the row's view name plus "00index", the drawable that becomes
                            // the header image.
                            final String str = (String) mViews.get(arg2)+"00index";
                            int l_imageid = getResources().getIdentifier(str, "drawable", getPackageName());
                                                     
                        l_imagedrawable =  getResources().getDrawable(l_imageid);
                        mTV.setImageDrawable(l_imagedrawable);

			Log.i("str ********************8  ", "str 8*****************8 " + str);
			Log.i("", "" + str);
			// With no timer running and str equal to one of these names, the timer button and
			// label are hidden.
			if(viewtime.getVisibility() != TextView.VISIBLE && (str.equalsIgnoreCase("QUIZ INDEX") || str.equalsIgnoreCase("ABOUT US") || str.equalsIgnoreCase("HELP AND SUPPORT") || str.equalsIgnoreCase("DISCLAIMER")))
			{
				m_timerbutton.setVisibility(TextView.GONE);				
				viewtime.setVisibility(TextView.GONE);
			}
				
			
			// A running timer is paused and both pending flags are raised, so onResume and the
			// home button stay quiet while the user decides.
			if(viewtime.getVisibility() == TextView.VISIBLE) 	
			{
				Log.i("visbility", "visbility");
				mChronometer.stop();
				
				
				int l_mincounter = m_mincounter;
				int l_seccounter = m_seccounter;
				Log.i("in share", "in share option");
				m_mincounter = l_mincounter;
				m_seccounter = l_seccounter;
				String l_strmin = setTwoDigitNumber(m_mincounter);
				String l_strsec = setTwoDigitNumber(m_seccounter);
				viewtime.setText(l_strmin+":"+l_strsec);
				m_iflagtoflag =1;
				m_ianothertab = 1;
				Log.i("l_mincounter", "l_mincounter"+l_mincounter);
				Log.i("l_seccounter", "l_seccounter"+l_seccounter);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
				alertDialogBuilder.setMessage(" Do you really want to Leave the Current Quiz ?");
				
				alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					
					// Yes discards the running quiz: the countdown resets to 59:59, the
					// chronometer leaves the layout, the timer controls are hidden and the flags
					// are cleared. The row then opens as in the branch below.
					public void onClick(DialogInterface dialog,int which) {
						m_mincounter = 59;
						m_seccounter = 59;
						m_timerlayout.removeView(mChronometer);
						m_timerbutton.setVisibility(TextView.INVISIBLE);
						viewtime.setVisibility(TextView.INVISIBLE);
						m_iinitmethod = 0;
						m_iflagtoflag = 0;
						m_ianothertab = 0;
				
		// The row opens when Constant.selection is "MAIN", it is one of the first two rows, or str
		// matches one of the names; any other row shows the preview notice (dialog 5).
		if(Constant.selection.equals("MAIN") || arg2 == 0 || arg2 == 1 || str.equalsIgnoreCase("About Us") || str.equalsIgnoreCase("Help And Support") || str.equalsIgnoreCase("Disclaimer"))
		{
			mView = (String) mViews.get(arg2);
			help = str;
			
			Log.i("title", "tit"+str);
			Log.i("Menu.java", "listItemClickListener type = " + mTypes.get(arg2));
			mCurrent = arg2;
			if(mPages[mCurrent] == 1)
			{
				mNxt.setVisibility(View.INVISIBLE);
			}
			else
			{
				mNxt.setVisibility(View.VISIBLE);}
			if( mTypes.get( arg2 ).equals( "ref" ) )
			{
				if(str.equalsIgnoreCase("Help and Support"))
				{
					mPre.setVisibility(View.INVISIBLE);
					mNxt.setVisibility(View.INVISIBLE);
					mPageTV.setVisibility(View.INVISIBLE);
				}
				else
				{
				mPageTV.setVisibility(View.VISIBLE);
				showNavButtons(true);
				}
				
				// The section's first page is its view name plus "_1". When no such drawable
				// exists the click stops here and the current content stays.
				int id = mActivity.getResources().getIdentifier(mViews.get(arg2)+"_1", "drawable", mActivity.getPackageName());
				mSV.scrollTo(0, 0);
				if( id == 0 )
					return;
				mMode = 1;
				// A non-null mainLinearLayout means quiz views fill mLL2, so they are cleared, a
				// new reference ScrollView is inflated and its image view is looked up again.
				if( mainLinearLayout != null )
				{
					mLL2.removeAllViews();
					mainLinearLayout = null;
					mLL2.addView( getScrollView(0) );
					mImgView = (ImageView)mLL2.findViewById( R.id.refimage );
					mLL.setBackgroundColor( android.R.color.white );
				}
				// The old bitmap is replaced by the searchnew drawable and a collection is
				// requested before the new page is decoded.
				mImgView.setImageResource( R.drawable.searchnew );
				System.gc();
				mCurrent = arg2;
				Log.i( "Menu.java", "calling setImage mCurrent = " + mCurrent + " pages = " + mPages[mCurrent] );
				mImgView.setImageResource( id );
				System.gc();
				mLL2.scrollTo( 0, 0 );
				showNavButtons(true);
				mPageTV.setText( " 1" + " / " + mPages[mCurrent] );
				mCurrPage = 1;
				mPre.setVisibility(View.INVISIBLE);
				if(mPages[mCurrent]>1)
					mNxt.setVisibility(View.VISIBLE);
			}
			else if(mTypes.get(arg2).equals("quiz"))
			{
				// A quiz starts from a clean attempt: question 0, score 0, nothing attempted or
				// answered.
				currentQuestion=0;
				score=0;
				a=0;
				score = 0;
				results = null;
				selectedAnswer = null;
				System.gc();
				Random rn = new Random();
				// cards becomes 0..9 and is then mixed by swapping each position with a random
				// one, so each quiz shows its questions in a new order.
				for(int i = 0; i < cards.length; i++)
				{
					cards[i] = i;

				}

					// shuffle the question order
					for(int i = 0; i < cards.length; i++)
					{
						int randomPosition = rn.nextInt(cards.length);
						int temp = cards[i];
						cards[i] = cards[randomPosition];
						cards[randomPosition] = temp;
					}

						for(int i = 0; i < cards.length; i++)
						{
							Log.i("value", "is = " + cards[i]);
						}

				mLL2.removeView(mainLinearLayout);
				mLL.setBackgroundColor(android.R.color.white);
				Log.i("catch","quizmode");
							mMode = 2;
							textforquiz=mTitles.get(arg2);	
							quizId=mViews.get(arg2);
							quizName=mTitles.get(arg2);
							
								try
								{
									// formQuestions also stops the chronometer and shows the timer
									// button. If parsing throws, the exception is printed and quiz
									// keeps its previous value.
									quiz=formQuestions(quizId+".xml");
									
									Log.i("ca","ex"+quiz);
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}
								
							quiz.setName(quizName);
							quiz.setId(quizId);

						try
						{
							System.gc();
							if(mainLinearLayout!=null)
							{
								mLL2.removeView(mainLinearLayout);
								mainLinearLayout=null;
							}
				
							// Draws the first question with active choice buttons and its question
							// image.
							createQuizUI(false,0);
							 questionstate=1;
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}

				 
				
				
				// Page navigation is hidden for quizzes.
				showNavButtons(false);        	      
	 
			}
		}
	else
	{
		showDialog( 5 );
	}
		// In portrait the menu lives in mDlg, so it is closed here; in landscape the list is part
		// of the layout.
		if( mOrient != Configuration.ORIENTATION_LANDSCAPE )
			mDlg.dismiss();
					}
					});
				// No resumes the countdown and clears the flags, unless the portrait menu is open;
				// in that case the menu's own cancel listener restarts the timer.
				alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog,int which) {
						if(m_imenuflag == 0)
						{
						mChronometer.start();
						m_iflagtoflag = 0;
						m_ianothertab = 0;
						
						dialog.cancel();
						}
						
					}
				  });
				
				
				alertDialogBuilder.show();
				
			}	
					
			// show() above returns at once, so when the prompt was shown the timer is still
			// visible here and this branch is skipped. It runs only when no timed quiz was active.
			if(viewtime.getVisibility() != TextView.VISIBLE) 	
			{
				// Same gate, reference handling and quiz handling as in the Yes branch above.
				if(Constant.selection.equals("MAIN") || arg2 == 0 || arg2 == 1 || str.equalsIgnoreCase("About Us") || str.equalsIgnoreCase("Help And Support") || str.equalsIgnoreCase("Disclaimer"))
				{
					mView = (String) mViews.get(arg2);
					help = str;
					
					Log.i("title", "tit"+str);
					Log.i("Menu.java", "listItemClickListener type = " + mTypes.get(arg2));
					mCurrent = arg2;
					if(mPages[mCurrent] == 1)
					{
						mNxt.setVisibility(View.INVISIBLE);
					}
					else
					{
						mNxt.setVisibility(View.VISIBLE);}
					if( mTypes.get( arg2 ).equals( "ref" ) )
					{
						if(str.equalsIgnoreCase("Help and Support"))
						{
							mPre.setVisibility(View.INVISIBLE);
							mNxt.setVisibility(View.INVISIBLE);
							mPageTV.setVisibility(View.INVISIBLE);
						}
						else
						{
						mPageTV.setVisibility(View.VISIBLE);
						showNavButtons(true);
						}
						
						int id = mActivity.getResources().getIdentifier(mViews.get(arg2)+"_1", "drawable", mActivity.getPackageName());
						mSV.scrollTo(0, 0);
						if( id == 0 )
							return;
						mMode = 1;
						if( mainLinearLayout != null )
						{
							mLL2.removeAllViews();
							mainLinearLayout = null;
							mLL2.addView( getScrollView(0) );
							mImgView = (ImageView)mLL2.findViewById( R.id.refimage );
							mLL.setBackgroundColor( android.R.color.white );
						}
						mImgView.setImageResource( R.drawable.searchnew );
						System.gc();
						mCurrent = arg2;
						Log.i( "Menu.java", "calling setImage mCurrent = " + mCurrent + " pages = " + mPages[mCurrent] );
						mImgView.setImageResource( id );
						System.gc();
						mLL2.scrollTo( 0, 0 );
						showNavButtons(true);
						mPageTV.setText( " 1" + " / " + mPages[mCurrent] );
						mCurrPage = 1;
						mPre.setVisibility(View.INVISIBLE);
						if(mPages[mCurrent]>1)
							mNxt.setVisibility(View.VISIBLE);
					}
					else if(mTypes.get(arg2).equals("quiz"))
					{
						currentQuestion=0;
						score=0;
						a=0;
						score = 0;
						results = null;
						selectedAnswer = null;
						System.gc();
						Random rn = new Random();
						for(int i = 0; i < cards.length; i++)
						{
							cards[i] = i;

						}

							// shuffle the question order
							for(int i = 0; i < cards.length; i++)
							{
								int randomPosition = rn.nextInt(cards.length);
								int temp = cards[i];
								cards[i] = cards[randomPosition];
								cards[randomPosition] = temp;
							}

								for(int i = 0; i < cards.length; i++)
								{
									Log.i("value", "is = " + cards[i]);
								}

						mLL2.removeView(mainLinearLayout);
						mLL.setBackgroundColor(android.R.color.white);
						Log.i("catch","quizmode");
									mMode = 2;
									textforquiz=mTitles.get(arg2);	
									quizId=mViews.get(arg2);
									quizName=mTitles.get(arg2);
									
										try
										{
											quiz=formQuestions(quizId+".xml");
											
											Log.i("ca","ex"+quiz);
										}
										catch(Exception e)
										{
											e.printStackTrace();
										}
										
									quiz.setName(quizName);
									quiz.setId(quizId);

								try
								{
									System.gc();
									if(mainLinearLayout!=null)
									{
										mLL2.removeView(mainLinearLayout);
										mainLinearLayout=null;
									}
						
									createQuizUI(false,0);
									 questionstate=1;
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}

						 
						
						
						showNavButtons(false);        	      
			 
					}
				}
			else
			{
				showDialog( 5 );
			}
			
					
			if( mOrient != Configuration.ORIENTATION_LANDSCAPE )
				mDlg.dismiss();
							}
		}
		
	};
	/**
	 * Bookmark click: shows the stored page, scrolls to the stored offset and sets the section
	 * from the bookmark's main title.
	 */
	AdapterView.OnItemClickListener	gotoClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick( AdapterView<?> arg0, View v, int arg2, long arg3 )
		{
			// Bookmark columns: 0 _id, 1 _title, 2 _image (section plus "_" plus page), 3 _pages,
			// 4 _yloc, 5 _maintitle, 6 _totalpages.
			mCursor.moveToFirst();
			mCursor.move( arg2 );
			int pages = Integer.parseInt( mCursor.getString( 3 ) );
			float yloc = Integer.parseInt( mCursor.getString( 4 ) );
			String view = mCursor.getString( 2 );	
			Log.i("cv", "wse"+view);
			
			Log.i( "yloc", "yloc=" + yloc );
			// _image is already a full page name, so it is the drawable itself.
			int id = mActivity.getResources().getIdentifier( view, "drawable", mActivity.getPackageName() );
			mView = view;
			
			
			for( int i = 0; i < mViews.size(); i++ )
			{
				if( ( mViews.get( i ) ).toString().equals( view ) )
				{
					mCurrent = i;
				}
				
			}
			
			Log.d( "MySearchableActivity", "view = " + mCursor.getString( 2 ) );
			Log.d( "MySearchableActivity", "page = " + mCursor.getString( 3 ) );
			Log.d( "MySearchableActivity", "title = " + mCursor.getString( 6 ) );
			// Bookmark offsets come from mSV.getScrollY() in addBookMark, so only 2 is subtracted
			// here; search offsets are also scaled.
			yloc = (float) ( yloc - 2 );
			mImgView.setImageResource( R.drawable.searchnew );
			System.gc();
			mImgView.setImageResource( id );
			String chk = mTitles.get(mCurrent);
			Log.i("s",""+chk );
			System.gc();
			mSV.scrollTo(0, (int) yloc);
		
			// mCurrent is set from the bookmark's main title, which matches the title saved by
			// addBookMark.
			for(int i = 0; i < mTitles.size(); i++)
			{
				if(mTitles.get( i ).equals( mCursor.getString( 5 ) ))
				{
					mCurrent = i;
					break;
				}
				
			}
			
			Log.i("total",""+chk );
			
			
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
			mCurrPage = pages;
			mPageTV.setText( mCurrPage + " / " + mPages[mCurrent] );
			mView = view;
			// drop the two-character page suffix
			mView = mView.substring( 0, mView.length() - (mView.length() - (mView.length()-2)) );
			Log.i("real",""+mView);
			
			if( mCurrPage == 1 )
			{
				mPre.setVisibility( View.INVISIBLE );
				mNxt.setVisibility( View.VISIBLE );
			}

			if( mCurrPage == mPages[mCurrent] )
			{
				mPre.setVisibility( View.VISIBLE );
				mNxt.setVisibility( View.INVISIBLE );
			}

			if( mCurrPage != 1 && mCurrPage != mPages[mCurrent] )
			{
				mPre.setVisibility( View.VISIBLE );
				mNxt.setVisibility( View.VISIBLE );
			}

			mNxt.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					Log.i("mcur",""+"mcu" + mCurrPage);
					Log.i("mcur",""+"mview" + mView);
					mCurrPage = mCurrPage + 1;
					if( mCurrPage == 2 )
						mPre.setVisibility( View.VISIBLE );
					if( mCurrPage <= mPages[mCurrent] )
					{
						int id = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName() );
						mSV.scrollTo( 0, 0 );
						mImgView.setImageResource( R.drawable.searchnew );
						System.gc();
						mImgView.setImageResource( id );
						if( mCurrPage == mPages[mCurrent] )
							mNxt.setVisibility( View.INVISIBLE );
						mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent] );
					}
				}
			});

			mPre.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					mCurrPage = mCurrPage - 1;
					if( mCurrPage == mPages[mCurrent] - 1 )
						mNxt.setVisibility( View.VISIBLE );
					if( mCurrPage >= 1 )
					{
						int id = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName() );
						mSV.scrollTo( 0, 0 );
						mImgView.setImageResource( R.drawable.searchnew );
						System.gc();
						mImgView.setImageResource( id );
						if( mCurrPage == 1 )
							mPre.setVisibility( View.INVISIBLE );
						mPageTV.setText( " "+mCurrPage + " / " + mPages[mCurrent]);
					}
				}
			});
		}
	};

	/**
	 * Bookmark delete: removes the Bookmarks row whose _id is in column 0 of the clicked row.
	 * mCursor is closed and nulled before the dialog is dismissed, so dismissListener finds
	 * nothing left to close.
	 */
	AdapterView.OnItemClickListener	delListItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick( AdapterView<?> arg0, View v, int arg2, long arg3 )
		{
			mCursor.moveToFirst();
			mCursor.move( arg2 );
			Log.d( "MySearchableActivity", "view = " + mCursor.getString( 2 ) );
			Log.d( "MySearchableActivity", "yloc = " + mCursor.getString( 3 ) );
			Log.d( "MySearchableActivity", "title = " + mCursor.getString( 0 ) );
			BMDBHelper	BMDBHelper1 = new BMDBHelper( mContext );
			mDb = BMDBHelper1.getWritableDatabase();
			mDb.delete( "Bookmarks", new String( "_id=?" ),
					new String[] { mCursor.getString( 0 ) } );
			mDb.close();
			BMDBHelper1.close();
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
		}
	};

	/**
	 * Navigation bar buttons: each closes the bar and starts the activity for its action string,
	 * and most also finish this one.
	 */
	View.OnClickListener gotohome = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"), 1);
			finish();
		}
	};

	View.OnClickListener gototutorial = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.MENU"), 1);
			finish();
		}
	};

	View.OnClickListener gotodictionary = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.dictionary"), 1);
			finish();
		}
	};

	View.OnClickListener gototranslator = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.translation.action.translator"), 1);
			finish();
		}
	};

	View.OnClickListener gotoflashcard = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.flash"), 1);
			finish();
		}
	};

	View.OnClickListener gotohelpmenu = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			// This button and gotophrasebook start their activity without finishing, so this
			// screen stays below them.
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.help"), 1);
		}
	};

	/**
	 * Shows a notice instead of opening a screen.
	 */
	View.OnClickListener gotoslideshow = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which)
				{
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
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.language"), 1);
		}
	};

	View.OnClickListener gotoquiz = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.quiz"), 1);
			finish();
		}
	};

	/**
	 * Countdown value as minutes and seconds, 59:59 by default and after each reset. The tick
	 * listeners lower it, and the timer dialog's buttons step these fields directly.
	 */
	private int m_seccounter = 59;
	private int m_mincounter = 59;
	private int m_flag = 0;

/**
 * Set to 1 once the answer sound for the current question has been prepared, so toggling between
 * question and answer images does not prepare it again. The next-question button clears it.
 */
private int m_inextqusflag = 0;

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// onCreate runs in this order: record the orientation, inflate the matching layout, build
		// the timer widgets, open the databases, load the menu, wire the menu, then show the first
		// page of row 0.
		Log.i("*********In on create method", "in create meth***********");
		super.onCreate(savedInstanceState);
		Log.e("Menu", "ONCREATE");
		Resources appR = getBaseContext().getResources();
		Configuration cfg = appR.getConfiguration();
		mActivity = this;
		mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		mContext = this;
		context = getApplicationContext();
		mOrient = cfg.orientation;
		// The one Chronometer for the activity's whole life. initUIElems adds it to each new
		// layout, and the tick listeners drive the countdown from it.
		mChronometer = new Chronometer(this);
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE)
		{
			setContentView(R.layout.quiztest_land);
		}
		else
		{
			setContentView(R.layout.quiztest_potrait);
		}
		// Finds the views of the layout just set; the timer controls start hidden until a quiz is
		// loaded.
		initUIElems();
		m_timerbutton.setVisibility(View.GONE);
		viewtime.setVisibility(View.GONE);
		myDBHelper = new DBHelper(getApplicationContext());
		try
		{
			// An IOException from preparing a database is only printed.
			myDBHelper.createDataBase();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		mySearchDBHelper = new SearchDBHelper(getApplicationContext());

		moreappsDB = new AppsDBHelper(getApplicationContext());
		try
		{
			moreappsDB.createDataBase();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		// Ten slots, matching the wrap at currentQuestion 10 in addQuestionLayout.
		cards = new int[10];
		mAppName = "" + appR.getText(appR.getIdentifier("app_name", "string", getBaseContext().getPackageName()));

		mCurrent = -1;
		// getMenu must run before initUI and setImage, since both read mViews and mPages.
		getMenu();
		
		initUI();
		mCurrPage = 1;
		setImage();
		if(mPages[0] == 1)
		{
			mNxt.setVisibility(View.INVISIBLE);
		}
		else
		{
			mNxt.setVisibility(View.VISIBLE);
		}
		// Label for page 1 of row 0, e.g. " 1 / 4".
		mPageTV.setText(" " + 1 + " / " + mPages[0]);

		// Restores a saved Facebook session into mFacebook.
		SessionStore.restore(mFacebook, getBaseContext());
	}
	/**
	 * Binds the views of the current layout and rebuilds the timer widgets in showtime. It must
	 * run again after every setContentView, because all previously found views belong to the old
	 * layout.
	 */
	private void initUIElems()
	{
			innovation = (ImageButton) findViewById(R.id.innovation);
			innovation.setOnClickListener(innovationListener);
			
					m_timerlayout = (LinearLayout) findViewById(R.id.showtime);
		// m_iinitmethod is 1 when a timer was visible at rotation, so the running or paused
		// countdown is recreated from the counters.
		if(m_iinitmethod==1)
		{

			
			m_timerbutton = new ImageButton(context);
			Bitmap l_bitmapfortimer = BitmapFactory.decodeResource(this.getResources(), R.drawable.clock_timer);
			m_timerbutton.setImageBitmap(l_bitmapfortimer);
			m_timerbutton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			m_timerbutton.setBackgroundDrawable(null);
			m_timerlayout.addView(m_timerbutton);
			m_timerbutton.setVisibility(View.INVISIBLE);
			Log.i("check visiblity of ", "viewtime");
			viewtime = new TextView(context);
			viewtime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			viewtime.setTextColor(Color.WHITE);
			m_timerlayout.addView(viewtime);

			viewtime.setText(m_mincounter + ":" + m_seccounter);

			mChronometer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			mChronometer.setTextColor(Color.WHITE);
			mChronometer.setBase(SystemClock.elapsedRealtime());
			mChronometer.setText(m_mincounter + ":" + m_seccounter);
			mChronometer.setVisibility(View.INVISIBLE);
			m_timerlayout.addView(mChronometer);
			// When an overlay paused the timer, the label shows the stored time frozen, with the
			// seconds raised by one; e.g. 04:10 is stored and shown as 04:11.
			if (m_ishareflag == 1 || m_inavigationflag == 1 || m_imoreapps == 1 || m_iquitandshoe == 1
					|| m_ianothertab == 1)
			{
				String l_strmin = setTwoDigitNumber(m_mincounter);
				m_seccounter = m_seccounter + 1;
				String l_strsec = setTwoDigitNumber(m_seccounter);
				viewtime.setText(l_strmin + ":" + l_strsec);

				mChronometer.stop();
			}
			else
			{
				// On a later setting the seconds get 2 more before the countdown resumes.
				if (l_iflag > 1)
				{
					m_seccounter = m_seccounter + 2;
				}
				mChronometer.start();
				// counts the timer down by one second on every tick
				mChronometer.setOnChronometerTickListener(new OnChronometerTickListener()
				{
					@Override
					public void onChronometerTick(Chronometer cArg)
					{
						Log.i("", "in min couter value" + m_mincounter);
						Log.i("", "in sec couter value" + m_seccounter);

						// At 00:00 the countdown stops and leaves the layout, and the report card
						// is drawn without reading the database, which also grades and saves the
						// attempt.
						if (m_seccounter == 0 && m_mincounter == 0)
						{
							Log.i("timer stop", "timer stop");
							mChronometer.stop();
							m_timerlayout.removeView(mChronometer);
							try
							{
								showFinalUI(false);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						else if (m_seccounter != 0)
						{
							// Within a minute, one second is taken off on each tick, e.g. 02:15
							// becomes 02:14.
							m_seccounter = m_seccounter - 1;
							
							String l_strmin = setTwoDigitNumber(m_mincounter);
							String l_strsec = setTwoDigitNumber(m_seccounter);
							viewtime.setText(l_strmin + ":" + l_strsec);
						}
						else
						{
							// At zero seconds a minute is borrowed, e.g. 02:00 becomes 01:59.
							m_mincounter = m_mincounter - 1;
							m_seccounter = 59;
							String l_strmin = setTwoDigitNumber(m_mincounter);
							String l_strsec = setTwoDigitNumber(m_seccounter);
							viewtime.setText(l_strmin + ":" + l_strsec);
						}
					}
				});
			}
		}
		else
		{
			// Without a running timer, only the clock button and a hidden label are created; the
			// chronometer is added when the user sets a time.
			m_timerbutton = new ImageButton(context);
			Bitmap l_bitmapfortimer = BitmapFactory.decodeResource(this.getResources(), R.drawable.clock_timer);
			m_timerbutton.setImageBitmap(l_bitmapfortimer);
			m_timerbutton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			m_timerbutton.setBackgroundDrawable(null);
			m_timerlayout.addView(m_timerbutton);
			viewtime = new TextView(context);
			viewtime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			viewtime.setTextColor(Color.WHITE);
			viewtime.setVisibility(View.INVISIBLE);
			m_timerlayout.addView(viewtime);
			
		}
		// Timer button: opens a dialog whose plus and minus buttons step the counters and whose
		// Set button starts the countdown.
		m_timerbutton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(android.view.View arg0)
			{
				// get the timer view
				LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View promptsView = layoutInflater.inflate(R.layout.timer, null);
				m_houre = (EditText) promptsView.findViewById(R.id.hours);
				m_hourplus = (Button) promptsView.findViewById(R.id.hourplus);
				m_hourminus = (Button) promptsView.findViewById(R.id.hourminus);
				// Touching a field clears it for typing; returning false lets the EditText handle
				// the touch as well.
				m_houre.setOnTouchListener(new OnTouchListener()
				{
					@Override
					public boolean onTouch(View p_view, MotionEvent ev)
					{
						m_houre.setText("");
						return false;
					}
				});

				m_min = (EditText) promptsView.findViewById(R.id.min);
				m_minplus = (Button) promptsView.findViewById(R.id.minplus);
				m_minminus = (Button) promptsView.findViewById(R.id.minminus);
				m_min.setOnTouchListener(new OnTouchListener()
				{
					@Override
					public boolean onTouch(View p_view, MotionEvent ev)
					{
						m_min.setText("");
						return false;
					}
				});
				// set the timer view to the alertdialog builder
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
				alertDialogBuilder.setView(promptsView);
				alertDialogBuilder.setPositiveButton("Set", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						// Both values stay 0 when a field cannot be parsed.
						String l_strhour = m_houre.getText().toString();
						String l_strmin = m_min.getText().toString();
						int l_imin = 0;
						int l_isec = 0;
						try
						{
							l_imin = Integer.parseInt(l_strhour);
							l_isec = Integer.parseInt(l_strmin);
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
						// A field that still contains "Min" or "Sec" is refused with a toast.
						// Values above 60 are refused next, so 60 itself passes.
						if(l_strhour.contains("Min") && l_strmin.contains("Sec"))
						{
							Toast.makeText(getApplicationContext(), "Please set correct min and sec", Toast.LENGTH_LONG)
									.show();
						}
						else if(l_strhour.contains("Min"))
						{
							Toast.makeText(getApplicationContext(), "Please set correct min", Toast.LENGTH_LONG).show();
						}
						else if(l_strmin.contains("Sec"))
						{
							Toast.makeText(getApplicationContext(), "Please set correct sec", Toast.LENGTH_LONG).show();
						}
						else if (l_imin > 60 && l_isec > 60)
						{
							Toast.makeText(getApplicationContext(), "Minutes and Seconds can't be more then 60 ",
									Toast.LENGTH_LONG).show();
						}
						else if (l_imin > 60)
						{
							Toast.makeText(getApplicationContext(), "Minutes can't be more then 60 ",
									Toast.LENGTH_LONG).show();
						}
						else if (l_isec > 60)
						{
							Toast.makeText(getApplicationContext(), "Seconds can't be more then 60",
									Toast.LENGTH_LONG).show();
						}
						else
						{
							try
							{
								// Accepted values become the countdown, the clock button hides and
								// the label shows; e.g. minutes 5 and seconds 0 show as 05:00.
								m_mincounter = l_imin;
								m_seccounter = l_isec;
								m_timerbutton.setVisibility(View.GONE);
								viewtime.setVisibility(View.VISIBLE);
								if (l_iflag > 1)
								{
									m_seccounter = m_seccounter + 2;
								}
								l_iflag = l_iflag + 1;

								String l_strappendmin = setTwoDigitNumber(m_mincounter);
								String l_strappendsec = setTwoDigitNumber(m_seccounter);
								viewtime.setText(l_strappendmin + ":" + l_strappendsec);
								mChronometer.setLayoutParams(new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT, 0));
								mChronometer.setTextColor(Color.WHITE);
								// The countdown reads only the counters, so the chronometer serves
								// just as the one-second tick source.
								mChronometer.setBase(SystemClock.elapsedRealtime());
								mChronometer.start();
								mChronometer.setText(m_mincounter + ":" + m_seccounter);
								mChronometer.setAlpha(0); // hidden, yet shown: an INVISIBLE Chronometer does not tick
								m_timerlayout.addView(mChronometer);
								
								// Same countdown as in the recreated-timer path above.
								mChronometer.setOnChronometerTickListener(new OnChronometerTickListener()
								{
									@Override
									public void onChronometerTick(Chronometer cArg)
									{
										Log.i("", "in min couter value" + m_mincounter);
										Log.i("", "in sec couter value" + m_seccounter);
										if (m_seccounter == 0 && m_mincounter == 0)
										{
											Log.i("timer stop", "timer stop");
											mChronometer.stop();
											m_timerlayout.removeView(mChronometer);
											try
											{
												showFinalUI(false);
											}
											catch (Exception e)
											{
												e.printStackTrace();
											}
										}
										else if (m_seccounter != 0)
										{
											m_seccounter = m_seccounter - 1;
											String l_strmin = setTwoDigitNumber(m_mincounter);
											String l_strsec = setTwoDigitNumber(m_seccounter);
											viewtime.setText(l_strmin + ":" + l_strsec);
										}
										else
										{
											m_mincounter = m_mincounter - 1;
											m_seccounter = 59;
											
											String l_strmin = setTwoDigitNumber(m_mincounter);
											String l_strsec = setTwoDigitNumber(m_seccounter);
											viewtime.setText(l_strmin + ":" + l_strsec);
										}
									}
								});
							}
							catch (Exception ex)
							{
								// Any exception in this block is only printed.
								try
								{
									ex.printStackTrace();
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						}
					}
				});
				alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						// Cancel drops whatever the buttons stepped and restores 59:59.
						dialog.cancel();
						m_mincounter=59;
						m_seccounter=59;
					}
				});
				// Plus and minus step m_mincounter itself, starting from the current countdown
				// value, and wrap around: 59 plus one gives 00, and 00 minus one gives 59.
				m_hourplus.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Log.i("hour plus", "hour plus");
						m_mincounter = m_mincounter + 1;
						if(m_mincounter > 59)
						{
							m_mincounter=0;
						}
						String l_strappenvalue = setTwoDigitNumber(m_mincounter);
						
						m_houre.setText(l_strappenvalue);
					}
				});
				m_hourminus.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Log.i("hour minus", "hour minus");
						m_mincounter = m_mincounter - 1;
						Log.i("min length",""+Integer.toString(m_mincounter).length());
						if(m_mincounter < 0)
						{
							m_mincounter=59;
						}
						String l_strappenvalue = setTwoDigitNumber(m_mincounter);
						m_houre.setText(l_strappenvalue);
					}
				});
				// Same wrapping for the seconds in the second field.
				m_minplus.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Log.i("min plus", "min plus");
						m_seccounter = m_seccounter + 1;
						
						if (m_seccounter > 59)
						{
							m_seccounter = 0;
						}
						String l_strappenvalue = setTwoDigitNumber(m_seccounter);
						m_min.setText(l_strappenvalue);

						Log.i("hour plus", "hour plus");
						Log.i("hour plus", "hour plus");
					}
				});
				m_minminus.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Log.i("min minus", "min minus");
						m_seccounter = m_seccounter - 1;
						
						if (m_seccounter < 0)
						{
							m_seccounter = 59;
						}
						String l_strappenvalue = setTwoDigitNumber(m_seccounter);
						m_min.setText(l_strappenvalue);
					}
				});
				// create and show the alert dialog
				alertDialogBuilder.show();
			}
		});
		// The header, content area and toolbar buttons of the new layout are bound to their
		// listeners.
		mTV = (ImageView)findViewById(R.id.header2);
		mTV.setImageDrawable(l_imagedrawable);
		mLL = (LinearLayout)findViewById(R.id.llayout);
		ImageButton mBtn = (ImageButton)findViewById(R.id.otherapps);
		mBtn.setOnClickListener(takeToQuizmineapps);
		ImageButton imBtn = (ImageButton)findViewById(R.id.navigation);
		imBtn.setOnClickListener(navigationclick);
		gohome = (ImageButton) findViewById(R.id.homenew);
		gohome.setOnClickListener(homenewlistner);
		
		mRL = (RelativeLayout)findViewById(R.id.nav);
		mPageTV = (TextView)findViewById(R.id.page);
		mPre = (ImageButton)findViewById(R.id.prev);
		mPre.setVisibility(View.INVISIBLE);
		mNxt = (ImageButton)findViewById(R.id.next);
		ImageButton email = (ImageButton)findViewById(R.id.share);
		email.setOnClickListener(sharelistner);
		Log.i("return to function call", "of email link");
		// Default next button: steps the page and shows mView + "_" + page while it is within
		// mPages[mCurrent]; landing on the last page hides next.
		mNxt.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				mCurrPage = mCurrPage + 1;
				if(mCurrPage == 2)mPre.setVisibility(View.VISIBLE);
				if (mCurrPage <= mPages[mCurrent])
				{
					int id = mActivity.getResources().getIdentifier(mView + "_" + mCurrPage, "drawable", mActivity.getPackageName());
					mSV.scrollTo(0, 0);
					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mImgView.setImageResource(id);
					if(mCurrPage == mPages[mCurrent])mNxt.setVisibility(View.INVISIBLE);
					mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
				}
			}
		});
		// Default previous button: steps back and shows the page while it is at least 1; page 1
		// hides previous.
		mPre.setOnClickListener(new OnClickListener(){
			public void onClick(View v)
			{
				mCurrPage = mCurrPage - 1;
				if(mCurrPage == mPages[mCurrent] - 1) mNxt.setVisibility(View.VISIBLE);
				
				if (mCurrPage >= 1)
				{
					int id = mActivity.getResources().getIdentifier(mView + "_" + mCurrPage, "drawable", mActivity.getPackageName());
					mSV.scrollTo(0, 0);
					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mImgView.setImageResource(id);
					if(mCurrPage == 1)mPre.setVisibility(View.INVISIBLE);
					mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
				}
				
			}
			
		});
	}

	/**********Variable required for timer*******************************************************/
	private Chronometer mChronometer;

	/**
	 * Shows the current page of the current row, or page 1 of row 0 while mCurrent is still -1, in
	 * a freshly inflated ScrollView inside mLL2.
	 */
	private void setImage() {
		mMode = 1;
		int id;
		Log.i("Menu.java","mCurrent = "+mCurrent);
		if (mMode == 1) {
			if (mCurrent >= 0) {
				String imName = mViews.get(mCurrent) + "_" + mCurrPage;
				id = mActivity.getResources().getIdentifier(imName, "drawable",mActivity.getPackageName());
				mView = (String) mViews.get(mCurrent);
			} else {
				String imName = mViews.get(0) + "_1";
				id = mActivity.getResources().getIdentifier(imName, "drawable",mActivity.getPackageName());
				mView = (String) mViews.get(0);
				mCurrent = 0;
			}

			// mLL2 is looked up again because onCreate and onConfigurationChanged call this after
			// setting a new content view.
			mLL2 = (LinearLayout) mLL.findViewById(R.id.scrollview);
			mSV = null;
			System.gc();
			mLL2.addView(getScrollView(id));
			mImgView = (ImageView) mLL2.findViewById(R.id.refimage);
			mImgView.setImageResource(id);
		}
	}

	/**
	 * Inflates reflayout, keeps it in mSV for later scrollTo calls and returns it.
	 */
	private View getScrollView(int id) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mSV = (ScrollView) inflater.inflate(R.layout.reflayout, null, false);
		return mSV;
	}

	/**
	 * Landscape layouts hold the menu list inline, while portrait layouts open it from the menu
	 * button. The three dialogs must exist before any listener shows one.
	 */
	private void initUI() {

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {

			mListData = new ArrayList<Map<String, Object>>(mViews.size());
			mContext.getResources().getIdentifier("quizicon","drawable", mContext.getPackageName());
			for (int i = 0; i < mViews.size(); i++) {
				Map<String, Object> data = new HashMap<String, Object>();
				String l_imagename = mViews.get(i);
				data.put("img", getResources().getIdentifier(l_imagename + "00index", "drawable", getPackageName()));
				mListData.add(data);
			}

			SimpleAdapter adapter = new SimpleAdapter(this, mListData,
					R.layout.listrow, new String[] { "text", "img" },
					new int[] { R.id.text1, R.id.img });
			mLV = (ListView) findViewById(R.id.list2);
			mLV.setAdapter(adapter);
			mLV.setTextFilterEnabled(true);
			mLV.setOnItemClickListener(listItemClickListener);
		} else {
			ImageButton imBtn = (ImageButton) findViewById(R.id.menubtn);
			imBtn.setOnClickListener(menuclicklistener);
		}

		mDlg = new Dialog(mContext);
		mDlg1 = new Dialog(mContext);
		mDlg2 = new Dialog(mContext);

	}

	/**
	 * Fills mDlg1 with one row per category from AppItems2 or AppItems, chosen by
	 * Global.innoORmoreedu; a category click opens its apps in mDlg2.
	 */
	private void moreapplist() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.moreapp_dlg, null, false);
		mDlg1.setContentView(view);
		mLV = (ListView) view.findViewById(R.id.dlglist);
		mLV.setOnItemClickListener(moreappslistItemClickListener);

		SQLiteDatabase db = moreappsDB.getReadableDatabase();
		if (Global.innoORmoreedu){
			Log.i("dev","if");
			mCr = db.query("AppItems2", new String[] {"_id", "_title", "_view" }, null, null, null, null, null);
		}
		else{
			Log.i("dev","else");
			mCr = db.query("AppItems", new String[] {"_id", "_title", "_view" }, null, null, null, null, null);
		}
		moreImage = new ArrayList<String>(mCr.getCount());
		moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());
		mCr.moveToFirst();

		Log.i("", "inside moreapplist " + mCr.getCount());
		for (int i = 0; i < mCr.getCount(); i++) {
			// Column 2 names the icon drawable and column 1 supplies the row text.
			int id = mContext.getResources().getIdentifier(mCr.getString(2),"drawable", mContext.getPackageName());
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
		mDlg1.setTitle("Brightleaf Apps");
		// Cancelling the list restarts the chronometer and clears m_imoreapps, which the
		// other-apps button set.
		mDlg1.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				Log.i("in setOnCancelListener","of dialogshare dialog");
				mChronometer.start();
				m_imoreapps=0;
			}
		});
		mDlg1.show();
		mDlg1.setCanceledOnTouchOutside(true);
	}

	/**
	 * Builds a feedback email with device details (app name, version code and name, code base
	 * version, model, maker and OS release) and lets the user pick a mail app.
	 */
	public void Me_emaillistener() {
		String appName = (String) getText(R.string.app_name);
		String subject = "Feedback for " + appName + " application";
		String emailAddress = "team@brightleaf.example";

		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int versionCode = pinfo.versionCode;
		String versionName = pinfo.versionName;

		String appLine = "Application Name: " + appName + "\n";
		String codeLine = "Version Code: " + versionCode + "\n";
		String nameLine = "Version Name: " + versionName + "\n";
		String baseLine = "Code Base Version: "
				+ (String) getText(R.string.code_base_version) + "\n";
		String modelLine = "Phone Model " + Build.MODEL + "\n";
		String makerLine = "Phone Manufacturer: "
				+ Build.MANUFACTURER.toUpperCase() + "\n";
		String releaseLine = "Software Version: " + Build.VERSION.RELEASE
				+ "\n";

		Intent emailIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { emailAddress });
		emailIntent.setType("text/plain");
		emailIntent.putExtra(
				android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
				"Hi,\n\nMy Device Specification\n" + appLine + codeLine
						+ nameLine + baseLine + modelLine
						+ makerLine + releaseLine);
		startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
	}

	/**
	 * Builds a recommendation email with an empty recipient and a store link for this package,
	 * then lets the user pick a mail app.
	 */
	public void Me_emailtofriendlistner() {

		String appName = (String) getText(R.string.app_name);

		String subject = "Have a look at " + appName + " application.";

		String emailAddress = "";

		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		@SuppressWarnings("unused")
		int versionCode = pinfo.versionCode;
		@SuppressWarnings("unused")
		String versionName = pinfo.versionName;
		BitmapFactory.decodeResource(this.getResources(),R.drawable.bodylogo6464);

		String friendLine = "I like " + appName
				+ ", a Brightleaf application.\n\n";

		String marketLink = "https://market.android.com/details?id="+ mActivity.getPackageName();

		Intent emailIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { emailAddress });
		emailIntent.setType("image/png");
		emailIntent.putExtra(
				android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent
				.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"Hello Friend ,\n\n"
								+ friendLine
								+ "I think you should use this application.\n\nIt will be helpful for you.\n\n"
								+ marketLink);

		startActivity(Intent.createChooser(
				emailIntent, "Email to Friend"));
	}

	// Get all menu items from db
	private void getMenu() {

		// Loads MenuItems1 into the parallel lists: column 0 is the title, 1 the view, 2 the type
		// and 3 the page count. With no rows the lists are empty and mPages has length 0.
		SQLiteDatabase db = myDBHelper.getReadableDatabase();
		Cursor cr = db.query("MenuItems1", new String[] {"_title", "_view", "_type", "_pages" }, null, null,null, null, null);
		mViews = new ArrayList<String>(cr.getCount());
		mTitles = new ArrayList<String>(cr.getCount());
		mTypes = new ArrayList<String>(cr.getCount());
		mPages = new int[cr.getCount()];
		cr.moveToFirst();

		Log.i("", "inside fillMenu " + cr.getCount());
		for (int i = 0; i < cr.getCount(); i++) {
			Log.i("", "" + cr.getString(0));
			mTitles.add(cr.getString(0));
			mViews.add(cr.getString(1));
			mTypes.add(cr.getString(2));
			mPages[i] = cr.getInt(3);
			cr.moveToNext();
		}
		cr.close();
		db.close();

	}

	// parse xml file and store values in db
	private void parsexml() {
		// Parses the uiquiz raw resource and inserts one MenuItems1 row per item, numbering _id
		// from 1 with an empty _parent, then stores dbReady in MyPrefs. Any failure is logged and
		// stops the remaining steps.
		SQLiteDatabase db;
		InputStream is;
		try {
			DomParser parser = new DomParser();
			db = myDBHelper.getWritableDatabase();
			is = getResources().openRawResource(R.raw.uiquiz);

			int index = 1;
			// One ContentValues is reused; every key is overwritten on each pass, so no value from
			// a previous item remains.
			ContentValues values = new ContentValues();

			mContents = parser.parseContents(is);
			for (ContentItem citem : mContents) {
				values.put("_id", index);
				values.put("_title", citem.getTitle());
				values.put("_parent", "");
				values.put("_view", citem.getview());
				values.put("_type", citem.gettype());
				values.put("_pages", citem.getpages());

				db.insert("MenuItems1", null, values);
				index++;
			}
			db.close();

			SharedPreferences settings = getSharedPreferences("MyPrefs", 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();

		} catch (Throwable t) {
			Log.e("", t.getMessage(), t);
		}
	}

	/**
	 * Swaps the page image for the searchnew drawable before the activity goes away.
	 */
	@Override
	public void onDestroy() {
		Log.i("Menu", "onDestroy Called");
		mImgView.setImageResource(R.drawable.searchnew);
		System.gc();
		super.onDestroy();

	}

	/**
	 * Rebuilds the whole screen for the new orientation while keeping the section, page, quiz and
	 * countdown state. The platform calls this instead of restarting only for the changes the
	 * activity declares it handles.
	 */
	@Override
	public void onConfigurationChanged(Configuration config) {

		super.onConfigurationChanged(config);

		Log.i("Menu", "onConfigurationChanged Called");

		// A visible timer is stopped and taken out of the old layout, and m_iinitmethod makes
		// initUIElems recreate it from the saved counters.
		if (viewtime.getVisibility() == View.VISIBLE) {
			m_iinitmethod = 1;
			int l_mincountervalue=m_mincounter;
			int l_seccountervalue=m_seccounter;
			Log.i(" time in configuration change ","time in configuration change"+l_mincountervalue);
			Log.i(" time in configuration change ","time in configuration change"+l_seccountervalue);
			mChronometer.stop();
			m_timerlayout.removeView(mChronometer);
			m_mincounter=l_mincountervalue;
			m_seccounter=l_seccountervalue;
		}

		if (mMode == 2)
			mLL.removeView(mainLinearLayout);

		mOrient = config.orientation;
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.quiztest_land);
			Log.i("quiztest_land", "quiztest_land");
			if (mDlg.isShowing()) {
				mDlg.dismiss();
			}
			// The menu rows are built here only if the portrait menu never built them.
			if (mListData == null) {
				mListData = new ArrayList<Map<String, Object>>(mTitles.size());
				mContext.getResources().getIdentifier("quizicon","drawable", mContext.getPackageName());
				for (int i = 0; i < mViews.size(); i++) {
					Map<String, Object> data = new HashMap<String, Object>();
					String l_imagename = mViews.get(i);
					data.put("img", getResources().getIdentifier(l_imagename + "00index", "drawable", getPackageName()));
					mListData.add(data);
				}
			}
			SimpleAdapter adapter = new SimpleAdapter(this, mListData,
					R.layout.listrow, new String[] { "text", "img" },
					new int[] { R.id.text1, R.id.img });
			mLV = (ListView) findViewById(R.id.list2);
			mLV.setAdapter(adapter);
			mLV.setTextFilterEnabled(true);
			mLV.setOnItemClickListener(listItemClickListener);
		} else {
			Log.i("quiztest_potrait", "quiztest_potrait");
			setContentView(R.layout.quiztest_potrait);
			ImageButton imBtn = (ImageButton) findViewById(R.id.menubtn);
			imBtn.setOnClickListener(menuclicklistener);
			if (mDlg.isShowing()) {
				mDlg.dismiss();
			}
		}
		// Rebinds every view of the new layout and rebuilds the timer widgets.
		initUIElems();


		// Reference mode reloads the page and redoes button visibility: a single-page section
		// hides both buttons, and the help section hides the whole bar.
		if (mMode == 1) {
			Log.i("Menu", "calling SetImage");
			setImage();
			if (mCurrPage == 1) {

				mPre.setVisibility(View.INVISIBLE);

			}
			if (mCurrPage == mPages[mCurrent]) {
				mNxt.setVisibility(View.INVISIBLE);
				mPre.setVisibility(View.VISIBLE);
			}
			if (mCurrPage != 1 && mCurrPage != mPages[mCurrent]) {
				mPre.setVisibility(View.VISIBLE);

				mNxt.setVisibility(View.VISIBLE);
			}
			if (mPages[mCurrent] == 1) {
				mPre.setVisibility(View.INVISIBLE);

				mNxt.setVisibility(View.INVISIBLE);
			}
			if (help.equalsIgnoreCase("Help and Support")) {
				mPre.setVisibility(View.INVISIBLE);
				mNxt.setVisibility(View.INVISIBLE);
				mPageTV.setVisibility(View.INVISIBLE);
			}
			mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
		}
		else {

			// Quiz mode keeps page navigation hidden and rebuilds the quiz area from
			// questionstate.
			showNavButtons(false);
			mLL2 = (LinearLayout) mLL.findViewById(R.id.scrollview);

			mainLinearLayout = null;
			System.gc();

			try {
			if(questionstate == 1){
				createQuizUI(false, 0);
			}
			else if(questionstate == 2){
				createQuizUI(true, 1);
			}
			else{
				mLL.setBackgroundColor(Color.rgb(240, 240, 240));
				// selectedAnswer is set aside while getResults runs, so its attempted-count loop
				// does not add the answers to a a second time; it is then put back.
				String[] l_selected = selectedAnswer;
				selectedAnswer = null;
				mLL2.removeAllViews();
				mLL2.addView(getResults());
				selectedAnswer = l_selected;
			}
			} catch (Exception e) {
				e.printStackTrace();
			}

			Log.i("in given path", "in given path");

		}
		if(str.equalsIgnoreCase("QUIZ INDEX") || str.equalsIgnoreCase("ABOUT US") || str.equalsIgnoreCase("HELP AND SUPPORT") || str.equalsIgnoreCase("DISCLAIMER")){
			m_timerbutton.setVisibility(View.GONE);
			viewtime.setVisibility(View.GONE);
		}
	}

	// override onRetainNonConfigurationInstance() method
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Hands mCurrent to the next instance in a State object when the activity is recreated.
		State data = new State();
		data.index = mCurrent;
		return data;
	}

	/**
	 * Asks for a title and saves the current page as a bookmark: page name, page number, the
	 * current scroll offset of mSV, section title and page count. An empty title saves nothing.
	 */
	private void addBookMark() {
		LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);

		AlertDialog dlg = new AlertDialog.Builder(mContext)
		.setIcon(R.drawable.alert_dialog_icon)
		.setTitle("Add Bookmark")
		.setView(textEntryView)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				mEditText = (EditText) textEntryView.findViewById(R.id.title_edit);
				String title = mEditText.getText().toString();
				if (title.length() > 0) {
					Log.e("Formulae.java", "add bookmark title = " + title);

					BMDBHelper bmHelper = new BMDBHelper(mContext);
					ContentValues values = new ContentValues();
					SQLiteDatabase db = bmHelper.getWritableDatabase();

					Log.i("d", "" + mTitles.get(mCurrent));
					Log.i("total","" + mPages[mCurrent]);
					values.put("_title", title);
					values.put("_image", mView + "_" + mCurrPage);
					values.put("_pages", mCurrPage);
					values.put("_yloc", mSV.getScrollY());
					values.put("_maintitle",mTitles.get(mCurrent));
					values.put("_totalpages",mPages[mCurrent]);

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
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		}).create();
		dlg.show();

	}

	/**
	 * Lists every bookmark in mDlg; clicking one deletes it through delListItemClickListener. With
	 * no bookmarks the title says so and the list stays empty.
	 */
	private void delbookmark() {
		System.gc();
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.bookmarks_dlg, null, false);
		mDlg.setContentView(view);
		mListView = (ListView) view.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(delListItemClickListener);

		BMDBHelper bmHelper = new BMDBHelper(mContext);
		mDb = bmHelper.getReadableDatabase();

		if (mCursor != null)
			mCursor.close();

		mCursor = mDb.query("Bookmarks", new String[] { "_id",
				"_title", "_image", "_pages","_yloc",
				"_maintitle","_totalpages" }, null, null, null, null, null);

		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());

		if (mCursor.getCount() > 0) {
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDlg.setTitle("Delete Bookmark");
		} else {
			mDlg.setTitle("No Bookmark Found....!");
		}
		mDb.close();
		bmHelper.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
	}

	/**
	 * Function to show bookmarks list
	 */
	private void showbookmarks() {
		// The cursor stays open for gotoClickListener and is closed by it or by dismissListener.
		System.gc();
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.bookmarks_dlg, null, false);
		mDlg.setContentView(layout);
		mListView = (ListView) layout.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(gotoClickListener);
		BMDBHelper BMDBHelper = new BMDBHelper(mContext);
		mDb = BMDBHelper.getReadableDatabase();
		if (mCursor != null) {
			mCursor.close();
		}
		mCursor = mDb.query("Bookmarks", new String[] { "_id", "_title", "_image", "_pages", "_yloc",
				"_maintitle", "_totalpages" }, null, null, null, null, null);
		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
		if (mCursor.getCount() > 0) {
			// show only the '_title' column in the list
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDlg.setTitle("Saved Bookmarks");
		} else {
			mDlg.setTitle("No Bookmark Found....!");
		}
		mDb.close();
		BMDBHelper.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
	}

	/**
	 * Creates the bookmark menu, navigation bar, share bar and other dialogs
	 * 
	 * @return
	 */
	protected Dialog onCreateDialog(int id) {
		// Cases 1, 4 and 5 return a dialog, which the activity keeps and shows again on later
		// calls. Cases 2, 3, 10, 11 and 12 show their own dialogs and return null, so they are
		// built anew on every showDialog call.
		switch (id) {
		case 1:
			// bookmarks menu
			return new AlertDialog.Builder(mContext).setTitle("Bookmarks menu").setItems(new String[] {
					"Add to Bookmarks", "Delete a Bookmark", "Go to a Bookmark" },
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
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
		case 2:
			LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View textEntryView;
			// Constant.constantvalue picks the bar layout: "ls" or "ld" gives the language bar,
			// "vs" or "vd" the visual dictionary bar, and anything else the reference bar.
			if (Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue.equalsIgnoreCase("ld")) {
				// language navigation bar
				textEntryView = factory.inflate(R.layout.navigationbar_language, null);
			} else if (Constant.constantvalue.equalsIgnoreCase("vs") || Constant.constantvalue.equalsIgnoreCase("vd")) {

				// visual dictionary navigation bar
				textEntryView = factory.inflate(R.layout.navigationbar_visualdictionary, null);
			} else {
				// reference navigation bar
				textEntryView = factory.inflate(R.layout.navigationbar_ref, null);
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);

			ImageButton nav2 = (ImageButton) textEntryView.findViewById(R.id.tutorialnavigation);
			nav2.setOnClickListener(gototutorial);

			// Only the visual dictionary bar has these two buttons bound here; the language bar
			// binds its phrasebook and translator buttons below.
			if (Constant.constantvalue.equalsIgnoreCase("vs") || Constant.constantvalue.equalsIgnoreCase("vd")) {
				ImageButton nav3 = (ImageButton) textEntryView.findViewById(R.id.visualdictionarynavigation);
				nav3.setOnClickListener(gotodictionary);

				ImageButton nav31 = (ImageButton) textEntryView.findViewById(R.id.translatornavigation);
				nav31.setOnClickListener(gototranslator);
			}

			ImageButton nav4 = (ImageButton) textEntryView.findViewById(R.id.flashcardnavigation);
			nav4.setOnClickListener(gotoflashcard);

			if (Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue.equalsIgnoreCase("ld")
					|| Constant.constantvalue.equalsIgnoreCase("vs") || Constant.constantvalue.equalsIgnoreCase("vd")) {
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

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The window is sized to 50 by 100 px and placed at the bottom left, 40 px up.
			dialog.getWindow().setLayout(50, 100);

			WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
			WMLP.x = 0; // x position
			WMLP.y = 40; // y position
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;

			// Cancelling restarts the chronometer and clears m_inavigationflag, which
			// navigationclick set.
			dialog.setOnCancelListener(new OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					Log.i("in setOnCancelListener", "of dialogshare dialog");
					mChronometer.start();
					m_inavigationflag = 0;
				}
			});
			dialog.getWindow().setAttributes(WMLP);
			dialog.show();

			return null;

		case 3:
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

			// dialogshare is kept in a field because each share button closes it.
			dialogshare = buildershare.create();

			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogshare.getWindow().setLayout(50, 50);

			WindowManager.LayoutParams WMLP1 = (WindowManager.LayoutParams) dialogshare.getWindow().getAttributes();
			// Placed 60 px in from the left and 40 px up from the bottom.
			WMLP1.x = 60; // x position
			WMLP1.y = 40; // y position
			WMLP1.gravity = Gravity.BOTTOM | Gravity.LEFT;

			// Cancelling restarts the chronometer and clears m_ishareflag, which sharelistner set.
			dialogshare.setOnCancelListener(new OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					Log.i("in setOnCancelListener", "of dialogshare dialog");
					mChronometer.start();
					m_ishareflag = 0;
				}
			});
			dialogshare.getWindow().setAttributes(WMLP1);

			Log.i("in share link ", "in share link dialog");
			dialogshare.show();

			Log.i("in share link ", "in share link dialog");
			return null;

		// Quit prompt from the quiz header. Yes stops the timer and shows the report for the
		// answers so far; No resumes the countdown. Both clear m_iquitandshoe.
		case 4:
			// close

			return new AlertDialog.Builder(mContext)
					.setMessage(" Do you really want to Quit ?")
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							m_iquitandshoe = 0;
							mLL2.removeView(mainLinearLayout);
							mainLinearLayout = null;
							mChronometer.stop();
							viewtime.setVisibility(View.INVISIBLE);
							m_timerlayout.removeView(mChronometer);
							mLL.setBackgroundColor(getResources().getColor(android.R.color.white));

							try {
								showFinalUI(false);
								// Clearing selectedAnswer after the report keeps later redraws
								// from counting the attempted questions again.
								selectedAnswer = null;
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							m_iquitandshoe = 0;
							mChronometer.start();
						}
					})
					.create();
		// Preview notice: OK opens a store page, and Cancel just closes the notice.
		case 5:
			// preview version notice
			return new AlertDialog.Builder(mContext)
					.setMessage(
							"This is a Preview Version of Application. For full access to the content, please purchase this application.")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							String url = "https://market.android.com/details?id=com.vellanex.tab.market00link";
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							startActivity(i);

						}

					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							return;
						}
					}).create();
		// Feedback email: the account reminder appears until its checkbox is ticked once, which
		// sets Global.cbox; after that the email opens directly.
		case 10:

			if (Global.cbox == false) {
				AlertDialog.Builder adb = new AlertDialog.Builder(this);

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.checkbox, null);

				final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);

				adb.setView(view);

				adb.setTitle("Attention");

				adb.setMessage("If your email account is configured, click YES, else setup your account.");

				adb.setPositiveButton("YES", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						if (dontShowAgain.isChecked()) {

							Global.cbox = true;
						}

						dialogshare.dismiss();
						Log.i("click", "me");
						Me_emaillistener();

					}
				});

				adb.setNegativeButton("NO", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						dialogshare.dismiss();

					}
				});

				adb.show();
			} else {

				Me_emaillistener();
			}
			break;
		// Same reminder flow for the email to a friend.
		case 11:
			if (Global.cbox == false) {
				AlertDialog.Builder adb = new AlertDialog.Builder(this);

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.checkbox, null);

				final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);

				adb.setView(view);

				adb.setTitle("Attention");

				adb.setMessage("If your email account is configured, click YES, else setup your account.");

				adb.setPositiveButton("YES", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						if (dontShowAgain.isChecked()) {

							Global.cbox = true;
						}

						dialogshare.dismiss();
						Log.i("click", "me");
						Me_emailtofriendlistner();

					}
				});

				adb.setNegativeButton("NO", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						dialogshare.dismiss();

					}
				});

				adb.show();
			} else {

				Me_emailtofriendlistner();
			}
			break;
		// Same reminder flow for sharing the report card; this one does not touch dialogshare.
		case 12:
			if (Global.cbox == false) {
				AlertDialog.Builder adb = new AlertDialog.Builder(this);

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.checkbox, null);

				final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);

				adb.setView(view);

				adb.setTitle("Attention");

				adb.setMessage("If your email account is configured, click YES, else setup your account.");

				adb.setPositiveButton("YES", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						if (dontShowAgain.isChecked()) {

							Global.cbox = true;
						}

						Log.i("click", "me");
						sharereportcard_emaillistener();

					}
				});

				adb.setNegativeButton("NO", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

					}
				});

				adb.show();

			} else {

				sharereportcard_emaillistener();

			}
			break;
		}
		return null;

	}

	/**
	 * Builds the quiz screen for the current question and puts it into mLL2.
	 */
	private void createQuizUI(boolean disable, int flag) throws Exception {
		// Replaces everything in mLL2 with a new quiz screen for question cards[currentQuestion];
		// disable decides whether the choices are active, and flag decides which image shows.
		System.gc();
		// Create the main LinearLayout

		mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mainLinearLayout.setBackgroundColor(Color.WHITE);
		mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
		mainLinearLayout.setWeightSum(1.0f);
		listLinearLayout = new LinearLayout(context);
		listLinearLayout.setOrientation(LinearLayout.VERTICAL);
		listLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		// set the question
		listLinearLayout.addView(addQuestionLayout(disable, flag));

		mainLinearLayout.addView(listLinearLayout);
		mLL2.removeAllViews();
		mLL2.addView(mainLinearLayout);
	}

	/**
	 * Creates a header row showing the caption; the text size shrinks as the
	 * caption gets longer.
	 * 
	 * @param quizCaption
	 * @return
	 * @throws Exception
	 */
	private LinearLayout addHeader(String quizCaption) throws Exception {
		// A 20-character caption falls in the second band and gets size 18; the row is 64 px tall.
		LinearLayout tempLin = new LinearLayout(context);
		tempLin.setOrientation(LinearLayout.HORIZONTAL);
		tempLin.setPadding(10, 0, 0, 0);
		TextView appName = new TextView(context);
		appName.setGravity(Gravity.CENTER_HORIZONTAL);
		appName.setTextColor(Color.WHITE);
		appName.setText(quizCaption);
		if (quizCaption.length() < 15) {
			appName.setTextSize(22);
		} else if (quizCaption.length() >= 15 && quizCaption.length() < 30) {
			appName.setTextSize(18);
		} else if (quizCaption.length() >= 30 && quizCaption.length() < 45) {
			appName.setTextSize(14);
		} else {
			appName.setTextSize(10);
		}
		appName.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tempLin.addView(appName, LinearLayout.LayoutParams.WRAP_CONTENT, 64);
		return tempLin;

	}

	/**
	 * Builds the layout for the current question: header, question or answer
	 * image, choice buttons and, when disabled, the next buttons.
	 * 
	 * @param disable
	 * @param flag
	 *            0 shows the question image, otherwise the answer image
	 * @return
	 */
	public View addQuestionLayout(boolean disable, int flag) {
		// Builds, in order, a header with number and score, the scrolling question or answer
		// image, the choice buttons and, after answering, the result and next row. Any exception
		// leaves just a header.
		LinearLayout layout = null;
		try {
			System.gc();
			layout = new LinearLayout(context);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setWeightSum(1.0f);
			// currentQuestion 10 would run past cards, so it wraps to 0 and the attempted count
			// resets.
			if (currentQuestion == 10) {
				currentQuestion = 0;
				a = 0;
			}

			layout.removeAllViews();

			// add quiz heading
			layout.addView(questionDetailsHeader(": " + (currentQuestion + 1) + " /" + quiz.getQuestions().length
					+ " "));

			LinearLayout upLin = new LinearLayout(context);
			upLin.setOrientation(LinearLayout.VERTICAL);
			upLin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));

			ScrollView mainScrollView = new ScrollView(context);
			mainScrollView.setScrollbarFadingEnabled(true);
			LinearLayout.LayoutParams sllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
			mainScrollView.setLayoutParams(sllp);
			mainScrollView.setScrollbarFadingEnabled(true);

			// The shuffled slot gives the question's index in the parsed quiz, kept in index for
			// ChoiceButtonListener and addNextButtons.
			index = cards[currentQuestion];
			LinearLayout llImage;
			if (flag == 0) {
				// Ques
				llImage = addImage(quiz.getQuestions()[index].getQuestionImage());
			} else {
				// Answer
				llImage = addImage(quiz.getQuestions()[index].getAnswerImage());
			}
			llImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			mainScrollView.addView(llImage);
			upLin.addView(mainScrollView);
			layout.addView(upLin);

			// Add the choice buttons
			layout.addView(addButtonChoice(quiz.getQuestions()[index], disable));
			if (disable) {
				layout.addView(addNextButtons(flag));
			}
		} catch (Exception expt) {
			layout = questionDetailsHeader(":" + (currentQuestion + 1) + "/" + quiz.getQuestions().length);
		}
		return layout;

	}

	/**
	 * Loads an image from the assets into a vertical layout; the layout stays
	 * empty when the name is null, empty or cannot be loaded.
	 * 
	 * @param imageName
	 * @return
	 */

	private LinearLayout addImage(String imageName) {

		LinearLayout llImage;
		llImage = new LinearLayout(context);
		llImage.setOrientation(LinearLayout.VERTICAL);
		try {
			// Both operands of & are evaluated, so a null name raises inside the try and, like any
			// failed load, leaves the layout empty.
			if ((imageName != null) & (!imageName.equalsIgnoreCase(""))) {
				AssetManager mngr = getAssets();
				InputStream is2 = mngr.open(imageName);
				ImageView imageView = new ImageView(context);
				Bitmap bMap = BitmapFactory.decodeStream(is2);
				imageView.setImageBitmap(bMap);
				imageView.setAdjustViewBounds(true);
				llImage.addView(imageView);
			}
		} catch (Exception ex) {
		}
		return llImage;

	}

	// number of attempted questions
	private int a;

	/**
	 * Marks the report state and draws the report card. With read set it refills answers and grade
	 * from the database; otherwise it grades and stores this attempt.
	 */
	private void showFinalUI(boolean read) throws Exception {
		questionstate = 3;
		mLL.setBackgroundColor(Color.rgb(240, 240, 240));
		if (read == true) {
			readFromDb();
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			Date now = new Date(System.currentTimeMillis());

			date = sdf.format(now);
			r_date = sdf.format(now);
			try {
				// Percentage of correct answers, e.g. 7 of 10 gives 70.0, which passes the 90 and
				// 80 checks and stops at C.
				double d = (double) (((double) score / quiz.getQuestions().length) * 100);
				grade = "A";
				r_grade = "A";
				// Each lower band overwrites the letter: 90 and up is A, 80 to 89 B, 70 to 79 C,
				// 60 to 69 D, and under 60 F.
				if (d < 90) {
					grade = "B";
					r_grade = "B";
				}
				if (d < 80) {
					grade = "C";
					r_grade = "C";
				}
				if (d < 70) {
					grade = "D";
					r_grade = "D";
				}
				if (d < 60) {
					grade = "F";
					r_grade = "F";
				}

				DatabaseHelper dbHelp = new DatabaseHelper(context);
				// Stored under name + "###" + id together with the per-question results and
				// answers, the form readFromDb reads back.
				dbHelp.insert(quiz.getName() + "###" + quiz.getId(), results,
						selectedAnswer, grade);

				dbHelp.closeDb();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		mLL2.removeAllViews();
		mLL2.addView(getResults());
	}

	/**
	 * Report row with the score image and the grade image; sco also becomes r_score for the shared
	 * report.
	 */
	private LinearLayout getComboLayout(String result, int sco) {
		  r_score = sco;

		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.LEFT);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated

		ImageView score = new ImageView(context);

		// Scores 0 to 10 each have their own image; any other value leaves the view empty.
		if (sco == 0) {
			score.setImageResource(R.drawable.score0);
		}
		if (sco == 1) {
			score.setImageResource(R.drawable.score1);
		}
		if (sco == 2) {
			score.setImageResource(R.drawable.score2);
		}

		if (sco == 3) {
			score.setImageResource(R.drawable.score3);
		}
		if (sco == 4) {
			score.setImageResource(R.drawable.score4);
		}
		if (sco == 5) {
			score.setImageResource(R.drawable.score5);
		}

		if (sco == 6) {
			score.setImageResource(R.drawable.score6);
		}
		if (sco == 7) {
			score.setImageResource(R.drawable.score7);
		}
		if (sco == 8) {
			score.setImageResource(R.drawable.score8);
		}

		if (sco == 9) {
			score.setImageResource(R.drawable.score9);
		}
		if (sco == 10) {
			score.setImageResource(R.drawable.score10);
		}

		// Left padding grows on wider screens: over 1024 px in landscape or over 600 px in
		// portrait.
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			if (width > 1024) {
				score.setPadding(120, 0, 0, 0);
			} else {
				score.setPadding(50, 0, 0, 0);
			}
		} else {
			if (width > 600) {
				score.setPadding(70, 0, 0, 0);
			} else {
				score.setPadding(10, 0, 0, 0);
			}
		}

		ll.addView(score);

		ImageView line = new ImageView(context);
		// Grade letters A, B, C, D and F map to their images; "N/A" shows none.
		if (result.equalsIgnoreCase("A")) {
			line.setImageResource(R.drawable.gradea);
		}

		if (result.equalsIgnoreCase("B")) {
			line.setImageResource(R.drawable.gradeb);
		}

		if (result.equalsIgnoreCase("C")) {
			line.setImageResource(R.drawable.gradec);
		}
		if (result.equalsIgnoreCase("D")) {
			line.setImageResource(R.drawable.graded);
		}
		if (result.equalsIgnoreCase("F")) {
			line.setImageResource(R.drawable.gradef);
		}

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			if (width > 1024) {
				line.setPadding(90, 0, 0, 0);
			} else {
				line.setPadding(0, 0, 0, 0);
			}
		} else {
			if (width > 600) {
				line.setPadding(30, 0, 0, 0);
			} else {
				line.setPadding(0, 0, 0, 0);
			}
		}

		ll.addView(line);
		return ll;
	}

	/**
	 * Centered heading in 40 sp bold black text.
	 */
	private LinearLayout getreportheading(String capthion, int color) {
		LinearLayout ll = new LinearLayout(context);

		ll.setGravity(Gravity.CENTER);

		TextView captionTextView = new TextView(context);
		captionTextView.setTextColor(Color.BLACK);
		captionTextView.setPadding(10, 0, 0, 0);
		captionTextView.setText(capthion);
		captionTextView.setTextSize(40);
		captionTextView.setTypeface(null, Typeface.BOLD);

		ll.addView(captionTextView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		return ll;
	}

	/**
	 * Empty spacer whose height is 50 px, except 5 px in landscape on screens up to 1024 px wide.
	 */
	private LinearLayout getreportheading2blank(String capthion, int color) {
		LinearLayout ll = new LinearLayout(context);

		ll.setGravity(Gravity.CENTER);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		int height = display.getHeight();

		TextView captionTextView = new TextView(context);
		captionTextView.setTextColor(Color.BLACK);
		captionTextView.setPadding(10, 0, 0, 0);
		captionTextView.setText(capthion);
		captionTextView.setTextSize(30);
		captionTextView.setTypeface(null, Typeface.BOLD);

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			if (width > 1024) {
				ll.addView(captionTextView, LayoutParams.WRAP_CONTENT, 50);
			} else {
				ll.addView(captionTextView, LayoutParams.WRAP_CONTENT, 5);
			}
		} else {
			ll.addView(captionTextView, LayoutParams.WRAP_CONTENT, 50);
		}

		return ll;
	}

	/**
	 * Builds one label, divider and value row. Every call also refreshes the question totals kept
	 * for the shared report, using the current a.
	 */
	private LinearLayout getScoreLayout(String question, String questionresult,
			int color) {
		r_totalquestion=quiz.getQuestions().length;
		r_attemptedquestion=a+" / "+ quiz.getQuestions().length;
		
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		int height = display.getHeight();

		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.LEFT);

		TextView captionTextView = new TextView(context);
		captionTextView.setTextColor(Color.BLACK);

		// Label width and padding depend on orientation and screen width, e.g. 260 px wide with 60
		// px padding on a portrait screen up to 600 px.
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			if (width > 1024) {
				captionTextView.setPadding(250, 10, 0, 0);
				captionTextView.setText(question);
				captionTextView.setTextSize(18);
				ll.addView(captionTextView, 450, LayoutParams.WRAP_CONTENT);
			} else {
				captionTextView.setPadding(130, 10, 0, 0);
				captionTextView.setText(question);
				captionTextView.setTextSize(18);
				ll.addView(captionTextView, 330, LayoutParams.WRAP_CONTENT);
			}
		} else {
			if (width > 600) {
				captionTextView.setPadding(150, 10, 0, 0);
				captionTextView.setText(question);
				captionTextView.setTextSize(18);
				ll.addView(captionTextView, 350, LayoutParams.WRAP_CONTENT);
			} else {
				captionTextView.setPadding(60, 10, 0, 0);
				captionTextView.setText(question);
				captionTextView.setTextSize(18);
				ll.addView(captionTextView, 260, LayoutParams.WRAP_CONTENT);
			}
		}

		ImageView line = new ImageView(context);
		line.setImageResource(R.drawable.line);
		line.setPadding(10, 0, 0, 0);
		ll.addView(line);

		TextView captionTextView2 = new TextView(context);
		captionTextView2.setTextColor(Color.BLACK);
		captionTextView2.setPadding(30, 0, 0, 0);
		captionTextView2.setText(questionresult);
		captionTextView2.setTextSize(18);
		captionTextView2.setTextColor(color);
		ll.addView(captionTextView2);

		return ll;
	}

	/**
	 * Caption, divider and a large bold value in the given color.
	 */
	private LinearLayout getResultScoreLayout(String caption, String result,
			int color) {
		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.LEFT);

		TextView captionTextView = new TextView(context);
		captionTextView.setTextColor(Color.BLACK);
		captionTextView.setPadding(200, 10, 0, 0);
		captionTextView.setText(caption);
		captionTextView.setTextSize(18);
		ll.addView(captionTextView, 400, LayoutParams.WRAP_CONTENT);

		ImageView line = new ImageView(context);
		line.setImageResource(R.drawable.line);
		line.setPadding(10, 0, 0, 0);
		ll.addView(line);

		TextView captionTextView2 = new TextView(context);
		captionTextView2.setTextColor(Color.BLACK);
		captionTextView2.setPadding(30, 0, 0, 0);
		captionTextView2.setText(result);
		captionTextView2.setTextSize(30);
		captionTextView2.setTypeface(null, Typeface.BOLD);
		captionTextView2.setTextColor(color);
		ll.addView(captionTextView2);

		return ll;
	}

	private LinearLayout getGradeLayout(String caption, String result, int color) {
		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.LEFT);

		TextView captionTextView = new TextView(context);
		captionTextView.setTextColor(Color.BLACK);
		captionTextView.setPadding(200, 10, 0, 0);
		captionTextView.setText(caption);
		captionTextView.setTextSize(18);
		ll.addView(captionTextView, 400, LayoutParams.WRAP_CONTENT);

		ImageView line = new ImageView(context);
		line.setImageResource(R.drawable.line);
		line.setPadding(10, 0, 0, 0);
		ll.addView(line);

		TextView captionTextView2 = new TextView(context);
		captionTextView2.setTextColor(Color.BLACK);
		captionTextView2.setPadding(30, 0, 0, 0);
		captionTextView2.setText(result);
		captionTextView2.setTextSize(30);
		captionTextView2.setTypeface(null, Typeface.BOLD);
		captionTextView2.setTextColor(color);
		ll.addView(captionTextView2);

		return ll;
	}

	/**
	 * Bottom row of the report: try again and share report card.
	 */
	private LinearLayout getTryagainandShareLayout() {
		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.CENTER);

		Bitmap ques = BitmapFactory.decodeResource(getResources(),
				R.drawable.takethisquizagain);
		ImageButton tryagain = new ImageButton(context);
		tryagain.setImageBitmap(ques);
		tryagain.setBackgroundDrawable(null);
		// Try again: clears the attempt and the countdown, shows the clock button, reloads the
		// quiz of row mCurrent and draws its first question with the same card order.
		tryagain.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					score = 0;
					a = 0;
					currentQuestion = 0;
					results = null;
					selectedAnswer = null;
					m_iinitmethod = 0;
					m_seccounter = 59;
					m_mincounter = 59;
					m_timerbutton.setVisibility(View.VISIBLE);
					viewtime.setVisibility(View.INVISIBLE);

					Log.i("TryAgain Button", "quizID = " + quizId);
					Log.i("TryAgain Button", "mCurrent = " + mCurrent);
					
					mMode = 2;
					mLL.removeView(mainLinearLayout);				
					quizId = (String) mViews.get(mCurrent);
					quizName = (String) mTitles.get(mCurrent);
					try {
						quiz = formQuestions(quizId+".xml");
					} catch (Exception e) {
						e.printStackTrace();
					}
					quiz.setName(quizName);
					quiz.setId(quizId);				
					try {
						System.gc();
						if (mainLinearLayout != null) {
							mLL.removeView(mainLinearLayout);	
							mainLinearLayout=null;
						}
						mLL.setBackgroundColor(Color.WHITE);
						createQuizUI(false, 0);
						questionstate = 1;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		ll.addView(tryagain);

		Bitmap emailtofriend = BitmapFactory.decodeResource(getResources(),
				R.drawable.emailtofriend);
		ImageButton emailtofriend_imgbt = new ImageButton(context);
		emailtofriend_imgbt.setImageBitmap(emailtofriend);
		emailtofriend_imgbt.setBackgroundDrawable(null);
		emailtofriend_imgbt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showDialog(DIALOG_FOR_SHAREREPORTCARD);
			}
		});
		ll.addView(emailtofriend_imgbt);

		return ll;
	}

	/**
	 * Builds the report card into a new mainLinearLayout: totals, attempted count and date, then
	 * score and grade, followed by the try-again and share row.
	 */
	private LinearLayout getResults() {
		mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setPadding(20, 20, 20, 20);
		mainLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,  LayoutParams.FILL_PARENT));
		
		mainLinearLayout.setBackgroundResource(R.drawable.reportbackground);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		int height = display.getHeight();

		LinearLayout reportLayout = new LinearLayout(context);
		reportLayout.setPadding(10, 10, 10, 10);
		reportLayout.setOrientation(LinearLayout.VERTICAL);
		reportLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		reportLayout.setGravity(Gravity.CENTER_VERTICAL);
		mainLinearLayout.addView(reportLayout);

		reportLayout.addView(getreportheading("Report Card", Color.BLACK));
		reportLayout.addView(getreportheading2blank("", Color.BLACK));
		reportLayout.addView(getScoreLayout("Total Questions",
				quiz.getQuestions().length + "", Color.BLACK));

		reportLayout.addView(line(), LayoutParams.FILL_PARENT, 16);
		// Adds one to a for each answered question. a is not reset here, so callers clear
		// selectedAnswer once the report is drawn.
		if (selectedAnswer != null) {
			for (int q = 0; q < selectedAnswer.length; q++) {
				if (selectedAnswer[q] != null) {
					a++;
				}
			}
		}
		reportLayout.addView(getScoreLayout("Attempted Questions", a
				+ " / " + quiz.getQuestions().length, Color.BLACK));

		reportLayout.addView(line(), LayoutParams.FILL_PARENT, 16);

		reportLayout.addView(getScoreLayout("Date", date, Color.BLACK));

		reportLayout.addView(line(), LayoutParams.FILL_PARENT, 16);

		// Grade colors: A bright green, B dark green, C black, D orange and F red.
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

		// On narrow screens the score row is limited to 80 px high.
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			if (width > 1024) {
				reportLayout.addView(getComboLayout(grade, score));
			} else {
				reportLayout.addView(getComboLayout(grade, score),
						LayoutParams.WRAP_CONTENT, 80);
			}
		} else {
			if (width > 600) {
				reportLayout.addView(getComboLayout(grade, score));
			} else {
				reportLayout.addView(getComboLayout(grade, score),
						LayoutParams.WRAP_CONTENT, 80);
			}
		}

		viewtime.setVisibility(View.INVISIBLE);
		m_timerbutton.setVisibility(View.INVISIBLE);

		// this button is never added to the layout
		Bitmap takeAgain = BitmapFactory.decodeResource(getResources(),
				R.drawable.takethisquizagain);
		ImageButton takeAgainButton = new ImageButton(context);
		takeAgainButton.setImageBitmap(takeAgain);
		takeAgainButton.setBackgroundDrawable(null);
		takeAgainButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					score = 0;
					a = 0;
					currentQuestion = 0;
					m_mincounter = 59;
					m_seccounter = 59;
					results = null;
					selectedAnswer = null;
					m_timerbutton.setVisibility(View.VISIBLE);
					viewtime.setVisibility(View.GONE);

					Log.i("TryAgain Button", "quizID = " + quizId);
					Log.i("TryAgain Button", "mCurrent = " + mCurrent);
					Log.i("in itemclick ", "listner");
					Log.i("in itemclick ", "listner");

					mMode = 2;
					mLL.removeView(mainLinearLayout);
					quizId = (String) mViews.get(mCurrent);
					quizName = (String) mTitles.get(mCurrent);
					try {
						quiz = formQuestions(quizId+".xml");
					} catch (Exception e) {
						e.printStackTrace();
					}
					quiz.setName(quizName);
					quiz.setId(quizId);
					try {
						System.gc();
						if (mainLinearLayout != null) {
							mLL.removeView(mainLinearLayout);
							mainLinearLayout=null;
						}
						mLL.setBackgroundColor(Color.WHITE);
						createQuizUI(false, 0);
						questionstate = 1;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		reportLayout.addView(getTryagainandShareLayout());

		return mainLinearLayout;
	}

	/**
	 * Shares the report card values captured during the last report draw (date, totals, score and
	 * grade) together with a store link.
	 */
	void sharereportcard_emaillistener() {
		String applicationName = (String) getText(R.string.app_name);
		String subject = "My Quiz Performance report for " + applicationName
				+ " application";
		String[] sendto = { "" };

		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int versionNumber = pinfo.versionCode;
		String versionName = pinfo.versionName;

		String s1 = "Here\u2019s My Performance Report for Quiz taken on "
				+ r_date + "\n\n";
		String s2 = "App Name : " + applicationName + "\n";
		String s3 = "App Version Name : " + versionName + "\n";
		String s4 = "App Version Code : " + versionNumber + "\n";
		String s5 = "Total Question : " + r_totalquestion + "\n";
		String s6 = "Attempted Question : " + r_attemptedquestion + "\n";
		String s7 = "Score : " + r_score + "\n";
		String s8 = "Grade : " + r_grade + "\n\n";
		String s9 = "https://market.android.com/details?id="
				+ mActivity.getPackageName();

		Intent email = new Intent(Intent.ACTION_SEND);
		email.putExtra(Intent.EXTRA_EMAIL, sendto);
		email.setType("image/png");
		email.putExtra(Intent.EXTRA_SUBJECT, subject);

		email.putExtra(Intent.EXTRA_TEXT, "Hello Friend!\n\n" + s1 + "Details :\n"
				+ s2 + s3 + s4 + s5 + s6 + s7 + s8
				+ "To see this app on Android Market, please click here\n" + s9);

		startActivity(Intent.createChooser(email, "Share Report Card"));
	}

	/**
	 * total of the score for this quiz
	 */

	/**
	 * index for which question in the quiz is on, is set when clicking next
	 */

	/**
	 * index of the question whose UI is currently shown
	 */
	private int index;

	/**
	 * container for the entire quiz xml, this is retrieved by parsing the xml
	 */
	private Quiz quiz;

	/**
	 * array of the selected answers, mainly used when saving the result to the
	 * DB
	 */
	private String[] selectedAnswer; // just one A,B,C or D

	/**
	 * array of the results of all the questions, used when summary page view is
	 * drawn, mainly used when saving the result to the DB
	 */
	private boolean[] results; // true if correct, false if wrong

	/**
	 * linear layout that changes when clicking next, loading next set of
	 * controls, ie question, answers, explain button
	 */
	private LinearLayout mainLinearLayout;

	/**
	 * current screen orientation
	 */
	private int mOrient;

	/**
	 * date container of when user accessed the quiz
	 */
	private String date = "N/A";

	/**
	 * grade read from the DB
	 */
	private String grade = "N/A";

	/**
	 * Create the results views for user to see on load.
	 * 
	 * @return LinearLayout
	 */
	private LinearLayout getEachQuestionResults() {
		// Builds a framed list with one row per question: "N/A" when unanswered, otherwise
		// "Correct" or "Wrong" from results.
		LinearLayout ln = new LinearLayout(context);
		ln.setPadding(20, 20, 20, 20);
		ln.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);
		ln.addView(lnMain);

		// Rounded rectangle outline with 12 px corner radii and a 4 px inset, painted green.
		float[] outerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };
		RectF inset = new RectF(4, 4, 4, 4);
		float[] innerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };
		ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(outerR,
				inset, innerR));
		mDrawable.getPaint().setColor(0xff74AC23);
		lnMain.setBackgroundDrawable(mDrawable.getCurrent());

		for (int i = 0; i < quiz.getQuestions().length; i++) {
			// A non-null selectedAnswer entry means results was allocated too, since
			// ChoiceButtonListener fills both.
			if (selectedAnswer == null || selectedAnswer[i] == null) {
				String caption = "N/A";
				int color = Color.BLACK;
				lnMain.addView(getQuestionResultLayout(i, caption, color, false));
			} else if (results[i])//if question is answered correctly
			{
				String caption = "Correct";
				int color = Color.rgb(0, 255, 0);
				lnMain.addView(getQuestionResultLayout(i, caption, color, true));
			} else {
				String caption = "Wrong";
				int color = Color.RED;
				lnMain.addView(getQuestionResultLayout(i, caption, color, true));
			}
			if (i < quiz.getQuestions().length - 1)
				lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		}
		return ln;
	}

	/**
	 * layout for one question result on the final screen, ie, question number,
	 * question result and explain button for each question
	 * 
	 * @param i
	 *            , the question index on which question you are building the
	 *            result screen for
	 * @param caption
	 *            , the caption text of the question, ie, "Wrong" "Correct" " N/A"
	 * @param color
	 *            , the color of the text depending on the wrong and correct
	 *            question text
	 * @param enabled
	 *            , the state of the explain button, enabled given the question
	 *            has been answered
	 * @return Linearlayout that represents ONE row on the final page
	 */
	private LinearLayout getQuestionResultLayout(final int i, String caption,
			int color, boolean enabled) {
		LinearLayout middle = new LinearLayout(context);

		middle.setGravity(Gravity.CENTER_VERTICAL);

		TextView questionNumberView = new TextView(context);
		questionNumberView.setTextColor(Color.BLACK);
		questionNumberView.setPadding(10, 0, 0, 0);
		questionNumberView.setText(i + 1 + ". ");
		questionNumberView.setTextSize(18);
		middle.addView(questionNumberView, 65, LayoutParams.WRAP_CONTENT);

		TextView captionView = new TextView(context);
		captionView.setTextColor(color);
		captionView.setPadding(0, 0, 10, 0);
		captionView.setText(caption);
		captionView.setTextSize(18);
		middle.addView(captionView, 120, LayoutParams.WRAP_CONTENT);

		ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 10, 0);
		middle.addView(lineImg);

		Button bt = new Button(context);
		bt.setText("Explain");
		// The Explain button is enabled only for answered rows, so selectedAnswer[i] is set
		// whenever the button can be clicked.
		bt.setEnabled(enabled);
		bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				System.out.println("Question number: " + i);
				new Explanation(mContext, quiz.getQuestions()[i],
						selectedAnswer[i]);
			}
		});
		middle.addView(bt, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		return middle;
	}

	/**
	 * Row shown after answering: result icon, a toggle between question and answer images, and a
	 * next or report button. fileName carries the flag of the screen being drawn.
	 */
	private LinearLayout addNextButtons(final int fileName) {
		LinearLayout buttonLayout = new LinearLayout(context);

		buttonLayout.setBackgroundColor(Color.WHITE);
		buttonLayout.setPadding(5, 5, 5, 5);

		ImageView result=new ImageView(context);
		result.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT , 39, 0.33333334f));
		result.setPadding(55,0,0,0);
		
		// Compares the chosen letter with the correct one, ignoring case, and shows the correct or
		// incorrect icon.
		if (selectedAnswer[index].equalsIgnoreCase(quiz.getQuestions()[index].getAnswerChoice()))
		{
			int l_correctimageid = getResources().getIdentifier("correct", "drawable",
					this.getPackageName());
			Drawable l_drawableimage = getResources().getDrawable(l_correctimageid);
			result.setImageDrawable(l_drawableimage);
			// The sound player is prepared only on the first draw after answering; m_inextqusflag
			// blocks it when the images are toggled.
			if(m_inextqusflag==0)
			{
				try {
					AssetFileDescriptor l_assetsfile = getAssets().openFd("true__m.mp3");
					MediaPlayer l_player = new MediaPlayer();
					l_player.setDataSource(l_assetsfile.getFileDescriptor(),
							l_assetsfile.getStartOffset(), l_assetsfile.getLength());
					l_player.prepare();
					m_inextqusflag=1;
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		else		
		{
			int l_correctimageid = getResources().getIdentifier("incorrect", "drawable",
					this.getPackageName());
			Drawable l_drawableimage = getResources().getDrawable(l_correctimageid);
			result.setImageDrawable(l_drawableimage);
			if(m_inextqusflag==0)
			{
				try {
					AssetFileDescriptor l_assetsfile = getAssets().openFd("false__m.mp3");
					MediaPlayer l_player = new MediaPlayer();
					l_player.setDataSource(l_assetsfile.getFileDescriptor(),
							l_assetsfile.getStartOffset(), l_assetsfile.getLength());
					l_player.prepare();
					m_inextqusflag=1;
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
			}
			
		}
		buttonLayout.addView(result);
		
		LinearLayout l1=new LinearLayout(context);
		l1.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT , 39, 0.33333334f));
		l1.setGravity(Gravity.CENTER);
		Bitmap b=BitmapFactory.decodeResource(getResources(),
				R.drawable.viewcurrentsol);									
		// With the answer image shown (1), the toggle offers the question and redraws with flag 0;
		// otherwise it offers the answer and redraws with flag 1.
		if (fileName==1)
			b=BitmapFactory.decodeResource(getResources(),
					R.drawable.viewcurrentque);
		ImageButton bt1 = new ImageButton(context);
		
		bt1.setOnClickListener(new OnClickListener() {
		
			public void onClick(View v) {
				// clicking shoe button, re create a page that can only be seen
				// with explain button for answers
				mLL.removeView(mainLinearLayout);
				mainLinearLayout = null;
				try {
					if (fileName==1)
					createQuizUI(true, 0);
					else
					createQuizUI(true, 1);		
				} catch (Exception exc) {
				}
			}
		});
		bt1.setImageBitmap(b);
		bt1.setBackgroundDrawable(null);	
		bt1.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		l1.addView(bt1);
		buttonLayout.addView(l1);
		
			
		LinearLayout l2=new LinearLayout(context);
		l2.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT , 39, 0.33333334f));
		l2.setGravity(Gravity.RIGHT);
		l2.setPadding(0, 0, 35, 0);
		Bitmap temp=BitmapFactory.decodeResource(getResources(),
				R.drawable.viewnextque);
		// On the last question the next button shows the report card image, and showNextQuestion
		// then draws the report.
		if (currentQuestion == quiz.getQuestions().length - 1) {
			temp=BitmapFactory.decodeResource(getResources(),
					R.drawable.showreportcard);									
		}
	
		ImageButton bt2 = new ImageButton(context);
		bt2.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Returns to state 1 before moving on, and the sound flag is cleared for the next
				// answer.
				questionstate = 1;
				showNextQuestion();
				m_inextqusflag=0;
			}
		});
		bt2.setImageBitmap(temp);		
		bt2.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 39));
		bt2.setBackgroundColor(android.R.color.white);
		
		l2.addView(bt2);
		
		
		buttonLayout.addView(l2);
		return buttonLayout;
	}
	/**
	 * creates the ABCD choices for questions, either disabled or not
	 * 
	 * @param question
	 *            , the question whose choices are shown
	 * @param disabled
	 *            , whether the buttons are disabled or not
	 * @return the linear layout container for all the ABCD buttons
	 */
	private LinearLayout addButtonChoice(final Question question,
			final boolean disabled) {
		// One image button per option, at most four, with ids 0 to 3 that ChoiceButtonListener
		// turns into A to D.
		LinearLayout buttonLayout = new LinearLayout(context);

		buttonLayout.setBackgroundColor(Color.WHITE);
		buttonLayout.setPadding(5, 5, 5, 5);
		Bitmap b=null;
		for (int i = 0; i < question.getOptionCount(); i++) {
			// Option images are the same in both orientations.
			String buttonCaption = "A";
			switch (i) {
			case 0:
				buttonCaption = "A";
				if (mOrient==2 )
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.al);									
				}
				else
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.al);																		
				}
				break;
			case 1:
				buttonCaption = "B";
				if (mOrient==2 )
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.bl);					
				}
				else
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.bl);										
				}
				break;
			case 2:
				buttonCaption = "C";
				if (mOrient==2 )
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.cl);					
				}
				else
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.cl);										
				}
				break;
			case 3:
				buttonCaption = "D";
				if (mOrient==2 )
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.dl);					
				}
				else
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.dl);										
				}
				break;
			}
			ImageButton btChoice = new ImageButton(context);
			btChoice.setImageBitmap(b);
			btChoice.setId(i);
			btChoice.setBackgroundDrawable(null);
			
			// Each button's weight is 1/count + 1, e.g. 1.25 for four options.
			btChoice.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					1.00f / question.getOptionCount() + 1f));
			btChoice.setOnClickListener(new ChoiceButtonListener());
			btChoice.setEnabled(!disabled);


			// button is disabled in loading explain question page, set by shoe
			// button
			if (disabled) {
				// Disabled buttons mean the answer is being revealed: the chosen option gets its
				// wrong image and the correct one its right image. The right image is set second,
				// so a correct choice ends up showing right.
				questionstate = 2;
				Bitmap b_wrong=null;
				Bitmap b_right=null;
				if (buttonCaption.equalsIgnoreCase(selectedAnswer[index])) {

					if (buttonCaption.equalsIgnoreCase("A"))
					{
						if (mOrient==2 )
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.alwrong);							
						}
						else
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.alwrong);							
						}
					}

					if (buttonCaption.equalsIgnoreCase("B"))
					{
						if (mOrient==2 )
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.blwrong);							
						}
						else
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.blwrong);							
						}						
					}

					if (buttonCaption.equalsIgnoreCase("C"))
					{
						if (mOrient==2 )
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.clwrong);							
						}
						else
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.clwrong);														
						}						
					}

					if (buttonCaption.equalsIgnoreCase("D"))
					{
						if (mOrient==2 )
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.dlwrong);							
						}
						else
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.dlwrong);						
						}						
					}
					
					btChoice.setImageBitmap(b_wrong);
				}
				if (buttonCaption.equalsIgnoreCase(question.getAnswerChoice()))
				{
					if (buttonCaption.equalsIgnoreCase("A"))
					{
						if (mOrient==2 )
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.alright);							
						}
						else
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.alright);						
						}												
					}
					if (buttonCaption.equalsIgnoreCase("B"))
					{
						if (mOrient==2 )
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.blright);							
						}
						else
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.blright);							
						}												
					}
					if (buttonCaption.equalsIgnoreCase("C"))
					{
						if (mOrient==2 )
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.clright);
							
						}
						else
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.clright);							
						}												
					}
					if (buttonCaption.equalsIgnoreCase("D"))
					{
					
						if (mOrient==2 )
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.dlright);
							
						}
						else
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.dlright);							
						}
					}
					btChoice.setImageBitmap(b_right);
				}
				
			}
			buttonLayout.addView(btChoice);
		}

		return buttonLayout;
	}
	
	/**
	 * create header element with a title (passed in). Appear in all UIs
	 * 
	 * @param caption
	 *            , text of the header
	 * @return linear layout for quiz header
	 */
	private LinearLayout questionDetailsHeader(String caption) {
		// Header row with the question icon and label, the quit-and-report button, and the score
		// icon followed by ": " and the score.
		LinearLayout l1 = new LinearLayout(context); // l1 - root, l2 - child holding the quit button
		l1.setBackgroundColor(Color.WHITE);
		l1.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		l1.setPadding(5, 3, 20, 3);
		l1.setWeightSum(1.0f);
		l1.setGravity(Gravity.CENTER);
		l1.scrollTo(0, 0);
		ImageView l_imageview=new ImageView(context);
		int l_imageid = getResources().getIdentifier("questions00index", "drawable",
				this.getPackageName());
		Drawable l_imagedrawable = getResources().getDrawable(l_imageid);
		l_imageview.setImageDrawable(l_imagedrawable);
		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f));
		tv.setTextColor(Color.rgb(108, 151, 211));
		tv.setText(caption);
		tv.setTextSize(28);
		tv.setGravity(Gravity.LEFT);
		l1.addView(l_imageview);
		l1.addView(tv);
		
		LinearLayout l2 = new LinearLayout(context);
		l2.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,1.0f));
		l2.setGravity(Gravity.CENTER);
		l1.addView(l2);
				
		ImageButton bt = new ImageButton(context);
		Bitmap b=BitmapFactory.decodeResource(getResources(),
				R.drawable.quitnshowreportcard);
		bt.setImageBitmap(b);
		bt.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {				
				// 0 is View.VISIBLE; a running timer is paused and its label refreshed before the
				// prompt.
				if (viewtime.getVisibility() == 0) {
					Log.i("visbility", "visbility");
					mChronometer.stop();											
					
					int l_mincounter =  m_mincounter;
					int l_seccounter = m_seccounter;
					
					Log.i("in share", "in share option");
					
					m_mincounter = l_mincounter;
					m_seccounter = l_seccounter;
					String l_strmin = setTwoDigitNumber(m_mincounter);
					String l_strsec = setTwoDigitNumber(m_seccounter);

					viewtime.setText(l_strmin + ":" + l_strsec);

					Log.i("l_mincounter", "l_mincounter" + l_mincounter);
					Log.i("l_seccounter", "l_seccounter" + l_seccounter);
				}
				
				// Records the quit prompt as the pause reason, then shows dialog 4.
				m_iquitandshoe=1;
				showDialog(QUIT_AND_SHOW_REPORT);				
				
			}
		});
		bt.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		bt.setBackgroundDrawable(null);
		l2.addView(bt);
		ImageView l_imageviewpage=new ImageView(context);
		int l_imageidpage = getResources().getIdentifier("score00index", "drawable",
				this.getPackageName());
		Drawable l_imagedrawablepage = getResources().getDrawable(l_imageidpage);
		l_imageviewpage.setImageDrawable(l_imagedrawablepage);
		TextView tv2 = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f));
		tv2.setTextColor(Color.rgb(108, 151, 211));
		tv2.setText(": "+score);
		tv2.setTextSize(28);
		tv2.setGravity(Gravity.RIGHT);
		l1.addView(l_imageviewpage);
		l1.addView(tv2);		
		return l1;
	}
	
	/**
	 * clicking next button shows this, almost the same as loading the entire quiz
	 * effectively resetting everything
	 */
	private void showNextQuestion() {
		// Advances one question. After the last one, the timer stops and leaves the layout, the
		// attempt is graded and the report drawn, and selectedAnswer is cleared.
		currentQuestion++;
		if (currentQuestion < quiz.getQuestions().length) {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				createQuizUI(false, 0);
			} catch (Exception exc) {
			}
		} else {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			System.gc();
			mChronometer.stop();
			m_timerlayout.removeView(mChronometer);
			try {
				showFinalUI(false);
				selectedAnswer = null;
			} catch (Exception exc) {
			}
		}
	}
	/**
	 * Reads from the DB
	 */
	private void readFromDb() {
		// Refills selectedAnswer, results, score, date and grade from the stored attempt under the
		// quiz's key.
		DatabaseHelper dbHelp = new DatabaseHelper(context);
		List<String> list = dbHelp.getData(quiz.getName() + "###" + quiz.getId(), true);
		dbHelp.closeDb();
		selectedAnswer = new String[quiz.getQuestions().length];
		results = new boolean[quiz.getQuestions().length];
		// each stored answer takes five consecutive entries
		for (int i = 0; i < list.size(); i += 5) {
			// Offset 1 is the date, 2 the 0-or-1 score, 3 the chosen letter and 4 the grade; i / 5
			// is the question, so entries 10 to 14 describe question 2.
			date = list.get(i + 1);
			int sc = Integer.parseInt((list.get(i + 2)));
			// score is added to, so it must be 0 beforehand to yield the stored total.
			score += sc;
			if (sc == 1) {
				results[i / 5] = true;
			}
			else
			{
				results[i / 5] = false;
			}
			selectedAnswer[i / 5] = list.get(i + 3);
			grade = list.get(i + 4);
		}
	}

	/**
	 * Gray divider 2 px thick, with 5 px side and 7 px vertical padding.
	 */
	private LinearLayout line() {
		LinearLayout linelay = new LinearLayout(context);
		linelay.setPadding(5, 7, 5, 7);

		LinearLayout line = new LinearLayout(context);
		line.setBackgroundColor(Color.GRAY);
		linelay.addView(line, LayoutParams.FILL_PARENT, 2);
		return linelay;
	}
	
	/**
	 * after answering a question, we want to draw the UI page again with the
	 * question number and answer choices disabled and correct choice ticked
	 * correctly
	 */
	private void updateUIAfterAnsweringQuestion() {
		// Redraws the question with disabled choices and the answer image; past the last question
		// it goes straight to the report.
		if (currentQuestion < quiz.getQuestions().length) {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				createQuizUI(true, 1);
			} catch (Exception exc) {
			}
		} else {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				showFinalUI(false);// disabled
			} catch (Exception exc) {
			}
		}
	}
	
	/**
	 * mRL holds the page number and arrows; GONE also removes the space it takes.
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
	  * managing to get the xml for quiz in the assets folder and start parsing
	  * 
	  * @param name
	  *            , the asset file name of the quiz xml
	  * @return the Quiz object constructed by parsing the xml file
	  * @throws Exception
	  *             , something could go wrong when creating the quiz parser, by
	  *             parsing xml
	  */
	 private Quiz formQuestions(final String name) throws Exception {
		 
		 // Parses the quiz XML asset. Every freshly loaded quiz also starts untimed, with the
		 // timer label hidden and the clock button shown. A missing asset throws from open.
		 AssetManager mngr = getAssets();
		
		 InputStream is2 = mngr.open(name);
		 Log.i("Menu.java", "formQuestions name = " + name);
		 QuizXmlParser myExampleHandler = new QuizXmlParser(is2);
		 Quiz quiz;
		 
		 mChronometer.stop();		
		 viewtime.setVisibility(TextView.GONE);
		 m_timerbutton.setVisibility(ImageButton.VISIBLE);
			
		 quiz = myExampleHandler.getQuiz();

		return quiz;

}
	 
	    /**
	     * Returns to the First screen: the default handling finishes the activity, then the First
	     * action is started and finish is called again.
	     */
	    @Override
		public void onBackPressed() {
			super.onBackPressed();
			Intent intent = new Intent("com.learnenglishforportugese.tab.action.First");
			startActivityForResult(intent, 1);
			this.finish();
		}

	/**
	 * Pads to two characters: 7 gives "07" and 12 stays "12"; -1 is already two characters and is
	 * returned as "-1".
	 */
	private String setTwoDigitNumber(int p_iVlaue) {
		String strValue;
		if(Integer.toString(p_iVlaue).length() < 2){
			Log.i("min length", "" + Integer.toString(p_iVlaue).length());
			String l_strmin = Integer.toString(p_iVlaue);
			strValue = "0" + l_strmin;
			Log.i("min length", "" + strValue);
		}else{
			strValue = "" + p_iVlaue;
		}
		return strValue;
	}

	/**
	 * Pauses a running countdown when the activity leaves the foreground, leaving the counters as
	 * they are.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(viewtime.getVisibility() == View.VISIBLE){
			Log.i("in onpause", "in pause");
			mChronometer.stop();
			int l_mincounter = m_mincounter;
			int l_seccounter = m_seccounter;
			Log.i("in share", "in share option");
			String l_strmin = setTwoDigitNumber(l_mincounter);
			String l_strsec = setTwoDigitNumber(l_seccounter);
			m_mincounter = l_mincounter;
			m_seccounter = l_seccounter;
			viewtime.setText(l_strmin+":"+l_strsec);
			Log.i("l_mincounter", "l_mincounter"+l_mincounter);
			Log.i("l_seccounter", "l_seccounter"+l_seccounter);
		}
	}
	/**
	 * Back in the foreground with a running timer and no pause marker set, asks whether to
	 * continue. Yes or cancel restart the countdown; No ends the quiz with a report.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(m_ishareflag==0 && m_inavigationflag==0 && m_imoreapps==0 && m_iquitandshoe==0 && m_ianothertab==0){
			Log.i("in resume", "in resume");
			if(viewtime.getVisibility() == View.VISIBLE){
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

				// set dialog message
				alertDialogBuilder
				.setMessage("Do you want to continue this Quiz again?")

				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// Yes restarts the countdown only when no leave-quiz prompt is pending.
						if(m_iflagtoflag == 0 ){
							mChronometer.start();
						}
					}
				})
				.setNegativeButton("No",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						mChronometer.stop();
						mLL2.removeView(mainLinearLayout);
						mainLinearLayout = null;
						mLL.setBackgroundColor(Color.WHITE);
						try {
							showFinalUI(false);
							selectedAnswer = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
						viewtime.setVisibility(View.GONE);
						m_timerbutton.setVisibility(View.VISIBLE);
						m_timerlayout.removeView(mChronometer);
					}
				});

				alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() { 

					public void onCancel(DialogInterface dialog) { 
						mChronometer.start();
					}

				}); 


				alertDialogBuilder.show();
			}
		}
	}

	/**
	 * Restarts a visible timer when the activity comes back from being stopped; this runs before
	 * onResume.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i("in restart", "in restart");
		if(viewtime.getVisibility() == View.VISIBLE){
			mChronometer.start();
		}
	}

	// Custom inner class OnClickListener for answer choices
	private class ChoiceButtonListener implements View.OnClickListener {
		/**
		 * Maps the button id to a letter (0 A, 1 B, 2 C, anything else D), records it for the
		 * current question, updates score and results, and redraws the question with the answer
		 * revealed.
		 */
		public void onClick(View v) {
			ImageButton btChoice= (ImageButton)v;
			// The arrays are allocated on the first answer, sized to the quiz's question count.
			if(selectedAnswer == null){
				selectedAnswer = new String[(quiz.getQuestions()).length];
			}
			int num_id = btChoice.getId();
			String temp;
			if(num_id == 0){
				temp="A";
			}else if(num_id == 1){
				temp="B";
			}else if(num_id == 2){
				temp="C";	
			}else{
				temp="D";
			}

			selectedAnswer[index] = temp;
			if (selectedAnswer[index].equals(quiz.getQuestions()[index].getAnswerChoice())) {
				score++;
				if(results != null){
					results[index] = true;
				}else{
					results = new boolean[quiz.getQuestions().length];
					results[index] = true;
				}
				updateUIAfterAnsweringQuestion();
			} else {
				if(results != null){
					results[index] = false;
				}else{
					results = new boolean[quiz.getQuestions().length];
					results[index] = false;
				}
				updateUIAfterAnsweringQuestion();
			}
		}
	}


	/**
	 * Facebook dialog callbacks: on success, posts a like message to the user's feed and shows a
	 * toast with the outcome; errors and cancel only log or show a toast.
	 */
	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			Log.e("Vellanex-RefApp", "Facebook login success");
			Bundle parameters = new Bundle();
			parameters.putString("app_id", "YOUR_FACEBOOK_APP_ID");
			parameters.putString("link", "http://www.samplesales.example/geometry.aspx");
			Log.e("ProjectReference", "app name = " + mAppName);
			String message = "I like " + mAppName+" from SampleEdu.example";
			parameters.putString("message", message);
			parameters.putString("picture", "http://www.sampleedu.example/images/Vellanex-logo1.png");

			try {
				mFacebook.request("me/feed", parameters, "POST");

				Toast.makeText(mContext, "Thank You for supporting "+ mAppName+" by SampleEdu", Toast.LENGTH_LONG).show();
			}
			catch (Exception e2) {
				Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", Toast.LENGTH_LONG).show();
				e2.printStackTrace();
			} 
		}

		public void onFacebookError(FacebookError error) {
			Log.e("Vellanex-RefApp", "Facebook login error");
		}

		public void onError(DialogError e) {
			Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", Toast.LENGTH_LONG).show();
			Log.e("Vellanex-RefApp", "Facebook login dialog error");
		}

		public void onCancel() {
			Log.e("Vellanex-RefApp", "Facebook login cancelled");
		}
	} 
}
