package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

public class test extends Activity {

	private String mAppName;
	private Quiz quiz;

	private  ImageButton m_timerbutton;
	private LinearLayout m_timerlayout;
	private int m_ianothertab = 0;
	private int m_imoreapps=0;
	private int m_ishareflag = 0;
	private int m_inavigationflag=0;
	private int m_iquitandshoe=0;
	private LinearLayout mLL,mLL2;
	private LinearLayout mainLinearLayout;

	private int index;
	private String[] selectedAnswer;
	private boolean[] results;
	private Context mContext=this;
	private int m_iflagtoflag=0;
	private Facebook mFacebook;
	private int score = 0;
	private Chronometer mChronometer;
	private int m_seccounter;
	private int m_mincounter;

	TextView viewtime;

	private String setTwoDigitNumber(int p_iVlaue) {
		String strValue;
		if(Integer.toString(p_iVlaue).length() < 2){
			Log.i("min length", "" + Integer.toString(p_iVlaue).length());
			String l_strmin = Integer.toString(p_iVlaue);
			strValue = "0" + l_strmin;
			Log.i("min length", "" + strValue);
		}else{
			strValue = "" + p_iVlaue;
		}
		return strValue;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(viewtime.getVisibility() == View.VISIBLE){
			Log.i("in onpause", "in pause");
			mChronometer.stop();
			int l_mincounter = m_mincounter;
			int l_seccounter = m_seccounter;
			Log.i("in share", "in share option");
			String l_strmin = setTwoDigitNumber(l_mincounter);
			String l_strsec = setTwoDigitNumber(l_seccounter);
			m_mincounter = l_mincounter;
			m_seccounter = l_seccounter;
			viewtime.setText(l_strmin+":"+l_strsec);
			Log.i("l_mincounter", "l_mincounter"+l_mincounter);
			Log.i("l_seccounter", "l_seccounter"+l_seccounter);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(m_ishareflag==0 && m_inavigationflag==0 && m_imoreapps==0 && m_iquitandshoe==0 && m_ianothertab==0){
			Log.i("in resume", "in resume");
			if(viewtime.getVisibility() == View.VISIBLE){
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

				// set dialog message
				alertDialogBuilder
				.setMessage("Do you want to continue this Quiz again?")

				.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						if(m_iflagtoflag == 0 ){
							mChronometer.start();
						}
					}
				})
				.setNegativeButton("No",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						mChronometer.stop();
						mLL2.removeView(mainLinearLayout);
						mainLinearLayout = null;
						mLL.setBackgroundColor(Color.WHITE);
						try {
							showFinalUI(false);
							selectedAnswer = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
						viewtime.setVisibility(View.GONE);
						m_timerbutton.setVisibility(View.VISIBLE);
						m_timerlayout.removeView(mChronometer);
					}
				});

				alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() { 

					public void onCancel(DialogInterface dialog) { 
						mChronometer.start();
					}

				}); 


				alertDialogBuilder.show();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i("in restart", "in restart");
		if(viewtime.getVisibility() == View.VISIBLE){
			mChronometer.start();
		}
	}

	// Custom inner class OnClickListener for answer choices
	private class ChoiceButtonListener implements View.OnClickListener {
		public void onClick(View v) {
			ImageButton btChoice= (ImageButton)v;
			if(selectedAnswer == null){
				selectedAnswer = new String[(quiz.getQuestions()).length];
			}
			int num_id = btChoice.getId();
			String temp;
			if(num_id == 0){
				temp="A";
			}else if(num_id == 1){
				temp="B";
			}else if(num_id == 2){
				temp="C";	
			}else{
				temp="D";
			}

			selectedAnswer[index] = temp;
			if (selectedAnswer[index].equals(quiz.getQuestions()[index].getAnswerChoice())) {
				score++;
				if(results != null){
					results[index] = true;
				}else{
					results = new boolean[quiz.getQuestions().length];
					results[index] = true;
				}
				updateUIAfterAnsweringQuestion();
			} else {
				if(results != null){
					results[index] = false;
				}else{
					results = new boolean[quiz.getQuestions().length];
					results[index] = false;
				}
				updateUIAfterAnsweringQuestion();
			}
		}
	}


	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			Log.e("Vellanex-RefApp", "Facebook login success");
			Bundle parameters = new Bundle();
			parameters.putString("app_id", "YOUR_FACEBOOK_APP_ID");
			parameters.putString("link", "http://www.samplesales.example/geometry.aspx");
			Log.e("ProjectReference", "app name = " + mAppName);
			String message = "I like " + mAppName+" from SampleEdu.example";
			parameters.putString("message", message);
			parameters.putString("picture", "http://www.sampleedu.example/images/Vellanex-logo1.png");

			try {
				mFacebook.request("me/feed", parameters, "POST");

				Toast.makeText(mContext, "Thank You for supporting "+ mAppName+" by SampleEdu", Toast.LENGTH_LONG).show();
			}
			catch (Exception e2) {
				Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", Toast.LENGTH_LONG).show();
				e2.printStackTrace();
			} 
		}

		public void onFacebookError(FacebookError error) {
			Log.e("Vellanex-RefApp", "Facebook login error");
		}

		public void onError(DialogError e) {
			Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", Toast.LENGTH_LONG).show();
			Log.e("Vellanex-RefApp", "Facebook login dialog error");
		}

		public void onCancel() {
			Log.e("Vellanex-RefApp", "Facebook login cancelled");
		}
	} 

}
