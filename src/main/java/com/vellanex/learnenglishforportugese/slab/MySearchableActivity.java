/*
 * Shows a list of titles from SearchTable in a local search database and narrows it as the user
 * types. onCreate fills the list with every row. A text watcher re-queries on each edit, matching
 * _title with LIKE '%text%', and replaces the adapter. Tapping a row reads that row's columns by
 * position. It looks up a display title in MenuItems of a second database, then starts an activity
 * through an implicit action with those values as extras and finishes this one.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.vellanex.learnenglishforportugese.R;

import java.util.List;
import java.util.Map;

public class MySearchableActivity extends Activity {
	private Cursor mCursor;
	private SQLiteDatabase mDb;
	private SearchDBHelper myDBHelper;
	private Activity mActivity;
	private Context mContext;
	private EditText mEditText;
	private ListView mListView;
	private SimpleCursorAdapter mAdapter;
	/**
	 * col and to together bind the _title column to the text1 view of each row_slab row.
	 */
	private String col[] = { "_title" };

	private int[] to = { R.id.text1 };
	/**
	 * Set true once a cursor has been assigned, so the watcher closes the previous cursor before
	 * replacing it.
	 */
	private boolean mInit = false;	
	List<String> mImages;
	List<Map<String, String>> mTitles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_slab);
		mListView = (ListView) findViewById(R.id.searchlist);
		mEditText = (EditText) findViewById(R.id.searchtext);
		mEditText.addTextChangedListener(watcher);
		mContext = this;
		myDBHelper = new SearchDBHelper(mContext);
		mActivity = this;
		mListView.setOnItemClickListener(listItemClickListener);

		// The column order _id, _title, _image, _yloc, _pages, _totalpage fixes the indexes 0 to 5
		// that the click listener reads.
		mDb = myDBHelper.getReadableDatabase();
		try{
		mCursor = mDb.query("SearchTable", new String[] { "_id", "_title",
				"_image", "_yloc", "_pages", "_totalpage" }, null, null,
				null, null, null);
		}
		catch(Exception e){
		}
		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
		
		mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab,
				mCursor, col, to);
		mListView.setAdapter(mAdapter);
		mInit = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDb.close();
	}

	/**
	 * Runs a fresh query after every edit and rebuilds the adapter, so the list always reflects
	 * the full current text.
	 */
	TextWatcher watcher = new TextWatcher() {

	    public void afterTextChanged(Editable s) {
	    	Log.d("MySearchableActivity", "afterTextChanged text = " + s);
	    	System.gc();
	    	String word = s.toString();
	    	Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());
	    	Log.d("MySearchableActivity", "keyEvent word=" + word);
	    	// When Global.isForbidden returns true for the text, the list is emptied and no query
	    	// runs.
	    	if (Global.isForbidden(word)){
			
		mListView.setAdapter(null);
		return;
			}
	    	mDb = myDBHelper.getReadableDatabase();
			if (mInit == true)
				mCursor.close();
			try {

				// Empty text brings back all rows. Otherwise the text is wrapped in % wildcards,
				// so "at" matches "Cat" and "What", and SQLite's LIKE ignores case for ASCII
				// letters.
				if (word.length() < 1)
					mCursor = mDb.query("SearchTable", new String[] { "_id",
							"_title", "_image", "_yloc", "_pages", "_totalpage" },
							null, null, null, null, null);
				else
					mCursor = mDb.query("SearchTable", new String[] { "_id",
							"_title", "_image", "_yloc", "_pages", "_totalpage" },
							"_title LIKE ?",
							new String[] { "%" + word + "%" }, null, null, null);
				Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
				
				mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab,
						mCursor, col, to);
				
			} catch (Exception e) {

			}

			mListView.setAdapter(mAdapter);
			mInit = true;
			return;
	    	
	    }



	    public void beforeTextChanged(CharSequence s, int start, int count,
	                                  int after) {
	    	Log.d("MySearchableActivity", "beforeTextChanged text = " + s);
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	Log.d("MySearchableActivity", "onTextChanged text = " + s);
	    }

	};
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent i = new Intent();
				i.putExtra("operation", 2);
				// Moving to the first row and then by position lands on the tapped row; position 2
				// reaches the third row.
				mCursor.moveToFirst();
				
				mCursor.move(position);
				i.putExtra("view", mCursor.getString(2));
				// _yloc, _pages and _totalpage are stored as text and parsed here. A non-numeric
				// value throws NumberFormatException and the tap fails.
				int yloc = Integer.parseInt(mCursor.getString(3));
				i.putExtra("yloc", yloc);
				int currrent_value = Integer.parseInt(mCursor.getString(4));
				int max_value = Integer.parseInt(mCursor.getString(5));
				i.putExtra("current", currrent_value);
				i.putExtra("max", max_value);
				int value = 1;
				i.putExtra("value", value);
				Log.d("MySearchableActivity", "view = " + mCursor.getString(2));
				Log.d("MySearchableActivity", "yloc = " + mCursor.getString(3));
				Log.d("MySearchableActivity", "title = " + mCursor.getString(0));
				Log.i("the value of ","activity"+currrent_value);
				Log.i("the value of ","activity"+max_value);
				DBHelper uidbhelper= new DBHelper(mContext);
				SQLiteDatabase db = uidbhelper.getReadableDatabase();
				// Finds the menu title whose _view equals this row's _image value. When there is
				// no match, the extra is a single space.
				Cursor cr=db.query("MenuItems", new String[] {"_title"}, new String("_view=?"),
						new String[] { mCursor.getString(2) }, null, null, null);
				cr.moveToFirst();
				
				if (cr.getCount() >0)
				i.putExtra("title", cr.getString(0));
				else
				i.putExtra("title", " ");
				// The target is chosen by action string, not by class. The search cursor is closed
				// and the activity finishes, so back navigation does not return to this list.
				i.setAction("com.learnenglishforportugese.slab.action.FORMULAE");
				mCursor.close();
				cr.close();
				db.close();
				System.gc();
			    startActivity(i);
				finish();
		}
	};
}
