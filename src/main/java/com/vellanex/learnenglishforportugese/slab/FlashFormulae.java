/*
 * Shows one image page chosen by the "view" extra inside a scroll view, scrolls it to a starting
 * offset, and offers search, bookmarks, sharing and navigation from its buttons and dialogs.
 * onCreate builds the page, then listeners open either the reusable Dialog mDlg or menus created
 * in onCreateDialog. The search, bookmark-list and bookmark-delete flows share mCursor, mDb,
 * mListView and mDlg, and only one of them can be open at a time. Picking a row in the search or
 * bookmark lists scrolls mSv to that row's _yloc. The share and navigation popups keep their
 * AlertDialog in a field so that their button handlers can dismiss them.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;

import com.vellanex.learnenglishforportugese.R;

public class FlashFormulae extends Activity{
	
	/**
	 * Dialog ids passed to showDialog() and matched in onCreateDialog(); each must stay distinct.
	 */
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;
	private static final int DIALOG_TUTORIAL_SHOW = 5;
	private Context mContext;
	private Activity mActivity;
	private String mTitle;
	/**
	 * Name of the page: it is the drawable shown in the body, the prefix of the header drawable,
	 * and the _image key that filters search and bookmark rows.
	 */
	private String mView;
	private ListView mListView;
	private EditText mEditText;
	private Dialog mDlg;
	/**
	 * Created once in onCreate; each search query opens and closes its own readable database from
	 * it.
	 */
	private SearchDBHelper myDBHelper;
	private SQLiteDatabase mDb;
	/**
	 * Cursor shared by the search, bookmark and delete dialogs; whoever opens a new one closes the
	 * previous one, and the dismiss listener closes it when mDlg goes away.
	 */
	private Cursor mCursor; 
	private SimpleCursorAdapter mAdapter;
	private final int SEARCH = 2;
	/**
	 * Target scroll offset in pixels; a float so that the percentage scaling keeps fractions until
	 * the final (int) cast in scrollTo.
	 */
	private float yloc;
	/**
	 * col and to map the _title column onto R.id.text1 of row_slab for every SimpleCursorAdapter
	 * built here.
	 */
	private String[] col = { "_title" };
	private int[] to = { R.id.text1 };
	private ScrollView mSv;
	private AlertDialog dialog;
	private AlertDialog dialogshare;
	/**
	 * Result code exposed to other activities.
	 */
	protected static final int RESULT_CLOSE_ALL = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Log.i("IIIIIIIIIIIIIIIIIIIIIIIIIIIIII","IIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIIII");
		int op=1;
		Intent in = getIntent();
		setContentView(R.layout.flashformulae_slab);

		mContext = this;
		// The launching intent must carry a "title" extra, because its length() is read below
		// without a null check.
		mTitle = in.getStringExtra("title");
		mView = in.getStringExtra("view");
		Log.i("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^6","^^^^^^^^^^^^^^^^^"+mView);
		int titleSize= mTitle.length();
		ImageView hdr=(ImageView)findViewById(R.id.header);
		mSv = (ScrollView)findViewById(R.id.scrollview);
		// The header drawable is named from mView plus the "00index" suffix, so a page named "p"
		// needs a drawable named "p00index". getIdentifier returns 0 when none exists, and
		// getDrawable then throws.
		String l_slecetimage = mView + "00index";
		int l_imageid = getResources().getIdentifier(l_slecetimage, "drawable", getPackageName());
		Drawable l_drawable = getResources().getDrawable(l_imageid);
		hdr.setImageDrawable(l_drawable);
		// The "operation" extra is read only for titles longer than 18 characters; shorter titles
		// keep op = 1 and take the unscaled scroll path below.
		if(titleSize>18)
		{
			op = in.getIntExtra("operation", 1);
		}
		
		// The page body is the drawable whose resource name equals mView.
		int id = getResources().getIdentifier(mView, "drawable", getPackageName());
		Log.e("learnenglishforportugese","id = " + id);
		
		System.gc();
		ImageView im = (ImageView)findViewById(R.id.image);
		im.setImageResource(id);
		ImageButton imBtn1=(ImageButton)findViewById(R.id.navigation);
		imBtn1.setOnClickListener(share);
		ImageButton mBtn=(ImageButton)findViewById(R.id.otherapps);
		mBtn.setBackgroundDrawable(null);
		mBtn.setOnClickListener(takeToQuizmineapps);
		ImageButton mBtn1=(ImageButton)findViewById(R.id.innovation);
		mBtn1.setOnClickListener(innovationListener);
		ImageButton imBtn=(ImageButton)findViewById(R.id.sharefeature);
		imBtn.setOnClickListener(emaillistener);
		ImageButton imBtn2=(ImageButton)findViewById(R.id.home);
		imBtn2.setOnClickListener(homeexit);

		Log.d("value", "op = "+op);
		// op == 2 means the incoming "yloc" must be scaled to this screen's size before scrolling.
		if(op==2)
		{
			WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
			Display d2=wm.getDefaultDisplay();
			int height=d2.getHeight();
			int width=d2.getWidth();

			// Scale the stored scroll offset to the current screen size
			yloc = in.getIntExtra("yloc", 1);
			// Exact height/width pairs choose a percentage, and any other size falls to 150%. For
			// example, yloc 200 on 480x800 becomes 200*150/100 = 300, and on 240x320 it becomes
			// 150.
			if(height==854 && width==480)
			{
				yloc = yloc*150 / 100;
			}
			else if(height==800 && width==480)
			{
				yloc = yloc*150 / 100;
			}
			else if(height==320 && width==240)
			{
				yloc = yloc*75 / 100;
			}
			else if(height==400 && width==240)
			{
				yloc = yloc*75 / 100;
			}
			else if(height==432 && width==240)
			{
				yloc = yloc*75 / 100;
			}
			else if(height==1024 && width==678)
			{
				yloc = yloc*145 / 100;
			}
			else
			{
				yloc = yloc*150 / 100;
			}
			// Shifts the target up by 2 pixels; with yloc 300 the view scrolls to 298.
			yloc=yloc-2;
			Runnable action = new Runnable()
			{
				public void run()
				{
					mSv.scrollTo(0, (int)yloc);
				}
			};
			// Posting defers the scroll until the ScrollView has been laid out; an immediate
			// scrollTo would be clamped against a child that has no height yet.
			mSv.post(action);
		}
		else
		{
			WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
			Display d2=wm.getDefaultDisplay();
			int height=d2.getHeight();
			int width=d2.getWidth();
			// Offset used as received, with no screen scaling.
			yloc = in.getIntExtra("yloc", 1); 				
			yloc=yloc-2;
			Runnable action = new Runnable()
			{
				public void run()
				{
					mSv.scrollTo(0, (int)yloc);
				}
			};
			mSv.post(action);
		}

		mActivity = this;
		myDBHelper = new SearchDBHelper(mContext);
		// A single Dialog reused by search, bookmark listing and deletion; each flow replaces its
		// content view before showing it.
		mDlg = new Dialog(mContext);

	}
	
	/**
	 * Sets several Global values before starting FlashFirst, then finishes so this page leaves the
	 * back stack.
	 */
	OnClickListener homeexit=new OnClickListener(){

		@Override
		public void onClick(View v) {
			System.gc();
			Intent in = new Intent();
			Global.flag=true;
			Global.value1=5;
			Global.val_id=1;
			Global.id=11;
			in.setClass(mContext, FlashFirst.class);
			startActivity(in);
			finish();
		}
		
	};
	/**
	 * Differs from innovationListener only in setting Global.innoORmoreEdu_slab to false;
	 * CategoryEduMenu gets the same "parent" extra either way.
	 */
	OnClickListener takeToQuizmineapps=new OnClickListener(){

		@Override
		public void onClick(View v) {
			Intent in = new Intent();
			Global.innoORmoreEdu_slab = false;
			Log.i("readyfor","fly");
			in.putExtra("parent", "More EDU Apps");
			in.setClass(mContext, CategoryEduMenu.class);
			startActivity(in);
		}
	
	};
	OnClickListener innovationListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Global.innoORmoreEdu_slab = true;
			Intent in=new Intent();
			Log.i("readyfor","fly");
			in.putExtra("parent", "More EDU Apps");
			in.setClass(mContext, CategoryEduMenu.class);
			startActivity(in);
		}
	};
	

	/**
	 * Opens the search dialog listing every SearchTable row whose _image equals mView; typing then
	 * narrows the list through watcher.
	 */
	OnClickListener searchclicklistener = new OnClickListener() {
		public void onClick(View v) {
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View v1 = inflater.inflate(R.layout.search_dlg_slab, null, false);
			mDlg.setContentView(v1);
			mListView = (ListView)v1.findViewById(R.id.dlglist);
			mListView.setOnItemClickListener(listItemClickListener);
			mEditText = (EditText)v1.findViewById(R.id.srchdlgtext);
			mEditText.addTextChangedListener(watcher);
			mDb = myDBHelper.getReadableDatabase();
			// Closes the cursor left by a previous dialog before it is replaced.
			if(mCursor != null) {
				mCursor.close();
			}
			mCursor = mDb.query("SearchTable", new String[] { "_id",
					"_title", "_image", "_yloc"}, "_image=?",
					new String[]{ mView } , null, null, null);
			Log.d("MySearchableActivity", "cursor size "+mCursor.getCount());
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab, mCursor, col, to);
			mListView.setAdapter(mAdapter);
			// The database is closed right after the adapter is bound to the cursor.
			mDb.close();
			mDlg.setTitle("Search Results...");            						
			mDlg.show();
			// Installs the listener that closes mCursor when the dialog is dismissed by any route.
			mDlg.setOnDismissListener(dismissListener);
		}
	};

	/**
	 * Shared by all three list dialogs; mCursor is nulled so the next flow's null check skips an
	 * already closed cursor.
	 */
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {

		@Override
		public void onDismiss(DialogInterface dialog) {
			Log.e("Formulae.java", "onDismissListener called");
			if(mCursor != null) {
				mCursor.close();
			}
			// Nulling here makes a second dismissal harmless, because the item click handlers
			// already close and null the cursor before dismissing.
			mCursor = null;
		}
	};

	TextWatcher watcher = new TextWatcher() {

		// Re-queries on every edit and replaces the adapter, so the list always reflects the full
		// current text.
		public void afterTextChanged(Editable s) {
			Log.d("MySearchableActivity", "afterTextChanged text = "+ s);
			System.gc();
			String word = s.toString();
			Log.d("MySearchableActivity", "keyEvent wordlength ="+ word.length());
			// Text that Global.isForbidden accepts empties the list instead of running a query.
			if(Global.isForbidden(word)) {
				mListView.setAdapter(null);
			} else {               	
				Log.d("MySearchableActivity", "keyEvent word="+ word);
				mDb = myDBHelper.getReadableDatabase();
				// Assumes mCursor is non-null, which holds while the search dialog is open because
				// the dialog opened it.
				mCursor.close();
				// Empty text restores the full list for this page.
				if(word.length()<1) {
					mCursor = mDb.query("SearchTable", new String[] { "_id",
							"_title", "_image", "_yloc"}, "_image=?",
							new String[]{ mView } , null, null, null);
				} else {
					// The text is wrapped as a substring pattern, so typing "ab" matches any title
					// containing "ab" and only rows of the current page. The joined clause reads
					// "(_title LIKE ?)AND(_image=?)", which the parentheses keep valid.
					mCursor = mDb.query("SearchTable", new String[] { "_id",
							"_title", "_image", "_yloc"}, "(_title LIKE ?)" +
							"AND(_image=?)", new String[]{"%" + word + "%", mView } , null, null, null);                                       
				}                                         
				Log.d("MySearchableActivity", "cursor size "+mCursor.getCount());
				mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab, mCursor, col, to);
				mListView.setAdapter(mAdapter);
				mDb.close();              		 
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			Log.d("MySearchableActivity", "beforeTextChanged text = "+ s);
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			Log.d("MySearchableActivity", "onTextChanged text = "+ s);
		}	
	};

	/**
	 * Jumps to a search result: it reads the row's stored offset, scales it like onCreate does,
	 * and closes the dialog.
	 */
	OnItemClickListener listItemClickListener = new OnItemClickListener() {

		public void	onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
			// moveToFirst then move(position) lands on the clicked row, so position 2 ends on the
			// third row.
			mCursor.moveToFirst();
			mCursor.move(arg2);
			// Column 3 is _yloc in the projection order _id, _title, _image, _yloc; the value must
			// parse as an integer.
			yloc = Integer.parseInt(mCursor.getString(3));
			Log.d("MySearchableActivity", "view = "+mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = "+mCursor.getString(3));
			Log.d("MySearchableActivity", "title = "+mCursor.getString(0));
			WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
			Display d3=wm.getDefaultDisplay();
			int height=d3.getHeight();
			int width=d3.getWidth();
			// Same size table as onCreate: a stored 120 on 240x400 becomes 90, then 88 after the
			// shift below.
			if(height==854 && width==480)
			{
				yloc = yloc*150 / 100;
			}
			else if(height==800 && width==480)
			{
				yloc = yloc*150 / 100;
			}
			else if(height==320 && width==240)
			{
				yloc = yloc*75 / 100;
			}
			else if(height==400 && width==240)
			{
				yloc = yloc*75 / 100;
			}
			else if(height==432 && width==240)
			{
				yloc = yloc*75 / 100;
			}
			else if(height==1024 && width==678)
			{
				yloc = yloc*145 / 100;
			}
			else
			{
				yloc = yloc*150 / 100;	
			}
			yloc=yloc-2;
			System.gc();
			// Called directly, not posted, because the view is already laid out by the time a
			// result is picked.
			mSv.scrollTo(0, (int)yloc);
			// The cursor is closed and nulled before dismiss(), so the dismiss listener finds null
			// and does not close it twice.
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
		}
	}; 

	/**
	 * Asks for a title and saves the current scroll position of this page under it in the
	 * Bookmarks table.
	 */
	private void addBookMark() {
		LayoutInflater factory = LayoutInflater.from(mContext);
		final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry_slab, null);
		AlertDialog dlg = new AlertDialog.Builder(mContext)
		.setIcon(R.drawable.alert_dialog_icon_slab)
		.setTitle("Add Bookmark")
		.setView(textEntryView)
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				mEditText = (EditText) textEntryView.findViewById(R.id.title_edit);
				String title = mEditText.getText().toString();
				// An empty title saves nothing and closes the dialog silently.
				if(title.length() > 0) {
					Log.e("Formulae.java", "add bookmark title = "+ title);
					BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
					ContentValues values = new ContentValues();
					SQLiteDatabase db = BMDBHelper1.getWritableDatabase();
					values.put("_title", title);
					values.put("_image", mView);
					WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
					Display d=wm.getDefaultDisplay();
					mSv.getScrollY();
					int height=d.getHeight();
					int width=d.getWidth();												
					// The raw getScrollY() is stored unscaled, which is why listItemClickListener1
					// applies only the 2-pixel shift when restoring it.
					values.put("_yloc", mSv.getScrollY());
					db.insert("Bookmarks", null, values);
					db.close();
					BMDBHelper1.close();
				}
			}
		})
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}

		})
		.create();
		dlg.show();
	}

	/**
	 * Lists this page's saved bookmarks in mDlg; choosing one scrolls to it.
	 */
	private void showbookmarks(){
		System.gc();
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View v1 = inflater.inflate(R.layout.bookmarks_dlg_slab, null, false);
		mDlg.setContentView(v1);
		mListView = (ListView)v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(listItemClickListener1);
		BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
		mDb = BMDBHelper1.getReadableDatabase();
		if(mCursor != null) {
			mCursor.close();
		}
		mCursor = mDb.query("Bookmarks", new String[] { "_id",
				"_title", "_image", "_yloc"}, "_image=?",
				new String[]{ mView } , null, null, null);
		Log.d("MySearchableActivity", "cursor size "+mCursor.getCount());
		// With no rows, no adapter is set and the title alone tells the user the list is empty.
		if(mCursor.getCount()>0) {
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab, mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDb.close();
			mDlg.setTitle("Saved Bookmarks");
		} else {
			mDlg.setTitle("No Bookmark Found...!");
		}
		BMDBHelper1.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);    							

	}
	/**
	 * Restores a bookmark: the stored offset is used as saved with only the 2-pixel shift, so a
	 * saved 300 scrolls to 298.
	 */
	OnItemClickListener listItemClickListener1 = new OnItemClickListener() {

		public void	onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {

			mCursor.moveToFirst();
			mCursor.move(arg2);
			yloc = Integer.parseInt(mCursor.getString(3));
			Log.d("MySearchableActivity", "view = "+mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = "+mCursor.getString(3));
			Log.d("MySearchableActivity", "title = "+mCursor.getString(0));
			WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
			Display d4=wm.getDefaultDisplay();
			int height=d4.getHeight();
			int width=d4.getWidth();										
			yloc=yloc-2;
			System.gc();
			mSv.scrollTo(0, (int)yloc);
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();




		}
	};

	/**
	 * Same listing as showbookmarks, but a tap deletes the chosen bookmark.
	 */
	private void delbookmark(){
		System.gc();
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View v1 = inflater.inflate(R.layout.bookmarks_dlg_slab, null, false);
		mDlg.setContentView(v1);
		mListView = (ListView)v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(delListItemClickListener);
		BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
		mDb = BMDBHelper1.getReadableDatabase();
		if(mCursor != null) {
			mCursor.close();
		}
		mCursor = mDb.query("Bookmarks", new String[] { "_id",
				"_title", "_image", "_yloc"}, "_image=?",
				new String[]{ mView } , null, null, null);
		Log.d("MySearchableActivity", "cursor size "+mCursor.getCount());
		if(mCursor.getCount()>0) {
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row_slab, mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDb.close();
			mDlg.setTitle("Delete Bookmark");
		} else {
			mDlg.setTitle("No Bookmark found...!");
		}
		BMDBHelper1.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);    							

	}
	OnItemClickListener delListItemClickListener = new OnItemClickListener() {

		public void	onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {

			mCursor.moveToFirst();
			mCursor.move(arg2);
			Log.d("MySearchableActivity", "view = "+mCursor.getString(2));
			Log.d("MySearchableActivity", "yloc = "+mCursor.getString(3));
			Log.d("MySearchableActivity", "title = "+mCursor.getString(0));
			BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
			mDb = BMDBHelper1.getWritableDatabase();				
			// Column 0 is _id, so exactly the tapped row is removed; the list is not refreshed
			// because the dialog closes right after.
			mDb.delete("Bookmarks", "_id=?", new String[]{mCursor.getString(0)} );
			mDb.close();
			BMDBHelper1.close();

			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
		}
	};


	/**
	 * Bookmarks menu entry point; Activity.showDialog creates its dialog once and caches it.
	 */
	OnClickListener bookmarksclicklistener = new OnClickListener() {  
		public void onClick(View v) {
			System.gc();
			showDialog(DIALOG_BOOKMARKS_MENU);
		}
	};

	/**
	 * Opens the navigation popup built in onCreateDialog.
	 */
	OnClickListener share = new OnClickListener() {  
		public void onClick(View v) {
			System.gc();
			showDialog(DIALOG_SHARE_MENU1);
		}
	};
	/**
	 * Opens the share popup built in onCreateDialog.
	 */
	OnClickListener emaillistener = new OnClickListener() {  
		public void onClick(View v) {
			showDialog(DIALOG_SHARE_MENU2);
		}
	};	



	/**
	 * Builds the dialogs for showDialog ids. The two popup cases create, position and show their
	 * AlertDialog themselves and store it in dialog or dialogshare, because their button handlers
	 * dismiss it through those fields.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id) {  
		case DIALOG_SHARE_MENU1:
			LayoutInflater factory = (LayoutInflater)mContext.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			final View textEntryView = factory.inflate(R.layout.feature_slab, null);
			AlertDialog.Builder builder;

			builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);
			ImageButton nav3=(ImageButton)textEntryView.findViewById(R.id.tutorialnavigation);
			nav3.setOnClickListener(gototutorial);
			ImageButton nav4=(ImageButton)textEntryView.findViewById(R.id.flashnavigation);
			nav4.setOnClickListener(gotoflashnavigation);
			ImageButton nav7=(ImageButton)textEntryView.findViewById(R.id.phrasebooknavigation);
			nav7.setOnClickListener(gotophrase);
			 ImageButton nav8=(ImageButton)textEntryView.findViewById(R.id.quiznavigation);
			 nav8.setOnClickListener(gotoquiz);
			dialog = builder.create();
			// The window is set to have no title, its layout is requested at 50 by 100, and it is
			// pinned to the bottom-left corner, 35 pixels up.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setLayout(50, 100);
			dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
			WMLP.x = 0;
			WMLP.y = 35;
			WMLP.gravity = Gravity.BOTTOM|Gravity.LEFT;
			dialog.getWindow().setAttributes(WMLP);

			dialog.show();

			break;
		case DIALOG_BOOKMARKS_MENU:


			// Item index order matters: 0 adds, 1 deletes, and any other index shows the
			// bookmarks.
			return new AlertDialog.Builder(mContext)
			.setTitle("Bookmarks menu")
			.setItems(new String[] { "Add to Bookmarks", "Delete a Bookmark", "Go to a Bookmark"}, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Log.e("Menu.java", "which = "+ which);
					if(which == 0) { 
						addBookMark();
					} else if(which == 1) {
						delbookmark();
					} else {

						showbookmarks();
					}
				}
			})
			.create();
		case DIALOG_SHARE_MENU2:
			LayoutInflater factoryshare = (LayoutInflater)mContext.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			final View textEntryViewshare = factoryshare.inflate(R.layout.share_slab, null);
			AlertDialog.Builder buildershare;

			buildershare = new AlertDialog.Builder(this);
			buildershare.setView(textEntryViewshare);
			ImageButton nav11=(ImageButton)textEntryViewshare.findViewById(R.id.facebook);
			nav11.setOnClickListener(likeitclicklistener);
			ImageButton rate=(ImageButton)textEntryViewshare.findViewById(R.id.rate);
			rate.setOnClickListener(rating);
			ImageButton email1=(ImageButton)textEntryViewshare.findViewById(R.id.emailmessage);
			email1.setOnClickListener(email);
			ImageButton you=(ImageButton)textEntryViewshare.findViewById(R.id.youtube);
			you.setOnClickListener(youtube);

			dialogshare = buildershare.create();
			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogshare.getWindow().setLayout(50, 50);
			dialogshare.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams WMLP1 = dialogshare.getWindow().getAttributes();
			WMLP1.x = 0;
			WMLP1.y = 35;
			// Mirror of the navigation popup, anchored bottom-right instead.
			WMLP1.gravity = Gravity.BOTTOM|Gravity.RIGHT;
			dialogshare.getWindow().setAttributes(WMLP1);

			dialogshare.show();
           
			break;
		// Shows a fixed notice with one button that dismisses it.
		case DIALOG_TUTORIAL_SHOW:
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();

				}
			});
			alertDialog.setMessage("You are currently in Tutorial");
			alertDialog.show();
			break;
		}
		return null;

	}
	/**
	 * Builds a store link from this app's package name and opens it with ACTION_VIEW.
	 */
	OnClickListener rating = new OnClickListener() {  
		public void onClick(View v) {
			System.gc();
			dialogshare.dismiss();
			Resources res = mActivity.getResources();
			String  model = mActivity.getPackageName();
			Log.i("ratelink","res"+model);
			String url = "market://details?id="+model;


			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);
		}
	};
	/**
	 * Opens a chooser for a plain-text message with a preset recipient and subject; the body lists
	 * the device model, the upper-cased manufacturer and the OS release.
	 */
	OnClickListener email = new OnClickListener() {  
		public void onClick(View v) {
		{
			dialogshare.dismiss();
			String appName = "Learn Spanish";
			String subject = "Customer Feedback for " + appName;
			String emailAddress = "feedback@publisher.example";
			String s = "Application Name: "+appName+"\n";
			String s1= "Phone Model "+Build .MODEL+"\n";
			String s2= "Phone Manufacturer: "+android.os.Build .MANUFACTURER .toUpperCase ()+"\n";
			String s3= "Software Version: "+android.os.Build .VERSION.RELEASE+"\n";
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAddress});
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" +s+s1+s2+s3);
			startActivity(Intent.createChooser(emailIntent, "Contact Us"));
		}
	}};
	/**
	 * Dismisses the share popup and opens a fixed video page with ACTION_VIEW.
	 */
	OnClickListener youtube = new OnClickListener() {  
		public void onClick(View v) {
			System.gc();
			dialogshare.dismiss();
			Resources res1 = mActivity.getResources();
			String url = "http://www.youtube.com/watch?v=rgguiTJCxaU";


			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	};
	
	/**
	 * Dismisses the share popup and opens a fixed web page with ACTION_VIEW.
	 */
	OnClickListener likeitclicklistener = new OnClickListener() {  
		public void onClick(View v) {
			System.gc();
			dialogshare.dismiss();
        String url = "http://m.facebook.com/ExamplePublisher";
			
			
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
	   	}
    };
  
	/**
	 * Dismisses the navigation popup, sets Global.id to 5, launches the screen registered for the
	 * MENU action string and finishes this page.
	 */
	OnClickListener gototutorial = new OnClickListener() {


		@Override
		public void onClick(View v) {
			dialog.dismiss();
			Global.id=5;
			startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.MENU"),1); 	
           	finish();
            	
           
         	}
         };
         /**
          * Same pattern with Global.id 6 and the NEWCLASSFLASH action.
          */
         OnClickListener gotoflashnavigation = new OnClickListener() {


      			@Override
      			public void onClick(View v) {
      				dialog.dismiss();
      				Global.id=6;
      				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.NEWCLASSFLASH"),1); 	
              	    finish();
                  	
                 
               	}
               };
               /**
                * Shows only a notice that the feature is not available; nothing else changes.
                */
               OnClickListener gotodictionary = new OnClickListener() {


            			@Override
            			public void onClick(View v) {
                    	    dialog.dismiss();
                    		final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {

                        		@Override
                        		public void onClick(DialogInterface dialog, int which) {
                        			alertDialog.dismiss();

                        		}
                        	});
                			alertDialog.setMessage("This Feature is Under Process...");
                			alertDialog.show();
                        	
                       
                     	}
                     };
         /**
          * Same notice as gotodictionary.
          */
         OnClickListener gotoslideshow = new OnClickListener() {


                  			@Override
                  			public void onClick(View v) {
                  				dialog.dismiss();
                  				final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                  				alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {

                          			@Override
                          			public void onClick(DialogInterface dialog, int which) {
                          				alertDialog.dismiss();

                          			}
                          		});
                  				alertDialog.setMessage("This Feature is Under Process...");
                  				alertDialog.show();
                              	
                             
                           	}
                           };
               /**
                * Sets Global.phrase rather than Global.id before launching the PHRASEMENU action.
                */
               OnClickListener gotophrase= new OnClickListener() {


            			@Override
            			public void onClick(View v) {
            				dialog.dismiss();
            				Global.phrase=3;
            				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.PHRASEMENU"),1); 	
                    	    finish();
                        	
                       
                     	}
                     };
                     /**
                      * Sets Global.id to 6, as gotoflashnavigation does, but launches the QUIZMENU
                      * action.
                      */
                     OnClickListener gotoquiz= new OnClickListener() {


             			@Override
             			public void onClick(View v) {
             				dialog.dismiss();
             				Global.id=6;
             				startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.QUIZMENU"),1); 	
                     	    finish();
                         	
                        
                      	}
                      };
         /**
          * Returns to FlashFirst without touching the Global values that homeexit sets.
          */
         OnClickListener gotomainmenu= new OnClickListener() {


      			@Override
      			public void onClick(View v) {
      				dialog.dismiss();
      				System.gc();
			        Intent in=new Intent();
                   in.setClass(mContext, FlashFirst.class);
                  startActivity(in);
            	  finish();

            	
           
         	}
         };
   
	/**
	 * Same steps as gotomainmenu.
	 */
	OnClickListener gotohome= new OnClickListener() {


			@Override
			public void onClick(View v) {
				dialog.dismiss();
				System.gc();
           	    Intent in=new Intent();
            	in.setClass(mContext, FlashFirst.class);
            	startActivity(in);
            	finish();

            
         	}
         };
         	 
   
}
