package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.vellanex.learnenglishforportugese.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class test extends Activity {

	private int m_iquitandshoe = 0;

	private Context mContext = this;

	/**
	 * total of the score for this quiz
	 */
	private int score = 0;

	/**
	 * index for which question in the quiz is on, is set when clicking next
	 */
	private int currentQuestion = 0;

	/**
	 * index of the question whose UI is currently shown
	 */
	private int index;

	/**
	 * container for the entire quiz xml, this is retrieved by parsing the xml
	 */
	private Quiz quiz;

	/**
	 * array of the selected answers, mainly used when saving the result to the
	 * DB
	 */
	private String[] selectedAnswer; // just one A,B,C or D

	/**
	 * array of the results of all the questions, used when summary page view is
	 * drawn, mainly used when saving the result to the DB
	 */
	private boolean[] results; // true if correct, false if wrong

	/**
	 * linear layout that changes when clicking next, loading next set of
	 * controls, ie question, answers, explain button
	 */
	private LinearLayout mainLinearLayout;

	private Chronometer mChronometer;

	/**
	 * current screen orientation
	 */
	private int mOrient;

	TextView viewtime;

	private LinearLayout mLL;
	private RelativeLayout mRL;
	private ImageButton m_timerbutton;

	private Context context;

	/**
	 * date container of when user accessed the quiz
	 */
	private String date = "N/A";

	/**
	 * grade read from the DB
	 */
	private String grade = "N/A";

	private int questionstate = 1;

	private int m_seccounter;

	private int m_mincounter;

	private int m_inextqusflag;


	/**
	 * Create the results views for user to see on load.
	 * 
	 * @return LinearLayout
	 */
	private LinearLayout getEachQuestionResults() {
		LinearLayout ln = new LinearLayout(context);
		ln.setPadding(20, 20, 20, 20);
		ln.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);
		ln.addView(lnMain);

		float[] outerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };
		RectF inset = new RectF(4, 4, 4, 4);
		float[] innerR = new float[] { 12, 12, 12, 12, 12, 12, 12, 12 };
		ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(outerR,
				inset, innerR));
		mDrawable.getPaint().setColor(0xff74AC23);
		lnMain.setBackgroundDrawable(mDrawable.getCurrent());

		for (int i = 0; i < quiz.getQuestions().length; i++) {
			if (selectedAnswer == null || selectedAnswer[i] == null) {
				String caption = "N/A";
				int color = Color.BLACK;
				lnMain.addView(getQuestionResultLayout(i, caption, color, false));
			} else if (results[i])//if question is answered correctly
			{
				String caption = "Correct";
				int color = Color.rgb(0, 255, 0);
				lnMain.addView(getQuestionResultLayout(i, caption, color, true));
			} else {
				String caption = "Wrong";
				int color = Color.RED;
				lnMain.addView(getQuestionResultLayout(i, caption, color, true));
			}
			if (i < quiz.getQuestions().length - 1)
				lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		}
		return ln;
	}

	/**
	 * layout for one question result on the final screen, ie, question number,
	 * question result and explain button for each question
	 * 
	 * @param i
	 *            , the question index on which question you are building the
	 *            result screen for
	 * @param caption
	 *            , the caption text of the question, ie, "Wrong" "Correct" " N/A"
	 * @param color
	 *            , the color of the text depending on the wrong and correct
	 *            question text
	 * @param enabled
	 *            , the state of the explain button, enabled given the question
	 *            has been answered
	 * @return Linearlayout that represents ONE row on the final page
	 */
	private LinearLayout getQuestionResultLayout(final int i, String caption,
			int color, boolean enabled) {
		LinearLayout middle = new LinearLayout(context);

		middle.setGravity(Gravity.CENTER_VERTICAL);

		TextView questionNumberView = new TextView(context);
		questionNumberView.setTextColor(Color.BLACK);
		questionNumberView.setPadding(10, 0, 0, 0);
		questionNumberView.setText(i + 1 + ". ");
		questionNumberView.setTextSize(18);
		middle.addView(questionNumberView, 65, LayoutParams.WRAP_CONTENT);

		TextView captionView = new TextView(context);
		captionView.setTextColor(color);
		captionView.setPadding(0, 0, 10, 0);
		captionView.setText(caption);
		captionView.setTextSize(18);
		middle.addView(captionView, 120, LayoutParams.WRAP_CONTENT);

		ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 10, 0);
		middle.addView(lineImg);

		Button bt = new Button(context);
		bt.setText("Explain");
		bt.setEnabled(enabled);
		bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				System.out.println("Question number: " + i);
				new Explanation(mContext, quiz.getQuestions()[i],
						selectedAnswer[i]);
			}
		});
		middle.addView(bt, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		return middle;
	}

	private LinearLayout addNextButtons(final int fileName) {
		LinearLayout buttonLayout = new LinearLayout(context);

		buttonLayout.setBackgroundColor(Color.WHITE);
		buttonLayout.setPadding(5, 5, 5, 5);

		ImageView result=new ImageView(context);
		result.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT , 39, 0.33333334f));
		result.setPadding(55,0,0,0);
		
		if (selectedAnswer[index].equalsIgnoreCase(quiz.getQuestions()[index].getAnswerChoice()))
		{
			int l_correctimageid = getResources().getIdentifier("correct", "drawable",
					this.getPackageName());
			Drawable l_drawableimage = getResources().getDrawable(l_correctimageid);
			result.setImageDrawable(l_drawableimage);
			if(m_inextqusflag==0)
			{
				try {
					AssetFileDescriptor l_assetsfile = getAssets().openFd("true__m.mp3");
					MediaPlayer l_player = new MediaPlayer();
					l_player.setDataSource(l_assetsfile.getFileDescriptor(),
							l_assetsfile.getStartOffset(), l_assetsfile.getLength());
					l_player.prepare();
					m_inextqusflag=1;
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		else		
		{
			int l_correctimageid = getResources().getIdentifier("incorrect", "drawable",
					this.getPackageName());
			Drawable l_drawableimage = getResources().getDrawable(l_correctimageid);
			result.setImageDrawable(l_drawableimage);
			if(m_inextqusflag==0)
			{
				try {
					AssetFileDescriptor l_assetsfile = getAssets().openFd("false__m.mp3");
					MediaPlayer l_player = new MediaPlayer();
					l_player.setDataSource(l_assetsfile.getFileDescriptor(),
							l_assetsfile.getStartOffset(), l_assetsfile.getLength());
					l_player.prepare();
					m_inextqusflag=1;
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
			}
			
		}
		buttonLayout.addView(result);
		
		LinearLayout l1=new LinearLayout(context);
		l1.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT , 39, 0.33333334f));
		l1.setGravity(Gravity.CENTER);
		Bitmap b=BitmapFactory.decodeResource(getResources(),
				R.drawable.viewcurrentsol);									
		if (fileName==1)
			b=BitmapFactory.decodeResource(getResources(),
					R.drawable.viewcurrentque);
		ImageButton bt1 = new ImageButton(context);
		
		bt1.setOnClickListener(new OnClickListener() {
		
			public void onClick(View v) {
				// clicking shoe button, re create a page that can only be seen
				// with explain button for answers
				mLL.removeView(mainLinearLayout);
				mainLinearLayout = null;
				try {
					if (fileName==1)
					createQuizUI(true, 0);
					else
					createQuizUI(true, 1);		
				} catch (Exception exc) {
				}
			}
		});
		bt1.setImageBitmap(b);
		bt1.setBackgroundDrawable(null);	
		bt1.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		l1.addView(bt1);
		buttonLayout.addView(l1);
		
			
		LinearLayout l2=new LinearLayout(context);
		l2.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT , 39, 0.33333334f));
		l2.setGravity(Gravity.RIGHT);
		l2.setPadding(0, 0, 35, 0);
		Bitmap temp=BitmapFactory.decodeResource(getResources(),
				R.drawable.viewnextque);
		if (currentQuestion == quiz.getQuestions().length - 1) {
			temp=BitmapFactory.decodeResource(getResources(),
					R.drawable.showreportcard);									
		}
	
		ImageButton bt2 = new ImageButton(context);
		bt2.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				questionstate = 1;
				showNextQuestion();
				m_inextqusflag=0;
			}
		});
		bt2.setImageBitmap(temp);		
		bt2.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 39));
		bt2.setBackgroundColor(android.R.color.white);
		
		l2.addView(bt2);
		
		
		buttonLayout.addView(l2);
		return buttonLayout;
	}
	/**
	 * creates the ABCD choices for questions, either disabled or not
	 * 
	 * @param question
	 *            , the question whose choices are shown
	 * @param disabled
	 *            , whether the buttons are disabled or not
	 * @return the linear layout container for all the ABCD buttons
	 */
	private LinearLayout addButtonChoice(final Question question,
			final boolean disabled) {
		LinearLayout buttonLayout = new LinearLayout(context);

		buttonLayout.setBackgroundColor(Color.WHITE);
		buttonLayout.setPadding(5, 5, 5, 5);
		Bitmap b=null;
		for (int i = 0; i < question.getOptionCount(); i++) {
			String buttonCaption = "A";
			switch (i) {
			case 0:
				buttonCaption = "A";
				if (mOrient==2 )
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.al);									
				}
				else
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.al);																		
				}
				break;
			case 1:
				buttonCaption = "B";
				if (mOrient==2 )
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.bl);					
				}
				else
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.bl);										
				}
				break;
			case 2:
				buttonCaption = "C";
				if (mOrient==2 )
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.cl);					
				}
				else
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.cl);										
				}
				break;
			case 3:
				buttonCaption = "D";
				if (mOrient==2 )
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.dl);					
				}
				else
				{
					b=BitmapFactory.decodeResource(getResources(),
							R.drawable.dl);										
				}
				break;
			}
			ImageButton btChoice = new ImageButton(context);
			btChoice.setImageBitmap(b);
			btChoice.setId(i);
			btChoice.setBackgroundDrawable(null);
			
			btChoice.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					1.00f / question.getOptionCount() + 1f));
			btChoice.setOnClickListener(new ChoiceButtonListener());
			btChoice.setEnabled(!disabled);


			// button is disabled in loading explain question page, set by shoe
			// button
			if (disabled) {
				questionstate = 2;
				Bitmap b_wrong=null;
				Bitmap b_right=null;
				if (buttonCaption.equalsIgnoreCase(selectedAnswer[index])) {

					if (buttonCaption.equalsIgnoreCase("A"))
					{
						if (mOrient==2 )
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.alwrong);							
						}
						else
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.alwrong);							
						}
					}

					if (buttonCaption.equalsIgnoreCase("B"))
					{
						if (mOrient==2 )
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.blwrong);							
						}
						else
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.blwrong);							
						}						
					}

					if (buttonCaption.equalsIgnoreCase("C"))
					{
						if (mOrient==2 )
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.clwrong);							
						}
						else
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.clwrong);														
						}						
					}

					if (buttonCaption.equalsIgnoreCase("D"))
					{
						if (mOrient==2 )
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.dlwrong);							
						}
						else
						{
							b_wrong=BitmapFactory.decodeResource(getResources(),
									R.drawable.dlwrong);						
						}						
					}
					
					btChoice.setImageBitmap(b_wrong);
				}
				if (buttonCaption.equalsIgnoreCase(question.getAnswerChoice()))
				{
					if (buttonCaption.equalsIgnoreCase("A"))
					{
						if (mOrient==2 )
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.alright);							
						}
						else
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.alright);						
						}												
					}
					if (buttonCaption.equalsIgnoreCase("B"))
					{
						if (mOrient==2 )
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.blright);							
						}
						else
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.blright);							
						}												
					}
					if (buttonCaption.equalsIgnoreCase("C"))
					{
						if (mOrient==2 )
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.clright);
							
						}
						else
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.clright);							
						}												
					}
					if (buttonCaption.equalsIgnoreCase("D"))
					{
					
						if (mOrient==2 )
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.dlright);
							
						}
						else
						{
							b_right=BitmapFactory.decodeResource(getResources(),
									R.drawable.dlright);							
						}
					}
					btChoice.setImageBitmap(b_right);
				}
				
			}
			buttonLayout.addView(btChoice);
		}

		return buttonLayout;
	}
	
	/**
	 * create header element with a title (passed in). Appear in all UIs
	 * 
	 * @param caption
	 *            , text of the header
	 * @return linear layout for quiz header
	 */
	private LinearLayout questionDetailsHeader(String caption) {
		LinearLayout l1 = new LinearLayout(context); // l1 - root, l2 - child holding the quit button
		l1.setBackgroundColor(Color.WHITE);
		l1.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		l1.setPadding(5, 3, 20, 3);
		l1.setWeightSum(1.0f);
		l1.setGravity(Gravity.CENTER);
		l1.scrollTo(0, 0);
		ImageView l_imageview=new ImageView(context);
		int l_imageid = getResources().getIdentifier("questions00index", "drawable",
				this.getPackageName());
		Drawable l_imagedrawable = getResources().getDrawable(l_imageid);
		l_imageview.setImageDrawable(l_imagedrawable);
		TextView tv = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f));
		tv.setTextColor(Color.rgb(108, 151, 211));
		tv.setText(caption);
		tv.setTextSize(28);
		tv.setGravity(Gravity.LEFT);
		l1.addView(l_imageview);
		l1.addView(tv);
		
		LinearLayout l2 = new LinearLayout(context);
		l2.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,1.0f));
		l2.setGravity(Gravity.CENTER);
		l1.addView(l2);
				
		ImageButton bt = new ImageButton(context);
		Bitmap b=BitmapFactory.decodeResource(getResources(),
				R.drawable.quitnshowreportcard);
		bt.setImageBitmap(b);
		bt.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {				
				if (viewtime.getVisibility() == 0) {
					Log.i("visbility", "visbility");
					mChronometer.stop();											
					
					int l_mincounter =  m_mincounter;
					int l_seccounter = m_seccounter;
					
					Log.i("in share", "in share option");
					
					m_mincounter = l_mincounter;
					m_seccounter = l_seccounter;
					String l_strmin = setTwoDigitNumber(m_mincounter);
					String l_strsec = setTwoDigitNumber(m_seccounter);

					viewtime.setText(l_strmin + ":" + l_strsec);

					Log.i("l_mincounter", "l_mincounter" + l_mincounter);
					Log.i("l_seccounter", "l_seccounter" + l_seccounter);
				}
				
				m_iquitandshoe=1;
				showDialog(4);				
				
			}
		});
		bt.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		bt.setBackgroundDrawable(null);
		l2.addView(bt);
		ImageView l_imageviewpage=new ImageView(context);
		int l_imageidpage = getResources().getIdentifier("score00index", "drawable",
				this.getPackageName());
		Drawable l_imagedrawablepage = getResources().getDrawable(l_imageidpage);
		l_imageviewpage.setImageDrawable(l_imagedrawablepage);
		TextView tv2 = new TextView(context);
		tv.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f));
		tv2.setTextColor(Color.rgb(108, 151, 211));
		tv2.setText(": "+score);
		tv2.setTextSize(28);
		tv2.setGravity(Gravity.RIGHT);
		l1.addView(l_imageviewpage);
		l1.addView(tv2);		
		return l1;
	}
	
	/**
	 * clicking next button shows this, almost the same as loading the entire quiz
	 * effectively resetting everything
	 */
	private void showNextQuestion() {
		currentQuestion++;
		if (currentQuestion < quiz.getQuestions().length) {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				createQuizUI(false, 0);
			} catch (Exception exc) {
			}
		} else {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			System.gc();
			try {
				showFinalUI(false);
				selectedAnswer = null;
			} catch (Exception exc) {
			}
		}
	}
	/**
	 * Reads from the DB
	 */
	private void readFromDb() {
		DatabaseHelper dbHelp = new DatabaseHelper(context);
		List<String> list = dbHelp.getData(quiz.getName() + "###" + quiz.getId(), true);
		dbHelp.closeDb();
		selectedAnswer = new String[quiz.getQuestions().length];
		results = new boolean[quiz.getQuestions().length];
		// each stored answer takes five consecutive entries
		for (int i = 0; i < list.size(); i += 5) {
			date = list.get(i + 1);
			int sc = Integer.parseInt((list.get(i + 2)));
			score += sc;
			if (sc == 1) {
				results[i / 5] = true;
			}
			else
			{
				results[i / 5] = false;
			}
			selectedAnswer[i / 5] = list.get(i + 3);
			grade = list.get(i + 4);
		}
	}

	private LinearLayout line() {
		LinearLayout linelay = new LinearLayout(context);
		linelay.setPadding(5, 7, 5, 7);

		LinearLayout line = new LinearLayout(context);
		line.setBackgroundColor(Color.GRAY);
		linelay.addView(line, LayoutParams.FILL_PARENT, 2);
		return linelay;
	}
	
	/**
	 * after answering a question, we want to draw the UI page again with the
	 * question number and answer choices disabled and correct choice ticked
	 * correctly
	 */
	private void updateUIAfterAnsweringQuestion() {
		if (currentQuestion < quiz.getQuestions().length) {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				createQuizUI(true, 1);
			} catch (Exception exc) {
			}
		} else {
			mLL.removeView(mainLinearLayout);
			mainLinearLayout = null;
			try {
				showFinalUI(false);// disabled
			} catch (Exception exc) {
			}
		}
	}
	
	private void showNavButtons(final boolean show) {
		Log.e("Menu.java", "show nav buttons = " + show);
		if (show) {
			mRL.setVisibility(View.VISIBLE);
		} else {
			mRL.setVisibility(View.GONE);
		}
	}
	 /**
	  * managing to get the xml for quiz in the assets folder and start parsing
	  * 
	  * @param name
	  *            , the asset file name of the quiz xml
	  * @return the Quiz object constructed by parsing the xml file
	  * @throws Exception
	  *             , something could go wrong when creating the quiz parser, by
	  *             parsing xml
	  */
	 private Quiz formQuestions(final String name) throws Exception {
		 
		 AssetManager mngr = getAssets();
		
		 InputStream is2 = mngr.open(name);
		 Log.i("Menu.java", "formQuestions name = " + name);
		 QuizXmlParser myExampleHandler = new QuizXmlParser(is2);
		 Quiz quiz;
		 
		 mChronometer.stop();		
		 viewtime.setVisibility(TextView.GONE);
		 m_timerbutton.setVisibility(ImageButton.VISIBLE);
			
		 quiz = myExampleHandler.getQuiz();

		return quiz;

}
	 
	    @Override
		public void onBackPressed() {
			super.onBackPressed();
			Intent intent = new Intent("com.learnenglishforportugese.tab.action.First");
			startActivityForResult(intent, 1);
			this.finish();
		}
	
}
