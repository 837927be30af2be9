/*
 * Builds the slide show menu. parsexml reads the raw ui resource with FlashDomParser and inserts
 * each item's title, view and total count into the SlideShowItems table, then fillMenu reads that
 * table back into a ListView. Tapping a row starts the SLIDESHOWVIEW2 action with the row's title,
 * view and total count as extras. The views and totalcounts lists are filled in cursor order
 * alongside the list rows, so a clicked position indexes both directly. onCreate must set mLevel
 * before both calls, since the parsing and the click handler act only on level 1.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.vellanex.learnenglishforportugese.R;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlideShowMenu1 extends Activity
{
	/**
	 * Menu level; the parser and the click handler handle only 1, which onCreate sets.
	 */
	private int mLevel;

	private String[] col = new String[]{"_phrase"};
	private int[] to = new int[]{R.id.text1};

	private DBHelper myDBHelper = null;
	private Cursor mCr, mSrchCr;

	private Context mContext;
	private List<String> views;
	private List<Integer> totalcounts;
	
	private List<FlashContentItem> mContents;
	private List<Map<String, Object>> mListData;

	private List<Item> mItems;
	private List<Integer> mType;
	private List<String> mViews;

    private ProgressDialog mProgDlg;
    private Activity mActivity;
    private Dialog mDlg;
    private String mAppName;
    private EditText mEditText;

	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_BOOKMARKS_MENU1 = 2;

	
	private ListView mLV;
	private ListView mListView;

	private Facebook mFacebook;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Shared preferences file where parsexml records the dbReady flag.
	 */
	public static final String PREFS_NAME = "MyPrefs";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.i("devtag","start");
		mContext = this;
		setContentView(R.layout.flashcard_slab);
		mActivity = this;
		myDBHelper = new DBHelper(getApplicationContext());

		mLevel = 1;
		parsexml();
		fillMenu();
	}

	
	private void parsexml()
	{
		try {
			//Reads the menu items from the raw resource and loads them into the database
			FlashDomParser parser = new FlashDomParser();
			SQLiteDatabase w = myDBHelper.getWritableDatabase();
			InputStream is = null;
			int index = 0; 

			is = getResources().openRawResource(R.raw.ui);

			// One ContentValues is reused; each put replaces the previous item's value for the
			// same key, so every insert carries only the current item.
			ContentValues cv = new ContentValues();
			switch (mLevel)
			{
			case 1:
				mContents = parser.parseContents(is);
				// Ids are given explicitly, starting at 1 and following the parsed order.
				index = 1;
				Log.e("Menu", "in parseeml case 1");
				for (FlashContentItem citem : mContents)
				{
					Log.e("Menu", "in parseeml adding " + citem.getTitle());
					cv.put("_id", index);
					cv.put("_title", citem.getTitle());
					cv.put("_view", citem.getview());
					cv.put("_totalcount", citem.getTotalCount());
					w.insert("SlideShowItems", null, cv);
					index++;
				}
				break;

			default:
				break;
			}
			//closing of connection of database
			w.close();
			
			// The dbReady flag is committed only after the inserts, and any Throwable above skips
			// it; a level other than 1 still sets it without inserting anything.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
    	    SharedPreferences.Editor editor = settings.edit();
    	    editor.putBoolean("dbReady", true);
    	    editor.commit();
			
		} catch (Throwable t) {
			// Every failure, errors included, is logged and swallowed, so fillMenu still runs on
			// whatever the table holds.
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}

	private void fillMenu()
	{
		myDBHelper = new DBHelper(getApplicationContext());
		SQLiteDatabase  db = myDBHelper.getReadableDatabase();
		Log.i("a1","a1");
		Cursor cr = db.query("SlideShowItems", new String[]{"_title", "_view", "_totalcount"}, null, null, null, null, null);
		// Both lists grow in step with titles, so index i in each refers to list row i.
		views = new ArrayList<String>(cr.getCount());
		totalcounts = new ArrayList<Integer>(cr.getCount());
		List<Map<String, Object>> titles = new ArrayList<Map<String, Object>>(cr.getCount());


			cr.moveToFirst();
			Log.i("learnenglishforportugese", "inside fillMenu " + cr.getCount());
			Log.i("strengthAnattomy", "inside fillMenu " + cr.getCount());
			for(int i=0;i<cr.getCount();i++)
			{
				Map<String, Object> data = new HashMap<String, Object>();
				String stg = cr.getString(0);
				data.put("text", stg);
				Log.i("devtag"," "+stg);
				views.add(cr.getString(1));
				totalcounts.add(cr.getInt(2));

				int resId = 0;
				Integer type = cr.getInt(2);
				String image = cr.getString(0);

				
				resId = getResources().getIdentifier("quiz", "drawable", getPackageName());
				titles.add(data);
				cr.moveToNext();
			}

			// Each row's text goes to text1 in the row1_slab layout.
			SimpleAdapter listadap = new SimpleAdapter(this, titles, R.layout.row1_slab, new String[]{"text", "im"}, new int[]{R.id.text1, R.id.im});

			mLV = (ListView) findViewById(R.id.list2);
			mLV.setAdapter(listadap);
			mLV.setTextFilterEnabled(true);
			mLV.setOnItemClickListener(listItemClickListener);

		cr.close();
		db.close();
	     
		
	}

	AdapterView.OnItemClickListener listItemClickListener =  new AdapterView.OnItemClickListener() 
	{
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
		{
			Intent i = new Intent();
			// The row view must be a LinearLayout that contains text1; the title extra is taken
			// from that text rather than from the table.
			TextView tv = ((TextView)((LinearLayout)v).findViewById(R.id.text1));
			switch(mLevel)
			{
			
			case 1:
				i.putExtra("title", tv.getText());
				i.putExtra("view", views.get(position));
				// The cast selects the Serializable overload, so the receiver has to read
				// totalcount with getSerializableExtra.
				i.putExtra("totalcount", (Serializable) totalcounts.get(position));
				// Only an implicit action is set; the system resolves the target activity through
				// intent filters.
				i.setAction("com.learnenglishforportugese.slab.action.SLIDESHOWVIEW2");
				startActivity(i);
			}
		}
	};
	
	
	View.OnClickListener flashcard = new View.OnClickListener() {
	public void onClick(View v) {
		Intent in = new Intent();
		Log.i("readyfor", "fly");
		startActivity(in);
	}
};
}
