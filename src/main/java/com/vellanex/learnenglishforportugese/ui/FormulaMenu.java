/*
 * Lists the phrases stored under one parent category in the VoiceItems table and opens a Formula
 * screen for the tapped row, passing an id derived from the list position. The menu cursor mCr
 * stays open after fillMenu so the row click listener can read its columns by position. A search
 * dialog keeps its own cursor, mSrchCr, which each keystroke replaces and the dialog's dismissal
 * closes. Header buttons open a help list, a share panel and another app menu. Static flags in
 * Global, checked in onResume, let other screens make this one close.
 */
package com.vellanex.learnenglishforportugese.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.slab.CategoryEduMenu;
import com.vellanex.learnenglishforportugese.slab.Global;
import com.vellanex.learnenglishforportugese.slab.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormulaMenu extends Activity{

	/**
	 * Built once at the end of onCreate; the search listener replaces its content view each time
	 * it opens.
	 */
	private Dialog mDlg;
	/**
	 * Menu cursor left open after fillMenu, because listItemClickListener walks it to the clicked
	 * position to read the phrase and image columns.
	 */
	private Cursor mCr;
	/**
	 * Search results, with columns in the order _id, _parent, _phrase, _image, _sound, so the
	 * search click reads them by index 0 to 4; it is closed before each replacement and on dialog
	 * dismissal.
	 */
	private Cursor mSrchCr;
	private CalculatorDBHelper mDBHelper;
	
	private List<Map<String, Object>> mListData;
	/**
	 * Same value as mParent, sent to Formula as the "testParent" extra.
	 */
	private String terminatingString;
	/**
	 * Falls back to 2 when the "id" extra is absent; used as the thousands part of each formula
	 * id.
	 */
	private int mid;
	private String mParent;
	private Context mContext;
	private Activity mActivity;
	/**
	 * Ids passed to showDialog; onCreateDialog builds dialogs for 2 and 4 only.
	 */
	private static final int DIALOG_BOOKMARKS_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;
	private static final int DIALOG_TUTORIAL_SHOW = 5;
	
	private ListView mLV;
	/**
	 * col and to bind the _phrase column to R.id.text1 in each search result row.
	 */
	private String[] col = new String[] {"_phrase"};
	private int[] to = new int[] {R.id.text1};
	private AlertDialog dialog;
	private AlertDialog dialogshare;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent name selects which rows are listed, so without it the activity finishes
		// before loading any layout or touching the database.
		mParent = getIntent().getStringExtra("parent");
		mid = getIntent().getIntExtra("id", 2);
		mActivity = this;
		if (mParent == null) {
			finish();
			return;
		}
		mContext = this;
		setContentView(R.layout.calculatorbasicmenu);
		mDBHelper = new CalculatorDBHelper(getApplicationContext());
		
		mLV = (ListView)findViewById(R.id.list2);
		TextView tv =(TextView)findViewById(R.id.header);
		tv.setText(mParent);
		terminatingString=mParent;
		
		
		
		/*ATTACHING CLICKLISTENERS*/
		ImageButton mBtn=(ImageButton)findViewById(R.id.otherapps);
		// Clearing the background leaves only the button image drawn.
		mBtn.setBackgroundDrawable(null);
		mBtn.setOnClickListener(takeToQuizmineapps);
		ImageButton imBtn1 = (ImageButton)findViewById(R.id.navigation);
		imBtn1.setOnClickListener(share);
		ImageButton imBtn = (ImageButton)findViewById(R.id.sharefeature);
		imBtn.setOnClickListener(emaillistener);
		
		// Must run after mParent and mDBHelper are set, since its query filters on the parent and
		// opens the helper's database.
		fillMenu();
		
		// Created after fillMenu; only the search listener uses it.
		mDlg = new Dialog(mContext);		
	}
	
	View.OnClickListener searchclicklistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	View v = inflater.inflate(R.layout.search_dlg, null, false);
	    	mDlg.setContentView(v);
	    	
	    	mLV = (ListView)v.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(searchlistItemClickListener);
			
			EditText editText = (EditText) v.findViewById(R.id.srchdlgtext);
	    	editText.addTextChangedListener(watcher);
	    	
	    	SQLiteDatabase db = mDBHelper.getReadableDatabase();
			// Closes the previous search cursor before a new one replaces it, so it is not left
			// open.
			if(mSrchCr!=null) {
				mSrchCr.close();
			}
			// The first search lists every row of the current parent, the same rows as the main
			// menu.
			mSrchCr = db.query("VoiceItems",
					new String[] {BaseColumns._ID, "_parent", "_phrase", "_image", "_sound"},
					new String("_parent=?"),
					new String[] {mParent},
					null, null, null);
			Log.d("MySearchableActivity", "cursor size " + mSrchCr.getCount());
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(mContext, 
			           R.layout.row,
			           mSrchCr,
			           col,  
			           to);
			mLV.setAdapter(adapter);
			db.close();

			
			mDlg.setTitle("Search Results...");
			
			mDlg.show();
			// The dismiss listener closes and clears mSrchCr once the dialog goes away.
			mDlg.setOnDismissListener(dismissListener);
		}
	};
	
	/*Opens the list of more education apps*/
	View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Opens the education apps menu, with "More EDU Apps" as its header text.
			Intent in = new Intent();
			Log.i("readyfor","fly");
			in.putExtra("parent", "More EDU Apps");
			in.setClass(mContext, CategoryEduMenu.class);
			startActivity(in);
			
		}
	};
	
	View.OnClickListener share = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			Log.i("asgdgg","fdfegreg");
			
			// Shows the help list built in onCreateDialog under DIALOG_BOOKMARKS_MENU1.
			showDialog(DIALOG_BOOKMARKS_MENU1);
			}
	};
	View.OnClickListener emaillistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Shows the share panel built under DIALOG_SHARE_MENU2.
			showDialog(DIALOG_SHARE_MENU2);
		}
	};
	View.OnClickListener homeexit = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			Intent in = new Intent();
			// Global flags tell the screens on the back stack to close
			Global.value=2;
			Global.id=10;
			Global.pa=1;
			Global.phrase=1;
			Global.pb=20;
			startActivity(in);
			FormulaMenu.this.finish();
		}
	};
	
	/**
	 * Re-runs the search after every edit in the search box and swaps in a new cursor and adapter.
	 */
	TextWatcher watcher = new TextWatcher(){
		
		@Override
		public void afterTextChanged(Editable s) {
			Log.d("MySearchableActivity", "afterTextChanged text = " + s);
			System.gc();
			String keyEvent;
			keyEvent= s.toString();	
			int wordLength = keyEvent.length();
			Log.d("MySearchableActivity", "keyEvent wordlength =" + wordLength);
			// Text that Global.isForbidden rejects empties the list without running a query.
			if(Global.isForbidden(keyEvent)){
			   mLV.setAdapter(null);
			}else { 
				Log.d("MySearchableActivity", "keyEvent word=" + keyEvent);
			SQLiteDatabase db = mDBHelper.getReadableDatabase();
			// Closes the cursor made when the dialog opened, or by the previous keystroke, before
			// replacing it.
			mSrchCr.close();
			
			// Empty text queries with no where clause, so it lists rows of every parent; otherwise
			// the text is wrapped in % on both sides and matched anywhere in _phrase within the
			// current parent, so typing "ca" binds "%ca%".
			if(keyEvent.length()<1){
				mSrchCr = db.query("VoiceItems",
						new String[] {BaseColumns._ID, "_parent", "_phrase", "_image", "_sound"},
						null,
						null,
						null, null, null);
			}else{
				mSrchCr = db.query("VoiceItems",
						new String[] {BaseColumns._ID, "_parent", "_phrase", "_image", "_sound"},
						"(_phrase LIKE ?)AND(_parent=?)",
						new String[] {"%" + keyEvent + "%",mParent},
						null, null, null);
			}
			
			Log.d("MySearchableActivity", "cursor size " + mSrchCr.getCount());
			
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(mContext, 
			           R.layout.row,
			           mSrchCr,
			           col,  
			           to );
			mLV.setAdapter(adapter);
			db.close();
			}
			
		}
	
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			Log.d("MySearchableActivity", "beforeTextChanged text = " + s);
			
		}
	
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			Log.d("MySearchableActivity", "onTextChanged text = " + s);
		}
	};
	
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		
		@Override
		public void onDismiss(DialogInterface dialog) {
			// Closes the search cursor and sets it to null, so the next search starts fresh.
			Log.e("Formulae.java", "onDismissListener called");
			
			if(mSrchCr!=null) {
				mSrchCr.close();
			}
			mSrchCr = null;
		}
	};
	
	AdapterView.OnItemClickListener searchlistItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The list shows this cursor's rows in order, so moving to the first row and then
			// forward by position lands on the tapped row; position 3 moves from row 0 to row 3.
			mSrchCr.moveToFirst();
			mSrchCr.move(position);
			Log.e("BasicMenu", "SearchItemclickListener arg2 =" + position);

			Intent in = new Intent();
			// Column indexes follow the query's projection: 2 phrase, 3 image, 4 sound, 0 row id,
			// 1 parent.
			in.putExtra("phrase",mSrchCr.getString(2));
			in.putExtra("image",mSrchCr.getString(3));
			in.putExtra("sound",mSrchCr.getString(4));
			// -1 is passed as "id" and the row's own key as "dbid".
			in.putExtra("id", -1);
			in.putExtra("dbid", mSrchCr.getInt(0));
			in.putExtra("parent", mSrchCr.getString(1));
			startActivity(in);
			
			/*TODO call  startActivity appropriately*/
			mSrchCr = null;
			mDlg.dismiss();

		}
	};
	
	private void fillMenu(){
		
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		// Same parent filter as the search dialog's first query, so both show the same rows.
		mCr = db.query("VoiceItems",
				new String[] {BaseColumns._ID, "_parent", "_phrase", "_image", "_sound"},
				new String("_parent=?"),
				new String[] {mParent},
				null, null, null);
		
		mCr.getCount();
		
		// Sized to the row count, since the loop adds one map per row.
		mListData = new ArrayList<Map<String,Object>>(mCr.getCount());

		// Looks the drawable up by name; getIdentifier returns 0 when no such resource exists, and
		// every row uses this one icon.
		int iconId = mContext.getResources().getIdentifier("voiceicon", "drawable", mContext.getPackageName());
		// Reads each row from the first one onward, so list position i matches cursor row i, which
		// the click listener relies on.
		mCr.moveToFirst();
		Log.i("patentref", "inside fillMenu " + mCr.getCount());
		for(int i=0;i<mCr.getCount();i++){
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("text", mCr.getString(2));
			Log.e("Image", " " + mCr.getString(3));
			Log.e("Sound", " " + mCr.getString(4));
			data.put("img", iconId);
			mListData.add(data);
			mCr.moveToNext();
		}

		// The "text" and "img" keys fill R.id.text1 and R.id.im in each row layout.
		SimpleAdapter adapter = new SimpleAdapter(this, mListData, R.layout.row2_calculator,
                new String[] {"text", "img"}, new int[] {R.id.text1, R.id.im});
		
		mLV = (ListView)findViewById(R.id.list2);
		mLV.setAdapter(adapter);
		mLV.setTextFilterEnabled(true);
		mLV.setOnItemClickListener(listItemClickListener);
		db.close();
	}
	
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent in = new Intent();
			// Moves the open menu cursor forward from the first row one step per position, to
			// reach the tapped row.
			mCr.moveToFirst();
			for(int i = 0; i< position; i++) {
				mCr.moveToNext();
			}
			Log.e("VoiceMenu", "clicked item =" + mCr.getString(2));
			
			Log.e("mid :", " " + mid);
			// The category id times 1000 plus the 1-based position; with mid 2, the first row
			// gives 2001 and the fifteenth gives 2015.
			int formulaId = mid * 1000 + ( position+1 );
			Log.e("a :", " " + formulaId);
			
			in.putExtra("formulaid", formulaId);
			in.putExtra("phrase", mCr.getString(2));
			in.putExtra("image", mCr.getString(3));
			Log.e("Image", mCr.getString(3));
			in.putExtra("testParent", terminatingString);
			// Formula receives the id, phrase text, image name and parent name.
			in.setClass(mContext, Formula.class);
			startActivity(in);
			
		}

	};
	View.OnClickListener gotodictionary = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			// Shows a notice in an alert whose only button closes it.
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					alertDialog.dismiss();
				}
			});
			alertDialog.setMessage("This Feature is Under Process...");
			alertDialog.show();
		}
	};
	View.OnClickListener gotoquiz = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			// Records which menu was requested in Global.phrase1 before starting it with request
			// code 1; onResume only acts on values 15 to 18.
			Global.phrase1=7;
			startActivityForResult(new Intent("com.hindiandroid.action.QUIZMENU"), 1);
		}
	};
	View.OnClickListener gotophrase = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			Global.phrase1=8;
			startActivityForResult(new Intent("com.hindiandroid.action.PHRASEMENU"), 1);
		}
	};
	View.OnClickListener gotoslideshow = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					alertDialog.dismiss();
				}
			});
			alertDialog.setMessage("This Feature is Under Process...");
			alertDialog.show();
		}
	};
	View.OnClickListener gotomainmenu = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			System.gc();
			Intent in = new Intent();
			startActivity(in);
		}
	};
	View.OnClickListener gotoflashnavigation = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			Global.phrase1=8;
			startActivityForResult(new Intent("com.hindiandroid.action.NEWCLASSFLASH"), 1);
			// This screen finishes right after launching, so it is not left under the new one.
			FormulaMenu.this.finish();
		}
	};
	View.OnClickListener gototutorial = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			Global.phrase1=9;
			startActivityForResult(new Intent("com.hindiandroid.action.MENU"), 1);
			FormulaMenu.this.finish();
		}
	};
	View.OnClickListener gotohome = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			System.gc();
			Intent in = new Intent();
			startActivity(in);
			FormulaMenu.this.finish();
		}
	};
	/**
	 * aboutus, helpandsupport and desclaimer send the same action and differ only in the "view"
	 * extra, which names the page to show.
	 */
	private void aboutus(){

		System.gc();
		Intent in = new Intent();
		String view = "About Us";
		in.setAction("com..slab.action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
		
	}
	private void helpandsupport(){
		System.gc();
		Intent in = new Intent();
		String view = "help00and00support";
		in.setAction("com..slab.action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
		 
	}
	private void desclaimer(){

		System.gc();
		Intent in = new Intent();
		String view = "faq";
		in.setAction("com..slab.action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
		 
	}
	@Override
	protected Dialog onCreateDialog(int id) {
        switch (id) {
        
        
        // A three-item help list; a tap runs aboutus, helpandsupport or desclaimer by position.
        case DIALOG_BOOKMARKS_MENU1:
    	   mContext.getResources().getIdentifier("realsimple", "drawable", mContext.getPackageName());
    	   Test []items={new Test("About Us"),
   		    new Test("Help and Support"),
   		    new Test("FAQ")
   		   
   		   };
   		   

   		    // The adapter shows each Test item's text in the platform's dialog item layout and
   		    // adds padding beside the text.
   		    ListAdapter adapter = new ArrayAdapter<Test>(this,  android.R.layout.select_dialog_item,
   		            android.R.id.text1, items) {
   		                @Override
   		                public View getView(int position, View convertView, ViewGroup parent) {
   		                    View v = super.getView(position, convertView, parent);
   		                    TextView tv = (TextView)v.findViewById(android.R.id.text1);
   		                    /** Padding between the drawable and the text **/
   		                    int px = (int)(5 * getResources().getDisplayMetrics().density + 0.5f);
   		                    tv.setCompoundDrawablePadding(px);
   		                
   		                    return v;
   		                }
   		            };

   		             new AlertDialog.Builder(this)
   		                .setTitle("         Help")
   		                .setIcon(R.drawable.realsimple)
   		                .setAdapter(adapter, new DialogInterface.OnClickListener() {
   		                    @Override
   		                    public void onClick(DialogInterface dialogInterface, int which) {
   		        		      
   		        		       Log.e("Menu.java", "which = " + which);
   		        	    	// Positions 0 and 1 map to the first two items; any other position
   		        	    	// goes to the FAQ page.
   		        	    	if(which==0) {
   		        	    		aboutus();
   		        	    		}
   		        	    	else if(which==1){
   		        	    		helpandsupport();
   		        	    	}
   		        	    	
   		        	    	else {
   		        	    		desclaimer();
   		        	    		
   		        	    	}
   		        	    	
   		        	    }
   		                })
   		            .show();
   		             break;
            
        
        // Builds a panel of four image buttons, each wired to its own listener, which open the
        // store page, a feedback email, a video page and a social page.
        case DIALOG_SHARE_MENU2:
			{
			   LayoutInflater factory = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
           final View textEntryViewshare = factory.inflate(R.layout.share, null);   
           AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
           buildershare.setView(textEntryViewshare);
          
          
           ImageButton facebook_message = (ImageButton)textEntryViewshare.findViewById(R.id.facebook);
           facebook_message.setOnClickListener(likeitclicklistener);
           ImageButton rate_message = (ImageButton)textEntryViewshare.findViewById(R.id.rate);
           rate_message.setOnClickListener(rating);
           ImageButton email_message = (ImageButton)textEntryViewshare.findViewById(R.id.emailmessage);
           email_message.setOnClickListener(email);
           ImageButton youtube_message = (ImageButton)textEntryViewshare.findViewById(R.id.youtube);
           youtube_message.setOnClickListener(youtube); 
           dialogshare=buildershare.create();
           // The title is removed and the dialog is set to close when touched outside.
           dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
           dialogshare.getWindow().setLayout(50, 50);
           dialogshare.setCanceledOnTouchOutside(true);
           // With BOTTOM and RIGHT gravity, x 0 and y 35 place the panel at the right edge, 35
           // pixels above the bottom.
           WindowManager.LayoutParams wmlp = dialogshare.getWindow().getAttributes();
   	       wmlp.x = 0;   //x position
  	       wmlp.y = 35;
  	       wmlp.gravity=Gravity.BOTTOM |Gravity.RIGHT; 
  	     dialogshare.getWindow().setAttributes(wmlp);
           dialogshare.show();           
			}
			return null;
        }
        return null;
    }
	View.OnClickListener rating = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			// Every share action first dismisses the panel, so it does not stay open behind the
			// launched app.
			dialogshare.dismiss();
			mActivity.getResources();
			String src;
			
				
			// Builds a store details link from this app's package name, which ACTION_VIEW then
			// opens.
			src = mActivity.getPackageName();
			Log.i("RateLink", "res" + src);
	    	src="market://details?id=" + src ;
		      
		   	     Intent intent = new Intent(Intent.ACTION_VIEW);
	    	intent.setData(Uri.parse(src));                   
			        startActivity(intent);
		}
	};
	
	 View.OnClickListener email = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogshare.dismiss();
				
		      	   // Fills a feedback email with a subject naming the app and a body listing the
		      	   // app name, device model, maker in upper case and OS release, one per line.
		      	   String appName = (String) getText(R.string.app_name);
	      		   String subject = "Customer Feedback for " + appName;
	      		   String emailAddress = "support@example.com";
	      		 
	      		   //Application Details
	      		   String AppName = "Application Name: " + appName+"\n";
	      		   
	      		   String phone_model = "Phone Model " + android.os.Build.MODEL+"\n";
	      		   String phone_man = "Phone Manufacturer: " + android.os.Build.MANUFACTURER.toUpperCase()+"\n" ;
	      		   String software_version = "Software Version: " + android.os.Build.VERSION.RELEASE+"\n";

	      		   Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	      		   emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailAddress});
	      		   emailIntent.setType("text/plain");
	      		   emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
	      		   emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi,\n\nMy Device Specification\n" +AppName +phone_model+phone_man+software_version );
	      		   // The chooser lets the user pick which app sends the message.
	      		   startActivity(Intent.createChooser(emailIntent, "Contact Us"));

			}
		};
		View.OnClickListener youtube = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();
				dialogshare.dismiss();
				mActivity.getResources();
				// Opens a fixed video page in whatever app handles ACTION_VIEW for that address.
				String src="http://www.youtube.com/watch?v=EXAMPLEVIDEO";
		   	     Intent intent = new Intent(Intent.ACTION_VIEW);
	    	intent.setData(Uri.parse(src));                   
			        startActivity(intent);
			}
		};
		View.OnClickListener likeitclicklistener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialogshare.dismiss();
			    // Opens a fixed social page in whatever app handles ACTION_VIEW for it.
			    String url = "http://m.facebook.com/ExampleStudio?v=feed&refid=0";
			    Intent intent = new Intent(Intent.ACTION_VIEW);
			    intent.setData(Uri.parse(url));
				startActivity(intent);
				
			}
		};
	@Override
	protected void onResume() {
		super.onResume();
		// Each time the screen comes back to the front, it checks the flags other screens leave in
		// Global.
		Log.i("theisicde","quiz"+Global.id);
		Log.i("isdie","Menu"+Global.val_id);
		Log.i("theisicde","quiz"+Global.value);
		Log.i("theisicde","quiz"+Global.value1);
		// Close this screen when another screen asked for it through the global flags
		if(Global.phrase1 ==15) {

			finish();
			Global.phrase1 = 0;
		
		}
		else if(Global.phrase1 ==16) {
			finish();
			Global.phrase1 = 0;
		}
		else if(Global.phrase1 ==17) {
			finish();
			Global.phrase1 = 0;
		}
		
		else if(Global.phrase1 ==18) {
			finish();
			Global.phrase1 = 0;
		}
		else if(Global.pb == 20) {
			finish();
			Global.pb = 0;
		}
	}

}
