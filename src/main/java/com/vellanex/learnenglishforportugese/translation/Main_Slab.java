/*
 * Runs a translation screen: the user types text, picks source and target languages from two
 * spinners, and the translate button passes all three to Translator.translate and shows the
 * result. Menu buttons wired in initUIElems open dialogs through showDialog, and onCreateDialog
 * builds either a feature menu chosen by CommonConstant.SELECTION or a share menu. Several menu
 * handlers set Global.trans1 to 1 before starting another screen, and onRestart finishes this
 * activity whenever that flag is 1. The dialog and dialogshare fields are only assigned inside
 * onCreateDialog, so their listeners depend on that method having run first.
 */
package com.vellanex.learnenglishforportugese.translation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.memetix.mst.language.Language;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.slab.CategoryEduMenu;
import com.vellanex.learnenglishforportugese.slab.CommonConstant;
import com.vellanex.learnenglishforportugese.slab.FlashFirst;
import com.vellanex.learnenglishforportugese.slab.Global;
import com.vellanex.learnenglishforportugese.tab.AppsDBHelper;

import java.util.List;
import java.util.Map;

public class Main_Slab  extends Activity {

	/**
	 * These ids are passed to showDialog and switched on in onCreateDialog: DIALOG_SHARE_MENU1
	 * builds the feature navigation menu, DIALOG_SHARE_MENU2 the share menu, and DIALOG_TRANSLATOR
	 * a notice.
	 */
	private static final int DIALOG_SHARE_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU2 = 3;
	private static final int DIALOG_TRANSLATOR = 4;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private String mAppName;
	private Dialog mDlg;
	private Dialog mDlg1;
	private Dialog mDlg2;
	private Context mContext;
	private Activity mActivity;
	private AppsDBHelper moreappsDB = null;
	private List<String> moreParent;
	private List<Integer> mType;
	private List<String> moreImage, moreLink;
	private List<Map<String, Object>> moreListData;
	private ListView mLV;
	private Cursor mCr;
	private RelativeLayout mRL;
	private ImageButton imBtnr;
	/**
	 * Holds the input read by the last translate click; the catch block reads it too, to tell
	 * empty input apart from a failed translation.
	 */
	String text;
	Context con;
	private AlertDialog dialog,dialogshare;
	private AlertDialog dlg;
	private Context context;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		getBaseContext().getResources();
		// mActivity, con and mContext all refer to this activity and are used by the listeners for
		// intents, toasts and dialogs, while context holds the application context instead.
		mActivity = this;
		con = this;
		mContext = this;
		context=getApplicationContext();
		setContentView(R.layout.translotor_slab);
		// Must come after setContentView, because initUIElems looks its buttons up with
		// findViewById in this layout.
		initUIElems();

		Spinner parent = (Spinner) findViewById(R.id.languages_from);
		// Both spinners get adapters from Interface.getSpinnerAdapter, with true for the source
		// spinner and false for the target spinner.
		parent.setAdapter(Interface.getSpinnerAdapter(this, true));
		parent = (Spinner) findViewById(R.id.languages_to);
		parent.setAdapter(Interface.getSpinnerAdapter(this, false));

		findViewById(R.id.translate_button).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The field is read at click time, so each press translates whatever the
						// box holds at that moment.
						text = ((EditText) findViewById(R.id.text_to_translate))
								.getText().toString();
						try {
						// Both languages are taken from the spinners' current selections on every
						// click, through Translator.getLanguageString.
						Language lang_from = Translator
								.getLanguageString((Spinner) findViewById(R.id.languages_from));
						Language lang_to = Translator
								.getLanguageString((Spinner) findViewById(R.id.languages_to));
						
							// The call runs on the thread that delivers the click, and only a
							// successful call writes to translated_text; on any exception the
							// previous translation stays shown.
							String translatedText = Translator.translate(
									text, lang_from, lang_to);
							((TextView) findViewById(R.id.translated_text))
									.setText(translatedText);
						} catch (Exception e) {
							System.gc(); 
							
							
							// Failures split three ways: empty input or a single space gets an
							// input toast; a plain Exception gets a network toast; anything else
							// opens the web page in sendback. For example "" and " " both hit the
							// first branch, but two spaces go on to the class check.
							if(text.length()== 0 || text.equalsIgnoreCase(" ")) {
								Toast.makeText(con,"Please give Input.",Toast.LENGTH_LONG).show();	
							}
							else
							{
								// For an exception of exactly type Exception,
								// getClass().toString() is "class java.lang.Exception", which this
								// case-insensitive compare matches; any subclass, such as a
								// RuntimeException, yields another class name and falls through to
								// sendback.
								if((e.getClass().toString()).equalsIgnoreCase("class java.lang.exception")) {
									Toast.makeText(con,"Please check your Wifi Network/Wrong Input.",Toast.LENGTH_LONG).show();	
								}
								else
								sendback();
									
							}
						}
						
					}

				});

		mDlg = new Dialog(mContext);
		mDlg1 = new Dialog(mContext);
		mDlg2 = new Dialog(mContext);
	}

	
	
	

	/**
	 * Closes the share menu, then views a store details URI built from this app's package name.
	 */
	View.OnClickListener ratinglistner = new View.OnClickListener() {

		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String res = mActivity.getPackageName();
			Log.i("trace", "res" + res);
			String url = "market://details?id=" + res;
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);
		}

	};
	/**
	 * Sets both Global.trans and Global.trans1 to 1, starts FlashFirst and finishes this screen.
	 */
	View.OnClickListener homenewlistner = new View.OnClickListener() {

		public void onClick(View v) {
			System.gc();
			Intent in = new Intent();
			Global.trans =1;
			Global.trans1=1;
			in.setClass(mContext, FlashFirst.class);
			startActivity(in);
			finish();
		}

	};

	/**
	 * Opens the share menu; any exception from showDialog is swallowed, so a failed tap does
	 * nothing.
	 */
	View.OnClickListener sharelistner = new View.OnClickListener() {

		public void onClick(View v) {

			try {
				showDialog(DIALOG_SHARE_MENU2);
				
			} catch (Exception e) {
			}
		}

	};

	/**
	 * Opens the feature navigation menu built in onCreateDialog; exceptions are swallowed as in
	 * sharelistner.
	 */
	View.OnClickListener navigationclick = new View.OnClickListener() {

		public void onClick(View v) {

			try {
				showDialog(DIALOG_SHARE_MENU1);
				
			} catch (Exception e) {
			}
		}

	};

	/**
	 * Closes the share menu and views the address held in the YOUTUBE_LINK string resource.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {

		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String url = getResources().getString(R.string.YOUTUBE_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

	};

	/**
	 * Starts CategoryEduMenu with a fixed "parent" extra; this screen is not finished, so Back
	 * returns here.
	 */
	View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {

		public void onClick(View v) {
			try {
				Intent in = new Intent();
				Log.i("readyfor", "fly");
				in.putExtra("parent", "WagMob Apps");
				in.setClass(mContext, CategoryEduMenu.class);
				startActivity(in);

			} catch (Exception e) {
				
			}

		}

	};


	/**
	 * Builds a feedback email whose subject is "Feedback for " plus the app name plus "
	 * application". The body lists the app name, the version code and name from PackageInfo, the
	 * code_base_version string, and the device model, upper-cased manufacturer and OS release from
	 * Build. A chooser then lets the user pick the mail app.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {

		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String subject, emailBody;
			String emailAddress = "feedback@support.example";
			// Find the relevant information for the email body
			String appName = (String) getText(R.string.app_name);
			subject = "Feedback" + " for " + appName + " application";
			PackageInfo pinfo = null;

			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			int versionCode = pinfo.versionCode;
			String versionName = pinfo.versionName;

			String bookName = "Application Name: "
					+ appName + "\n";
			String code = "Version Code: " + versionCode + "\n";
			String versions = "Version Name: " + versionName + "\n";
			String codev = "Code Base Version: "
					+ getText(R.string.code_base_version).toString() + "\n";
			String phonInfo = "Phone Model " + android.os.Build.MODEL + "\n";
			String phoneName = "Phone Manufacturer: "
					+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
			String softVersion = "Software Version: "
					+ android.os.Build.VERSION.RELEASE + "\n";
			emailBody = "Hi," + "\n\n" + "My Device Specification" + "\n"
					+ bookName + code + versions + codev + phonInfo + phoneName
					+ softVersion;

			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
			startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));

		}

	};

	/**
	 * The recipient list holds one empty string, so the user fills in the address. The text closes
	 * with a store link built from the package name, and the MIME type is set to image/png.
	 */
	View.OnClickListener emailtofriendlistner = new View.OnClickListener() {

		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String subject;
			String emailAddress = "";
			String appName = (String) getText(R.string.app_name);
			subject = "Have a look at " + appName + " application.";
			PackageInfo pinfo = null;

			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			int versionCode = pinfo.versionCode;
			String versionName = pinfo.versionName;
			BitmapFactory.decodeResource(getResources(), R.drawable.bodylogo6464);
			String bookName = "I like " + appName + ", a Brightleaf application.\n\n";
			
			String market_link="https://market.android.com/details?id="+mActivity.getPackageName(); 
			
			
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { emailAddress });
			emailIntent.setType("image/png");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							"Hello Friend" + " ,\n\n" + bookName
									+ "I think you should use this application."
									+ "\n\n" + "It will be helpful for you."+"\n\n"+market_link);

			startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
		}

	};

	/**
	 * Closes the share menu and views the address held in the FACEBOOK_LINK string resource.
	 */
	View.OnClickListener likeitclicklistener = new View.OnClickListener() {

		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String url = getResources().getString(R.string.FACEBOOK_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}

	};

	/**
	 * Starts the target by action string and finishes at once; Global.trans1 is left untouched
	 * here, since this screen closes itself.
	 */
	View.OnClickListener gotohome = new View.OnClickListener() {

		public void onClick(View v) {

			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com..tab.action.First"), 1);
			
				finish();
			
		}
	};

	/**
	 * Unlike most menu handlers this one does not finish; it sets Global.trans1 instead, so
	 * onRestart closes this screen when the user comes back to it.
	 */
	View.OnClickListener gotoflashnavigation = new View.OnClickListener() {

		public void onClick(View v) {
			System.gc();
			try {			
				dialog.dismiss();
				Global.trans1=1;
				startActivityForResult(
						new Intent("com..slab.action.NEWCLASSFLASH"), 1);
					
				
				
			} catch (Exception e) {
				
			}

		}
	};

	/**
	 * Sets Global.trans1 and also finishes right away, so this screen is gone before onRestart
	 * could matter.
	 */
	View.OnClickListener gototutorial = new View.OnClickListener() {

		public void onClick(View v) {

			try {
				dialog.dismiss();
				Log.i("inside", "tutorial");
				Global.trans1=1;
				startActivityForResult(
						new Intent("com..slab.action.MENU"),
						1);
				
				finish();
			} catch (Exception e) {
				
			}

		}
	};

	/**
	 * Like gotohome, this starts its target and finishes without setting Global.trans1.
	 */
	View.OnClickListener gotodictionary = new View.OnClickListener() {

		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com..tab.action.dictionary"),
					1);
			
			finish();
			
		}
	};

	/**
	 * Only shows an informational alert that closes on OK or on a touch outside; no screen is
	 * started.
	 */
	View.OnClickListener gotoslideshow = new View.OnClickListener() {

		public void onClick(View v) {

			final AlertDialog alertDialog = new AlertDialog.Builder(
					mContext).create();
			alertDialog.setButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							alertDialog.dismiss();
						}
					});

			alertDialog
					.setMessage("This feature is under process...!");
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();

		}
	};

	/**
	 * Sets Global.trans1, starts the phrase menu by action string and finishes this screen.
	 */
	View.OnClickListener gotophrasebook = new View.OnClickListener() {

		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			
				Global.trans1=1;
				startActivityForResult(
						new Intent("com..slab.action.PHRASEMENU"),
						1);
			
				finish();
			
		}
	};

	/**
	 * Same steps as gotophrasebook, but for the quiz menu.
	 */
	View.OnClickListener gotoquiz = new View.OnClickListener() {

		public void onClick(View v) {
			
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			
			Global.trans1=1;
			
			startActivityForResult(
					new Intent("com..slab.action.QUIZMENU"),
					1);
			
			finish();

		}
	};

	/**
	 * Same steps as gotophrasebook, but for the visual phrase menu and inside a try block, so any
	 * failure leaves the user on this screen.
	 */
	View.OnClickListener gotovisualdictionary = new View.OnClickListener() {

		public void onClick(View v) {
			
			try {
				dialog.dismiss();
				Global.trans1=1;
			
					startActivityForResult(
							new Intent("com..slab.action.VISUALPHRASEMENU"),
							1);
					finish();
					
				

			} catch (Exception e) {
				
			}

		}
	};
	/**
	 * The user is already on the translator screen, so instead of navigating this closes the menu
	 * and shows the DIALOG_TRANSLATOR notice.
	 */
	View.OnClickListener gototranslator = new View.OnClickListener() {

		public void onClick(View v) {

			System.gc();
			try {
				dialog.dismiss();
				showDialog(DIALOG_TRANSLATOR);				
				
			} catch (Exception e) {
				
			}
		}

		
	};
	 /**
	  * Fallback for translation failures that are not a plain Exception: views a fixed translator
	  * web page in the browser.
	  */
	 void sendback()
	    {

		    	String url = "http://www.microsofttranslator.com/?ref=SALL&br=ro&mkt=en-IN";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
	};
	
	/**
	 * Wires the four top-bar buttons; only the home button is kept in a field.
	 */
	private void initUIElems() {
		ImageButton mBtn = (ImageButton) findViewById(R.id.navigation);
		mBtn.setOnClickListener(navigationclick);
		ImageButton imBtn = (ImageButton) findViewById(R.id.otherapps);
		imBtn.setOnClickListener(takeToQuizmineapps);
		imBtnr = (ImageButton) findViewById(R.id.homenew);
		imBtnr.setOnClickListener(homenewlistner);
		ImageButton email = (ImageButton) findViewById(R.id.sharefeature);
		email.setOnClickListener(sharelistner);
	}

	/**
	 * GONE also removes the layout from measurement, so the space it took is released, unlike
	 * INVISIBLE.
	 */
	private void showNavButtons(boolean show) {
		Log.e("Menu.java", "show nav buttons = " + show);
		if (show)
			mRL.setVisibility(View.VISIBLE);
		else
			mRL.setVisibility(View.GONE);

	}

	/**
	 * Each branch builds and shows its own dialog, and the method returns null for every id, so
	 * the activity keeps no dialog for the id and each showDialog call runs this again.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_SHARE_MENU1:
			LayoutInflater factory = (LayoutInflater) mContext
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View textEntryView = null;
			// CommonConstant.SELECTION picks the menu layout: "v" gives feature_slab, "l"
			// languagefeature_slab and "r" referencefeature_slab, compared without regard to case.
			if(CommonConstant.SELECTION.equalsIgnoreCase("v")){
			textEntryView = factory.inflate(R.layout.feature_slab,
					null);
			}else if(CommonConstant.SELECTION.equalsIgnoreCase("l")){
				textEntryView = factory.inflate(R.layout.languagefeature_slab,
						null);
				Log.i("trace","tets");
			}
			else if(CommonConstant.SELECTION.equalsIgnoreCase("r")){
				textEntryView = factory.inflate(R.layout.referencefeature_slab,
						null);
				
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);
			ImageButton nav3 = (ImageButton) textEntryView
					.findViewById(R.id.tutorialnavigation);
			nav3.setOnClickListener(gototutorial);
			ImageButton nav4 = (ImageButton) textEntryView
					.findViewById(R.id.flashnavigation);
			nav4.setOnClickListener(gotoflashnavigation);
			
			// Phrasebook and translator buttons are wired only for "v" and "l"; visual dictionary
			// only for "v", below.
			if(CommonConstant.SELECTION.equalsIgnoreCase("v")||CommonConstant.SELECTION.equalsIgnoreCase("l")){
			ImageButton nav5 = (ImageButton) textEntryView
					.findViewById(R.id.phrasebooknavigation);
			nav5.setOnClickListener(gotophrasebook);
			ImageButton nav8 = (ImageButton) textEntryView
					.findViewById(R.id.translatornavigation);
			nav8.setOnClickListener(gototranslator);}
			// Tutorial, flash and quiz buttons are wired for every selection value.
			ImageButton nav8 = (ImageButton) textEntryView
					.findViewById(R.id.quiznavigation);
			nav8.setOnClickListener(gotoquiz);
			if(CommonConstant.SELECTION.equalsIgnoreCase("v")){
			
			ImageButton nav10 = (ImageButton) textEntryView
					.findViewById(R.id.visualdictionarynavigation);
			nav10.setOnClickListener(gotovisualdictionary);}
			dialog = builder.create();

			// Removes the title, sizes the window to 50 by 100 pixels and anchors it bottom-left;
			// with BOTTOM gravity, y = 35 lifts it 35 pixels above the bottom edge.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setLayout(50,100);
			dialog.setCanceledOnTouchOutside(true);
			 WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
			 WMLP.x = 0;   //x position
	    	 WMLP.y = 35; 
	    	 WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;
			 dialog.getWindow().setAttributes(WMLP);
			dialog.show();
			break;

		case DIALOG_SHARE_MENU2:

			LayoutInflater factoryshare = (LayoutInflater) mContext
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			View textEntryViewshare = factoryshare.inflate(R.layout.share_slab,
					null);
			AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
			buildershare.setView(textEntryViewshare);
			ImageButton nav11 = (ImageButton) textEntryViewshare
					.findViewById(R.id.facebook);
			nav11.setOnClickListener(likeitclicklistener);
			ImageButton rate = (ImageButton) textEntryViewshare
					.findViewById(R.id.rate);
			rate.setOnClickListener(ratinglistner);
			ImageButton email1 = (ImageButton) textEntryViewshare
					.findViewById(R.id.emailmessage);
			email1.setOnClickListener(emaillistener);
			ImageButton you = (ImageButton) textEntryViewshare
					.findViewById(R.id.youtube);
			you.setOnClickListener(youtubelistner);
			dialogshare = buildershare.create();

			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Same setup as the feature menu, but 50 by 50 pixels and anchored bottom-right, 35
			// pixels above the bottom.
			dialogshare.getWindow().setLayout(50, 50);
			dialogshare.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams WMLP1 = dialogshare.getWindow().getAttributes();
			 WMLP1.x = 0;   //x position
	    	 WMLP1.y = 35; 
	    	 WMLP1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			dialogshare.getWindow().setAttributes(WMLP1);
			dialogshare.show();

			break;
			
		// Last case, so no break is needed; the OK button dismisses the notice.
		case DIALOG_TRANSLATOR:
			final AlertDialog alertDialog = new AlertDialog.Builder(
					mContext).create();
			alertDialog.setButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							alertDialog.dismiss();
						}
					});

			alertDialog
					.setMessage("You are already in Trnaslator Section!");

			alertDialog.show();	

		}
		return null;
	}

	
	@Override
	protected void onRestart() {
		super.onRestart();
		if(Global.trans1==1){
        	finish();
        }}
		
		
		
	}
