/*
 * Shows a numbered deck of two-sided image cards, one card at a time, with a 3D flip between each
 * card's front and back and buttons to step through the deck. The card number and a base name from
 * the launching Intent select the drawables by name. A bookmarks menu stores, lists, deletes and
 * restores ScrollView offsets in a "Bookmarks" table, and a search dialog filters "SearchTable"
 * rows as the user types. All rows are tied to the current deck through the "_image" column. The
 * dialogs share one Dialog, ListView, adapter and cursor field, so each opener closes the previous
 * cursor before querying and the dismiss listener releases it.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.DisplayNextView;
import com.vellanex.learnenglishforportugese.tab.Flip3dAnimation;

public class SlideShowView2 extends Activity{

	private String mTitle;
	/**
	 * Base name from the "view" extra, used both to build drawable names and as the "_image" key
	 * for every bookmark and search query.
	 */
	private String mView;
	private String mView1;
	private String mView2;
	private Context mContext;
	private SearchDBHelper myDBHelper;
	private EditText mEditText;
	private SimpleCursorAdapter mAdapter;
    private ListView mListView ;
    private SQLiteDatabase mDb;
    /**
     * The one cursor shared by the search and bookmark dialogs, their item-click handlers and the
     * text watcher; null once a dialog is dismissed or an item is picked.
     */
    private Cursor mCursor;
    private Activity mactivity;

	private Cursor mCr;
	private int mMax;
	/**
	 * One-based index of the card on screen, kept between 1 and mMax by the prev and next buttons
	 * being hidden at the ends.
	 */
	private int mCurr;
	private TextView mCardNo;
	/**
	 * A single Dialog reused for search, bookmark listing and deletion; each use replaces its
	 * content view.
	 */
	private Dialog mDlg;
	private ImageButton mBtnPrev;
	private ImageButton mBtnNext;
	private ImageView image1;
	private ImageView image2;

	private ScrollView mSv;
	/**
	 * Scroll offset read from a picked row, scaled and then applied to mSv.
	 */
	private float yloc;
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private final int SEARCH = 2;
	private Activity mActivity;
	/**
	 * Maps the "_title" column onto R.id.text1 in each list row.
	 */
	private String [] col = {"_title"} ;
	private int [] to = {R.id.text1};
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mactivity = this;
		Intent in = getIntent();
		setContentView(R.layout.flashimageviewtest_slab);
		mContext = this;
		mActivity = this;
		mDlg = new Dialog(mContext);
		mSv = (ScrollView) findViewById(R.id.scrollview);
		myDBHelper = new SearchDBHelper(mContext);
		mTitle = in.getStringExtra("title");
		int ln = mTitle.length();
		mMax = in.getIntExtra("totalcount",0);
		// The "id" extra is zero-based, so an id of 0 shows "Card 1".
		mCurr = getIntent().getIntExtra("id",0)+1;
		Log.i("aLOK","cOUNT"+mCurr);
		// Both calls read mCurr and mMax, so they must come after those are set.
		setCardNo();
		setButtonListeners();
		
		mView = in.getStringExtra("view");
		Log.i("view value",""+mView);
		// For a view of "lesson" and card 3 the front is "lesson_3_n" and the back "lesson_3_r".
		mView1 =mView+"_"+mCurr+"_n";
		Log.i("MVIEW","value"+mView1);
		mView2=mView+"_"+mCurr+"_r";
		int operation = in.getIntExtra("operation", 1);
		
		// Resources.getIdentifier returns 0 when no drawable has that name.
		int id = getResources().getIdentifier(mView1,"drawable", getPackageName());
		int id1 = getResources().getIdentifier(mView2,"drawable", getPackageName());
		Log.e("learnenglishforportugese","id = " + id);
		System.gc();
		image1=(ImageView) findViewById(R.id.imageview1);
		image2=(ImageView) findViewById(R.id.imageview2);
		// Only the front is visible at first; image2 holds the back until a flip reveals it.
		image2.setImageResource(id1);
		image2.setVisibility(View.GONE);
		image1.setImageResource(id);
		
		View.OnClickListener rotate = new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// applyRotation runs before the toggle, so it sees the side currently showing and
				// animates that view; the front turns 0 to 90 degrees and the back 0 to -90.
				if (isFirstImage==true) {
					applyRotation(0, 90);
					isFirstImage = !isFirstImage; 
				}
				else {
					applyRotation(0, -90);
					isFirstImage = !isFirstImage;
				}
			}
		};
		image1.setOnClickListener(rotate);
		image2.setOnClickListener(rotate);
		
		
	}
	/**
	 * True while image1, the front, is the side showing.
	 */
	private boolean isFirstImage=true;



	/**
	 * Turns the showing image about its own centre for 500 ms; the centre comes from image1 even
	 * when image2 is animated. setFillAfter keeps the end angle applied after the animation
	 * finishes.
	 */
	private void applyRotation(float start, float end) 
	{
		// Find the center of image
		final float centerX = image1.getWidth() / 2.0f;
		final float centerY = image1.getHeight() / 2.0f;
		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Flip3dAnimation rotation =new Flip3dAnimation(start, end, centerX, centerY);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		// DisplayNextView receives the side that was showing before the flip, together with both
		// views.
		rotation.setAnimationListener(new DisplayNextView(isFirstImage,image1, image2));
		Log.i("the","firstimage"+isFirstImage);
		if (isFirstImage) {
			image1.startAnimation(rotation);
		} 
		else {
			image2.startAnimation(rotation);
		}
	}

	/**
	 * Refreshes the counter label, e.g. "Card 3 of 12".
	 */
	private void setCardNo()
	{
		
		mCardNo = (TextView)findViewById(R.id.serialno);
		mCardNo.setText("Card "+mCurr + " of " + mMax);
	}
	private void setButtonListeners()
	{
		Log.i("voice","playmedia listener added");

		mBtnPrev = (ImageButton)findViewById(R.id.prev);
		mBtnPrev.setOnClickListener(prevcard);

		mBtnNext = (ImageButton)findViewById(R.id.next);
		mBtnNext.setOnClickListener(nextcard);
		// With a one-card deck both buttons are hidden; when mMax is 0 (no "totalcount" extra) the
		// next button stays visible.
		if(mCurr==1)
			mBtnPrev.setVisibility(View.INVISIBLE);
		if(mCurr==mMax)
			mBtnNext.setVisibility(View.INVISIBLE);
	}
	/**
	 * Advances one card, hides next on reaching mMax and always re-shows prev, then reloads both
	 * drawables for the new number.
	 */
	View.OnClickListener nextcard = new View.OnClickListener() {
		public void onClick(View v) {
			mCurr++;
			
			if(mCurr==mMax)
			{
				mBtnNext.setVisibility(View.INVISIBLE);
			}
			mBtnPrev.setVisibility(View.VISIBLE);
			
			mView1 =mView+"_"+mCurr+"_n";
			Log.i("MVIEW","value"+mView1);
			mView2=mView+"_"+mCurr+"_r";
			int id = mactivity.getResources().getIdentifier(mView1,"drawable", mactivity.getPackageName());
			int id1 = mactivity.getResources().getIdentifier(mView2,"drawable", mactivity.getPackageName());
		
			
			// The branch leaves the visible side as it is: with the front showing, image1 gets the
			// "_n" drawable; after a flip, image2 stays visible and gets the "_n" drawable while
			// image1 gets the "_r" one.
			if (isFirstImage) {
				
				image2.setImageResource(id1);
				image2.setVisibility(View.GONE);
				image1.setImageResource(id);
			}
			else
			{
				image2.setImageResource(id);
				image2.setVisibility(View.VISIBLE);
				image1.setImageResource(id1);
			}
			setCardNo();
		}
	};
	/**
	 * Mirror of nextcard: steps back one card, hides prev at card 1, re-shows next and reloads
	 * both drawables in the same way.
	 */
	View.OnClickListener prevcard = new View.OnClickListener() {
		public void onClick(View v) {
			mCurr--;
			if(mCurr==1)
			{
				mBtnPrev.setVisibility(View.INVISIBLE);
			}
			mBtnNext.setVisibility(View.VISIBLE);
			mView1 =mView+"_"+mCurr+"_n";
			Log.i("MVIEW","value"+mView1);
			mView2=mView+"_"+mCurr+"_r";
			int id = mactivity.getResources().getIdentifier(mView1,"drawable", mactivity.getPackageName());
			int id1 = mactivity.getResources().getIdentifier(mView2,"drawable", mactivity.getPackageName());
			if (isFirstImage) {
				
				image2.setImageResource(id1);
				image2.setVisibility(View.GONE);
				image1.setImageResource(id);
			}
			else
			{
				image2.setImageResource(id);
				image2.setVisibility(View.VISIBLE);
				image1.setImageResource(id1);
			}
			
			setCardNo();
		}
	};
	
	/**
	 * Asks for a title and, on Ok, inserts a Bookmarks row holding that title, the deck name and
	 * the current vertical scroll of mSv.
	 */
	private void addBookMark()
	{
		LayoutInflater factory = LayoutInflater.from(mContext);
		final View textEntryView = (View) factory.inflate(R.layout.alert_dialog_text_entry_slab, null);
	
		AlertDialog dlg = new AlertDialog.Builder(mContext)
		.setIcon(R.drawable.alert_dialog_icon_slab)
		.setTitle("Add Bookmark")
		.setView(textEntryView)
		.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String title;
				mEditText = (EditText)textEntryView.findViewById(R.id.title_edit);
				title = mEditText.getText().toString();
				// An empty title saves nothing and the dialog just closes.
				if(title.length()>0)
				{
					Log.e("Formulae.java","add bookmark title = " + title);
					BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
					ContentValues values = new ContentValues();
					SQLiteDatabase db = BMDBHelper1.getWritableDatabase();
					values.put("_title", title);
					values.put("_image",mView);
					final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
					final Display d = wm.getDefaultDisplay();
					float yloc = mSv.getScrollY();
					int h = d.getHeight();
					int w = d.getWidth();

					// The raw scroll offset is stored; showbookmarks applies it unscaled less 2
					// pixels.
					values.put("_yloc",mSv.getScrollY());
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
	 * Lists this deck's bookmarks in mDlg; tapping one deletes it through
	 * delListItemClickListener.
	 */
	private void delbookmark()
	{
		System.gc();
		LayoutInflater factory = LayoutInflater.from(mContext);
		final View v1 = (View) factory.inflate(R.layout.bookmarks_dlg_slab, null, false);

		mDlg.setContentView(v1);

		mListView = (ListView)v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(delListItemClickListener);
		BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
		mDb = BMDBHelper1.getReadableDatabase();
		// The previous dialog's cursor is closed before the field is replaced.
		if(mCursor != null)
		{
			mCursor.close();
		}
		// Only bookmarks whose "_image" equals mView are listed, giving columns 0 _id, 1 _title, 2
		// _image, 3 _yloc.
		mCursor = mDb.query("Bookmarks", new String[]{"_id","_title","_image","_yloc",}, new String("_image=?"), new String[]{mView},
				null, null, null);
		Log.d("MySearchableActivity","cursor size " + mCursor.getCount() );
		if(mCursor.getCount()>0)
		{
			mAdapter = new SimpleCursorAdapter( mActivity, R.layout.row_slab,  mCursor,  col,  to);
			mListView.setAdapter(mAdapter);
			mDb.close();
			mDlg.setTitle("Delete Bookmark");
		}
		else
			mDlg.setTitle("No Bookmark found...!");

		BMDBHelper1.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);

	}
	/**
	 * Same listing as delbookmark, but a tap scrolls to the bookmark through
	 * listItemClickListener1.
	 */
	private void showbookmarks()
	{
		System.gc();
		LayoutInflater factory = LayoutInflater.from(mContext);
		final View v1 = (View) factory.inflate(R.layout.bookmarks_dlg_slab, null, false);

		mDlg.setContentView(v1);

		mListView = (ListView)v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(listItemClickListener1);
		BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
		mDb = BMDBHelper1.getReadableDatabase();
		if(mCursor != null)
		{
			mCursor.close();
		}
		mCursor = mDb.query("Bookmarks", new String[]{"_id","_title","_image","_yloc",}, new String("_image=?"), new String[]{mView},
				null, null, null);
		Log.d("MySearchableActivity","cursor size " + mCursor.getCount() );
		if(mCursor.getCount()>0)
		{
			mAdapter = new SimpleCursorAdapter( mActivity, R.layout.row_slab,  mCursor,  col,  to);
			mListView.setAdapter(mAdapter);
			mDb.close();
			mDlg.setTitle("Saved Bookmarks");
		}
		else
			mDlg.setTitle("No Bookmark Found...!");

		BMDBHelper1.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
	}

	/**
	 * Only DIALOG_BOOKMARKS_MENU is built here; any other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_BOOKMARKS_MENU:
			dialog = new AlertDialog.Builder(mContext)
			.setTitle("Bookmarks menu")
			.setItems(new String[] {"Add to Bookmarks","Delete a Bookmark","Go to a Bookmark"},
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Log.e("Menu.java","which = " + which);
					// Item 0 adds, item 1 deletes, and any other index opens the bookmark list.
					if(which == 0)
						addBookMark();
					else if(which == 1)
						delbookmark();
					else 
						showbookmarks();
				}
			})
			.create();
			break;
		default:
			dialog = null;
		}
		return dialog;
	}




	/**
	 * Releases the shared cursor whenever mDlg closes, so a later dialog or watcher does not touch
	 * it after release.
	 */
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener(){
		public void onDismiss(DialogInterface d )
		{
			Log.e("Formulae.java","onDismissListener called");

			if(mCursor != null)
			{
				mCursor.close();	
			}
			mCursor = null;
		}
	};

	/**
	 * Opens the search dialog over every SearchTable row for this deck and attaches the watcher
	 * that narrows the list as text is typed.
	 */
	View.OnClickListener searchclicklistener= new View.OnClickListener() {
		public void onClick(View v) {

			LayoutInflater factory = LayoutInflater.from(mContext);
			final View v1 = (View) factory.inflate(R.layout.search_dlg_slab, null, false);

			mDlg.setContentView(v1);

			mListView = (ListView)v1.findViewById(R.id.dlglist);
			mListView.setOnItemClickListener(listItemClickListener);

			mEditText = (EditText) v1.findViewById(R.id.srchdlgtext);
			mEditText.addTextChangedListener(watcher);


			mDb = myDBHelper.getReadableDatabase();
			if(mCursor != null)
			{
				mCursor.close();
			}
			mCursor = mDb.query("SearchTable",new String[] { "_id","_title","_image","_yloc" }, new String("_image=?"), new String[] {mView  },
					null, null, null);


			Log.d("MySearchableActivity","cursor size " + mCursor.getCount() );

			mAdapter = new SimpleCursorAdapter( mActivity,
					R.layout.row_slab,
					mCursor,
					col,
					to);

			mListView.setAdapter(mAdapter);

			mDb.close();

			mDlg.setTitle("Search Results...");
			mDlg.show();

			mDlg.setOnDismissListener(dismissListener);

		}
	};

	/** Listener for the item click in the list */
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		// moveToFirst followed by move(position) leaves the cursor on the tapped row. The stored
		// offset is then scaled by screen size before scrolling.
		public void onItemClick(AdapterView<?> parent, final View v,
				int position, long rowId) {

			mCursor.moveToFirst();
			mCursor.move(position);
			yloc = Integer.parseInt(mCursor.getString(3));
			Log.d("MySearchableActivity","view = " + mCursor.getString(2));
			Log.d("MySearchableActivity","yloc = " + mCursor.getString(3));
			Log.d("MySearchableActivity","title = " + mCursor.getString(0));

			final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			final Display d = wm.getDefaultDisplay();
			int h = d.getHeight();
			int w = d.getWidth();	
			// Scale by display size: 480-wide screens use 150%, 240-wide use 75%, 678x1024 uses
			// 145%, others 150%. For a stored 200 on an 854x480 screen, 200*150/100 = 300, less 2
			// gives 298; on 320x240, 150 less 2 gives 148.
			if((h==854) && (w==480))
			{
				yloc = (yloc*150/100);
			}
			else if((h==800) && (w==480))
			{
				yloc = (yloc*150/100);
			}
			else if((h==320) && (w==240))
			{
				yloc = (yloc*75/100);
			}
			else if((h==400) && (w==240))
			{
				yloc = (yloc*75/100);
			}
			else if((h==432) && (w==240))
			{
				yloc = (yloc*75/100);
			}
			else if((h==1024) && (w==678))
			{
				yloc = (yloc*145)/100;
			}


			else
			{
				yloc = (yloc*150/100);
			}
			// Whatever the scaling, 2 pixels are taken off before scrolling.
			yloc=yloc-2;
			System.gc();
			mSv.scrollTo(0, (int) yloc);
		
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
		}
	};


	/** Listener for the item click in the list */
	AdapterView.OnItemClickListener listItemClickListener1 = new AdapterView.OnItemClickListener() {
		// Goes to a saved bookmark: the stored "_yloc" is used without screen scaling, e.g. 200
		// scrolls to 198.
		public void onItemClick(AdapterView<?> parent, final View v,
				int position, long rowId) {

			mCursor.moveToFirst();
			mCursor.move(position);
			yloc = Integer.parseInt(mCursor.getString(3));
			Log.d("MySearchableActivity","view = " + mCursor.getString(2));
			Log.d("MySearchableActivity","yloc = " + mCursor.getString(3));
			Log.d("MySearchableActivity","title = " + mCursor.getString(0));

			final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
			final Display d = wm.getDefaultDisplay();
			int h = d.getHeight();
			int w = d.getWidth();	

			yloc=yloc-2;
			System.gc();
			mSv.scrollTo(0, (int) yloc);
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
		}
	};


	/** Listener for the item click in the list */
	AdapterView.OnItemClickListener delListItemClickListener = new AdapterView.OnItemClickListener() {
		// Deletes the tapped bookmark by its "_id" (column 0), then closes the cursor and the
		// dialog, so the list must be reopened to see the change.
		public void onItemClick(AdapterView<?> parent, final View v,
				int position, long rowId) {
			

			mCursor.moveToFirst();
			mCursor.move(position);
			Log.d("MySearchableActivity","view = " + mCursor.getString(2));
			Log.d("MySearchableActivity","yloc = " + mCursor.getString(3));
			Log.d("MySearchableActivity","title = " + mCursor.getString(0));

			BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
			mDb = BMDBHelper1.getWritableDatabase();
			mDb.delete("Bookmarks", new String("_id=?"), new String[] { mCursor.getString(0) });
			mDb.close();
			BMDBHelper1.close();
					
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
		}

		

	};

	/**
	 * Re-runs the search on each edit. It closes mCursor without a null check, so it relies on the
	 * cursor the search dialog opened.
	 */
	TextWatcher watcher = new TextWatcher(){
		public void afterTextChanged(Editable s) {
			Log.d("MySearchableActivity","afterTextChanged text = " + s );
			System.gc();
			String word = s.toString();
			Log.d("MySearchableActivity","keyEvent wordlength =" + word.length());
			// When Global.isForbidden accepts the word, the list is emptied and no query is run.
			if(Global.isForbidden(word)) {

				mListView.setAdapter(null);

			} else {

				Log.d("MySearchableActivity","keyEvent word=" + word);

				mDb = myDBHelper.getReadableDatabase();
				mCursor.close();

				// Empty text lists every row for this deck; otherwise the title is matched as a
				// substring, e.g. "cat" becomes "%cat%".
				if(word.length() < 1) {
					mCursor = mDb.query("SearchTable",new String[] { "_id","_title","_image","_yloc" }, new String("_image=?"), new String[] { mView },
							null, null, null);
				} else {
					mCursor = mDb.query("SearchTable",new String[] { "_id","_title","_image","_yloc" }, "(_title LIKE ?)AND(_image=?)", new String[] { "%"+word+"%",mView },
							null, null, null);
				}

				Log.d("MySearchableActivity","cursor size " + mCursor.getCount() );

				mAdapter = new SimpleCursorAdapter( mActivity,
						R.layout.row_slab,
						mCursor,
						col,
						to);

				mListView.setAdapter(mAdapter);

				mDb.close();
			}
		}

		// beforeTextChanged and onTextChanged only log; all work happens in afterTextChanged.
		public void beforeTextChanged(CharSequence s,
				int start,
				int count,
				int after) {
			Log.d("MySearchableActivity","beforeTextChanged text = " + s );

		}

		public void onTextChanged(CharSequence s,
				int start,
				int before,
				int count) {
			Log.d("MySearchableActivity","onTextChanged text = " + s );

		}
	};


}
