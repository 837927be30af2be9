/*
 * Shows a live-filtered list of titles from the SearchTable of the search database and opens a
 * detail screen when a row is tapped. onCreate copies the database into place if it is missing,
 * queries every row and binds _title to the row layout. Each text change closes the current cursor
 * and swaps in a new cursor and adapter. A tap reads the image name and y location of the tapped
 * row, looks up a title for that image in the MenuItems table, and starts the FORMULAE action
 * before finishing. mCursor is shared by all three paths.
 */
package com.vellanex.learnenglishforportugese.tab;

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

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class MySearchableActivity extends Activity {
	
	private ListView   mListView;
	private Context    mContext;
	private Activity   mActivity;
	private EditText   mEditText;
	private Cursor     mCursor;
	private SQLiteDatabase mDb;
	private SimpleCursorAdapter mAdapter;
	/**
	 * Maps the _title column onto the text1 view of each row; col and to must keep the same length
	 * and order.
	 */
	private String[]   col = {"_title"};
	private int[]      to  = {R.id.text1};
	private SearchDBHelper myDBHelper;
	/**
	 * False only until onCreate's first query, so the watcher does not close a cursor that does
	 * not exist yet if text changes earlier.
	 */
	private boolean mInit = false;
	
	List<Map<String,String>> mTitles;
	List< String > mImages;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        
        mListView = (ListView)findViewById(R.id.searchlist);
        mEditText = (EditText)findViewById(R.id.searchtext);
        mEditText.addTextChangedListener(watcher);	
        
        mContext=this;
        myDBHelper = new  SearchDBHelper(mContext);
        try {
        	// Copies the bundled database into the app's database folder when it is not there yet;
        	// an IOException is only printed, and the query below still runs.
        	myDBHelper.createDataBase();
        } catch (IOException e) {
        	e.printStackTrace();
        }
        mActivity=this;
        
        mListView.setOnItemClickListener(listItemClickListener);
		mDb=myDBHelper.getReadableDatabase();
		// _id is selected because CursorAdapter requires a column with that name; the click
		// listener reads the image and y location by position, 2 and 3, so this column order must
		// match.
		mCursor=mDb.query("SearchTable", new String[]{"_id","_title","_image","_yloc"}, null, null, null, null, null);
		Log.d("MySearchableActivity", "cursor size "+mCursor.getCount());
		mAdapter = new SimpleCursorAdapter(mActivity, 
													R.layout.row, 
													mCursor, 
													col, 
													to );

		mListView.setAdapter(mAdapter);
		mInit=true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database opened in onCreate or by the latest text change.
		mDb.close();
	}
	
	TextWatcher watcher = new TextWatcher() {
	    
        public void onTextChanged(CharSequence c, int start, 
             int before, int count) {
        	Log.d("MySearchableActivity", "onTextChanged text = "+c);
            
        }
       
        public void beforeTextChanged(CharSequence c, int start, 
             int count, int after) {
        	Log.d("MySearchableActivity", "beforeTextChanged text = "+c);
        }
        
        public void afterTextChanged(Editable s) {
        	Log.d("MySearchableActivity", "afterTextChanged text = "+s);
        	System.gc();
        	String word = s.toString(); 
        	Log.d("MySearchableActivity", "keyEvent wordlength ="+word.length());
        	Log.d("MySearchableActivity", "keyEvent word="+word);
        	// Words that Global.isForbidden accepts empty the list; the current cursor stays open
        	// and is closed on the next change.
        	if(Global.isForbidden(word)){
        		mListView.setAdapter(null);
        	}else{
    	    	mDb=myDBHelper.getReadableDatabase();
    	    	// Closes the cursor behind the old adapter before replacing it, so each keystroke
    	    	// leaves at most one search cursor open.
    	    	if(mInit) mCursor.close();
    			// An empty box shows every row again.
    			if(word.length()<1){
    				mCursor=mDb.query("SearchTable", new String[]{"_id","_title","_image","_yloc"},  null, null, null, null, null);
    			}else{
    				// Substring match anywhere in the title: typing "ca" binds the pattern %ca%,
    				// which matches both "cat" and "vacation". The word is passed as a bound
    				// argument, not spliced into the SQL.
    				mCursor = mDb.query("SearchTable", new String[]{"_id","_title","_image","_yloc"}, "_title LIKE ?", new String[]{"%"+word+"%"}, null, null, null);
    			}
    			Log.d("MySearchableActivity", "cursor size "+mCursor.getCount());
	    		mAdapter = new SimpleCursorAdapter(mActivity, 
						R.layout.row, 
						mCursor, 
						col, 
						to  );
	    		mListView.setAdapter(mAdapter);
	    		mInit=true;
        	}
	    }            
      };
		
	//When item in the list is clicked, this method will be invoked, which in turn open the new activity Formulae
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener(){

		public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {

            Intent intent = new Intent();
			intent.putExtra("operation",2);
			// Moving to the first row and then pos rows forward lands on row pos of the current
			// cursor, the row the list shows at that position.
			mCursor.moveToFirst();
			mCursor.move(pos);
			intent.putExtra("view", mCursor.getString(2));
			// Column 3 holds the y location as text; a non-numeric value throws
			// NumberFormatException here.
			int yloc=Integer.parseInt(mCursor.getString(3));
			intent.putExtra("yloc", yloc);
			Log.d("MySearchableActivity", "view = "+mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = "+mCursor.getString(3));
			Log.d("MySearchableActivity", "title = "+mCursor.getString(0));
			DBHelper myDBHelper = new  DBHelper(mContext);
			try {
				myDBHelper.createDataBase();
			} catch (IOException e) {
				e.printStackTrace();
			}
			SQLiteDatabase db=myDBHelper.getReadableDatabase();
			
			// Looks up the menu title whose _view equals the tapped row's _image value; with no
			// match the title extra is a single space.
			Cursor titleCursor = db.query("MenuItems", 
										new String[] {"_title"}, 
										new String( "_view=?"), 
										new String[] {mCursor.getString(2)}, 
										null, null, null) ;
			
			titleCursor.moveToFirst();
			if(titleCursor.getCount()>0){
				intent.putExtra("title",titleCursor.getString(0));

			}else{
				intent.putExtra("title", " ");
			}
			intent.setAction("com.calculas.tab.action.FORMULAE");
			// The search cursor is closed here because the activity finishes right after starting
			// the detail screen.
			mCursor.close(); 
			titleCursor.close();
			db.close();

			System.gc();
			startActivity(intent);
			finish();
           }
		
			
	};

}
