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
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import com.vellanex.learnenglishforportugese.R;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class test extends Activity {

	private int mCurrPage;
	private int[] mPages;
	private LinearLayout mLL, mLL2;
	private ScrollView mSV;
	private ImageButton mPre, mNxt;
	private TextView mPageTV;
	private String mView;
	private int mCurrent, mMode;
	private int mOrient;
	private List<String> mViews, mTitles, mTypes;
	private List<Map<String, Object>> moreListData;
	private List<Map<String, Object>> mListData;
	private List<String> moreImage;
	private List<ContentItem> mContents;
	private ListView mLV;
	private ImageView mImgView;
	private Dialog mDlg, mDlg1, mDlg2;
	private int index;
	private EditText mEditText;
	private LinearLayout mainLinearLayout;
	private SimpleCursorAdapter mAdapter;
	private SQLiteDatabase mDb;
	private Cursor mCursor, mCr;
	private ListView mListView;
	private Activity mActivity;
	View.OnClickListener menuclicklistener;
	AdapterView.OnItemClickListener moreappslistItemClickListener;
	AdapterView.OnItemClickListener listItemClickListener;
	AdapterView.OnItemClickListener delListItemClickListener;
	private int m_imoreapps = 0;
	DialogInterface.OnDismissListener dismissListener;
	private DBHelper myDBHelper = null;
	private AppsDBHelper moreappsDB = null;
	private String str = "";
	/**********Variable required for timer*******************************************************/
	private Chronometer mChronometer;
	TextView viewtime;
	private ImageButton m_timerbutton;
	private LinearLayout m_timerlayout;
	private String[] col = new String[] { "_title" };
	private int[] to = new int[] { R.id.text1 };
	private Context mContext = this;
	private int m_iinitmethod = 0;
	private String help = "hello";
	private int questionstate = 1;
	private int m_seccounter;
	private int m_mincounter;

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

			mLL2 = (LinearLayout) mLL.findViewById(R.id.scrollview);
			mSV = null;
			System.gc();
			mLL2.addView(getScrollView(id));
			mImgView = (ImageView) mLL2.findViewById(R.id.refimage);
			mImgView.setImageResource(id);
		}
	}

	private View getScrollView(int id) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mSV = (ScrollView) inflater.inflate(R.layout.reflayout, null, false);
		return mSV;
	}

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
		SQLiteDatabase db;
		InputStream is;
		try {
			DomParser parser = new DomParser();
			db = myDBHelper.getWritableDatabase();
			is = getResources().openRawResource(R.raw.uiquiz);

			int index = 1;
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

	@Override
	public void onDestroy() {
		Log.i("Menu", "onDestroy Called");
		mImgView.setImageResource(R.drawable.searchnew);
		System.gc();
		super.onDestroy();

	}

	@Override
	public void onConfigurationChanged(Configuration config) {

		super.onConfigurationChanged(config);

		Log.i("Menu", "onConfigurationChanged Called");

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
		initUIElems();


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
				showFinalUI(false);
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
		State data = new State();
		data.index = mCurrent;
		return data;
	}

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

}
