package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.facebook.android.Facebook;
import com.vellanex.learnenglishforportugese.R;

import java.io.IOException;

public class test extends Activity
{
	private ImageView mTV;
	private ImageButton mPre;
	private TextView mPageTV;
	private ImageButton mNxt;
	private LinearLayout mLL;
	private Activity mActivity;
	private ScrollView mSV;
	private ImageView mImgView;
	private int mCurrPage;
	private int[] mPages;
	private String mAppName;
	private int[] cards;
	private int mOrient;
	private int mCurrent;
	private String mView;
	private ImageButton innovation;
	private ImageButton gohome;
	private AlertDialog dialog;
	private Facebook mFacebook;
	private LinearLayout m_timerlayout;
	private int m_ianothertab=0;
	private int m_imoreapps=0;
	private int m_ishareflag=0;
	private int m_inavigationflag=0;
	private DBHelper myDBHelper = null;
	private AppsDBHelper moreappsDB = null;
	private int m_iquitandshoe=0;
	private SearchDBHelper mySearchDBHelper = null;
	private int l_iflag=1;
	private Context mContext = this;
	private ImageButton m_timerbutton;
	private EditText m_houre;
	private Button m_hourplus;
	private Button m_hourminus;
	private EditText m_min;
	private Button m_minplus;
	private Button m_minminus;
	private int m_iinitmethod=0;
	private RelativeLayout mRL;
	private int m_seccounter;
	private int m_mincounter;
	private Drawable l_imagedrawable;
	private Chronometer mChronometer;
	TextView viewtime;
	private Context context;
	View.OnClickListener homenewlistner;
	View.OnClickListener sharelistner;
	View.OnClickListener navigationclick;
	View.OnClickListener innovationListener;
	View.OnClickListener takeToQuizmineapps;
	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.i("*********In on create method", "in create meth***********");
		super.onCreate(savedInstanceState);
		Log.e("Menu", "ONCREATE");
		Resources appR = getBaseContext().getResources();
		Configuration cfg = appR.getConfiguration();
		mActivity = this;
		mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");
		mContext = this;
		context = getApplicationContext();
		mOrient = cfg.orientation;
		mChronometer = new Chronometer(this);
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE)
		{
			setContentView(R.layout.quiztest_land);
		}
		else
		{
			setContentView(R.layout.quiztest_potrait);
		}
		initUIElems();
		m_timerbutton.setVisibility(View.GONE);
		viewtime.setVisibility(View.GONE);
		myDBHelper = new DBHelper(getApplicationContext());
		try
		{
			myDBHelper.createDataBase();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		mySearchDBHelper = new SearchDBHelper(getApplicationContext());

		moreappsDB = new AppsDBHelper(getApplicationContext());
		try
		{
			moreappsDB.createDataBase();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		cards = new int[10];
		mAppName = "" + appR.getText(appR.getIdentifier("app_name", "string", getBaseContext().getPackageName()));

		mCurrent = -1;
		getMenu();
		
		initUI();
		mCurrPage = 1;
		setImage();
		if(mPages[0] == 1)
		{
			mNxt.setVisibility(View.INVISIBLE);
		}
		else
		{
			mNxt.setVisibility(View.VISIBLE);
		}
		mPageTV.setText(" " + 1 + " / " + mPages[0]);

		SessionStore.restore(mFacebook, getBaseContext());
	}
	private void initUIElems()
	{
			innovation = (ImageButton) findViewById(R.id.innovation);
			innovation.setOnClickListener(innovationListener);
			
					m_timerlayout = (LinearLayout) findViewById(R.id.showtime);
		if(m_iinitmethod==1)
		{

			
			m_timerbutton = new ImageButton(context);
			Bitmap l_bitmapfortimer = BitmapFactory.decodeResource(this.getResources(), R.drawable.clock_timer);
			m_timerbutton.setImageBitmap(l_bitmapfortimer);
			m_timerbutton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			m_timerbutton.setBackgroundDrawable(null);
			m_timerlayout.addView(m_timerbutton);
			m_timerbutton.setVisibility(View.INVISIBLE);
			Log.i("check visiblity of ", "viewtime");
			viewtime = new TextView(context);
			viewtime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			viewtime.setTextColor(Color.WHITE);
			m_timerlayout.addView(viewtime);

			viewtime.setText(m_mincounter + ":" + m_seccounter);

			mChronometer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			mChronometer.setTextColor(Color.WHITE);
			mChronometer.setBase(SystemClock.elapsedRealtime());
			mChronometer.setText(m_mincounter + ":" + m_seccounter);
			mChronometer.setVisibility(View.INVISIBLE);
			m_timerlayout.addView(mChronometer);
			if (m_ishareflag == 1 || m_inavigationflag == 1 || m_imoreapps == 1 || m_iquitandshoe == 1
					|| m_ianothertab == 1)
			{
				String l_strmin = setTwoDigitNumber(m_mincounter);
				m_seccounter = m_seccounter + 1;
				String l_strsec = setTwoDigitNumber(m_seccounter);
				viewtime.setText(l_strmin + ":" + l_strsec);

				mChronometer.stop();
			}
			else
			{
				if (l_iflag > 1)
				{
					m_seccounter = m_seccounter + 2;
				}
				mChronometer.start();
				// counts the timer down by one second on every tick
				mChronometer.setOnChronometerTickListener(new OnChronometerTickListener()
				{
					@Override
					public void onChronometerTick(Chronometer cArg)
					{
						Log.i("", "in min couter value" + m_mincounter);
						Log.i("", "in sec couter value" + m_seccounter);

						if (m_seccounter == 0 && m_mincounter == 0)
						{
							Log.i("timer stop", "timer stop");
							mChronometer.stop();
							m_timerlayout.removeView(mChronometer);
							try
							{
								showFinalUI(false);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						else if (m_seccounter != 0)
						{
							m_seccounter = m_seccounter - 1;
							
							String l_strmin = setTwoDigitNumber(m_mincounter);
							String l_strsec = setTwoDigitNumber(m_seccounter);
							viewtime.setText(l_strmin + ":" + l_strsec);
						}
						else
						{
							m_mincounter = m_mincounter - 1;
							m_seccounter = 59;
							String l_strmin = setTwoDigitNumber(m_mincounter);
							String l_strsec = setTwoDigitNumber(m_seccounter);
							viewtime.setText(l_strmin + ":" + l_strsec);
						}
					}
				});
			}
		}
		else
		{
			m_timerbutton = new ImageButton(context);
			Bitmap l_bitmapfortimer = BitmapFactory.decodeResource(this.getResources(), R.drawable.clock_timer);
			m_timerbutton.setImageBitmap(l_bitmapfortimer);
			m_timerbutton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			m_timerbutton.setBackgroundDrawable(null);
			m_timerlayout.addView(m_timerbutton);
			viewtime = new TextView(context);
			viewtime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			viewtime.setTextColor(Color.WHITE);
			viewtime.setVisibility(View.INVISIBLE);
			m_timerlayout.addView(viewtime);
			
		}
		m_timerbutton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(android.view.View arg0)
			{
				// get the timer view
				LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View promptsView = layoutInflater.inflate(R.layout.timer, null);
				m_houre = (EditText) promptsView.findViewById(R.id.hours);
				m_hourplus = (Button) promptsView.findViewById(R.id.hourplus);
				m_hourminus = (Button) promptsView.findViewById(R.id.hourminus);
				m_houre.setOnTouchListener(new OnTouchListener()
				{
					@Override
					public boolean onTouch(View p_view, MotionEvent ev)
					{
						m_houre.setText("");
						return false;
					}
				});

				m_min = (EditText) promptsView.findViewById(R.id.min);
				m_minplus = (Button) promptsView.findViewById(R.id.minplus);
				m_minminus = (Button) promptsView.findViewById(R.id.minminus);
				m_min.setOnTouchListener(new OnTouchListener()
				{
					@Override
					public boolean onTouch(View p_view, MotionEvent ev)
					{
						m_min.setText("");
						return false;
					}
				});
				// set the timer view to the alertdialog builder
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
				alertDialogBuilder.setView(promptsView);
				alertDialogBuilder.setPositiveButton("Set", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						String l_strhour = m_houre.getText().toString();
						String l_strmin = m_min.getText().toString();
						int l_imin = 0;
						int l_isec = 0;
						try
						{
							l_imin = Integer.parseInt(l_strhour);
							l_isec = Integer.parseInt(l_strmin);
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
						if(l_strhour.contains("Min") && l_strmin.contains("Sec"))
						{
							Toast.makeText(getApplicationContext(), "Please set correct min and sec", Toast.LENGTH_LONG)
									.show();
						}
						else if(l_strhour.contains("Min"))
						{
							Toast.makeText(getApplicationContext(), "Please set correct min", Toast.LENGTH_LONG).show();
						}
						else if(l_strmin.contains("Sec"))
						{
							Toast.makeText(getApplicationContext(), "Please set correct sec", Toast.LENGTH_LONG).show();
						}
						else if (l_imin > 60 && l_isec > 60)
						{
							Toast.makeText(getApplicationContext(), "Minutes and Seconds can't be more then 60 ",
									Toast.LENGTH_LONG).show();
						}
						else if (l_imin > 60)
						{
							Toast.makeText(getApplicationContext(), "Minutes can't be more then 60 ",
									Toast.LENGTH_LONG).show();
						}
						else if (l_isec > 60)
						{
							Toast.makeText(getApplicationContext(), "Seconds can't be more then 60",
									Toast.LENGTH_LONG).show();
						}
						else
						{
							try
							{
								m_mincounter = l_imin;
								m_seccounter = l_isec;
								m_timerbutton.setVisibility(View.GONE);
								viewtime.setVisibility(View.VISIBLE);
								if (l_iflag > 1)
								{
									m_seccounter = m_seccounter + 2;
								}
								l_iflag = l_iflag + 1;

								String l_strappendmin = setTwoDigitNumber(m_mincounter);
								String l_strappendsec = setTwoDigitNumber(m_seccounter);
								viewtime.setText(l_strappendmin + ":" + l_strappendsec);
								mChronometer.setLayoutParams(new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT, 0));
								mChronometer.setTextColor(Color.WHITE);
								mChronometer.setBase(SystemClock.elapsedRealtime());
								mChronometer.start();
								mChronometer.setText(m_mincounter + ":" + m_seccounter);
								mChronometer.setVisibility(View.INVISIBLE);
								m_timerlayout.addView(mChronometer);
								
								mChronometer.setOnChronometerTickListener(new OnChronometerTickListener()
								{
									@Override
									public void onChronometerTick(Chronometer cArg)
									{
										Log.i("", "in min couter value" + m_mincounter);
										Log.i("", "in sec couter value" + m_seccounter);
										if (m_seccounter == 0 && m_mincounter == 0)
										{
											Log.i("timer stop", "timer stop");
											mChronometer.stop();
											m_timerlayout.removeView(mChronometer);
											try
											{
												showFinalUI(false);
											}
											catch (Exception e)
											{
												e.printStackTrace();
											}
										}
										else if (m_seccounter != 0)
										{
											m_seccounter = m_seccounter - 1;
											String l_strmin = setTwoDigitNumber(m_mincounter);
											String l_strsec = setTwoDigitNumber(m_seccounter);
											viewtime.setText(l_strmin + ":" + l_strsec);
										}
										else
										{
											m_mincounter = m_mincounter - 1;
											m_seccounter = 59;
											
											String l_strmin = setTwoDigitNumber(m_mincounter);
											String l_strsec = setTwoDigitNumber(m_seccounter);
											viewtime.setText(l_strmin + ":" + l_strsec);
										}
									}
								});
							}
							catch (Exception ex)
							{
								try
								{
									ex.printStackTrace();
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						}
					}
				});
				alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						dialog.cancel();
						m_mincounter=59;
						m_seccounter=59;
					}
				});
				m_hourplus.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Log.i("hour plus", "hour plus");
						m_mincounter = m_mincounter + 1;
						if(m_mincounter > 59)
						{
							m_mincounter=0;
						}
						String l_strappenvalue = setTwoDigitNumber(m_mincounter);
						
						m_houre.setText(l_strappenvalue);
					}
				});
				m_hourminus.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Log.i("hour minus", "hour minus");
						m_mincounter = m_mincounter - 1;
						Log.i("min length",""+Integer.toString(m_mincounter).length());
						if(m_mincounter < 0)
						{
							m_mincounter=59;
						}
						String l_strappenvalue = setTwoDigitNumber(m_mincounter);
						m_houre.setText(l_strappenvalue);
					}
				});
				m_minplus.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Log.i("min plus", "min plus");
						m_seccounter = m_seccounter + 1;
						
						if (m_seccounter > 59)
						{
							m_seccounter = 0;
						}
						String l_strappenvalue = setTwoDigitNumber(m_seccounter);
						m_min.setText(l_strappenvalue);

						Log.i("hour plus", "hour plus");
						Log.i("hour plus", "hour plus");
					}
				});
				m_minminus.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Log.i("min minus", "min minus");
						m_seccounter = m_seccounter - 1;
						
						if (m_seccounter < 0)
						{
							m_seccounter = 59;
						}
						String l_strappenvalue = setTwoDigitNumber(m_seccounter);
						m_min.setText(l_strappenvalue);
					}
				});
				// create and show the alert dialog
				alertDialogBuilder.show();
			}
		});
		mTV = (ImageView)findViewById(R.id.header2);
		mTV.setImageDrawable(l_imagedrawable);
		mLL = (LinearLayout)findViewById(R.id.llayout);
		ImageButton mBtn = (ImageButton)findViewById(R.id.otherapps);
		mBtn.setOnClickListener(takeToQuizmineapps);
		ImageButton imBtn = (ImageButton)findViewById(R.id.navigation);
		imBtn.setOnClickListener(navigationclick);
		gohome = (ImageButton) findViewById(R.id.homenew);
		gohome.setOnClickListener(homenewlistner);
		
		mRL = (RelativeLayout)findViewById(R.id.nav);
		mPageTV = (TextView)findViewById(R.id.page);
		mPre = (ImageButton)findViewById(R.id.prev);
		mPre.setVisibility(View.INVISIBLE);
		mNxt = (ImageButton)findViewById(R.id.next);
		ImageButton email = (ImageButton)findViewById(R.id.share);
		email.setOnClickListener(sharelistner);
		Log.i("return to function call", "of email link");
		mNxt.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				mCurrPage = mCurrPage + 1;
				if(mCurrPage == 2)mPre.setVisibility(View.VISIBLE);
				if (mCurrPage <= mPages[mCurrent])
				{
					int id = mActivity.getResources().getIdentifier(mView + "_" + mCurrPage, "drawable", mActivity.getPackageName());
					mSV.scrollTo(0, 0);
					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mImgView.setImageResource(id);
					if(mCurrPage == mPages[mCurrent])mNxt.setVisibility(View.INVISIBLE);
					mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
				}
			}
		});
		mPre.setOnClickListener(new OnClickListener(){
			public void onClick(View v)
			{
				mCurrPage = mCurrPage - 1;
				if(mCurrPage == mPages[mCurrent] - 1) mNxt.setVisibility(View.VISIBLE);
				
				if (mCurrPage >= 1)
				{
					int id = mActivity.getResources().getIdentifier(mView + "_" + mCurrPage, "drawable", mActivity.getPackageName());
					mSV.scrollTo(0, 0);
					mImgView.setImageResource(R.drawable.searchnew);
					System.gc();
					mImgView.setImageResource(id);
					if(mCurrPage == 1)mPre.setVisibility(View.INVISIBLE);
					mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent]);
				}
				
			}
			
		});
	}
}
