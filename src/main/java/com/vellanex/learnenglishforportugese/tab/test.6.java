package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import com.vellanex.learnenglishforportugese.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class test extends Activity {
	private String quizId;
	private ImageButton m_timerbutton;
	TextView viewtime;

	private Activity mActivity;
	private List<String> mViews;
	private List<String> mTitles;
	private int mCurrent;
	private int mOrient;
	private int mMode;
	private Quiz quiz;
	private boolean[] results;
	private String[] selectedAnswer;
	private int score = 0;
	// number of attempted questions
	private int a;
	private String quizName;
	private int currentQuestion = 0;
	private LinearLayout mainLinearLayout;

	private String date = "N/A";
	private String grade = "N/A";

	private int questionstate = 1;

	private LinearLayout mLL;
	private LinearLayout mLL2;
	private Context context;

	private String r_attemptedquestion;
	private String r_date;
	private String r_grade;
	private int r_score;
	private int r_totalquestion;

	private int m_iinitmethod = 0;
	private int m_seccounter;
	private int m_mincounter;

	private void showFinalUI(boolean read) throws Exception {
		questionstate = 3;
		mLL.setBackgroundColor(Color.rgb(240, 240, 240));
		if (read == true) {
			readFromDb();
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			Date now = new Date(System.currentTimeMillis());

			date = sdf.format(now);
			r_date = sdf.format(now);
			try {
				double d = (double) (((double) score / quiz.getQuestions().length) * 100);
				grade = "A";
				r_grade = "A";
				if (d < 90) {
					grade = "B";
					r_grade = "B";
				}
				if (d < 80) {
					grade = "C";
					r_grade = "C";
				}
				if (d < 70) {
					grade = "D";
					r_grade = "D";
				}
				if (d < 60) {
					grade = "F";
					r_grade = "F";
				}

				DatabaseHelper dbHelp = new DatabaseHelper(context);
				dbHelp.insert(quiz.getName() + "###" + quiz.getId(), results,
						selectedAnswer, grade);

				dbHelp.closeDb();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		mLL2.removeAllViews();
		mLL2.addView(getResults());
	}

	private LinearLayout getComboLayout(String result, int sco) {
		  r_score = sco;

		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.LEFT);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated

		ImageView score = new ImageView(context);

		if (sco == 0) {
			score.setImageResource(R.drawable.score0);
		}
		if (sco == 1) {
			score.setImageResource(R.drawable.score1);
		}
		if (sco == 2) {
			score.setImageResource(R.drawable.score2);
		}

		if (sco == 3) {
			score.setImageResource(R.drawable.score3);
		}
		if (sco == 4) {
			score.setImageResource(R.drawable.score4);
		}
		if (sco == 5) {
			score.setImageResource(R.drawable.score5);
		}

		if (sco == 6) {
			score.setImageResource(R.drawable.score6);
		}
		if (sco == 7) {
			score.setImageResource(R.drawable.score7);
		}
		if (sco == 8) {
			score.setImageResource(R.drawable.score8);
		}

		if (sco == 9) {
			score.setImageResource(R.drawable.score9);
		}
		if (sco == 10) {
			score.setImageResource(R.drawable.score10);
		}

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			if (width > 1024) {
				score.setPadding(120, 0, 0, 0);
			} else {
				score.setPadding(50, 0, 0, 0);
			}
		} else {
			if (width > 600) {
				score.setPadding(70, 0, 0, 0);
			} else {
				score.setPadding(10, 0, 0, 0);
			}
		}

		ll.addView(score);

		ImageView line = new ImageView(context);
		if (result.equalsIgnoreCase("A")) {
			line.setImageResource(R.drawable.gradea);
		}

		if (result.equalsIgnoreCase("B")) {
			line.setImageResource(R.drawable.gradeb);
		}

		if (result.equalsIgnoreCase("C")) {
			line.setImageResource(R.drawable.gradec);
		}
		if (result.equalsIgnoreCase("D")) {
			line.setImageResource(R.drawable.graded);
		}
		if (result.equalsIgnoreCase("F")) {
			line.setImageResource(R.drawable.gradef);
		}

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			if (width > 1024) {
				line.setPadding(90, 0, 0, 0);
			} else {
				line.setPadding(0, 0, 0, 0);
			}
		} else {
			if (width > 600) {
				line.setPadding(30, 0, 0, 0);
			} else {
				line.setPadding(0, 0, 0, 0);
			}
		}

		ll.addView(line);
		return ll;
	}

	private LinearLayout getreportheading(String capthion, int color) {
		LinearLayout ll = new LinearLayout(context);

		ll.setGravity(Gravity.CENTER);

		TextView captionTextView = new TextView(context);
		captionTextView.setTextColor(Color.BLACK);
		captionTextView.setPadding(10, 0, 0, 0);
		captionTextView.setText(capthion);
		captionTextView.setTextSize(40);
		captionTextView.setTypeface(null, Typeface.BOLD);

		ll.addView(captionTextView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		return ll;
	}

	private LinearLayout getreportheading2blank(String capthion, int color) {
		LinearLayout ll = new LinearLayout(context);

		ll.setGravity(Gravity.CENTER);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		int height = display.getHeight();

		TextView captionTextView = new TextView(context);
		captionTextView.setTextColor(Color.BLACK);
		captionTextView.setPadding(10, 0, 0, 0);
		captionTextView.setText(capthion);
		captionTextView.setTextSize(30);
		captionTextView.setTypeface(null, Typeface.BOLD);

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			if (width > 1024) {
				ll.addView(captionTextView, LayoutParams.WRAP_CONTENT, 50);
			} else {
				ll.addView(captionTextView, LayoutParams.WRAP_CONTENT, 5);
			}
		} else {
			ll.addView(captionTextView, LayoutParams.WRAP_CONTENT, 50);
		}

		return ll;
	}

	private LinearLayout getScoreLayout(String question, String questionresult,
			int color) {
		r_totalquestion=quiz.getQuestions().length;
		r_attemptedquestion=a+" / "+ quiz.getQuestions().length;
		
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		int height = display.getHeight();

		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.LEFT);

		TextView captionTextView = new TextView(context);
		captionTextView.setTextColor(Color.BLACK);

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			if (width > 1024) {
				captionTextView.setPadding(250, 10, 0, 0);
				captionTextView.setText(question);
				captionTextView.setTextSize(18);
				ll.addView(captionTextView, 450, LayoutParams.WRAP_CONTENT);
			} else {
				captionTextView.setPadding(130, 10, 0, 0);
				captionTextView.setText(question);
				captionTextView.setTextSize(18);
				ll.addView(captionTextView, 330, LayoutParams.WRAP_CONTENT);
			}
		} else {
			if (width > 600) {
				captionTextView.setPadding(150, 10, 0, 0);
				captionTextView.setText(question);
				captionTextView.setTextSize(18);
				ll.addView(captionTextView, 350, LayoutParams.WRAP_CONTENT);
			} else {
				captionTextView.setPadding(60, 10, 0, 0);
				captionTextView.setText(question);
				captionTextView.setTextSize(18);
				ll.addView(captionTextView, 260, LayoutParams.WRAP_CONTENT);
			}
		}

		ImageView line = new ImageView(context);
		line.setImageResource(R.drawable.line);
		line.setPadding(10, 0, 0, 0);
		ll.addView(line);

		TextView captionTextView2 = new TextView(context);
		captionTextView2.setTextColor(Color.BLACK);
		captionTextView2.setPadding(30, 0, 0, 0);
		captionTextView2.setText(questionresult);
		captionTextView2.setTextSize(18);
		captionTextView2.setTextColor(color);
		ll.addView(captionTextView2);

		return ll;
	}

	private LinearLayout getResultScoreLayout(String caption, String result,
			int color) {
		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.LEFT);

		TextView captionTextView = new TextView(context);
		captionTextView.setTextColor(Color.BLACK);
		captionTextView.setPadding(200, 10, 0, 0);
		captionTextView.setText(caption);
		captionTextView.setTextSize(18);
		ll.addView(captionTextView, 400, LayoutParams.WRAP_CONTENT);

		ImageView line = new ImageView(context);
		line.setImageResource(R.drawable.line);
		line.setPadding(10, 0, 0, 0);
		ll.addView(line);

		TextView captionTextView2 = new TextView(context);
		captionTextView2.setTextColor(Color.BLACK);
		captionTextView2.setPadding(30, 0, 0, 0);
		captionTextView2.setText(result);
		captionTextView2.setTextSize(30);
		captionTextView2.setTypeface(null, Typeface.BOLD);
		captionTextView2.setTextColor(color);
		ll.addView(captionTextView2);

		return ll;
	}

	private LinearLayout getGradeLayout(String caption, String result, int color) {
		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.LEFT);

		TextView captionTextView = new TextView(context);
		captionTextView.setTextColor(Color.BLACK);
		captionTextView.setPadding(200, 10, 0, 0);
		captionTextView.setText(caption);
		captionTextView.setTextSize(18);
		ll.addView(captionTextView, 400, LayoutParams.WRAP_CONTENT);

		ImageView line = new ImageView(context);
		line.setImageResource(R.drawable.line);
		line.setPadding(10, 0, 0, 0);
		ll.addView(line);

		TextView captionTextView2 = new TextView(context);
		captionTextView2.setTextColor(Color.BLACK);
		captionTextView2.setPadding(30, 0, 0, 0);
		captionTextView2.setText(result);
		captionTextView2.setTextSize(30);
		captionTextView2.setTypeface(null, Typeface.BOLD);
		captionTextView2.setTextColor(color);
		ll.addView(captionTextView2);

		return ll;
	}

	private LinearLayout getTryagainandShareLayout() {
		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.CENTER);

		Bitmap ques = BitmapFactory.decodeResource(getResources(),
				R.drawable.takethisquizagain);
		ImageButton tryagain = new ImageButton(context);
		tryagain.setImageBitmap(ques);
		tryagain.setBackgroundDrawable(null);
		tryagain.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					score = 0;
					a = 0;
					currentQuestion = 0;
					results = null;
					selectedAnswer = null;
					m_iinitmethod = 0;
					m_seccounter = 59;
					m_mincounter = 59;
					m_timerbutton.setVisibility(0);
					viewtime.setVisibility(4);

					Log.i("TryAgain Button", "quizID = " + quizId);
					Log.i("TryAgain Button", "mCurrent = " + mCurrent);
					
					mMode = 2;
					mLL.removeView(mainLinearLayout);				
					quizId = (String) mViews.get(mCurrent);
					quizName = (String) mTitles.get(mCurrent);
					try {
						quiz = formQuestions(quizId+".xml");
					} catch (Exception e) {
						e.printStackTrace();
					}
					quiz.setName(quizName);
					quiz.setId(quizId);				
					try {
						System.gc();
						if (mainLinearLayout != null) {
							mLL.removeView(mainLinearLayout);	
							mainLinearLayout=null;
						}
						mLL.setBackgroundColor(Color.WHITE);
						createQuizUI(false, 0);
						questionstate = 1;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		ll.addView(tryagain);

		Bitmap emailtofriend = BitmapFactory.decodeResource(getResources(),
				R.drawable.emailtofriend);
		ImageButton emailtofriend_imgbt = new ImageButton(context);
		emailtofriend_imgbt.setImageBitmap(emailtofriend);
		emailtofriend_imgbt.setBackgroundDrawable(null);
		emailtofriend_imgbt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showDialog(12);
			}
		});
		ll.addView(emailtofriend_imgbt);

		return ll;
	}

	private LinearLayout getResults() {
		mainLinearLayout = new LinearLayout(context);
		mainLinearLayout.setPadding(20, 20, 20, 20);
		mainLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,  LayoutParams.FILL_PARENT));
		
		mainLinearLayout.setBackgroundResource(R.drawable.reportbackground);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // deprecated
		int height = display.getHeight();

		LinearLayout reportLayout = new LinearLayout(context);
		reportLayout.setPadding(10, 10, 10, 10);
		reportLayout.setOrientation(LinearLayout.VERTICAL);
		reportLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		reportLayout.setGravity(Gravity.CENTER_VERTICAL);
		mainLinearLayout.addView(reportLayout);

		reportLayout.addView(getreportheading("Report Card", Color.BLACK));
		reportLayout.addView(getreportheading2blank("", Color.BLACK));
		reportLayout.addView(getScoreLayout("Total Questions",
				quiz.getQuestions().length + "", Color.BLACK));

		reportLayout.addView(line(), LayoutParams.FILL_PARENT, 16);
		if (selectedAnswer != null) {
			for (int q = 0; q < selectedAnswer.length; q++) {
				if (selectedAnswer[q] != null) {
					a++;
				}
			}
		}
		reportLayout.addView(getScoreLayout("Attempted Questions", a
				+ " / " + quiz.getQuestions().length, Color.BLACK));

		reportLayout.addView(line(), LayoutParams.FILL_PARENT, 16);

		reportLayout.addView(getScoreLayout("Date", date, Color.BLACK));

		reportLayout.addView(line(), LayoutParams.FILL_PARENT, 16);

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

		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			if (width > 1024) {
				reportLayout.addView(getComboLayout(grade, score));
			} else {
				reportLayout.addView(getComboLayout(grade, score),
						LayoutParams.WRAP_CONTENT, 80);
			}
		} else {
			if (width > 600) {
				reportLayout.addView(getComboLayout(grade, score));
			} else {
				reportLayout.addView(getComboLayout(grade, score),
						LayoutParams.WRAP_CONTENT, 80);
			}
		}

		viewtime.setVisibility(4);
		m_timerbutton.setVisibility(4);

		// this button is never added to the layout
		Bitmap takeAgain = BitmapFactory.decodeResource(getResources(),
				R.drawable.takethisquizagain);
		ImageButton takeAgainButton = new ImageButton(context);
		takeAgainButton.setImageBitmap(takeAgain);
		takeAgainButton.setBackgroundDrawable(null);
		takeAgainButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					score = 0;
					a = 0;
					currentQuestion = 0;
					m_mincounter = 59;
					m_seccounter = 59;
					results = null;
					selectedAnswer = null;
					m_timerbutton.setVisibility(0);
					viewtime.setVisibility(8);

					Log.i("TryAgain Button", "quizID = " + quizId);
					Log.i("TryAgain Button", "mCurrent = " + mCurrent);
					Log.i("in itemclick ", "listner");
					Log.i("in itemclick ", "listner");

					mMode = 2;
					mLL.removeView(mainLinearLayout);
					quizId = (String) mViews.get(mCurrent);
					quizName = (String) mTitles.get(mCurrent);
					try {
						quiz = formQuestions(quizId+".xml");
					} catch (Exception e) {
						e.printStackTrace();
					}
					quiz.setName(quizName);
					quiz.setId(quizId);
					try {
						System.gc();
						if (mainLinearLayout != null) {
							mLL.removeView(mainLinearLayout);
							mainLinearLayout=null;
						}
						mLL.setBackgroundColor(Color.WHITE);
						createQuizUI(false, 0);
						questionstate = 1;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		reportLayout.addView(getTryagainandShareLayout());

		return mainLinearLayout;
	}

	void sharereportcard_emaillistener() {
		String applicationName = (String) getText(R.string.app_name);
		String subject = "My Quiz Performance report for " + applicationName
				+ " application";
		String[] sendto = { "" };

		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		int versionNumber = pinfo.versionCode;
		String versionName = pinfo.versionName;

		String s1 = "Here\u2019s My Performance Report for Quiz taken on "
				+ r_date + "\n\n";
		String s2 = "App Name : " + applicationName + "\n";
		String s3 = "App Version Name : " + versionName + "\n";
		String s4 = "App Version Code : " + versionNumber + "\n";
		String s5 = "Total Question : " + r_totalquestion + "\n";
		String s6 = "Attempted Question : " + r_attemptedquestion + "\n";
		String s7 = "Score : " + r_score + "\n";
		String s8 = "Grade : " + r_grade + "\n\n";
		String s9 = "https://market.android.com/details?id="
				+ mActivity.getPackageName();

		Intent email = new Intent(Intent.ACTION_SEND);
		email.putExtra(Intent.EXTRA_EMAIL, sendto);
		email.setType("image/png");
		email.putExtra(Intent.EXTRA_SUBJECT, subject);

		email.putExtra(Intent.EXTRA_TEXT, "Hello Friend!\n\n" + s1 + "Details :\n"
				+ s2 + s3 + s4 + s5 + s6 + s7 + s8
				+ "To see this app on Android Market, please click here\n" + s9);

		startActivity(Intent.createChooser(email, "Share Report Card"));
	}

}
