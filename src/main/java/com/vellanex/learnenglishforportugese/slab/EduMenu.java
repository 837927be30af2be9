/*
 * onCreate reads the category from the intent, shows it as the header and then calls fillMenu.
 * fillMenu turns each product row into a name and drawable id for a SimpleAdapter, and keeps the
 * row's link in mLinks at the same index. The click listener uses the tapped position to pick that
 * link.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.AppsDBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Lists the apps of one more-apps category (extra "parent" = AppItems._title, from CategoryEduMenu) and opens the
 * store link of the app tapped */
public class EduMenu extends Activity {
	private String mParent;
	private ListView mLV;
	private AppsDBHelper mDBHelper;
	/**
	 * Index i holds the link of list row i; fillMenu fills it before the listener is attached.
	 */
	private List<String> mLinks;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mParent = getIntent().getStringExtra("parent");
		setContentView(R.layout.application_slab);
		mDBHelper = new AppsDBHelper(getApplicationContext());
		TextView tv = (TextView) findViewById(R.id.header);
		tv.setText(mParent);
		fillMenu();
	}

	private void fillMenu() {
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		// Global.innoORmoreEdu_slab selects the second product table; both tables are read with
		// the same four columns and the same _parent filter.
		String table = Global.innoORmoreEdu_slab ? "ProductItems2" : "ProductItems";
		Cursor cr = db.query(table, new String[] {"_id", "_name", "_img", "_link"}, "_parent=?",
				new String[] {mParent}, null, null, null);
		List<Map<String, Object>> titles = new ArrayList<Map<String, Object>>(cr.getCount());
		mLinks = new ArrayList<String>(cr.getCount());
		cr.moveToFirst();
		for (int i = 0; i < cr.getCount(); i++) {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("text1", cr.getString(1));
			// The drawable is found by the name stored in _img; an unknown name yields resource id
			// 0.
			data.put("im", getResources().getIdentifier(cr.getString(2), "drawable", getPackageName()));
			titles.add(data);
			mLinks.add(cr.getString(3));
			cr.moveToNext();
		}
		cr.close();
		// The rows are already copied into lists, so the cursor and the database can be closed
		// before the adapter is built.
		db.close();
		SimpleAdapter listadap = new SimpleAdapter(this, titles, R.layout.row1_slab1, new String[] {"text1", "im"},
				new int[] {R.id.text1, R.id.im});
		mLV = (ListView) findViewById(R.id.list2);
		mLV.setAdapter(listadap);
		mLV.setOnItemClickListener(listItemClickListener);
	}

	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(mLinks.get(pos)));
			startActivity(i);
		}
	};
}
