/*
 * Menu screen that takes a "head" string from its launching intent, shows it as the header and
 * lists every MenuItems row whose _parent equals it. fillMenu copies each row into four lists in
 * cursor order, so one list position indexes the title, view, type and page count of the same row.
 * The click listener reads those lists by position and starts one of two implicit actions chosen
 * by the row's _type. fillMenu must run after setContentView, because it looks up the list view
 * from the layout.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;

import java.util.ArrayList;
import java.util.List;

public class BasicMenu extends Activity {
	private String mHead;
	/**
	 * Parallel to the adapter's titles: the entry at position n belongs to the n-th visible row.
	 */
	private List<String> views;
	private List<Integer> type, pages;
	private ListView mLV;
	private Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The same string serves as header text and as the single selection argument in fillMenu.
        mHead = getIntent().getStringExtra("head");
        setContentView(R.layout.menu2_slab);
        TextView tv = (TextView) findViewById(R.id.header);
        tv.setText(mHead);
        fillMenu();
    }
    
    AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			// Type 0 opens the FORMULAE action with title, view and pages; type 1 opens QUIZHOME
			// with name and id; any other value does nothing on tap.
			int tempItemType = type.get(pos);
			TextView tv;
			Intent i = new Intent();
			if (tempItemType == 0) {
				// The cast holds because rows come from simple_list_item_1, whose root view is a
				// TextView.
				tv = (TextView) view;
				i.putExtra("title", tv.getText());
				// The view string travels as "view" for type 0 but as "id" for type 1.
				i.putExtra("view", views.get(pos));
				i.putExtra("pages", pages.get(pos));
				Log.e("learnenglishforportugese","title ="+tv.getText()+"view ="+views.get(pos));
				System.gc();
				i.setAction("com.learnenglishforportugese.action.FORMULAE");
				BasicMenu.this.startActivityForResult(i, 0);
			} else if (tempItemType == 1) {
				Intent intent = new Intent();
				intent.setAction("com.learnenglishforportugese.slab.action.QUIZHOME");

				TextView textview = (TextView) view;
				intent.putExtra("name", textview.getText());
				intent.putExtra("id", views.get(pos));
				startActivity(intent); 
			}
		}
	};

    
    private void fillMenu() {
    	DBHelper myDBHelper = new DBHelper(getApplicationContext());
    	SQLiteDatabase db = myDBHelper.getReadableDatabase();
    	// Only rows with _parent equal to mHead match; with no match the list is empty and taps
    	// cannot occur.
    	Cursor cr = db.query("MenuItems", new String[]{"_title", "_view", "_type", "_pages"}, new String("_parent=?"), new String[]{mHead}, null, null, null);
    	List<String> titles = new ArrayList<String>(cr.getCount());
    	views = new ArrayList<String>(cr.getCount());
    	type = new ArrayList<Integer>(cr.getCount());
    	pages = new ArrayList<Integer>(cr.getCount());
    	// Positions on the first row before reading; with zero rows the loop below runs zero
    	// times.
    	cr.moveToFirst();
    	Log.i("learnenglishforportugese", "inside fillMenu " + cr.getCount());
    	// Column indexes 0 to 3 follow the order of the projection array above: _title, _view,
    	// _type, _pages.
    	for (int i = 0; i < cr.getCount(); i++) {
    		titles.add(cr.getString(0));
    		views.add(cr.getString(1));
    		type.add(cr.getInt(2));
    		pages.add(cr.getInt(3));
    		cr.moveToNext();
    	}
    	ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles);
    	mLV = (ListView) findViewById(R.id.list2);
    	mLV.setAdapter(adapter);
    	mLV.setTextFilterEnabled(true);
    	mLV.setOnItemClickListener(listItemClickListener);
    	// Every value is already copied into the lists, so the adapter no longer needs the
    	// database or the cursor.
    	db.close();
    	cr.close();
    }
}
