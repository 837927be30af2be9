/*
 * Shows a list of topics read from a local SQLite table, offers a phrase search in a dialog that
 * filters as the user types, and locks every topic except the first until an in-app purchase is
 * recorded. onCreate sets up the billing service and observer, fills the list through fillMenu,
 * starts a thread that checks a preference flag, and binds the header buttons. Row clicks ask
 * getStatus, which treats any row in the Status table as a completed purchase. When the observer
 * reports PURCHASED, SetPurchasedState writes that row and an AsyncTask downloads a zip to
 * external storage and unpacks it, with a progress dialog managed through onCreateDialog.
 * Readiness of each local table set is kept as boolean flags in the MyPrefs shared preferences,
 * which a version check can reset.
 */
package com.vellanex.learnenglishforportugese.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.vellanex.billing.BillingService;
import com.vellanex.billing.Consts;
import com.vellanex.billing.PurchaseObserver;
import com.vellanex.billing.ResponseHandler;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.slab.CategoryEduMenu;
import com.vellanex.learnenglishforportugese.slab.Global;
import com.vellanex.learnenglishforportugese.slab.SearchDBHelper;
import com.vellanex.learnenglishforportugese.slab.Test;
import com.vellanex.learnenglishforportugese.tab.MenuItem;
import com.vellanex.learnenglishforportugese.tab.SearchItem;
import com.vellanex.learnenglishforportugese.tab.SessionStore;
import com.vellanex.learnenglishforportugese.tab.VoiceItem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Menu1 extends Activity {

	private static final String TAG = "MENU1.JAVA";
	/**
	 * Dialog ids passed to showDialog and dispatched in onCreateDialog; PURCHASE_CONFIRM (6) sits
	 * between these values, so every id stays distinct.
	 */
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_BOOKMARKS_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;
    private static final int DIALOG_TUTORIAL_SHOW = 5;
    private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 7;
    private static final int DIALOG_DOWNLOADING = 8;
	/**
	 * Dismissed first by each of the navigation listeners below, before they open their target.
	 */
	private AlertDialog dialog;
    /**
     * Built in the DIALOG_SHARE_MENU2 case of onCreateDialog. The rating, email, video, like and
     * facebook handlers dismiss it before launching, so that dialog must have been created before
     * any of them runs.
     */
    private AlertDialog dialogshare;
    private ProgressDialog prodialog;
	private Context mContext;
    private Activity mActivity;
	/**
	 * Backs the MenuItems, VoiceItems and Status tables that the list, the search dialog and the
	 * purchase state read and write.
	 */
	private CalculatorDBHelper mDBHelper;
    /**
     * Cursor over MenuItems, opened and closed within fillMenu.
     */
    private Cursor mCr;
    /**
     * Image column of each menu row, kept at the same index as the matching entry in mListData.
     */
    private List<String> mViews; 
    /**
     * One map per menu row with the keys text and img. The SimpleAdapter binds these maps, and the
     * row click listener reads text back by position.
     */
    private List<Map<String, Object>> mListData;
    private ListView mLV;
    private Handler mHandler;
    private Boolean mPurchased = null;
    private ProgressDialog mProgDlg;
    private Dialog mDlg;
    /**
     * Cursor currently bound to the search list. It is replaced on each edit of the search text
     * and closed when the search dialog is dismissed.
     */
    private Cursor mSrchCr;
    private ListView mListView;
    private EditText mEditText;
    private String mAppName;   
    private int mLevel;
    /**
     * Last answer computed by getStatus, either yes or no.
     */
    private String state;
    /**
     * Content type of each menu row, at the same index as mListData; type 0 selects the tuticon
     * image.
     */
    private List<Integer> mType;
    private SearchDBHelper mySearchDBHelper = null;
    /**
     * Maps the _phrase column of the search cursor onto the text1 view of each search row; col and
     * to must keep the same length.
     */
    private String[] col = new String[]{"_phrase"};
    private int[] to = new int[]{R.id.text1};
    private CPurchaseObserver mCPurchaseObserver;
    private BillingService mBillingService;
    private String mProductId;
    private String mContentTitle;
    /**
     * Holds the result of the second purchase request made from the confirm dialog, which decides
     * whether restoreTransactions runs.
     */
    private boolean maintain_purchase;
    private Facebook mFacebook;
    /**
     * Passed to the Facebook client in onCreate and posted as app_id with the feed item.
     */
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    /**
     * Preferences file holding the dbReady, moreappsdbReady and searchdbReady flags and the saved
     * verCode.
     */
    public static final String PREFS_NAME = "MyPrefs";
    private static final int PURCHASE_CONFIRM=6;
	/**
	 * Rebuilds the menu when a message arrives: it dismisses mProgDlg, reloads the list, rebinds
	 * the header buttons and creates a fresh search dialog. mProgDlg must be non-null by then,
	 * because the dismiss runs first.
	 */
	final Handler handler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		      mProgDlg.dismiss();            
		      mLV = (ListView) findViewById(R.id.list2);		  
		      /* show that in the main menu */
		      fillMenu();
		      initButtonListeners();
		      mDlg = new Dialog(mContext);
		    }
	};
	// HELP BUTTON 
	View.OnClickListener share = new View.OnClickListener() {
		public void onClick(View v) {
			// Shows the help list dialog; any exception from showing it is swallowed, so the click
			// never ends the activity.
			try {
				System.gc();
				Log.i("asgdgg", "fdfegreg");
				showDialog(DIALOG_BOOKMARKS_MENU1);
			} catch (Exception e) {   
			} 
		}
	};
	
	/**
	 * Closes the menu dialog and shows a fixed notice with one Ok button in place of a screen.
	 */
	View.OnClickListener gotodictionary = new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();
			final AlertDialog alertDialog = new AlertDialog.Builder( mContext).create();		    
		    // The Ok handler dismisses the same alert it belongs to, which the final local makes
		    // reachable from the inner class.
		    alertDialog.setButton( "Ok", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		      	alertDialog.dismiss();
		       return;
		        } 
		    });     
		    alertDialog.setMessage("This Feature is Under Process...");
		    alertDialog.show();	       
		}
	};
	
   // QUIZ BUTTON 		
	View.OnClickListener gotoquiz = new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();
			// Request code 1 is shared by the quiz, flash and tutorial launches.
			startActivityForResult(new Intent("com.hindiandroid.action.QUIZMENU"),
					1);			
		}
	};
	
	// PHRASE BUTTON 		
	View.OnClickListener gotophrase = new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();
			// Shows the fixed notice built in the DIALOG_TUTORIAL_SHOW case of onCreateDialog.
			showDialog(DIALOG_TUTORIAL_SHOW);
		}
	};
	
	// SLIDESHOW BUTTON 		
	View.OnClickListener gotoslideshow = new View.OnClickListener() {
		// Same notice pattern as gotodictionary: the menu dialog closes and a one-button alert
		// replaces the action.
		public void onClick(View v) {
			dialog.dismiss();
			final AlertDialog alertDialog = new AlertDialog.Builder( mContext).create();		    
		    alertDialog.setButton( "Ok", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		      	alertDialog.dismiss();
		       return;
		        } 
		    });     
		    alertDialog.setMessage("This Feature is Under Process...");
		    alertDialog.show();			
		}
	};
   // SLIDESHOW BUTTON
	
    // MAIN MENU BUTTON 		
	View.OnClickListener gotomainmenu = new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();
			
		System.gc(); 
        Intent in=new Intent();
	    startActivity(in);
		}
	};
   // MAIN MENU BUTTON
	
    // NAVIGATION BUTTON 		
	View.OnClickListener gotoflashnavigation = new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();
			startActivityForResult(new Intent("com.hindiandroid.action.NEWCLASSFLASH"),
					1);
		}
	};
   // NAVIGATION BUTTON
	
    // TUTORIAL BUTTON 		
	View.OnClickListener gototutorial = new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();
			
			startActivityForResult(new Intent("com.hindiandroid.action.MENU"),
					1);
		}
	};
   // TUTORIAL BUTTON
	
	// HOME BUTTON 		
	View.OnClickListener gotohome = new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();
			
			System.gc(); 
            Intent in=new Intent();
    	    startActivity(in); 
		}
	};
   // HOME BUTTON 	
	
	View.OnClickListener rating = new View.OnClickListener() {
		// Closes the share dialog and opens this app's own store page.
		public void onClick(View v) {	
			System.gc();
			dialogshare.dismiss();
			
		Resources res = mActivity.getResources();
				
		final String packageName=mActivity.getPackageName();		
            Log.i("sam", "res"+packageName);
        final String url = "market://details?id=" + packageName;
        final Intent i1 = new Intent(Intent.ACTION_VIEW);
        i1.setData(Uri.parse(url));
        startActivity(i1);
		}
	};
	
	View.OnClickListener email = new View.OnClickListener() {
		public void onClick(View v) {
			
            dialogshare.dismiss();            
           
            // The body is built line by line: a greeting, then the app name, device model,
            // upper-cased manufacturer and OS release, each ending in a newline.
            String device_specification;
                        
            String appname = (String) getText(R.string.app_name);
            String subject = "Customer Feedback for " + appname;
            String emailAddress = "team@vendor.example";
            
            device_specification = "Hi,\n";
            device_specification = device_specification + "\nMy Device Specification\n";
            
            String appName = "Application Name: " + appname + "\n";
            device_specification = device_specification + appName;
            
            String phoneModel = "Phone Model " + Build.MODEL + "\n";
            device_specification = device_specification + phoneModel;
            
            // toUpperCase without an argument uses the device's default locale.
            String phoneManufacturerName = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() +"\n";
            device_specification = device_specification + phoneManufacturerName;
            
            String softwareVersion = "Software Version: " + Build.VERSION.RELEASE + "\n";
            device_specification= device_specification + softwareVersion;
 

            // ACTION_SEND with type text/plain can be taken by any app that accepts plain text.
            // createChooser always shows a picker titled Contact Us rather than going straight to
            // a default app.
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
    		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {emailAddress });
    		emailIntent.setType("text/plain");
    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
    		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, device_specification);
    		startActivity(Intent.createChooser(emailIntent, "Contact Us"));
		}
	};
	
	View.OnClickListener youtube = new View.OnClickListener() {
		public void onClick(View v) {	
			System.gc();
			dialogshare.dismiss();
			
		Resources res = mActivity.getResources();
		
        // Opens a fixed video address in whatever app handles the link.
        final String url = "http://www.youtube.com/watch?v=rgguiTJCxaU";
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
		}
	};
	
   //like it OPTION
	
	View.OnClickListener likeitclicklistener = new View.OnClickListener() {
		// Closes the share dialog, then opens a fixed mobile page in whatever app handles the
		// link.
		public void onClick(View v) {
			dialogshare.dismiss();
			final String url = "http://m.facebook.com/VendorPage?v=feed&refid=0";
			final Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
	   }
    };
	
    //like it OPTION ENDS

	//search button listener BEGINS
	View.OnClickListener searchclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			/********* show custom menus using dialog *******/
    		LayoutInflater li = (LayoutInflater)mContext.getSystemService(LAYOUT_INFLATER_SERVICE);       
            // Each click inflates a fresh search layout into the shared mDlg. The list and edit
            // text references are replaced, and the watcher is attached to the new field.
            View srchview = li.inflate(R.layout.search_dlg, null, false);            
            mDlg.setContentView(srchview);
            mListView = (ListView)srchview.findViewById(R.id.dlglist);            
            mListView.setOnItemClickListener(searchlistItemClickListener);
            mEditText = (EditText)srchview.findViewById(R.id.srchdlgtext);
            mEditText.addTextChangedListener(watcher);
            /********** show all records to begin with ****************/
            SQLiteDatabase mysrchdb = mDBHelper.getReadableDatabase();
            // Closes any cursor left from an earlier search before the unfiltered query replaces
            // it.
            if (mSrchCr != null) {
            	mSrchCr.close();
            	mSrchCr=null;
            }
            // With no selection, every VoiceItems row is listed before the user types anything.
            mSrchCr=mysrchdb.query("VoiceItems", new String[]{"_id", "_parent", "_phrase",
			        "_image", "_sound"}, null, null, null, null, null);
            Log.d("MySearchableActivity", "cursor size " +  mSrchCr.getCount());
             // create an adapter between mSrchCr and mListView
            SimpleCursorAdapter myadapter= new SimpleCursorAdapter(mContext,
            		                    R.layout.row,
            		                    mSrchCr, col, to);
            
            mListView.setAdapter(myadapter);
            mysrchdb.close();            
    		mDlg.setTitle("Search Results...");
    		mDlg.show();
    		// The dismiss listener closes mSrchCr when the dialog goes away, so the cursor lives
    		// only as long as the dialog.
    		mDlg.setOnDismissListener(dismissListener);
		}
		
	};// search button listener ENDS
	
	TextWatcher watcher = new TextWatcher(){

		// Re-queries on every edit. Forbidden input empties the list, blank input lists all rows,
		// and any other text lists rows whose _phrase contains it anywhere.
		public void afterTextChanged(Editable text) {
			Log.d("MySearchableActivity", "afterTextChanged text = " + text);
			System.gc();
			String word = text.toString();
			Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());
			// if word has forbidden characters show nothing
			if (Global.isForbidden(word)) {
				mListView.setAdapter(null);
			}
			
			else
			{				
				Log.d("MySearchableActivity", "keyEvent word=" + word);
				SQLiteDatabase mysrchdb = mDBHelper.getReadableDatabase();
				/* remove existing record set and get a fresh list */
				mSrchCr.close();
				// The word is bound as an argument wrapped in % wildcards, so typing book builds
				// %book% and matches both a book and bookshelf. Quotes in the text cannot change
				// the SQL, but a % or _ typed by the user still acts as a wildcard.
				if (word.length() < 1) {
					// show all records to begin with
					mSrchCr = mysrchdb.query("VoiceItems", new String[] { "_id",
							"_parent", "_phrase", "_image", "_sound" }, null, null, null,
							null, null);
				} else {
					// filter records
					mSrchCr = mysrchdb.query("VoiceItems", new String[] { "_id",
							"_parent", "_phrase", "_image", "_sound" },
							"(_phrase LIKE ?)", new String[] { "%" + word
									+ "%" }, null, null, null, null);
				}

				// The new cursor goes into a fresh SimpleCursorAdapter, replacing the one bound on
				// the previous edit.
				Log.d("MySearchableActivity", "cursor size " + mSrchCr.getCount());
				SimpleCursorAdapter myadapter = new SimpleCursorAdapter(mContext,
						R.layout.row, mSrchCr, col, to);
				mListView.setAdapter(myadapter);
				mysrchdb.close();

			}

			}


		// Only logs; all the query work happens in afterTextChanged.
		public void beforeTextChanged(CharSequence text, int start, int before, int after) {
				Log.d("MySearchableActivity", "beforeTextChanged text = " + text);
		}


		public void onTextChanged(CharSequence text, int start, int before, int count) {
				Log.d("MySearchableActivity", "onTextChanged text = " + text);
		}};

		/**
		 * Closes and drops the search cursor however the dialog closes. The null check covers the
		 * row-click path, which clears mSrchCr before dismissing.
		 */
		DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				Log.e("Formulae.java", "onDismissListener called");
				if (mSrchCr != null)
					mSrchCr.close();
				mSrchCr = null;
			}
				
		};
		
		AdapterView.OnItemClickListener searchlistItemClickListener = new AdapterView.OnItemClickListener() {
		    public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
		    	// moveToFirst followed by move(arg2) lands on index arg2, so a tap on the third
		    	// row (arg2 2) reads cursor row 2.
		    	mSrchCr.moveToFirst();
				mSrchCr.move(arg2);
				Log.e("BasicMenu", "SearchItemclickListener arg2 =" + arg2);
				Intent in = new Intent();

				// Column indexes follow the query's column order: 0 _id, 1 _parent, 2 _phrase, 3
				// _image, 4 _sound.
				in.putExtra("phrase", mSrchCr.getString(2));
				in.putExtra("image", mSrchCr.getString(3) );
				in.putExtra("sound", mSrchCr.getString(4));
				// For search hits id is always -1, while dbid carries the row's own _id.
				in.putExtra("id", -1);
				in.putExtra("dbid", mSrchCr.getInt(0));
				in.putExtra("parent", mSrchCr.getString(1));
				startActivity(in);
				// mSrchCr is cleared before the dismiss, so the dismiss listener skips closing it.
				mSrchCr = null;
				mDlg.dismiss();
      	  }
        };
        
      //takeToQuizmineapps
        View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {
			// Opens CategoryEduMenu by class rather than by action, passing the category name in
			// the parent extra.
			public void onClick(View v) {
				
				Intent in = new Intent();
			    Log.i("readyfor", "fly");
			    
			    in.putExtra("parent", "More EDU Apps");
			    in.setClass(mContext, CategoryEduMenu.class);
				startActivity(in);
			}
		};	            
		
   // SHARE BUTTON 
	
	View.OnClickListener emaillistener = new View.OnClickListener() {
		public void onClick(View v) {
			try {
				// Shows the share dialog; any exception from showing it is swallowed.
				showDialog(DIALOG_SHARE_MENU2);
			} catch (Exception e) {   
			} 
		}
	};
	View.OnClickListener homeexit = new View.OnClickListener() {
		// Sets three shared Global fields to 2, 10 and 1 before starting the activity, so any code
		// that reads them afterwards sees those values.
		public void onClick(View v) {
			 System.gc(); 
             Intent in=new Intent();
             
     	    Global.value = 2;
     	    Global.id = 10;
     	    Global.pa = 1;
     	    startActivity(in);
     	    
			}
	};
	
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// until purchased only the first entry can be opened
			Intent in = new Intent();
			// getStatus queries the Status table on every tap. Without a purchase, only position 0
			// opens its screen; any other row raises the purchase confirmation.
			if(getStatus().equalsIgnoreCase("no"))
			{  
					if (position > 0) { 
						/* ask to purchase */
						Log.i("show", "dialog");
						showDialog(PURCHASE_CONFIRM);
						} else {
							Log.e("mType else :", "here");
							Log.i("insode ", "No ");
							Log.i("insode ", "No ");
							Log.i("insode ", "No ");
							Log.i("insode ", "No ");
							Log.i("insode ", "No ");
							Log.i("insode ", "No ");
							Log.i("insode ", "No ");
					        
							in.setAction("com..action.FORMULAMENU");
							in.putExtra("parent", (String) mListData.get(position).get("text"));
							// The id extra is the row position plus 2, so the first row sends 2
							// and the fourth sends 5.
							in.putExtra("id", position + 2);
							startActivity(in);
						}
			}			
           
             // getStatus runs a second query here. It only ever returns yes or no, so at most one
             // of the two branches starts an activity.
             if (getStatus().equalsIgnoreCase("yes")) {
            
               in.setAction("com..action.FORMULAMENU");
			   in.putExtra("parent", (String) mListData.get(position).get("text"));
			   in.putExtra("id", position + 2 );
			   startActivity(in);
            }
			}     
 }; 
 
 private void doInitializeOwnedItems() {
	}
 /************* onCreate *********/
 
	public void onCreate(Bundle savedInstanceState) { 
		        super.onCreate(savedInstanceState);
		        // mContext and mActivity both refer to this activity and serve as the context for
		        // the listeners and dialogs.
		        mContext=this;
		        setContentView(R.layout.calculatormenu);
		        
		        mActivity=this;
		        /***** for facebook integration ********/
		        mFacebook =  new Facebook(APP_ID);
		        mLevel=1;
		        // Looks up app_name by name through getIdentifier; prefixing an empty string turns
		        // the CharSequence into a String.
		        Resources res = getBaseContext().getResources();
				mAppName = "" + 
						res.getText(res.getIdentifier("app_name", "string", getBaseContext().getPackageName()));

				// Restores a saved session into the Facebook client before any sharing can use it.
				SessionStore.restore(mFacebook, getBaseContext());
				/*****  for facebook integration ****/
								
				/******* for in app billing begins  ******/
				mContentTitle = getIntent().getStringExtra("content_title");
				// The same product id is used for every purchase request made from the confirm
				// dialog.
				mProductId="com.vellanex.inapp.mathcalculator.managed";
				Log.i("the final ", "product is"+mProductId);
				Log.i("the final ", "product is"+mProductId);
				Log.i("the final ", "product is"+mProductId);
				Log.i("the final ", "product is"+mProductId);
				Log.i("the final ", "product is"+mProductId);
				Log.i("the final ", "product is"+mProductId);
				Log.i("the final ", "product is"+mProductId);
				/******* for in app billing Ends  ******/
				mDBHelper = new CalculatorDBHelper(getApplicationContext());	 
				mySearchDBHelper = new SearchDBHelper(getApplicationContext());
                // init must run before any purchase dialog, because it creates mBillingService and
                // registers the observer that receives purchase results.
                init();
		        
				mLV = (ListView)findViewById(R.id.list2);
				dbReady();
				fillMenu();
		        	
				// Indeterminate progress dialog that only the local handler below can dismiss.
				final ProgressDialog dialog = ProgressDialog.show(Menu1.this, "Loading", "Please Wait for few seconds...", true);
				
				/* dismiss the loading dialog from a worker thread when the more-apps db is not ready */
				 final Handler handler = new Handler() {
				          public void handleMessage(Message msg) {
				              dialog.dismiss();
				              
				          }
				      };
				  Thread checkUpdate = new Thread() {
					  public void run() {
						  // The message is sent only when moreappsdbReady is false. When the flag
						  // is true, nothing dismisses the loading dialog from this thread.
						  if(!moreappsdbReady())
						  {
					         handler.sendEmptyMessage(0);
						  }
					    }
					  };
					    checkUpdate.start();      
		        
		        // The header buttons are bound after setContentView, because their views come from
		        // the calculatormenu layout.
		        initButtonListeners();
				// create the quick dialog
           	    mDlg = new Dialog(mContext);
		    }
	//dbReady
	
	private boolean dbReady()
	
	{
		boolean dbready;
		// Returns the dbReady flag, which is false when it has never been written.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		dbready = settings.getBoolean("dbReady", false);
		return dbready;
	}
	// dbready

	// for moreappsdbReady
	
	private boolean moreappsdbReady()
	
	{
		boolean dbready;
		// Returns the moreappsdbReady flag, which is false when it has never been written.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		dbready = settings.getBoolean("moreappsdbReady", false);
		return dbready;
	}
	
	//for moreappsdbReady
		
  /************* HandleVersionChange ***********/
	private void HandleVersionChange1() {
		// get SharedPrefs
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		// get Package manager
		PackageManager pkgMgr = getPackageManager();
		// Compares the saved version code with the installed one. On a mismatch it recreates the
		// three content tables empty if dbReady was set, then saves the new code and clears
		// dbReady and moreappsdbReady. A fresh install reads verCode 0, so the reset also runs on
		// first launch unless the installed code is itself 0.
		PackageInfo pkgInfo=null;		
		boolean searchdbready;
		boolean moreappsdbready;
		boolean dbready;
		searchdbready = settings.getBoolean("searchdbReady", false);
		moreappsdbready= settings.getBoolean("moreappsdbReady", false);		
		dbready=settings.getBoolean("dbReady", false);
		/* get package info */
		try {
			String pkgName = getPackageName();
			pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// A missing entry for the app's own package is wrapped in a RuntimeException, which
			// ends the call.
			throw new RuntimeException(e);
		}
		// get LastVersion from settings or 0 for fresh installs
		int lastVersion = settings.getInt("verCode", 0);
		// get current app version code
		int currVersion = pkgInfo.versionCode;
		// if previously saved version does not match with current version
		if (lastVersion != currVersion) {
			// Tables are dropped only when dbReady was true; otherwise only the preferences
			// change.
			if(dbready) {

			SQLiteDatabase db = mDBHelper.getWritableDatabase();
			
			// drop and re-create the menu tables
			db.execSQL("DROP TABLE IF EXISTS MenuItems");
			db.execSQL("DROP TABLE IF EXISTS VoiceItems");
			db.execSQL("DROP TABLE IF EXISTS FlashItems");
			// These schemas must keep the columns that fillMenu, the search queries and
			// calculatorparsexml read and write.
			db.execSQL("CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY,_title TEXT, _image TEXT, _type INTEGER);");
			db.execSQL("CREATE TABLE FlashItems (_id INTEGER PRIMARY KEY,_title TEXT,_view TEXT, _totalcount INTEGER);");			
			db.execSQL("CREATE TABLE VoiceItems (_id INTEGER PRIMARY KEY,_parent TEXT,_phrase TEXT, _image TEXT, _sound TEXT);");
			db.close();
			}
			
			// store current Version as LastVersion
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("verCode", currVersion);
			// Clearing dbReady marks the tables as needing to be filled again after the rebuild.
			editor.putBoolean("dbReady", false);
			// dbready is false as we are rebuilding db so that this loop can
			// rebuild
			editor.putBoolean("moreappsdbReady", false);
			// commit writes the preferences synchronously before the method returns.
			editor.commit();
		}
	}
    /************* HandleVersionChange ***********/
	
	/************* HandleVersionChange ***********/
		private void HandleVersionChange() 
		{			// get SharedPrefs
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		// get Package manager
		PackageManager pkgMgr = getPackageManager();
		PackageInfo pkgInfo=null;		
		/* get package info */		
		try {
			String pkgName = getPackageName();
			pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		// get LastVersion from settings or 0 for fresh installs
		int lastVersion = settings.getInt("verCode", 0);
		// get current app version code
		int currVersion = pkgInfo.versionCode;
		// if previously saved version does not match with current version
		if (lastVersion != currVersion)
		{
			 // On a version change the whole data.db file is deleted. deleteDatabase returns false
			 // when no such database exists, which only changes the log line.
			 if (mContext.deleteDatabase("data.db"))
             {
				 Log.i("database", "deleted");
                 Log.i("database", "deleted");
                 Log.i("database", "deleted");
                 Log.i("database", "deleted");
                 Log.i("database", "deleted");
                 Log.i("database", "deleted");
                 Log.i("database", "deleted");
                 Log.i("database", "deleted");
            
             }else 
             { Log.i("database", " Not deleted");
               Log.i("database", " Not deleted");
               Log.i("database", " Not deleted");
               Log.i("database", " Not deleted");
               Log.i("database", " Not deleted");
               Log.i("database", " Not deleted");
               Log.i("database", " Not deleted");
               Log.i("database", " Not deleted");
               Log.i("database", " Not deleted");
             } 
		}
		}
	   
	   //aboutus   
	    private void aboutus() {
	    	System.gc();   	    		    	
	    	// aboutus, helpandsupport and desclaimer open the same help screen by action and
	    	// differ only in the view extra that picks the page.
	    	Intent in = new Intent();
			String view = "About Us";	
			in.setAction("com..slab.action.HELPFORMULAE");
			in.putExtra("view", view);
			startActivity(in);
		}
	    // aboutus 
	    
	    //help and support   
	    private void helpandsupport() {
	    	System.gc();   	    		    	
	    	Intent in = new Intent();
			String view = "help00and00support";
	        in.setAction("com..slab.action.HELPFORMULAE");
	        in.putExtra("view", view);
	        startActivity(in);
		}
	    // help and support
	    
	  //desclaimer   
	    private void desclaimer() {
	    	System.gc();   	    		    	
	    	Intent in = new Intent();
	    	String view = "faq";
		    in.setAction("com..slab.action.HELPFORMULAE");
		    in.putExtra("view", view);
		    startActivity(in);
		}
	    // desclaimer
	    
	    /**************button listeners BEGINS **********/
	    void  initButtonListeners() {
	    	
	    	// Binds the three header buttons. findViewById needs the calculatormenu layout to be
	    	// set, so this is called after setContentView in onCreate and again from the field
	    	// handler.
	    	ImageButton mBtn = (ImageButton)findViewById(R.id.otherapps);
	    	// Removes the button's background so that only its image shows.
	    	mBtn.setBackgroundDrawable(null);
	    	mBtn.setOnClickListener(this.takeToQuizmineapps);
	    	
	    	ImageButton imBtn = (ImageButton)findViewById(R.id.sharefeature);
	    	imBtn.setOnClickListener(emaillistener);
	    	
	    	ImageButton imBtn1 = (ImageButton)findViewById(R.id.navigation);
	    	imBtn1.setOnClickListener(share);
	    }
	    
	private void facebook() {
		// Dismisses the share dialog, so dialogshare must already exist, then opens a fixed page
		// in whatever app handles the link.
		System.gc();
		dialogshare.dismiss();
		
	String url = "http://m.facebook.com/EduPage";
	Intent i = new Intent(Intent.ACTION_VIEW);
	i.setData(Uri.parse(url));
	startActivity(i);
	
	}

	/**
	 * Only the bookmarks, purchase confirm, billing-not-supported and downloading cases return a
	 * dialog. The activity creates each of those once and reuses it on later showDialog calls. The
	 * help, share and tutorial cases show their dialog directly and end with null, so they build
	 * it again on every call.
	 */
	protected Dialog onCreateDialog(int id) {
		// prepare the menu
		switch (id) {
		
		case DIALOG_BOOKMARKS_MENU:
			return new AlertDialog.Builder(mContext).setTitle("Bookmarks menu")
					.setItems(new String[] { "Delete a Bookmark",
							"Go to a Bookmark" }, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Log.e("Menu.java", "which = " + which);
						}
					}).create();

			// Dialog for listview
		case DIALOG_BOOKMARKS_MENU1:
			mContext.getResources().getIdentifier("realsimple",
					"drawable", mContext.getPackageName());
			// Test objects supply the three labels. The click handler maps index 0 to aboutus, 1
			// to helpandsupport and any other index to desclaimer.
			Test[] items = {
					new Test("About Us"), new Test("Help and Support"), new Test("FAQ") };
			ListAdapter adapter = new ArrayAdapter<Test>(this, android.R.layout.select_dialog_item,
					android.R.id.text1, items) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// User super class to create the View
					View v = super.getView(position, convertView, parent);
					TextView tv = (TextView) v.findViewById(android.R.id.text1);

					// Add margin between image and text (support various screen
					// densities)
					int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
					tv.setCompoundDrawablePadding(dp5);

					return v;
				}
			};
			// The help list is shown directly here rather than returned, so the case falls to the
			// final return null.
			new AlertDialog.Builder(this)
					.setTitle("         Help")
					.setIcon(R.drawable.realsimple)
					.setAdapter(adapter, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Log.e("Menu.java", "which = " + which);

								if (which == 0) {
									aboutus();
									
								} else if (which == 1) {
									helpandsupport();
								} else {
									desclaimer();
								}
							
						}
					}).show();
			break;
	
					case DIALOG_SHARE_MENU2:
				/********  initialize the share layout ********/
		        LayoutInflater shareli = (LayoutInflater)mContext.getSystemService(LAYOUT_INFLATER_SERVICE);

		         // The share layout supplies four image buttons, each wired to its own listener
		         // below.
		         View textEntryViewshare = shareli.inflate(R.layout.share, null);

		         AlertDialog.Builder buildershare = new AlertDialog.Builder(this);

		         buildershare.setView(textEntryViewshare);
		        
		         ImageButton nav11= (ImageButton)textEntryViewshare.findViewById(R.id.facebook);
		         nav11.setOnClickListener(likeitclicklistener);
					
		         ImageButton rate= (ImageButton)textEntryViewshare.findViewById(R.id.rate);
		         rate.setOnClickListener(rating);
		         
		         ImageButton email1= (ImageButton)textEntryViewshare.findViewById(R.id.emailmessage);
		         email1.setOnClickListener(email);
					
		         ImageButton you= (ImageButton)textEntryViewshare.findViewById(R.id.youtube);
		         you.setOnClickListener(youtube);
			
		        // The dialog is kept in dialogshare so each share handler can dismiss it before
		        // launching.
		        dialogshare = buildershare.create();
		         dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
		         // setLayout takes pixel sizes, here 50 by 50.
		         dialogshare.getWindow().setLayout(50,50);  
		         dialogshare.setCanceledOnTouchOutside(true);
		         // Pins the window to the bottom right corner. With BOTTOM gravity, y counts up
		         // from the bottom edge, so the window sits 35 pixels above it.
		         WindowManager.LayoutParams WMLP1 =dialogshare.getWindow().getAttributes();
		         WMLP1.x=0;   
		           WMLP1.y=35;   
		         WMLP1.gravity=Gravity.BOTTOM | Gravity.RIGHT;
		           dialogshare.getWindow().setAttributes(WMLP1);		                 

		         dialogshare.show();
		         break;
			
				case DIALOG_TUTORIAL_SHOW:
				AlertDialog alertDialog = new AlertDialog.Builder( mContext).create();
			    
			    alertDialog.setButton( "Ok", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			      	alertDialog.dismiss();
			       return;
			        } 
			    });     
			    alertDialog.setMessage("You are already in Phrasebook Section!");
			    alertDialog.show();	       
				break;
				case PURCHASE_CONFIRM:
				// Yes asks the billing service for the product. If the first request is refused,
				// billing is treated as unavailable and the not-supported dialog is shown instead.
				return new AlertDialog.Builder(mContext)
				  .setMessage("Purchase Math Formula Calculator for $0.99. If you have already purchased the application, please click Yes. You will not be charged again!")
				  .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int whichButton) {
				    /* User selected Yes, so place call to inapp billing */
					    if(mBillingService.requestPurchase(mProductId, null)) {          
					        // When the first request is accepted a second request is made, and
					        // only its result decides whether restoreTransactions runs.
					        maintain_purchase = mBillingService.requestPurchase(mProductId, null);
					        Log.i("value of","hte"+maintain_purchase);
					        Log.i("value of","hte"+maintain_purchase);
					        Log.i("value of","hte"+maintain_purchase);
					        Log.i("value of","hte"+maintain_purchase);
					        Log.i("value of","hte"+maintain_purchase);
					                                                
					        if(maintain_purchase)
					    {
					        mBillingService.restoreTransactions();
					    }  
					        
					        Log.i("inside", "dialog");
					    }
					    else {
					        showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID); }
					    Log.i(TAG, "Requested purchase for product " + mProductId);  
				   }
				  })
				  .setNegativeButton("No", new DialogInterface.OnClickListener() {
				   public void onClick(DialogInterface dialog, int whichButton) {				   				                                        
					// No only shows a toast; the purchase state stays unchanged.
					Toast.makeText(Menu1.this.mContext, "Purchase Cancelled!", Toast.LENGTH_LONG).show();			               				   
				   }
				  })
				  .create();
				
				/* in app billing ends */
						case DIALOG_BILLING_NOT_SUPPORTED_ID:
						// The help_url string resource feeds the Learn more button, which opens it
						// in any app that handles the link.
						String helpUrl = getString(R.string.help_url);
						Log.i(TAG, helpUrl);
				                final Uri helpUri = Uri.parse(helpUrl);								 
				                // Ok has no listener, so it only closes the dialog;
				                // setCancelable(false) means the back key cannot close it.
				                AlertDialog alertDialogif = new AlertDialog.Builder(mContext)
				                        .setTitle(R.string.billing_not_supported_title)
				                        .setIcon(android.R.drawable.stat_sys_warning)
				                        .setMessage(R.string.billing_not_supported_message)
				                        .setCancelable(false)
				                        .setPositiveButton(android.R.string.ok, null)
				                        .setNegativeButton(R.string.learn_more, new DialogInterface.OnClickListener() {
				                            public void onClick(DialogInterface dialog, int which) {
				                                Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
				                                startActivity(intent);
				                            }
				                        })
				                        .create();
				        							
				                return alertDialogif;
								case DIALOG_DOWNLOADING:
								    // Non-cancelable progress dialog. Because it is returned, the
								    // activity manages it, and onPostExecute can close it through
								    // dismissDialog.
								    prodialog = new  ProgressDialog(this);
									prodialog.setMessage("Downloading Data Please wait for few seconds .....!");
				                    prodialog.setCancelable(false);
				                    prodialog.show();
				                return prodialog;	
								}
								// Ids with no matching case, such as DIALOG_SHARE_MENU1, also
								// reach this null.
								return null;
							}
private void download() {
	
	// Starts the background download and unpack; the task shows the downloading dialog itself in
	// onPreExecute.
	Log.i("Control ini ", "download ");
	WebServiceAsyncTask webServiceTask =new WebServiceAsyncTask();
	webServiceTask.execute("http://www.vendor.example/InApp/Mar_09_2012/Math_Formula_Calculator_Slab.zip", this);
	
	}

private void calculatorparsexml() {
	try {
        // Parses the raw calculatorui resource into menu items. MenuItems gets ids 1, 2, 3 in
        // parse order, and VoiceItems gets one running id across all parents. If the first menu
        // has 3 voices, they take ids 1 to 3 and the next menu's voices start at 4.
        CalculatorDomParser parser=new CalculatorDomParser();
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        SQLiteDatabase dbVoice = mDBHelper.getWritableDatabase();
        InputStream is = getResources().openRawResource(R.raw.calculatorui);
        int i=1;
        int k=1;
             // Both ContentValues objects are reused, and each put overwrites the same keys, so
             // every insert carries a complete row.
             ContentValues values=new ContentValues();
             ContentValues valuesVoice=new ContentValues();
          List<MenuItem> mContents = parser.parseMenuItems(is);
          for (MenuItem citem : mContents) {
         	 values.put("_id", i);
             values.put("_title", citem.getTitle());
             values.put("_image",citem.getImage() );
             values.put("_type", citem.getContentType());          
             db.insert("MenuItems", null, values); 
             List<VoiceItem> voices=citem.getVoiceItems();
             // getVoiceItems must return a non-null list, because size() is called on it directly.
             if (voices.size()>0){
            	 for (VoiceItem VI: voices){
               	 valuesVoice.put("_id", k);
                 valuesVoice.put("_parent", citem.getTitle());
                 valuesVoice.put("_phrase", VI.getTitle());
                 valuesVoice.put("_image",VI.getImage() );
                 valuesVoice.put("_sound", VI.getSound());
                 dbVoice.insert("VoiceItems", null, valuesVoice);   
                 k=k+1;
            	 }              	 
                  }  
                 i=i+1;
             } 
          db.close(); 
          dbVoice.close();
          SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
          SharedPreferences.Editor editor = settings.edit();
          // dbReady is set only after every insert has run. Any failure jumps to the catch and
          // leaves the flag as it was.
          editor.putBoolean("dbReady", true);
          editor.commit();
          
    } catch (Throwable t) {
            // Any Throwable, including errors, is logged and swallowed, so the caller cannot tell
            // that the load failed.
            Log.e("patentref", t.getMessage(), t);
    }
	
}
	/************ BUILD SEARCH DATABASE *****/
	private void buildSearchDB() {
		// Loads the raw search resource into SearchTable with ids numbered from 1 in parse order,
		// then sets searchdbReady. A failure is only logged and leaves that flag unchanged.
		try {
			
	            CalculatorDomParser parser=new CalculatorDomParser();
	            int i=1;
	            ContentValues values=new ContentValues();
	          
	  	      List<SearchItem> SItems = parser.parse_search(getResources().openRawResource(R.raw.search));
	  	      SQLiteDatabase db = mySearchDBHelper.getWritableDatabase();
	  	     
	  	      for (SearchItem msg : SItems) {
	  		      
	  	          values.put("_id", i);
	  	          values.put("_title", msg.getTitle());
	  	          values.put("_image", msg.getImage());  	         
	  	          values.put("_yloc", msg.getYloc());  	             	          
	  		      db.insert("SearchTable", null, values);
	  			  i=i+1;
	  	          } 
	  	     db.close();	  	      
	  	     SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	  		 SharedPreferences.Editor editor = settings.edit();
	  		 editor.putBoolean("searchdbReady", true);
	  		 editor.commit();
			
	    } catch (Throwable t) {
	            Log.e("AndroidNews", t.getMessage(), t);
	    }
	}
	
	/************ BUILD SEARCH DATABASE *****/
	
	/**in-app billing starts***/
	private void init() {
		// The Handler is created on the thread that calls init, the UI thread when init runs from
		// onCreate, and is handed to the observer.
		mHandler = new Handler();
		mCPurchaseObserver = new CPurchaseObserver(mHandler);
		mBillingService=new BillingService();
		mBillingService.setContext(this);
		// Registering makes mCPurchaseObserver the receiver of billing responses handled by
		// ResponseHandler.
		ResponseHandler.register(mCPurchaseObserver);
	}
	
	/**in-app billing ends here***/
	
  //fillMenu
	private void fillMenu() {
		/* fill the list from the MenuItems table */
	  	SQLiteDatabase db = mDBHelper.getReadableDatabase();
	  	// Walks MenuItems in query order. For each row it builds a map of title and icon and adds
	  	// matching entries to mViews and mType.
	  	mCr=db.query("MenuItems", new String[]{"_id", "_title", "_image", "_type"}, null, null, null, null, null);
	  	mViews=new ArrayList<String>(mCr.getCount());
	  	mType=new ArrayList<Integer>(mCr.getCount());
	  	mListData = new ArrayList<Map<String, Object>>(mCr.getCount());
	  	// Both icons are looked up by resource name. Type 0 gets tuticon and any other type gets
	  	// voiceicon.
	  	int tuticon=mContext.getResources().getIdentifier("tuticon", "drawable", mContext.getPackageName());
	  	int voiceicon=mContext.getResources().getIdentifier("voiceicon", "drawable", mContext.getPackageName());
	  	
	  	// On an empty table moveToFirst finds no row, but the loop then runs zero times, so no
	  	// column is read.
	  	mCr.moveToFirst();
	  	Log.i("patentref", "inside fillMenu "+ mCr.getCount());
	  	for (int i=0; i<mCr.getCount();i++){
	    Map<String, Object> data = new HashMap<String, Object>();
	    data.put("text" , mCr.getString(1));
	    if(mCr.getInt(3)== 0){
	    	data.put("img", tuticon);
        
	     } else {
        data.put("img", voiceicon);
	 }
	mViews.add(mCr.getString(2));
	mType.add(mCr.getInt(3));
	Log.i("BasicMenu", "title="+ (String) data.get("text")+"  image id = " + data.get("img"));
      mListData.add(data);		
      mCr.moveToNext();
	}

	/* populate listview */

	SimpleAdapter adapter = new SimpleAdapter(this, mListData,
			R.layout.row1_calculator, new String[] { "text", "img" }, new int[] {
			R.id.text1, R.id.im });

	mLV = (ListView) findViewById(R.id.list2);
	mLV.setAdapter(adapter);
	// Text filtering lets typing on the list narrow its rows through the adapter's filter.
	mLV.setTextFilterEnabled(true);
	mLV.setOnItemClickListener(listItemClickListener);
	// The adapter holds the copied maps rather than the cursor, so both the database and the
	// cursor can be closed here.
	db.close();
    mCr.close();
}
    	//Fillmenu ends here
      private String getStatus() {
    	  
	    // Any row in Status counts as purchased: a count of 0 gives no, and 1 or more gives yes.
	    // The answer is also kept in state.
	    SQLiteDatabase db2 = mDBHelper.getWritableDatabase();
	    
	  	Cursor cr=db2.query("Status", new String[]{"_state"}, null, null, null, null, null);
	  	 if(cr.getCount()<=0)
	  	 { state="no";
	  	 }
	  	 else{
	  		state="yes"; 
	  	 }
	  	 return state;
      }
      
    /**
     * Inserts one Status row with _state yes. Later purchases add more rows, which getStatus still
     * reads as yes.
     */
    private void SetPurchasedState() {		
	SQLiteDatabase db2 = mDBHelper.getWritableDatabase();
	
	ContentValues values = new ContentValues();
	values.put("_state", "yes");
	db2.insert("Status", null, values);
	db2.close();
}
	
	/**** in app billing **/
	
	private class CPurchaseObserver extends PurchaseObserver {
			
			/**
			 * Ties billing callbacks to this activity and the handler created in init.
			 */
			public CPurchaseObserver(Handler handler) {
				super(Menu1.this, handler);
			}

			@Override
			public void onBillingSupported(boolean supported) {
				Log.i(TAG, "supported: " + supported);
				if (supported) {
					Log.i(TAG, "**************** Billing Supported ****************");
				} else {
					// Without billing support, the not-supported dialog explains why purchases
					// cannot proceed.
					showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
				}
			}

			@Override
			public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
					int quantity, long purchaseTime, String developerPayload) {
				Log.i(TAG, "onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);
				// Only PURCHASED acts. The purchase is recorded locally first, so the list unlocks
				// even if the download that follows fails.
				if (purchaseState == Consts.PurchaseState.PURCHASED) {
					Log.i(TAG,"onPurchaseStateChange() itemId: " + itemId + " Purchased");
					SetPurchasedState(); 
					Log.i("Sam", "testing");
				    Log.i("Sam", "testing");
				    Log.i("Sam", "testing");
				    Log.i("Sam", "testing");
				    Log.i("Sam", "testing");
				    Log.i("Sam", "testing");
				    Log.i("Sam", "testing");
				    Log.i("Sam", "testing");
				    Log.i("Sam", "testing");
				    download();

				}
			}
			/**
			 * Same start as the activity's own download method; this inner copy is the one that
			 * onPurchaseStateChange calls.
			 */
			private void download() {
				Log.i("Control ini ", "download ");
				WebServiceAsyncTask webServiceTask =new WebServiceAsyncTask();
				webServiceTask.execute("http://www.vendor.example/InApp/Mar_09_2012/Math_Formula_Calculator_Slab.zip", this);
				
				}  
			@Override
			public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
					Consts.ResponseCode responseCode) {
				Log.d(TAG, request.mProductId + ": " + responseCode);
				// Each response code is only logged; none of them changes the stored purchase
				// state.
				if (responseCode == Consts.ResponseCode.RESULT_OK) {
					Log.i(TAG, "purchase was successfully sent to server");
				} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
					Log.i(TAG, "user canceled purchase");
				} else {
					Log.i(TAG, "purchase failed");
				}
			}

			@Override
			public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
					Consts.ResponseCode responseCode) {
				// Only logs the outcome; restored purchases arrive through onPurchaseStateChange
				// instead.
				if (responseCode == Consts.ResponseCode.RESULT_OK) {
					Log.d(TAG, "completed RestoreTransactions request");
				} else {
					Log.d(TAG, "RestoreTransactions error: " + responseCode);
				}
			}
			}

	// facebook listeners begin
	
	private final class LoginDialogListener implements Facebook.DialogListener {
		/**
		 * After a successful login, posts a feed item whose message is built from mAppName,
		 * together with a link and a picture.
		 */
		public void onComplete(Bundle values) {
			Log.e("Sample-RefApp", "Facebook login success");
			Bundle params = new Bundle();
			params.putString("app_id", APP_ID);
			params.putString("link", "http://www.language-site.example/learnfrench.aspx");
			Log.e("ProjectReference", "app name = " + mAppName);
			String lstring = "I like " + mAppName +" from edu-site.example";
			params.putString("message", lstring);
			params.putString("picture", "http://www.edu-site.example/images/logo1.png");
			
			try {
				// The request runs on the calling thread. Any exception it throws is reported to
				// the user by a toast and a stack trace.
				mFacebook.request("me/feed", params, "POST");
				Toast.makeText(mContext,
						"Thank You for supporting " + mAppName + " by edu-site.example", Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}

		/**
		 * A login error is only logged; the user sees no message.
		 */
		public void onFacebookError(FacebookError e) {
			Log.e("Sample-RefApp", "Facebook login error");
		}

		public void onError(DialogError e) {
			Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", Toast.LENGTH_LONG).show();
			Log.e("Sample-RefApp", "Facebook login dialog error");
		}

		public void onCancel() {
			Log.e("Sample-RefApp", "Facebook login cancelled");
		}
	}
	// facebook listeners end
	// inner async class 
	public class WebServiceAsyncTask extends AsyncTask<Object, Boolean, Long>
	{
		/**
		 * Chunk size for the unzip loop; the download loop uses its own 1024-byte array.
		 */
		private int BUFFER = 2048; 

		@Override
		protected Long doInBackground(Object... params) {
			// 0 means success and -1 means failure; onPostExecute treats any non-zero value as
			// failure.
			long response = 0;
			try{
				Log.i("", "inside do in background sam");
				
				{
					Log.i("", "Location"+Environment.getExternalStorageDirectory());
						
					URL urlToDownload = new URL("http://www.vendor.example/InApp/Mar_09_2012/Math_Formula_Calculator_Slab.zip");
							
					    URLConnection connector = urlToDownload.openConnection();
					    // getContentLength returns -1 when the server sends no length; that length
					    // is used as the divisor in the progress figure below.
					    int lenghtOfFile = connector.getContentLength();
					    InputStream is = urlToDownload.openStream();
					    // Files go into a mathDirectory folder at the root of external storage.
					    File mathdirectory = new File(Environment.getExternalStorageDirectory() + "/mathDirectory");
					    if(!mathdirectory.exists()) {
					    	mathdirectory.mkdir(); 
	                        Log.i("inside", "if");
	                        if (mathdirectory.mkdir()) {
	                        	Log.i("inside", "folder created");
	                        }else 
	                        {
	                        	try{
	                        		mathdirectory.mkdir();
	                        		Log.i("inside", "folder not created ");
					            }
	                        	 catch(Exception e){}
	                        }
					    }
					    
					    // Opening the output stream replaces any earlier copy of the zip.
					    FileOutputStream fos = new FileOutputStream(mathdirectory+"/Math_Formula_Calculator_Slab.zip");
					    
						byte[] data = new byte[1024];
					    long total = 0;
					    int progress = 0;
					    int count;
					    
					    while((count = is.read(data)) != -1){
					    	
					    	total += count;
					    	// The cast binds to total before the multiply: with total 512 and a
					    	// length of 2048 this gives 512*100/2048 = 25. A reported length of 0
					    	// throws ArithmeticException, which the catch turns into -1.
					    	int progress_temp = (int) total*100/lenghtOfFile;
					    	
					    	// progress keeps the last multiple of ten reached, so it changes only
					    	// at 10, 20, 30 and so on.
					    	if(progress_temp % 10 == 0 && progress != progress_temp){    		 
					    		progress = progress_temp;					    		 					    		
					    	}
					    	fos.write(data, 0, count);
					    	}
					    
					    System.out.println("Download complete: ");
				        
				        is.close();
				        fos.close();	                           
					}
			}
			catch (Exception e) {
				e.printStackTrace();
				return -1L;
			}
	        /* second phase : extracting begins */  
			try{
				// The second phase reopens the file the first phase just wrote, and runs only if
				// the download finished without an exception.
				File file = new File(	Environment.getExternalStorageDirectory()+ "/mathDirectory/Math_Formula_Calculator_Slab.zip");
				
				FileInputStream fis = new FileInputStream(file);
				ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
				ZipEntry entry;
				// A separator is added to the canonical parent path, so the prefix test below
				// cannot match a sibling folder whose name only begins with mathDirectory.
				String targetDir = file.getParentFile().getCanonicalPath() + File.separator;
				
				while((entry = zis.getNextEntry()) != null) {
					
					System.out.println("Extracting: " +entry);
					int count;
					byte data[] = new byte[BUFFER];
					// write the files to the disk
					File outFile = new File(Environment.getExternalStorageDirectory()+"/mathDirectory/"+entry.getName());
					// Entries whose resolved path falls outside the target folder, such as a name
					// starting with ../, are logged and skipped.
					if (!outFile.getCanonicalPath().startsWith(targetDir)) {
						Log.i("Skipping", ""+ entry.getName());
						continue;
					}
					// Directory entries only create folders. A file entry whose parent folder does
					// not exist yet makes FileOutputStream throw, which ends the whole extraction
					// with -1.
					if (entry.isDirectory()) {
						outFile.mkdirs();
						continue;
					}
					// An existing file at the same path is overwritten.
					FileOutputStream fos = new FileOutputStream(outFile);
					Log.i("Taking",""+ entry.getName());
					 
					BufferedOutputStream dest = new BufferedOutputStream(fos,BUFFER);
					// zis.read returns -1 at the end of the current entry, not at the end of the
					// archive.
					while ((count = zis.read(data, 0, BUFFER)) != -1) {
						
						dest.write(data, 0, count);
					}
					 
					dest.flush();
					// Closing the buffered stream also closes the FileOutputStream beneath it.
					dest.close();
					}
					System.out.println("Extract complete: ");
					 
					zis.close();
			
			}
			catch (Exception e) {
				e.printStackTrace();
				return -1L;
			}
			
		/* second phase : extracting ends */  
			
			return response;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, so the managed downloading dialog is up
			// before any network work starts.
			showDialog(DIALOG_DOWNLOADING);
		}

		@Override
		protected void onPostExecute(Long response) {
			Log.i("Max", "Sam");
            Log.i("Max", "Sam");
            Log.i("Max", "Sam");
            Log.i("Max", "Sam");
            Log.i("Max", "Sam");
            Log.i("Max", "Sam");
            Log.i("Max", "Sam");
            Log.i("Max", "Sam");
            Log.i("Max", "Sam");
            super.onPostExecute(response);
			// dismissDialog needs the downloading dialog to have been created through showDialog,
			// which onPreExecute ensured.
			dismissDialog(DIALOG_DOWNLOADING);
			// A non-zero result, such as -1 from either phase, shows a failure toast; success
			// shows nothing.
			if (response != null && response.longValue() != 0) {
				Toast.makeText(mContext, "Download failed. Please try again.", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	
}
