/*
 * Runs the app's main menu screen: it lists the rows of the "MenuItems" SQLite table, wires
 * toolbar buttons to other screens, and shows popup menus for features, sharing, help and
 * bookmarks. onCreate wires the buttons and calls fillMenu, which keeps each row's view name, type
 * and page count in lists whose indexes match the list positions. Clicks on rows and buttons start
 * other activities through intents and often leave a value in the static Global fields first.
 * onResume and onRestart read those fields to decide whether this screen finishes itself. The
 * bookmark dialogs share mCursor and mDlg, which their listeners close and clear. The parse and
 * build methods fill tables from raw XML resources and record "dbReady" and "searchdbReady" in the
 * MyPrefs preferences, and HandleVersionChange clears them.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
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
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.vellanex.learnenglishforportugese.tab.SessionStore;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class Menu extends Activity {

	/**
	 * dialog is the feature popup built for DIALOG_SHARE_MENU1 and dialogshare is the share popup
	 * built for DIALOG_SHARE_MENU2. The goto* listeners dismiss dialog, and the share-button
	 * listeners dismiss dialogshare. They are only reachable from buttons inside those popups, so
	 * each field is set before it is used.
	 */
	private AlertDialog dialog,dialogshare;
	
	/**
	 * type and pages run parallel to views: index n holds the _type and _pages of the nth row that
	 * fillMenu added. This lets listItemClickListener use the clicked position directly as an
	 * index into all three lists.
	 */
	private List<Integer> type,pages;
	private Facebook mFacebook;
	private Activity mActivity;
	private String mAppName;
    
	/**
	 * Ids passed to showDialog and matched in onCreateDialog.
	 */
	private static final int DIALOG_BOOKMARKS_MENU=1;
	private static final int DIALOG_BOOKMARKS_MENU1=2;
	private static final int DIALOG_SHARE_MENU1=3;
	private static final int DIALOG_SHARE_MENU2=4;
	private static final int DIALOG_TUTORIAL_SHOW=5;
	private ComponentName cp;
	private List<Item> mItems;
	private Context mContext;
	private List<ContentItem> mContents;
	private List<String>views;	
	/**
	 * Chooses the branch taken in parsexml and listItemClickListener; onCreate sets it to 1.
	 */
	private int mLevel;
	private ListView mListView;
	private DBHelper myDBHelper = null;
	/**
	 * col and to map the bookmark _title column onto the text1 view of row_slab in both bookmark
	 * dialogs.
	 */
	private String [] col  = {"_title"}; // column to be displayed in list  
	private int [] to = {R.id.text1};	  // id of the textview to display the column
    /**
     * Cursor over the Bookmarks table while a bookmark dialog is open. It is closed before each
     * new query, and it is closed and nulled by the item listeners and by dismissListener.
     */
    private Cursor mCursor;			// Cursor used to populate the list
    private ListView mLV;
    private SearchDBHelper mySearchDBHelper = null;
    /**
     * Bookmark dialog currently shown; set by delbookmark or showbookmarks and cleared when it is
     * dismissed.
     */
    private Dialog mDlg;
	
    /**
     * Passed to the Facebook constructor in onCreate and sent as app_id in the feed post of
     * LoginDialogListener.
     */
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Preferences file holding the dbReady, searchdbReady and verCode entries used by the database
	 * setup methods.
	 */
	public static final String PREFS_NAME = "MyPrefs";
	
	/**
	 * Starts whichever activity declares this custom action, so the target is chosen by intent
	 * resolution rather than by class.
	 */
	View.OnClickListener quizhomelauncher = new View.OnClickListener() {
		public void onClick(View v) {
			Intent i = new Intent();
			i.setAction("com.learnenglishforportugese.slab.action.QUIZLAUNCH");
			startActivity(i);

		}
	};
	
	/**
	 * Opens the feature popup. Any exception from building it is swallowed, leaving the screen
	 * unchanged.
	 */
	View.OnClickListener share = new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();

			try {
				System.gc();
				showDialog(DIALOG_SHARE_MENU1);
			} catch (Exception e) {

			}
		}
	};

	
	
	/**
	 * Before going to FlashFirst, this sets three Global fields that onResume treats as finish
	 * requests. Because onResume acts on only one flag per call, a later Menu that resumes
	 * finishes once for id 10 and resets it. Any Menu resumed after that finishes for value 2, and
	 * the next one for pa 1.
	 */
	View.OnClickListener homeexit = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			try 
			{
				
				System.gc();
				Intent in=new Intent();
				Global.value=2;
				Global.id=10;
				Global.pa=1;
				in.setClass(mContext, FlashFirst.class);
				startActivity(in);
				finish();
			} catch (Exception e) 
			{
				
			}
		}
		
	};
	
	
	/**
	 * Differs from innovationListener only in leaving Global.innoORmoreEdu_slab false instead of
	 * true; both start CategoryEduMenu with the same "parent" extra.
	 */
	View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {
		public void onClick(View v) 
		{
			try 
			{
				Global.innoORmoreEdu_slab=false;
				Intent in = new Intent();
				Log.i("readyfor", "fly");
				in.putExtra("parent","WAGmob Apps");
				
				// Activity to take to category page of Others heading under more
				// apps
				in.setClass(mContext, CategoryEduMenu.class);
				startActivity(in);
	
	
			} 
			catch (Exception e)
			{
			}
		}
	};
	
	View.OnClickListener innovationListener = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			try 
			{
				Global.innoORmoreEdu_slab=true;
				Intent in = new Intent();
				Log.i("readyfor", "fly");
				in.putExtra("parent","WAGmob Apps");
				// Activity to take to category page of innovation heading under more apps
				in.setClass(mContext, CategoryEduMenu.class);
				startActivity(in);
			} 
			catch (Exception e)
			{
				
			}
		}
	};
	
	
   View.OnClickListener ratinglistner= new View.OnClickListener()
    {
		public void onClick(View view) 
		{
			try
			{
				
				System.gc();

				 Resources r = mActivity.getResources();
				 String res=mActivity.getPackageName();
				 Log.i("devuser","res"+res);
			
				String url ="34343443";
			        Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse(url));
					startActivity(i1);
			}
			catch (Exception e) 
			{
				
			}
			
		}
	};
	
	/**
	 * Opens the share popup (DIALOG_SHARE_MENU2) with the Facebook, rate, email and video buttons.
	 */
	View.OnClickListener emaillistener= new View.OnClickListener()
	{
		public void onClick(View v) 
		{
			System.gc();
			try 
			{
				showDialog(DIALOG_SHARE_MENU2);

			} 
			catch (Exception e) 
			{

			}
		}
	};
	
	
	
	/**
	 * Opens the bookmark menu. Because onCreateDialog returns a real dialog for this id, the
	 * framework builds it once and reuses it on later presses.
	 */
	View.OnClickListener bookmarksclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			try {
				System.gc();
				showDialog(DIALOG_BOOKMARKS_MENU);

			} catch (Exception e) {

			}
		}
	};
	
	/**
	 * Closes the share popup, then opens the page named by the FACEBOOK_LINK string resource in
	 * whatever app handles the URI.
	 */
	View.OnClickListener likeitclicklistener = new View.OnClickListener() {
		public void onClick(View v) 
		{
			try 
			{
				System.gc();
				dialogshare.dismiss();
				Resources r = getResources();
				String url = r.getString(R.string.FACEBOOK_LINK);

				Intent i1 = new Intent(Intent.ACTION_VIEW);
				i1.setData(Uri.parse(url));
				startActivity(i1);
			} catch (Exception e) 
			{
			}

		}
	};
	
	
	/**
	 * Starts the search screen through its custom action.
	 */
	View.OnClickListener searchclicklistener = new View.OnClickListener() {
		public void onClick(View v) 
		{
			try 
			{
				Intent i1 = new Intent();
				System.gc();
					i1.setAction("com.learnenglishforportugese.slab.action.SEARCH");
				startActivity(i1);
			} 
			catch (Exception e) 
			{

			}
		}
	};
	
	/**
	 * Handles taps on the main list. arg2 is the row position, which indexes type, views and pages
	 * because fillMenu appended to them in row order. The title is read back from the tapped row's
	 * text1 view.
	 */
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) 
		{
			System.gc();
			Intent i = new Intent();
			int reqCode = 0;
			LinearLayout border = (LinearLayout) v;
			TextView tv = (TextView) border.findViewById(R.id.text1);

			// At level 1, type 0 opens FORMULAE and type 1 opens QUIZHOME. Any other type has no
			// break and falls through to the level 2 branch. For example, a level-1 row with _type
			// 2 starts BASICMENU with the row title as "head".
			switch (mLevel) 
			{
			case 1:
				int tempItemType = type.get(arg2);
				if (tempItemType == 0)
				{
					System.gc();
					Log.i("=======================", "================="+ tv.getText());
					i.putExtra("title", tv.getText());
					i.putExtra("view", views.get(arg2));
					// The page count goes in as a Serializable extra next to the title and the
					// view name.
					i.putExtra("pages", (Serializable)pages.get(arg2));
					Log.e("learnenglishforportugese","title ="+ tv.getText() + "view ="+ views.get(arg2));
					System.gc();
					i.setAction("com.learnenglishforportugese.slab.action.FORMULAE");
					startActivityForResult(i, reqCode);
					break;
				} 
				
				else if (tempItemType == 1)
				{					
						// A quiz row is started with startActivity, so no result comes back. It
						// passes the row's _view string as "id".
						Intent intent = new Intent();
							intent.setAction("com.heartattack.action.QUIZHOME");
							intent.putExtra("name", tv.getText());
							intent.putExtra("id", views.get(arg2));
							startActivity(intent);
							break;
				} 
				// any other item type is handled like a level 2 item
			case 2:
				i.putExtra("head", tv.getText());

				Log.e("learnenglishforportugese", "selected = " + tv.getText());
				System.gc();
				i.setAction("com.communicationskills.action.BASICMENU");
				startActivityForResult(i, reqCode);
				break;
			default:
				break;
			}
		}
	};   
	
	View.OnClickListener flashcard= new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			try 
			{
			Intent in=new Intent();
			Log.i("readyfor","fly");
			}
			 catch (Exception e) 
			{
				 
				 
			}
		}
		};
		/**
		 * Closes the feature popup and shows a one-button notice in its place; the Ok button only
		 * dismisses the notice.
		 */
		View.OnClickListener gotodictionary = new View.OnClickListener() 
		{
			

			public void onClick(View v) {
				try 
				{
				
				dialog.dismiss();
				AlertDialog alertDialog ;
				alertDialog=new AlertDialog.Builder(mContext).create();
				alertDialog.setButton("Ok", new DialogInterface.OnClickListener() 
					{

						public void onClick(DialogInterface dialog, int which)
						{
							alertDialog.dismiss();

						}
					});
				alertDialog.setMessage("This Feature is Under Process...");
				alertDialog.show();
				
				}
				catch (Exception e) 
				{
				}
			}
		};
		
		
		/**
		 * Closes the feature popup and opens the help list. That list is built afresh on each
		 * call, because onCreateDialog returns null for this id and the framework keeps nothing to
		 * reuse.
		 */
		View.OnClickListener gotohelp = new View.OnClickListener() 
		{
			

			public void onClick(View view) 
			{
				System.gc();
				try 
				{

					System.gc();
					dialog.dismiss();
					showDialog(DIALOG_BOOKMARKS_MENU1);
				} catch (Exception e) 
				{

				}
			}
		};
		
		
		/**
		 * Sets Global.id to 1 before starting the quiz menu. When this Menu resumes later,
		 * onResume finishes it and resets the id to 0.
		 */
		View.OnClickListener gotoquiz = new View.OnClickListener() 
		{
			

			public void onClick(View view) 
			{
				System.gc();
			
				try 
				{
					
					dialog.dismiss();
					Global.id=1;
					Intent i;
						i=new Intent("com.learnenglishforportugese.slab.action.QUIZMENU");
					startActivityForResult(i,1);
				} catch (Exception e) 
				{

				}

			}
		};
		
		
		/**
		 * Sets Global.trans to 1 before starting the translator. onRestart checks this flag first
		 * on return, and onResume also checks it as the last link of its chain.
		 */
		View.OnClickListener gototranslator = new View.OnClickListener() 
		{
			

			public void onClick(View view) 
			{
				System.gc();
				try 
				{

					dialog.dismiss();
					Global.trans=1;
					Intent i;
						i=new Intent("com.learnenglishforportugese.translation.action.MAIN_SLAB");
					startActivityForResult(i,1);
			

				} catch (Exception e) {

				}

			}
		};
		
		/**
		 * Sets Global.phrase to 1, which makes onResume finish this screen when it comes back into
		 * view, unless an earlier flag in its chain matches first.
		 */
		View.OnClickListener gotophrase = new View.OnClickListener() 
		{
			

			public void onClick(View view) 
			{
				 try 
				 {
					 
					 dialog.dismiss();
					 Global.phrase=1;
						Intent i;
							i=new Intent("com.learnenglishforportugese.slab.action.PHRASEMENU");
				 
				startActivityForResult(i,1);
				
				 }catch (Exception e) 
				 {
						
				 }
				 }
		};
		
		/**
		 * Uses the same Global.phrase flag as gotophrase, so returning from the visual phrase menu
		 * also closes this screen.
		 */
		View.OnClickListener gotovisualdictionary = new View.OnClickListener() 
		{
			

			public void onClick(View view) 
			{
				 try 
				 {
					 dialog.dismiss();
					 Global.phrase=1;
					 Intent i=new Intent("com.learnenglishforportugese.slab.action.VISUALPHRASEMENU");
					 startActivityForResult(i,1);
				
				 }catch (Exception e) 
				 {
						
				 }
				 }
		};
		
		/**
		 * Same notice as gotodictionary: closes the feature popup and shows a dismiss-only
		 * message.
		 */
		View.OnClickListener gotoslideshow = new View.OnClickListener() 
		{
			

			public void onClick(View view) 
			{
				 try 
				 {
					 dialog.dismiss();
					 
					 AlertDialog alertDialog ;
						alertDialog=new AlertDialog.Builder(mContext).create();
						alertDialog.setButton("Ok", new DialogInterface.OnClickListener() 
							{

								public void onClick(DialogInterface dialog, int which)
								{
									alertDialog.dismiss();

								}
							});
						alertDialog.setMessage("This Feature is Under Process...");
						alertDialog.show();
                        

				
				 }catch (Exception e) 
				 {
						
				 }
				 }
		};
		
		/**
		 * Opens FlashFirst but keeps this activity in the back stack, unlike gotohome, which also
		 * calls finish.
		 */
		View.OnClickListener gotomainmenu = new View.OnClickListener() 
		{

			public void onClick(View v) 
			{
				try 
				{
					dialog.dismiss();
					System.gc();
					Intent in=new Intent();
					in.setClass(mContext, FlashFirst.class);
					startActivity(in);
			
				}
				 catch (Exception e) 
				{
					 
					 
				}
			
			}
			
		};
		
		
     /**
      * Sets Global.id to 2 before starting the flash screen, so this Menu finishes itself on its
      * next resume.
      */
     View.OnClickListener gotoflashnavigation= new View.OnClickListener() 
	{
		

		public void onClick(View view) 
		{
			System.gc();
			try 
			{
				
				dialog.dismiss();
				Global.id=2;
				Intent i;
					i=new Intent("com.learnenglishforportugese.slab.action.NEWCLASSFLASH");
				startActivityForResult(i,1);
			} catch (Exception e) 
			{

			}

		}
	};
	
	
	/**
	 * Closes the feature popup and shows the tutorial notice. That notice is rebuilt on each call
	 * because its dialog case returns null.
	 */
	View.OnClickListener gototutorial = new View.OnClickListener() 
	{
		

		public void onClick(View view) 
		{
			System.gc();
			try 
			{

				dialog.dismiss();
				showDialog(DIALOG_TUTORIAL_SHOW);
			} catch (Exception e) 
			{

			}

		}
	};
	
	
	/**
	 * Opens FlashFirst and finishes this activity so that it leaves the back stack; no Global
	 * flags are set here, unlike homeexit.
	 */
	View.OnClickListener gotohome = new View.OnClickListener() 
	{

		public void onClick(View v) 
		{
			try 
			{
				dialog.dismiss();
				System.gc();
				Intent in=new Intent();
			    in.setClass(mContext, FlashFirst.class);
				startActivity(in);
				finish();
		
			}
			 catch (Exception e) 
			{
				 
				 
			}
		
		}
		
	};

			
	View.OnClickListener rating= new View.OnClickListener()
    {
		public void onClick(View view) 
		{
			try
			{
				
				System.gc();
				 dialogshare.dismiss();
				 Resources r = mActivity.getResources();
				 String res=mActivity.getPackageName();
				 Log.i("devuser","res"+res);
			     String url = "market://details?id="+res;
			        Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse(url));
					startActivity(i1);
			}
			catch (Exception e) {
			}
			
		}
	};
	
	
	/**
	 * Builds a feedback email and hands it to a chooser titled "Contact Us". Unlike the other
	 * share buttons, this one has no catch, so an exception here is not swallowed.
	 */
	View.OnClickListener email= new View.OnClickListener()
    {
		public void onClick(View v) 
		{
			
			
			System.gc();
			dialogshare.dismiss();
			// The app name appears both in the subject ("Feedback for <name> application") and in
			// the first body line.
			String appName = (String) getText(R.string.app_name);
			String subject = "Feedback for " + appName + " application";
			String emailAddress = "team@mail.example";

			StringBuilder body = new StringBuilder();
			body.append("Hi,\n\n");
			body.append("My Device Specification\n");
			body.append("Application Name: " + appName + "\n");

			PackageManager pkgMgr = getPackageManager();

			int currVersion;
			String currCode;
			PackageInfo pkgInfo;
			try {
				String pkgName = getPackageName();
				// Looking up this app's own package should always succeed. If the lookup fails, it
				// is rethrown unchecked and the email is not sent.
				pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);

				currVersion = pkgInfo.versionCode;
				currCode = pkgInfo.versionName;
				body.append("Version Code  :" + currVersion + "\n");
				body.append("Version Name  :" + currCode + "\n");
				String codeBase = (String) getText(R.string.code_base_version);
				body.append("Current Code base  :" + codeBase + "\n");
				body.append("Phone Model " + android.os.Build.MODEL + "\n");
				// The manufacturer is upper-cased, so a device reporting "samsung" appears as
				// "SAMSUNG".
				body.append("Phone Manufacturer: "
						+ android.os.Build.MANUFACTURER.toUpperCase() + "\n");
				body.append("Software Version: " + Build.VERSION.RELEASE + "\n");

			} catch (PackageManager.NameNotFoundException e) 
			{
				e.printStackTrace();
				throw new RuntimeException(e);
			}

			// An ACTION_SEND intent with type text/plain, and with the address, subject and body
			// as standard extras, lets any mail or text app take the message.
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			System.gc();
			emailIntent
					.putExtra(android.content.Intent.EXTRA_EMAIL,
							new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body
					.toString());
			startActivity(Intent.createChooser(emailIntent, "Contact Us"));
		
		}
	};

	
	
	 /**
	  * Closes the share popup and opens the YOUTUBE_LINK string resource in a viewer app.
	  */
	 View.OnClickListener youtube= new View.OnClickListener()
    {
		public void onClick(View view) 
		{
			System.gc();
			try
			{
				
				System.gc();
				dialogshare.dismiss();
				Resources r = mActivity.getResources();
				String url = r.getString(R.string.YOUTUBE_LINK);
				 Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse(url));
					startActivity(i1);
				
			}
			catch (Exception e) 
			{
			}
			
		}
	};
	
	
	
	/**
	 * Loads every MenuItems row, with no filter and no sort order, into a list of maps for a
	 * SimpleAdapter. It also rebuilds views, type and pages in the same order, so list positions
	 * and list indexes stay aligned. An empty table gives an empty list and empty index lists.
	 */
	private void fillMenu() 
	{
		
		System.gc();
		// Replaces the helper made in onCreate with a new one on the application context.
		myDBHelper = new DBHelper(getApplicationContext());
		SQLiteDatabase db = myDBHelper.getReadableDatabase();
		
		Log.i("a1", "a1");
		
		// Columns 0 to 3 of this cursor are _title, _view, _type and _pages; the getString and
		// getInt calls below rely on that order.
		Cursor cr = db.query("MenuItems", // The table to query
				new String[] { "_title", "_view", "_type", "_pages" }, // The columns to return
				null, // The columns for the where clause
				null, // The values for the where clause
				null, // don't group the rows
				null, // don't filter by row groups
				null // The sort order
				);

		// Here are some variables which we want to set in the following loop
		views = new ArrayList<String>(cr.getCount());
		type = new ArrayList<Integer>(cr.getCount());
		pages =new ArrayList<Integer>(cr.getCount());
		
		

		/*
		 * Loop through the results and store them in a temporary
		 * variables in ArrayLists so that they can be associated
		 * with the rows in the ListView
		 */
		List<Map<String, Object>> titles = new ArrayList<Map<String, Object>>(
				cr.getCount());
		// The loop counts rows with getCount and calls moveToNext in both branches, so each row is
		// read exactly once starting at the first.
		cr.moveToFirst();
		Intent in = getIntent();
		  
		   Log.i("learnenglishforportugese","inside fillMenu "+cr.getCount()                                                                                                   );
		   Log.i("strengthAnattomy","inside fillMenu "+cr.getCount());
		
		for (int i3 = 0; i3 < cr.getCount(); i3++) 
		{
			Log.i("a2"," "+cr.getString(0)+" "+cr.getString(1)+" "+cr.getString(2));
			Map<String, Object> data = new HashMap<String, Object>();

			String stg = cr.getString(0);
			data.put("text", stg);

			// the title doubles as the name of the row's drawable
			int id = getResources().getIdentifier(stg, "drawable", getPackageName());
			data.put("im", id);
			
			Log.i("devuser"," " +stg);
			
			
			views.add(cr.getString(1));
			pages.add(cr.getInt(3));
			Log.i("the value ", "of pages"+cr.getInt(3));
			type.add(cr.getInt(2));
			
			Log.i("","");
			
			String s=cr.getString(0);
			int no=1;
			
			// Looked up for every row but only used for rows of type 1.
			int id1 = getResources().getIdentifier("quiz", "drawable", getPackageName());
			
			
			// quiz items get the quiz icon
			if(cr.getInt(2)== no)
			{
				// Overwrites the icon chosen from the title, so every quiz row shows the same
				// "quiz" drawable.
				data.put("im", id1);
				titles.add(data);
				cr.moveToNext();
			}
			else
			{
				Log.i("a3"," "+id1);
				titles.add(data);
				cr.moveToNext();
			}
		}
		// Each map's "text" goes to text1 and its "im" resource id goes to im in the row1_slab
		// layout.
		SimpleAdapter listadap = new SimpleAdapter(this, // Context for the
															// activity
				titles, // The data to bind to (list of rows) 
				R.layout.row1_slab, // Template for a row
				new String[] { "text", "im" }, // {"from" col names from Map}
				new int[] { R.id.text1, R.id.im }); // View ids for the
													// "from" column
													// names

		/*
		 * This attaches the adapter to the ListView which causes the actual
		 * binding to occur.
		 */
		mLV = (ListView) findViewById(R.id.list2);
		mLV.setAdapter(listadap);
		Log.i("fiklkl", " ");
		mLV.setTextFilterEnabled(true);
		System.gc();
		mLV.setOnItemClickListener(listItemClickListener);
		
		// The cursor and database can be closed right away, because the adapter holds the map list
		// built above, not the cursor.
		cr.close();
		db.close();
	}

	/**
	 * As part of optimizing when we parse the xml we need to know when then
	 * version of the xml file has changed 
	 * 
	 * @return true if the database is ready, false otherwise
	 */
	private boolean dbReady() 
	{
		// Restore preferences
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		// Missing key reads as false, so a fresh install counts as not ready until a builder
		// method stores true.
		boolean ready = settings.getBoolean("dbReady", false);
		return ready;
	}

	private boolean searchdbReady() 
	{
		// Restore preferences
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);

		// Same default-false rule as dbReady, for the search table's flag.
		boolean ready = settings.getBoolean("searchdbReady", false);
		return ready;
	}

	/**
	 * Upon a version change drop and recreate the database.
	 * as part of reparsing the xml we want to refresh the menu database 
	 */
	private void HandleVersionChange() 
	{

		// Restore preferences
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		// The helper fields myDBHelper and mySearchDBHelper must be set before this runs; onCreate
		// sets both.
		PackageManager pkgMgr = getPackageManager();
		boolean searchdbready = settings.getBoolean("searchdbReady", false);
		boolean dbready = settings.getBoolean("dbReady", false);

		int currVersion;
		PackageInfo pkgInfo;
		try {
			String pkgName = getPackageName();
			pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		// With no stored verCode the default 0 differs from any nonzero versionCode, so the first
		// run after install always takes the reset branch.
		int lastVersion = settings.getInt("verCode", 0);
		currVersion = pkgInfo.versionCode;

		// On a version change, menu tables are dropped and recreated only if they were marked
		// ready. The search table is emptied only if it was ready. Bookmarks are emptied in every
		// case, and then the new version is stored and both ready flags are cleared.
		if (lastVersion != currVersion) 
		{

			// DROP ... IF EXISTS keeps this from failing when a table was never created.
			if (dbready) 
			{
				SQLiteDatabase db = myDBHelper.getWritableDatabase();

					Log.w("Example",
						"Upgrading database, this will drop tables and recreate.");
				db.execSQL("DROP TABLE IF EXISTS MenuItems");
				db.execSQL("DROP TABLE IF EXISTS EduItems");
				db.execSQL("DROP TABLE IF EXISTS CategoryItems");
				db
						.execSQL("CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY,"
								+ "_level INTEGER,"

								+ "_title TEXT, _parent TEXT, _view TEXT, _type INTEGER );");
				
				db.execSQL("CREATE TABLE EduItems (_id INTEGER PRIMARY KEY,"
								+"_phrase TEXT,"
								+"_name TEXT,"
								+"_type TEXT, _logo TEXT, _appid TEXT);");
				db.execSQL("CREATE TABLE CategoryItems (_id INTEGER PRIMARY KEY,"
								+"_parent TEXT,"
								+"_phrase TEXT,"
								+"_icon TEXT);");
				
				db.close();
			
			}
			if (searchdbready) 
			{
				SQLiteDatabase db = mySearchDBHelper.getWritableDatabase();
				db.delete("SearchTable", null, null);
					db.close();
			}
			
			// The bookmark table is cleared even when neither ready flag was set.
			BMDBHelper BMDBHelper1 =null;
			SQLiteDatabase db;
			BMDBHelper1 = new BMDBHelper(mContext);
			db = BMDBHelper1.getWritableDatabase();
			db.delete("Bookmarks", null, null);
			db.close();
			BMDBHelper1.close();
			
			// Clearing both flags here is what makes the parse and build methods fill the tables
			// again after an upgrade.
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("verCode", currVersion);
			editor.putBoolean("dbReady", false);
			editor.putBoolean("searchdbReady", false);
			editor.commit();
		}
	}

	/**
	 * This is where we load our xml file and extract data from it for
	 * display 
	 */
	private void parsemoreeduXML() 
	{
		try 
		{
			
			// Parses the moreapps raw resource into sets of categories, each holding edu items,
			// and writes them into CategoryItems and EduItems.
			MoreEduParser parser = new MoreEduParser();
			
/***********************************more edu menu on the basis of category**********************************/
	
			SQLiteDatabase db1 = myDBHelper.getWritableDatabase();
			SQLiteDatabase db2 = myDBHelper.getWritableDatabase();
			
			Log.i("the","value");
			
			/* running ids for the category sets, the CategoryItems table and the EduItems table */
			int index=1;
			// index2 numbers CategoryItems rows and index3 numbers EduItems rows across all sets.
			// For example, sets with 3 and 2 categories give CategoryItems ids 1 to 5.
			int index2=1;
			int index3=1;
			
			
			List<EduSetItem> mContents;
			
			
			// Each ContentValues is reused. Every key is put again for each row, so no value
			// carries over from the previous insert.
			ContentValues values2 = new ContentValues();
			ContentValues values3 = new ContentValues();
			InputStream is1 = getResources().openRawResource(R.raw.moreapps);
			 mContents = parser.parseEduItems(is1);
			 Log.e("Menu", "in parseeml case 1");
			 for (EduSetItem citem : mContents) 
			 {
				 List<CategoryItem> voices = citem.getCategoryItems();
				 if (voices.size() > 0) 
				 {
					 for (CategoryItem VI : voices) 
					 {
						   // A category row records its set title as _parent, and each of its edu
						   // items stores the category title as _phrase. That _phrase value is the
						   // only link between the two tables.
						   values2.put("_id", index2);
						   values2.put("_parent", citem.getTitle());
						   values2.put("_phrase", VI.getTitle());
						   values2.put("_icon",VI.getIcon() );
						   
						   db1.insert("CategoryItems", null, values2);
						   List<EduItem> edus = VI.getEduItems();
						   if(edus.size() > 0)
						   {
							   for (EduItem EI : edus)
							   {
							   values3.put("_id", index3);
							   values3.put("_phrase", VI.getTitle());
							   values3.put("_name", EI.getName());
							   values3.put("_type", EI.getType());
							   values3.put("_logo",EI.getLogo());
							   values3.put("_appid",EI.getAppId());
							   
							   db2.insert("EduItems", null, values3);
							    index3 ++;
							   }
						   
						   }
						    index2 ++;
							
					  }
				
				 
			   }
				index ++;
			   
			 }
			 // dbReady is set only after every insert above succeeded; any Throwable jumps to the
			 // catch, which just logs it, and the flag is left as it was.
			 db2.close();
			 db1.close();
			 SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			 SharedPreferences.Editor editor = settings.edit();
			  editor.putBoolean("dbReady", true);
			  editor.commit();
			 
			 
		} 
		catch (Throwable t) 
		{
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}
	}
	
	
	/**
	 * Parses the ui raw resource into MenuItems rows. The shape depends on mLevel: a flat list of
	 * content rows at level 1, or header rows each followed by their content rows at level 2. Any
	 * other level inserts nothing but still marks the database ready.
	 */
	private void parsexml() {
		try {
			DomParser parser = new DomParser();
			SQLiteDatabase db = myDBHelper.getWritableDatabase();
			InputStream is = getResources().openRawResource(R.raw.ui);
			
			// Row ids start at 1 and count up across all inserted rows, headers and contents
			// together.
			int index = 1;
			 
			ContentValues values = new ContentValues();

			switch (mLevel) 
			{
			case 1:
				mContents = parser.parseContents(is);
				Log.e("Menu", "in parseeml case 1");
				for (ContentItem citem : mContents) 
				{
					Log.e("Menu", "in parseeml adding "+ citem.getTitle());
					
					
					values.put("_id", index);
					values.put("_title", citem.getTitle());
					// At level 1 every row is top level, so _parent is empty.
					values.put("_parent", "");
					values.put("_view", citem.getview());
					values.put("_type", citem.getContentType());

					db.insert("MenuItems", null, values);
					index ++;
				}
				break;
			case 2:
				mItems = parser.parseItems(is);
				
				for (Item msg : mItems) 
				{
					// A level-2 header row has an empty _parent and _view. Its children store the
					// header title as _parent, so items A with two contents and B with one get ids
					// A=1, 2, 3, B=4, 5.
					values.put("_id", index);
					values.put("_title", msg.getTitle());
					values.put("_parent", "");
					values.put("_view", "");
					db.insert("MenuItems", null, values);

					
					index ++;
					List<ContentItem> contents = msg.getContents();
					for (ContentItem CI : contents) 
					{
						values.put("_id", index);
						values.put("_title", CI.getTitle());
						values.put("_parent", msg.getTitle());
						values.put("_view", CI.getview());
						values.put("_type", CI.getContentType());

						db.insert("MenuItems", null, values);
						index ++;
					}
					

				}

				break;
			default:
				break;
			}

			db.close();
			// Save the fact that the database is ready for now. If the
			// xml version changes
			// we will set this to false and reparse the xml
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("dbReady", true);
			editor.commit();

		} catch (Throwable t) 
		{
			Log.e("learnenglishforportugese", t.getMessage(), t);
		}

	}

	/**
	 * Fills SearchTable from the search raw resource with one row per parsed item and sequential
	 * ids from 1. On success it sets searchdbReady; on any Throwable it only logs.
	 */
	private void buildSearchDB() 
	{
		try 
		{
			DomParser parser = new DomParser();

			int index = 1; 
			ContentValues values = new ContentValues();

			List<SearchItem> SItems = parser.parse_search(getResources().openRawResource(R.raw.search));

			SQLiteDatabase db = mySearchDBHelper.getWritableDatabase();
			for (SearchItem msg : SItems) 
			{
				values.put("_id", index);
				values.put("_title", msg.getTitle());
				values.put("_image", msg.getImage());
				values.put("_yloc", msg.getYloc());
				db.insert("SearchTable", null, values);
				index ++;
			}

			db.close();
			// Save the fact that the database is ready for now. If the
			// xml version changes
			// we will set this to false and reparse the xml
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("searchdbReady", true);
			editor.commit();

		} catch (Throwable t) {
			Log.e("AndroidNews", t.getMessage(), t);
		}
	}
	
	
	/**
	 * The order matters: setContentView must run before any findViewById, and mContext and
	 * mActivity must be set before a listener can use them. mLevel is set to 1 before fillMenu
	 * attaches the list listener that reads it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		
		System.gc();
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu_slab);
		// Used only in the log lines below.
		cp = getComponentName();
		
		Log.i("", "fgdgd"+cp);
		Log.i("", "fgdgd"+cp);
		Log.i("", "fgdgd"+cp);
		Log.i("", "fgdgd"+cp);
		Log.i("", "fgdgd"+cp);
		Log.i("", "fgdgd"+cp);
		Log.i("", "fgdgd"+cp);
		Log.i("", "fgdgd"+cp);
		
		/* For app name */
		Resources appR = this.getBaseContext().getResources();
		
		/* Get the database helpers */
		myDBHelper = new DBHelper(getApplicationContext());
		mySearchDBHelper = new SearchDBHelper(getApplicationContext());
		
		/*Local intialization Context */
		mContext=this;

		// Looks up the "app_name" string by name; prefixing with "" turns the CharSequence into a
		// String. The result is used only in the Facebook post and its toasts.
		mAppName = "" + appR.getText(appR.getIdentifier("app_name", "string", this.getBaseContext().getPackageName()));
		
		 ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		  // for transparent button
		  mBtn.setBackgroundDrawable(null);
		 mBtn.setOnClickListener(takeToQuizmineapps);
		  
		 
		  ImageButton mBtn1 = (ImageButton) findViewById(R.id.innovation);
		  // for transparent button
		  mBtn1.setBackgroundDrawable(null);
		  mBtn1.setOnClickListener(innovationListener);
		  
	  	// for intialising the share main button
		ImageButton imBtn;
		imBtn = (ImageButton) findViewById(R.id.navigation);
		imBtn.setOnClickListener(share);
		
		// for intialising the share main button
		ImageButton imBtn1;
		imBtn1 = (ImageButton) findViewById(R.id.sharefeature);
		imBtn1.setOnClickListener(emaillistener);
		
		
		// for intialising the search main button
		ImageButton imBtn2;
		imBtn2 = (ImageButton) findViewById(R.id.searchbtn);
		imBtn2.setOnClickListener(searchclicklistener);
		
		// for intialising the bookmarks main button
		ImageButton imBtn3;
		imBtn3 = (ImageButton) findViewById(R.id.Bookmarks);
		imBtn3.setOnClickListener(bookmarksclicklistener);
		
		// for intialising the home main button
		ImageButton imBtn4;
		imBtn4 = (ImageButton) findViewById(R.id.home);
		imBtn4.setOnClickListener(homeexit);
		
	  mActivity=this;
		
		// Creates the Facebook client and hands it to SessionStore.restore with the base context.
		// The client is used in LoginDialogListener.
		mFacebook = new Facebook(APP_ID);
		
		mLevel = 1;

		SessionStore.restore(mFacebook, getBaseContext());
		
		fillMenu();
		
	}

	/**
	 * Only the bookmark menu case returns its dialog, so the framework keeps and reuses it. The
	 * other cases build, show and store their own dialogs and then return null, so the framework
	 * caches nothing for them and builds them again on each showDialog call.
	 */
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		switch (id) 
		{
		// which is the tapped entry's index: 0 runs delbookmark and 1 runs showbookmarks.
		case DIALOG_BOOKMARKS_MENU:
			return new AlertDialog.Builder(mContext)
					.setTitle("Bookmark Menu")
					.setItems(new String[] { "Delete", "View" },
							new DialogInterface.OnClickListener() 
							{
								public void onClick(DialogInterface dialog, int which) {
									Log.e("Menu.java", "which = "
													+ which);
									if (which == 0) {
										delbookmark();
									} else {
										showbookmarks();
									}
								}
							}).create();

		case DIALOG_BOOKMARKS_MENU1:
			
			int id1 = mContext.getResources().getIdentifier("realsimple", "drawable", mContext.getPackageName());
			
			// When CommonConstant.SELECTION is "r", ignoring case, the help list has three entries
			// and which 2 opens the disclaimer. For any other value it has two entries, and which
			// is only 0 or 1.
			if(CommonConstant.SELECTION.equalsIgnoreCase("r"))
			{

				Test[] items = { new Test("About Us"),new Test("Help and Support"),new Test("Disclaimer")};

				ListAdapter adapter = new ArrayAdapter<Test>(this, 
						android.R.layout.select_dialog_item, android.R.id.text1, items) 
				{
						public View getView(int position, View convertView, ViewGroup parent) 
						{
								// User super class to create the View
								View v = super.getView(position, convertView, parent);
							TextView tv = (TextView) v.findViewById(android.R.id.text1);
							// Add margin between image and text (support various screen densities)
							int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
							tv.setCompoundDrawablePadding(dp5);
							return v;
						}
				};

				new AlertDialog.Builder(this).setTitle("         Help").setIcon(R.drawable.realsimple_slab)
					.setAdapter(adapter, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							Log.e("Menu.java", "which = "+ which);
							if (which == 0) 
							{
								aboutus();
							} 
							else if (which==1)
							{
								helpandsupport();
							}
							else
							{
								desclaimer();
							}
						}
					}).show();
			}
			else
			{

				// Same adapter and padding as the "r" branch, without the disclaimer entry.
				Test[] items = { new Test("About Us"),new Test("Help and Support")};

				ListAdapter adapter = new ArrayAdapter<Test>(this, 
						android.R.layout.select_dialog_item, android.R.id.text1, items) 
				{
						public View getView(int position, View convertView, ViewGroup parent) 
						{
								// User super class to create the View
								View v = super.getView(position, convertView, parent);
							TextView tv = (TextView) v.findViewById(android.R.id.text1);
							// Add margin between image and text (support various screen densities)
							int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
							tv.setCompoundDrawablePadding(dp5);
							return v;
						}
				};

				new AlertDialog.Builder(this).setTitle("         Help").setIcon(R.drawable.realsimple_slab)
					.setAdapter(adapter, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{
							Log.e("Menu.java", "which = "+ which);
							if (which == 0) 
							{
								aboutus();
							} 
							else
							{
								helpandsupport();
							}
						
						}
					}).show();
			}
			break;
			 
		case DIALOG_SHARE_MENU1:
			
			// The popup layout is chosen by SELECTION: "v", "l" or "r". For any other value
			// textEntryView1 stays null and the first findViewById below throws. Since showDialog
			// is called inside the share listener's try, that exception is swallowed there.
			LayoutInflater factory1 = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      	View textEntryView1=null;	
	      	
	      	 /*****************intialization for the view selction******************/
	      	
			if(CommonConstant.SELECTION.equalsIgnoreCase("v"))
			{
				textEntryView1=factory1.inflate(R.layout.feature_slab, null);
			}
			else if(CommonConstant.SELECTION.equalsIgnoreCase("l"))
			{
				textEntryView1=factory1.inflate(R.layout.languagefeature_slab, null);
				Log.i("devuser", "tets");
			}
			else if(CommonConstant.SELECTION.equalsIgnoreCase("r"))
			{
				textEntryView1=factory1.inflate(R.layout.referencefeature_slab, null);
			}
			
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setView(textEntryView1);
	      
		     // Tutorial, flash, quiz and help buttons are wired for every layout. Phrasebook and
		     // translator are wired only for "v" and "l", and the visual dictionary only for "v".
		     ImageButton nav3 = (ImageButton) textEntryView1.findViewById(R.id.tutorialnavigation);
			 nav3.setOnClickListener(gototutorial);
			 
			 ImageButton nav4 = (ImageButton) textEntryView1.findViewById(R.id.flashnavigation);
			 nav4.setOnClickListener(gotoflashnavigation);
			 
			 
			 if(CommonConstant.SELECTION.equalsIgnoreCase("v")||CommonConstant.SELECTION.equalsIgnoreCase("l"))
				{
			 ImageButton nav7 = (ImageButton) textEntryView1.findViewById(R.id.phrasebooknavigation);
			 nav7.setOnClickListener(gotophrase);
			 
			 ImageButton nav8 = (ImageButton) textEntryView1.findViewById(R.id.translatornavigation);
				 nav8.setOnClickListener(gototranslator);
				  
			 }
			 
			 ImageButton nav8 = (ImageButton) textEntryView1.findViewById(R.id.quiznavigation);
			 nav8.setOnClickListener(gotoquiz);
			 
			 
			 ImageButton nav9 = (ImageButton) textEntryView1.findViewById(R.id.helpnavigation);
			 nav9.setOnClickListener(gotohelp);

			
			 if(CommonConstant.SELECTION.equalsIgnoreCase("v"))
		     {			 
			 ImageButton nav10 = (ImageButton) textEntryView1.findViewById(R.id.visualdictionarynavigation);
			 nav10.setOnClickListener(gotovisualdictionary);
		     }
	    // Kept in the field so the goto* listeners can dismiss the popup.
	    dialog = builder1.create();
	    // Must be called before show, because the dialog's content is installed when it is first
	    // shown.
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Width and height are in pixels.
		dialog.getWindow().setLayout(50,100);
		dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams WMLP =dialog.getWindow().getAttributes();  // here 'dialog' is the Dialog/AlertDialog  object. 

			  // With gravity BOTTOM|LEFT, x and y are offsets from the bottom-left corner, so the
			  // popup sits 35 px above the bottom edge at the left.
			  WMLP.x = 0;//x position  
			  WMLP.y = 35;//y position  
			  WMLP.gravity=Gravity.BOTTOM|Gravity.LEFT;

			  dialog.getWindow().setAttributes(WMLP);
			  
			dialog.show();
			break;
		// Share popup: four buttons, each of whose listeners dismisses dialogshare before acting.
		case DIALOG_SHARE_MENU2:
			LayoutInflater factoryshare = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      	View textEntryViewshare=factoryshare.inflate(R.layout.share_slab, null);
			AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
			buildershare.setView(textEntryViewshare);
	      
		     ImageButton nav11 = (ImageButton) textEntryViewshare.findViewById(R.id.facebook);
			 nav11.setOnClickListener(likeitclicklistener);
			 
			 ImageButton rate = (ImageButton) textEntryViewshare.findViewById(R.id.rate);
			 rate.setOnClickListener(rating);
			  
			 ImageButton email = (ImageButton) textEntryViewshare.findViewById(R.id.emailmessage);
			 email.setOnClickListener(this.email);
			 
			 ImageButton you = (ImageButton) textEntryViewshare.findViewById(R.id.youtube);
			 you.setOnClickListener(youtube);

		     // Placed like the feature popup, 35 px above the bottom but anchored to the right
		     // edge.
		     dialogshare = buildershare.create();
		     dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 dialogshare.getWindow().setLayout(50,50);
			 dialogshare.setCanceledOnTouchOutside(true);
			 WindowManager.LayoutParams WMLP1 =dialogshare.getWindow().getAttributes();  // here 'dialogshare' is the AlertDialog object. 
			 WMLP1.x = 0;//x position  
			 WMLP1.y = 35;//y position 
			 WMLP1.gravity=Gravity.BOTTOM|Gravity.RIGHT;
			 dialogshare.getWindow().setAttributes(WMLP1);
			 dialogshare.show();
			 break;
			 
		// Tells the user they are already in the tutorial; the OK button only closes the message.
		case DIALOG_TUTORIAL_SHOW:
		
				AlertDialog alertDialog ;
				alertDialog=new AlertDialog.Builder(mContext).create();
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
					{

						public void onClick(DialogInterface dialog, int which)
						{
							alertDialog.dismiss();

						}
					});
				alertDialog.setMessage("You are already in Tutorial Section!");
				alertDialog.show();
                
			 break;
		}
		 
		// Reached by every case except the bookmark menu, which returns earlier.
		return null;
	
		
	}

	/**
	 * Shows all bookmarks in a dialog where tapping one deletes it. It closes any cursor left from
	 * before, queries Bookmarks into mCursor and binds titles only when rows exist; otherwise the
	 * dialog just says none were found.
	 */
	private void delbookmark() 
	{
		
		System.gc();
		Log.e("Menu.java", "delbookmark ()");
		View v1 = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				 .inflate(R.layout.bookmarks_dlg_slab, null, false);
		mDlg = new Dialog(mContext);
		mDlg.setContentView(v1);
		mListView = (ListView) v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(delListItemClickListener);  // add listener for clicks on list in dialog
		BMDBHelper BMDBHelper1 =null;
		SQLiteDatabase db;
		BMDBHelper1 = new BMDBHelper(mContext);
		
		db = BMDBHelper1.getReadableDatabase();
		// Only one bookmark cursor is kept at a time, so an old one is closed before being
		// replaced.
		if (mCursor != null) {
			mCursor.close();
		}
		// The query includes _id because SimpleCursorAdapter requires a column of that name.
		mCursor = db.query("Bookmarks", 
				new String[] {
	    		"_id", 
	    		"_title", 
	    		"_image", 
	    		"_yloc", 
	    		"_mCurr",
	    		"_mMax"
	    	},
			null, 			// The columns for the where clause 
			null, 			// The values for the where clause
			null, 			// don't group the rows
			null, 			// don't filter by row groups
			null 			// The sort order
			);
		Log.d("MySearchableActivity", "cursor size "+mCursor.getCount());
		if (mCursor.getCount() > 0)
		{
			/* For query dialog list items we need to display only the Titles. The
			 * Max and Current values will not be displayed to the user
			 * 
			 **/
			SimpleCursorAdapter adap = new SimpleCursorAdapter(mActivity,R.layout.row_slab, mCursor, col, to);
			mListView.setAdapter(adap);
			db.close();
			mDlg.setTitle("Delete Bookmark");
		}
		else
		{
			mDlg.setTitle("No Bookmarks Found!");
		}
		db.close();
		BMDBHelper1.close();
		// The dismiss listener is attached after show. It still applies, because it only runs when
		// the dialog is later closed.
		mDlg.show();
		// we must do cleanup when the dialog is dismissed
		mDlg.setOnDismissListener(dismissListener);
		
	}

	/**
	 * Deletes the tapped bookmark. Moving to the first row and then move(arg2) lands on row arg2,
	 * so tapping the third title (arg2 = 2) selects row index 2, and column 0 of that row is the
	 * _id used in the delete.
	 */
	AdapterView.OnItemClickListener delListItemClickListener = new AdapterView.OnItemClickListener() 
    {
    	/*
    	 * This method will be called when the user selects a list item from 
    	 * bookmarks dialog.
    	 * 
    	 * Delete selected bookmark entry from the database
    	 */
    	public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
    		mCursor.moveToFirst();		// seek to first record in cursor
    		mCursor.move(arg2); 		// jump n records where n=position selected and arg2
		 	Log.d("MySearchableActivity", "view = "+mCursor.getString(2));
		 	Log.d("MySearchableActivity", "yloc = "+mCursor.getString(3));
		 	Log.d("MySearchableActivity", "title = "+mCursor.getString(0));
			
			BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
			SQLiteDatabase db = BMDBHelper1.getWritableDatabase();
			// The id comes from the cursor rather than the adapter's id argument, though both
			// refer to the same row here.
			db.delete("Bookmarks", new String("_id=?"), new String[] {mCursor.getString(0)});
			db.close();
			BMDBHelper1.close();
			// The cursor is closed and nulled before the dialog is dismissed, so dismissListener
			// finds nothing left to close.
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
			mDlg = null;
			System.gc();
    		}
    };
    
	/**
	 * Same query and adapter as delbookmark, but a tap opens the bookmarked page through
	 * bookmarkClickListener instead of deleting it.
	 */
	private void showbookmarks() 
	{
		System.gc();
		/* Inflate the bookmarks dialog layout for use in the dialog box */
		View v1 = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				 .inflate(R.layout.bookmarks_dlg_slab, null, false);
		mDlg = new Dialog(mContext);				// create a new dialog with the context
		mDlg.setContentView(v1);			// Add a list to dialog
		mListView = (ListView) v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(bookmarkClickListener);  // add listener for clicks on list in dialog
		BMDBHelper BMDBHelper1 =null;
		SQLiteDatabase db;
		
		/* Open BMDBHelper for bookmarks database and check if records exist */
		BMDBHelper1 = new BMDBHelper(mContext);
		
		db = BMDBHelper1.getReadableDatabase();
		if (mCursor != null) {
			mCursor.close();
		}
		mCursor = db.query("Bookmarks", 
				new String[] {
	    		"_id", 
	    		"_title", 
	    		"_image", 
	    		"_yloc", 
	    		"_mCurr",
	    		"_mMax"
	    	},
			null, 			// The columns for the where clause 
			null, 			// The values for the where clause
			null, 			// don't group the rows
			null, 			// don't filter by row groups
			null 			// The sort order
			);
		Log.d("MySearchableActivity", "cursor size "+mCursor.getCount());
		// An empty table leaves the list without an adapter and changes only the dialog title.
		if (mCursor.getCount() > 0)
		{
			/* For query dialog list items we need to display only the Titles. The
			 * Max and Current values will not be displayed to the user
			 * 
			 **/
			SimpleCursorAdapter adap = new SimpleCursorAdapter(mActivity,R.layout.row_slab, mCursor, col, to);
			mListView.setAdapter(adap);
			mDlg.setTitle("Saved Bookmarks");
		}
		else
		{
			mDlg.setTitle("No for Found!");
		}
		/* Cleanup */
		db.close();
		BMDBHelper1.close();
		/* Display */
		mDlg.show();
		// we must do cleanup when the dialog is dismissed
		mDlg.setOnDismissListener(dismissListener);
	}
	
	/**
	 * Shared by both bookmark dialogs. It nulls mDlg and closes and nulls mCursor, so a later
	 * query starts from a clean state however the dialog was closed.
	 */
	DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener()
	{
		/*
		 * Called when the bookmarks dialog is dismissed.
		 * 
		 * The purpose of this routine is to do cleanup after the dialog is dismissed.
		 */
		public void onDismiss(DialogInterface dialog) {
			Log.e("Formulae.java", "onDismissListener called");
			if (mDlg != null)	// if active
			{
				mDlg = null;				// set to null
				
			}
			// Closing an already closed cursor has no effect, so this is safe after
			// bookmarkClickListener has closed it.
			if (mCursor != null) {				// if the cursor is still active, close it
				mCursor.close();			// close cursor
			}
			mCursor = null;
			System.gc();
			return;
		}
	};

	/**
	 * Rebuilds the FORMULAE intent from the tapped bookmark row, reading cursor columns by index:
	 * 2 for _image, 3 for _yloc, 4 for _mCurr and 5 for _mMax.
	 */
	AdapterView.OnItemClickListener bookmarkClickListener = new AdapterView.OnItemClickListener() 
	{
		/* 
		 * This method will be called when the user selects a list item from 
		 * bookmarks dialog.
		 * 
		 * Seek to the recorded bookmark
		 */
		public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
			Intent i = new Intent();
			int a=1;
				
			
			// "operation" and "value" are both fixed at 1 for every bookmark jump.
			i.putExtra("operation", 1);
			mDlg.dismiss();				// dismiss the bookmarks dialog
		 	
			mCursor.moveToFirst();		// seek to first record in cursor
			mCursor.move(arg2); 		// jump n records where n=position selected and arg2
			
			
			// The bookmark's _image column is sent as the "view" extra and is also used below to
			// find the menu title.
			i.putExtra("view",mCursor.getString(2));
			
		 	// The stored text must parse as a whole number; non-numeric text makes
		 	// Integer.parseInt throw, and nothing here catches it.
		 	int yloc = Integer.parseInt(mCursor.getString(3));
		 	
		 	i.putExtra("yloc", yloc);
		 	
		 	int currrent_value =Integer.parseInt(mCursor.getString(4));
			int max_value=Integer.parseInt(mCursor.getString(5));
			i.putExtra("current",currrent_value);
			i.putExtra("max",max_value);
			i.putExtra("value",a);
			
			DBHelper uidbhelper=new DBHelper(mContext);
			SQLiteDatabase db = uidbhelper.getReadableDatabase();
			
			// Looks up the menu row whose _view equals the bookmark's _image value to recover its
			// title.
			Cursor cr = db.query("MenuItems", // The table to query
					new String[] { "_title" }, // The columns to return
                    "_view=?", // The columns for the where clause
					 new String[]{mCursor.getString(2)}, // The values for the where clause
					null, // don't group the rows
					null, // don't filter by row groups
					null // The sort order
					);
		
			cr.moveToFirst();
			// If no menu row matches, the title extra is a single space rather than missing.
			if(cr.getCount()>0)
			{
				
			i.putExtra("title",cr.getString(0));
			}
			else
			{
				i.putExtra("title"," ");	
			}

			i.setAction("com.learnenglishforportugese.slab.action.FORMULAE");			
			mCursor.close();
			cr.close();
			db.close();
			System.gc();
			startActivity(i);
		 	
		}
	};
	 
     /**
      * Opens a fixed mobile web page in a viewer app.
      */
     private void facebook()
   {
	   System.gc();
	   String url = "http://m.facebook.com/examplepage";
	   Intent i = new Intent(Intent.ACTION_VIEW);
	   i.setData(Uri.parse(url));
	   startActivity(i);
   }

     /**
      * aboutus, helpandsupport and desclaimer all start HELPFORMULAE and differ only in the "view"
      * string, which is sent exactly as written.
      */
     private void aboutus()
   {
	   System.gc();
	   Intent in=new Intent();
	   String view="About Us";
	   in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
	   in.putExtra("view",view);
	   startActivity(in);
   }

     private void helpandsupport()
   {
	   System.gc();
	   Intent in=new Intent();
	   String view="Help and Support";
	   in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
	   in.putExtra("view",view);
	   startActivity(in);
   }

     private void desclaimer()
   {
	   System.gc();
	   Intent in=new Intent();
	   String view="Desclaimer";
	   in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
	   in.putExtra("view",view);
	   startActivity(in);
   }
     
     /**
      * Each time the screen comes back into view, this checks the Global flags that other screens
      * and listeners set. It finishes the activity for the first one that is raised and resets
      * that one.
      */
     protected void onResume() 
 	{
     	super.onResume();
     	
     	Log.i("theisicde", "quiz"+Global.id);	
     	Log.i("isdie", "Menu"+Global.val_id);
     	Log.i("theisicde", "quiz"+Global.value);
     	Log.i("theisicde", "quiz"+Global.value1);
     	
     	
     	if(true)
     	{
     		// Schedules a garbage-collection request on a timer thread one second later; the timer
     		// is not kept in a field.
     		Timer t = new Timer();
     		t.schedule(new TimerTask() {
     		      
     		      @Override
     		      public void run() {
     		    	  System.gc();
     		    	  System.gc();
     			
     			       }
     		    }, 1000);
			
     	}

 		
 		// close this screen when one of the global flags asks for it
 		if(Global.flag == true)
 		{
 			// Only the first matching branch runs, so at most one flag is consumed per resume.
 			// Later flags wait for the next resume of a Menu. For example, with id 1 and phrase 1
 			// both set, this resume resets only id, and phrase stays 1.
 			Global.flag = false;
 			finish();
 		}
 		else if (Global.a == 1) 
 		{
 			finish();
 			Global.a = 0;
 		}
 		
 		  else if(Global.id==1)
 		{
 			
 			
 			finish();
 			Global.id=0;
 		}
 		
 		 else if(Global.id==2)
		{
			finish();
			Global.id=0;
		}

		else if(Global.id==3)
		{
			finish();
			Global.id=0;
		}

		else if(Global.id==10)
		{
			finish();
			Global.id=0;
		}
		
		else if(Global.id==11)
		{
			finish();
			Global.id=0;
		}
		else if(Global.id==20)
		{
			finish();
			Global.id=0;
		}
	
		else if(Global.id==30)
		{
			finish();
			Global.id=0;
		}	
		
		else if(Global.id==40)
		{
			finish();
			Global.id=0;
		}
		else if(Global.id==50)
		{
			finish();
			Global.id=0;
		}
		else if(Global.value==2)
		{
			
			
			finish();
		    Log.i("The amenu","claas value is "+Global.value);
			Global.value=1;
		}
		else if(Global.value1==5)
		{
			
			
			finish();
		    Log.i("The amenu","claas value is "+Global.value);
			Global.value1=1;
		}
		else if (Global.value1 == 3)
 		{
 			
 			
 			finish();
 			Global.value1=1;
 		}	
		else if (Global.val_id == 1)
 		{
 			
 			
 			finish();
 			Global.val_id=0;
 		}
		else if(Global.pa==1)
		{
			finish();
			Global.pa=0;
		}
		   
		else  if(Global.phrase==1)
		{
			finish();
			Global.phrase=0;
		}
		 else  if(Global.pb==20)
		{
			finish();
			Global.pb=0;
		}
		else  if(Global.trans==1)
		{
			finish();
			Global.trans=0;
		}

		
     // Each call only asks the VM to collect garbage; repeating it adds more requests.
     System.gc();
     System.gc();
     System.gc();
     System.gc();
 	}
     
     /**
      * Only asks for a garbage collection after the normal pause handling.
      */
     protected void onPause() 
{
		super.onPause();
	 System.gc();

}
     
     /**
      * onRestart runs before onResume when the screen returns from being stopped. A raised trans
      * flag therefore finishes the screen here, even when another flag would come first in
      * onResume's chain.
      */
     @Override
     protected void onRestart() {
      super.onRestart();
      if(Global.trans==1)
     {
    	
    	  Log.i("Devuser", "devuser on restart");
    	 finish();
    	 
    	 Global.trans=0; 
     }
     }
     
     /**
      * Sets Global.a before the default back handling finishes this screen. If the screen shown
      * next is another Menu, its onResume finishes it too and resets a to 0.
      */
     public void onBackPressed() 
     {
  	   
		   Global.a = 1;
		   super.onBackPressed();
		 
		   if(true)
		     	{
		     		// Same delayed garbage-collection request as in onResume.
		     		Timer t = new Timer();
		     		t.schedule(new TimerTask() {
		     		      
		     		      @Override
		     		      public void run() {
		     		    	  System.gc();
		     		    	  System.gc();
		     			
		     			       }
		     		    }, 1000);
					
		     	}
}
     
	 /**
	  * Only asks for a garbage collection after the normal stop handling.
	  */
	 protected void onStop(){
	   super.onStop();
	   System.gc();
	 }

	 
	/**
	 * Callback for the Facebook login dialog. On success it posts a "me/feed" message naming the
	 * app, with a link and picture. Errors show a toast or only log, and a cancel is only logged.
	 */
	private final class LoginDialogListener implements Facebook.DialogListener 
	{
		public void onComplete(Bundle values) 
		{
			Log.e("Sample-RefApp", "Facebook login success");
			// app_id, link, message and picture are sent as key-value pairs in the POST to the
			// user's feed.
			Bundle parameters = new Bundle();
			parameters.putString("app_id", APP_ID);
			parameters.putString("link", "http://www.code-site.example/java.aspx");
		
			Log.e("ProjectReference", "app name = "+mAppName);
			String message = "I like "+mAppName+" from edu-site.example";
			parameters.putString("message", message); // Fill in with the message
														// that needs to be
														// shown on wall
			parameters.putString("picture", "http://www.edu-site.example/images/logo1.png");

			try 
			{
				// parameters will be key value pairs i.e. link = http://....
				mFacebook.request("me/feed", parameters,"POST");
				Toast.makeText(mContext,"Thank You for supporting " + mAppName + " by ExampleEdu",Toast.LENGTH_LONG).show();
			} catch (Exception e) 
			{
				Toast.makeText(mContext,"Error occured while sharing with Facebook. Please try again.",Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}

		/**
		 * A Facebook error only writes a log entry and shows nothing to the user.
		 */
		public void onFacebookError(FacebookError error) 
		{
			Log.e("Sample-RefApp", "Facebook login error");
		}

		/**
		 * A dialog error shows the same failure toast as a failed post in onComplete, then logs
		 * it.
		 */
		public void onError(DialogError error) 
		{
			Toast.makeText(mContext,"Error occured while sharing with Facebook. Please try again.",Toast.LENGTH_LONG).show();
			Log.e("Sample-RefApp", "Facebook login dialog error");
		}

		public void onCancel() 
		{
			Log.e("Sample-RefApp", "Facebook login cancelled");
		}
	}

}
