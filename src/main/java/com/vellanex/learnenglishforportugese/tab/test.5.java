package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import com.vellanex.learnenglishforportugese.R;
import java.io.InputStream;

public class test extends Activity {

	private SimpleCursorAdapter mAdapter;
	private Cursor mCursor;
	private SQLiteDatabase mDb;
	private ListView mListView;
	private Dialog mDlg;
	private Activity mActivity;
	private String[] col = new String[] { "_title" };
	private int[] to = new int[] { R.id.text1 };
	private LinearLayout mLL;
	private Context context;
	private LinearLayout m_timerlayout;
	private LinearLayout mLL2;
	private Context mContext = this;
	private AlertDialog dialog;
	private AlertDialog dialogshare;
	private int m_ishareflag = 0;
	private int m_inavigationflag = 0;
	private int m_iquitandshoe = 0;

	private Chronometer mChronometer;
	private LinearLayout mainLinearLayout;
	private LinearLayout listLinearLayout;
	private Quiz quiz;
	private int index;
	private int a;
	private int currentQuestion = 0;
	private String[] selectedAnswer;
	private int[] cards;
	TextView viewtime;

	View.OnClickListener ratinglistner;
	View.OnClickListener youtubelistner;
	View.OnClickListener emaillistener;
	View.OnClickListener emailtofriendlistner;
	View.OnClickListener likeitclicklistener;
	DialogInterface.OnDismissListener dismissListener;
	AdapterView.OnItemClickListener gotoClickListener;
	View.OnClickListener gototutorial;
	View.OnClickListener gotodictionary;
	View.OnClickListener gototranslator;
	View.OnClickListener gotoflashcard;
	View.OnClickListener gotophrasebook;
	View.OnClickListener gotoquiz;

	/**
	 * Function to show bookmarks list
	 */
	private void showbookmarks() {
		System.gc();
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.bookmarks_dlg, null, false);
		mDlg.setContentView(layout);
		mListView = (ListView) layout.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(gotoClickListener);
		BMDBHelper BMDBHelper = new BMDBHelper(mContext);
		mDb = BMDBHelper.getReadableDatabase();
		if (mCursor != null) {
			mCursor.close();
		}
		mCursor = mDb.query("Bookmarks", new String[] { "_id", "_title", "_image", "_pages", "_yloc",
				"_maintitle", "_totalpages" }, null, null, null, null, null);
		Log.d("MySearchableActivity", "cursor size " + mCursor.getCount());
		if (mCursor.getCount() > 0) {
			// show only the '_title' column in the list
			mAdapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
			mListView.setAdapter(mAdapter);
			mDlg.setTitle("Saved Bookmarks");
		} else {
			mDlg.setTitle("No Bookmark Found....!");
		}
		mDb.close();
		BMDBHelper.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
	}

	/**
	 * Creates the bookmark menu, navigation bar, share bar and other dialogs
	 * 
	 * @return
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			// bookmarks menu
			return new AlertDialog.Builder(mContext).setTitle("Bookmarks menu").setItems(new String[] {
					"Add to Bookmarks", "Delete a Bookmark", "Go to a Bookmark" },
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Log.e("Menu.java", "which = " + which);
							if (which == 0) {
								addBookMark();
							} else if (which == 1) {
								delbookmark();
							} else {
								showbookmarks();

							}
						}
					}).create();
		case 2:
			LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View textEntryView;
			if (Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue.equalsIgnoreCase("ld")) {
				// language navigation bar
				textEntryView = factory.inflate(R.layout.navigationbar_language, null);
			} else if (Constant.constantvalue.equalsIgnoreCase("vs") || Constant.constantvalue.equalsIgnoreCase("vd")) {

				// visual dictionary navigation bar
				textEntryView = factory.inflate(R.layout.navigationbar_visualdictionary, null);
			} else {
				// reference navigation bar
				textEntryView = factory.inflate(R.layout.navigationbar_ref, null);
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(textEntryView);

			ImageButton nav2 = (ImageButton) textEntryView.findViewById(R.id.tutorialnavigation);
			nav2.setOnClickListener(gototutorial);

			if (Constant.constantvalue.equalsIgnoreCase("vs") || Constant.constantvalue.equalsIgnoreCase("vd")) {
				ImageButton nav3 = (ImageButton) textEntryView.findViewById(R.id.visualdictionarynavigation);
				nav3.setOnClickListener(gotodictionary);

				ImageButton nav31 = (ImageButton) textEntryView.findViewById(R.id.translatornavigation);
				nav31.setOnClickListener(gototranslator);
			}

			ImageButton nav4 = (ImageButton) textEntryView.findViewById(R.id.flashcardnavigation);
			nav4.setOnClickListener(gotoflashcard);

			if (Constant.constantvalue.equalsIgnoreCase("ls") || Constant.constantvalue.equalsIgnoreCase("ld")
					|| Constant.constantvalue.equalsIgnoreCase("vs") || Constant.constantvalue.equalsIgnoreCase("vd")) {
				ImageButton nav7 = (ImageButton) textEntryView.findViewById(R.id.phrasebooknavigation);
				nav7.setOnClickListener(gotophrasebook);

				ImageButton nav71 = (ImageButton) textEntryView.findViewById(R.id.translatornavigation);
				nav71.setOnClickListener(gototranslator);

			}

			ImageButton nav8 = (ImageButton) textEntryView.findViewById(R.id.quiznavigation);
			nav8.setOnClickListener(gotoquiz);

			dialog = builder.create();

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setLayout(50, 100);

			WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
			WMLP.x = 0; // x position
			WMLP.y = 40; // y position
			WMLP.gravity = Gravity.BOTTOM | Gravity.LEFT;

			dialog.setOnCancelListener(new OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					Log.i("in setOnCancelListener", "of dialogshare dialog");
					mChronometer.start();
					m_inavigationflag = 0;
				}
			});
			dialog.getWindow().setAttributes(WMLP);
			dialog.show();

			return null;

		case 3:
			LayoutInflater factoryshare = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View textEntryViewshare = factoryshare.inflate(R.layout.sharebar, null);

			AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
			buildershare.setView(textEntryViewshare);

			ImageButton share1 = (ImageButton) textEntryViewshare.findViewById(R.id.likeit);
			share1.setOnClickListener(likeitclicklistener);

			ImageButton share2 = (ImageButton) textEntryViewshare.findViewById(R.id.youtube);
			share2.setOnClickListener(youtubelistner);

			ImageButton share3 = (ImageButton) textEntryViewshare.findViewById(R.id.email);
			share3.setOnClickListener(emaillistener);

			ImageButton share4 = (ImageButton) textEntryViewshare.findViewById(R.id.rating);
			share4.setOnClickListener(ratinglistner);

			ImageButton share5 = (ImageButton) textEntryViewshare.findViewById(R.id.emailtofriend);
			share5.setOnClickListener(emailtofriendlistner);

			dialogshare = buildershare.create();

			dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogshare.getWindow().setLayout(50, 50);

			WindowManager.LayoutParams WMLP1 = (WindowManager.LayoutParams) dialogshare.getWindow().getAttributes();
			WMLP1.x = 60; // x position
			WMLP1.y = 40; // y position
			WMLP1.gravity = Gravity.BOTTOM | Gravity.LEFT;

			dialogshare.setOnCancelListener(new OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					Log.i("in setOnCancelListener", "of dialogshare dialog");
					mChronometer.start();
					m_ishareflag = 0;
				}
			});
			dialogshare.getWindow().setAttributes(WMLP1);

			Log.i("in share link ", "in share link dialog");
			dialogshare.show();

			Log.i("in share link ", "in share link dialog");
			return null;

		case 4:
			// close

			return new AlertDialog.Builder(mContext)
					.setMessage(" Do you really want to Quit ?")
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							m_iquitandshoe = 0;
							mLL2.removeView(mainLinearLayout);
							mainLinearLayout = null;
							mChronometer.stop();
							viewtime.setVisibility(View.INVISIBLE);
							m_timerlayout.removeView(mChronometer);
							mLL.setBackgroundColor(getResources().getColor(android.R.color.white));

							try {
								showFinalUI(false);
								selectedAnswer = null;
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							m_iquitandshoe = 0;
							mChronometer.start();
						}
					})
					.create();
		case 5:
			// preview version notice
			return new AlertDialog.Builder(mContext)
					.setMessage(
							"This is a Preview Version of Application. For full access to the content, please purchase this application.")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							String url = "https://market.android.com/details?id=com.vellanex.tab.market00link";
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							startActivity(i);

						}

					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							return;
						}
					}).create();
		case 10:

			if (Global.cbox == false) {
				AlertDialog.Builder adb = new AlertDialog.Builder(this);

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.checkbox, null);

				final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);

				adb.setView(view);

				adb.setTitle("Attention");

				adb.setMessage("If your email account is configured, click YES, else setup your account.");

				adb.setPositiveButton("YES", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						if (dontShowAgain.isChecked()) {

							Global.cbox = true;
						}

						dialogshare.dismiss();
						Log.i("click", "me");
						Me_emaillistener();

					}
				});

				adb.setNegativeButton("NO", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						dialogshare.dismiss();

					}
				});

				adb.show();
			} else {

				Me_emaillistener();
			}
			break;
		case 11:
			if (Global.cbox == false) {
				AlertDialog.Builder adb = new AlertDialog.Builder(this);

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.checkbox, null);

				final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);

				adb.setView(view);

				adb.setTitle("Attention");

				adb.setMessage("If your email account is configured, click YES, else setup your account.");

				adb.setPositiveButton("YES", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						if (dontShowAgain.isChecked()) {

							Global.cbox = true;
						}

						dialogshare.dismiss();
						Log.i("click", "me");
						Me_emailtofriendlistner();

					}
				});

				adb.setNegativeButton("NO", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						dialogshare.dismiss();

					}
				});

				adb.show();
			} else {

				Me_emailtofriendlistner();
			}
			break;
		case 12:
			if (Global.cbox == false) {
				AlertDialog.Builder adb = new AlertDialog.Builder(this);

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.checkbox, null);

				final CheckBox dontShowAgain = (CheckBox) view.findViewById(R.id.skip);

				adb.setView(view);

				adb.setTitle("Attention");

				adb.setMessage("If your email account is configured, click YES, else setup your account.");

				adb.setPositiveButton("YES", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

						if (dontShowAgain.isChecked()) {

							Global.cbox = true;
						}

						Log.i("click", "me");
						sharereportcard_emaillistener();

					}
				});

				adb.setNegativeButton("NO", new AlertDialog.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

					}
				});

				adb.show();

			} else {

				sharereportcard_emaillistener();

			}
			break;
		}
		return null;

	}

	/**
	 * Builds the quiz screen for the current question and puts it into mLL2.
	 */
	private void createQuizUI(boolean disable, int flag) throws Exception {
		System.gc();
		// Create the main LinearLayout

		mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		mainLinearLayout.setBackgroundColor(Color.WHITE);
		mainLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
		mainLinearLayout.setWeightSum(1.0f);
		listLinearLayout = new LinearLayout(context);
		listLinearLayout.setOrientation(1);
		listLinearLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2, 1.0f));

		// set the question
		listLinearLayout.addView(addQuestionLayout(disable, flag));

		mainLinearLayout.addView(listLinearLayout);
		mLL2.removeAllViews();
		mLL2.addView(mainLinearLayout);
	}

	/**
	 * Creates a header row showing the caption; the text size shrinks as the
	 * caption gets longer.
	 * 
	 * @param quizCaption
	 * @return
	 * @throws Exception
	 */
	private LinearLayout addHeader(String quizCaption) throws Exception {
		LinearLayout tempLin = new LinearLayout(context);
		tempLin.setOrientation(LinearLayout.HORIZONTAL);
		tempLin.setPadding(10, 0, 0, 0);
		TextView appName = new TextView(context);
		appName.setGravity(Gravity.CENTER_HORIZONTAL);
		appName.setTextColor(Color.WHITE);
		appName.setText(quizCaption);
		if (quizCaption.length() < 15) {
			appName.setTextSize(22);
		} else if (quizCaption.length() >= 15 && quizCaption.length() < 30) {
			appName.setTextSize(18);
		} else if (quizCaption.length() >= 30 && quizCaption.length() < 45) {
			appName.setTextSize(14);
		} else {
			appName.setTextSize(10);
		}
		appName.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		tempLin.addView(appName, LinearLayout.LayoutParams.WRAP_CONTENT, 64);
		return tempLin;

	}

	/**
	 * Builds the layout for the current question: header, question or answer
	 * image, choice buttons and, when disabled, the next buttons.
	 * 
	 * @param disable
	 * @param flag
	 *            0 shows the question image, otherwise the answer image
	 * @return
	 */
	public View addQuestionLayout(boolean disable, int flag) {
		LinearLayout layout = null;
		try {
			System.gc();
			layout = new LinearLayout(context);
			layout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -1, 1.0f));
			layout.setOrientation(1);
			layout.setWeightSum(1.0f);
			if (currentQuestion == 10) {
				currentQuestion = 0;
				a = 0;
			}

			layout.removeAllViews();

			// add quiz heading
			layout.addView(questionDetailsHeader(": " + (currentQuestion + 1) + " /" + quiz.getQuestions().length
					+ " "));

			LinearLayout upLin = new LinearLayout(context);
			upLin.setOrientation(LinearLayout.VERTICAL);
			upLin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));

			ScrollView mainScrollView = new ScrollView(context);
			mainScrollView.setScrollbarFadingEnabled(true);
			LinearLayout.LayoutParams sllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
			mainScrollView.setLayoutParams(sllp);
			mainScrollView.setScrollbarFadingEnabled(true);

			index = cards[currentQuestion];
			LinearLayout llImage;
			if (flag == 0) {
				// Ques
				llImage = addImage(quiz.getQuestions()[index].getQuestionImage());
			} else {
				// Answer
				llImage = addImage(quiz.getQuestions()[index].getAnswerImage());
			}
			llImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			mainScrollView.addView(llImage);
			upLin.addView(mainScrollView);
			layout.addView(upLin);

			// Add the choice buttons
			layout.addView(addButtonChoice(quiz.getQuestions()[index], disable));
			if (disable) {
				layout.addView(addNextButtons(flag));
			}
		} catch (Exception expt) {
			layout = questionDetailsHeader(":" + (currentQuestion + 1) + "/" + quiz.getQuestions().length);
		}
		return layout;

	}

	/**
	 * Loads an image from the assets into a vertical layout; the layout stays
	 * empty when the name is null, empty or cannot be loaded.
	 * 
	 * @param imageName
	 * @return
	 */

	private LinearLayout addImage(String imageName) {

		LinearLayout llImage;
		llImage = new LinearLayout(context);
		llImage.setOrientation(LinearLayout.VERTICAL);
		try {
			if ((imageName != null) & (!imageName.equalsIgnoreCase(""))) {
				AssetManager mngr = getAssets();
				InputStream is2 = mngr.open(imageName);
				ImageView imageView = new ImageView(context);
				Bitmap bMap = BitmapFactory.decodeStream(is2);
				imageView.setImageBitmap(bMap);
				imageView.setAdjustViewBounds(true);
				llImage.addView(imageView);
			}
		} catch (Exception ex) {
		}
		return llImage;

	}

}
