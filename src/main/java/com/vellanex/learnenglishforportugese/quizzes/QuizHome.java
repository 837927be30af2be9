/*
 * Runs one image-based multiple-choice quiz loaded from an XML asset, then shows, saves and can
 * email a report card. onCreate reads the intent extras, parses the quiz, shuffles a ten-entry
 * display order and builds a persistent header with an optional countdown and a quit button. It
 * then starts at the first question, or, when a "read" extra is present, goes straight to a
 * results screen filled from the database. Each choice click records the letter and its
 * correctness and rebuilds the page in a disabled review state, and the next button advances until
 * showFinalUI grades, stores and renders the results. Pages are rebuilt from scratch at every
 * step, so fields such as currentQuestion, index, score, selectedAnswer, results and the minute
 * and second counters carry the state between them.
 */
package com.vellanex.learnenglishforportugese.quizzes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.tab.DatabaseHelper;
import com.vellanex.learnenglishforportugese.tab.Explanation;
import com.vellanex.learnenglishforportugese.tab.Question;
import com.vellanex.learnenglishforportugese.tab.Quiz;
import com.vellanex.learnenglishforportugese.tab.QuizXmlParser;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class QuizHome extends Activity {
	public static String DBName = null;
	private EditText m_min;
	private Button m_hourplus;
	private Button m_hourminus;
	private EditText m_houre;
	private Button m_minplus;
	private Button m_minminus;
	private ImageButton m_timerbutton;
	/**
	 * Display width in pixels, read once in onCreate; header paddings are picked only for the
	 * exact widths 720, 600, 480 and 240, and any other width keeps the default padding.
	 */
	int screenWidth;
	/**
	 * Launching intent; its "name", "id" and "read" extras select the quiz, its asset file and
	 * whether to open straight into the stored results.
	 */
	Intent in;
	private Button button1;
	TextView viewtime;
	private static int back = 0;
	/**
	 * Drives the countdown but is never seen (alpha 0); it only supplies one tick per second. The
	 * remaining time lives in m_mincounter and m_seccounter, so stopping and restarting it resumes
	 * from those fields, not from its base time.
	 */
	private Chronometer mChronometer;
	private Chronometer mChronometer1;

	/**
	 * Activity context, used for dialogs and Explanation; views are built with the application
	 * context held in context.
	 */
	private Context activityContext;

	/**
	 * Body of the current screen; before every rebuild it is detached and set to null, then
	 * recreated by createUI or showFinalUI.
	 */
	private LinearLayout mainLinearLayout;
	private LinearLayout listLinearLayout;
	/**
	 * Outer container holding the header above the current mainLinearLayout; it survives page
	 * changes so the header, timer and quit button stay in place.
	 */
	private LinearLayout mainLinearLayoutFIRST;
	/**
	 * Title bar that also hosts the timer button, the countdown text, the quit button and, while
	 * counting, the hidden chronometer.
	 */
	LinearLayout header;
	/**
	 * Count of correct answers; incremented in ChoiceButtonListener, summed from stored
	 * per-question scores in read-only mode, and reset by Try Again.
	 */
	private int score = 0;
	/**
	 * Zero-based display position of the page being shown; cards maps it to a question index.
	 */
	private int currentQuestion = 0;
	/**
	 * Static, so the values outlive this instance; the email body reads quizName through the
	 * class.
	 */
	private static String quizId;
	private static String quizName;
	public Quiz quiz;
	/**
	 * Both stay "N/A" until showFinalUI stamps today's date and the computed grade, or readFromDb
	 * copies the stored ones.
	 */
	private String date = "N/A";
	private String grade = "N/A";
	private boolean chronometerCheck = true;
	/**
	 * Remaining countdown seconds and minutes. The plus and minus buttons of the timer dialog also
	 * step these same fields, which is why the dialog's Cancel resets both to zero.
	 */
	private int m_seccounter = 0;
	private int m_mincounter = 0;
	/**
	 * Id passed to showDialog; onCreateDialog builds the quit confirmation for it.
	 */
	private static final int DIALOG_REPORT_CARD = 1;
	final Context mContext = this;
	/**
	 * Report values copied at the end of getResults and read only when the email button is
	 * clicked.
	 */
	private String Date_mailQuiz;
	private int totalQues_mailQuiz;
	private int attempted_mailQuiz;
	private int score_mailQuiz;
	private String grade_mailQuiz;

	/**
	 * Set to 1 once a result sound has been prepared for the current question, so rebuilding the
	 * page to toggle between question and answer images does not load it again; the next button
	 * clears it.
	 */
	int m_isoundvarible = 0;
	/**
	 * Application context used to construct every view.
	 */
	private Context context;
	/**
	 * Correctness per question index (a value from cards, not a display position); allocated on
	 * the first answer together with selectedAnswer, so the two are null or non-null together.
	 */
	private boolean[] results;
	/**
	 * Chosen letter per question index, null where unanswered; a null array means nothing was
	 * answered, which getResults counts as zero attempts.
	 */
	private String[] selectedAnswer;
	/**
	 * Display order: cards[p] is the index in quiz.getQuestions() shown at position p. It has ten
	 * entries, so it yields positions 0 to 9 and question indices 0 to 9 only.
	 */
	private int[] cards;
	/**
	 * Question index of the page now shown; set in addQuestionLayout and read by the choice
	 * listener, the review buttons and addNextButtons.
	 */
	private int index;
	/**
	 * Static counter that the answer-image toggle increments and that is only written to the log.
	 */
	private static int forcurrQ = 0;

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Sets up the screen: width, contexts, shuffled order, parsed quiz, header with timer and
		// quit controls, then the first page or the stored results. Any exception in the block is
		// only logged, and then setContentView may never run.
		super.onCreate(savedInstanceState);

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth = display.getWidth();
		Log.i(""," Width "+screenWidth);
		context = getApplicationContext();
		activityContext = this;
		// Created here so the quit button, onPause and onResume can stop or start it even when no
		// countdown was ever set.
		mChronometer = new Chronometer(QuizHome.this);
		// Must run before any setContentView call, which is why it precedes the UI building below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			// Starts from the identity order 0..9 and then shuffles it in place.
			cards = new int[10];
			Random random = new Random();
			for (int i = 0; i < cards.length; i++) {
				cards[i] = i;
			}

			// Shuffle the Cards
			for (int i = 0; i < cards.length; i++) {
				// Each position swaps with a randomly chosen position anywhere in the array; swaps
				// only exchange entries, so the result is always a permutation of 0 to 9.
				int rand = random.nextInt(cards.length);
				int temp = cards[i];
				cards[i] = cards[rand];
				cards[rand] = temp;
			}
			for (int i = 0; i < cards.length; i++) {
				Log.i("value", "is = " + cards[i]);
			}

			in = getIntent();
			// The name becomes the header title; the id names the asset file, so "id" = "q1" loads
			// q1.xml.
			quizName = in.getStringExtra("name");
			quizId = in.getStringExtra("id");

			// A missing asset or a parse error throws into the outer catch, which only logs it.
			quiz = formQuestions(quizId + ".xml");
			quiz.setName(quizName);
			quiz.setId(quizId);

			// Outer container that keeps the header across pages; createUI appends each question
			// page below it.
			mainLinearLayoutFIRST = new LinearLayout(context);
			mainLinearLayoutFIRST.setOrientation(LinearLayout.VERTICAL);
			mainLinearLayoutFIRST.setBackgroundColor(Color.WHITE);
			mainLinearLayoutFIRST.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT, 1.0f));
			mainLinearLayoutFIRST.setWeightSum(1);

			header = addHeader(quiz.getName());
			mainLinearLayoutFIRST.addView(header, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			m_timerbutton = new ImageButton(context);
			Bitmap l_bitmapfortimer = BitmapFactory.decodeResource(getResources(), R.drawable.clock_timer);
			// Separate if for 720 then an else-if chain for the rest; each branch only moves the
			// clock icon within the header for that exact width.
			if (screenWidth == 720) {
				m_timerbutton.setPadding(220, 11, 0, 0);
			}
			if (screenWidth == 600) {
				m_timerbutton.setPadding(100, 13, 2, 2);
			} else if (screenWidth == 480) {
				m_timerbutton.setPadding(50, 13, 0, 0);
			} else if (screenWidth == 240) {
				m_timerbutton.setPadding(0, 0, 0, 0);
			}
			m_timerbutton.setImageBitmap(l_bitmapfortimer);
			m_timerbutton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			m_timerbutton.setBackgroundDrawable(null);
			header.addView(m_timerbutton);

			// Countdown text, kept GONE until a time is set; the quit button, onPause and onResume
			// use its visibility to tell whether a countdown is running.
			viewtime = new TextView(context);
			if (screenWidth == 720) {
				viewtime.setPadding(200, 11, 0, 0);
			} else if (screenWidth == 480) {
				viewtime.setPadding(38, 15, 2, 2);
			} else if (screenWidth == 600) {
				viewtime.setPadding(30, 13, 2, 2);
			}
			viewtime.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 0));
			viewtime.setTextColor(Color.WHITE);
			viewtime.setVisibility(View.GONE);
			header.addView(viewtime);

			// Quit button: leads to the confirmation dialog, whose Yes shows and saves the
			// results.
			final ImageButton button = new ImageButton(context);
			Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.exit1);
			if (screenWidth == 720) {
				button.setPadding(70, 13, 2, 2);
			}
			if (screenWidth == 600) {
				button.setPadding(110, 13, 2, 2);
			} else if (screenWidth == 480) {
				button.setPadding(35, 13, 2, 2);
			} else if (screenWidth == 240) {
				button.setPadding(0, 0, 0, 0);
			}
			button.setImageBitmap(b);
			button.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			button.setBackgroundDrawable(null);
			header.addView(button);
			// If a countdown is running it is paused and its remaining time redrawn before the
			// dialog opens; the dialog's No or a back-cancel starts the chronometer again.
			button.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					System.gc();
					Log.i("in quit and report", "in quit and report");
					if (viewtime.getVisibility() == View.VISIBLE) {
						Log.i("visbility", "visbility");
						mChronometer.stop();
						// Copying the counters to locals and back leaves them unchanged; the
						// effect is only to redraw viewtime with zero-padded values such as 02:05.
						int l_mincounter = m_mincounter;
						int l_seccounter = m_seccounter;
						Log.i("in share", "in share option");
						String l_strmin = setTwoDigitNumber(l_mincounter);
						String l_strsec = setTwoDigitNumber(l_seccounter);
						m_mincounter = l_mincounter;
						m_seccounter = l_seccounter;
						viewtime.setText(l_strmin + ":" + l_strsec);
						Log.i("l_mincounter", "l_mincounter" + l_mincounter);
						Log.i("l_seccounter", "l_seccounter" + l_seccounter);
					}
					showDialog(DIALOG_REPORT_CARD);
				}

			});

			// Opens the timer dialog; the layout is inflated anew on each click and the six fields
			// are rebound to its fresh views.
			m_timerbutton.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final View promptsView = layoutInflater.inflate(R.layout.timer, null);
					m_houre = (EditText) promptsView.findViewById(R.id.hours);
					m_hourplus = (Button) promptsView.findViewById(R.id.hourplus);
					m_hourminus = (Button) promptsView.findViewById(R.id.hourminus);

					m_houre.setOnTouchListener(new OnTouchListener() {

						public boolean onTouch(View v, MotionEvent event) {

							// Touching a field clears it so a value can be typed; returning false
							// lets the EditText still handle the touch normally.
							m_houre.setText("");

							return false;
						}
					});

					m_min = (EditText) promptsView.findViewById(R.id.min);
					m_minplus = (Button) promptsView.findViewById(R.id.minplus);
					m_minminus = (Button) promptsView.findViewById(R.id.minminus);

					m_min.setOnTouchListener(new OnTouchListener() {

						public boolean onTouch(View v, MotionEvent event) {

							m_min.setText("");

							return false;
						}
					});
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
					alertDialogBuilder.setView(promptsView);

					// m_houre holds the minutes text and m_min the seconds text, parsed into
					// l_imin and l_isec.
					alertDialogBuilder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							String l_strmin = m_houre.getText().toString();
							String l_strsec = m_min.getText().toString();
							int l_isec = 0;
							int l_imin = 0;
							// If the minutes text fails to parse, the seconds parse is skipped too
							// and both stay 0; the failure is only logged.
							try {
								l_imin = Integer.parseInt(l_strmin);
								l_isec = Integer.parseInt(l_strsec);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
							// Checks run in order: text still containing "Min" or "Sec" is
							// rejected first, then values above 60. Exactly 60 passes, and
							// negative numbers are not checked.
							if (l_strmin.contains("Min") && l_strsec.contains("Sec")) {
								Toast.makeText(getApplicationContext(), "Please set correct min and sec", Toast.LENGTH_LONG)
										.show();

							} else if (l_strmin.contains("Min")) {
								Toast.makeText(getApplicationContext(), "Please set correct min", Toast.LENGTH_LONG)
										.show();
							}

							else if (l_strsec.contains("Sec")) {
								Toast.makeText(getApplicationContext(), "Please set correct sec", Toast.LENGTH_LONG)
										.show();
							}

							else if (l_imin > 60 && l_isec > 60) {
								Toast.makeText(getApplicationContext(), "Minutes and Seconds can't be more then 60 ",
										Toast.LENGTH_LONG).show();

							} else if (l_imin > 60) {

								Toast.makeText(getApplicationContext(), "Minutes can't be more then 60 ",
										Toast.LENGTH_LONG).show();
							}

							else if (l_isec > 60) {
								Toast.makeText(getApplicationContext(), "Seconds can't be more then 60", Toast.LENGTH_LONG)
										.show();
							}
							else
								
							{
								
								// Accepted input: the counters take the entered time, the timer
								// icon hides and the countdown text appears, e.g. 5 and 7 show as
								// 05:07.
								try {
									m_mincounter = l_imin;
									m_seccounter = l_isec;
									m_timerbutton.setVisibility(View.GONE);
									viewtime.setVisibility(View.VISIBLE);
									String l_strminvalue = setTwoDigitNumber(m_mincounter);
									String l_strsecvalue = setTwoDigitNumber(m_seccounter);
									viewtime.setText(l_strminvalue + ":" + l_strsecvalue);
									mChronometer.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.WRAP_CONTENT, 0));
									// Base time and the chronometer's own text do not affect the
									// countdown; only the tick listener's counter arithmetic does.
									mChronometer.setBase(SystemClock.elapsedRealtime());
									mChronometer.start();
									mChronometer.setText(m_mincounter + ":" + m_seccounter);
									mChronometer.setAlpha(0); // hidden, yet shown: an INVISIBLE Chronometer does not tick
									// Added to the header so it is attached to the window and
									// keeps ticking.
									header.addView(mChronometer);
									mChronometer
											.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
												public void onChronometerTick(Chronometer chronometer) {
													Log.i("", "in min couter value" + m_mincounter);
													Log.i("", "in sec couter value" + m_seccounter);
													// At 00:00 the quiz ends: counting stops, the
													// chronometer leaves the header and the results are
													// shown and saved, exactly as Yes on the quit dialog
													// would do.
													if (m_seccounter == 0 && m_mincounter == 0) {
														Log.i("timer stop", "timer stop");
														mChronometer.stop();
														header.removeView(mChronometer);
														viewtime.setVisibility(View.GONE);
														try {
															showFinalUI(false);
														} catch (Exception e) {
															e.printStackTrace();
														}

													} else if (m_seccounter != 0) {
														// Seconds left: count down one. From 01:00 the first
														// tick borrows a minute to show 00:59, 59 more ticks
														// reach 00:00, and the tick after that ends the
														// quiz.
														m_seccounter = m_seccounter - 1;
														String l_strmin = setTwoDigitNumber(m_mincounter);
														String l_strsec = setTwoDigitNumber(m_seccounter);
														viewtime.setText(l_strmin + ":" + l_strsec);
													} else {
														// Seconds at zero with minutes left: borrow a
														// minute, e.g. 03:00 becomes 02:59.
														m_mincounter = m_mincounter - 1;
														m_seccounter = 59;
														String l_strmin = setTwoDigitNumber(m_mincounter);
														String l_strsec = setTwoDigitNumber(m_seccounter);
														viewtime.setText(l_strmin + ":" + l_strsec);
													}

												}
											});
								}

								catch (Exception ex) {
									try {
										ex.printStackTrace();
									} catch (Exception e1) {

										e1.printStackTrace();
									}
								}
							}
						};
					});

					// Cancel closes the dialog and zeroes the counters the plus and minus buttons
					// may have changed.
					alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							m_seccounter = 0;
							m_mincounter = 0;
						}
					});
					// Plus on the minutes wraps from 59 to 0; it also writes the value into the
					// field, so Set then parses it.
					m_hourplus.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Log.i("hour plus", "hour plus");
							m_mincounter = m_mincounter + 1;
							if (m_mincounter > 59) {
								m_mincounter = 0;
							}
							String l_strappenvalue = setTwoDigitNumber(m_mincounter);
							m_houre.setText(l_strappenvalue);
						}
					});

					// Minus on the minutes wraps from 0 to 59.
					m_hourminus.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Log.i("hour minus", "hour minus");
							m_mincounter = m_mincounter - 1;
							Log.i("min length", "" + Integer.toString(m_mincounter).length());
							if (m_mincounter < 0) {
								m_mincounter = 59;
							}
							String l_strappenvalue = setTwoDigitNumber(m_mincounter);
							m_houre.setText(l_strappenvalue);
						}
					});

					// Plus on the seconds, wrapping 59 to 0; despite its name, m_minplus steps
					// m_seccounter.
					m_minplus.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							Log.i("min plus", "min plus");
							m_seccounter = m_seccounter + 1;
							if (m_seccounter > 59) {
								m_seccounter = 0;
							}
							String l_strappenvalue = setTwoDigitNumber(m_seccounter);
							m_min.setText(l_strappenvalue);
							Log.i("hour plus", "hour plus");
							Log.i("hour plus", "hour plus");

						}
					});
					// Minus on the seconds, wrapping 0 to 59.
					m_minminus.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {

							Log.i("min minus", "min minus");
							m_seccounter = m_seccounter - 1;
							if (m_seccounter < 0) {
								m_seccounter = 59;

							}

							String l_strappenvalue = setTwoDigitNumber(m_seccounter);
							m_min.setText(l_strappenvalue);
						}
					});

					// create an alert dialog
					AlertDialog alert = alertDialogBuilder.create();
					// The dialog is built anew on each timer click, with handlers bound to the
					// views just inflated.
					alert.show();

				}

			});

			// Any non-null "read" extra opens the stored report card instead of a new attempt.
			String readOnly = in.getStringExtra("read");

			if (readOnly == null) {
				createUI(false, 0);
			} else {
				showFinalUI(true);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
	/**
	 * Builds one question page below the header. disabled false leaves the choice buttons live;
	 * true shows the review state with marked letters and navigation. fileName 0 shows the
	 * question image and 1 the answer image. The caller must already have detached the previous
	 * mainLinearLayout, or the pages would stack.
	 */
	private void createUI(boolean disabled, int fileName) throws Exception {
		mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mainLinearLayout.setBackgroundColor(Color.WHITE);
		mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, 1.0f));
		mainLinearLayout.setWeightSum(1);

		listLinearLayout = new LinearLayout(context);
		listLinearLayout.setOrientation(LinearLayout.VERTICAL);
		listLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 1.0f));
		View m = addQuestionLayout(disabled, fileName);
		listLinearLayout.addView(m);

		mainLinearLayout.addView(listLinearLayout);
		
		Log.i("value is ","variable"+forcurrQ);
		
		mainLinearLayoutFIRST.addView(mainLinearLayout);
		// Re-setting the same root after each page swap makes the new page visible.
		setContentView(mainLinearLayoutFIRST);
		
	}

	/**
	 * Variant builder that gives the page its own header with a quit button and sets the page
	 * itself as the content, without mainLinearLayoutFIRST or the timer controls.
	 */
	private void createUI1(boolean disabled, int fileName) throws Exception {
		mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mainLinearLayout.setBackgroundColor(Color.WHITE);
		mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, 1.0f));
		mainLinearLayout.setWeightSum(1);

		LinearLayout header = addHeader(quiz.getName());
		mainLinearLayout.addView(header, LayoutParams.FILL_PARENT, 64);

		final ImageButton button = new ImageButton(context);
		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.exit1);
		button.setPadding(200,5,2,2);
		button.setImageBitmap(b);

		button.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
		button.setBackgroundDrawable(null);
		header.addView(button);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Log.i("in quit and show report card", "in quit and show report card");
				System.gc();
				if (viewtime.getVisibility() == View.VISIBLE) {
					Log.i("visbility", "visbility");
					mChronometer.stop();
					int l_mincounter = m_mincounter;
					int l_seccounter = m_seccounter;
					Log.i("in share", "in share option");
					String l_strmin = setTwoDigitNumber(l_mincounter);
					String l_strsec = setTwoDigitNumber(l_seccounter);
					m_mincounter = l_mincounter;
					m_seccounter = l_seccounter;
					viewtime.setText(l_strmin + ":" + l_strsec);
					Log.i("l_mincounter", "l_mincounter" + l_mincounter);
					Log.i("l_seccounter", "l_seccounter" + l_seccounter);
				}
    			showDialog(DIALOG_REPORT_CARD);

			}

		});
		
	
		

		button.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
		button.setBackgroundDrawable(null);
		header.addView(button);

		listLinearLayout = new LinearLayout(context);
		listLinearLayout.setOrientation(LinearLayout.VERTICAL);
		listLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 1.0f));
		View m = addQuestionLayout(disabled, fileName);
		listLinearLayout.addView(m);

		mainLinearLayout.addView(listLinearLayout);

		setContentView(mainLinearLayout);
	}

	/**
	 * Reads the named asset and lets QuizXmlParser turn it into a Quiz; an IOException from open
	 * reaches the caller.
	 */
	private Quiz formQuestions(String fileName) throws Exception {
		AssetManager am1 = getAssets();
		InputStream is1 = am1.open(fileName);
		QuizXmlParser myExampleHandler = new QuizXmlParser(is1);
		Quiz quiz = myExampleHandler.getQuiz();
		return quiz;
	}

	/**
	 * Builds the quit confirmation for DIALOG_REPORT_CARD. The Activity caches the result of
	 * showDialog per id, so this runs once per instance; the listeners read fields at click time,
	 * so the cached dialog still acts on the current page and timer.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder = null;
		switch (id) {
		case DIALOG_REPORT_CARD:
			builder = new AlertDialog.Builder(activityContext);
			// Back-cancel resumes the countdown paused by the quit button.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					Log.i("in setOnCancelListener", "of dialogshare dialog");
					mChronometer.start();

				}
			});
			builder.setMessage("Do you really want to Quit ?").setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Yes discards the current page and shows the results screen, which in
							// normal mode also grades and stores the attempt.
							mainLinearLayout.removeAllViews();
							mainLinearLayout = null;

							try {
								showFinalUI(false);
							}

							catch (Exception e) {
								e.printStackTrace();
							}

						}
					}).setNegativeButton("No", new DialogInterface.OnClickListener() {
				// No resumes the countdown.
				public void onClick(DialogInterface dialog, int whh) {
					mChronometer.start();
				}
			});

			dialog = builder.create();
			break;
		default:
			dialog = null;
		}
		return dialog;
	}

	/**
	 * Builds the horizontal title bar with a bold white caption in a fixed 260 by 80 pixel box;
	 * every length branch below sets the same size 16.
	 */
	private LinearLayout addHeader(String caption) throws Exception {
		LinearLayout tempLin = new LinearLayout(context);
		tempLin.setOrientation(LinearLayout.HORIZONTAL);
		tempLin.setBackgroundResource(R.drawable.titlebeg_slab);

		TextView appName = new TextView(context);
		appName.setGravity(Gravity.CENTER_VERTICAL);
		appName.setTextColor(Color.WHITE);
		appName.setText(caption);
		if (caption.length() < 15) {
			appName.setTextSize(16);
		}

		else if (caption.length() >= 15 && caption.length() < 30) {
			appName.setTextSize(16);
		} else if (caption.length() >= 30 && caption.length() < 45) {
			appName.setTextSize(16);
		} else {
			appName.setTextSize(16);
		}
		appName.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tempLin.addView(appName, 260, 80);

		return tempLin;
	}

	/**
	 * Assembles a question page from top to bottom: the "n / total" and score row, the scrollable
	 * image, the choice buttons, and in review mode the result and navigation row. Any exception
	 * makes it return only a header row.
	 */
	public View addQuestionLayout(boolean disabled, int fileName) {
		LinearLayout layout;
		try {
			layout = new LinearLayout(context);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setWeightSum(1);

			// Counter text is 1-based, e.g. currentQuestion 2 in a ten-question quiz gives "   3 /
			// 10 ".
			layout.addView(questionDetailsHeader("   " + (currentQuestion + 1) + " / " + quiz.getQuestions().length + " "));

			LinearLayout upLin = new LinearLayout(context);
			upLin.setOrientation(LinearLayout.VERTICAL);
			upLin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));

			LinearLayout listLayout;
			ScrollView mainScrollView = new ScrollView(context);
			mainScrollView.setScrollbarFadingEnabled(true);
			mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			mainScrollView.setScrollbarFadingEnabled(true);
			// index must be set here, before addButtonChoice and addNextButtons run, because both
			// read it and the choice listener stores the answer under it.
			index = cards[currentQuestion];
			if (fileName == 0) {
				listLayout = addImage(quiz.getQuestions()[index].getQuestionImage());
			} else {
				listLayout = addImage(quiz.getQuestions()[index].getAnswerImage());
			}

			mainScrollView.addView(listLayout);
			upLin.addView(mainScrollView);
			layout.addView(upLin);

			layout.addView(addButtonChoice(quiz.getQuestions()[index], disabled));

			if (disabled) {
				layout.addView(addNextButtons(fileName));
			}
		} catch (Exception e) {
			// Fallback page on any exception: just the counter row, with slightly different
			// spacing.
			layout = questionDetailsHeader(" " + (currentQuestion + 1) + " / " + quiz.getQuestions().length);
		}

		return layout;
	}

	/**
	 * Returns a vertical layout holding the named asset image scaled to screen width, or an empty
	 * layout when there is no image or it cannot be loaded.
	 */
	private LinearLayout addImage(String fileName) {
		LinearLayout listLayout = new LinearLayout(context);
		listLayout.setOrientation(LinearLayout.VERTICAL);

		try {
			// The single & evaluates both sides, so a null name throws inside the try and the
			// empty catch returns the empty layout, the same outcome as an empty name or a missing
			// asset.
			if ((fileName != null) & (!fileName.equalsIgnoreCase(""))) {

				AssetManager am1 = getAssets();
				InputStream is1 = am1.open(fileName);
				ImageView imageView = new ImageView(context);
				Bitmap bMap = BitmapFactory.decodeStream(is1);
				// Example for the scaling below: on a 480-pixel-wide screen a 240 by 100 image
				// gets a minimum height of 480 / 240 × 100 = 200.
				int bHeight = bMap.getHeight();
				int bWidth = bMap.getWidth();
				Display display = getWindowManager().getDefaultDisplay();
				int width = display.getWidth();
				imageView.setImageBitmap(bMap);
				// Scale the height so the image keeps its aspect ratio at screen width
				imageView.setMinimumHeight((int) ((((double) width) / bWidth) * bHeight));
				// FIT_XY stretches the bitmap to the view's bounds, which the minimum height keeps
				// at the image's proportions.
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				listLayout.addView(imageView);
			}
		} catch (Exception ex) {

		}

		return listLayout;
	}

	/**
	 * Builds the review row: a correct or incorrect icon, a toggle between question and answer
	 * images, and a next or report card button. fileName tells which image the page is showing.
	 */
	private LinearLayout addNextButtons(final int fileName) {
		LinearLayout l2;
		LinearLayout l1;
		LinearLayout buttonLayout = new LinearLayout(context);
		buttonLayout.setBackgroundColor(Color.WHITE);
		buttonLayout.setPadding(5, 5, 3, 3);

		ImageView result = new ImageView(context);
		result.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				0.33333334f));
		result.setPadding(10, 10, 10, 10);
		// Only built for disabled pages, which follow a choice click, so selectedAnswer[index] is
		// set; the comparison ignores case.
		if (selectedAnswer[index].equalsIgnoreCase(quiz.getQuestions()[index].getAnswerChoice())) {
			int l_correctimageid = getResources().getIdentifier("correct", "drawable", getPackageName());
			Drawable l_drawableimage = getResources().getDrawable(l_correctimageid);
			result.setImageDrawable(l_drawableimage);
			try {
				Log.i("m_isoundvarible = ", "m_isoundvarible = " + m_isoundvarible);
				if (m_isoundvarible == 0) {

					// Prepares a MediaPlayer on the asset's offset and length inside the package;
					// the flag is set afterwards, so a failed open leaves it at 0 and the next
					// rebuild tries again.
					AssetFileDescriptor l_assetsfile = getAssets().openFd("true__m.mp3");
					MediaPlayer l_player = new MediaPlayer();
					l_player.setDataSource(l_assetsfile.getFileDescriptor(), l_assetsfile.getStartOffset(),
							l_assetsfile.getLength());
					l_player.prepare();

					m_isoundvarible = 1;

				}
			}

			catch (IOException e1) {
				e1.printStackTrace();
			}

		} else{
			int l_correctimageid = getResources().getIdentifier("incorrect", "drawable", getPackageName());
			Drawable l_drawableimage = getResources().getDrawable(l_correctimageid);
			result.setImageDrawable(l_drawableimage);
			try {
				Log.i("m_isoundvarible = ", "m_isoundvarible = " + m_isoundvarible);
				if (m_isoundvarible == 0) {

					AssetFileDescriptor l_assetsfile = getAssets().openFd("false__m.mp3");
					MediaPlayer l_player = new MediaPlayer();
					l_player.setDataSource(l_assetsfile.getFileDescriptor(), l_assetsfile.getStartOffset(),
							l_assetsfile.getLength());
					l_player.prepare();

					m_isoundvarible = 1;

				}
			}

			catch (IOException e1) {
				e1.printStackTrace();
			}

			Log.i("222222222222", "2222222222222");
			Log.i("******************", "#######################");

		}
		Log.i("3", "3");
		buttonLayout.addView(result);
		Log.i("3", "4");
		l1 = new LinearLayout(context);
		Log.i("3", "5");
		l1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 64, 0.33333334f));
		Log.i("3", "6");
		l1.setGravity(Gravity.CENTER);
		Log.i("3", "7");
		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.logo1_slab);
		// When the answer image is showing, the toggle uses a different image and switches back to
		// the question image.
		if (fileName == 1) {
			b = BitmapFactory.decodeResource(getResources(), R.drawable.currentquestion_slab);
		}
		ImageButton bt1 = new ImageButton(context);
		bt1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// removeViewInLayout detaches the page without asking for a layout pass;
				// createUI's setContentView then shows the rebuilt page.
				mainLinearLayoutFIRST.removeViewInLayout(mainLinearLayout);
				mainLinearLayout = null;

				try {
					// fileName 1 (answer shown) rebuilds with the question image; otherwise the
					// page is rebuilt with the answer image, still in review mode.
					if (fileName == 1) {
						createUI(true, 0);
					} else {
						forcurrQ = forcurrQ + 1;
						Log.i("call","ccall"+forcurrQ);
						Log.i("call","ccall");
						Log.i("call","ccall");
						Log.i("call","ccall");
						Log.i("call","ccall");
						Log.i("call","ccall");
						Log.i("call","ccall");
												
						createUI(true, 1);
					}
				} catch (Exception ex) {

				}
			}
		});
		Log.i("3", "13");
		bt1.setImageBitmap(b);
		bt1.setPadding(0, 5, 5, 5);
		Log.i("3", "14");
		bt1.setBackgroundDrawable(null);
		bt1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 64));
		l1.addView(bt1);
		buttonLayout.addView(l1);

		l2 = new LinearLayout(context);
		l2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				0.33333334f));
		l2.setGravity(Gravity.CENTER);

		Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.next_slab);
		// On the last position the next button shows the report card image, and showNextQuestion
		// then goes to the results.
		if (currentQuestion == quiz.getQuestions().length - 1) {
			temp = BitmapFactory.decodeResource(getResources(), R.drawable.reportcard_slab);
		}
		// This button goes into l1 beside the toggle, so l2 stays an empty spacer taking a third
		// of the row.
		ImageButton bt2 = new ImageButton(context);
		bt2.setPadding(85,5,0,0);
		bt2.setBackgroundDrawable(null);
		// Clearing the sound flag lets the next answered question prepare its own sound.
		bt2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				m_isoundvarible = 0;
				showNextQuestion();
			}
		});
		
		bt2.setImageBitmap(temp);
		l1.addView(bt2);

		buttonLayout.addView(l2);

		return buttonLayout;
	}

	/**
	 * Adds one image button per option, labelled A to E by position; the button id is the option
	 * number, which ChoiceButtonListener maps back to the same letter.
	 */
	private LinearLayout addButtonChoice(Question question, boolean disabled) {
		LinearLayout buttonLayout = new LinearLayout(context);
		buttonLayout.setBackgroundColor(Color.WHITE);
		buttonLayout.setPadding(5, 5, 5, 5);
		Bitmap b = null;
		// b lives outside the loop, so case 4 ("E"), which loads no bitmap, reuses the previous
		// button's image.
		for (int i = 0; i < question.getOptionCount(); i++) {
			String buttonCaption = "A";
			switch (i) {
			case 0:
				buttonCaption = "A";
				b = BitmapFactory.decodeResource(getResources(), R.drawable.a_slab);

				break;
			case 1:
				buttonCaption = "B";
				b = BitmapFactory.decodeResource(getResources(), R.drawable.b_slab);

				break;
			case 2:
				buttonCaption = "C";
				b = BitmapFactory.decodeResource(getResources(), R.drawable.c_slab);

				break;
			case 3:
				buttonCaption = "D";
				b = BitmapFactory.decodeResource(getResources(), R.drawable.d_slab);
				break;
			case 4:
				buttonCaption = "E";

				break;
			default:
				break;
			}
			ImageButton btChoice = new ImageButton(context);
			btChoice.setImageBitmap(b);
			btChoice.setId(i);
			btChoice.setBackgroundDrawable(null);
			btChoice.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 1.0f / question.getOptionCount()));

			// The listener is always attached; setEnabled(!disabled) is what blocks a second
			// answer on the review page.
			btChoice.setOnClickListener(new ChoiceButtonListener());
			btChoice.setEnabled(!disabled);

			// The chosen letter first gets its wrong image; the answer check comes after, so when
			// the chosen letter is also the answer its right image replaces it.
			if (disabled) {
				// Set the buttons with correct and wrong images
				if (buttonCaption.equalsIgnoreCase(selectedAnswer[index])) {
					// The letter tests are independent ifs but at most one can match a given
					// caption.
					Bitmap b_wrng = null;
					if (buttonCaption.equalsIgnoreCase("A")) {
						b_wrng = BitmapFactory.decodeResource(getResources(), R.drawable.a_wrong_slab);
					}
					if (buttonCaption.equalsIgnoreCase("B")) {
						b_wrng = BitmapFactory.decodeResource(getResources(), R.drawable.b_wrong_slab);

					}
					if (buttonCaption.equalsIgnoreCase("C")) {
						b_wrng = BitmapFactory.decodeResource(getResources(), R.drawable.c_wrong_slab);

					}
					if (buttonCaption.equalsIgnoreCase("D")) {
						b_wrng = BitmapFactory.decodeResource(getResources(), R.drawable.d_wrong_slab);
					}
					btChoice.setImageBitmap(b_wrng);
				}
				if (buttonCaption.equalsIgnoreCase(question.getAnswerChoice())) {

					Bitmap b_right = null;
					if (buttonCaption.equalsIgnoreCase("A")) {
						b_right = BitmapFactory.decodeResource(getResources(), R.drawable.a_right_slab);
					}
					if (buttonCaption.equalsIgnoreCase("B")) {
						b_right = BitmapFactory.decodeResource(getResources(), R.drawable.b_right_slab);

					}
					if (buttonCaption.equalsIgnoreCase("C")) {
						b_right = BitmapFactory.decodeResource(getResources(), R.drawable.c_right_slab);

					}
					if (buttonCaption.equalsIgnoreCase("D")) {
						b_right = BitmapFactory.decodeResource(getResources(), R.drawable.d_right_slab);
					}
					btChoice.setImageBitmap(b_right);
				}
			}

			buttonLayout.addView(btChoice);
		}

		return buttonLayout;
	}

	/**
	 * Re-attaches mainLinearLayout as the content when the configuration changes.
	 */
	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		setContentView(mainLinearLayout);
	}

	/**
	 * Records a choice: maps the button id to a letter, stores it under the current question
	 * index, updates score and results, and switches the page to review.
	 */
	private class ChoiceButtonListener implements OnClickListener {

		public void onClick(View v) {
			int num_id;
			String temp;
			ImageButton btChoice = (ImageButton) v;
			// Lazy allocation sized to the question count; results is allocated in the same click
			// below, so both arrays exist from the first answer on.
			if (selectedAnswer == null) {
				selectedAnswer = new String[quiz.getQuestions().length];
			}
			num_id = btChoice.getId();
			// Ids 0 to 3 map to A to D and any other id to "E", matching the captions
			// addButtonChoice gives by position.
			if (num_id == 0) {
				temp = "A";
			} else if (num_id == 1) {
				temp = "B";
			} else if (num_id == 2) {
				temp = "C";
			}

			else if (num_id == 3) {
				temp = "D";
			} else {
				temp = "E";
			}

			selectedAnswer[index] = temp;
			// The score uses exact String.equals here, while the review screens compare ignoring
			// case.
			if (selectedAnswer[index].equals(quiz.getQuestions()[index].getAnswerChoice())) {
				score++;
				if (results != null) {
					results[index] = true;
				} else {
					results = new boolean[quiz.getQuestions().length];
					results[index] = true;
				}

				// Both branches rebuild the page in review mode; the page's buttons are then
				// disabled, so each question is scored at most once per attempt.
				updateUIAfterAnsweringQuestion();

			} else {
				if (results != null) {
					results[index] = false;
				} else {
					results = new boolean[quiz.getQuestions().length];
					results[index] = false;
				}

				updateUIAfterAnsweringQuestion();
			}
		}
	}

	/**
	 * Builds the row above each question: question icon, the caption, a spacer that takes the free
	 * width, then the score icon and the score text, e.g. a score of 3 reads "3: ".
	 */
	private LinearLayout questionDetailsHeader(String caption) {

		LinearLayout l1 = new LinearLayout(context);
		l1.setBackgroundColor(Color.WHITE);
		l1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 64));
		l1.setPadding(5, 3, 20, 3);
		l1.setWeightSum(1);
		l1.setGravity(Gravity.CENTER);

		TextView tv = new TextView(context);
		ImageView tv1 = new ImageView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(20);
		String l_imageseleindxs = "questions00index";
		// Drawables here are looked up by name at run time through getIdentifier rather than
		// through R.
		int l_image = getResources().getIdentifier(l_imageseleindxs, "drawable", getPackageName());
		Drawable l_drawable = getResources().getDrawable(l_image);
		tv1.setImageDrawable(l_drawable);
		tv.setText(caption);
		tv.setGravity(Gravity.LEFT);
		l1.addView(tv1);
		l1.addView(tv);
		new ImageButton(context);

		LinearLayout l2 = new LinearLayout(context);
		// Weight 1 makes this empty layout absorb the remaining width, pushing the score items to
		// the right edge.
		l2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		l2.setGravity(Gravity.CENTER);
		
		l1.addView(l2);
		
		ImageView l_imageforscore = new ImageView(mContext);

		String l_scoreimageid = "score00index";
		int l_scoreimageid1 = getResources().getIdentifier(l_scoreimageid, "drawable", getPackageName());
		Drawable l_scoredrawabeimage = getResources().getDrawable(l_scoreimageid1);

		l_imageforscore.setImageDrawable(l_scoredrawabeimage);

		TextView tv2 = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f));
		tv2.setTextColor(Color.BLACK);
		tv2.setTextSize(20);
		tv2.setText(score + ": ");
		
		tv2.setGravity(Gravity.RIGHT);

		l1.addView(l_imageforscore);
		l1.addView(tv2);

		return l1;
	}

	/**
	 * Advances to the next display position, then shows its unanswered page, or the results once
	 * past the last question.
	 */
	private void showNextQuestion() {
		currentQuestion++;
		// Example: with ten questions, next on position 9 makes currentQuestion 10, which is not
		// below 10, so the results are shown.
		if (currentQuestion < quiz.getQuestions().length) {
			mainLinearLayoutFIRST.removeViewInLayout(mainLinearLayout);
			mainLinearLayout = null;

			try {
				createUI(false, 0);
			} catch (Exception ex) {

			}
		} else {
			mainLinearLayoutFIRST.removeViewInLayout(mainLinearLayout);
			mainLinearLayout = null;
			try {
				showFinalUI(false);
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Replaces the page just answered with its review version showing the answer image.
	 */
	private void updateUIAfterAnsweringQuestion() {
		if (currentQuestion < quiz.getQuestions().length) {
		
			
			mainLinearLayoutFIRST.removeViewInLayout(mainLinearLayout);
			mainLinearLayout = null;
			try {
				createUI(true, 1);
			} catch (Exception ex) {
				
			}
		} else {
			
		
			// Unreached while currentQuestion stays below the question count; it drops the outer
			// container before showing the results.
			mainLinearLayoutFIRST.removeAllViews();
			mainLinearLayoutFIRST = null;
			try {
				showFinalUI(false);
			} catch (Exception ex) {

			}
		}
	}

	/**
	 * Builds the results screen. In read-only mode the answers, score, date and grade come from
	 * the database; otherwise today's date and a grade are computed and the attempt is stored
	 * first. Both paths then render the summary card and the per-question list.
	 */
	private void showFinalUI(boolean readOnly) throws Exception {
		mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mainLinearLayout.setBackgroundColor(Color.rgb(240, 240, 240));
		mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, 1.0f));
		mainLinearLayout.setWeightSum(1);

		LinearLayout header = addHeader("Quiz Results");
		mainLinearLayout.addView(header, LayoutParams.FILL_PARENT, 64);

		listLinearLayout = new LinearLayout(context);
		listLinearLayout.setOrientation(LinearLayout.VERTICAL);
		listLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, 1.0f));

		if(readOnly){

			readFromDb();
		}else{
			// Date stored and shown as month/day/year, e.g. 03/07/2024.
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
			final java.util.Date date1 = new Date(System.currentTimeMillis());
			date = formatter.format(date1);

			try {
				// Grade thresholds by percentage: 90 and above A, 80 B, 70 C, 60 D, below 60 F.
				// Example: 7 of 10 is 70.0, not below 70, so the grade is C; 5 of 10 is 50.0, so
				// F.
				double percent = ((double) score / quiz.getQuestions().length) * 100;
				grade = "A";
				if (percent < 90){
					grade = "B";
				}
				if (percent < 80){
					grade = "C";
				}
				if (percent < 70){
					grade = "D";
				}
				if (percent < 60){
					grade = "F";
				}

				// Rows are keyed by name + "###" + id, the same key readFromDb queries; a failure
				// here is only logged and the screen still renders.
				DatabaseHelper dbHelp = new DatabaseHelper(context);

				dbHelp.insert((quiz.getName() + "###" + quiz.getId()), results, selectedAnswer, grade);

				dbHelp.closeDb();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Summary card, a 10-pixel gap, then one row per question.
		listLinearLayout.addView(getResults());
		listLinearLayout.addView(new LinearLayout(context), LayoutParams.FILL_PARENT, 10);
		listLinearLayout.addView(getEachQuestionResults());

		ScrollView mainScrollView = new ScrollView(context);
		mainScrollView.addView(listLinearLayout);
		mainLinearLayout.addView(mainScrollView);

		// Set the layout
		setContentView(mainLinearLayout);
	}

	/**
	 * Builds the summary card (totals, attempts, date, score, grade) with the Try Again and email
	 * buttons, and copies its values into the *_mailQuiz fields for the email.
	 */
	private LinearLayout getResults() throws Exception {
		LinearLayout ln = new LinearLayout(context);
		ln.setPadding(20, 20, 20, 20);
		ln.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);
		ln.addView(lnMain);

		// Set the background
		float[] outerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };
		// Round-rectangle ring with 12-pixel corners and a 4-pixel inset, filled with the green
		// paint set below.
		RectF inset = new RectF(4, 4, 4, 4);
		ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(outerR, inset, new float[] { 12, 12, 12, 12, 12,
				12, 12, 12 }));

		mDrawable.getPaint().setColor(Color.rgb(116, 172, 35));
		lnMain.setBackgroundDrawable(mDrawable.getCurrent());

		lnMain.addView(getScoreLayout("Total Questions", "" + quiz.getQuestions().length, Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);

		// Attempted count is the number of non-null answers; with no answers at all the array is
		// null and the count stays 0.
		int a = 0;
		if (selectedAnswer != null) {
			for (int q = 0; q < selectedAnswer.length; q++) {
				if (selectedAnswer[q] != null) {
					a++;
				}
			}
		}

		lnMain.addView(getScoreLayout("Attempted Questions", "" + a, Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);

		lnMain.addView(getScoreLayout("Date", date, Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);

		lnMain.addView(getScoreLayout("Score", score + " / " + quiz.getQuestions().length, Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);

		// Independent ifs, so the last matching grade sets the colour; C keeps black.
		int color = Color.BLACK;
		if (grade.equalsIgnoreCase("A")) {
			color = Color.rgb(0, 255, 0);
		}
		if (grade.equalsIgnoreCase("B")) {
			color = Color.rgb(0, 120, 0);
		}
		if (grade.equalsIgnoreCase("C")) {
			color = Color.BLACK;
		}
		if (grade.equalsIgnoreCase("D")) {
			color = Color.rgb(255, 128, 0);
		}
		if (grade.equalsIgnoreCase("F")) {
			color = Color.RED;
		}

		lnMain.addView(getScoreLayout("Grade", grade, color));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);

		final Button bt = new Button(context);
		bt.setText("Try Again");
		// Try Again resets the attempt state and rebuilds the header, timer and quit controls from
		// scratch, then shows the first question; cards is not reshuffled, so the order repeats.
		bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				try {
					m_seccounter = 0;
					m_mincounter = 0;
					score = 0;
					currentQuestion = 0;
					results = null;
					// The counters end at 59, overwriting the zeros above; they are where the
					// timer dialog's plus and minus stepping starts.
					m_mincounter = 59;
					m_seccounter = 59;
					selectedAnswer = null;
					
					// The old controls are removed from the old header before header is replaced
					// by a new one.
					header.removeView(m_timerbutton);
					header.removeView(viewtime);
					mChronometer.stop();
					header.removeView(mChronometer);
					
					// A new outer container, because the old one may have been emptied and nulled
					// by updateUIAfterAnsweringQuestion.
					mainLinearLayoutFIRST = new LinearLayout(context);
					mainLinearLayoutFIRST.setOrientation(LinearLayout.VERTICAL);
					mainLinearLayoutFIRST.setBackgroundColor(Color.WHITE);
					mainLinearLayoutFIRST.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
							LayoutParams.FILL_PARENT, 1.0f));
					mainLinearLayoutFIRST.setWeightSum(1);

					header = addHeader(quiz.getName());
					mainLinearLayoutFIRST.addView(header, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

					m_timerbutton = new ImageButton(context);
					Bitmap l_bitmapfortimer = BitmapFactory.decodeResource(getResources(), R.drawable.clock_timer);
					if (screenWidth == 720) {
						m_timerbutton.setPadding(220, 11, 0, 0);
					}
					if (screenWidth == 600) {
						m_timerbutton.setPadding(100, 13, 2, 2);
					} else if (screenWidth == 480) {
						m_timerbutton.setPadding(50, 13, 0, 0);
					} else if (screenWidth == 240) {
						m_timerbutton.setPadding(0, 0, 0, 0);
					}
					m_timerbutton.setImageBitmap(l_bitmapfortimer);
					m_timerbutton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
					m_timerbutton.setBackgroundDrawable(null);
					header.addView(m_timerbutton);

					viewtime = new TextView(context);
					if (screenWidth == 720) {
						viewtime.setPadding(200, 11, 0, 0);
					} else if (screenWidth == 480) {
						viewtime.setPadding(38, 15, 2, 2);
					} else if (screenWidth == 600) {
						viewtime.setPadding(30, 13, 2, 2);
					}
					viewtime.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, 0));
					viewtime.setTextColor(Color.WHITE);
					viewtime.setVisibility(View.GONE);
					header.addView(viewtime);

					final ImageButton button = new ImageButton(context);
					Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.exit1);
					if (screenWidth == 720) {
						button.setPadding(70, 13, 2, 2);
					}
					if (screenWidth == 600) {
						button.setPadding(110, 13, 2, 2);
					} else if (screenWidth == 480) {
						button.setPadding(35, 13, 2, 2);
					} else if (screenWidth == 240) {
						button.setPadding(0, 0, 0, 0);
					}
					button.setImageBitmap(b);
					button.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
					button.setBackgroundDrawable(null);
					header.addView(button);
					// This quit button opens the dialog straight away, without pausing a running
					// countdown first.
					button.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							System.gc();
							showDialog(DIALOG_REPORT_CARD);

						}

					});
					
					// Same timer dialog as in onCreate, except that the fields are not cleared on
					// touch and Set adds two seconds.
					m_timerbutton.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							final View promptsView = layoutInflater.inflate(R.layout.timer, null);
							m_houre = (EditText) promptsView.findViewById(R.id.hours);
							m_hourplus = (Button) promptsView.findViewById(R.id.hourplus);
							m_hourminus = (Button) promptsView.findViewById(R.id.hourminus);

							m_min = (EditText) promptsView.findViewById(R.id.min);
							m_minplus = (Button) promptsView.findViewById(R.id.minplus);
							m_minminus = (Button) promptsView.findViewById(R.id.minminus);

							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
							alertDialogBuilder.setView(promptsView);

							alertDialogBuilder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									String l_strmin = m_houre.getText().toString();
									String l_strsec = m_min.getText().toString();

									int l_isec = 0;
									int l_imin = 0;
									try {
										l_imin = Integer.parseInt(l_strmin);
										l_isec = Integer.parseInt(l_strsec);
									} catch (Exception ex) {
										ex.printStackTrace();
									}
									if (l_strmin.contains("Min") && l_strsec.contains("Sec")) {
										Toast.makeText(getApplicationContext(), "Please set correct min and sec", Toast.LENGTH_LONG)
												.show();

									} else if (l_strmin.contains("Min")) {
										Toast.makeText(getApplicationContext(), "Please set correct min", Toast.LENGTH_LONG)
												.show();
									}

									else if (l_strsec.contains("Sec")) {
										Toast.makeText(getApplicationContext(), "Please set correct sec", Toast.LENGTH_LONG)
												.show();
									}

									else if (l_imin > 60 && l_isec > 60) {
										Toast.makeText(getApplicationContext(),
												"Minutes and Seconds can't be more then 60 ", Toast.LENGTH_LONG)
												.show();

									} else if (l_imin > 60) {

										Toast.makeText(getApplicationContext(), "Minutes can't be more then 60 ",
												Toast.LENGTH_LONG).show();
									}

									else if (l_isec > 60) {
										Toast.makeText(getApplicationContext(), "Seconds can't be more then 60",
												Toast.LENGTH_LONG).show();
									}

									else {
										try {
											m_mincounter = l_imin;
											m_seccounter = l_isec;
											// Two seconds are added to the entered value, so 00:10
											// displays and counts down from 00:12.
											m_seccounter = m_seccounter +2;
											m_timerbutton.setVisibility(View.GONE);
											viewtime.setVisibility(View.VISIBLE);

											String l_strminvalue = setTwoDigitNumber(m_mincounter);
											String l_strsecvalue = setTwoDigitNumber(m_seccounter);

											viewtime.setText(l_strminvalue + ":" + l_strsecvalue);
											mChronometer.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
													LayoutParams.WRAP_CONTENT, 0));
											mChronometer.setBase(SystemClock.elapsedRealtime());
											mChronometer.start();
											mChronometer.setText(m_mincounter + ":" + m_seccounter);
											mChronometer.setAlpha(0); // hidden, yet shown: an INVISIBLE Chronometer does not tick
											

											header.addView(mChronometer);
											mChronometer
													.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
														public void onChronometerTick(Chronometer chronometer) {
															Log.i("", "in min couter value" + m_mincounter);
															Log.i("", "in sec couter value" + m_seccounter);
															if (m_seccounter == 0 && m_mincounter == 0) {
																Log.i("timer stop", "timer stop");
																mChronometer.stop();
																header.removeView(mChronometer);
																viewtime.setVisibility(View.GONE);
																try {
																	showFinalUI(false);
																} catch (Exception e) {
																	e.printStackTrace();
																}

															} else if (m_seccounter != 0) {
																m_seccounter = m_seccounter - 1;
																String l_strmin = setTwoDigitNumber(m_mincounter);
																String l_strsec = setTwoDigitNumber(m_seccounter);
																viewtime.setText(l_strmin + ":" + l_strsec);
															} else {
																m_mincounter = m_mincounter - 1;
																m_seccounter = 59;
																String l_strmin = setTwoDigitNumber(m_mincounter);
																String l_strsec = setTwoDigitNumber(m_seccounter);
																viewtime.setText(l_strmin + ":" + l_strsec);
															}

														}
													});
										}

										catch (Exception ex) {
											try {
												ex.printStackTrace();
											} catch (Exception e1) {

												e1.printStackTrace();
											}
										}
									}
								};
							});

							alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									m_seccounter=0;
									m_mincounter=0;
								}
							});
							m_hourplus.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									Log.i("hour plus", "hour plus");
									m_mincounter = m_mincounter + 1;
									if (m_mincounter > 59) {
										m_mincounter = 0;
									}
									String l_strappenvalue = setTwoDigitNumber(m_mincounter);
									m_houre.setText(l_strappenvalue);
								}
							});

							m_hourminus.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									Log.i("hour minus", "hour minus");
									m_mincounter = m_mincounter - 1;
									Log.i("min length", "" + Integer.toString(m_mincounter).length());
									if (m_mincounter < 0) {
										m_mincounter = 59;
									}

									String l_strappenvalue = setTwoDigitNumber(m_mincounter);

									m_houre.setText(l_strappenvalue);
								}
							});

							m_minplus.setOnClickListener(new OnClickListener() {

								public void onClick(View v) {
									Log.i("min plus", "min plus");
									m_seccounter = m_seccounter + 1;
									if (m_seccounter > 59) {
										m_seccounter = 0;
									}
									String l_strappenvalue = setTwoDigitNumber(m_seccounter);
									m_min.setText(l_strappenvalue);
									Log.i("hour plus", "hour plus");
									Log.i("hour plus", "hour plus");

								}
							});
							m_minminus.setOnClickListener(new OnClickListener() {

								public void onClick(View v) {

									Log.i("min minus", "min minus");
									m_seccounter = m_seccounter - 1;

									if (m_seccounter < 0) {
										m_seccounter = 59;

									}

									String l_strappenvalue = setTwoDigitNumber(m_seccounter);
									m_min.setText(l_strappenvalue);
								}
							});

							// create an alert dialog
							AlertDialog alert = alertDialogBuilder.create();
							alert.show();

						}

					});

					// currentQuestion is back at 0, so this shows the question at cards[0].
					createUI(false, 0);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		// Send E-Mail code

		ImageButton eMail = new ImageButton(context);
		// Email button: sends the report values as plain text through a chooser.
		eMail.setBackgroundDrawable(null);
		Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.emailtofriend);

		eMail.setImageBitmap(b1);

		lnMain.addView(bt);
		lnMain.addView(eMail);

		// eMailButtonHandler
		eMail.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				try {
					// App name and version info head the email body; the report lines read the
					// *_mailQuiz fields.
					final String appName = (String) QuizHome.this.getText(R.string.app_name);

					final String subject = "My Quiz Performance Report for " + appName;
					final String emailAddress = "Type email Address";
					final StringBuilder body = new StringBuilder();

					body.append("Hello Friends,\n");
					body.append("Here's My Performance Report for Quiz taken on " + Date_mailQuiz + "\n");
					body.append('\n');

					body.append("Details :\n");
					body.append("App Name : " + appName + "\n");

					final PackageManager pkgMgr = getPackageManager();
					PackageInfo pkgInfo;
					// A missing package is rethrown unchecked and caught by the outer catch, which
					// only logs it, so no chooser appears.
					try {
						final String pkgName = QuizHome.this.getPackageName();
						pkgInfo = pkgMgr.getPackageInfo(pkgName , 0);

					} catch (final PackageManager.NameNotFoundException e) {

						e.printStackTrace();
						throw new RuntimeException(e);
					}

					final int currVersion = pkgInfo.versionCode;
					final String currCode = pkgInfo.versionName;
					// get application's version number and append to report

					body.append("App Version Code : " + currVersion + "\n");
					body.append("App Version Name : " + currCode + "\n");

					body.append("Quiz Name : " + QuizHome.quizName + "\n");
					body.append('\n');

					body.append("Quiz Report Card :\n");
					body.append("Total Questions : " + totalQues_mailQuiz + "\n");
					body.append("Attempted Questions : " + attempted_mailQuiz + "\n");
					body.append("Score : " + score_mailQuiz + "\n");
					body.append("Grade : " + grade_mailQuiz + "\n");
					body.append('\n');

					final String pkgName = QuizHome.this.getPackageName();

					// ACTION_SEND with a text/plain type lets any app that accepts shared text
					// handle it; createChooser always asks the user which one to use.
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { emailAddress });
					emailIntent.setType("text/plain");
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body.toString());

					startActivity(Intent.createChooser(emailIntent, "Email your Score to a Friend"));

				}

				catch (final Exception e) {

					e.printStackTrace();
				}
			}
		});

		// Assigned after the listener is created but before any click can happen, so the email
		// reports this screen's values.
		totalQues_mailQuiz = quiz.getQuestions().length;
		attempted_mailQuiz = a;
		Date_mailQuiz = date;
		score_mailQuiz = score;
		grade_mailQuiz = grade;

		return ln;
	}

	/**
	 * One summary row: a fixed 150-pixel caption, a divider image, then the value drawn in the
	 * given colour.
	 */
	private LinearLayout getScoreLayout(String caption, String resultCaption, int color) {
		LinearLayout middle = new LinearLayout(context);
		middle.setGravity(Gravity.CENTER_VERTICAL);

		TextView caption1 = new TextView(context);
		caption1.setTextColor(Color.BLACK);
		caption1.setPadding(10, 0, 0, 0);
		caption1.setText(caption);
		caption1.setTextSize(18);

		middle.addView(caption1, 150, LayoutParams.WRAP_CONTENT);

		ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 0, 0);
		middle.addView(lineImg);

		TextView resultCaption1 = new TextView(context);
		resultCaption1.setTextColor(Color.BLACK);
		resultCaption1.setPadding(30, 0, 0, 0);
		resultCaption1.setText(resultCaption);
		resultCaption1.setTextSize(18);
		resultCaption1.setTextColor(color);
		middle.addView(resultCaption1);

		return middle;
	}

	/**
	 * Lists the questions in display order; for position i, cards[i] gives the question index
	 * under which its answer and result were stored.
	 */
	private LinearLayout getEachQuestionResults() {
		LinearLayout ln = new LinearLayout(context);
		ln.setPadding(20, 20, 20, 20);
		ln.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);
		ln.addView(lnMain);

		// Set the background
		float[] outerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };
		RectF inset = new RectF(4, 4, 4, 4);
		ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(outerR, inset, new float[] { 12, 12, 12, 12, 12,
				12, 12, 12 }));

		mDrawable.getPaint().setColor(Color.rgb(116, 172, 35));
		lnMain.setBackgroundDrawable(mDrawable.getCurrent());

		for (int i = 0; i < quiz.getQuestions().length; i++) {
			int a = cards[i];
			// The null-array check runs first, and || stops there, so a null selectedAnswer is
			// never indexed; unanswered rows show N/A with Explain disabled.
			if ((selectedAnswer == null)||selectedAnswer[a]==null) {
				String caption = "N/A";
				int color = Color.BLACK;
				lnMain.addView(getQuestionResultLayout(i, caption, color, false));
			} else {
				// results is non-null here because it was allocated together with selectedAnswer.
				if (results[a]) {

					String caption = "Correct";
					int color = Color.rgb(0, 255, 0);
					lnMain.addView(getQuestionResultLayout(i, caption, color, true));
				} else {
					String caption = "Wrong";
					int color = Color.RED;
					lnMain.addView(getQuestionResultLayout(i, caption, color, true));
				}
			}

			// Separators go only between rows, not after the last one.
			if (i < quiz.getQuestions().length - 1) {
				lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
			}
		}

		return ln;
	}

	/**
	 * One per-question row: 1-based number, coloured outcome, divider and an Explain button
	 * enabled only for answered questions.
	 */
	private LinearLayout getQuestionResultLayout(final int i, String caption, int color, boolean enabled) {
		LinearLayout middle = new LinearLayout(context);
		middle.setGravity(Gravity.CENTER_VERTICAL);

		TextView questionNumber = new TextView(context);
		questionNumber.setTextColor(Color.BLACK);
		questionNumber.setPadding(10, 0, 0, 0);
		questionNumber.setText((i + 1) + ". ");
		questionNumber.setTextSize(18);

		middle.addView(questionNumber, 65, LayoutParams.WRAP_CONTENT);

		TextView caption1 = new TextView(context);
		caption1.setTextColor(color);
		caption1.setPadding(0, 0, 10, 0);
		caption1.setText(caption);
		caption1.setTextSize(18);

		middle.addView(caption1, 120, LayoutParams.WRAP_CONTENT);

		ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 10, 0);
		middle.addView(lineImg);

		Button bt = new Button(context);
		bt.setText("Explain");
		bt.setEnabled(enabled);
		bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				System.out.println("Question number: " + i);
				// The display position is mapped through cards again, so Explain gets the same
				// question and chosen letter as the row's outcome.
				int a = cards[i]; 
				new Explanation(activityContext, quiz.getQuestions()[a], selectedAnswer[a]);
			}

		});

		middle.addView(bt, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		return middle;

	}

	/**
	 * Rebuilds the answer state from the stored attempt. The list holds five strings per question;
	 * entry 0 of each record is not read, 1 is the date, 2 the per-question score ("1" for
	 * correct), 3 the chosen letter and 4 the grade.
	 */
	private void readFromDb() {

		DatabaseHelper dbHelp = new DatabaseHelper(context);

		List<String> list=dbHelp.getData((quiz.getName() + "###" + quiz.getId()), true);

		dbHelp.closeDb();

		selectedAnswer=new String[quiz.getQuestions().length];
		results=new boolean[quiz.getQuestions().length];
		// Record k fills slot k = i / 5, e.g. a 10-entry list fills questions 0 and 1. date and
		// grade end up with the last record's values, and score adds up every record's score onto
		// its current value.
		for(int i=0;i<list.size();i+=5){
			date=list.get(i+1);
			int sc=Integer.parseInt(list.get(i+2));
			score=score+sc;
			if(sc==1){
				results[i/5]=true;
			}else{
				results[i/5]=false;
			}

			selectedAnswer[i/5]=list.get(i+3);
			grade=list.get(i+4);
		}


	}

	/**
	 * Pads a single-character decimal string with a leading zero: 5 gives "05", 12 stays "12", and
	 * -1, already two characters, stays "-1".
	 */
	private String setTwoDigitNumber(int p_iVlaue) {
		String l_result = "";
		if (Integer.toString(p_iVlaue).length() < 2) {
			Log.i("min length", "" + Integer.toString(p_iVlaue).length());

			String l_strmin = Integer.toString(p_iVlaue);
			l_strmin = "0" + l_strmin;
			l_result = l_strmin;
			Log.i("min length", "" + l_result);

		} else {

			l_result = p_iVlaue + "";

		}

		return l_result;

	}

	/**
	 * Separator: a 2-pixel white bar inside a padded container, placed between summary and
	 * question rows.
	 */
	private LinearLayout line() {
		
		LinearLayout linelay = new LinearLayout(context);
		linelay.setPadding(5, 7, 5, 7);
		LinearLayout line = new LinearLayout(context);

		line.setBackgroundColor(Color.WHITE);
		linelay.addView(line, LayoutParams.FILL_PARENT, 2);

		return linelay;
	}
	
	
	/**
	 * Pauses a running countdown when the activity leaves the foreground; the remaining time stays
	 * in the counters, and onResume asks whether to carry on.
	 */
	@Override
	protected void onPause() {
		
		
		super.onPause();
		
			if (viewtime.getVisibility() == View.VISIBLE) {
			Log.i("in onpause", "in pause");
			mChronometer.stop();
			int l_mincounter = m_mincounter;
			int l_seccounter = m_seccounter;
			Log.i("in share", "in share option");
			String l_strmin = setTwoDigitNumber(l_mincounter);
			String l_strsec = setTwoDigitNumber(l_seccounter);

			m_mincounter = l_mincounter;
			m_seccounter = l_seccounter;
			
			viewtime.setText(l_strmin + ":" + l_strsec);
			Log.i("l_mincounter", "l_mincounter" + l_mincounter);
			Log.i("l_seccounter", "l_seccounter" + l_seccounter);
		}
	}

	/**
	 * Only forwards to the Activity implementation.
	 */
	public void onUserInteraction() {
		super.onUserInteraction();
	}

	/**
	 * If a countdown was running, asks whether to continue: Yes or back-cancel restarts the
	 * chronometer from the saved counters, and No ends the attempt. After onCreate the countdown
	 * text is still hidden, so no prompt appears then.
	 */
	@Override
	protected void onResume() {
		
		Log.i("in resume", "in resume");
		super.onResume();

		if (viewtime.getVisibility() == View.VISIBLE) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			alertDialogBuilder.setMessage("Do you want to continue this Quiz again ?");
			alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					mChronometer.start();

				}

			});

			alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					mChronometer.stop();
					// No: stops counting, shows and stores the results, and restores the timer
					// icon in place of the countdown text.
					mainLinearLayout.removeAllViews();
					mainLinearLayout = null;
					try {
						showFinalUI(false);
					} catch (Exception e) {
						e.printStackTrace();
					}

					viewtime.setVisibility(View.GONE);
					m_timerbutton.setVisibility(View.VISIBLE);
					header.removeView(mChronometer);
				}
			});
			alertDialogBuilder.setOnCancelListener(new OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					mChronometer.start();
				}
			});
			alertDialogBuilder.show();
		}
	}
}
