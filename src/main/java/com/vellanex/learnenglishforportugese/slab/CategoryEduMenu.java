/*
 * Lists application rows from AppItems or AppItems2 under a fixed header and opens EduMenu for the
 * tapped row. fillMenu builds one map per row, with key text1 for the title and key im for a
 * drawable id resolved by name from the row's _view column. The click listener reads the title
 * back from that same list by position and passes it as the "parent" extra. Which table is read
 * depends on a static flag in Global, checked each time fillMenu runs.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.AppsDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryEduMenu extends Activity {
	private String mParent;
	private ListView mLV;
private Context mContext;
private AppsDBHelper mDBHelper;
/**
 * col and to are not passed to the adapter, which builds its own key and view arrays.
 */
private String[] col = {"_phrase"};
private Cursor mCr;
private Cursor mSrchCr;
private int[] to = {R.id.text1};

private Dialog mDlg;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
   
    // The header text is a constant here, not taken from the intent.
    mParent = "Acme Apps";
   Log.i("res", "msg");
    if (mParent == null) {
    	finish();
    }
    mContext = this; 
    setContentView(R.layout.application_slab);
    mDBHelper = new AppsDBHelper(getApplicationContext());
    mLV = (ListView) findViewById(R.id.list2);
    TextView tv = (TextView)findViewById(R.id.header);
    tv.setText(mParent);
    ImageButton button=(ImageButton)findViewById(R.id.searchbtn);
    fillMenu();
    mDlg = new Dialog(mContext);
}

/**
 * The tapped row's title, read from titles at the same position the adapter shows, becomes the
 * "parent" extra for EduMenu.
 */
AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		Intent in = new Intent();
		mCr.moveToFirst();
		Log.i("dsdsds","dsdsd");
		in.putExtra("parent", (String) ((Map<String, Object>) titles.get(pos)).get("text1"));
		
		Log.i("mParent", "" + ((Map<String, Object>) titles.get(pos)).get("text1"));
		in.setClass(mContext, EduMenu.class);
		Log.i("ready", "msg");
		CategoryEduMenu.this.startActivity(in);
		}
};



/**
 * Shared by fillMenu, which fills it, and the click listener, which reads it; entry n backs list
 * row n.
 */
private List<Map<String, Object>> titles;
private void fillMenu() {
SQLiteDatabase db = mDBHelper.getReadableDatabase();

// The flag picks AppItems2 when true and AppItems when false; both are read with the same three
// columns.
if(Global.innoORmoreEdu_slab)
	mCr = db.query("AppItems2", new String[]{"_id", "_title", "_view"}, null, null, null, null, null);
else
	mCr = db.query("AppItems", new String[]{"_id", "_title", "_view"}, null, null, null, null, null);

mCr.getCount();
titles = new ArrayList<Map<String, Object>>(mCr.getCount());
mCr.moveToFirst();
Log.i("learnenglishforportugese", "inside fillMenu " + mCr.getCount());
for (int i = 0; i < mCr.getCount(); i++) {
	Map<String, Object> data = new HashMap<String, Object>();
		String title = mCr.getString(1);
		data.put("text1", title);
		// getIdentifier returns 0 when no drawable has the name stored in _view, and that 0 is
		// stored under "im" unchanged.
		int imageId = mContext.getResources().getIdentifier(mCr.getString(2), "drawable", mContext.getPackageName());
		data.put("im", imageId);
		android.util.Log.i("a3", " " + imageId);
		titles.add(data);
		mCr.moveToNext();
}
// Key text1 fills R.id.text1 and key im fills R.id.im in each row1_slab1 row.
SimpleAdapter listadap = new SimpleAdapter(this, titles, R.layout.row1_slab1, new String[]{"text1", "im"}, new int[]{R.id.text1, R.id.im});
mLV = (ListView) findViewById(R.id.list2);
mLV.setAdapter(listadap);
mLV.setTextFilterEnabled(true);
mLV.setOnItemClickListener(listItemClickListener);
// Each row's values are already copied into titles, so the list stays filled after the database
// closes.
db.close();
          
}








}
