/*
 * Shows one formula or algebra image chosen by intent extras, either a drawable looked up by name
 * or a PNG read from an external-storage folder and scaled to the screen width, and carries the
 * menu, search, help and share behaviour around it. onCreate loads the image and sets up the
 * Facebook session and database helpers; the listeners act only once attached to views, and the
 * dialogs open through showDialog, whose ids are switched on in onCreateDialog. parsexml fills the
 * MenuItems and VoiceItems tables from raw XML, fillMenu reads MenuItems into parallel lists that
 * the list click listener indexes, and the search dialog queries VoiceItems. The search cursor
 * mSrchCr is shared by the dialog opener, its text watcher, its item-click listener and its
 * dismiss listener, and the share dialog field dialogshare must exist before any share-button
 * listener runs.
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
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.slab.CategoryEduMenu;
import com.vellanex.learnenglishforportugese.slab.Global;
import com.vellanex.learnenglishforportugese.slab.SearchDBHelper;
import com.vellanex.learnenglishforportugese.slab.Test;
import com.vellanex.learnenglishforportugese.tab.MenuItem;
import com.vellanex.learnenglishforportugese.tab.SearchItem;
import com.vellanex.learnenglishforportugese.tab.SessionStore;
import com.vellanex.learnenglishforportugese.tab.VoiceItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FormulaDisplay extends Activity {

	private Context mContext;
	/**
	 * mViews, mType and mListData are parallel lists filled by fillMenu in cursor order, so index
	 * i in each refers to the same MenuItems row; listItemClickListener reads mType and mListData
	 * with the clicked position and relies on that alignment.
	 */
	private List<String> mViews;
	private List<Integer> mType;
	private List<Map<String, Object>> mListData;
	private ListView mLV;
	private CalculatorDBHelper mDBHelper;
	private SearchDBHelper mySearchDBHelper = null;
	/**
	 * mCr holds the MenuItems cursor only while fillMenu runs; mSrchCr is the search cursor shared
	 * by the search dialog listeners, and each new query first closes the previous one.
	 */
	private Cursor mCr,mSrchCr;	
	private int mLevel;
	private String mParent;
	private ProgressDialog mProgDlg;
	private Facebook mFacebook;
	private String mAppName;
	private Dialog mDlg;
	private ListView mListView;
	private EditText mEditText;
	/**
	 * col and to pair the _phrase column with R.id.text1 in each search result row; both arrays
	 * must keep the same length and order for SimpleCursorAdapter to bind them.
	 */
	private String col[] = new String[]
	{ "_phrase" };
	private int to[] = new int[]
	{ R.id.text1 };
	/**
	 * Each goto* listener dismisses this dialog first, so it must hold a dialog before any of
	 * those listeners fire, or dismiss throws NullPointerException.
	 */
	private AlertDialog dialog;
	private Activity mActivity;
	/**
	 * Built in onCreateDialog for DIALOG_SHARE_MENU2; the rating, email, video and like listeners
	 * all dismiss it before starting their activity, so they only work after that dialog has been
	 * created.
	 */
	private AlertDialog dialogshare;
	/**
	 * Preference file where parsexml and buildSearchDB record their dbReady and searchdbReady
	 * flags after a complete import.
	 */
	public static final String PREFS_NAME = "MyPrefs";
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private ImageView im;
    /**
     * Ids passed to showDialog and matched in the switch of onCreateDialog.
     */
    private static final int DIALOG_BOOKMARKS_MENU = 1;
    private static final int DIALOG_BOOKMARKS_MENU1 = 2;
    private static final int DIALOG_SHARE_MENU1 = 3;
    private static final int DIALOG_SHARE_MENU2 = 4;
    private static final int DIALOG_TUTORIAL_SHOW = 5;
    
    //oncreate() method
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.formulaimagedis);//for display images
		mActivity = this;
		// The Facebook object is created here and its saved session is restored by SessionStore a
		// few lines below, before any listener can use it.
		mFacebook = new Facebook(APP_ID);
		mLevel=1;
		Resources appR = getBaseContext().getResources();
		//getparent1 is the used to get the from previous intent activity
		mParent = getIntent().getStringExtra("getparent1");
		Log.i("The value","of  mParent"+mParent);
		// app_name is looked up by identifier at runtime; concatenating with an empty string turns
		// the CharSequence into the String used later in the Facebook post message and toasts.
		CharSequence txt = appR.getText(appR.getIdentifier("app_name", "string",
				getBaseContext().getPackageName()));
		mAppName = "" + txt;
		SessionStore.restore(mFacebook, getBaseContext());
		mDBHelper = new CalculatorDBHelper(getApplicationContext());
		mySearchDBHelper = new SearchDBHelper(getApplicationContext());
		mLV = (ListView) findViewById(R.id.list2);
		//image is the used to get the from previous intent activity
		String imagee = getIntent().getStringExtra("image");
		ImageView iv=(ImageView)findViewById(R.id.image);
		
		mContext = this;
		// The match ignores case, so "algebra calculator" also takes this branch, where the image
		// extra is treated as a drawable resource name; getIdentifier returns 0 when no drawable
		// has that name.
		if (mParent.equalsIgnoreCase("Algebra Calculator") == true) // to check whether this is algebra mode or not
		{
			Log.i("inside", "if");
			int id = mContext.getResources().getIdentifier(imagee, "drawable",
					mContext.getPackageName());
			Log.i("Set Image", "id :" + id + " Image :" + imagee);
			iv.setImageResource(id);
		} 
		else		//this is for formulae images
		{
			Log.i("image name ","is"+imagee);
			Log.i("image name ","is"+imagee); 
			Log.i("image name ","is"+imagee); 
			Log.i("image name ","is"+imagee); 
			// For an image extra "area" the path becomes the external storage root followed by
			// /mathDirectory/area.png.
			String imgfile = android.os.Environment.getExternalStorageDirectory()+"/mathDirectory/"+imagee+".png"; //set a particular path 
			Log.i("image name ","is"+imgfile);
			Log.i("image name ","is"+imgfile); 
			Log.i("image name ","is"+imgfile); 
			Log.i("image name ","is"+imgfile); 

			try
			{
			 // Get the dimensions of the bitmap
				Bitmap bp = BitmapFactory.decodeFile(imgfile);
				 
			    int bHeight = bp.getHeight();
			    int bWidth = bp.getWidth();
			     
			    // get device screen size information
			    @SuppressWarnings("deprecation")
				Display display = getWindowManager().getDefaultDisplay();
			    int width = display.getWidth();
	 
			    // Division is done in double so the ratio is not truncated; for a 720 pixel wide
			    // screen and a 360 x 500 bitmap, xyscale is 2.0, giving a 720 x 1000 result, while
			    // a 1440 x 900 bitmap gives 0.5 and a 720 x 450 result.
			    double xyscale = ((double) width) / bWidth;
	 
			    // scale the height and width according to aspect ratio
			    int bmHeight = (int) (bHeight * xyscale);
			    int bmWidth = width;
	 
			    // The width always equals the screen width and the height keeps the aspect ratio;
			    // the true flag asks for filtered, smoother scaling.
			    Bitmap scaled_bp = Bitmap.createScaledBitmap(bp, bmWidth, bmHeight,true);//display bitmap image on screen after aspect ratio 
			    iv.setImageBitmap(scaled_bp);
			    
			}catch (Exception e) {
			    // image missing or unreadable; the view stays empty
			}  
		}

	}

	//method that will initialize the button listeners
	void initButtonListeners() 
	{
		// Each findViewById here requires the current layout to contain that id; otherwise it
		// returns null and setOnClickListener throws.
		ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		// Clearing the background leaves only the button's image visible.
		mBtn.setBackgroundDrawable(null);
		mBtn.setOnClickListener(takeToQuizmineapps);

		ImageButton imBtn = (ImageButton) findViewById(R.id.sharefeature);
		imBtn.setOnClickListener(emaillistener);

		ImageButton imBtn1 = (ImageButton) findViewById(R.id.sharefeature);
		imBtn1.setOnClickListener(emaillistener);
	}
	
	//share button: shows the share dialog
	View.OnClickListener share = new View.OnClickListener()
	{
		public void onClick(View v) 
		{
		System.gc();
		Log.i("asgdgg", "fdfegreg");
		showDialog(DIALOG_SHARE_MENU2);


		}
	};
	//opens the Facebook page
	private void facebook()
	{
		System.gc();
		dialogshare.dismiss();
		String url="http://m.facebook.com/examplepage";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);	
	}
	//About Us
    private void aboutus()
     {
    	System.gc();
		Intent in=new Intent();
		String view="vellanex00welcome";
		in.setAction("com..action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
    }
    //Help and Support
    private void helpandsupport()
    {
    	System.gc();
		Intent in=new Intent();
		String view="help00and00support";
		in.setAction("com..action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
    }
  //Disclaimer
    private void desclaimer()
    {
    	System.gc();
		Intent in=new Intent();
		String view="disclaimer";
		in.setAction("com..action.HELPFORMULAE");
		in.putExtra("view", view);
		startActivity(in);
    }
	
	//method that will display the dialog that will show about us,help and support,Disclaimer 
	@Override
    protected Dialog onCreateDialog(int id) {
        switch (id)
        {
        case DIALOG_BOOKMARKS_MENU:
        	 return new AlertDialog.Builder(mContext)
            .setTitle("Bookmarks menu")
            .setItems(new String[] { 
            		"Delete a Bookmark", "Go to a Bookmark" },
                      new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	// Only the chosen index is logged; no row triggers any other action.
                	Log.e("Menu.java", "which = " +  which);
                }
            })
            .create();
        case DIALOG_BOOKMARKS_MENU1:
        {
        	  Context mContext2 = mContext;
        	  Resources res = mContext2.getResources(); 
              @SuppressWarnings("unused")
			  int iconID = res.getIdentifier("realsimple", "drawable", mContext.getPackageName());
              Test[] items={new Test("About Us"),
            		  		new Test("Help and Support"),
            		  		new Test("Disclaimer")};
            		  		 
            
              // The getView override adds compound drawable padding of 5 dp converted to pixels;
              // at density 2.0 this is 5 × 2 + 0.5 = 10.5, cast to 10, the 0.5 rounding to the
              // nearest pixel.
              ListAdapter adapter=new ArrayAdapter<Test>(this, android.R.layout.select_dialog_item, android.R.id.text1, items) {
                public View getView(int position, View convertView, ViewGroup parent) {
                  View v=super.getView(position, convertView, parent);
                  TextView tv=(TextView)v.findViewById(android.R.id.text1);

                  tv.setCompoundDrawablePadding((int)(5*getResources().getDisplayMetrics().density+0.5f));

                  return(v);
                }
              };

              AlertDialog ad= new AlertDialog.Builder(this)
              .setTitle("         Help")
              .setIcon(R.drawable.realsimple)
              .setAdapter(adapter,
                          new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            	Log.e("Menu.java", "which = " +  which);
                            	
            					// which is the row index into items: 0 opens About Us, 1 Help and
            					// Support, and any other value, in practice 2, the Disclaimer.
            					if (which == 0) {
            						aboutus();
            					}
            					else if (which == 1) {
            						helpandsupport();
            					} 
            					else {
            						desclaimer();

            					}
                            }
                          }
              )
              .show();

              break;
        }case DIALOG_SHARE_MENU2:
	      {
	          // The share layout supplies four image buttons; each is wired to a listener that
	          // first dismisses dialogshare, which is why dialogshare is assigned before show.
	          LayoutInflater inflatershare= (LayoutInflater) mContext
	          .getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	          
	          View textEntryViewshare = inflatershare.inflate(R.layout.share, null);

	          // Creating dialog box
	          AlertDialog.Builder buildershare = new AlertDialog.Builder(this);

	          buildershare.setView(textEntryViewshare);

	          ImageButton nav11=(ImageButton) textEntryViewshare.findViewById(R.id.facebook);
	          nav11.setOnClickListener(likeitclicklistener);

	          ImageButton rate=(ImageButton) textEntryViewshare.findViewById(R.id.rate);
	          rate.setOnClickListener(rating);
	          ImageButton email1=(ImageButton) textEntryViewshare.findViewById(R.id.emailmessage);
	          email1.setOnClickListener(email);
	          
	          ImageButton you=(ImageButton) textEntryViewshare.findViewById(R.id.youtube);
	          you.setOnClickListener(youtube);
	          
	          dialogshare = buildershare.create();
	          dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
	          // Sizes are in pixels; the attributes below then anchor the window to the
	          // bottom-right corner, raised 35 pixels from the bottom edge because gravity
	          // includes BOTTOM.
	          dialogshare.getWindow().setLayout(50,50);
	          dialogshare.setCanceledOnTouchOutside(true);

	          WindowManager.LayoutParams WMLP1=dialogshare.getWindow().getAttributes();
	          WMLP1.x=0;
	          WMLP1.y=35; //y position
	          WMLP1.gravity=Gravity.BOTTOM | Gravity.RIGHT;
	          dialogshare.getWindow().setAttributes(WMLP1);
	          dialogshare.show();
	          break;
	      }
	        case DIALOG_TUTORIAL_SHOW:
	        {
	        	//this will show a message that you are already in the phrasebook section.
	        	AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
	        	// The Ok button closes the alert from inside its own click listener by referring
	        	// to the local alertDialog.
	        	alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
	        	      public void onClick(DialogInterface dialog, int which) {
	        	          alertDialog.dismiss();
	        	   }
	        	});
	        	
	        	alertDialog.setMessage("You are already in Phrasebook Section!");
	        	alertDialog.show();
	        }
        }
       return null;
    }
	//listener that opens the search dialog
	View.OnClickListener searchclicklistener = new View.OnClickListener()
	{
		public void onClick(View v) 
		{
			 // Every click inflates a fresh layout and creates a new Dialog, closes any previous
			 // search cursor, then queries all VoiceItems rows with no filter so the list starts
			 // with every phrase.
			 LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 			 View mlayoutView = inflater.inflate(R.layout.search_dlg, null, false);
			 mDlg = new Dialog(mContext);
			 mDlg.setContentView(mlayoutView);

			 mListView = (ListView) mlayoutView.findViewById(R.id.dlglist);
			 mListView.setOnItemClickListener(searchlistItemClickListener);

			 mEditText = (EditText) mlayoutView.findViewById(R.id.srchdlgtext);
			 mEditText.addTextChangedListener(watcher);
			 SQLiteDatabase db = mDBHelper.getReadableDatabase();
			 if(mSrchCr!=null)
				 mSrchCr.close();
			
			 // The projection order matters: searchlistItemClickListener reads these columns by
			 // index, 0 _id, 1 _parent, 2 _phrase, 3 _image and 4 _sound.
			 mSrchCr = db.query("VoiceItems", new String[]
					    	{ "_id","_parent", "_phrase","_image","_sound" },null, null,null, null, null);

					    	Log.d("MySearchableActivity", "cursor size " + mSrchCr.getCount());
					    	SimpleCursorAdapter adapter = new SimpleCursorAdapter(
					    			mContext, R.layout.row, mSrchCr, col, to);
					    	mListView.setAdapter(adapter);
					    	db.close();
					    	mDlg.setTitle("Search Results...");
					    	mDlg.show();
	    	
	    	// When the dialog is dismissed, dismissListener closes and clears the shared cursor.
	    	mDlg.setOnDismissListener(dismissListener);

		}
	};
	
	TextWatcher watcher = new TextWatcher() {
        
        // Runs after every edit: if Global.isForbidden returns true the list is emptied, otherwise
        // the cursor is replaced by a fresh query and rebound.
        public void afterTextChanged(Editable s) {
            Log.d("MySearchableActivity", "afterTextChanged text = " + s);
            System.gc();
            String word = s.toString();
            Log.d("MySearchableActivity", "keyEvent wordlength =" + word.length());

            if (Global.isForbidden(word) == true) {

            	//nothing to do
            	mListView.setAdapter(null);
            } 
            else {
            	    Log.d("MySearchableActivity", "keyEvent word=" + word);
            	    SQLiteDatabase db = mDBHelper.getReadableDatabase();
            	    // mSrchCr is non-null here because the dialog opener set it, and only an item
            	    // click or dismissal clears it.
            	    mSrchCr.close();
   
            	    // Empty text lists every row; otherwise, for example, typing "bom" matches any
            	    // phrase containing "bom". The word is a bound argument, so quotes cannot
            	    // break the SQL, but typed % or _ still act as LIKE wildcards.
            	    if (word.length() < 1)
            	    	mSrchCr = db.query("VoiceItems", new String[]
            	    	{ "_id","_parent", "_phrase","_image","_sound" },null, null,null, null, null);
            	    else
            	    	mSrchCr = db.query("VoiceItems", new String[]
            	    	{ "_id","_parent", "_phrase","_image","_sound" },
            	    	"(_phrase LIKE ?)", new String[]
            	    	{ "%" + word + "%" }, null, null, null,null);
            	    Log.d("MySearchableActivity", "cursor size " + mSrchCr.getCount());
            	    SimpleCursorAdapter adapter = new SimpleCursorAdapter(
            	    		mContext, R.layout.row, mSrchCr, col, to);
            	    mListView.setAdapter(adapter);
            	    db.close();

            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d("MySearchableActivity", "beforeTextChanged text = " + s);
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("MySearchableActivity", "onTextChanged text = " + s);
        }
    };
 /**
  * Closes and clears the shared cursor so the next search starts fresh; the null check is needed
  * because an item click nulls mSrchCr before it dismisses the dialog.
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

		public void onItemClick(AdapterView<?> arg0, View v, int arg2,
				long arg3) {
			// moveToFirst then a relative move lands on the clicked row, for example position 3
			// reaches the fourth row, before the columns are read by projection index.
			mSrchCr.moveToFirst();
			mSrchCr.move(arg2);
			Log.e("BasicMenu", "SearchItemclickListener arg2 =" + arg2);
			Intent in = new Intent();
			in.putExtra("phrase", mSrchCr.getString(2));
			in.putExtra("image", mSrchCr.getString(3));
			in.putExtra("sound", mSrchCr.getString(4));
			// id -1 marks an entry opened from search; dbid carries the row's _id so the receiver
			// can find the record.
			in.putExtra("id", -1); // to indicate search screen
			in.putExtra("dbid", mSrchCr.getInt(0));
			in.putExtra("parent", mSrchCr.getString(1));
			startActivity(in);

			// Cleared before dismiss, so dismissListener finds null and does not close this
			// cursor.
			mSrchCr = null;
			mDlg.dismiss();
	
		}

	}; 

	/**
	 * Closes the shared dialog and shows a notice instead of opening any screen.
	 */
	View.OnClickListener gotodictionary=new View.OnClickListener() {
		public void onClick(View v) {

		dialog.dismiss();			AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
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
	 * gotoquiz, gotoflashnavigation and gototutorial each close the shared dialog and start an
	 * activity by action string with request code 1.
	 */
	View.OnClickListener gotoquiz=new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();	
			startActivityForResult(new Intent("com.hindiandroid.action.QUIZMENU"), 1);
		}
	}; 
	/**
	 * Closes the shared dialog and shows the DIALOG_TUTORIAL_SHOW notice through showDialog.
	 */
	View.OnClickListener gotophrase=new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();	
			showDialog(DIALOG_TUTORIAL_SHOW);
		}
	}; 
	View.OnClickListener gotoslideshow=new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();	
			AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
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
	 * gotomainmenu and gotohome close the shared dialog and start an intent that has no action or
	 * component set.
	 */
	View.OnClickListener gotomainmenu=new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();	
			System.gc();
			Intent in=new Intent();

			startActivity(in);
		}
	}; 
	View.OnClickListener gotoflashnavigation=new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();	
			startActivityForResult(new Intent("com.hindiandroid.action.NEWCLASSFLASH"), 1);
		}
	};
	View.OnClickListener gototutorial=new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();	
			startActivityForResult(new Intent("com.hindiandroid.action.MENU"), 1);
		}
	};
	View.OnClickListener gotohome=new View.OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();	
			System.gc();
			Intent in=new Intent();

			startActivity(in);
			
		}
	};
	
	/**
	 * The store URI is built by appending this app's package name to the market details prefix, so
	 * it always points at the running app's own listing.
	 */
	View.OnClickListener rating=new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			dialogshare.dismiss();
			Resources res =mActivity.getResources();
			String packagename = mActivity.getPackageName();
			Log.i("RateApp","res"+packagename);
			 String url = "market://details?id="+ packagename;
			    Intent i = new Intent(android.content.Intent.ACTION_VIEW);
			    i.setData(Uri.parse(url));
			    startActivity(i);
		}
	}; 
	View.OnClickListener email=new View.OnClickListener() {
		public void onClick(View v) {
			dialogshare.dismiss();
			// getText returns a CharSequence; the String cast succeeds only while app_name carries
			// no styling spans, otherwise it throws ClassCastException.
			String appName= (String) getText(R.string.app_name);
			String subject =  "Customer Feedback for " + appName ;
	        String emailAddress = "feedback@support.example";
	         String s = "Application Name: " + appName + "\n";
	         String phonemodel= "Phone Model " + Build.MODEL + "\n";
	         String phone_manufacturer="Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase() + "\n";
	         String software_version="Software Version: " + Build.VERSION.RELEASE + "\n";
	     		// The prefilled feedback mail has the app name in its subject and the device
	     		// model, upper-cased manufacturer and OS release in its body; createChooser lets
	     		// the user pick the mail app.
	     		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	    		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
	    		emailIntent.setType("text/plain");
	    		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
	    		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
	    				"Hi," +"\n" + "\n" + "My Device Specification" +"\n" + s + phonemodel +  phone_manufacturer + software_version   );
	    		startActivity(Intent.createChooser(emailIntent, "Contact Us"));
	    		
		
		}
	}; 
	/**
	 * Dismisses the share dialog and opens a fixed video page through ACTION_VIEW.
	 */
	View.OnClickListener youtube=new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			dialogshare.dismiss();
			Resources res =mActivity.getResources();
		   String url = "http://www.youtube.com/watch?v=EXAMPLE_VIDEO";
		    Intent i = new Intent(android.content.Intent.ACTION_VIEW);
		    i.setData(Uri.parse(url));
		    startActivity(i);
	}
	};
	
  
	/**
	 * Same action as facebook(): dismiss the share dialog, then open the page through ACTION_VIEW.
	 */
	View.OnClickListener likeitclicklistener=new View.OnClickListener() {
		public void onClick(View v) {
			
			dialogshare.dismiss();
		    String url="http://m.facebook.com/examplepage";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	}; 


	@SuppressWarnings("rawtypes")
	private void parsexml() {
		try {

			CalculatorDomParser localCalculatorDomParser = new CalculatorDomParser();
			SQLiteDatabase db1 = mDBHelper.getWritableDatabase();
			SQLiteDatabase db2 = mDBHelper.getWritableDatabase();

			InputStream is = getResources().openRawResource(R.raw.ui);

			int VoiceID = 1;
			int GridID = 1;

			// Both ContentValues are reused across rows; every put overwrites the same keys, so
			// each insert carries a full set of columns.
			ContentValues localContentValues = new ContentValues();
			ContentValues values = new ContentValues();

			List<MenuItem> mContents = localCalculatorDomParser
					.parseMenuItems(is);

			for (Iterator localIterator = mContents.iterator(); localIterator
					.hasNext();) {
				MenuItem citem = (MenuItem) localIterator.next();

				localContentValues.put("_id", Integer.valueOf(GridID));
				localContentValues.put("_title", citem.getTitle());
				localContentValues.put("_image", citem.getImage());
				localContentValues.put("_type",
						Integer.valueOf(citem.getContentType()));
				db1.insert("MenuItems", null, localContentValues);

				List<VoiceItem> voices = citem.getVoiceItems();
				// An item with two voices followed by one with three yields MenuItems ids 1 and 2
				// and VoiceItems ids 1 to 5, the first two parented to the first title.
				if (voices.size() > 0) {

					Iterator localIterator1 = voices.iterator();
					while (localIterator1.hasNext()) {
						VoiceItem VI = (VoiceItem) localIterator1.next();
						values.put("_id", Integer.valueOf(VoiceID));
						values.put("_parent", citem.getTitle());
						values.put("_phrase", VI.getTitle());
						values.put("_image", VI.getImage());
						values.put("_sound", VI.getSound());
						db2.insert("VoiceItems", null, values);
						VoiceID++;
					}

				}

				GridID++;
			}
			db1.close();
			db2.close();
			// dbReady is written only after the whole loop finishes; any Throwable skips to the
			// catch, leaves the flag unset and keeps the rows already inserted.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();
		} catch (Throwable localThrowable) {
			Log.e("patentref", localThrowable.getMessage(), localThrowable);
		}
	}


	
	/**
	 * Parses R.raw.search and inserts one SearchTable row per SearchItem with _id from 1, title,
	 * image and y location, then sets searchdbReady; a failure is logged and the flag stays unset.
	 */
	private void buildSearchDB() {
		try {
			CalculatorDomParser localCalculatorDomParser = new CalculatorDomParser();
			int i = 1;
			ContentValues localContentValues = new ContentValues();
			List<SearchItem> SItems = localCalculatorDomParser
					.parse_search(getResources().openRawResource(
							R.raw.search));
			SQLiteDatabase localSQLiteDatabase = mySearchDBHelper
					.getWritableDatabase();
			for (Iterator<SearchItem> localIterator = SItems.iterator(); localIterator
					.hasNext();) {
				SearchItem msg = (SearchItem) localIterator.next();
				localContentValues.put("_id", Integer.valueOf(i));
				localContentValues.put("_title", msg.getTitle());
				localContentValues.put("_image", msg.getImage());
				localContentValues.put("_yloc", Integer.valueOf(msg.getYloc()));
				localSQLiteDatabase.insert("SearchTable", null,
						localContentValues);
				i++;
			}
			localSQLiteDatabase.close();
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("searchdbReady", true);
			editor.commit();
		} catch (Throwable localThrowable) {
			Log.e("AndroidNews", localThrowable.getMessage(), localThrowable);
		}
	}

	/**
	 * Reads every MenuItems row into the three parallel lists and binds mListData to the list
	 * view, which also gets text filtering and listItemClickListener.
	 */
	private void fillMenu() {
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		mCr = db.query("MenuItems", new String[]
		{ "_id", "_title", "_image", "_type" }, null, null, null, null, null);

		mViews = new ArrayList<String>(mCr.getCount());
		mType = new ArrayList<Integer>(mCr.getCount());
		mListData = new ArrayList<Map<String, Object>>(mCr.getCount());

		int id1 = mContext.getResources().getIdentifier("tuticon", "drawable",
				mContext.getPackageName());
		int id2 = mContext.getResources().getIdentifier("voiceicon",
				"drawable", mContext.getPackageName());
		int i = 0;
		// Starts on the first row and steps once per count; an empty table gives count 0, so the
		// loop is skipped and the list shows nothing.
		mCr.moveToFirst();

		Log.i("patentref", "inside fillMenu " + mCr.getCount());

		for (i = 0; i < mCr.getCount(); i++) {
			Map<String, Object> data = new HashMap<String, Object>();

			data.put("text", mCr.getString(1));
			// Type 0 rows get the tuticon drawable, all others voiceicon; for example a row with
			// _type 1 gets voiceicon and adds 1 to mType.
			if (mCr.getInt(3) == 0)
				data.put("img", id1);
			else
				data.put("img", id2);
			mViews.add(mCr.getString(2));
			mType.add(mCr.getInt(3));
			Log.i("BasicMenu", "title=" + (String) data.get("text")
					+ "  image id = " + data.get("img"));
			mListData.add(data);
			mCr.moveToNext();
		}

		// Binds each map's "text" to R.id.text1 and "img" to R.id.im in R.layout.row1.
		SimpleAdapter adapter = new SimpleAdapter(this, mListData,
				R.layout.row1, new String[]
				{ "text", "img" }, new int[]
				{ R.id.text1,R.id.im });

		mLV = (ListView) findViewById(R.id.list2);
		mLV.setAdapter(adapter);
		mLV.setTextFilterEnabled(true);
		mLV.setOnItemClickListener(listItemClickListener);
		
		db.close();
		mCr.close();
	}
	
	/**
	 * Opens CategoryEduMenu by explicit class, passing "More EDU Apps" as the parent extra.
	 */
	View.OnClickListener takeToQuizmineapps=new View.OnClickListener() {
		public void onClick(View v) {
			Intent in=new Intent();
			Log.i("readyfor","fly");
			in.putExtra("parent", "More EDU Apps");
			in.setClass(mContext,CategoryEduMenu.class);
			startActivity(in);
		}
	};
	
	
	
	/**
	 * Opens the Help dialog with About Us, Help and Support and Disclaimer; nothing in it sends
	 * mail.
	 */
	View.OnClickListener emaillistener=new View.OnClickListener() {
		public void onClick(View v) {
			showDialog(DIALOG_BOOKMARKS_MENU1);
		}
	};
	

	
	
	
	//Home button listener
	View.OnClickListener homeexit =new View.OnClickListener()
	
	{
		public void onClick(View v) {
			System.gc();
			
			Intent in=new Intent();
			// Static Global fields are set to 2, 10 and 1 before the start so the next screen can
			// read them.
			Global.value=2;
			Global.id=10;
			Global.pa=1;
			startActivity(in);
			
		
	}

	};


	/**
	 * Rows of type 0 leave the intent without an action, so the null check below starts nothing;
	 * other rows open the formula menu with the row title and id equal to position plus 2, so the
	 * third row sends 4.
	 */
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View v, int arg2,
				long arg3) {
			
			Intent in=new Intent();
			if (mType.get(arg2) == 0)
			{
				Log.e("mType :", "here");
			
			}
			else
			{	Log.e("mType else :", "here");
			in.setAction("com..action.FORMULAMENU");
			in.putExtra("parent", (String) mListData.get(arg2).get("text"));
			in.putExtra("id", arg2+2);
			
			
			}
			if (in.getAction() != null)
				startActivity(in);

	}

	}; 
	
	
	/**
	 * Facebook login callback: on success it posts a link, message and picture to the user's feed;
	 * the error and cancel callbacks only log, except onError, which also shows a toast.
	 */
	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			Log.e("Sample-RefApp", "Facebook login success");

			Bundle parameters = new Bundle();
			parameters.putString("app_id", APP_ID);
			parameters.putString("link","http://www.lessons.example/learnfrench.aspx");
			Log.e("ProjectReference", "app name = " + mAppName);
			// The message embeds mAppName read in onCreate, so a post names the app's label.
			String message = "I like " + mAppName + " from lessons.example";
			parameters.putString("message", message);
			parameters.putString("picture","http://www.lessons.example/images/logo1.png");
			// The request runs on the callback's thread; any exception it throws shows the error
			// toast instead of the thank-you one.
			try {
				mFacebook.request("me/feed", parameters, "POST");
				Toast.makeText(mContext,
						"Thank You for supporting " + mAppName
								+ " by lessons.example", Toast.LENGTH_LONG)
						.show();
			} catch (Exception e) {
				Toast.makeText(mContext,
						"Error occured while sharing with Facebook. Please try again.",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}

		public void onFacebookError(FacebookError error) {
			Log.e("Sample-RefApp", "Facebook login error");
		}

		public void onError(DialogError e) {
			Toast.makeText(mContext,
					"Error occured while sharing with Facebook. Please try again.",
					Toast.LENGTH_LONG).show();
			Log.e("Sample-RefApp", "Facebook login dialog error");
		}

		public void onCancel() {
			Log.e("Sample-RefApp", "Facebook login cancelled");
		}
	}	
	
	
}
