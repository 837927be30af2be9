/*
 * An Android screen that lists the quiz entries read from the bundled quiz database and, when one
 * is tapped, starts the quiz at that row or sends the user to an in-app purchase screen. When
 * built, onCreate fills the list through callDispItem, prepares the more-apps helper and dialogs,
 * and wires the toolbar buttons. Those buttons open a navigation slab, a share slab, or a
 * two-level more-apps dialog. The more-apps pair, moreapplist and its item listeners, share mCr,
 * moreListData and mLV. The flag Global.innoORmoreedu picks which pair of tables the two levels
 * read.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.vellanex.learnenglishforportugese.MasterInAppClass;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.AppsDBHelper;
import com.vellanex.learnenglishforportugese.tab.DBHelper1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizList extends Activity {

	
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog.
	 */
	private final static int DIALOG_BOOKMARKS_MENU = 1;
	private final static int DIALOG_BOOKMARKS_MENU1 = 2;
	private final static int DIALOG_SHARE_MENU1 = 3;
	private final static int DIALOG_SHARE_MENU2 = 4;
	private final static int DIALOG_TUTORIAL_SHOW = 5;
	/**
	 * Quiz titles in cursor row order, so a list position indexes the title of the row shown
	 * there.
	 */
	private ArrayList<String> m_al_title = new ArrayList<String>();
	private ImageButton innovation;
	
	//variables for add more apps 
	private Cursor mCr;
	/**
	 * The main quiz list, filled by callDispItem.
	 */
	private ListView mLL;
	private Activity mActivity;
	private Context mContext;
	/**
	 * mDlg1 holds the top-level more-apps list and mDlg2 the product list for one chosen entry.
	 * Both are created once and get new content views each time they are shown.
	 */
	private Dialog mDlg1;
	private Dialog mDlg2;
	private AppsDBHelper moreappsDB = null;
	private List<String> moreImage;
	private List<String> moreParent;
	private List<String> moreLink;
	/**
	 * Row maps for whichever more-apps list is showing. The outer click listener reads an entry
	 * from it before replacing it with the inner list's rows.
	 */
	private List<Map<String,Object>> moreListData;
	private ListView mLV;
	private List<Integer> mType;
	private String Appname;
	/**
	 * The navigation and share slabs last built by onCreateDialog. The button listeners on each
	 * slab dismiss it through these fields.
	 */
	private AlertDialog dialog,dialogshare;

	/**
	 * Per-row title and thumbnail maps built alongside the adapter data.
	 */
	private ArrayList<HashMap<String, String>> myList;
	private Context ctx;
	OnClickListener homeexit;
	OnClickListener emaillistener;
	OnClickListener share;
	OnClickListener takeToQuizmineapps;
	OnClickListener innovationListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quizhtmllist_slab);
	
	
				
		mLL = (ListView) findViewById(R.id.listview);
		ctx = this;
		// The "appn" extra is kept so getNextquiz can forward it to the quiz screen.
		Appname = getIntent().getStringExtra("appn");		
		
		//display the quiz items from the database
		callDispItem();

		
		//set up the more apps dialogs
		mContext = this;
		mActivity=this;
		mDlg1 = new Dialog(mContext);
		mDlg2 = new Dialog(mContext);
		moreappsDB = new AppsDBHelper(this.getApplicationContext());
		try {
			// Prepares the more-apps database. An IOException is only printed, and the screen
			// still comes up.
			moreappsDB.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		homeexit= new View.OnClickListener() {
			@Override
			public void onClick(View v){
				System.gc();
							
			}
		};
		emaillistener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.gc();
				try {
							
					showDialog(DIALOG_SHARE_MENU2);
					
				} catch (Exception e) {
					
				}
			}
		};
		share = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				System.gc();
				try {
					
					System.gc();
					showDialog(DIALOG_SHARE_MENU1);
					
				} catch (Exception e) {
					
				}
			}
		};
		takeToQuizmineapps = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("moreqapps", "clicked");
				// False selects the AppItems and ProductItems tables in moreapplist and its inner
				// listener.
				com.vellanex.learnenglishforportugese.tab.Global.innoORmoreedu=false;
				moreapplist();
				
			}
		};
			
		//button for the more apps list
		ImageButton mBtn = (ImageButton)findViewById(R.id.otherapps);
		mBtn.setBackgroundDrawable(null);
		mBtn.setOnClickListener(takeToQuizmineapps);
		
		//to take to the navigation window 
		ImageButton imBtn = (ImageButton) findViewById(R.id.navigation);
		imBtn.setOnClickListener(share);

		//to take to innovation widget
		innovationListener=new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("innovatioin", "clicked");
				// True switches the same more-apps dialogs to the AppItems2 and ProductItems2
				// tables.
				com.vellanex.learnenglishforportugese.tab.Global.innoORmoreedu=true;
				moreapplist();
				
			}
		};
		innovation=(ImageButton) findViewById(R.id.innovation);
		innovation.setOnClickListener(innovationListener);

		
		
		//to open the share dialog
		ImageButton imBtn1 = (ImageButton) findViewById(R.id.sharefeature);
		imBtn1.setOnClickListener(emaillistener);

		//to take to home page 
		ImageButton imBtn2 = (ImageButton) findViewById(R.id.home);
		// Home and the back key do the same thing: they open FlashFirst and finish this screen.
		imBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Intent in=new Intent();
				in.setClass(ctx,FlashFirst.class);
				startActivity(in);
				finish();
			}
		});
		
	}
	
	/**
	 * For the two slab ids this builds and shows its own AlertDialog and returns null.
	 * Activity.showDialog does not keep a null result, so each tap rebuilds the slab. The help and
	 * tutorial ids return their dialogs, which showDialog caches and shows.
	 */
	protected Dialog onCreateDialog(int id) {
		
		switch (id) 
		{
		
///////////////////////////// ×× navigation slab start from here ××  //////////////////////////		
		case DIALOG_SHARE_MENU1:
			
		LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View textEntryView = null;
		
		// CommonConstant.SELECTION picks the navigation layout: "v" for feature, "l" for language,
		// "r" for reference.
		if(CommonConstant.SELECTION.equalsIgnoreCase("v"))
		{
			textEntryView =	factory.inflate(R.layout.feature_slab, null);
		}
		else if(CommonConstant.SELECTION.equalsIgnoreCase("l"))
		{
			textEntryView =	factory.inflate(R.layout.languagefeature_slab, null);
		}
		else if(CommonConstant.SELECTION.equalsIgnoreCase("r"))
		{
			textEntryView =	factory.inflate(R.layout.referencefeature_slab, null);
		}
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);
			final ImageButton nav3 = (ImageButton) textEntryView.findViewById(R.id.tutorialnavigation);
			nav3.setOnClickListener(gototutorial);
			final ImageButton nav4 = (ImageButton) textEntryView.findViewById(R.id.flashnavigation);
			nav4.setOnClickListener(gotoflashnavigation);
			
			// Only the "v" and "l" layouts get a phrasebook listener, and only "v" gets a visual
			// dictionary listener below.
			if(CommonConstant.SELECTION.equalsIgnoreCase("v")||CommonConstant.SELECTION.equalsIgnoreCase("l"))
			{
			final ImageButton nav7 = (ImageButton) textEntryView.findViewById(R.id.phrasebooknavigation);
			nav7.setOnClickListener(gotophrase);
			}
			final ImageButton nav8 = (ImageButton) textEntryView.findViewById(R.id.quiznavigation);
			nav8.setOnClickListener(gotoquiz);
			final ImageButton nav9 = (ImageButton) textEntryView.findViewById(R.id.helpnavigation);
			nav9.setOnClickListener(gotohelp);
			
			
			if(CommonConstant.SELECTION.equalsIgnoreCase("v"))
			{
				final ImageButton nav10 = (ImageButton) textEntryView.findViewById(R.id.visualdictionarynavigation);
				nav10.setOnClickListener(gotovisualdictionary);
			}

			dialog = builder.create();
			// Asks for a dialog window with no title bar.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			//this code is used to position the alert box .
			dialog.getWindow().setLayout(50, 100);
			
			dialog.setCanceledOnTouchOutside(true);
			// With gravity bottom-left, x 0 and y 35 place the slab at the left edge, 35 pixels
			// above the bottom.
			WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
			WMLP.x = 0; // x position
			WMLP.y = 35; // y position
			
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;
			dialog.getWindow().setAttributes(WMLP);

			dialog.show();
			
			break;
			
		// The share slab mirrors the navigation slab but anchors bottom-right. It wires Facebook,
		// rating, email and YouTube buttons.
		case DIALOG_SHARE_MENU2:

		LayoutInflater factoryshare = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
			View textEntryViewshare =	factoryshare.inflate(R.layout.share_slab, null);

			final AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
			buildershare.setView(textEntryViewshare);
		
			final ImageButton nav11 = (ImageButton) textEntryViewshare.findViewById(R.id.facebook);
		nav11.setOnClickListener(likeitclicklistener);
			final ImageButton rate = (ImageButton) textEntryViewshare.findViewById(R.id.rate);
		rate.setOnClickListener(rating);
			final ImageButton email = (ImageButton) textEntryViewshare.findViewById(R.id.emailmessage);
			email.setOnClickListener(this.email);
			final ImageButton you = (ImageButton) textEntryViewshare.findViewById(R.id.youtube);
			you.setOnClickListener(youtube);

			dialogshare = buildershare.create();
			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			//this code is used to position the alert box .
			dialogshare.getWindow().setLayout(50, 50);
		
			dialogshare.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams WMLP1 = dialogshare.getWindow().getAttributes();
			WMLP1.x = 0; // x position
			WMLP1.y = 35; // y position
		
			WMLP1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			dialogshare.getWindow().setAttributes(WMLP1);

			dialogshare.show();
			
			break;
		

		case DIALOG_BOOKMARKS_MENU1:
			// The tapped label is sent as the "view" extra to the help activity, for example "Help
			// and Support" when which is 1.
			final String[] help = { "About Us", "Help and Support" };
			return new AlertDialog.Builder(this).setTitle("         Help").setIcon(R.drawable.realsimple_slab)
					.setItems(help, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent in = new Intent("com.learnenglishforportugese.slab.action.HELPFORMULAE");
							in.putExtra("view", help[which]);
							startActivity(in);
						}
					}).create();

		// Shown from the navigation slab's quiz button, since the user is already on the quiz
		// list.
		case DIALOG_TUTORIAL_SHOW:

			AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();

				}
			});
			// Setting Dialog Message
			alertDialog.setMessage("You are already in Quiz Section!");

			
			return alertDialog;
			
		}

		return null;
	
	}

//	///**************Coding for the Contact me Button**************
	OnClickListener email = new OnClickListener() {

		@Override
		public void onClick(View v) {
System.gc();
			dialogshare.dismiss();
			// Builds a feedback mail whose body lists the app name, version code and name, code
			// base string, phone model, manufacturer and OS release.
			String nameofapp=(String)getText(R.string.app_name);
			String subject = "Feedback for "+nameofapp+" application";
			String emailAddress = "team@brightleaf.example";  //static 
			StringBuilder body = new StringBuilder();
			body.append("Hi,");
			body.append("\n");
			body.append("\n");
			body.append("My Device Specification");
			body.append("\n");
			
			//application name
			body.append("Application Name: "+nameofapp+"");
			body.append("\n");
			
			//for getting current application version specs
			PackageManager pkgMgr = getPackageManager();
			PackageInfo pkgInfo;
			// If the package cannot be found, the exception is rethrown unchecked, so no mail is
			// sent.
			try {
				String pkgName = getPackageName();
				pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
			int currVersion = pkgInfo.versionCode;
			String currCode = pkgInfo.versionName;
			
			//version code
			body.append("Version Code  :"+currVersion+"");
			body.append("\n");
			
			//version name
			body.append("Version Name  :"+currCode);
			body.append("\n");
			
			//current code base version
			String codeBase = (String) getText(R.string.code_base_version); //dynamic
			body.append("Current Code base  :"+codeBase+"");
			body.append("\n");
			
			// Device model
			body.append("Phone Model " + android.os.Build.MODEL + "");
			body.append("\n");

			// Device manufacturer
			body.append("Phone Manufacturer: "
					+ android.os.Build.MANUFACTURER.toUpperCase() + "");
			body.append("\n");

			// Device OS version
			body.append("Software Version: " + android.os.Build.VERSION.RELEASE
					+ "");
			body.append("\n");

			// Create the intent
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			// ACTION_SEND with type text/plain and a chooser lets the user pick any app that
			// accepts plain text.
			System.gc();
			// Set the recipient
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { emailAddress });
			// Set the subject
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			// Set the body text
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					body.toString());
			// Create the chooser
			startActivity(Intent.createChooser(emailIntent, "Contact Us"));

		}
	};
	
	//**************Coding for the Facebook Button**************
	OnClickListener likeitclicklistener = new OnClickListener() {
		@Override
		public void onClick(View v) 
		{
			try{
				System.gc();
				// Dismisses the share slab, then opens the Facebook link string in a viewer. Any
				// failure is swallowed.
				dialogshare.dismiss();
				
				String url = (String)getText(R.string.FACEBOOK_LINK);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
							
			}
		catch (Exception e) {
			}
		}	
	};

	//**************Coding for the Goto Tutorial Button**************
	OnClickListener gototutorial = new OnClickListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {
			
			System.gc();
			try {
				
				// Dismisses the slab, starts the tutorial menu action, and finishes this screen.
				dialog.dismiss();
				 // here we are sending a existing intent
				Intent in = new Intent("com.learnenglishforportugese.slab.action.MENU");
				startActivityForResult(in, 1);
				finish();

			} catch (Exception e) {
			}
		}
	};	

	//**************Coding for the Goto Visual dictionary  Button**************
			OnClickListener gotovisualdictionary = new OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					
					try{
					 // here we are sending a existing intent
					dialog.dismiss();
					// Unlike the tutorial, phrase and flash targets, this does not call finish, so
					// the quiz list stays underneath.
					Intent in = new Intent("com.learnenglishforportugese.slab.action.VISUALPHRASEMENU");
					startActivityForResult(in, 1);

					} catch (Exception e) {
					}
				}
			};	

		/////code end here to goto the visual dictionary 
			
	//**************Coding for the Goto help  Button**************
	OnClickListener gotohelp = new OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			
			System.gc();
			try {
				
				
				System.gc();
				dialog.dismiss();
				// Replaces the navigation slab with the cached Help list dialog.
				showDialog(DIALOG_BOOKMARKS_MENU1);

			} catch (Exception e) {
			}
		}
	};	

//**************Coding for the Goto quiz  Button**************
	OnClickListener gotoquiz = new OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			System.gc();
			
			try {
				
				dialog.dismiss();
				// Tapping quiz here only shows the "already in Quiz Section" notice.
				showDialog(DIALOG_TUTORIAL_SHOW);
			} catch (Exception e) {
			}
		}
	};	

//**************Coding for the Goto phrase book  Button**************
	OnClickListener gotophrase = new OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				
				
				dialog.dismiss();
				Log.i("phrase ============  ", "phrase == ");
				Intent in = new Intent("com.learnenglishforportugese.slab.action.PHRASEMENU");
				startActivityForResult(in, 1);
				finish();
			} catch (Exception e) {
			}
		}
	};
	
	//**************Coding for the Goto flash navigation Button**************
	OnClickListener gotoflashnavigation = new OnClickListener() {

		@Override
		public void onClick(View v) {
			System.gc();
			try {
				
				
				// Sets Global.id to 2 before starting the NEWCLASSFLASH action, to mark a start
				// from flash navigation, then finishes.
				dialog.dismiss();
				//here id = 2 indicates that that it is used to start the FlashNavigation
					Global.id = 2;
				// here we are sending a existing intent
				Intent in = new Intent("com.learnenglishforportugese.slab.action.NEWCLASSFLASH");
				startActivityForResult(in,1);
				finish();

			} catch (Exception e) {
			}
		}
	};

	/////////////////////////////// ×× more apps section ××///////////////////////////
	/**
	 *Item click listener on more apps list item
	 */
	AdapterView.OnItemClickListener moreappslistItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView< ? > parent, View v, int position, long id) {
			
			 // Swaps the top-level dialog for the inner dialog, reusing mLV for the inner list.
			 if(mDlg1.isShowing())
			 mDlg1.dismiss();
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v1 = inflater.inflate(R.layout.moreapp_dlg2, null, false);
			mDlg2.setContentView(v1);
			
			ImageButton moreappsback = (ImageButton)v1.findViewById(R.id.backappsbtn);
			moreappsback.setOnClickListener(backappslistner);
			mLV = (ListView) v1.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(moreappsinnerlistItemClickListener);
			
			SQLiteDatabase db = moreappsDB.getReadableDatabase();
			// Read before moreListData is rebuilt below, because the query argument and the dialog
			// title both need the tapped outer entry.
			String name = (String) moreListData.get(position).get("text");
			
			Log.i("","" +moreListData.get(position).get("text"));
			
			// Rows whose _parent equals the tapped title are fetched from ProductItems2 or
			// ProductItems, following the same flag moreapplist used.
			if(com.vellanex.learnenglishforportugese.tab.Global.innoORmoreedu){
				
				mCr = db.query("ProductItems2", new String[] {BaseColumns._ID, "_parent", "_name", "_img", "_link"}, new String("_parent=?"), 
						new String[] {(String)moreListData.get(position).get("text")}, null, null, null);
			}else{
			
			mCr = db.query("ProductItems", new String[] {BaseColumns._ID, "_parent", "_name", "_img", "_link"}, new String("_parent=?"), 
					new String[] {(String)moreListData.get(position).get("text")}, null, null, null);
			}
			// The row lists are sized to the cursor count and replace the outer list's data. The
			// column indexes are 1 parent, 2 name, 3 image, 4 link.
			moreParent = new ArrayList<String>(mCr.getCount());
			moreLink = new ArrayList<String>(mCr.getCount());
			moreImage =  new ArrayList<String>(mCr.getCount());
			moreListData = new ArrayList<Map<String,Object>>(mCr.getCount());
			mCr.moveToFirst();
			Log.i("learnenglishforportugese","inside moreapp click listner "+mCr.getCount());
			for(int i=0; i<mCr.getCount(); i++)
			{
				// The _img text is resolved to a drawable id in this package. getIdentifier gives
				// 0 when there is no match.
				int id_image = mContext.getResources().getIdentifier(mCr.getString(3), "drawable", mContext.getPackageName());
				Map<String,Object> data = new HashMap<String,Object>();
				data.put("text", mCr.getString(2));
				data.put("img", id_image);
				Log.i(""+i,""+mCr.getString(3));
				moreParent.add(mCr.getString(1));
				moreImage.add(mCr.getString(3));
				moreLink.add(mCr.getString(4));
				moreListData.add(data);
				mCr.moveToNext();
			}
			SimpleAdapter adapter = new SimpleAdapter(QuizList.this, moreListData, R.layout.row1,
	                new String[]{"text","img"},
	                new int[]{R.id.text1, R.id.img}
	         );
			mLV.setAdapter(adapter);
			db.close();
			// The inner dialog is titled with the parent entry that was tapped.
			mDlg2.setTitle(name);
			mDlg2.show();
			mDlg2.setCanceledOnTouchOutside(true);
		}
	};
	/**
	 * Item click listaner on the more apps-->inner list item
	 */
	AdapterView.OnItemClickListener moreappsinnerlistItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView< ? > parent, View view,
				int position, long id) {
	
			// Walks mCr from its first row by position steps, so it depends on mCr still being the
			// product cursor built by the outer click. Row 3, for example, is reached after three
			// moveToNext calls, and its column 4 link is opened.
			mCr.moveToFirst();
			for(int i=0; i<position;i++)
			{
				mCr.moveToNext();
			}
			Log.e("click name",""+mCr.getString(2));
			Log.e("link name",""+mCr.getString(4));
			
			String url =mCr.getString(4);
			Log.i("","link"+url);
			
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}	
	};
	OnClickListener backappslistner = new OnClickListener() {
		@Override
		public void onClick(View v){
			Log.i("back button", "clicked");
			// Going back closes the product dialog and rebuilds the top-level list from the
			// database, re-querying the same tables as before.
			if(mDlg2.isShowing())
				mDlg2.dismiss();
			moreapplist();
		}
	};
	/**
	 * Fills mDlg1 with one row per AppItems2 or AppItems record: column 1 is the title and column
	 * 2 is a drawable name. It then shows the dialog with a title that follows
	 * Global.innoORmoreedu.
	 */
	private void moreapplist() 
	{
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v1 = inflater.inflate(R.layout.moreapp_dlg, null, false);
		mDlg1.setContentView(v1);
		
		mLV = (ListView) v1.findViewById(R.id.dlglist);
		mLV.setOnItemClickListener(moreappslistItemClickListener);
		
		SQLiteDatabase db = moreappsDB.getReadableDatabase();
		
		if(com.vellanex.learnenglishforportugese.tab.Global.innoORmoreedu){
			Log.i("dev88888888888888888", "if888888888888888888");
			mCr = db.query("AppItems2", new String[] {BaseColumns._ID, "_title", "_view"}, null, null, null, null, null);
		}else{
			Log.i("dev9999999999999999999999", "else99999999999999999999");
			mCr = db.query("AppItems", new String[] {BaseColumns._ID, "_title", "_view"}, null, null, null, null, null);
		}
		moreImage =  new ArrayList<String>(mCr.getCount());
		moreListData = new ArrayList<Map<String,Object>>(mCr.getCount());
		mCr.moveToFirst();
		Log.i("learnenglishforportugese","inside moreapplist "+mCr.getCount());
		for(int i=0; i<mCr.getCount(); i++)
		{
			// The _view column is treated as a drawable name and resolved to its resource id for
			// the row image.
			int id = mContext.getResources().getIdentifier(mCr.getString(2), "drawable", mContext.getPackageName());
			Map<String,Object> data = new HashMap<String,Object>();
			data.put("text", mCr.getString(1));
			data.put("img", id);
			Log.i(""+i,""+mCr.getString(2));
			moreImage.add(mCr.getString(2));
			moreListData.add(data);
			mCr.moveToNext();
		}
		// Binds "text" to text1 and "img" to img in the row1 layout.
		SimpleAdapter adapter = new SimpleAdapter(this, moreListData, R.layout.row1,
                new String[]{"text","img"},
                new int[]{R.id.text1, R.id.img}
         );
		mLV.setAdapter(adapter);
		db.close();
		
		if(com.vellanex.learnenglishforportugese.tab.Global.innoORmoreedu){
			mDlg1.setTitle("Brightleaf Innovation Apps");
		}else{
			mDlg1.setTitle("Brightleaf Apps");
		}
		mDlg1.show();
		mDlg1.setCanceledOnTouchOutside(true);
	}
	///////////////////////////////  ×× moreapp section code over××////////////////////////////////////////////////////	
	
OnClickListener youtube = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			try
			{
					
					System.gc();
					
					// Dismisses the share slab and opens the YouTube link string. Failures are
					// swallowed.
					dialogshare.dismiss();
					mActivity.getResources();
					String url = (String)getText(R.string.YOUTUBE_LINK);
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
					
			}
			catch (Exception e) {
				
			}
		}
	};

	OnClickListener rating = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(dialogshare.isShowing())
				dialogshare.dismiss();
			
			String res=mActivity.getPackageName();
			Log.i("dev", "res"+res);
			String url = "market://details?id="+res;
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);
			
		}
	};
	
	/**
	 * Copies every MenuItems row of quiz.db into the list. Column 2 serves as both the title and
	 * the drawable name, and column 4 as the thumbnail. A failed database copy is turned into an
	 * Error, which stops the screen.
	 */
	private void callDispItem() {
		DBHelper1 myDbHelper = new DBHelper1(ctx,"quiz.db");
		myList = new ArrayList<HashMap<String, String>>();

		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		SQLiteDatabase db = myDbHelper.getWritableDatabase();

		String[] tname = { "" };

		// No ORDER BY is given, so list positions follow the cursor's row order, and ListClicked
		// and getNextquiz rely on it.
		Cursor c = db.rawQuery(" SELECT * FROM MenuItems;", null);

		Log.i("Total Counr of DATABASE", ""+c.getCount());
		c.moveToFirst();
		
		List<Map<String, Object>> myList1 = new ArrayList<Map<String, Object>>();
		
		for (Integer i = 0; i < c.getCount(); i++) {
			
			Log.i("Value get here ", ""+c.getString(2).toString());
			Log.i("Inside Quiz list slab ", "********************");
			String title = "";
			String imgname = "";
			
			String l_imagename = c.getString(2).toString();
			Map<String, Object> data = new HashMap<String, Object>();
			Log.i("image name  ===========", "image name ===========" +l_imagename );
			// Only "img" is put in each adapter row, holding the resolved drawable id for the
			// column 2 name.
			data.put("img", getResources().getIdentifier(l_imagename, "drawable", getPackageName()));
			myList1.add(data);
			title = c.getString(2).toString();
			
			// Appended in the same loop step as the adapter row, so m_al_title.get(position)
			// matches the tapped row.
			m_al_title.add(c.getString(2).toString());
			imgname = c.getString(4).toString();
			
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("title", title);
			map.put("thumb", imgname);
			myList.add(map);
			c.moveToNext();
		}
		// Rows use the quizlist layout with the same text1 and img bindings as the more-apps rows.
		SimpleAdapter adapter = new SimpleAdapter(this, myList1, R.layout.quizlist,
                new String[]{"text","img"},
                new int[]{R.id.text1, R.id.img}
         );
		
		
		mLL.setAdapter(adapter);
		mLL.setOnItemClickListener(ListClicked);

	}
	
	
	/**
	 * 
	 * Handle the item click event
	 * 
	 */

	AdapterView.OnItemClickListener ListClicked = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			
			
			String l_str_title = m_al_title.get(position);
			
			// Disclaimer, About Us and Help and Support rows always open directly. Other rows may
			// be locked behind a purchase.
			if((!l_str_title.equalsIgnoreCase("Disclaimer"))&&(!l_str_title.equalsIgnoreCase("About Us"))&&(!l_str_title.equalsIgnoreCase("Help and Support")))
			{
			
				if(com.vellanex.learnenglishforportugese.tab.Global.InAppCheck)
				{
					// Gating applies only when Global.InAppCheck is on and MasterInAppClass
					// reports "no" for this context.
					if(MasterInAppClass.getStatus(mContext).equalsIgnoreCase("no"))
					{
						Log.i("in if condition ", "in if condition"+position);
						// R_LIMIT counts the free rows from the top. If it were 5, positions 0 to
						// 4 open the quiz and position 5 goes to purchase.
						int openlimit= Integer.parseInt(getString(R.string.R_LIMIT));
						Log.i("the argument", "uis " +openlimit);
						if(position>=openlimit)
						{
							// The purchase screen depends on Global.marketname: google, amazon or
							// samsung. Any other name does nothing for a locked row.
							if(com.vellanex.learnenglishforportugese.tab.Global.marketname.equalsIgnoreCase("google"))
							{
								Intent in = new Intent("com.vellanex.learnenglishforportugese.MasterInAppClass");
								startActivityForResult(in, 1);
							}
							else if(com.vellanex.learnenglishforportugese.tab.Global.marketname.equalsIgnoreCase("amazon"))
							{
								Log.i("in amazon inapp", "in amazon inapp");
								Intent in = new Intent("com.vellanex.learnenglishforportugese.InAppKindel");
								startActivityForResult(in, 1);
							}
							
							else if(com.vellanex.learnenglishforportugese.tab.Global.marketname.equalsIgnoreCase("samsung"))
							{
								Intent in = new Intent("com.vellanex.learnenglishforportugese.SamsungMasterInAppClass");
								startActivityForResult(in, 1);
							}
						}
						else
						{
							getNextquiz(position);
						}
					}
					else
					{
						getNextquiz(position);
					}
				}
				else
				{
					getNextquiz(position);
				}
		}
		else
		{
			getNextquiz(position);
		}
		  }		
	};
	
	/**
	 * Starts the newquiz action with the row position as "arg2", the app name as "appn", and
	 * "flag" true. The flag marks a start from the quiz list.
	 */
	void getNextquiz(int position)
	{
		
	Intent in = new Intent();
	in.putExtra("arg2", position);
	in.putExtra("appn", Appname);
	//here we are adding new key flag it will be true if intent call quiz Else false
	in.putExtra("flag", true);
		// Also records the position in Global.check and clears the tab flag before starting.
		Global.check = position;
	Log.i("value of arg2 in quizlist", "" + position);
	com.vellanex.learnenglishforportugese.tab.Global.tab = false;
			
	in.setAction("com.vellanex.learnenglishforportugese.slab.newquiz");
	startActivity(in);
						
	}

/**
 * The back key goes to FlashFirst instead of the previous activity, and this screen finishes.
 */
@Override
public void onBackPressed() {
	
	Intent in=new Intent();
	in.setClass(ctx,FlashFirst.class);
	startActivity(in);
	finish();
}
	
	
	
	
}
