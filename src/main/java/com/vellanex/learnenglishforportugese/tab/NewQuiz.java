/*
 * Runs an image-based quiz screen whose menu entries, read from the MenuItems1 table of menu.db,
 * are either quizzes with questions in an asset XML file or reference pages shown as one drawable.
 * callDispItem fills quizIndex, createQuestion loads one entry, ParseXML fills the index-aligned
 * lists myQuestionsList and myAnsweredList, and generateQuestion builds a page of six image rows
 * from them, with touch handlers that grade the first tap and store it back into myAnsweredList.
 * The back and next buttons and horizontal swipes move currentQuestion and call generateQuestion,
 * which also sets the page total and opens the score card once the index passes the last question.
 * AddScoreCardHere turns totalCorrectAns and totalPagesinquiz into a grade, and an optional
 * countdown ticked by a Chronometer calls it when minutes and seconds both reach zero. The
 * remaining listeners open navigation, app-list, share and feedback screens, and most of them
 * pause and resume that countdown.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.BaseColumns;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.vellanex.learnenglishforportugese.MasterInAppClass;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.scratch.global;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NewQuiz extends Activity implements GestureDetector.OnGestureListener {

	/**
	 * Option numbers from 1 to 4 that the answer touch handler works out for the current page
	 * before copying them into the page's AnsBeen.
	 */
	int CorrectAnsforbean, UserAnsforbean;
	private ListView myListView;
	ImageButton quitquiz;
	String l_strmin, l_strsec;
	private ListView mLV, mLL;
	private List<Map<String, Object>> moreListData;
	private List<String> moreParent, moreLink, moreImage;
	private Cursor mCr;
	private Dialog mDlg, mDlg1, mDlg2;
	private ArrayList<HashMap<String, String>> myList;
	private Dialog dialog1;
	/**
	 * Index of the page generateQuestion built last; the touch handlers read it to know which
	 * AnsBeen in myAnsweredList to update.
	 */
	int temp = 0;
	private AlertDialog dialog, dialogshare;
	ImageButton m_timer;
	private Chronometer mChronometer;
	private Context ctx;
	private LinearLayout addlayouthere;
	String title, type;
	int qid = 0;
	RelativeLayout quizbottom, quz;
	private LinearLayout myscreen;
	/**
	 * Taken from the "flag" extra; when true, "take quiz again" on the score card reloads the
	 * entry at argument instead of currentListItem.
	 */
	boolean flag;
	/**
	 * Reset to 0 by the quit button, the back key and non-quiz picks, and raised when a quiz is
	 * picked; getNextQuiz_port and getNextquiz branch on whether it is still 0.
	 */
	private int checkfirstclick = 0;
	/**
	 * Position in quizIndex of the entry loaded at start, from the "arg2" extra; a value of 0 also
	 * hides the timer button in onCreate.
	 */
	int argument;
	TextView pagecount, viewtime;
	private boolean androidvectoralgebraFlag = false;
	private boolean androidvectoralgebraFlag1 = false;
	View vie, v1;
	private String view = null;
	private String Appname;
	/**
	 * Menu titles in cursor order, so ListListener can turn a side-list position into a title with
	 * the same index as quizIndex.
	 */
	private ArrayList<String> m_al_title = new ArrayList<String>();
	/**
	 * Gate for the answer touch handlers: generateQuestion sets it true for an unanswered page and
	 * the handler sets it false after grading, so only the first tap on a page is scored.
	 */
	boolean isAnswered = true;
	ImageView question;
	ImageButton ans = null;
	/**
	 * One QuizBean per MenuItems1 row, in cursor order; list positions in both menus are used
	 * directly as indexes here.
	 */
	ArrayList<QuizBean> quizIndex = new ArrayList<QuizBean>();
	/**
	 * Filled by calllist, which appends every row on each call without clearing; getNextQuiz_port
	 * reads these by dialog position, so lookups always read from the start of the list.
	 */
	ArrayList<String> menuList = new ArrayList<String>();
	ArrayList<String> typelist = new ArrayList<String>();
	/**
	 * Zero-based index of the page on show; the page label prints it plus one.
	 */
	int currentQuestion = 0;
	/**
	 * correctAns holds the answer letter from the XML for the page on show; myGrade holds the
	 * letter the score card assigned last and is copied into the emailed report.
	 */
	String correctAns, myGrade = "A";
	/**
	 * Questions of the active quiz in XML order; generateQuestion reads one entry per page and
	 * takes its size as the page total.
	 */
	ArrayList<quizDataBean> myQuestionsList = new ArrayList<quizDataBean>();
	ImageView quiztitle, separator;
	private Activity mActivity;
	private Context mContext;
	private int mOrient;
	private int imageId;
	private AnsBeen ansbean;
	private RelativeLayout ll;
	GestureDetector gestureScanner;
	ScrollView msv;
	private AppsDBHelper moreappsDB = null;
	/**
	 * Runs parallel to myQuestionsList with the same indexes; each AnsBeen keeps the correct
	 * option number, the user's option and whether the page has been answered, which decides how
	 * the page is redrawn on return.
	 */
	private ArrayList<AnsBeen> myAnsweredList = new ArrayList<AnsBeen>();
	private boolean wanatoquitquiz = false;
	private boolean quizquit = false;
	private boolean showmessage = false;
	/**
	 * totalAttemptedQuestion counts pages answered at least once, totalCorrectAns counts pages
	 * answered correctly, and currentListItem is the quizIndex position loaded last, reused by
	 * "take quiz again".
	 */
	int totalAttemptedQuestion = 0, totalCorrectAns = 0, currentListItem = 0;
	AnsBeen ab;
	String currentQuizName = "", titleinquiz;
	/**
	 * Set from myQuestionsList.size() each time generateQuestion runs; it is the denominator of
	 * the score and the second number of the page label.
	 */
	int totalPagesinquiz = 0;
	int currentAns;
	/**
	 * Whether backward and forward paging are allowed; generateQuestion updates them per page and
	 * createQuestion sets both false for reference pages.
	 */
	private boolean isLeftSwep = false, isRightSwep = true;
	String date, year_name, month_name;

	/**
	 * Remaining minutes and seconds of the countdown; the timer dialog's plus and minus buttons
	 * edit them first, and the tick listener counts them down, so stopping and restarting the
	 * Chronometer pauses and resumes without losing them.
	 */
	private int m_seccounter = 59, m_mincounter = 59;
	private EditText m_houre, m_min;
	private Button m_hourplus, m_hourminus, m_minplus, m_minminus;
	LinearLayout m_timerlayout;
	private boolean androidvectoralgebraflage = false;
	private boolean androidvectoralgebraflage1 = false;
	/**
	 * Dialog ids passed to showDialog; onCreateDialog matches the value 2 as a literal case for
	 * the navigation bar and DIALOG_SHARE_MENU2 for the share bar.
	 */
	private static final int DIALOG_SHARE_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU2 = 3;
	ImageButton backq, nextq;
	private LinearLayout quizbottomcet;
	TextView innovationtitle;
	/**
	 * Type of the entry createQuestion loaded last, "quiz" or "ref"; onBackPressed chooses its
	 * path from it.
	 */
	private static String tag;
	/**
	 * Swipe limits for onFling, in pixels and pixels per second: horizontal travel must exceed 120
	 * at more than 200 per second, and vertical drift must stay within 250.
	 */
	private final static int SWIPE_MIN_DISTANCE = 120;
	private final static int SWIPE_MAX_OFF_PATH = 250;
	private final static int SWIPE_THRESHOLD_VELOCITY = 200;

	/**
	 * Previous page. Only acts when isLeftSwep is true, which generateQuestion clears on page 0,
	 * so the index cannot go below zero from here.
	 */
	View.OnClickListener qbackListener = new View.OnClickListener() {
		public void onClick(View v) {
			msv.scrollTo(0, 0);

			if (isLeftSwep) {
				currentQuestion = currentQuestion - 1;
				generateQuestion(currentQuestion);
				// Label shows one-based position: index 2 of 10 questions prints "3/ 10".
				pagecount.setText((currentQuestion + 1) + "/ "
						+ totalPagesinquiz);
			}
		}
	};

	/**
	 * Next page, allowed while isRightSwep is true.
	 */
	View.OnClickListener qnextListener = new View.OnClickListener() {

		public void onClick(View v) {
			if (isRightSwep) {
				msv.scrollTo(0, 0);

				currentQuestion = currentQuestion + 1;

				// The clamp lets the index reach totalPagesinquiz, one past the last page; with 10
				// questions, next on index 9 gives 10, which generateQuestion treats as the end of
				// the quiz and answers with the score card.
				if (currentQuestion > totalPagesinquiz)
					currentQuestion = totalPagesinquiz;
				generateQuestion(currentQuestion);
				pagecount
						.setText((currentQuestion + 1) + "/ " + totalPagesinquiz);

			}
		}
	};

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Log.i("IN newQuiz", "IN newQuiz");
		// Orientation at start decides which tablet layout is inflated below.
		Resources appR = getBaseContext().getResources();
		Configuration cfg = appR.getConfiguration();
		mOrient = cfg.orientation;

		Intent intent = getIntent();

		mActivity = this;

		Appname = intent.getStringExtra("appn");
		argument = intent.getIntExtra("arg2", 0);
		flag = intent.getBooleanExtra("flag", false);

		Log.i("value of argument ", argument + "");
		ctx = this;
		// Created in code rather than found in the layout; StartCronometer later adds it to
		// m_timerlayout and uses its ticks to drive the countdown.
		mChronometer = new Chronometer(ctx);
		mLL = (ListView) findViewById(R.id.myList);
		separator = (ImageView) findViewById(R.id.sep);

		// Global.tab selects the tablet layouts, landscape or portrait with a menu button that
		// opens calllist, otherwise the slab layout locked to portrait; any exception here is only
		// logged.
		try {
			if (Global.tab) {
				if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
					Log.i("call first if", "here");
					setContentView(R.layout.quizscreen);
					createQuestion(0);
				} else {
					setContentView(R.layout.quizscreen_portrait);
					Log.i("call first Else", "here");
					Appname = intent.getStringExtra("appn");

					imBtn = (ImageButton) findViewById(R.id.menubtn);
					imBtn.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							calllist();
						}
					});
				}
			} else {

				Log.i("SLAB CALLED", "QUIZSCREEN");

				setContentView(R.layout.quizscreen_slab);
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			}
		} catch (Exception e) {
			Log.i("error", "occured");
		}

		quitquiz = (ImageButton) findViewById(R.id.quitquiz);
		// The quit button starts hidden when the slab Global.check value is 0.
		if (com.vellanex.learnenglishforportugese.slab.Global.check == 0) {

			Log.i("control here", "final");
			quitquiz.setVisibility(View.INVISIBLE);
		}

		myAnsweredList = new ArrayList<AnsBeen>();

		quizbottomcet = (LinearLayout) findViewById(R.id.mainscreenofquiz);
		addlayouthere = (LinearLayout) findViewById(R.id.addlayouthere);

		msv = (ScrollView) findViewById(R.id.quizscroll);

		// Quit stops a running countdown and replaces the page with the score card; both branches
		// on lastquestion call the same method.
		quitquiz.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkfirstclick = 0;
				Log.i("call here", "dfata is ");
				if (viewtime.getVisibility() == View.VISIBLE)
					mChronometer.stop();

				if (lastquestion) {
					Log.i("Control Inside current1+1", "isssss");
					AddScoreCardHere();
				} else {
					AddScoreCardHere();
				}
			}

		});

		mDlg1 = new Dialog(ctx);
		mDlg2 = new Dialog(ctx);

		viewtime = (TextView) findViewById(R.id.viewtime);
		m_timer = (ImageButton) findViewById(R.id.timer);
		m_timerlayout = (LinearLayout) findViewById(R.id.showtime);

		// Without a starting entry position the timer button starts hidden; createQuestion shows
		// it again for quiz entries.
		if (argument == 0) {
			m_timer.setVisibility(View.INVISIBLE);
		}
		
		// Opens the countdown setup dialog. The counters are zeroed first so the plus and minus
		// buttons start from 00.
		m_timer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				LayoutInflater li = (LayoutInflater) ctx
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View promptsView = li.inflate(R.layout.timer, null);
				m_mincounter = 0;
				m_seccounter = 0;
				IncreaseAndDecrease(promptsView);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						ctx);
				alertDialogBuilder.setView(promptsView);

				String checkMark = "\u221a";

				alertDialogBuilder.setPositiveButton(checkMark,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Log.i("in set option ", "in set option ");
								// Only a time that passes timeIsCorrect starts the countdown; the
								// timer button is hidden so a second countdown cannot be set while
								// one runs.
								Boolean l_timeiscorrect = timeIsCorrect();

								if (l_timeiscorrect) {
									m_timer.setVisibility(View.GONE);
									try {
										StartCronometer();
									} catch (NumberFormatException e) {
										Toast.makeText(ctx,
												"Please set correct min and sec",Toast.LENGTH_SHORT)
												.show();
									}
								}
							}
						});

				alertDialogBuilder.setNegativeButton("X ",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								Log.i("in cancel option ", "in cancel option ");
							}
						});
				alertDialogBuilder.show();

			}
		});

		ll = new RelativeLayout(ctx);

		// Uses this activity as the listener; onTouchEvent forwards every touch here so onFling
		// can page through questions.
		gestureScanner = new GestureDetector(this);

		// Prepares the database that moreapplist and the app-list click listener query; an
		// IOException is only printed.
		moreappsDB = new AppsDBHelper(getApplicationContext());
		try {
			moreappsDB.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		myListView = (ListView) findViewById(R.id.myList);
		quizbottom = (RelativeLayout) findViewById(R.id.quizbottom);

		myscreen = (LinearLayout) findViewById(R.id.myquestionscreen);

		quiztitle = (ImageView) findViewById(R.id.quiztitle);
		quiztitle.setAdjustViewBounds(true);

		pagecount = (TextView) findViewById(R.id.pagecount);

		backq = (ImageButton) findViewById(R.id.imageButton1);
		nextq = (ImageButton) findViewById(R.id.imageButton2);
		backq.setOnClickListener(qbackListener);
		nextq.setOnClickListener(qnextListener);

		ImageButton share = (ImageButton) findViewById(R.id.share);
		share.setOnClickListener(shareLink);
		// Must run before createQuestion, because createQuestion reads quizIndex, which
		// callDispItem fills.
		callDispItem();
		createQuestion(argument);
		// Set after createQuestion because generateQuestion computes totalPagesinquiz.
		pagecount.setText("1/ " + totalPagesinquiz);
		// set listener on back button
		ImageButton back = (ImageButton) findViewById(R.id.backbtn);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// The innovation and other-apps buttons both open moreapplist, choosing the table through
		// Global.innoORmoreedu.
		innovation = (ImageButton) findViewById(R.id.innovation);
		innovation.setOnClickListener(innovationListener);
		ImageButton imBtn = (ImageButton) findViewById(R.id.navigation);
		imBtn.setOnClickListener(navigationclick);
		ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		mBtn.setOnClickListener(takeToQuizmineapps);

		ImageButton home = (ImageButton) findViewById(R.id.gotohome);

		// Home button: pauses the countdown, then leaves. When viewtime is GONE it only finishes;
		// otherwise it starts the "First" action and finishes.
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						ctx);
				Log.i("in gotohome button ", "in go to home button "
						+ viewtime.getVisibility());
				alertDialogBuilder
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								if (viewtime.getVisibility() == View.VISIBLE)
									mChronometer.start();
							}

						});
				mChronometer.stop();
				// A view that is neither VISIBLE nor INVISIBLE is GONE, so this test picks the
				// GONE case.
				if (viewtime.getVisibility() != View.VISIBLE
						&& viewtime.getVisibility() != View.INVISIBLE) {
					global.CurrentState = false;
					finish();
				} else {
					global.CurrentState = false;
					startActivityForResult(
							new Intent(
									"com.learnenglishforportugese.tab.action.First"),
							1);
					finish();
					quitquiz.setVisibility(View.VISIBLE);
				}

				// The builder has no title, message or buttons set; its cancel listener restarts
				// the Chronometer.
				alertDialogBuilder.show();

				alertDialogBuilder
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								mChronometer.start();
							}
						});

			}
		});

	}

	/**
	 * Hands every touch on the activity to the gesture detector and returns its result.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		return gestureScanner.onTouchEvent(me);
	}

	/**
	 * Portrait menu: pauses the countdown and shows a dialog listing MenuItems1 rows, whose clicks
	 * go to ListClicked and then getNextQuiz_port. Cancelling restarts the Chronometer only while
	 * the countdown is visible.
	 */
	private void calllist() {
		mChronometer.stop();
		LayoutInflater li = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v1 = li.inflate(R.layout.menu_dlg, null, false);

		mDlg = new Dialog(ctx);
		mDlg.setContentView(v1);

		mDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				if (viewtime.getVisibility() == View.VISIBLE)
					mChronometer.start();

			}
		});
		// Column 2 holds the title, also used as the drawable name of the row image, column 4 the
		// view name and column 5 the type.
		DBHelper1 myDbHelper = new DBHelper1(ctx, "menu.db");
		myList = new ArrayList<HashMap<String, String>>();

		try {
			myDbHelper.createDataBase();

		} catch (IOException ioe) {
			// An IOException is rethrown as an unchecked Error, which is not caught in this
			// method.
			throw new Error("Unable to create database");
		}

		try {
			SQLiteDatabase db = myDbHelper.getWritableDatabase();
			String[] args = new String[1];
			args[0] = "";
			Cursor c = db.rawQuery(" SELECT * FROM " + "MenuItems1" + ";", null);

			Log.i("Total Counr of DATABASE", c.getCount() + "");
			c.moveToFirst();
			List<Map<String, Object>> myList1 = new ArrayList<Map<String, Object>>();
			// Each row map carries only the image id under "img", so the adapter fills R.id.img
			// and leaves R.id.text1 without a value.
			for (int i = 0; i < c.getCount(); i++) {

				Log.i("Value get here ", c.getString(2).toString());
				Log.i("Value get here 111111111111   ", c.getString(2)
						.toString());
				Map<String, Object> data = new HashMap<String, Object>();
				String l_imagename = c.getString(2).toString();
				data.put("img", getResources().getIdentifier(l_imagename,
						"drawable", getPackageName()));
				myList1.add(data);

				title = c.getString(2).toString();
				type = c.getString(5).toString();
				menuList.add(title);
				typelist.add(type);

				String imgname = c.getString(4).toString();
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", title);
				map.put("thumb", imgname);
				myList.add(map);

				c.moveToNext();
			}
			// The dialog list positions match the row order appended to menuList and typelist.
			SimpleAdapter adapter = new SimpleAdapter(NewQuiz.this, myList1,
					R.layout.quizlist, new String[] { "text", "img" },
					new int[] { R.id.text1, R.id.img });
			ListView ll = (ListView) v1.findViewById(R.id.dlglist);
			ll.setAdapter(adapter);
			ll.setOnItemClickListener(ListClicked);
			mDlg.show();
			mDlg.setCanceledOnTouchOutside(true);

		} catch (SQLException sqle) {
			Log.i("I am ", " " + sqle.getMessage());
		}

	}

	/**
	 * Handles a pick in the portrait menu dialog. Every path resets the counters, hides the
	 * countdown display, dismisses the dialog and loads the entry at position; the paths through
	 * alertmessage also show the timer button again.
	 */
	void getNextQuiz_port(int position) {

		view = menuList.get(position);

		Log.i("call this list", "here" + view);
		imageId = position;
		Log.i("call this list", "here" + imageId);

		// Quiz entries: the first pick since the last reset loads directly and raises
		// checkfirstclick; later picks go through alertmessage.
		if (typelist.get(position).equalsIgnoreCase("quiz")) {

			if (checkfirstclick == 0) {
				androidvectoralgebraFlag1 = true;
				checkfirstclick++;

				// Removes a score card left in addlayouthere before the new quiz is drawn.
				addlayouthere.removeView(ll);

				Log.i("today ", "calling in side inner else ");
				totalAttemptedQuestion = 0;
				totalCorrectAns = 0;
				currentQuestion = 0;
				if (viewtime.getVisibility() == View.VISIBLE)
					viewtime.setVisibility(View.INVISIBLE);

				mDlg.dismiss();
				createQuestion(position);
				currentListItem = position;
				pagecount.setText("1 / " + totalPagesinquiz);

			} else {
				androidvectoralgebraFlag1 = true;
				alertmessage();

			}

		} else {
			// Non-quiz entries: after a quiz or a score card has set androidvectoralgebraFlag1,
			// loading goes through alertmessage; both paths clear checkfirstclick.
			if (androidvectoralgebraFlag1) {
				androidvectoralgebraFlag1 = false;

				alertmessage();
				checkfirstclick = 0;

			} else {
				androidvectoralgebraFlag1 = false;
				checkfirstclick = 0;

				Log.i("today ", "calling in side inner else ");
				totalAttemptedQuestion = 0;
				totalCorrectAns = 0;
				currentQuestion = 0;
				if (viewtime.getVisibility() == View.VISIBLE)
					viewtime.setVisibility(View.INVISIBLE);

				mDlg.dismiss();
				createQuestion(position);
				currentListItem = position;
				pagecount.setText("1 / " + totalPagesinquiz);
			}
		}
	}

	/**
	 * Resets scoring, shows the timer button, hides the countdown display and loads the entry at
	 * imageId, so callers must set imageId first, as getNextQuiz_port does.
	 */
	private void alertmessage() {
		m_timer.setVisibility(View.VISIBLE);
		viewtime.setVisibility(View.INVISIBLE);

		totalAttemptedQuestion = 0;
		totalCorrectAns = 0;
		currentQuestion = 0;
		if (viewtime.getVisibility() == View.VISIBLE)
			viewtime.setVisibility(View.INVISIBLE);

		mDlg.dismiss();
		createQuestion(imageId);
		currentListItem = imageId;
		pagecount.setText("1 / " + totalPagesinquiz);

	}

	/**
	 * Fills quizIndex and m_al_title from MenuItems1 and attaches the side list with ListListener;
	 * the side list position, the quizIndex index and the m_al_title index all refer to the same
	 * row.
	 */
	private void callDispItem() {

		DBHelper1 myDbHelper = new DBHelper1(ctx, "menu.db");
		new ArrayList<HashMap<String, String>>();

		try {
			myDbHelper.createDataBase();

		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			SQLiteDatabase db = myDbHelper.getWritableDatabase();
			String[] args = new String[1];
			args[0] = "";
			Cursor c = db.rawQuery(" SELECT * FROM " + "MenuItems1" + ";", null);

			Log.i("Total Counr of DATABASE", c.getCount() + "");

			c.moveToFirst();
			List<Map<String, Object>> myList1 = new ArrayList<Map<String, Object>>();
			// Column 2 gives the title and row image name, column 4 the view name (the XML asset
			// for quizzes, the image prefix for reference pages) and column 5 the type.
			for (int i = 0; i < c.getCount(); i++) {

				Map<String, Object> data = new HashMap<String, Object>();
				String l_imagename = c.getString(2).toString();
				data.put("img", getResources().getIdentifier(l_imagename,
						"drawable", getPackageName()));
				myList1.add(data);
				QuizBean quzb = new QuizBean();
				Log.i("before adding into arrylist",
						"before adding into arrylist");
				m_al_title.add(c.getString(2).toString());
				Log.i("before adding into arrylist",
						"before adding into arrylist");
				quzb.setTitle(c.getString(2).toString());
				quzb.setView(c.getString(4).toString());
				quzb.setType(c.getString(5).toString());
				quizIndex.add(quzb);
				c.moveToNext();
			}
			// This cursor is closed once read, unlike the one in calllist.
			c.close();

			SimpleAdapter adapter = new SimpleAdapter(NewQuiz.this, myList1,
					R.layout.quizlist, new String[] { "text", "img" },
					new int[] { R.id.text1, R.id.img });
			myListView.setAdapter(adapter);
			myListView.setOnItemClickListener(ListListener);

		} catch (SQLException sqle) {
			Log.i("I am ", " " + sqle.getMessage());

		}

	}

	/**
	 * Handles a pick in the side list: pauses the countdown, resets the answer state and loads the
	 * entry at position, with the timer and quit buttons set according to the entry's type and the
	 * previous pick.
	 */
	void getNextquiz(int position) {
		mChronometer.stop();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
		Log.i("in gotohome button ", "in go to home button"
				+ viewtime.getVisibility());

		// A later entry shows the timer button when no countdown is on screen.
		if (position > 0 && viewtime.getVisibility() == View.INVISIBLE) {
			Log.i("call for time ", "is");
			m_timer.setVisibility(View.VISIBLE);

		}

		// Both quiz branches reset the same state and load the entry; only the first pick since a
		// reset raises checkfirstclick.
		if (quizIndex.get(position).getType().equalsIgnoreCase("quiz")) {
			Log.i("inside ", "IFIFIFIFIFIFIFIF us");
			if (checkfirstclick == 0) {
				androidvectoralgebraflage = true;
				androidvectoralgebraFlag1 = false;
				m_timer.setVisibility(View.VISIBLE);
				viewtime.setVisibility(View.INVISIBLE);

				checkfirstclick++;

				totalAttemptedQuestion = 0;
				isAnswered = true;
				totalCorrectAns = 0;
				currentQuestion = 0;

				createQuestion(position);
				currentListItem = position;
				pagecount.setText("1 / " + totalPagesinquiz);

			} else {
				m_timer.setVisibility(View.VISIBLE);
				viewtime.setVisibility(View.INVISIBLE);

				androidvectoralgebraflage = true;
				androidvectoralgebraFlag1 = false;
				totalAttemptedQuestion = 0;
				isAnswered = true;
				totalCorrectAns = 0;
				currentQuestion = 0;

				createQuestion(position);

				currentListItem = position;
				pagecount.setText("1 / " + totalPagesinquiz);

			}

		} else {
			// After a quiz, a non-quiz pick shows the timer button before loading; createQuestion
			// then hides it again for "ref" entries.
			if (androidvectoralgebraflage) {

				m_timer.setVisibility(View.VISIBLE);
				viewtime.setVisibility(View.INVISIBLE);

				androidvectoralgebraflage = false;
				totalAttemptedQuestion = 0;
				isAnswered = true;
				totalCorrectAns = 0;
				currentQuestion = 0;
				checkfirstclick = 0;
				createQuestion(position);
				currentListItem = position;
				pagecount.setText("1 / " + totalPagesinquiz);

			} else {

				androidvectoralgebraflage = false;
				checkfirstclick = 0;
				Log.i("inside ", "elseabout us");
				m_timer.setVisibility(View.INVISIBLE);
				quitquiz.setVisibility(View.INVISIBLE);

				totalAttemptedQuestion = 0;
				isAnswered = true;
				totalCorrectAns = 0;
				currentQuestion = 0;
				createQuestion(position);

				m_timer.setVisibility(View.INVISIBLE);
				quitquiz.setVisibility(View.INVISIBLE);
				currentListItem = position;
				pagecount.setText("1 / " + totalPagesinquiz);

			}
		}

	}

	/**
	 * Loads the quizIndex entry at currentclicked. The title names the drawable for the heading
	 * image, the type chooses between quiz paging and a single reference image, and the view names
	 * the XML asset or the image prefix.
	 */
	@SuppressWarnings({ "unused", "unchecked", "rawtypes" })
	private void createQuestion(int currentclicked) {
		myscreen.removeAllViews();
		Log.i("call here", "the control please");

		// Any entry after the first shows the timer button here; the type branches below may hide
		// it again.
		if (currentclicked > 0) {
			Log.i("call for time ", "is");
			m_timer.setVisibility(View.VISIBLE);
		}

		quizbottomcet.setVisibility(View.VISIBLE);
		QuizBean qub = quizIndex.get(currentclicked);

		String type = qub.getType();
		String title = qub.getTitle();
		String view = qub.getView();

		currentQuizName = title;

		// A title without a drawable yields id 0, getDrawable then throws, and the exception is
		// only printed, so the previous heading image stays.
		int l_imageid1 = getResources().getIdentifier(title, "drawable",
				getPackageName());
		Log.i("=", l_imageid1 + "");
		try {

			Drawable l_drawablwimage = getResources().getDrawable(l_imageid1);

			quiztitle.setImageDrawable(l_drawablwimage);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Quiz entries: show timer and quit buttons, reparse the questions, re-enable forward
		// paging, drop any score card and build the page at currentQuestion, which callers reset
		// to 0 first; exceptions here are swallowed.
		if (type.equalsIgnoreCase("quiz")) {
			tag = type;

			m_timer.setVisibility(View.VISIBLE);
			quitquiz.setVisibility(View.VISIBLE);
			wanatoquitquiz = true;
			quizquit = true;
			try {

				if (myQuestionsList.size() > 0)
					myQuestionsList.clear();
				ParseXML(view);
				isLeftSwep = false;
				isRightSwep = true;
				try {

					addlayouthere.removeView(ll);
				} catch (Exception e) {
				}

				generateQuestion(currentQuestion);

			} catch (Exception e) {
			}

		} else if (type.equalsIgnoreCase("ref")) {

			// Reference entries: no timer, quit button or paging, and the bottom navigation bar is
			// hidden.
			tag = type;
			m_timer.setVisibility(View.INVISIBLE);
			quitquiz.setVisibility(View.INVISIBLE);
			isLeftSwep = false;
			isRightSwep = false;

			quizbottom.setVisibility(View.GONE);

			try {
				addlayouthere.removeView(ll);
			} catch (Exception e) {
			}
			ImageView refview = new ImageView(ctx);

			refview.setAdjustViewBounds(true);
			refview.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			refview.setAdjustViewBounds(true);

			try {
				Log.i("**************", "**************    here   =  " + view
						+ "_1");
				// The image is the drawable named view plus "_1": a view of "x" looks up "x_1".
				int l_imageid = getResources().getIdentifier(view + "_1",
						"drawable", getPackageName());

				refview.setImageResource(l_imageid);
			} catch (ArrayIndexOutOfBoundsException e1) {

			}
			myscreen.addView(refview);

		}
	}

	/**
	 * Builds page current1 of the active quiz into myscreen as six rows: row 0 the question image,
	 * rows 1 to 4 the options with letter badges, row 5 the explanation with a verdict image.
	 * Answered pages are redrawn with their marks and no touch handlers; unanswered pages get
	 * handlers that grade the first tap.
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	private void generateQuestion(int current1) {
		// Stored before any clamping; the touch handlers of this page use it to find the AnsBeen
		// to update.
		temp = current1;
		try {
			myscreen.removeAllViews();

		} catch (Exception e) {
		}
		// The page total always follows the list parsed last.
		totalPagesinquiz = myQuestionsList.size();

		if (current1 == 0) {
			backq.setVisibility(View.INVISIBLE);
			isLeftSwep = false;
		} else {
			backq.setVisibility(View.VISIBLE);
			isLeftSwep = true;
		}
		// An index past the last page ends the quiz: it is pulled back to the last page, forward
		// paging is turned off and the score card is shown.
		if (current1 > (totalPagesinquiz - 1)) {
			current1 = (totalPagesinquiz - 1);
			nextq.setVisibility(View.INVISIBLE);
			Log.i("today my learnenglishforportugese",
					"control is here" + current1 + "------" + totalPagesinquiz);
			isRightSwep = false;
			AddScoreCardHere();
		} else {
			nextq.setVisibility(View.VISIBLE);
			quizbottom.setVisibility(View.VISIBLE);
			isRightSwep = true;
		}

		quizDataBean qdata = myQuestionsList.get(current1);

		// Option rows use this name plus "_1" to "_4" and the explanation plus "_desc"; the ".png"
		// suffix is cut so the name matches a drawable, so "q7.png" becomes "q7", "q7_2" and
		// "q7_desc".
		String str = qdata.getQuestionImage();
		String key = str;
		if (str.contains(".png")) {
			key = str.substring(0, str.indexOf(".png"));
		}
		Log.i("the finala image here", "yhe " + key);

		String givenquestion = key;

		Log.i("the finala image here", "yhe " + givenquestion);

		String optionImage = qdata.getOptionImage();
		correctAns = qdata.getCorrectAns();
		HashMap<Object, Object> myobj = new HashMap<Object, Object>();
		HashMap<String, Object> myobj1 = new HashMap<String, Object>();

		new AnsBeen();
		int l_imageidans;
		Drawable l_drawableimage;
		System.gc();
		// Kept in the field ab, which the touch handlers fill and write back into myAnsweredList.
		ab = myAnsweredList.get(current1);
		boolean isAns = ab.isAnswered;
		Log.i("Value of isAns here ", isAns + "");
		// Answered page: redraw it read-only from the stored option numbers.
		if (isAns) {
			Log.i("I am here", "in If");
			int correctAns = ab.getQuestionAns();
			int userAns = ab.getUserAns();
			for (int i = 0; i < 6; i++) {
				LayoutInflater inflay = (LayoutInflater) ctx
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vie = inflay.inflate(R.layout.quizoption, null);
				RelativeLayout quz = (RelativeLayout) vie
						.findViewById(R.id.optionpan);
				quz.setPadding(0, 10, 0, 0);
				ImageButton option = (ImageButton) vie.findViewById(R.id.opimg);

				ImageView desc = (ImageView) vie.findViewById(R.id.desc);
				desc.setAdjustViewBounds(true);

				ImageView seperator = (ImageView) vie
						.findViewById(R.id.seperator);

				// Row 0 holds the question and needs no letter badge; the other rows use a_1 to
				// a_5, with a "_slab" suffix outside tablets.
				if (i == 0) {
					option.setVisibility(View.GONE);
				} else {
					if (Global.tab) {
						int id = getResources().getIdentifier("a_" + i,
								"drawable", getPackageName());
						option.setImageResource(id);
					} else {
						int id = getResources().getIdentifier(
								"a_" + i + "_slab", "drawable",
								getPackageName());
						option.setImageResource(id);
					}

					option.setVisibility(View.VISIBLE);
				}
				ImageView question = (ImageView) vie.findViewById(R.id.option);
				question.setAdjustViewBounds(true);

				// The id and tag carry the row number; on unanswered pages the touch handler reads
				// the tag to know which option was tapped.
				question.setId(i);
				question.setTag(i);
				question.setBackgroundColor(Color.TRANSPARENT);
				ImageButton ans = (ImageButton) vie.findViewById(R.id.correctans);
				qid = ans.getId();
				ans.setVisibility(View.GONE);
				ans.setAdjustViewBounds(true);
				ans.setImageResource(R.drawable.right);

				if (i == 0) {

					Log.i("**************", "**************" + givenquestion);

					int l_imageid = getResources().getIdentifier(
							"" + givenquestion, "drawable", getPackageName());

					question.setImageResource(l_imageid);
					seperator.setVisibility(View.INVISIBLE);
				} else if (i == 5) {

					desc.setVisibility(View.VISIBLE);
					Log.i("desc ++++++++++++", "++++++++++++++" + givenquestion);
					int l_imageid = getResources().getIdentifier(
							givenquestion + "_desc", "drawable",
							getPackageName());
					question.setImageResource(l_imageid);
					question.setAdjustViewBounds(true);
					question.setFocusable(true);

					question.setVisibility(View.VISIBLE);
					question.setBackgroundColor(Color.TRANSPARENT);
					quz.setVisibility(View.VISIBLE);
					option.setVisibility(View.VISIBLE);
					seperator.setVisibility(View.INVISIBLE);

					// Verdict on the explanation row: trueans when the stored choice equals the
					// correct option, falseans otherwise.
					if (correctAns == userAns) {

						l_imageidans = ctx.getResources().getIdentifier(
								"" + "trueans", "drawable", getPackageName());
						l_drawableimage = ctx.getResources().getDrawable(
								l_imageidans);

					} else {

						l_imageidans = ctx.getResources().getIdentifier(
								"" + "falseans", "drawable", getPackageName());
						l_drawableimage = ctx.getResources().getDrawable(
								l_imageidans);

					}
					desc.setImageDrawable(l_drawableimage);

				} else {
					int l_imageid = getResources().getIdentifier(
							"" + givenquestion + "_" + i, "drawable",
							getPackageName());

					question.setImageResource(l_imageid);
				}

				// The correct row always gets its ans_ badge; on a wrong answer the chosen row
				// also gets wrong_. Correct 3 and chosen 2 gives ans_3 on row 3 and wrong_2 on row
				// 2.
				if (correctAns == userAns) {

					if (i == correctAns) {
						option.setVisibility(View.VISIBLE);
						int idd;
						if (Global.tab) {
							idd = getResources().getIdentifier("ans_" + i,
									"drawable", getPackageName());
						} else {
							idd = getResources().getIdentifier(
									"ans_" + i + "_slab", "drawable",
									getPackageName());
						}

						option.setImageResource(idd);

					}

				} else {
					if (i == correctAns) {
						option.setVisibility(View.VISIBLE);
						int idd;
						if (Global.tab) {
							idd = getResources().getIdentifier("ans_" + i,
									"drawable", getPackageName());
						} else {
							idd = getResources().getIdentifier(
									"ans_" + i + "_slab", "drawable",
									getPackageName());
						}

						option.setImageResource(idd);

					} else if (i == userAns) {
						option.setVisibility(View.VISIBLE);
						int idd;
						if (Global.tab) {
							idd = getResources().getIdentifier("wrong_" + i,
									"drawable", getPackageName());
						} else {
							idd = getResources().getIdentifier(
									"wrong_" + i + "_slab", "drawable",
									getPackageName());
						}

						option.setImageResource(idd);

					}

				}
				// On this path the map holds the hidden correctans buttons; nothing on the
				// answered path reads them back.
				question.clearAnimation();
				myobj.put(i, ans);

				myscreen.addView(quz);
			}

		} else {
			// Unanswered page: reopen the tap gate and note whether this is the last page for the
			// quit button.
			Log.i("I am here", " in Else");

			quitquiz.setVisibility(View.VISIBLE);
			isAnswered = true;
			if ((current1 + 1) == totalPagesinquiz) {
				nextq.setVisibility(View.INVISIBLE);
				lastquestion = true;
			} else {
				lastquestion = false;
			}

			for (int i = 0; i < 6; i++) {

				LayoutInflater inflay = (LayoutInflater) ctx
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vie = inflay.inflate(R.layout.quizoption, null);
				// quz and question are fields, so once the loop ends they refer to row 5; the
				// touch handlers call setVisibility on them to reveal the explanation row after a
				// tap.
				quz = (RelativeLayout) vie.findViewById(R.id.optionpan);
				quz.setPadding(0, 10, 0, 0);

				ImageView desc = (ImageView) vie.findViewById(R.id.desc);
				desc.setAdjustViewBounds(true);

				ImageButton option = (ImageButton) vie.findViewById(R.id.opimg);

				ImageView seperator = (ImageView) vie
						.findViewById(R.id.seperator);
				seperator.setAdjustViewBounds(true);

				question = (ImageView) vie.findViewById(R.id.option);

				if (i == 0) {
					option.setVisibility(View.GONE);
					// Row 0 has no badge; the option rows show a_1 to a_5 or their "_slab" forms.
					option.setPadding(-150, 0, 0, 0);
				} else {
					if (Global.tab) {
						int id = getResources().getIdentifier("a_" + i,
								"drawable", getPackageName());
						option.setImageResource(id);
					} else {
						int id = getResources().getIdentifier(
								"a_" + i + "_slab", "drawable",
								getPackageName());
						option.setImageResource(id);
					}
					option.setVisibility(View.VISIBLE);
				}

				question.setId(i);
				question.setTag(i);
				question.setBackgroundColor(Color.TRANSPARENT);
				ImageButton ans = (ImageButton) vie.findViewById(R.id.correctans);
				qid = ans.getId();
				ans.setVisibility(View.GONE);
				ans.setImageResource(R.drawable.right);

				if (i == 0) {
					int l_imageid = getResources().getIdentifier(
							"" + givenquestion, "drawable", getPackageName());

					question.setImageResource(l_imageid);
					seperator.setVisibility(View.INVISIBLE);
				} else if (i == 5) {
					// the description row stays hidden until an answer is chosen
					desc.setVisibility(View.VISIBLE);
					Log.i("desc ++++++++++++", "++++++++++++++" + givenquestion);
					int l_imageid = getResources().getIdentifier(
							givenquestion + "_desc", "drawable",
							getPackageName());
					question.setImageResource(l_imageid);
					question.setVisibility(View.GONE);
					question.setBackgroundColor(Color.TRANSPARENT);
					quz.setVisibility(View.INVISIBLE);
					option.setVisibility(View.INVISIBLE);
					seperator.setVisibility(View.INVISIBLE);

					// The verdict image of row 5, fetched by the touch handlers under the "desc"
					// key.
					myobj1.put("desc", desc);

				} else {
					Log.i("******************  ", "**************  123434  "
							+ givenquestion + "_" + i);
					int l_imageid = getResources().getIdentifier(
							"" + givenquestion + "_" + i, "drawable",
							getPackageName());

					question.setImageResource(l_imageid);
				}

				question.clearAnimation();
				// Badge button for each row number, so a handler can mark the tapped option and
				// the correct one by their numbers.
				myobj.put(i, option);

				myscreen.addView(quz);

				// Grades a tap on an option row of this page. It only counts the first tap,
				// because isAnswered is cleared afterwards, and writes the outcome into
				// myAnsweredList at index temp.
				question.setOnTouchListener(new View.OnTouchListener() {

					@SuppressWarnings("deprecation")
					public boolean onTouch(View v, MotionEvent event) {

						event.getAction();

						// Only a finger lift on a row other than row 0, the question, counts as a
						// choice.
						if ((Integer) v.getTag() != 0
								&& MotionEvent.ACTION_UP == event.getAction()) {

							// Attempts are counted per page: a page whose AnsBeen is not yet
							// marked answered raises totalAttemptedQuestion once.
							AnsBeen ab1 = myAnsweredList.get(temp);

							if (!ab1.isAnswered) {
								totalAttemptedQuestion++;
							}

							if (isAnswered) {
								Log.i("I am calling ", "from ");
								int id = (Integer) v.getTag();
								int l_imageidans;
								Drawable l_drawableimage;
								Log.i("I am calling ", "from " + id);
								int tempid = 0;
								// Answer letters map to option numbers: A to 1, B to 2, C to 3, D
								// to 4; any other value leaves tempid at 0, which no tappable row
								// carries.
								if (correctAns.equalsIgnoreCase("a")) {
									tempid = 1;
								}
								if (correctAns.equalsIgnoreCase("b")) {
									tempid = 2;
								}
								if (correctAns.equalsIgnoreCase("c")) {
									tempid = 3;
								}
								if (correctAns.equalsIgnoreCase("d")) {
									tempid = 4;
								}
								question.setVisibility(View.VISIBLE);
								quz.setVisibility(View.VISIBLE);
								// Reveals the explanation row and scrolls down so the verdict is
								// visible.
								msv.fullScroll(ScrollView.FOCUS_DOWN);

								// Correct choice: with answer "c" and a tap on row 3, tempid and
								// id are both 3, badge ans_3 is shown, both stored numbers become
								// 3 and totalCorrectAns rises by one.
								if (id == tempid) {

									ImageButton myimg = (ImageButton) myobj
											.get(id);
									int idd;
									if (Global.tab) {
										idd = getResources()
												.getIdentifier("ans_" + tempid,
														"drawable",
														getPackageName());
									} else {
										idd = getResources().getIdentifier(
												"ans_" + tempid + "_slab",
												"drawable", getPackageName());
									}

									myimg.setImageResource(idd);
									myimg.setVisibility(View.VISIBLE);
									UserAnsforbean = CorrectAnsforbean = id;
									totalCorrectAns++;

									ImageView tv = (ImageView) myobj1
											.get("desc");
									tv.setAdjustViewBounds(true);

									l_imageidans = ctx.getResources()
											.getIdentifier("" + "trueans",
													"drawable",
													getPackageName());
									l_drawableimage = ctx.getResources()
											.getDrawable(l_imageidans);

									tv.setImageDrawable(l_drawableimage);
									System.gc();
									// Plays quiztrue.mp3 from the assets through a new
									// MediaPlayer; any failure is ignored so the grading above
									// still stands.
									try {
										AssetFileDescriptor afd = getAssets()
												.openFd("quiztrue.mp3");
										MediaPlayer player = new MediaPlayer();
										System.gc();
										player.setDataSource(
												afd.getFileDescriptor(),
												afd.getStartOffset(),
												afd.getLength());
										System.gc();
										player.prepare();
										System.gc();

										player.start();

									} catch (IllegalArgumentException e) {
									} catch (IllegalStateException e) {
									} catch (IOException e) {
									}

									catch (Exception e) {

									}

								} else {
									// Wrong choice: the tapped badge becomes wrong_<id>, the
									// correct one ans_<tempid>, the verdict falseans, and
									// quizfalse.mp3 is played.
									System.gc();
									ImageButton wrong = (ImageButton) myobj
											.get(id);

									int cdd, idd;
									if (Global.tab) {
										cdd = getResources()
												.getIdentifier("wrong_" + id,
														"drawable",
														getPackageName());
										idd = getResources()
												.getIdentifier("ans_" + tempid,
														"drawable",
														getPackageName());

									} else {
										cdd = getResources()
												.getIdentifier(
														"wrong_" + id
																+ "_slab",
														"drawable",
														getPackageName());
										idd = getResources()
												.getIdentifier(
														"ans_" + tempid
																+ "_slab",
														"drawable",
														getPackageName());
									}
									wrong.setImageResource(cdd);
									wrong.setVisibility(View.VISIBLE);
									CorrectAnsforbean = tempid;
									UserAnsforbean = id;

									ImageButton right = (ImageButton) myobj
											.get(tempid);
									ImageView tv = (ImageView) myobj1
											.get("desc");
									tv.setAdjustViewBounds(true);

									l_imageidans = ctx.getResources()
											.getIdentifier("" + "falseans",
													"drawable",
													getPackageName());
									l_drawableimage = ctx.getResources()
											.getDrawable(l_imageidans);

									tv.setImageDrawable(l_drawableimage);

									right.setImageResource(idd);

									right.setVisibility(View.VISIBLE);

									System.gc();
									try {
										AssetFileDescriptor afd = getAssets()
												.openFd("quizfalse.mp3");
										MediaPlayer player = new MediaPlayer();
										System.gc();
										player.setDataSource(
												afd.getFileDescriptor(),
												afd.getStartOffset(),
												afd.getLength());
										player.prepare();
										System.gc();
										player.start();

									} catch (IllegalArgumentException e) {
									} catch (IllegalStateException e) {
									} catch (IOException e) {
									}

									catch (Exception e) {

									}

								}
								// Closes the gate and stores the correct and chosen option
								// numbers, so revisiting this page takes the answered path.
								isAnswered = false;

								ab.setQuestionAns(CorrectAnsforbean);
								ab.setUserAns(UserAnsforbean);
								ab.setAnswered(true);
								myAnsweredList.set(temp, ab);

							}
						}

						return true;
					}
				});
			}

		}

	}

	/**
	 * Shows the score card once while a quiz is active, then clears the flag so a second call does
	 * nothing.
	 */
	private void checkCondition() {
		if (wanatoquitquiz) {
			AddScoreCardHere();
			wanatoquitquiz = false;
		}

	}

	private void checkCondition1() {
	}

	/**
	 * Replaces the question area with a report card built from totalCorrectAns,
	 * totalAttemptedQuestion and totalPagesinquiz, and hides the timer, countdown and quit
	 * controls. It also sets androidvectoralgebraFlag1, so the next portrait menu pick goes
	 * through alertmessage.
	 */
	@SuppressWarnings("deprecation")
	private void AddScoreCardHere() {
		try {
			quiztitle.setVisibility(View.INVISIBLE);
			ll.removeAllViews();
			addlayouthere.removeView(ll);
		} catch (NullPointerException e) {
		}
		// currentQuestion is reset so "take quiz again" and the next load start on page 0.
		androidvectoralgebraFlag1 = true;
		Log.i("the value here is", "for learnenglishforportugese"+ androidvectoralgebraFlag1);

		currentQuestion = 0;
		m_timer.setVisibility(View.INVISIBLE);
		viewtime.setVisibility(View.INVISIBLE);
		quitquiz.setVisibility(View.INVISIBLE);
		wanatoquitquiz = false;
		quizquit = false;

		// Hiding this container removes the question pages; the card itself goes into
		// addlayouthere inside ll, which later loads remove.
		quizbottomcet.setVisibility(View.GONE);

		ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		RelativeLayout myreport = new RelativeLayout(ctx);

		myreport.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		RelativeLayout.LayoutParams params;
		LayoutInflater li = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Tablets use reportcard and other devices reportcard_slab, both centred in ll.
		if (Global.tab) {
			v1 = li.inflate(R.layout.reportcard, null, false);

			params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			v1 = li.inflate(R.layout.reportcard_slab, null, false);

			params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		params.addRule(RelativeLayout.CENTER_IN_PARENT);

		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.CENTER_VERTICAL);

		v1.setLayoutParams(params);

		TextView text1 = (TextView) v1.findViewById(R.id.textView1);
		TextView text2 = (TextView) v1.findViewById(R.id.textView2);
		TextView text3 = (TextView) v1.findViewById(R.id.textView3);
		TextView text4 = (TextView) v1.findViewById(R.id.textView4);
		TextView text5 = (TextView) v1.findViewById(R.id.percentage);

		ImageView imageView1 = (ImageView) v1.findViewById(R.id.imageView1);
		imageView1.setAdjustViewBounds(true);

		ImageView score = (ImageView) v1.findViewById(R.id.score);
		score.setAdjustViewBounds(true);

		ImageView grade = (ImageView) v1.findViewById(R.id.grade);
		grade.setAdjustViewBounds(true);
		int idd = 0;

		// The percentage is computed in integers before conversion: 7 correct of 9 gives 700 / 9 =
		// 77. With totalPagesinquiz at 0 the integer division throws ArithmeticException.
		float result = ((totalCorrectAns * 100) / totalPagesinquiz);
		// Grade bands: below 40 gives grade_1, report_3 and "F"; 40 to 70 gives grade_2, report_2
		// and "B"; 80 and above gives grade_3, report_1 and "A". A result such as 77 matches no
		// band, so idd stays 0 and myGrade keeps its previous letter.
		if (result < 40) {
			idd = ctx.getResources().getIdentifier("grade_1", "drawable",
					ctx.getPackageName());
			imageView1.setImageResource(R.drawable.report_3);
			myGrade = "F";
		} else if (result >= 40 && result <= 70) {
			idd = ctx.getResources().getIdentifier("grade_2", "drawable",
					ctx.getPackageName());
			imageView1.setImageResource(R.drawable.report_2);
			myGrade = "B";
		} else if (result >= 80 && totalCorrectAns <= 100) {
			idd = ctx.getResources().getIdentifier("grade_3", "drawable",
					ctx.getPackageName());
			imageView1.setImageResource(R.drawable.report_1);
			myGrade = "A";
		}

		// The text is the correct count followed by "0%", so 7 correct shows "70%".
		text5.setText(totalCorrectAns + "0%");
		grade.setImageResource(idd);
		// The score image is picked by count, for example score_7 for 7 correct answers.
		int id = ctx.getResources().getIdentifier("score_" + totalCorrectAns,
				"drawable", ctx.getPackageName());
		score.setImageResource(id);

		ImageButton takeQuizAgain = (ImageButton) v1
				.findViewById(R.id.imageButton1);
		// Restarts the quiz from page 0 with cleared counters and an open tap gate; createQuestion
		// reparses the XML, which resets every AnsBeen to unanswered.
		takeQuizAgain.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				m_timer.setVisibility(View.VISIBLE);

				quiztitle.setVisibility(View.VISIBLE);

				pagecount.setText(" 1 / " + totalPagesinquiz);
				totalCorrectAns = 0;
				totalAttemptedQuestion = 0;
				currentQuestion = 0;
				quitquiz.setVisibility(View.VISIBLE);
				isAnswered = true;

				// With the "flag" extra set, the entry passed at start is reloaded; otherwise the
				// entry picked last from a menu.
				if (flag) {
					createQuestion(argument);

				} else {
					createQuestion(currentListItem);

				}

				currentQuestion = 0;
			}
		});

		ImageButton reportcard = (ImageButton) v1.findViewById(R.id.emailreport);
		// Shares the report as an email: the date fields and totals are read when the button is
		// tapped, after this method has filled them.
		reportcard.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Copies the drawing cache into its own bitmap before turning the cache off.
				v1.setDrawingCacheEnabled(true);
				Bitmap b = Bitmap.createBitmap(v1.getDrawingCache());
				v1.setDrawingCacheEnabled(false);
				String appName = (String) getText(R.string.app_name);
				String subject = "Have a look at " + appName + " application.";
				String emailAddress = "";
				PackageInfo pinfo = null;
				try {
					pinfo = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}

				int versionCode = pinfo.versionCode;
				String versionName = pinfo.versionName;

				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.bodylogo6464);
				String s0 = "Here\u2019s My Performance Report for Quiz taken on "
						+ date + "/" + month_name + "/" + year_name + "\n\n";
				String s1 = "App Name: "
						+ (String) getText(R.string.app_name) + "\n";

				String s2 = "App Version Name: " + pinfo.versionName + "\n";
				String s3 = "App Version Code: " + pinfo.versionCode + "\n";
				String s4 = "Total Question: " + totalPagesinquiz + "\n";
				String s5 = "Attempted Question: " + totalAttemptedQuestion
						+ "\n";
				String s6 = "Score: " + totalCorrectAns + "\n";
				String s7 = "Grade: " + myGrade + "\n";

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[] { emailAddress });
				emailIntent.setType("image/png");
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n"
						+ s0 + "Details :\n\n" + s1 + s2 + s3 + s4 + s5 + s6
						+ s7);

				emailIntent.setType("image/png");
				startActivity(Intent.createChooser(emailIntent,
						"Email to Friend"));

			}
		});

		// Date fields for the card and the emailed report; four or more M letters make
		// SimpleDateFormat print the full month name, giving day/month name/year.
		Calendar c = Calendar.getInstance();

		SimpleDateFormat month = new SimpleDateFormat("MMMMMMMMMMM");

		SimpleDateFormat year = new SimpleDateFormat("yyyy");
		SimpleDateFormat datef = new SimpleDateFormat("dd");

		year_name = year.format(c.getTime());
		month_name = month.format(c.getTime());
		date = datef.format(c.getTime());
		text1.setText("Total Questions : " + totalPagesinquiz);
		text2.setText("Attempted Questions : " + totalAttemptedQuestion);
		text3.setText("Correct Questions : " + totalCorrectAns);
		text4.setText("Date : " + date + "/" + month_name + "/" + year_name);
		// The card is added inside ll, which createQuestion and getNextQuiz_port remove from
		// addlayouthere before showing questions again.
		ll.addView(v1);

		addlayouthere.addView(ll);

	}

	/**
	 * True while the page built last is the final unanswered page; read by the quit listener.
	 */
	private boolean lastquestion;

	/**
	 * Reads the asset nameofxml + ".xml" and rebuilds myQuestionsList and myAnsweredList, one
	 * entry each per question element, so both lists share indexes. Any exception, such as a
	 * missing file or an empty child element, ends parsing with only the entries added so far.
	 */
	private void ParseXML(String nameofxml) {

		AssetManager assetManager = getAssets();

		try {
			// removeAll with the list itself empties it, so a reload never appends to the previous
			// quiz.
			if (myQuestionsList.size() > 0)
				myQuestionsList.removeAll(myQuestionsList);
		} catch (Exception e) {

		}
		try {
			if (myAnsweredList.size() > 0)
				myAnsweredList.removeAll(myAnsweredList);
		} catch (Exception e) {

		}
		try {

			Log.i("Name of Xml file here ", nameofxml + "");
			String filename = nameofxml + ".xml";
			Log.i("the filename is ", "here is the final build" + filename);
			InputStream stream = assetManager.open(filename);

			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document dom = builder.parse(stream);
			Element root = dom.getDocumentElement();

			// Each question element supplies questionImage, answerimage and answerchoice children,
			// matched by name ignoring case; other children such as whitespace text nodes are
			// skipped.
			NodeList items = root.getElementsByTagName("question");
			int i = 0;
			Log.i("Total count cont here ,..", "" + items.getLength());
			Log.i("Total count cont here ,..", "" + items.getLength());
			Log.i("Total count cont here ,..", "" + items.getLength());
			Log.i("Total count cont here ,..", "" + items.getLength());
			Log.i("Total count cont here ,..", "" + items.getLength());

			for (i = 0; i < items.getLength(); i++) {

				quizDataBean appcont = new quizDataBean();
				String questionImage = null;
				String optionImage = null;
				String correctAns = null;

				Node item = items.item(i);
				NodeList properties = item.getChildNodes();

				// The value of each child is the value of its first child node, the text inside
				// the element.
				for (int j = 0; j < properties.getLength(); j++) {

					Node property = properties.item(j);
					String name = property.getNodeName();

					if (name.equalsIgnoreCase("questionImage")) {
						Log.i("", "" + property.getFirstChild().getNodeValue());
						questionImage = property.getFirstChild().getNodeValue();

						Log.i("Value of ", "questionImage " + questionImage);
					}
					if (name.equalsIgnoreCase("answerimage")) {
						Log.i("", "" + property.getFirstChild().getNodeValue());
						optionImage = property.getFirstChild().getNodeValue()
								.toString();
					}
					if (name.equalsIgnoreCase("answerchoice")) {
						Log.i("", "" + property.getFirstChild().getNodeValue());
						correctAns = property.getFirstChild().getNodeValue()
								.toString();
					}
				}

				appcont.setCorrectAns(correctAns);
				appcont.setOptionImage(optionImage);
				appcont.setQuestionImage(questionImage);

				myQuestionsList.add(appcont);

				// Each new AnsBeen starts unanswered with user choice 0, so generateQuestion draws
				// the page with touch handlers.
				AnsBeen asb = new AnsBeen();
				asb.setQuestion(questionImage);
				asb.setCurrentAns(optionImage);
				asb.setAnswered(false);
				asb.setIssekeeped(false);
				asb.setUserAns(0);

				// The answer letter becomes the option number that generateQuestion compares
				// against: "B" gives 2. Other letters leave questionAns at 0.
				if (correctAns.equalsIgnoreCase("A"))
					asb.setQuestionAns(1);
				else if (correctAns.equalsIgnoreCase("B"))
					asb.setQuestionAns(2);
				else if (correctAns.equalsIgnoreCase("C"))
					asb.setQuestionAns(3);
				else if (correctAns.equalsIgnoreCase("D"))
					asb.setQuestionAns(4);
				myAnsweredList.add(asb);

			}

		} catch (Exception e) {
			// Failures are only printed; the lists keep whatever was parsed.
			System.out.println(e.getMessage() + e.getStackTrace());
		}

	}

	/**
	 * Shows a dialog of app categories, read from AppItems2 when Global.innoORmoreedu is true and
	 * from AppItems otherwise. moreListData keeps each row's title so
	 * moreappslistItemClickListener can query the products under the tapped category.
	 */
	private void moreapplist() {

		LayoutInflater li = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v1 = li.inflate(R.layout.moreapp_dlg, null, false);

		mDlg1.setContentView(v1);
		mLV = (ListView) v1.findViewById(R.id.dlglist);
		mLV.setOnItemClickListener(moreappslistItemClickListener);

		SQLiteDatabase db = moreappsDB.getReadableDatabase();

		// Columns are _ID, _title and _view: _title is the row text and _view the drawable name of
		// the row image.
		if (Global.innoORmoreedu) {
			mCr = db.query("AppItems2", new String[] { BaseColumns._ID,
					"_title", "_view" }, null, null, null, null, null);

			innovationtitle = (TextView) v1.findViewById(R.id.moreapptitle1);
		} else
			mCr = db.query("AppItems", new String[] { BaseColumns._ID,
					"_title", "_view" }, null, null, null, null, null);

		moreImage = new ArrayList<String>(mCr.getCount());
		moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());

		mCr.moveToFirst();
		Log.i("electronicref", "inside moreapplist " + mCr.getCount());
		// moreImage and moreListData are filled in cursor order, so a list position indexes both.
		for (int i = 0; i < mCr.getCount(); i++) {
			int imageResId = ctx.getResources().getIdentifier(mCr.getString(2),
					"drawable", ctx.getPackageName());
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("text", mCr.getString(1));
			data.put("img", imageResId);
			Log.i("" + i, "" + mCr.getString(2));
			moreImage.add(mCr.getString(2));
			moreListData.add(data);
			mCr.moveToNext();

		}

		SimpleAdapter adapter = new SimpleAdapter(NewQuiz.this, moreListData,
				R.layout.row1, new String[] { "text", "img" }, new int[] {
						R.id.text1, R.id.img });
		mLV.setAdapter(adapter);
		db.close();
		if (Global.innoORmoreedu) {

			mDlg1.setTitle("Lumora Innovation Apps");
		} else {

			mDlg1.setTitle("Lumora Apps");
		}

		mDlg1.show();
		mDlg1.setCanceledOnTouchOutside(true);
		// Cancelling this dialog restarts the Chronometer whether or not a countdown is on screen.
		mDlg1.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				mChronometer.start();

			}
		});

	}

	/**
	 * One parsed question: the question image name, the answer image value and the answer letter
	 * from the XML.
	 */
	public class quizDataBean {

		String questionImage, optionImage, correctAns;

		public String getCorrectAns() {
			return correctAns;
		}

		public void setCorrectAns(String correctAns) {
			this.correctAns = correctAns;
		}

		public String getOptionImage() {
			return optionImage;
		}

		public void setOptionImage(String optionImage) {
			this.optionImage = optionImage;
		}

		public String getQuestionImage() {
			return questionImage;
		}

		public void setQuestionImage(String questionImage) {
			this.questionImage = questionImage;
		}
	}

	/**
	 * Portrait menu click. Entries other than "Disclaimer", "About Us" and "Help and Support" are
	 * checked against purchase state: with Global.InAppCheck on and a status of "no", positions 2
	 * and above open the purchase screen chosen by Global.marketname instead of loading;
	 * everything else goes to getNextQuiz_port.
	 */
	AdapterView.OnItemClickListener ListClicked = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View itemView, int position,
				long id) {
			String l_str_title = menuList.get(position);
			Log.i("title ==========", "title =========" + l_str_title);
			if (!l_str_title.equalsIgnoreCase("Disclaimer")
					&& (!l_str_title.equalsIgnoreCase("About Us"))
					&& (!l_str_title.equalsIgnoreCase("Help and Support"))) {

				/****** Calling InApp for Quiz *****/
				if (Global.InAppCheck) {
					if (MasterInAppClass.getStatus(ctx).equalsIgnoreCase("no")) {
						Log.i("in if condition ", "in if condition" + position);
						// Positions 0 and 1 stay open without purchase: position 1 loads, position
						// 2 opens the purchase screen.
						if (position >= 2) {
							Intent i = new Intent();
							if (Global.marketname.equalsIgnoreCase("google")) {
								startActivityForResult(
										new Intent(
												"com.vellanex.learnenglishforportugese.MasterInAppClass"),
										1);
							} else if (Global.marketname
									.equalsIgnoreCase("amazon")) {
								Log.i("in amazon inapp", "in amazon inapp");
								startActivityForResult(
										new Intent(
												"com.vellanex.learnenglishforportugese.InAppKindel"),
										1);
							} else if (Global.marketname
									.equalsIgnoreCase("samsung")) {
								startActivityForResult(
										new Intent(
												"com.vellanex.learnenglishforportugese.SamsungMasterInAppClass"),
										1);
							}
						} else {
							getNextQuiz_port(position);
						}
					} else {
						getNextQuiz_port(position);
					}
				} else {
					getNextQuiz_port(position);
				}

			} else {
				getNextQuiz_port(position);

			}

		}
	};

	/**
	 * Opens the share bar; id 3 reaches the DIALOG_SHARE_MENU2 case of onCreateDialog.
	 */
	View.OnClickListener shareLink = new View.OnClickListener() {
		public void onClick(View v) {

			try {
				Log.i("control here", "the learnenglishforportugese");
				showDialog(DIALOG_SHARE_MENU2);
			} catch (Exception e) {

			}
		}
	};

	/**
	 * Side list click, with the same purchase rules as ListClicked, but titles come from
	 * m_al_title and loading goes through getNextquiz.
	 */
	AdapterView.OnItemClickListener ListListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View itemView, int position,
				long id) {
			Log.i("nora", "lind" + m_al_title);
			String l_str_title = m_al_title.get(position);
			// Check name if it is ABOUT US or disclaimer or Help or not

			if (!l_str_title.equalsIgnoreCase("Disclaimer")
					&& (!l_str_title.equalsIgnoreCase("About Us"))
					&& (!l_str_title.equalsIgnoreCase("Help and Support"))) {

				/****** Calling InApp for Quiz clicking on List through Marketname *****/
				if (Global.InAppCheck) {
					if (MasterInAppClass.getStatus(ctx).equalsIgnoreCase("no")) {
						Log.i("in if condition ", "in if condition" + position);
						if (position >= 2) {
							Intent i = new Intent();
							if (Global.marketname.equalsIgnoreCase("google")) {
								startActivityForResult(
										new Intent(
												"com.vellanex.learnenglishforportugese.MasterInAppClass"),
										1);
							} else if (Global.marketname
									.equalsIgnoreCase("amazon")) {
								Log.i("in amazon inapp", "in amazon inapp");
								startActivityForResult(new Intent(
										"com.vellanex.learnenglishforportugese.InAppKindel"), 1);
							} else if (Global.marketname
									.equalsIgnoreCase("samsung")) {
								startActivityForResult(
										new Intent(
												"com.vellanex.learnenglishforportugese.SamsungMasterInAppClass"),
										1);
							}
						} else {
							getNextquiz(position);
						}
					} else {
						getNextquiz(position);
					}
				} else {
					getNextquiz(position);
				}

			} else {
				getNextquiz(position);

			}

		}
	};
	/**
	 * Other-apps button: selects the AppItems table and pauses a running countdown before showing
	 * the list.
	 */
	View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {
		public void onClick(View v) {
			Global.innoORmoreedu = false;
			if (viewtime.getVisibility() == View.VISIBLE)
				mChronometer.stop();

			moreapplist();

		}
	};
	/**
	 * Opens the navigation bar through the literal case 2 of onCreateDialog.
	 */
	View.OnClickListener navigationclick = new View.OnClickListener() {
		public void onClick(View v) {
			try {
				showDialog(DIALOG_SHARE_MENU1);
			} catch (Exception e) {
			}
		}
	};
	private ImageButton innovation;

	/**
	 * Innovation button: selects the AppItems2 table and pauses a running countdown before showing
	 * the list.
	 */
	View.OnClickListener innovationListener = new View.OnClickListener() {
		public void onClick(View v) {

			Log.i("moreqapps", "clicked");
			Global.innoORmoreedu = true;

			if (viewtime.getVisibility() == View.VISIBLE)
				mChronometer.stop();

			moreapplist();

		}

	};

	/**
	 * Second level of the app list: shows the products whose _parent equals the tapped category
	 * title, from ProductItems2 or ProductItems. The title is read from moreListData before that
	 * list is replaced by the product rows.
	 */
	AdapterView.OnItemClickListener moreappslistItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			if (mDlg1.isShowing()) {
				mDlg1.dismiss();
			}

			LayoutInflater li = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v1 = li.inflate(R.layout.moreapp_dlg2, null, false);
			mDlg2.setContentView(v1);
			ImageButton moreappsback = (ImageButton) v1
					.findViewById(R.id.backappsbtn);
			moreappsback.setOnClickListener(backappslistner);
			mLV = (ListView) v1.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(moreappsinnerlistItemClickListener);
			SQLiteDatabase db = moreappsDB.getReadableDatabase();
			String name = (String) moreListData.get(position).get("text");
			Log.i("", "" + (String) moreListData.get(position).get("text"));

			if (Global.innoORmoreedu) {
				mCr = db.query("ProductItems2", new String[] { BaseColumns._ID,
						"_parent", "_name", "_img", "_link" }, new String(
						"_parent=?"),
						new String[] { ((String) moreListData.get(position)
								.get("text")) }, null, null, null);
				innovationtitle = (TextView) v1.findViewById(R.id.moretitle2);

			} else
				mCr = db.query("ProductItems", new String[] { BaseColumns._ID,
						"_parent", "_name", "_img", "_link" }, new String(
						"_parent=?"),
						new String[] { ((String) moreListData.get(position)
								.get("text")) }, null, null, null);

			// Product columns: 1 _parent, 2 _name for the row text, 3 _img for the drawable, 4
			// _link; mCr stays assigned so the inner click listener can read the link.
			moreParent = new ArrayList<String>(mCr.getCount());
			moreLink = new ArrayList<String>(mCr.getCount());
			moreImage = new ArrayList<String>(mCr.getCount());
			moreListData = new ArrayList<Map<String, Object>>(mCr.getCount());
			mCr.moveToFirst();

			Log.i("electronicref", "inside moreapp click listner "
					+ mCr.getCount());

			for (int i = 0; i < mCr.getCount(); i++) {
				int imageResId = ctx.getResources().getIdentifier(
						mCr.getString(3), "drawable", ctx.getPackageName());
				Map<String, Object> data = new HashMap<String, Object>();
				data.put("text", mCr.getString(2));
				data.put("img", imageResId);
				Log.i("" + i, "" + mCr.getString(3));
				moreParent.add(mCr.getString(1));
				moreImage.add(mCr.getString(3));
				moreLink.add(mCr.getString(4));

				moreListData.add(data);
				mCr.moveToNext();
			}

			SimpleAdapter adapter = new SimpleAdapter(NewQuiz.this,
					moreListData, R.layout.row1, new String[] { "text", "img" },
					new int[] { R.id.text1, R.id.img });
			mLV.setAdapter(adapter);
			db.close();

			mDlg2.setTitle(name);
			mDlg2.show();
			mDlg2.setCanceledOnTouchOutside(true);
			mDlg2.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					mChronometer.start();
				}
			});
		}
	};
	/**
	 * Moves the product cursor to the tapped row by stepping from the first row, then opens that
	 * row's _link value.
	 */
	AdapterView.OnItemClickListener moreappsinnerlistItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(android.widget.AdapterView<?> parent, View v,
				int position, long id) {
			mCr.moveToFirst();
			for (int i = 0; i < position; i++)
				mCr.moveToNext();
			Log.e("click name", "" + mCr.getString(2));
			Log.e("link name", "" + mCr.getString(4));

			String url = mCr.getString(4);

			Log.i("", "link" + url);

			// *** NOOK APPS***//
			if ("moreapps.db".equalsIgnoreCase("moreapps_nook.db")) {
				Intent intent = new Intent();
				intent.setAction("com.bn.sdk.shop.details");
				intent.putExtra("product_details_ean", url);
				startActivity(intent);
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
			}

		}
	};
	/**
	 * Navigation bar buttons dismiss the bar, start the target screen by action name, choosing
	 * tablet or slab actions where both exist, and finish this activity.
	 */
	View.OnClickListener gototutorial = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (Global.tab) {
				startActivityForResult(
						new Intent(
								"com.learnenglishforportugese.tab.action.MENU"),
						1);
			} else {
				startActivityForResult(
						new Intent(
								"com.learnenglishforportugese.slab.action.MENU"),
						1);
			}

			finish();
		}
	};
	View.OnClickListener gotodictionary = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivityForResult(
					new Intent(
							"com.learnenglishforportugese.tab.action.dictionary"),
					1);
			finish();
		}
	};
	View.OnClickListener gotoflashcard = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			if (Global.tab) {
				startActivityForResult(
						new Intent("com.learnenglishforportugese.tab.action.flash"),
						1);
			} else {
				startActivityForResult(
						new Intent(
								"com.learnenglishforportugese.slab.action.NEWCLASSFLASH"),
						1);
			}

			finish();
		}
	};
	View.OnClickListener gotophrasebook = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivityForResult(
					new Intent(
							"com.learnenglishforportugese.tab.action.language"),
					1);
			finish();
		}
	};

	/**
	 * Already on the quiz screen, so this only closes the bar.
	 */
	View.OnClickListener gotoquiz = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
	};
	/**
	 * Back in the product dialog closes it and rebuilds the category list, which also restores
	 * moreListData to category rows.
	 */
	View.OnClickListener backappslistner = new View.OnClickListener() {
		public void onClick(View v) {
			Log.i("back button", "clicked");
			if (mDlg2.isShowing()) {
				mDlg2.dismiss();

			}
			moreapplist();

		}
	};

	ImageButton imBtn;

	/**
	 * Builds and shows the navigation bar (id 2) or the share bar (DIALOG_SHARE_MENU2) here and
	 * returns null, so the framework keeps no dialog for the id and each showDialog call runs this
	 * again.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		switch (id) {

		// The layout depends on Constant.constantvalue: "ls" or "ld" uses the language bar, "vs"
		// or "vd" the visual dictionary bar, anything else the reference bar.
		case 2:
			LayoutInflater factory = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View textEntryView;

			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")) {
				textEntryView = factory.inflate(R.layout.navigationbar_language,
						null);
			} else if (Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				textEntryView = factory.inflate(
						R.layout.navigationbar_visualdictionary, null);
			} else {
				textEntryView = factory.inflate(R.layout.navigationbar_ref, null);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			mChronometer.stop();

			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					if (viewtime.getVisibility() == View.VISIBLE)
						mChronometer.start();

				}

			});

			builder.setView(textEntryView);

			ImageButton nav2 = (ImageButton) textEntryView
					.findViewById(R.id.tutorialnavigation);
			nav2.setOnClickListener(gototutorial);

			// Only the visual dictionary bar has a dictionary button, and only the language and
			// dictionary bars have a phrasebook button, so the other lookups are skipped.
			if (Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				ImageButton nav3 = (ImageButton) textEntryView
						.findViewById(R.id.visualdictionarynavigation);
				nav3.setOnClickListener(gotodictionary);
			}

			ImageButton nav4 = (ImageButton) textEntryView
					.findViewById(R.id.flashcardnavigation);
			nav4.setOnClickListener(gotoflashcard);

			if (Constant.constantvalue.equalsIgnoreCase("ls")
					|| Constant.constantvalue.equalsIgnoreCase("ld")
					|| Constant.constantvalue.equalsIgnoreCase("vs")
					|| Constant.constantvalue.equalsIgnoreCase("vd")) {
				ImageButton nav7 = (ImageButton) textEntryView
						.findViewById(R.id.phrasebooknavigation);
				nav7.setOnClickListener(gotophrasebook);
			}
			ImageButton nav8 = (ImageButton) textEntryView
					.findViewById(R.id.quiznavigation);
			nav8.setOnClickListener(gotoquiz);
			// The dialog is kept in the field dialog so the navigation listeners can dismiss it.
			dialog = builder.create();

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			// Window size and offsets are pixel values; gravity pins the bar to the bottom-left
			// corner, 40 pixels up.
			dialog.getWindow().setLayout(50, 100);
			WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();

			WMLP.x = 0;
			WMLP.y = 40;
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;

			dialog.getWindow().setAttributes(WMLP);
			dialog.show();

			break;

		// Share bar: pauses the countdown and resumes it on cancel only while it is visible; its
		// buttons use dialogshare to close it.
		case DIALOG_SHARE_MENU2:
			LayoutInflater factoryshare = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View textEntryViewshare;
			if (Global.tab) {
				textEntryViewshare = factoryshare
						.inflate(R.layout.sharebar, null);
			} else {
				textEntryViewshare = factoryshare
						.inflate(R.layout.share_slab, null);
			}

			AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
			mChronometer.stop();

			buildershare
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							if (viewtime.getVisibility() == View.VISIBLE)
								mChronometer.start();

						}

					});

			buildershare.setView(textEntryViewshare);

			ImageButton share1 = (ImageButton) textEntryViewshare
					.findViewById(R.id.likeit);
			share1.setOnClickListener(likeitclicklistener);

			ImageButton share2 = (ImageButton) textEntryViewshare
					.findViewById(R.id.youtube);
			share2.setOnClickListener(youtubelistner);
			ImageButton share3 = (ImageButton) textEntryViewshare
					.findViewById(R.id.email);

			share3.setOnClickListener(emaillistener);
			ImageButton share4 = (ImageButton) textEntryViewshare
					.findViewById(R.id.rating);
			share4.setOnClickListener(ratinglistner);

			ImageButton share5 = (ImageButton) textEntryViewshare
					.findViewById(R.id.emailtofriend);
			share5.setOnClickListener(emailtofriendlistner);

			dialogshare = buildershare.create();

			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);

			dialogshare.getWindow().setLayout(50, 50);
			WindowManager.LayoutParams WMLP1 = dialogshare.getWindow()
					.getAttributes();

			WMLP1.x = 60;
			WMLP1.y = 40;
			WMLP1.gravity = Gravity.BOTTOM | Gravity.LEFT;

			dialogshare.getWindow().setAttributes(WMLP1);
			dialogshare.show();

			break;

		default:
			break;
		}

		return null;

	}

	/**
	 * Reacts to rotation without inflating a new layout: landscape shows the side list and
	 * separator and hides the menu button, portrait does the opposite and wires the button to
	 * calllist.
	 */
	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		Resources appR = getBaseContext().getResources();
		Configuration cfg = appR.getConfiguration();
		mOrient = cfg.orientation;

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {

			Log.i("Control inside OnConfig", "When turned to Landscape");

			// mDlg is null until calllist has run; the resulting NullPointerException is ignored.
			try {
				mDlg.dismiss();
			} catch (NullPointerException e) {

			}

			separator = (ImageView) findViewById(R.id.sep);
			separator.setVisibility(View.VISIBLE);
			myListView.setVisibility(View.VISIBLE);

			imBtn = (ImageButton) findViewById(R.id.menubtn);
			imBtn.setVisibility(View.GONE);
		} else {
			Log.i("Control inside OnConfig", "When turned to Portrait");

			separator = (ImageView) findViewById(R.id.sep);
			separator.setVisibility(View.INVISIBLE);
			myListView.setVisibility(View.GONE);

			imBtn = (ImageButton) findViewById(R.id.menubtn);
			imBtn.setVisibility(View.VISIBLE);
			imBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					calllist();
				}
			});
		}
	}

	/**
	 * Feedback email with application and device details gathered from PackageInfo, a string
	 * resource and Build fields.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {
		public void onClick(View v) {

			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}

			String appName = (String) getText(R.string.app_name1);
			String subject = "Feedback for " + appName + " application";
			String emailAddress = "team@lumora.example";
			String s, s1, s2, s3, s4, s5, s6;
			PackageInfo pinfo = null;
			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			int versionCode = pinfo.versionCode;
			String versionName = pinfo.versionName;
			s = "Application Name: " + appName + "\n";
			s1 = "Version Code: " + versionCode + "\n";
			s2 = "Version Name: " + versionName + "\n";
			s3 = "Code Base Version: "
					+ (String) getText(R.string.code_base_version) + "\n";
			s4 = "Phone Model " + Build.MODEL + "\n";
			s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase()
					+ "\n";
			s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { emailAddress });

			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(Intent.EXTRA_TEXT,
					"Hi,\n\n" + "My Device Specification\n" + s + s1 + s2 + s3
							+ s4 + s5 + s6);

			startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
		}
	};

	/**
	 * Opens the store listing for this package through a market details URI.
	 */
	View.OnClickListener ratinglistner = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String res = mActivity.getPackageName();
			Log.i("omar", "res" + res);
			String url = "market://details?id=" + res;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	};

	/**
	 * youtubelistner and likeitclicklistener open URLs held in string resources.
	 */
	View.OnClickListener youtubelistner = new View.OnClickListener() {
		public void onClick(View v) {

			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String url = getString(R.string.YOUTUBE_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));

			startActivity(i);

		}
	};

	/**
	 * Shares a plain recommendation message through any app that accepts ACTION_SEND.
	 */
	View.OnClickListener emailtofriendlistner = new View.OnClickListener() {
		public void onClick(View v) {

			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String appName = (String) getText(R.string.app_name1);
			String subject = "Have a look at " + appName + " application.";
			String emailAddress = "";
			PackageInfo pinfo = null;
			try {
				pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			int versionCode = pinfo.versionCode;
			String versionName = pinfo.versionName;
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.bodylogo6464);
			String s = "I like "
					+ appName
					+ ", a Lumora application.\n\n";
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { emailAddress });
			emailIntent.setType("image/png");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n" + s
					+ "I think you should use this application.\n\nIt will be helpful for you.\n\n");
			startActivity(Intent.createChooser(emailIntent, "Email to Friend"));

		}
	};

	View.OnClickListener likeitclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			if (dialogshare.isShowing()) {
				dialogshare.dismiss();
			}
			String url = (String) getText(R.string.FACEBOOK_LINK);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);

		}
	};

	/**
	 * Before the recommendation email, asks whether an email account is set up, unless global.cbox
	 * is set. Ticking the check box and choosing YES sets global.cbox, so later calls send at
	 * once; NO does nothing.
	 */
	void emailof() {
		if (!global.cbox) {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			LayoutInflater adbInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = adbInflater.inflate(R.layout.checkbox, null);
			final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);
			adb.setView(view);
			adb.setTitle("Attention");
			adb.setMessage("If your email account is configured, click YES, else setup your account.");
			adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					if (dontShowAgain.isChecked()) {
						global.cbox = true;
					}
					Log.i("click", "me");
					Me_emailtofriendlistner();
				}
			});
			adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});
			adb.show();
		} else {
			Me_emailtofriendlistner();
		}
	}

	/**
	 * Same confirmation flow as emailof, leading to the feedback email.
	 */
	void email() {
		if (!global.cbox) {
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			LayoutInflater adbInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = adbInflater.inflate(R.layout.checkbox, null);
			final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);
			adb.setView(view);
			adb.setTitle("Attention");
			adb.setMessage("If your email account is configured, click YES, else setup your account.");
			adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					if (dontShowAgain.isChecked()) {
						global.cbox = true;
					}
					Log.i("click", "me");
					Me_emaillistener();
				}
			});
			adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});
			adb.show();
		} else {
			Me_emaillistener();
		}
	}

	/**
	 * Feedback email like emaillistener, named by the app_name resource rather than app_name1.
	 */
	public void Me_emaillistener() {
		String appName = (String) getText(R.string.app_name);
		String subject = "Feedback for " + appName + " application";
		String emailAddress = "team@lumora.example";
		String s, s1, s2, s3, s4, s5, s6;
		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		int versionCode = pinfo.versionCode;
		String versionName = pinfo.versionName;
		s = "Application Name: " + appName + "\n";
		s1 = "Version Code: " + versionCode + "\n";
		s2 = "Version Name: " + versionName + "\n";
		s3 = "Code Base Version: "
				+ (String) getText(R.string.code_base_version) + "\n";
		s4 = "Phone Model " + Build.MODEL + "\n";
		s5 = "Phone Manufacturer: " + Build.MANUFACTURER.toUpperCase()
				+ "\n";
		s6 = "Software Version: " + Build.VERSION.RELEASE + "\n";
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { emailAddress });
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT,
				"Hi,\n\n" + "My Device Specification\n" + s + s1 + s2 + s3
						+ s4 + s5 + s6);
		startActivity(Intent.createChooser(emailIntent, "FeedBack Us"));
	}

	/**
	 * Recommendation email like emailtofriendlistner, with the store details link for this package
	 * appended.
	 */
	public void Me_emailtofriendlistner() {
		String appName = (String) getText(R.string.app_name);
		String subject = "Have a look at " + appName + " application.";
		String emailAddress = "";
		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		int versionCode = pinfo.versionCode;
		String versionName = pinfo.versionName;
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bodylogo6464);
		String s = "I like "
				+ appName
				+ ", a Lumora application.\n\n";
		String res = ctx.getPackageName();
		String s1 = "market://details?id=" + res;
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { emailAddress });
		emailIntent.setType("image/png");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello Friend ,\n\n" + s
				+ "I think you should use this application.\n\nIt will be helpful for you.\n\n" + s1);
		startActivity(Intent.createChooser(emailIntent, "Email to Friend"));
	}

	/**
	 * Binds the timer dialog's fields and buttons. Touching either field clears its text so a
	 * typed number replaces the counter value; returning false leaves normal focus and keyboard
	 * handling in place.
	 */
	private void IncreaseAndDecrease(View promptsView) {

		m_houre = (EditText) promptsView.findViewById(R.id.hours);
		m_hourplus = (Button) promptsView.findViewById(R.id.hourplus);
		m_hourminus = (Button) promptsView.findViewById(R.id.hourminus);
		m_min = (EditText) promptsView.findViewById(R.id.min);
		m_minplus = (Button) promptsView.findViewById(R.id.minplus);
		m_minminus = (Button) promptsView.findViewById(R.id.minminus);
		m_houre.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				m_houre.setText("");
				return false;
			}
		});
		m_min.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				m_min.setText("");
				return false;
			}
		});
		SetIncAndDecValue();
	}

	/**
	 * The "hour" buttons step m_mincounter shown in m_houre and the "min" buttons step
	 * m_seccounter shown in m_min. Both wrap within 0 to 59: 59 plus one gives 00, 0 minus one
	 * gives 59.
	 */
	private void SetIncAndDecValue() {

		m_hourplus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.i("hour plus", "hour plus");
				// The dialog zeroes the counters on open, so the first plus shows "01".
				m_mincounter = m_mincounter + 1;
				if (m_mincounter > 59)
					m_mincounter = 0;

				String l_strappenvalue = setTwoDigitNumber(m_mincounter);

				m_houre.setText("" + l_strappenvalue);
			}
		});
		m_hourminus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.i("hour minus", "hour minus");
				m_mincounter = m_mincounter - 1;
				Log.i("min length", Integer.toString(m_mincounter).length()
						+ "");
				if (m_mincounter < 0) {

					m_mincounter = 59;
				}
				String l_strappenvalue = setTwoDigitNumber(m_mincounter);
				m_houre.setText("" + l_strappenvalue);
			}
		});
		m_minplus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.i("min plus", "min plus");
				m_seccounter = m_seccounter + 1;
				if (m_seccounter > 59)
					m_seccounter = 0;

				String l_strappenvalue = setTwoDigitNumber(m_seccounter);
				m_min.setText("" + l_strappenvalue);
				Log.i("hour plus", "hour plus");
				Log.i("hour plus", "hour plus");

			}
		});
		m_minminus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.i("min minus", "min minus");
				m_seccounter = m_seccounter - 1;

				if (m_seccounter < 0) {
					m_seccounter = 59;
				}
				String l_strappenvalue = setTwoDigitNumber(m_seccounter);

				m_min.setText("" + l_strappenvalue);

			}
		});

	}

	// pads single-digit values with a leading zero
	private String setTwoDigitNumber(int p_iVlaue) {
		String l_strmin;
		String l_strmin1 = null;
		// Padding depends on the decimal text length: 7 gives "07" and 42 stays "42".
		if (Integer.toString(p_iVlaue).length() < 2) {
			Log.i("min length", Integer.toString(p_iVlaue).length() + "");
			l_strmin = Integer.toString(p_iVlaue);
			l_strmin1 = "0" + l_strmin;
			Log.i("min length", l_strmin1 + "");
		} else {
			l_strmin1 = p_iVlaue + "";
		}

		return l_strmin1;

	}

	/**
	 * Checks the typed minutes and seconds and leaves their text in l_strmin and l_strsec for
	 * StartCronometer. Text that does not parse as an integer, including an emptied field, shows
	 * the timer button again and returns false without a message.
	 */
	Boolean timeIsCorrect() {

		l_strmin = m_houre.getText().toString();
		l_strsec = m_min.getText().toString();

		Boolean Is_timeCorrect;
		Integer l_imin = 0;
		Integer l_isec = 0;

		try {
			l_imin = Integer.parseInt(l_strmin);
			l_isec = Integer.parseInt(l_strsec);
		} catch (Exception ex) {
			// Any exception means its not a valid integer.
			ex.printStackTrace();
			m_timer.setVisibility(View.VISIBLE);
			return false;
		}
		// Each rejection shows a toast and returns false; values up to 60 are accepted, so 60 and
		// 30 pass while 61 minutes fails.
		if (l_strmin.contains("Min") && (l_strsec.contains("Sec"))) {

			Toast.makeText(getApplicationContext(),
					"Please set correct min and sec", Toast.LENGTH_LONG).show();
			Is_timeCorrect = false;
		} else if (l_strmin.contains("Min")) {

			Toast.makeText(getApplicationContext(), "Please set correct min",
					Toast.LENGTH_LONG).show();
			Is_timeCorrect = false;
		} else if (l_strsec.contains("Sec")) {

			Toast.makeText(getApplicationContext(), "Please set correct sec",
					Toast.LENGTH_LONG).show();
			Is_timeCorrect = false;
		} else if ((l_imin > 60 && l_isec > 60)) {

			Toast.makeText(getApplicationContext(),
					"Minutes and Seconds can't be more then 60 ",
					Toast.LENGTH_LONG).show();
			Is_timeCorrect = false;

		} else if ((l_imin > 60)) {

			Toast.makeText(getApplicationContext(),
					"Minutes can't be more then 60 ", Toast.LENGTH_LONG).show();
			Is_timeCorrect = false;

		} else if (l_isec > 60) {
			Toast.makeText(getApplicationContext(),
					"Seconds can't be more then 60", Toast.LENGTH_LONG).show();
			Is_timeCorrect = false;

		} else {
			Is_timeCorrect = true;

		}

		return Is_timeCorrect;
	}

	/**
	 * Starts the countdown from l_strmin and l_strsec, so it must follow a successful
	 * timeIsCorrect. The visible time is kept in viewtime while the Chronometer serves only as a
	 * once-per-second tick source.
	 */
	void StartCronometer() {

		m_mincounter = Integer.parseInt(l_strmin);
		m_seccounter = Integer.parseInt(l_strsec);

		l_strmin = setTwoDigitNumber(m_mincounter);
		l_strsec = setTwoDigitNumber(m_seccounter);
		viewtime.setVisibility(View.VISIBLE);
		viewtime.setText(l_strmin + ":" + l_strsec);
		mChronometer.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.0));
		mChronometer.setTextColor(Color.WHITE);
		// The base and shown time of the Chronometer do not matter here; only its ticks are used.
		mChronometer.setBase(SystemClock.elapsedRealtime());
		mChronometer.start();
		mChronometer.setAlpha(0); // hidden, yet shown: an INVISIBLE Chronometer does not tick
		m_timerlayout.removeAllViews();
		m_timerlayout.addView(mChronometer);

		// Each tick lowers the counters by one second: 01:00 becomes 00:59, then 00:58. The tick
		// after 00:00 is shown stops the Chronometer, hides the time and opens the score card.
		mChronometer
				.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

					public void onChronometerTick(Chronometer arg0) {
						Log.i("", "in min couter value" + m_mincounter);
						Log.i("", "in sec couter value" + m_seccounter);

						if ((m_seccounter == 0) && (m_mincounter == 0)) {

							Log.i("timer stop", "timer stop");
							mChronometer.stop();
							viewtime.setVisibility(View.INVISIBLE);
							try {
								AddScoreCardHere();
							} catch (Exception e) {

								e.printStackTrace();
							}

						}

						else {
							// When seconds run out a minute is borrowed: 02:00 becomes 01:59.
							if (m_seccounter == 0) {
								m_mincounter = m_mincounter - 1;
								m_seccounter = 59;

								String l_strmin = setTwoDigitNumber(m_mincounter);
								String l_strsec = setTwoDigitNumber(m_seccounter);

								viewtime.setText(l_strmin + ":" + l_strsec);

							} else {
								m_seccounter = m_seccounter - 1;
								String l_strmin = setTwoDigitNumber(m_mincounter);
								String l_strsec = setTwoDigitNumber(m_seccounter);

								viewtime.setText(l_strmin + ":" + l_strsec);

							}

						}
					}
				});
	}

	/**
	 * Back key: reference pages finish and return to the first screen for the device type. Quiz
	 * pages also stop the countdown and reset checkfirstclick, going to the first screen when
	 * viewtime is GONE and otherwise to the tablet first screen or the slab quiz list.
	 */
	@Override
	public void onBackPressed() {

		Log.i("the value of tag is ", "hewre" + tag);
		if (tag.equalsIgnoreCase("ref")) {
			Log.i("control inside  ", "ref");
			finish();
			if (Global.tab) {
				startActivityForResult(
						new Intent(
								"com.learnenglishforportugese.tab.action.First"),
						1);
			} else {
				startActivityForResult(
						new Intent(
								"com.learnenglishforportugese.slab.action.FLASHFIRST"),
						1);
			}

		} else {
			Log.i("control inside  ", "quiz");
			final android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
					ctx);
			// A view that is neither VISIBLE nor INVISIBLE is GONE.
			if (viewtime.getVisibility() != View.VISIBLE
					&& viewtime.getVisibility() != View.INVISIBLE) {

				mChronometer.stop();
				viewtime.setVisibility(View.INVISIBLE);
				m_timer.setVisibility(View.INVISIBLE);
				global.CurrentState = false;
				checkfirstclick = 0;
				finish();
				if (Global.tab) {
					startActivityForResult(
							new Intent(
									"com.learnenglishforportugese.tab.action.First"),
							1);
				} else {
					startActivityForResult(
							new Intent(
									"com.learnenglishforportugese.slab.action.FLASHFIRST"),
							1);
				}

			} else {

				mChronometer.stop();
				viewtime.setVisibility(View.INVISIBLE);
				m_timer.setVisibility(View.INVISIBLE);
				global.CurrentState = false;
				checkfirstclick = 0;
				if (Global.tab) {
					startActivityForResult(
							new Intent(
									"com.learnenglishforportugese.tab.action.First"),
							1);
					finish();
				} else {
					startActivityForResult(
							new Intent(
									"com.learnenglishforportugese.slab.QuizList"),
							1);
					finish();
				}

			}

			alertDialogBuilder.show();

		}
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	/**
	 * Pages through questions on horizontal flings: leftward goes forward while isRightSwep is
	 * true and rightward goes back while isLeftSwep is true. The result is always false.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try {
			// Too much vertical drift means a scroll rather than a swipe.
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;

			// Start x 400 and end x 250 with velocity -900 is 150 pixels leftward above 200 per
			// second, so it moves forward; past the last page generateQuestion shows the score
			// card.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				if (isRightSwep) {

					currentQuestion = currentQuestion + 1;

					generateQuestion(currentQuestion);
					pagecount.setText((currentQuestion + 1) + "/ "
							+ totalPagesinquiz);

				}

			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY
					&& isLeftSwep) {

				// Backward paging stops at page 0, because generateQuestion clears isLeftSwep
				// there.
				currentQuestion = currentQuestion - 1;
				generateQuestion(currentQuestion);
				pagecount.setText((currentQuestion + 1) + "/ "
						+ totalPagesinquiz);

			}

		} catch (Exception e) {
			Toast mToast = Toast.makeText(getApplicationContext(), "Exception",
					Toast.LENGTH_SHORT);
			mToast.show();
		}

		// Any exception while paging shows an "Exception" toast instead of ending the activity.
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	/**
	 * Answer state of one question, created unanswered by ParseXML and filled in by the touch
	 * handlers in generateQuestion.
	 */
	public class AnsBeen {
		String question;
		String CurrentAns;
		/**
		 * questionAns is the correct option from 1 to 4, or 0 for a letter other than A to D;
		 * userAns is the tapped option, 0 until answered.
		 */
		int questionAns, userAns;
		boolean issekeeped = false;
		/**
		 * Public so generateQuestion can read it directly; true makes the page redraw with its
		 * marks and without touch handlers.
		 */
		public boolean isAnswered = false;

		public String getQuestion() {
			return question;
		}

		public int getQuestionAns() {
			return questionAns;
		}

		public int getUserAns() {
			return userAns;
		}

		public void setQuestion(String question) {
			this.question = question;
		}

		public void setQuestionAns(int questionAns) {
			this.questionAns = questionAns;
		}

		public void setUserAns(int userAns) {
			this.userAns = userAns;
		}

		public String getCurrentAns() {
			return CurrentAns;
		}

		public void setCurrentAns(String currentAns) {
			CurrentAns = currentAns;
		}

		public void setAnswered(boolean isAnswered) {
			this.isAnswered = isAnswered;

		}

		public boolean isAnswered() {
			return isAnswered;

		}

		public void setIssekeeped(boolean issekeeped) {
			this.issekeeped = issekeeped;
		}

		public boolean isIssekeeped() {
			return issekeeped;
		}

	}
}
