/*
 * Activity that lists visual dictionary menu rows from the local SQLite table VisualMenuItems,
 * each showing a title and a drawable looked up by that title, and opens a detail screen when a
 * row is tapped unless an in-app purchase gate sends the user to a store-specific purchase screen
 * instead. Bottom image buttons open a section navigation popup, a share popup, a search dialog
 * and the home screen, with the popups built and shown from onCreateDialog. The search dialog
 * shares one cursor field, mSrchCr: the search button opens it, the text watcher requeries it on
 * every edit, the item click listener reads it, and the dismiss listener closes it. fillMenu must
 * run before any row click, because the click path indexes the parallel lists it fills. Static
 * flags in Global are set before leaving for another screen and checked in onResume and onRestart,
 * which finish this activity when one is raised.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.vellanex.learnenglishforportugese.MasterInAppClass;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisualPhraseMenu extends Activity {

    /**
     * Dialog ids passed to showDialog and dispatched in onCreateDialog: MENU1 builds the help
     * list, SHARE_MENU1 the section navigation popup, SHARE_MENU2 the share popup and
     * TUTORIAL_SHOW the you-are-already-here notice.
     */
    private static final int DIALOG_BOOKMARKS_MENU = 1;
    private static final int DIALOG_BOOKMARKS_MENU1 = 2;
    private static final int DIALOG_SHARE_MENU1 = 3;
    private static final int DIALOG_SHARE_MENU2 = 4;
    private static final int DIALOG_TUTORIAL_SHOW = 5;
	/**
	 * Parallel lists rebuilt by fillMenu and indexed by list position: mViews holds titles, mType
	 * the _type column and mListData the adapter rows keyed by text and im.
	 */
	private List<String> mViews;
	private List<Integer> mType;
	private List<Map<String, Object>> mListData;
	/**
	 * mCr lives only inside fillMenu, which closes it; mSrchCr belongs to the search dialog and is
	 * closed before each requery and on dismiss.
	 */
	private Cursor mCr;
	private Cursor mSrchCr;
	private ListView mLV;
	private int mLevel;
	private PhraseDBHelper mDBHelper;
	/**
	 * col and to map the _phrase column onto R.id.text1 in row_slab for both search adapters, so
	 * the two arrays must stay the same length.
	 */
	private String[] col = new String[] { "_phrase" };
	private int[] to = new int[] { R.id.text1 };
	/**
	 * Search dialog created once per setup; searchclicklistener replaces its content view on each
	 * click, so it is reused rather than rebuilt.
	 */
	private Dialog mDlg;
	private ListView mListView;
	private ProgressDialog mProgDlg;
	private EditText mEditText;
	/**
	 * Navigation and share popups assigned in onCreateDialog; the listeners inside each popup
	 * dismiss it through these fields before they navigate away.
	 */
	private AlertDialog dialog;
	private AlertDialog dialogshare;
	private Context mContext;
	
	private Facebook mFacebook;
	private String mAppName;
	private Activity mActivity;
	/**
	 * Passed to the Facebook constructor in onCreate and again as the app_id parameter of the feed
	 * post in LoginDialogListener.
	 */
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	
	/**
	 * On any message, dismisses mProgDlg and repeats the setup from onCreate (list, buttons, new
	 * search dialog), so a message should only be sent after that progress dialog has been shown.
	 */
	final Handler handler = new Handler() {
	    @Override
		public void handleMessage(Message msg) {
			mProgDlg.dismiss();
			mLV = (ListView) findViewById(R.id.list2);
			fillMenu();
			initButtonListeners();
			mDlg = new Dialog(mContext);
		}
	};
	


	/**
	 * setContentView must come before findViewById and fillMenu, and mDBHelper must exist before
	 * fillMenu, because fillMenu queries it and binds to a view in phrasemenu_slab.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.phrasemenu_slab);
        
        mActivity = this;
		mFacebook = new Facebook(APP_ID);
		mLevel = 1;
		
		Resources appR = getBaseContext().getResources();
		// Looks the app name up by resource name at runtime; the "" + concatenation turns the
		// CharSequence into a String used later in the share message.
		CharSequence txt = appR.getText(appR.getIdentifier("app_name", "string", getBaseContext().getPackageName()));
		mAppName = "" + txt;
		
		// Hands the Facebook object and context to SessionStore.restore before any sharing can
		// start.
		SessionStore.restore(mFacebook, getBaseContext());
	    
        mDBHelper = new PhraseDBHelper(getApplicationContext());
        mLV = (ListView) findViewById(R.id.list2);
		fillMenu();
		initButtonListeners();
		mDlg = new Dialog(mContext);
		
    }
	
	/**
	 * Wires the bottom bar: other apps, innovation, search, navigation popup, share popup and
	 * home; each id must exist in the current layout, or findViewById returns null and the
	 * listener call throws.
	 */
	void initButtonListeners() {
		
		ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		// Clearing the background leaves only the button image visible.
		mBtn.setBackgroundDrawable(null);
		mBtn.setOnClickListener(takeToQuizmineapps);

		ImageButton mBtn1 = (ImageButton) findViewById(R.id.innovation);
		mBtn1.setOnClickListener(innovationListener);
		
		ImageButton imBtn = (ImageButton) findViewById(R.id.searchbtn);
		imBtn.setOnClickListener(searchclicklistener);
		
		ImageButton imBtn1 = (ImageButton) findViewById(R.id.navigation);
		imBtn1.setOnClickListener(share);
		
		ImageButton imBtn2 = (ImageButton) findViewById(R.id.sharefeature);
		imBtn2.setOnClickListener(emaillistener);
		
		ImageButton imBtn3 = (ImageButton) findViewById(R.id.searchbtn);
		imBtn3.setOnClickListener(searchclicklistener);
		
		ImageButton imBtn4 = (ImageButton) findViewById(R.id.home);
		imBtn4.setOnClickListener(homeexit);
	}
	
    /**
     * Opens the section navigation popup; any exception is swallowed, so a failed popup leaves the
     * screen as it was.
     */
    OnClickListener share = new OnClickListener()
	{
		public void onClick(View v) {
			try{
				System.gc();
				Log.i("asgdgg", "fdfegreg");
				showDialog(DIALOG_SHARE_MENU1);
			}
			catch(Exception e) {

			}
		}
	};
	
	/**
	 * Dismisses the share popup, which must already have been created through onCreateDialog, then
	 * opens a fixed page with ACTION_VIEW.
	 */
	@SuppressWarnings("unused")
	private void facebook(){
		
		System.gc();
        
        dialogshare.dismiss();
		String url = "http://m.facebook.com/ExamplePage";
			

		Intent i = new Intent(Intent.ACTION_VIEW);

		i.setData(Uri.parse(url));
        startActivity(i);
		
	}
	

	/**
	 * aboutus, helpandsupport and desclaimer start the same implicit action and differ only in the
	 * view extra, so that string is the only thing telling the three requests apart.
	 */
	private void aboutus() {
		
		System.gc();
		Intent in = new Intent();
		String view = "About Us";
		in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
	}
	
private void helpandsupport() {
		
		System.gc();
		Intent in = new Intent();
		String view = "Help and Support";
		in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
	}
	private void desclaimer() {
		
		System.gc();
		Intent in = new Intent();
		String view = "Desclaimer";
		in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
	}
		
	/**
	 * Each case from MENU1 to TUTORIAL_SHOW shows its dialog itself and falls through to return
	 * null; because nothing is returned, the framework caches nothing and calls this method again
	 * on every showDialog with the same id, so those popups are rebuilt each time.
	 */
	@SuppressWarnings("unused")
	@Override
	protected Dialog onCreateDialog(int id) {
	switch ( id) { 
	// The only case that returns its dialog to the framework; a choice is just logged.
	case DIALOG_BOOKMARKS_MENU:
      return new AlertDialog.Builder(mContext)
			.setTitle("Bookmarks menu")
			.setItems(
				new String[] { "Delete a Bookmark", "Go to a Bookmark" },
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Log.e("Menu.java", "which = " + which);
					}
				}).create();
		
	case DIALOG_BOOKMARKS_MENU1:
		Resources mRes;
		mRes = mContext.getResources();
		int imageIconId = mRes.getIdentifier("realsimple", "drawable", mContext.getPackageName());
		
    	
    	// SELECTION "r" gives three entries with Disclaimer; any other value gives only About Us
    	// and Help and Support.
    	if(CommonConstant.SELECTION.equalsIgnoreCase("r")){
		

		Test[] items = {
		    new Test("About Us"),
		    new Test("Help and Support"),
		    new Test("Disclaimer"),
		  };

		// ArrayAdapter shows whatever Test's toString returns in text1 of the platform
		// select_dialog_item row.
		ListAdapter adapter = new ArrayAdapter<Test>(
		      this, android.R.layout.select_dialog_item,
		      android.R.id.text1, items) {
		  
		    public View getView(int position, View convertView, ViewGroup parent) {
		      //User super class to create the View
		      View v = super.getView(position, convertView, parent);
		      TextView tv = (TextView)v.findViewById(android.R.id.text1);

		      //Set the drawable padding on the TextView
		      int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
		      // Converts 5dp to pixels with rounding: density 1.5 gives 5*1.5+0.5 = 8.0, so 8px;
		      // density 2.0 gives 10.5, truncated to 10px.
		      tv.setCompoundDrawablePadding(dp5);

		      return v;
		    }
		  };
		
			
		// Shown directly here rather than returned, so it is not managed by the activity dialog
		// state.
		new AlertDialog.Builder(this)
        .setTitle("         Help")
        .setIcon(R.drawable.realsimple_slab)
        .setAdapter(adapter,  new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Log.e("Menu.java", "which = " + which);
				// Index 0 opens About Us, 1 Help and Support, and any other index, in practice 2,
				// the disclaimer.
				if(which == 0){
					aboutus();
				}
				else if(which == 1){
					helpandsupport();
				}
				else {
					desclaimer();	
				}
			}
        })
        .show();

    	}
    	else
    	{
    		
    		

    		// Two-entry variant for sections other than "r"; the click handler below ignores any
    		// index other than 0 and 1.
    		Test[] items = {
    		    new Test("About Us"),
    		    new Test("Help and Support"),
    		  };

    		ListAdapter adapter = new ArrayAdapter<Test>(
    		      this, android.R.layout.select_dialog_item,
    		      android.R.id.text1, items) {
    		  
    		    public View getView(int position, View convertView, ViewGroup parent) {
    		      //User super class to create the View
    		      View v = super.getView(position, convertView, parent);
    		      TextView tv = (TextView)v.findViewById(android.R.id.text1);

    		      //Set the drawable padding on the TextView
    		      int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
    		      tv.setCompoundDrawablePadding(dp5);

    		      return v;
    		    }
    		  };
    		
    			
    		new AlertDialog.Builder(this)
            .setTitle("         Help")
            .setIcon(R.drawable.realsimple_slab)
            .setAdapter(adapter,  new DialogInterface.OnClickListener() {
    			public void onClick(DialogInterface dialog, int which) {
    				Log.e("Menu.java", "which = " + which);
    				if(which == 0){
    					aboutus();
    				}
    				else if(which == 1){
    					helpandsupport();	
    				}
    			}
            })
            .show();
    		
    	}
    	break;
	
      // Navigation popup whose layout depends on the section in CommonConstant.SELECTION.
      case DIALOG_SHARE_MENU1:
      LayoutInflater factory = (LayoutInflater)mContext.getSystemService("layout_inflater"); 
      View textEntryView = null;
	  
      // SELECTION must be "v", "l" or "r" here; any other value leaves textEntryView null and the
      // findViewById calls below dereference it.
      if(CommonConstant.SELECTION.equalsIgnoreCase("v")) {
    	  
    	    textEntryView = factory.inflate(R.layout.feature_slab, null);
      }
      else if(CommonConstant.SELECTION.equalsIgnoreCase("l")) {
    	    
    	    textEntryView = factory.inflate(R.layout.languagefeature_slab, null);
      }
      else if(CommonConstant.SELECTION.equalsIgnoreCase("r")){
  	      
  	    	textEntryView = factory.inflate(R.layout.referencefeature_slab, null);
      }  
      
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setView(textEntryView);    

      // Tutorial, flash, quiz and help buttons are looked up in every section layout, so all three
      // layouts must contain these ids.
      ImageButton nav3 = (ImageButton) textEntryView.findViewById(R.id.tutorialnavigation);
      nav3.setOnClickListener(gototutorial);

      ImageButton nav4 = (ImageButton) textEntryView.findViewById(R.id.flashnavigation);
      nav4.setOnClickListener(gotoflashnavigation);
      
      // Only the "v" layout has the visual dictionary button, and only "v" and "l" have the
      // phrasebook and translator buttons; looking them up elsewhere would return null.
      if(CommonConstant.SELECTION.equalsIgnoreCase("v")){
          ImageButton nav5 = (ImageButton) textEntryView.findViewById(R.id.visualdictionarynavigation);
          nav5.setOnClickListener(gotoVisual);
      }
      
      ImageButton nav8 = (ImageButton) textEntryView.findViewById(R.id.quiznavigation);
      nav8.setOnClickListener(gotoquiz);
      
      ImageButton nav9 = (ImageButton) textEntryView.findViewById(R.id.helpnavigation);
      nav9.setOnClickListener(gotohelp);
      
      if(CommonConstant.SELECTION.equalsIgnoreCase("v") || CommonConstant.SELECTION.equalsIgnoreCase("l")){
    	  ImageButton nav10 = (ImageButton) textEntryView.findViewById(R.id.phrasebooknavigation);
          nav10.setOnClickListener(gotophrase);
          ImageButton nav11 = (ImageButton) textEntryView.findViewById(R.id.translatornavigation);
          nav11.setOnClickListener(gototranslator);
    	}
      
      // requestWindowFeature must be called before the dialog is shown, which is why the popup is
      // created first and shown last.
      dialog = builder.create();
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // Requests a 50 by 100 pixel window for the popup.
      dialog.getWindow().setLayout(50, 100);
      dialog.setCanceledOnTouchOutside(true);
      
      // With BOTTOM|LEFT gravity, y is measured up from the bottom edge, so the popup sits at the
      // left edge 35 pixels above the bottom.
      WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
      WMLP.x = 0;   //x position
      WMLP.y = 35;   //y position
      WMLP.gravity=Gravity.BOTTOM|Gravity.LEFT;
      dialog.getWindow().setAttributes(WMLP);
      dialog.show();
	  break;

      // Share popup with page, rate, email and video buttons, anchored bottom-right 35 pixels
      // above the bottom edge with a 50 by 50 pixel window.
      case DIALOG_SHARE_MENU2:
      {
      View textEntryViewshare = ((LayoutInflater)mContext.getSystemService("layout_inflater"))
    		  .inflate(R.layout.share_slab, null);
      AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
      buildershare.setView(textEntryViewshare);

      ImageButton nav11 = (ImageButton) textEntryViewshare.findViewById(R.id.facebook);
      nav11.setOnClickListener(likeitclicklistener);

      ImageButton rate = (ImageButton) textEntryViewshare.findViewById(R.id.rate);
      rate.setOnClickListener(rating);

      ImageButton email1 = (ImageButton) textEntryViewshare.findViewById(R.id.emailmessage);
      email1.setOnClickListener(email);

      ImageButton you = (ImageButton) textEntryViewshare.findViewById(R.id.youtube);
      you.setOnClickListener(youtube);

      dialogshare = buildershare.create();
      dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialogshare.getWindow().setLayout(50, 50);
      dialogshare.setCanceledOnTouchOutside(true);

      WindowManager.LayoutParams WMLP1 = dialogshare.getWindow().getAttributes();
      WMLP1.x = 0;   //x position
      WMLP1.y = 35;   //y position
      WMLP1.gravity=Gravity.BOTTOM|Gravity.RIGHT;
      dialogshare.getWindow().setAttributes(WMLP1);
      dialogshare.show();
      break;
      }

      // Shown when the visual dictionary button is pressed from inside this section; OK dismisses
      // through the final local reference captured by the listener.
      case DIALOG_TUTORIAL_SHOW:
      {
      final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
      alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
    	  public void onClick(DialogInterface dialog, int which) {
    		  alertDialog.dismiss();
    	  }
      });
      alertDialog.setMessage("You are already in Visual Dictionary Section!");
      alertDialog.show();
      break;
      }

      default:
      break;
      }
      return null;
	}
      
     
	    /**
	     * Dismisses the navigation popup and shows an under-process notice instead of navigating.
	     */
	    OnClickListener gotodictionary = new OnClickListener()
		{
			public void onClick(View v) {
		        
				dialog.dismiss();
				
				final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
				alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
					}
				});
				alertDialog.setMessage("This Feature is Under Process...");
				alertDialog.show();
		    }
	    };
	    
	    /**
	     * Starts the quiz list and finishes this activity, so Back from the quiz does not return
	     * here.
	     */
	    OnClickListener gotoquiz = new OnClickListener()
		{
			public void onClick(View v) {
		                
				dialog.dismiss();
        		startActivityForResult(new Intent("com.learnenglishforportugese.slab.QuizList"), 1);          
                finish();
   		    }
		};
			
		/**
		 * This screen is the visual dictionary, so the button only closes the popup and shows the
		 * notice.
		 */
		OnClickListener gotoVisual = new OnClickListener()
		{
			public void onClick(View v) {
		                
				dialog.dismiss();
				showDialog(DIALOG_TUTORIAL_SHOW);
				
		    }
		};

		/**
		 * Replaces the navigation popup with the help list; exceptions are swallowed.
		 */
		OnClickListener gotohelp = new OnClickListener()
		{
			public void onClick(View v) {
				System.gc(); 
                try{
                    System.gc(); 
                    dialog.dismiss();
                    
                    showDialog(DIALOG_BOOKMARKS_MENU1);
                }
                catch(Exception e) {

                }
		    }
	    };		
		

	    /**
	     * Opens the phrase menu and finishes this activity; exceptions are swallowed.
	     */
	    OnClickListener gotophrase = new OnClickListener()
		{
			public void onClick(View v) {
				System.gc(); 
            	try{
            		dialog.dismiss();
            		startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.PHRASEMENU"), 1);   
            		finish();
                }
                catch(Exception e) {

                } 
            	 
		    }
	    };

	    /**
	     * Global.trans is raised before leaving; onRestart checks it and finishes this activity if
	     * it is resumed again.
	     */
	    OnClickListener gototranslator = new OnClickListener()
		{
			public void onClick(View v) {
				System.gc(); 
            	try{
            		dialog.dismiss();
            		Global.trans = 1;
            		startActivityForResult(new Intent("com.learnenglishforportugese.translation.action.MAIN_SLAB"), 1);
            		finish();
            	}
            	catch(Exception e) {
                     
                }   
            	
		    }
	    };
	    
	    OnClickListener gotoslideshow = new OnClickListener()
		{
			public void onClick(View v) {
		                
				dialog.dismiss();
				
				final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
				alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							alertDialog.dismiss();
					}
				});
				alertDialog.setMessage("This Feature is Under Process...");
				alertDialog.show();
				
		    }
	    };
	    
	    /**
	     * gotomainmenu and gotohome both dismiss the navigation popup, open FlashFirst explicitly
	     * and finish this activity.
	     */
	    OnClickListener gotomainmenu = new OnClickListener()
		{
			public void onClick(View v) {
		               
				dialog.dismiss();
				System.gc();
				Intent in = new Intent();
			    in.setClass(mContext, FlashFirst.class);
                startActivity(in);
                finish();
		    }
	    };
	    
	    /**
	     * Global.phrase1 = 9 is one of the values onResume treats as a request to finish this
	     * activity and reset the flag.
	     */
	    OnClickListener gotoflashnavigation = new OnClickListener()
		{
			
			public void onClick(View v) {
		                
				dialog.dismiss();
				Global.phrase1 = 9;
        		startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.NEWCLASSFLASH"), 1);          
                finish();
		    }
	    };
	    
	    /**
	     * Sets Global.phrase1 to 8, another value onResume finishes and resets on, then opens the
	     * tutorial menu.
	     */
	    OnClickListener gototutorial = new OnClickListener()
		{
			public void onClick(View v) {
		                
				dialog.dismiss();
				Global.phrase1 = 8;
        		startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.MENU"), 1);          
                finish();
		    }
	    };
	    
	    OnClickListener gotohome = new OnClickListener()
		{
			public void onClick(View v) {
		        
				dialog.dismiss();
				System.gc();
				Intent in = new Intent();
			    in.setClass(mContext, FlashFirst.class);
                startActivity(in);
                finish();
		    }
	    };

	    /**
	     * Dismisses the share popup only if it is showing, then opens the store page for this app.
	     */
	    OnClickListener rating = new OnClickListener()
	    {
	    	public void onClick(View v) {
	    		
	    		if (dialogshare.isShowing()) {
					dialogshare.dismiss();
				}
	    		
	    		String res = mActivity.getPackageName();
	    		Log.i("tester","res" + res);
	    		// Appends this app's own package name to the market details URI, so the store
	    		// opens the listing of whichever package is installed.
	    		String url = "market://details?id=" + res;

	    		Intent i1 = new Intent(Intent.ACTION_VIEW);
	    		
	    		i1.setData(Uri.parse(url));
	    		startActivity(i1);
	    	}
	     };

	    /**
	     * Builds a feedback mail whose body carries app name, version code and name, code base
	     * string, phone model, manufacturer and OS release.
	     */
	    OnClickListener email = new OnClickListener()
	    {
	     public void onClick(View v) {

	      System.gc();
	      dialogshare.dismiss();

	      String appName = (String) getText(R.string.app_name);

	      final String subject = "Feedback for " + appName + " application";

	      final String emailAddress = "support@mail.example";
	      // Device Information
	      StringBuilder body = new StringBuilder();
	      body.append("Hi,\n\n");
	      body.append("My Device Specification\n");
	      // Application name
	      body.append("Application Name: " + appName + "\n");

	      // Version information
	      PackageManager pkgMgr = getPackageManager();
	      PackageInfo pkgInfo;
	      // Looking up the app's own package is not expected to fail, so NameNotFoundException is
	      // rethrown unchecked rather than sending a mail without version data.
	      try {
	       String pkgName = getPackageName();

	       pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
	      } catch (PackageManager.NameNotFoundException e) {
	       e.printStackTrace();
	       throw new RuntimeException(e);
	      }
	      int currVersion = pkgInfo.versionCode;
	      String currCode = pkgInfo.versionName;
	      body.append("Version Code  :" + currVersion + "\n");
	      body.append("Version Name  :" + currCode + "\n");

	      String codeBase = (String) getText(R.string.code_base_version);
	      body.append("Current Code base  :" + codeBase + "\n");

	      // Device Model
	      body.append("Phone Model " + Build.MODEL + "\n");

	      // Manufacturer and Android version
	      body.append("Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase()
	        + "\n");

	      body.append("Software Version: " + Build.VERSION.RELEASE + "\n");

	      Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

	      System.gc();
	      // EXTRA_EMAIL takes an array of addresses, hence the one-element array.
	      emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
	        new String[] { emailAddress });
	      emailIntent.setType("text/plain");

	      emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
	      emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body
	        .toString());
	  
	      // The chooser lets the user pick a mail app titled Contact Us instead of sending through
	      // a fixed one.
	      startActivity(Intent.createChooser(emailIntent, "Contact Us"));

	     }
	    };

	    /**
	     * Dismisses the share popup and opens the video link held in the YOUTUBE_LINK string
	     * resource.
	     */
	    OnClickListener youtube = new OnClickListener()
	    {
	    	public void onClick(View v) {
	    		
	    		System.gc();
	    		dialogshare.dismiss();
	    		mActivity.getResources();
	    		String url = getResources().getString(R.string.YOUTUBE_LINK);
	    		Intent i = new Intent(Intent.ACTION_VIEW);

	    		i.setData(Uri.parse(url));
	            startActivity(i);
	    	}
	     };

	     /**
	      * Dismisses the share popup and opens the page held in the FACEBOOK_LINK string resource.
	      */
	     OnClickListener likeitclicklistener = new  OnClickListener() {
	     	public void onClick(View v) {

	     		dialogshare.dismiss();
				String url = getResources().getString(R.string.FACEBOOK_LINK);

				Intent i = new Intent(Intent.ACTION_VIEW);

				i.setData(Uri.parse(url));
				startActivity(i);

	     	}
	     };

	     /**
	      * Opens the search dialog listing every row of VisualVoiceItems, then narrows it as the
	      * user types through the watcher.
	      */
	     OnClickListener searchclicklistener = new  OnClickListener() {
	     	public void onClick(View v) {

	     		// A fresh view is inflated on each click, so the list and text field references
	     		// are rebound and the watcher is added to the new field only.
	     		View v1 = ( (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) )
	     							.inflate(R.layout.search_dlg_slab, null,false);
	     		 
	     		mDlg.setContentView(v1);
	     		
	     		//FindViews
	     		mListView = (ListView)v1.findViewById(R.id.dlglist);
	     		mListView.setOnItemClickListener(searchlistItemClickListener);
	     		mEditText = (EditText)v1.findViewById(R.id.srchdlgtext);
	     		mEditText.addTextChangedListener(watcher);
	     		
	     		// Any cursor left from an earlier search is closed before it is replaced.
	     		SQLiteDatabase db = mDBHelper.getReadableDatabase();
	     		if (mSrchCr != null)
	     			mSrchCr.close();
	     		try
	     		{
	     			// The projection starts with _id because a CursorAdapter needs that column;
	     			// its order also fixes the indexes read in searchlistItemClickListener.
	     			mSrchCr = db.query("VisualVoiceItems", new String[] {
	     					"_id", "_parent",
	     					"_phrase", "_image",
	     					"_sound" }, null, null, null, null, null);
	     		}
	     		catch(Exception e)
	     		{
	     			
	     		}
	     		Log.d("MySearchableActivity", "cursor size " + mSrchCr.getCount());
	     		// Shows the _phrase column of each row through col and to.
	     		SimpleCursorAdapter adapter = new SimpleCursorAdapter(mContext,
	     				R.layout.row_slab, mSrchCr, col, to);
	     		
	     		mListView.setAdapter(adapter);
	     		db.close();
	     		
	     		mDlg.setTitle("Search Results...");
	     		mDlg.show();
	     		// The dismiss listener closes the search cursor when the dialog goes away.
	     		mDlg.setOnDismissListener(dismissListener);
	     		
	     		
	     	}
	     };

	     /**
	      * Requeries the search cursor after each edit and swaps in a new adapter.
	      */
	     TextWatcher watcher = new TextWatcher() {

	     	@Override
	     	public void afterTextChanged(Editable s) {
	     		Log.d("MySearchableActivity", "afterTextChanged text = " + s);
	     		System.gc();
	     		String word = s.toString();
	     		Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());
	     		// When Global.isForbidden reports the word, the list is emptied and the current
	     		// cursor is kept open unchanged.
	     		boolean ret= Global.isForbidden(word);
	     		if (ret) {
	     			mListView.setAdapter(null);
	     			return;
	     		}
	     		else {

	     			Log.d("MySearchableActivity", "keyEvent word=" + word);
	     			SQLiteDatabase db = mDBHelper.getReadableDatabase();
	     			// Assumes the dialog opened a cursor first; the old one is closed before the
	     			// field is overwritten.
	     			mSrchCr.close();
	     			// Empty text restores the full list, the same query the dialog opened with.
	     			if ( word.length() < 1) {
	     				mSrchCr = db.query("VisualVoiceItems", new String[] {
	     						"_id", "_parent",
	     						"_phrase", "_image",
	     						"_sound" }, null, null, null, null, null);
	     			}
	     			else {
	     				// Substring match with a bound argument: typing ca searches %ca%, matching
	     				// any phrase containing ca, case-insensitive for ASCII under SQLite LIKE;
	     				// a % or _ typed by the user still acts as a wildcard.
	     				mSrchCr = db.query("VisualVoiceItems", new String[] {
	     						"_id", 
	     						"_parent",
	     						"_phrase", 
	     						"_image",
	     						"_sound" }, "(_phrase LIKE ?)", new String[] {"%"+word+"%"}, null, null, null, null);
	     			}
	     			Log.d("MySearchableActivity", "cursor size " + mSrchCr.getCount());
	     			SimpleCursorAdapter adapter = new SimpleCursorAdapter(mContext, R.layout.row_slab, mSrchCr, col, to);
	     			mListView.setAdapter(adapter);
	     			db.close();
	     		}
	     		return;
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

	     /**
	      * Closes the search cursor when the dialog is dismissed and clears the field, so the next
	      * search click finds null and skips its own close.
	      */
	     DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
	     	@Override
	     	public void onDismiss(DialogInterface dialog) {
	     		Log.e("Formulae.java", "onDismissListener called");
	     		if (mSrchCr != null) {
	     			mSrchCr.close();
	     		}
	     		mSrchCr = null;
	     	}
	     };

	     /**
	      * Opens the detail screen for the tapped search row.
	      */
	     OnItemClickListener searchlistItemClickListener = new OnItemClickListener() {

	     	@Override
	     	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	     		// moveToFirst followed by move(arg2) lands on row arg2, e.g. position 3 goes from
	     		// row 0 to row 3.
	     		mSrchCr.moveToFirst();
	     		mSrchCr.move(arg2);

	     		Log.e("BasicMenu", "SearchItemclickListener arg2 =" + arg2);
	     		Intent in = new Intent();
	     		// Indexes follow the query projection: 0 _id, 1 _parent, 2 _phrase, 3 _image, 4
	     		// _sound; both parent and imagename receive _parent.
	     		in.putExtra("phrase", mSrchCr.getString(2));
	     		in.putExtra("image", mSrchCr.getString(3));
	     		in.putExtra("sound", mSrchCr.getString(4));
	     		// id -1 marks a start from search, with the database row id sent separately as
	     		// dbid.
	     		in.putExtra("id", -1);
	     		in.putExtra("dbid", mSrchCr.getInt(0));
	     		in.putExtra("parent", mSrchCr.getString(1));
	     		in.putExtra("imagename", mSrchCr.getString(1));
	     		in.setClass(mContext, VisualPhraseVoice.class);
	     		startActivity(in);
	     		mSrchCr = null;
	     		mDlg.dismiss();
	     	}

	     };

	     /**
	      * Opens CategoryEduMenu with innoORmoreEdu_slab cleared; innovationListener opens the
	      * same screen with the flag set, and that flag is the only difference between them.
	      */
	     View.OnClickListener takeToQuizmineapps = new View.OnClickListener()
	     {
	     	    @Override
	     	    public void onClick(View v)
	     	    {
	     	    	try{
	     	    		Global.innoORmoreEdu_slab = false;
	     	    		Intent in = new Intent();
	     	    		Log.i("readyfor", "fly");
	     	            in.putExtra("parent", "RealSimpleEDU Apps");
	     	            in.setClass(mContext, CategoryEduMenu.class);
	     	    		startActivity(in);
	     	    	}
	     	    	catch(Exception e) {

	     	    	}
	     	    }
	     };
	  

	     /**
	      * Sets the static flag to true before opening the same category screen as
	      * takeToQuizmineapps.
	      */
	     View.OnClickListener innovationListener = new View.OnClickListener() 
	     {
	     	    @Override
	     	    public void onClick(View v)
	     	    {
	     	    	try{
	     	    		Global.innoORmoreEdu_slab = true;
	     	    		Intent in = new Intent();
	     	    		Log.i("readyfor", "fly");
	     	            in.putExtra("parent", "RealSimpleEDU Apps");
	     	            in.setClass(mContext, CategoryEduMenu.class);
	     	    		startActivity(in);
	     	    	}
	     	    	catch(Exception e) {

	     	    	}
	     	    }
	     };

	     /**
	      * Opens the share popup; exceptions are swallowed.
	      */
	     View.OnClickListener emaillistener = new View.OnClickListener() {
	     	    @Override
	     	    public void onClick(View v) {
	     	    	
	     	    	try{
	     	    		showDialog(DIALOG_SHARE_MENU2);
	     	    		
	     	    	}
	     	   catch(Exception e) {

	     	    	}
	     		}
	     };
	     
	     /**
	      * Goes to FlashFirst and finishes, the same path as the back button.
	      */
	     View.OnClickListener homeexit = new View.OnClickListener() {
	     	    public void onClick(View v) {
	     	    	try 
	     	    	{
	     	    		System.gc();
	     	    		Intent in = new Intent();
	     	    		Log.i("homeexit  ", "homeexit =  111");
	     	    		
	     	    		in.setClass(mContext, FlashFirst.class);
	     	    		startActivity(in);
	     	    		finish();
	     	    	} 
	     	    	catch (Exception e) 
	     	    	{
	     	    		
	     	    	}
	     		}
	     };
		
		/**
		 * Reads every VisualMenuItems row into the parallel lists and binds them to list2 through
		 * a SimpleAdapter.
		 */
		private void fillMenu() {        
			SQLiteDatabase db = mDBHelper.getReadableDatabase();
			mCr = db.query(
					"VisualMenuItems",
					new String[] { 
					    "_id",
						"_title",
						"_image",
						"_type" },
					null, null, null, null, null);
			
			// Sized to the row count so position i in each list matches adapter row i.
			mViews = new ArrayList<String>(mCr.getCount());
			mType = new ArrayList<Integer>(mCr.getCount());
			mListData = new ArrayList<Map<String, Object>>(mCr.getCount());
			
			Resources mRes;
			mRes = mContext.getResources();
			int imageIconId = mRes.getIdentifier("tuticon", "drawable", mContext.getPackageName()); 
		    int imageIconId1 = mRes.getIdentifier("voiceicon", "drawable", mContext.getPackageName());
			
			mCr.moveToFirst();
			Log.i("learnenglishforportugese", "inside fillMenu " + mCr.getCount() );
			Map<String, Object> data;
			
			
			l_imagename = new ArrayList<String>();
			
			// Starts from moveToFirst and steps with moveToNext once per row; an empty table skips
			// the loop and leaves an empty list.
			for (int i = 0; i < mCr.getCount(); i++) {
				data = new HashMap<String, Object>();
				data.put("text", mCr.getString(1));
				
				String stg = mCr.getString(1);
				Log.i("image name ", "image name =========  " + stg);
				l_imagename.add(stg);
				Log.i("image name ", "image name =========  " + stg);
				// The title doubles as a drawable name; getIdentifier returns 0 when no drawable
				// has that name, e.g. a title with spaces or capitals cannot match a resource
				// name.
				data.put("im", getResources().getIdentifier(stg, "drawable", getPackageName()));
				
				mViews.add(mCr.getString(1));
				mType.add(mCr.getInt(3));
				Log.i("BasicMenu", "title=" + (String) data.get("text")
						+ "  image id = " + data.get("img"));
				mListData.add(data);
				mCr.moveToNext();
			}
			// Maps text to R.id.text1 and the drawable id to R.id.im in row2_slab.
			SimpleAdapter adapter = new SimpleAdapter(this, mListData, R.layout.row2_slab,
					new String[] { "text", "im" }, new int[] {
							R.id.text1, R.id.im });
			mLV = (ListView) findViewById(R.id.list2);
			mLV.setAdapter(adapter);
			mLV.setTextFilterEnabled(true);
			mLV.setOnItemClickListener(listItemClickListener);
			// The rows were copied into mListData, so the database and cursor can be closed once
			// the adapter is set.
			db.close();
			mCr.close();
		}		
		private ArrayList<String> l_imagename;
		
		/**
		 * Decides whether a tapped row opens directly or goes to a purchase screen.
		 */
		OnItemClickListener listItemClickListener = new OnItemClickListener() 
		{
		    @Override
		    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) 
		    {
		        // The limit only applies when Global.InAppCheck is set and
		        // MasterInAppClass.getStatus returns "no", compared case-insensitively; otherwise
		        // every row opens.
		        if(Global.InAppCheck){
		    		if(MasterInAppClass.getStatus(mContext).equalsIgnoreCase("no"))
		    		{
		    			Log.i("in if condition ","in if condition" + position);
			    		// T_LIMIT is parsed from a string resource, so it must hold a plain
			    		// integer or parseInt throws.
			    		int T_LIMIT =  Integer.parseInt(getString(R.string.T_LIMIT));
			    		int openlimit = T_LIMIT;
			    		Log.i("the argument","uis " + openlimit);
			    		// Positions count from 0, so with T_LIMIT 3 rows 0 to 2 open and row 3
			    		// onward asks for a purchase.
			    		if ( position >= openlimit )
			    		{
			    			Log.i("in if condition ","in if condition" + position);
			    			// The purchase screen is chosen by Global.marketname (google, amazon
			    			// or samsung); any other value does nothing on a locked row.
			    			if(com.vellanex.learnenglishforportugese.tab.Global.marketname.equalsIgnoreCase("google")){
				    			startActivityForResult(new Intent("com.vellanex.learnenglishforportugese.MasterInAppClass"),1);
							}
				    		else if(com.vellanex.learnenglishforportugese.tab.Global.marketname.equalsIgnoreCase("amazon"))
				    		{
				    			Log.i("in amazon inapp","in amazon inapp");
				    			startActivityForResult(new Intent("com.vellanex.learnenglishforportugese.InAppKindel"),1);
							}
				    		else if(com.vellanex.learnenglishforportugese.tab.Global.marketname.equalsIgnoreCase("samsung"))
				    		{
				    			startActivityForResult(new Intent("com.vellanex.learnenglishforportugese.SamsungMasterInAppClass"),1);
							}
			    			
		    			}
			    		else
			    		{
				    		getNextvisualdictionary(position);
				    	}
		    		}
		    		else
		    		{
			    		getNextvisualdictionary(position);
			    	}
		    		
		    	}
		    	else
		    	{
		    		getNextvisualdictionary(position);
		    	}
		    }
		};
		
		/**
		 * Opens the phrase list for menu row position, which must be a valid index into the lists
		 * fillMenu built.
		 */
		void getNextvisualdictionary(int position){

			Intent in = new Intent();
			// Rows whose _type is 0 do nothing when tapped.
			if(mType.get(position) != 0) {
				
				Log.i("1111111","11111111"+l_imagename.get(position));
				
				in.putExtra("parent", (String) mListData.get(position).get("text"));
	               	
				// imagename carries the row title, the same string used to find its drawable.
				in.putExtra("imagename", l_imagename.get(position));
				in.putExtra("imagename", l_imagename.get(position));

				in.setClass(mContext, VisualPhraseVoiceMenu.class);
				startActivity(in);
			}
		}
		/**
		 * Finishes this activity when another screen has raised one of the Global return flags,
		 * and resets the flag it matched.
		 */
		@Override
		protected void onResume() {
			super.onResume();
			Log.i("theisicde", "quiz" + Global.id);
			Log.i("isdie", "Menu" + Global.val_id);
			Log.i("theisicde", "quiz" + Global.value );
			Log.i("theisicde", "quiz" + Global.value1);
			// Only the first matching branch runs: with phrase1 = 9 and pb = 1, phrase1 is reset
			// to 0 and pb stays 1 until a later resume.
			if ( Global.phrase1 == 15 ){
				finish ();
				Global.phrase1 = 0;
			}
			else if ( Global.phrase1 == 7 ){
				finish ();
				Global.phrase1 = 0;
			}
			else if ( Global.phrase1 == 8 ){
				finish ();
				Global.phrase1 = 0;
			}
			else if ( Global.phrase1 == 9 ){
				finish ();
				Global.phrase1 = 0;
			}
			else if ( Global.phrase1 == 10 ){
				finish ();
				Global.phrase1 = 0;
			}
			else if ( Global.phrase1 == 16 ){
				finish ();
				Global.phrase1 = 0;
			}
			else if ( Global.phrase1 == 18 ){
				finish ();
				Global.phrase1 = 0;
			}
			else if ( Global.pb == 1 ){
				finish ();
				Global.pb = 0;
			}
			else if ( Global.pb == 20 ){
				finish ();
				Global.pb = 0;
			}
			else if ( Global.phrase1 == 50){
				finish ();
				Global.phrase1 = 0;
			}
			else if ( Global.visual == 1 ){
				finish ();
				Global.visual = 0;
			}
		}
		
		/**
		 * Finishes when Global.trans is 1, the value set by gototranslator, and resets it.
		 */
		@Override
		protected void onRestart() {
			super.onRestart();
			if ( Global.trans == 1 ){
				finish ();
				Global.trans = 0;
			}
		}
		
		/**
		 * Back opens FlashFirst explicitly and finishes instead of returning to whichever activity
		 * started this one.
		 */
		public void onBackPressed() {
			
			Intent in = new Intent();
		    in.setClass(mContext, FlashFirst.class);
            startActivity(in);
            finish();
		}
	    
		/**
		 * Facebook dialog callbacks: a completed login posts a like message for this app to the
		 * user's feed.
		 */
		private final class LoginDialogListener implements
			Facebook.DialogListener {
			public void onComplete(Bundle values) {
				
				Log.e("Example-RefApp", "Facebook login success");
				
				// The message embeds mAppName, read from resources in onCreate.
				Bundle parameters = new Bundle();
				parameters.putString("app_id", APP_ID);
				parameters.putString("link", "http://www.site.example/page.aspx");
				Log.e("ProjectReference", "app name = " + mAppName);
				String message = "I like " + mAppName + " from site.example"; 
				parameters.putString("message", message);
				parameters.putString("picture", "http://www.site.example/images/logo.png");
				
				try {
					// Any exception from the post is caught below and reported with a toast rather
					// than ending the activity.
					mFacebook.request("me/feed", parameters ,"POST");
					
					Toast.makeText(
						mContext,
						"Thank You for supporting " + mAppName
								+ " by site.example",
						Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(
							mContext,
							"Error occured while sharing with Facebook. Please try again.",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
				
			}
	
			/**
			 * Facebook errors are only logged, while onError also shows a toast.
			 */
			public void onFacebookError(FacebookError error) {
				Log.e("Example-RefApp", "Facebook login error");
			}
	
			public void onError(DialogError error) {
				Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", Toast.LENGTH_LONG).show();
				Log.e("Example-RefApp", "Facebook login dialog error");
			}
	
			public void onCancel() {
				Log.e("Example-RefApp", "Facebook login cancelled");
			}
		}
}
