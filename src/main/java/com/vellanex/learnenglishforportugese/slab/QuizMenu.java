/*
 * Runs the quiz menu screen: it reads quiz rows from the MenuItems table through QuizDBHelper into
 * a list, and each row opens either a formulae screen or a quiz screen. Toolbar buttons open
 * popups built in onCreateDialog for navigation, sharing and help. Their listeners start other
 * screens by intent action or class, and many of them set static fields on Global. onResume in
 * this class reads those fields to decide whether to finish. Helper methods rebuild SQLite tables
 * from raw XML resources and keep readiness flags in the MyPrefs preferences. Two bookmark dialogs
 * share mCursor and mDlg with their click and dismiss listeners.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.SessionStore;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizMenu extends Activity {

    /**
     * Name of the preferences file that holds the dbReady, searchdbReady and verCode entries read
     * and written by the database helpers below.
     */
    public static final String PREFS_NAME = "MyPrefs";

    /**
     * Set to this in onCreate and used as the context for dialogs, inflaters, database helpers and
     * explicit intents, so no listener that uses it may fire before onCreate has run.
     */
    private Context mContext;

    private ListView mLV;

    /**
     * Set to 1 in onCreate. The list click listener only handles level 1, and quizparsexml uses it
     * to choose between a flat parse (1) and a parent/child parse (2).
     */
    private int mLevel;

    private Activity mActivity;

    /**
     * Application label looked up by resource name in onCreate; the Facebook post message is built
     * from it.
     */
    private String mAppName;

    /**
     * Dialog ids passed to showDialog and dispatched in onCreateDialog: 3 is the navigation popup,
     * 4 the share popup, 5 the "already in quiz" notice and 6 the help list.
     */
    private static final int DIALOG_SHARE_MENU1 = 3;

    private static final int DIALOG_SHARE_MENU2 = 4;

    private static final int DIALOG_QUIZ_SHOW = 5;

    private static final int DIALOG_BOOKMARKS_MENU1 = 6;

    /**
     * Passed to the Facebook constructor in onCreate and sent again as the app_id parameter of the
     * feed post.
     */
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

    /**
     * Filled by quizparsexml at level 1 with the parsed content entries.
     */
    private List<ContentItem> mContents;

    /**
     * Filled by quizparsexml at level 2 with parsed items, each holding child content entries.
     */
    private List<Item> mItems;

    /**
     * Row _view values from fillMenu, kept in adapter order so a clicked list position indexes
     * straight into this list and into type.
     */
    private List<String> views;

    /**
     * Row _type values in the same order as views. The click listener treats 0 as a formulae row
     * and 1 as a quiz row, and does nothing for any other value.
     */
    private List<Integer> type;

    private Facebook mFacebook;

    /**
     * Bookmarks cursor shared between the bookmark dialogs and their listeners. It is closed and
     * set to null by the delete listener and by the dismiss listener, and any older one is closed
     * before a new query.
     */
    private Cursor mCursor;

    /**
     * Bookmark dialog currently shown; the dismiss and delete listeners set it back to null.
     */
    private Dialog mDlg;

    private ListView mListView;

    /**
     * Created in onCreate and again in fillMenu. HandleVersionChange and the XML parse methods
     * write through it, so those must run after onCreate.
     */
    private QuizDBHelper myDBHelper = null;

    /**
     * Together with to, maps the _title column of each bookmark row to the text1 view of the row
     * layout.
     */
    private String[] col = {
        "_title"
    };

    private int[] to = {
        R.id.text1
    };

    private SearchDBHelper mySearchDBHelper = null;

    /**
     * Navigation popup built for DIALOG_SHARE_MENU1. The listeners that dismiss it are bound only
     * to buttons inside that popup, so it has already been assigned when they run.
     */
    private AlertDialog dialog;

    /**
     * Share popup built for DIALOG_SHARE_MENU2. The rating, email and YouTube listeners dismiss it
     * before launching anything.
     */
    private AlertDialog dialogshare;

    /**
     * Component name of this activity, read in onCreate and only written to the log.
     */
    private ComponentName cp;

    /**
     * Starts the quiz launch screen through an implicit action string, so the target is whatever
     * activity declares that action.
     */
    OnClickListener quizhomelauncher = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent();
            i.setAction("com.learnenglishforportugese.slab.action.QUIZLAUNCH");
            startActivity(i);
        }
    };

    /**
     * Opens the share popup. Exceptions from building the popup are swallowed so the click has no
     * effect instead of crashing.
     */
    OnClickListener quizshare = new OnClickListener() {
        public void onClick(View v) {
            try {
                System.gc();
                Log.i("inside", "listner");
				showDialog(DIALOG_SHARE_MENU2);
            } catch (Exception e) {
            }
        }

    };

    /**
     * Returns to the first screen. Global.id is set to 30 so that onResume finishes a resumed
     * QuizMenu and resets id to 0; value 2 would still trigger a finish on a later resume. This
     * activity finishes itself right after starting FlashFirst.
     */
    OnClickListener homeexit = new OnClickListener() {
        public void onClick(View v) {
            System.gc();
            Intent in = new Intent();
            Global.id = 30;
            Global.value = 2;
            Global.a = 1;
            in.setClass(mContext, FlashFirst.class);

            startActivity(in);
            finish();
        }
    };

    /**
     * Opens the navigation popup through showDialog; any failure, such as an unmatched layout
     * selection, is swallowed.
     */
    OnClickListener quiznavigation = new OnClickListener() {
        public void onClick(View v) {
            try {
                System.gc();
				showDialog(DIALOG_SHARE_MENU1);
            } catch (Exception e) {
            }
        }

    };

    /**
     * The navigation popup is dismissed before the help list opens, so the two never overlap.
     */
    OnClickListener gotohelp = new OnClickListener() {
        public void onClick(View v) {
            System.gc();

            try {
                System.gc();
				dialog.dismiss();
				showDialog(DIALOG_BOOKMARKS_MENU1);

            } catch (Exception e) {
            }

        }
    };

    /**
     * Sets Global.trans before leaving. This class defines no onActivityResult and finishes at
     * once, so the request code 1 only serves to start the translator screen.
     */
    OnClickListener gototranslator = new OnClickListener() {
        public void onClick(View v) {
            System.gc();

            try {
                dialog.dismiss();
                Global.trans = 1;
				startActivityForResult(new Intent(
                    "com.learnenglishforportugese.translation.action.MAIN_SLAB"), 1);
                finish();
            } catch (Exception e) {
            }
        }
    };

    /**
     * Opens CategoryEduMenu with Global.innoORmoreEdu_slab false; innovationListener below makes
     * the same launch with the flag true, and that flag is the only difference between the two.
     */
    OnClickListener takeToQuizmineapps = new OnClickListener() {
        public void onClick(View v) {
            try {
				Global.innoORmoreEdu_slab = false;
                Intent in = new Intent();
                Log.i("readyfor", "fly");
                in.putExtra("parent", "RealSimpleEDU Apps");
                in.setClass(mContext, CategoryEduMenu.class);
                startActivity(in);

            } catch (Exception e) {
            }
        }
    };

    /**
     * Same launch as takeToQuizmineapps except that the shared flag is set to true before
     * CategoryEduMenu starts.
     */
    OnClickListener innovationListener = new OnClickListener() {
        public void onClick(View v) {
            try {
				Global.innoORmoreEdu_slab = true;
                Intent in = new Intent();
                Log.i("readyfor", "fly");
                in.putExtra("parent", "RealSimpleEDU Apps");
                in.setClass(mContext, CategoryEduMenu.class);
                startActivity(in);

            } catch (Exception e) {
            }
        }
    };

    /**
     * Opens a store listing. The package name is read and logged, but the URL uses a fixed id,
     * unlike the rating listener further down, which appends the package name.
     */
    OnClickListener ratinglistner = new OnClickListener() {
        public void onClick(View v) {
            try {
                mActivity.getResources();
                String package_name = mActivity.getPackageName();
                Log.i("kiran", "res" + package_name);
                String url = "market://details?id=1111";
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse(url));
                startActivity(i1);

            } catch (Exception e) {
            }
        }

    };

    /**
     * Opens the same share popup as quizshare.
     */
    OnClickListener emaillistener = new OnClickListener() {
        public void onClick(View v) {
            try {
				showDialog(DIALOG_SHARE_MENU2);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Opens the Facebook link from the FACEBOOK_LINK string resource in whatever app handles
     * ACTION_VIEW; if nothing handles it, the exception is swallowed.
     */
    OnClickListener likeitclicklistener = new OnClickListener() {
        public void onClick(View v) {

            try {
                String url = (getResources()
                        .getString(R.string.FACEBOOK_LINK));
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            } catch (Exception e) {
            }
        }

    };

    /**
     * Starts the search screen through its implicit action; exceptions are swallowed.
     */
    OnClickListener searchclicklistener = new OnClickListener() {
        public void onClick(View v) {

            try {
                Intent i = new Intent();
                System.gc();
                i.setAction("com.learnenglishforportugese.slab.action.SEARCH");
                startActivity(i);

            } catch (Exception e) {
            }
        }

    };

    /**
     * Handles taps on menu rows. The position indexes views and type, which fillMenu builds in the
     * same order as the adapter rows. The row view must be a LinearLayout that contains text1,
     * because its text becomes the title or name extra.
     */
    OnItemClickListener listItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, // The AdapterView
                                View v, // The view within the AdapterView that
                                // was clicked
                                int position, // The position of the view in the
                                // adapter
                                long id // The row id of the item that was
                                // clicked
                ) {
            Intent i = new Intent();
            LinearLayout lv = (LinearLayout) v;
            int reqCode = 0;
            TextView tv = (TextView) lv.findViewById(R.id.text1);
            // Only level 1 does anything; any other mLevel value leaves the tap ignored.
            switch (mLevel) {
                case 1:
                    int tempItemType = type.get(position);
                    switch (tempItemType) {
                        // Formulae rows start the formulae screen for result with request code 0,
                        // passing the visible title and the stored view name.
                        case 0: // formulae
                            i.putExtra("title", tv.getText());
                            i.putExtra("view", views.get(position));
                            Log.e("learnenglishforportugese", "title ="
                                    + tv.getText()
                                    + "view ="
                                    + views.get(position));
                            System.gc();
                            i.setAction("com.learnenglishforportugese.slab.action.QUIZFORMULAE");
                            startActivityForResult(i, reqCode);
                            break;
                        case 1: // quiz
                            // SDK levels 1 to 4 (BASE, BASE_1_1, CUPCAKE, DONUT) and
                            // CUR_DEVELOPMENT get a notice instead of the quiz. For example, a
                            // device reporting 4 sees the dialog, while one reporting 8 goes to
                            // the else branch and opens the quiz home.
                            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                            Log.i("value", "ofs = " + currentapiVersion);

                            if (android.os.Build.VERSION_CODES.BASE_1_1 == currentapiVersion
                                    || android.os.Build.VERSION_CODES.BASE == currentapiVersion
                                    || android.os.Build.VERSION_CODES.DONUT == currentapiVersion
                                    || android.os.Build.VERSION_CODES.CUPCAKE == currentapiVersion
                                    || android.os.Build.VERSION_CODES.CUR_DEVELOPMENT == currentapiVersion) {

                                // A one-button alert that closes itself; nothing else changes, so
                                // the user stays on the menu.
                                final AlertDialog alertDialog = new AlertDialog.Builder(
                                        mContext).create();

                                alertDialog.setTitle("Quizzes are not supported!");
                                alertDialog.setButton("Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                alertDialog.dismiss();
                                            }
                                        });

                                alertDialog.setMessage("On Android Version: Below 2.0");
                                alertDialog.show();

                            } else {
                                // Quiz rows pass the row title as name and the stored view string
                                // as id to the quiz home screen.
                                Intent intent = new Intent();
                                intent.setAction("com.learnenglishforportugese.slab.action.QUIZHOME");
                                intent.putExtra("name", tv.getText());
                                intent
                                        .putExtra("id", views
                                                .get(position));
                                startActivity(intent);
                            }
                            break;

                    }
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Closes the navigation popup and shows a notice with an OK button in place of opening a
     * dictionary screen.
     */
    OnClickListener gotodictionary = new OnClickListener() {
        public void onClick(View v) {
            try {
                dialog.dismiss();
                final AlertDialog alertDialog = new AlertDialog.Builder(
                        mContext).create();

                alertDialog.setButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                alertDialog.dismiss();
                            }
                        });

                alertDialog.setMessage("This Feature is Under Process...");
                alertDialog.show();
            } catch (Exception e) {
            }
        }

    };

    /**
     * Closes the navigation popup and shows the notice that the user is already in the quiz
     * section.
     */
    OnClickListener gotoquiz = new OnClickListener() {
        public void onClick(View v) {
            try {
                dialog.dismiss();
				showDialog(DIALOG_QUIZ_SHOW);
			} catch (Exception e) {
            }
        }

    };

    /**
     * Global.phrase = 2 makes onResume finish a resumed QuizMenu and reset the field to 0; this
     * instance also finishes right after starting the phrase menu.
     */
    OnClickListener gotophrase = new OnClickListener() {
        public void onClick(View v) {
            try {
                dialog.dismiss();
                Global.phrase = 2;
                startActivityForResult(new Intent(
                        "com.learnenglishforportugese.slab.action.PHRASEMENU"),
                        1);
                finish();
            } catch (Exception e) {
            }
        }
    };

    /**
     * Same as gotophrase but for the visual phrase menu action; it sets the same Global.phrase
     * value.
     */
    OnClickListener gotovisualdictionary = new OnClickListener() {
        public void onClick(View v) {
            try {

                dialog.dismiss();
                Global.phrase = 2;
                startActivityForResult(new Intent(
                        "com.learnenglishforportugese.slab.action.VISUALPHRASEMENU"),
                        1);
                finish();
            } catch (Exception e) {
            }
        }
    };

    /**
     * Closes the navigation popup and shows the same kind of notice dialog as gotodictionary.
     */
    OnClickListener gotoslideshow = new OnClickListener() {
        public void onClick(View v) {
            try {

                dialog.dismiss();

                final AlertDialog alertDialog = new AlertDialog.Builder(
                        mContext).create();

                alertDialog.setButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                alertDialog.dismiss();
                            }
                        });

                alertDialog.setMessage("This Feature is Under Process...");
                alertDialog.show();

            } catch (Exception e) {
            }
        }
    };

    /**
     * Opens FlashFirst and finishes without setting any Global fields, unlike homeexit.
     */
    OnClickListener gotomainmenu = new OnClickListener() {
        public void onClick(View v) {
            try {

                dialog.dismiss();
                System.gc();
                Intent in = new Intent();
                in.setClass(mContext, FlashFirst.class);
                startActivity(in);
                finish();
            } catch (Exception e) {
            }
        }
    };

    /**
     * Global.id = 4 makes onResume finish a resumed QuizMenu and reset id to 0; this instance also
     * finishes after starting the flash screen.
     */
    OnClickListener gotoflashnavigation = new OnClickListener() {
        public void onClick(View v) {
            try {
                dialog.dismiss();
                Global.id = 4;
                startActivityForResult(new Intent(
                        "com.learnenglishforportugese.slab.action.NEWCLASSFLASH"),
                        1);
                finish();
            } catch (Exception e) {
            }
        }
    };

    /**
     * Sets the same Global.id value as the flash navigation before starting the tutorial menu
     * action and finishing.
     */
    OnClickListener gototutorial = new OnClickListener() {
        public void onClick(View v) {
            try {

                dialog.dismiss();
                Log.i("inside", "tutorial");
                Global.id = 4;
                startActivityForResult(new Intent(
                        "com.learnenglishforportugese.slab.action.MENU"), 1);
                finish();
            } catch (Exception e) {
            }
        }
    };

    /**
     * Closes the share popup, then opens the store page whose details id is this app's own package
     * name.
     */
    OnClickListener rating = new OnClickListener() {
        public void onClick(View v) {
            try {
                System.gc();
                dialogshare.dismiss();
                mActivity.getResources();
                String package_name = mActivity.getPackageName();
                Log.i("kiran", "res" + package_name);
                String url = "market://details?id=" + package_name;
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse(url));
                startActivity(i1);

            } catch (Exception e) {
            }
        }
    };

    /**
     * Builds a feedback email addressed to a fixed recipient. The body holds the app name, version
     * code and name, the code_base_version string, device model, manufacturer in upper case and OS
     * release. It runs without a surrounding try, so a failure here propagates.
     */
    OnClickListener email = new OnClickListener() {
        public void onClick(View v) {
            System.gc();
            dialogshare.dismiss();
            String appName = (String) getText(R.string.app_name);
            String subject = "Feedback for " + appName + " application";
            String emailAddress = "feedback@learnco.example";
            StringBuilder body = new StringBuilder();
            body.append("Hi,\n\n");
            body.append("My Device Specification\n");
            body.append("Application Name: " + appName + "\n");
            PackageManager pkgMgr = getPackageManager();
            PackageInfo pkgInfo;
            // Looks up this app's own package, which is installed while the app runs, so the
            // rethrow as RuntimeException is not expected to fire.
            try {
                String pkgName = getPackageName();
                pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
            } catch (NameNotFoundException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
            int currVersion = pkgInfo.versionCode;
            String currCode = pkgInfo.versionName;

            body.append("Version Code  :" + currVersion + "\n");
            body.append("Version Name  :" + currCode + "\n");
            String codeBase = (String) getText(R.string.code_base_version);
            body.append("Current Code base  :" + codeBase + "\n");

            body.append("Phone Model " + android.os.Build.MODEL + "\n");
            body.append("Phone Manufacturer: "
                    + android.os.Build.MANUFACTURER.toUpperCase() + "\n");
            body.append("Software Version: "
                    + android.os.Build.VERSION.RELEASE + "\n");

            // ACTION_SEND with type text/plain goes through a chooser titled "Contact Us", so the
            // user picks which app sends it.
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

            System.gc();
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                    new String[]{
                            emailAddress
                    });
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body
                    .toString());

            startActivity(Intent.createChooser(emailIntent, "Contact Us"));
        }
    };

    /**
     * Closes the share popup and opens the YOUTUBE_LINK string resource with ACTION_VIEW.
     */
    OnClickListener youtube = new OnClickListener() {
        public void onClick(View v) {
            try {
                System.gc();
                dialogshare.dismiss();
                mActivity.getResources();
                String url = (getResources()
                        .getString(R.string.YOUTUBE_LINK));
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            } catch (Exception e) {
            }
        }
    };

    /**
     * Deletes the tapped bookmark. Cursor columns follow the query in delbookmark: 0 _id, 1
     * _title, 2 _image, 3 _yloc.
     */
    AdapterView.OnItemClickListener delListItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position,
                                long id) {
            // moveToFirst then move(position) lands on the tapped row; for position 2 the cursor
            // goes to row 0 and then two ahead to the third row.
            mCursor.moveToFirst();
            mCursor.move(position);
            Log
                    .d("MySearchableActivity", "view = "
                            + mCursor.getString(2));
            Log.d("MySearchableActivity",
                    "yloc = " + mCursor.getString(3));
            Log.d("MySearchableActivity", "title = "
                    + mCursor.getString(0));

            BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
            SQLiteDatabase db = BMDBHelper1.getWritableDatabase();
            // Deletes by _id taken from column 0 of the tapped row, so only that bookmark is
            // removed.
            db.delete("Bookmarks", new String("_id=?"), new String[]{
                    mCursor.getString(0)
            });
            db.close();
            BMDBHelper1.close();

            // The cursor is closed and nulled before the dialog is dismissed, so the dismiss
            // listener finds mCursor null and skips a second close.
            mCursor.close();
            mCursor = null;
            mDlg.dismiss();
            mDlg = null;
            System.gc();
        }
    };

    /**
     * Runs whenever a bookmark dialog closes, whether by a tap, the back key or the delete
     * listener, and releases the shared cursor and dialog reference.
     */
    DialogInterface.OnDismissListener dismissListener = new OnDismissListener() {
        public void onDismiss(DialogInterface dialog) {
            Log.e("Formulae.java", "onDismissListener called");
            if (mDlg != null)
                mDlg = null;
            if (mCursor != null)
                mCursor.close();
            mCursor = null;
            System.gc();
        }
    };

    /**
     * Opens the bookmarked page. operation 1, the _image value as view and the _yloc value as yloc
     * go to the formulae screen.
     */
    AdapterView.OnItemClickListener bookmarkClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position,
                                long id) {
            Intent i = new Intent();
            i.putExtra("operation", 1);

            // Only the dialog is closed here; mCursor must still be open for the reads below and
            // is closed further down after its values are copied.
            mDlg.dismiss();

            mCursor.moveToFirst();
            mCursor.move(position);
            i.putExtra("view", mCursor.getString(2));
            // _yloc must hold an integer string; parseInt throws on anything else and nothing in
            // this method catches it.
            int yloc = Integer.parseInt(mCursor.getString(3));
            i.putExtra("yloc", yloc);
            Log
                    .d("MySearchableActivity", "view = "
                            + mCursor.getString(2));
            Log.d("MySearchableActivity",
                    "yloc = " + mCursor.getString(3));
            Log.d("MySearchableActivity", "title = "
                    + mCursor.getString(1));
            // Finds the menu title whose _view equals the bookmark's _image value; with no match
            // the title extra is a single space.
            DBHelper uidbhelper = new DBHelper(mContext);
            SQLiteDatabase db = uidbhelper.getReadableDatabase();
            Cursor cr = db.query("MenuItems", new String[]{
                    "_title"
            }, new String("_view=?"), new String[]{
                    mCursor.getString(2)
            }, null, null, null);
            cr.moveToFirst();
            if (cr.getCount() > 0) {
                i.putExtra("title", cr.getString(0));
            } else {
                i.putExtra("title", " ");
            }
            i.setAction("com.learnenglishforportugese.slab.action.FORMULAE");
            mCursor.close();
            cr.close();
            db.close();
            System.gc();
            startActivity(i);

        }// onItemClick
    };

    /**
     * Order matters here: the layout must be set before findViewById, mContext before any listener
     * can fire, and mLevel before fillMenu so list taps take the level-1 branch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quizmenu_slab);

        cp = this.getComponentName();
        Log.i("", "fgdgd" + cp);
        Log.i("", "fgdgd" + cp);
        Log.i("", "fgdgd" + cp);
        Log.i("", "fgdgd" + cp);
        Log.i("", "fgdgd" + cp);
        Log.i("", "fgdgd" + cp);
        Log.i("", "fgdgd" + cp);
        Log.i("", "fgdgd" + cp);
        Resources appR = this.getBaseContext().getResources();
        myDBHelper = new QuizDBHelper(getApplicationContext());
        mySearchDBHelper = new SearchDBHelper(getApplicationContext());
        mContext = this;
        // Resolves app_name by identifier; the empty-string prefix turns the CharSequence into a
        // String. If the resource is missing, getText throws Resources.NotFoundException.
        mAppName = "" + appR.getText(appR.getIdentifier("app_name",
                "string", this.getBaseContext()
                .getPackageName()));

        ImageButton mBtn = (ImageButton) findViewById(R.id.quizotherapps);
        // Clearing the background leaves only the button's image drawn; the innovation and home
        // buttons keep theirs.
        mBtn.setBackgroundDrawable(null);
        mBtn.setOnClickListener(takeToQuizmineapps);

        ImageButton mBtn1 = (ImageButton) findViewById(R.id.innovation);

        mBtn1.setOnClickListener(innovationListener);

        ImageButton imBtn = (ImageButton) findViewById(R.id.quizsharefeature);
        imBtn.setBackgroundDrawable(null);
        imBtn.setOnClickListener(quizshare);

        ImageButton imBtn1 = (ImageButton) findViewById(R.id.home);
        imBtn1.setOnClickListener(homeexit);

        ImageButton imBtn2 = (ImageButton) findViewById(R.id.quiznavigation);
        imBtn2.setBackgroundDrawable(null);
        imBtn2.setOnClickListener(quiznavigation);

        mActivity = this;

        // Creates the Facebook client with APP_ID, and SessionStore.restore below reloads any
        // saved session into it.
        mFacebook = new Facebook(APP_ID);

        mLevel = 1;

        SessionStore.restore(mFacebook, this.getBaseContext());

        fillMenu();
    }

    // ===========================================
    // create the menu list (from the database)
    // ===========================================
    private void fillMenu() {

        // Builds the list from every MenuItems row in cursor order, because the query has no
        // ordering. views, type and titles are filled in the same loop, so index i of each matches
        // adapter position i.
        myDBHelper = new QuizDBHelper(getApplicationContext());
        SQLiteDatabase db = myDBHelper.getReadableDatabase();
        Log.i("a1", "a1");
        Cursor cr = db.query("MenuItems", new String[]{
                "_title", "_view", "_type"
        }, null, null, null, null, null);
        // Lists are sized from the row count; an empty table gives an empty list and the loop
        // below never runs.
        views = new ArrayList<String>(cr.getCount());
        type = new ArrayList<Integer>(cr.getCount());
        List<Map<String, Object>> titles = new ArrayList<Map<String, Object>>(
                cr.getCount());
        cr.moveToFirst();
        getIntent();

        Log.i("learnenglishforportugese", "inside fillMenu "
                + cr.getCount());
        Log.i("strengthAnattomy", "inside fillMenu " + cr.getCount()
        );

        for (int i = 0; i < cr.getCount(); i++) {
            Log.i("a2", " " + cr.getString(0) + " "
                    + cr.getString(1) + " " + cr.getString(2));

            Map<String, Object> data = new HashMap<String, Object>();

            String stg = "";
            // Icon name is the row's view plus "00index"; a view of "quiz1" becomes
            // "quiz100index". getIdentifier returns 0 when no such drawable exists.
            stg = cr.getString(1) + "00index";
            Log.i("&&&&&&&&&&&&&****************","*******************************"+stg);
            int l_imgid = getResources().getIdentifier(stg, "drawable",this.getPackageName());
            data.put("im",l_imgid);
            Log.i("kiran",""+" "+stg);
            views.add(cr.getString(1));
            type.add(cr.getInt(2));
            Log.i("","");
            data.put("text", cr.getString(0));
            int no = 1;

            // The logo id is only written to the log below.
            int id1 = this.getResources().getIdentifier("logo",
                    "drawable", this.getPackageName());

            // Both branches add the row map and advance the cursor, so every MenuItems row appears
            // exactly once whatever its type; the type-1 branch re-puts the same image id.
            if (cr.getInt(2) == no) {

                data.put("im", l_imgid );
                Log.i("a3","   "+id1);
                titles.add(data);
                cr.moveToNext();
            } else {
                titles.add(data);

                cr.moveToNext();

            }



        }

        // Each map's "text" goes to text1 and "im" goes to the im image view in the row layout.
        SimpleAdapter listadap = new SimpleAdapter(this, titles, R.layout.row1_slab,new String[] {"text","im"}, new int[] { R.id.text1,R.id.im });
        mLV = (ListView) findViewById(R.id.list2);
        mLV.setAdapter(listadap);
        mLV.setTextFilterEnabled(true);
        mLV.setOnItemClickListener(listItemClickListener);
        // The adapter holds copies in its maps, so the cursor and database can be closed once the
        // list is set.
        cr.close();
        db.close();
    }

    // ========================================================
    // Check to see if the education database has been filled
    // ========================================================
    private boolean dbReady() {
        // Returns false when the flag was never written, as on first install or after
        // HandleVersionChange resets it.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        boolean ready = settings.getBoolean("dbReady", false);
        return ready;
    }// dbready

    // ========================================================
    // Check to see if the search database has been filled
    // ========================================================
    private boolean searchdbReady() {
        // Returns false until buildSearchDB has finished once after the last reset.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        boolean ready = settings.getBoolean("searchdbReady", false);
        return ready;
    }// searchdbReady

    // ========================================================
    // Check to see if the version has changed if so reset db
    // ========================================================
    private void HandleVersionChange() {
        // Compares the stored verCode (0 if absent) with the installed versionCode; for example, a
        // stored 0 against a current 12 triggers a reset. It needs myDBHelper, mySearchDBHelper
        // and mContext, all set in onCreate.
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        PackageManager pkgMgr = getPackageManager();
        boolean searchdbready = settings.getBoolean("searchdbReady", false);
        boolean dbready = settings.getBoolean("dbReady", false);
        PackageInfo pkgInfo;

        try {
            String pkgName = getPackageName();
            pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        int lastVersion = settings.getInt("verCode", 0);
        int currVersion = pkgInfo.versionCode;
        if (lastVersion != currVersion) {

            // Menu, edu and category tables are dropped and recreated empty only when dbReady was
            // set; otherwise they are left as they are.
            if (dbready) {
                SQLiteDatabase db = myDBHelper.getWritableDatabase();
                Log
                        .w("Example",
                                "Upgrading database, this will drop tables and recreate.");
                db.execSQL("DROP TABLE IF EXISTS MenuItems");
                db.execSQL("DROP TABLE IF EXISTS EduItems");
                db.execSQL("DROP TABLE IF EXISTS CategoryItems");
                db.execSQL("CREATE TABLE " + "MenuItems"
                        + " (" +
                        "_id INTEGER PRIMARY KEY,"
                        + "_level INTEGER,"
                        + "_title TEXT, "
                        + "_parent TEXT, "
                        + "_view TEXT, "
                        + "_type INTEGER " + ");");
                db.execSQL("CREATE TABLE " + "EduItems"
                        + " ("
                        + "_id INTEGER PRIMARY KEY,"
                        + "_phrase TEXT,"
                        + "_name TEXT,"
                        + "_type TEXT, "
                        + "_logo TEXT, " + "_appid TEXT" + ");");

                db.execSQL("CREATE TABLE " + "CategoryItems"
                        + " (" + "_id INTEGER PRIMARY KEY,"
                        + "_parent TEXT," + "_phrase TEXT,"
                        + "_icon TEXT" + ");");
                db.close();
            }// reset menuItem table

            // Search rows are cleared only if the search database had been built.
            if (searchdbready) {
                SQLiteDatabase db = mySearchDBHelper.getWritableDatabase();
                db.delete("SearchTable", null, null);
                db.close();
            }// searchdbready

            // Bookmarks are cleared on every version change, whatever the flags say.
            BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
            SQLiteDatabase db = BMDBHelper1.getWritableDatabase();
            db.delete("Bookmarks", null, null);
            db.close();
            BMDBHelper1.close();

            // Storing the new version and clearing both flags means a version change resets the
            // tables once, and the builders must run again to set the flags.
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("verCode", currVersion);
            editor.putBoolean("dbReady", false);
            editor.putBoolean("searchdbReady", false);
            editor.commit();
        }// if version
    }// HandleVersionChange

    // ========================================================
    // generate education menu database from xml file
    // ========================================================
    private void parsemoreeduXML() {
        // Fills CategoryItems and EduItems from the moreapps raw resource. Each category gets the
        // next id from index2, with its parent set to the set's title. Each edu item gets the next
        // id from index3, with _phrase set to its category title.
        try {
            MoreEduParser parser = new MoreEduParser();
            SQLiteDatabase db1, db2;
            db1 = myDBHelper.getWritableDatabase();
            db2 = myDBHelper.getWritableDatabase();

            Log.i("the", "value");
            int index = 1;
            int index2 = 1;
            int index3 = 1;
            // The ContentValues objects are reused, and every key is put again on each pass, so no
            // value from an earlier row is carried over.
            ContentValues valuess2 = new ContentValues();
            ContentValues valuess3 = new ContentValues();
            InputStream is1 = getResources().openRawResource(R.raw.moreapps);
            List<EduSetItem> mContents = parser.parseEduItems(is1);
            Log.e("Menu", "in parseeml case 1");
            for (EduSetItem citem : mContents) {
                List<CategoryItem> voices = citem.getCategoryItems();
                // For one set holding two categories with three and one items, CategoryItems gets
                // ids 1 and 2 and EduItems gets ids 1 to 4.
                if (voices.size() > 0) {
                    for (CategoryItem VI : voices) {
                        valuess2.put("_id", index2);
                        valuess2.put("_parent", citem.getTitle());
                        valuess2.put("_phrase", VI.getTitle());
                        valuess2.put("_icon", VI.getIcon());
                        db1.insert("CategoryItems", null, valuess2);
                        List<EduItem> edus = VI.getEduItems();
                        if (edus.size() > 0) {
                            for (EduItem EI : edus) {
                                valuess3.put("_id", index3);
                                valuess3.put("_phrase", VI.getTitle());
                                valuess3.put("_name", EI.getName());
                                valuess3.put("_type", EI.getType());
                                valuess3.put("_logo", EI.getLogo());
                                valuess3.put("_appid", EI.getAppId());
                                db2.insert("EduItems", null, valuess3);
                                index3++;
                            }// for EI
                        }// if edus

                        index2++;
                    }// for VI
                }// if
                index++;
            }
            // for citem
            db2.close();
            db1.close();
            // update the db flag to indicate db is ready
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("dbReady", true);
            editor.commit();

        } catch (Throwable t) {
            Log.e("learnenglishforportugese", t.getMessage(), t);
        }

    }

    // ========================================================
    // generate menu database from xml file
    // ========================================================
    private void quizparsexml() {
        // Fills MenuItems from the uiquiz raw resource. Ids start at 1 each run, so it expects an
        // empty table such as HandleVersionChange leaves.
        try {
            DomParser parser = new DomParser();
            SQLiteDatabase db;
            db = myDBHelper.getWritableDatabase();
            InputStream is = getResources().openRawResource(R.raw.uiquiz);
            int index = 1;
            ContentValues values = new ContentValues();
            switch (mLevel) {
                // Level 1 writes one flat row per entry with an empty parent and the entry's view
                // and type.
                case 1:
                    mContents = parser.parseContents(is);
                    Log.e("Menu", "in parseeml case 1");
                    for (ContentItem citem : mContents) {
                        Log.e("Menu", "in parseeml adding " + citem.getTitle());
                        values.put("_id", index);
                        values.put("_title", citem.getTitle());
                        values.put("_parent", "");
                        values.put("_view", citem.getview());
                        values.put("_type", citem.getContentType());
                        db.insert("MenuItems", null, values);
                        index++;
                    }// for citem
                    break;
                // Level 2 writes each item as a header row with an empty view, then its children
                // with the header title as _parent; ids keep counting across headers and children.
                case 2:
                    mItems = parser.parseItems(is);
                    for (Item msg : mItems) {
                        values.put("_id", index);
                        values.put("_title", msg.getTitle());
                        values.put("_parent", "");
                        values.put("_view", "");
                        db.insert("MenuItems", null, values);
                        index++;
                        List<ContentItem> contents = msg.getContents();
                        for (ContentItem CI : contents) {
                            values.put("_id", index);
                            values.put("_title", CI.getTitle());
                            values.put("_parent", msg.getTitle());
                            values.put("_view", CI.getview());
                            values.put("_type", CI.getContentType());
                            db.insert("MenuItems", null, values);
                            index++;
                        }// Content
                    }// for msg
                    break;

                // Any other level inserts nothing but still reaches the code that sets dbReady
                // below.
                default:
                    break;
            }

            db.close();

            // update the 'dbReady' flag to indicate db is ready
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("dbReady", true);
            editor.commit();

        } catch (Throwable t) {
            Log.e("learnenglishforportugese", t.getMessage(), t);
        }

    }

    // ========================================================
    // generate search database from xml file
    // ========================================================
    private void buildSearchDB() {
        // Fills SearchTable from the search raw resource, numbering rows from 1, and sets
        // searchdbReady only when every insert completes without a Throwable.
        try {
            DomParser parser = new DomParser();
            int index = 1;
            ContentValues values = new ContentValues();
            List<SearchItem> SItems = parser.parse_search(getResources()
                    .openRawResource(R.raw.search));
            SQLiteDatabase db = mySearchDBHelper.getWritableDatabase();
            for (SearchItem msg : SItems) {
                values.put("_id", index);
                values.put("_title", msg.getTitle());
                values.put("_image", msg.getImage());
                values.put("_yloc", msg.getYloc());
                db.insert("SearchTable", null, values);
                index++;
            }// for msg

            db.close();
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("searchdbReady", true);
            editor.commit();

        } catch (Throwable t) {
            Log.e("AndroidNews", t.getMessage(), t);
        }

    }

    // ========================================================
    // start a new activity for displaying about us message
    // ========================================================

    private void aboutus() {
        // The about, help and disclaimer screens share one action; only the view extra tells the
        // target which text to show.
        System.gc();
        Intent in = new Intent();
        String view = "About Us";
        in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
        in.putExtra("view", view);

        startActivity(in);
    }

    // ========================================================
    // start a new activity for displaying help and support message
    // ========================================================

    private void helpandsupport() {
        // Same launch as aboutus with the "Help and Support" view value.
        System.gc();
        Intent in = new Intent();
        String view = "Help and Support";
        in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
        in.putExtra("view", view);
        startActivity(in);

    }

    // ========================================================
    // start a new activity for displaying disclaimer message
    // ========================================================

    private void desclaimer() {
        // Same launch as aboutus; the view value is passed with the spelling shown.
        System.gc();
        Intent in = new Intent();
        String view = "Desclaimer";
        in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
        in.putExtra("view", view);
        startActivity(in);
    }

    // ========================================================
    // show the navigation, share, quiz and help dialogs
    // ========================================================
    protected Dialog onCreateDialog(int id) {
        // Each case builds and shows its dialog directly. Because null is returned, the Activity
        // keeps no managed dialog, so every showDialog call with an id runs this method again and
        // builds a fresh dialog.
        switch (id) {
            case DIALOG_SHARE_MENU1: {
                LayoutInflater factory = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View textEntryView = null;
                // CommonConstant.SELECTION picks the layout, case-insensitively, from v, l or r.
                // For any other value textEntryView stays null, the lookups below throw, and the
                // calling listener's catch swallows it.
                if (CommonConstant.SELECTION.equalsIgnoreCase("v")) {
                    textEntryView = factory.inflate(R.layout.feature_slab,
                            null);
                } else if (CommonConstant.SELECTION.equalsIgnoreCase("l")) {
                    Log.i("Kiran", "toiea");
                    textEntryView = factory.inflate(R.layout.languagefeature_slab,
                            null);
                } else if (CommonConstant.SELECTION.equalsIgnoreCase("r")) {
                    textEntryView = factory.inflate(R.layout.referencefeature_slab,
                            null);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(textEntryView);

                // Tutorial, flash, quiz and help buttons are wired for every layout; phrasebook
                // and translator only for v and l; visual dictionary only for v.
                ImageButton nav3 = (ImageButton) textEntryView
                        .findViewById(R.id.tutorialnavigation);

                nav3.setOnClickListener(gototutorial);

                ImageButton nav4 = (ImageButton) textEntryView
                        .findViewById(R.id.flashnavigation);

                nav4.setOnClickListener(gotoflashnavigation);

                ImageButton nav8 = (ImageButton) textEntryView
                        .findViewById(R.id.quiznavigation);

                nav8.setOnClickListener(gotoquiz);

                if (CommonConstant.SELECTION.equalsIgnoreCase("v")
                        || CommonConstant.SELECTION.equalsIgnoreCase("l")) {
                    ImageButton nav9 = (ImageButton) textEntryView
                            .findViewById(R.id.phrasebooknavigation);

                    nav9.setOnClickListener(gotophrase);

                    ImageButton nav10 = (ImageButton) textEntryView
                            .findViewById(R.id.translatornavigation);

                    nav10.setOnClickListener(gototranslator);

                }

                ImageButton nav10 = (ImageButton) textEntryView
                        .findViewById(R.id.helpnavigation);

                nav10.setOnClickListener(gotohelp);

                if (CommonConstant.SELECTION.equalsIgnoreCase("v")) {
                    ImageButton nav12 = (ImageButton) textEntryView
                            .findViewById(R.id.visualdictionarynavigation);

                    nav12.setOnClickListener(gotovisualdictionary);
                }

                dialog = builder.create();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // Size is given in pixels, and the offsets below anchor the popup to the
                // bottom-left corner, 35 pixels up from the bottom edge.
                dialog.getWindow().setLayout(50, 100);
                dialog.setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams WMLP = dialog.getWindow()
                        .getAttributes();
                WMLP.x = 0;
                WMLP.y = 35;
                WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;
                dialog.getWindow().setAttributes(WMLP);

                dialog.show();

                break;

            }
            // Share popup with Facebook, rating, email and YouTube buttons, anchored to the
            // bottom-right corner at the same 35 pixel offset.
            case DIALOG_SHARE_MENU2: {
                LayoutInflater factorysharing = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View textEntryViewshare = factorysharing.inflate(
                        R.layout.share_slab, null);

                AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
                buildershare.setView(textEntryViewshare);

                ImageButton nav11 = (ImageButton) textEntryViewshare
                        .findViewById(R.id.facebook);

                nav11.setOnClickListener(likeitclicklistener);

                ImageButton rate = (ImageButton) textEntryViewshare
                        .findViewById(R.id.rate);

                rate.setOnClickListener(rating);

                ImageButton email1 = (ImageButton) textEntryViewshare
                        .findViewById(R.id.emailmessage);

                email1.setOnClickListener(email);

                ImageButton you = (ImageButton) textEntryViewshare
                        .findViewById(R.id.youtube);

                you.setOnClickListener(youtube);

                dialogshare = buildershare.create();
                dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialogshare.getWindow().setLayout(50, 50);
                dialogshare.setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams WMLP1 = dialogshare.getWindow()
                        .getAttributes();
                WMLP1.x = 0;
                WMLP1.y = 35;
                WMLP1.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                dialogshare.getWindow().setAttributes(WMLP1);

                dialogshare.show();
                break;
            }
            // A one-button notice used when the quiz entry is chosen from inside the quiz menu.
            case DIALOG_QUIZ_SHOW: {
                final AlertDialog alertDialog = new AlertDialog.Builder(
                        mContext).create();

                alertDialog.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                alertDialog.dismiss();
                            }
                        });
                alertDialog.setMessage("You are already in Quiz Section!");

                alertDialog.show();
                break;
            }
            // Help list; the r selection adds a third Disclaimer entry, and other selections show
            // only About Us and Help and Support.
            case DIALOG_BOOKMARKS_MENU1: {
                mContext.getResources().getIdentifier(
                        "realsimple", "drawable", mContext.getPackageName());

                if (CommonConstant.SELECTION.equalsIgnoreCase("r")) {
                    Test[] items = new Test[]{new Test("About Us"),

                            new Test("Help and Support"),

                            new Test("Disclaimer")

                    };

                    ListAdapter adapter = new ArrayAdapter<Test>(this,
                            android.R.layout.select_dialog_item,
                            android.R.id.text1, items) {
                        public View getView(int position, View convertView,
                                            ViewGroup parent) {
                            View v = super
                                    .getView(position, convertView, parent);
                            TextView tv = (TextView) v
                                    .findViewById(android.R.id.text1);

                            // Converts 5 dp to pixels with rounding; at density 1.5 this is 5 ×
                            // 1.5 + 0.5 = 8.0, giving 8 pixels of drawable padding.
                            int dp5 = (int) (5 * getResources()
                                    .getDisplayMetrics().density + 0.5f);
                            tv.setCompoundDrawablePadding(dp5);
                            return v;
                        }
                    };

                    new AlertDialog.Builder(this).setTitle("         Help")
                            .setIcon(R.drawable.realsimple_slab).setAdapter(adapter,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Log.e("Menu.java", "which = "
                                            + which);
                                    // Index 0 opens About Us, 1 opens Help and Support, and any
                                    // other index (only 2 exists here) opens the disclaimer.
                                    if (which == 0) {
                                        aboutus();
                                    }

                                    else if (which == 1) {
                                        helpandsupport();
                                    } else {
                                        desclaimer();
                                    }
                                }
                            })
                            .show();
                } else {
                    Test[] items = new Test[]{new Test("About Us"),

                            new Test("Help and Support")

                    };

                    ListAdapter adapter = new ArrayAdapter<Test>(this,
                            android.R.layout.select_dialog_item,
                            android.R.id.text1, items) {
                        public View getView(int position, View convertView,
                                            ViewGroup parent) {
                            View v = super
                                    .getView(position, convertView, parent);
                            TextView tv = (TextView) v
                                    .findViewById(android.R.id.text1);

                            int dp5 = (int) (5 * getResources()
                                    .getDisplayMetrics().density + 0.5f);
                            tv.setCompoundDrawablePadding(dp5);
                            return v;
                        }
                    };

                    new AlertDialog.Builder(this).setTitle("         Help")
                            .setIcon(R.drawable.realsimple_slab).setAdapter(adapter,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Log.e("Menu.java", "which = "
                                            + which);
                                    // With only two entries, index 0 or 1 is always chosen, so no
                                    // else branch is needed.
                                    if (which == 0) {
                                        aboutus();
                                    } else if (which == 1) {
                                        helpandsupport();
                                    }
                                }
                            })
                            .show();

                }

                break;
            }
        }
        return null;

    }

    // ========================================================
    // show the bookmarks dialog for deleting a bookmark
    // ========================================================
    private void delbookmark() {
        // Shows the bookmarks in a dialog where a tap deletes that bookmark. The query column
        // order _id, _title, _image, _yloc is what the listeners index into as 0 to 3.
        System.gc();
        Log.e("Menu.java", "delbookmark ()");
        View v1 = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.bookmarks_dlg_slab, null, false);
        mDlg = new Dialog(mContext);
        mDlg.setContentView(v1);

        mListView = (ListView) v1.findViewById(R.id.dlglist);
        mListView.setOnItemClickListener(delListItemClickListener);

        BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
        SQLiteDatabase db = BMDBHelper1.getReadableDatabase();
        // Any cursor left from an earlier dialog is closed before the field is replaced.
        if (mCursor != null)
            mCursor.close();
        mCursor = db.query("Bookmarks", new String[]{
                "_id", "_title", "_image", "_yloc"
        }, null, null, null, null, null);
        Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
        // With no rows the list gets no adapter and stays empty; only the title changes.
        if (mCursor.getCount() > 0) {
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(mActivity,
                    R.layout.row_slab, mCursor, col, to);
            mListView.setAdapter(adapter);

            db.close();

            mDlg.setTitle("Delete Bookmark");

        } else {
            mDlg.setTitle("No Bookmark found...!");

        }
        db.close();
        BMDBHelper1.close();
        mDlg.show();
        // From here on, closing the dialog by any means releases mCursor through dismissListener.
        mDlg.setOnDismissListener(dismissListener);

    }

    // ========================================================
    // show the saved bookmarks
    // ========================================================
    private void showbookmarks() {
        // Same dialog as delbookmark, but a tap opens the bookmarked page through
        // bookmarkClickListener instead of deleting it.
        System.gc();
        View v1 = ((LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.bookmarks_dlg_slab, null, false);
        mDlg = new Dialog(mContext);
        mDlg.setContentView(v1);
        mListView = (ListView) v1.findViewById(R.id.dlglist);
        mListView.setOnItemClickListener(bookmarkClickListener);
        BMDBHelper BMDBHelper1 = new BMDBHelper(mContext);
        SQLiteDatabase db = BMDBHelper1.getReadableDatabase();
        if (mCursor != null)
            mCursor.close();
        mCursor = db.query("Bookmarks", new String[]{
                "_id", "_title", "_image", "_yloc"
        }, null, null, null, null, null);
        Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
        if (mCursor.getCount() > 0) {
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(mActivity,
                    R.layout.row_slab, mCursor, col, to);
            mListView.setAdapter(adapter);
            mDlg.setTitle("Saved Bookmarks");
        } else {
            mDlg.setTitle("No Bookmark found...!");
        }
        db.close();
        BMDBHelper1.close();
        mDlg.show();
        mDlg.setOnDismissListener(dismissListener);

    }

    /**
     * Checks the Global fields in a fixed order; the first match finishes this screen and resets
     * only that field. After homeexit, id 30 matches first and is set to 0, while value stays 2,
     * so a later resume matches the value check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.i("theisicde", "quiz menu" + Global.id);
        Log.i("theisicde", "quiz menu" + Global.value);
        Log.i("theisicde", "quiz menu" + Global.value1);
        // Global.flag is checked first, so it wins over every id and value check below.
        if (Global.flag == true) {
            Global.flag=false;
            finish();

        } else if (Global.id == 3) {

            Global.id = 0;

            finish();
        }

        else if (Global.id == 4)

        {

            Global.id = 0;

            finish();

        }

        else if (Global.id == 10) {

            // finish does not end the method, so the reset on the next line still runs.
            finish();
            Global.id = 0;

        }

        else if (Global.id == 11) {

            finish();
            Global.id = 0;

        } else if (Global.id == 20) {

            finish();
            Global.id = 0;

        }

        else if (Global.id == 30) {

            finish();
            Global.id = 0;

        }

        else if (Global.id == 40) {

            finish();
            Global.id = 0;

        }

        else if (Global.id == 50) {

            finish();
            Global.id = 0;

        } else if (Global.value == 2) {

            finish();
            Global.value = 1;

        } else if (Global.value1 == 3) {

            finish();
            Global.value1 = 1;

        } else if (Global.value1 == 5) {
            finish();
            Global.value1 = 1;

        } else if (Global.pa == 1) {

            finish();
            Global.pa = 0;

        } else if (Global.phrase == 2)

        {

            finish();
            Global.phrase = 0;

        }

        else if (Global.pb == 20) {

            finish();
            Global.pb = 0;

        } else if (Global.value1 == 25) {
            finish();
            Global.value1 = 0;
        }

    }

    /**
     * Facebook login dialog callbacks. On success it posts a fixed link, a message built from
     * mAppName and a picture to the user's feed, and shows a toast with the outcome.
     */
    private final class LoginDialogListener implements DialogListener {
        public void onComplete(Bundle values) {
            Log.e("LearnCo-RefApp", "Facebook login success");
            Bundle parameters = new Bundle();
            parameters.putString("app_id", APP_ID);
            parameters.putString("link", "http://www.learnco.example/java.aspx");
            Log.e("ProjectReference", "app name = " + mAppName);
            String message = "I like " + mAppName + " from learnco.example";
            parameters.putString("message", message);
            parameters.putString(
                    "picture",
                    "http://www.learnco.example/images/logo1.png");
            try {
                // Any exception from the feed request is caught below and reported with an error
                // toast instead of the thank-you message.
                mFacebook.request("me/feed", parameters, "POST");

                Toast.makeText(
                        mContext,
                        "Thank You for supporting "
                                + mAppName
                                + " by LearnCo",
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
         * A Facebook error is only logged; no message is shown to the user.
         */
        public void onFacebookError(FacebookError error) {
            Log.e("LearnCo-RefApp", "Facebook login error");
        }

        /**
         * A dialog error shows the same toast as a failed post and is also logged.
         */
        public void onError(DialogError error) {
            Toast.makeText(
                    mContext,
                    "Error occured while sharing with Facebook. Please try again.",
                    Toast.LENGTH_LONG).show();
            Log.e("LearnCo-RefApp", "Facebook login dialog error");

        }

        /**
         * Cancelling the login is only logged.
         */
        public void onCancel() {
            Log.e("LearnCo-RefApp", "Facebook login cancelled");
        }
    }

}
