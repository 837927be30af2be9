package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import com.vellanex.learnenglishforportugese.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class test extends Activity
{
	private Activity mActivity;
	private String mView;
	private int	mCurrent;
	private int mOrient;
	private SQLiteDatabase	mDb;
	private List<String> mViews;
	private List<String> mTitles;
	private List<String> mTypes;
	private SimpleCursorAdapter	mAdapter;
	private Drawable l_imagedrawable;
	private String str = "";
	private String textforquiz;
	private Cursor mCr;
	private int[]				mPages;
	private Dialog mDlg;
	private Chronometer mChronometer;
	private TextView mPageTV;
	private ImageButton mPre;
	private ImageButton mNxt;
	private int	mMode;
	private ScrollView mSV;
	private LinearLayout mLL;
	private ImageView mTV;
	private AlertDialog dialog;
	private ImageView mImgView;
	private int[] cards;
	private int score;
	private int currentQuestion;
	private String help;
	private Quiz quiz;
	private int questionstate;
	private String quizId;
	final int whitebg;
	private String quizName;
	private boolean[] results;
	private String[] selectedAnswer;
	private int a;
	TextView viewtime;
	private int m_imenuflag = 0;

	public test()
	{
		help = "hello";
		currentQuestion = 0;
		score = 0;
		questionstate = 1;
		whitebg = -1;
	}
	
	View.OnClickListener	bookmarksclicklistener = new View.OnClickListener()
	{
		@Override
		public void onClick( View v )
		{
			System.gc();
			showDialog( 1 );
		}
	};

	private List<Map<String, Object>> mListData;
	private ListView mLV;
	private LinearLayout mLL2;
	View.OnClickListener menuclicklistener = new View.OnClickListener()
	{
		@Override
		public void onClick( View v )
		{
			if(viewtime.getVisibility() == TextView.VISIBLE)
			{
				m_imenuflag = 1;
				Log.i("visbility", "visbility");
				mChronometer.stop();
				
				
				int l_mincounter = m_mincounter;
				int l_seccounter = m_seccounter;
				Log.i("in share", "in share option");
				m_mincounter = l_mincounter;
				m_seccounter = l_seccounter;
				String l_strmin = setTwoDigitNumber(m_mincounter);
				String l_strsec = setTwoDigitNumber(m_seccounter);
				viewtime.setText(l_strmin+":"+l_strsec);
				
				Log.i("l_mincounter", "l_mincounter"+l_mincounter);
				Log.i("l_seccounter", "l_seccounter"+l_seccounter);
				
			}
			System.gc();
			LayoutInflater	li = (LayoutInflater)mContext.getSystemService( LAYOUT_INFLATER_SERVICE );
			View v1 = li.inflate( R.layout.menu_dlg, null, false );
			mDlg.setContentView( v1 );
			mListData = new ArrayList(mViews.size());
			mContext.getResources().getIdentifier("quizicon", "drawable", mContext.getPackageName());
			for( int i = 0; i < mViews.size(); i++ )
			{
				Map<String, Object> data = new HashMap<String, Object>();
				String l_imagename = mViews.get(i);
				int id = getResources().getIdentifier(l_imagename+"00index", "drawable", getPackageName());
				data.put("img", id);
				mListData.add( data );
			}
			SimpleAdapter adapter = new SimpleAdapter( test.this, mListData,
					R.layout.listrow,
					new String[] { "text", "img" },
					new int[] { R.id.text1, R.id.img } );
			mLV = (ListView) v1.findViewById( R.id.dlglist );
			mLV.setOnItemClickListener( listItemClickListener );
			

			mDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
				 
		        public void onCancel(DialogInterface dialog) {
		        	Log.i("in setOnCancelListener", "of dialogshare dialog");
					mChronometer.start();
					m_imenuflag = 0;
		        }
		    });
			
			mLV.setAdapter( adapter );
			mDlg.setCanceledOnTouchOutside(true);
			mDlg.show();
		}
	};

	
	View.OnClickListener	ratinglistner = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(dialogshare.isShowing())
					{
						dialogshare.dismiss();
					}
					String res = mActivity.getPackageName();
					Log.i("jorim","res"+res);
					String url = "";
					Intent i1 = new Intent(Intent.ACTION_VIEW);
					i1.setData(Uri.parse(url));
					startActivity(i1);
								
				}
			};
			
			
	View.OnClickListener	homenewlistner = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(viewtime.getVisibility() == TextView.VISIBLE)
					{
						m_ishareflag = 1;
						Log.i("visbility", "visbility");
						mChronometer.stop();
						
						
						int l_mincounter = m_mincounter;
						int l_seccounter = m_seccounter;
						m_mincounter = l_mincounter;
						m_seccounter = l_seccounter;
						String l_strmin = setTwoDigitNumber(m_mincounter);
						String l_strsec = setTwoDigitNumber(m_seccounter);
						viewtime.setText(l_strmin+":"+l_strsec);
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
						alertDialogBuilder.setMessage(" Do you really want to Quit ?");
						
						alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog,int which) {

								if(m_iflagtoflag == 0)
								{
									startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"), 1);
								finish();		
								}
								
								 
							}
						  });
						alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog,int which) {
								mChronometer.start();
							
								
							}
						  });
						alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
							 
					        public void onCancel(DialogInterface dialog) {
					        	
					        	mChronometer.start();
					        }
					    });
									alertDialogBuilder.show();
								}
								else
								{
								
									startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"), 1);
								finish();
								}
					   
								
								
				}
			};

	private int m_ishareflag = 0;
	private int m_inavigationflag = 0;
	private String[]	col = new String[] { "_title" };
	private int[]		to = new int[] { R.id.text1 };
	private Cursor mCursor;
	private EditText mEditText;
	private ListView mListView;
	private Context mContext = this;
	private Dialog mDlg1;
	private AlertDialog dialogshare;
	private Dialog mDlg2;
	private ImageButton m_timerbutton;
	private LinearLayout m_timerlayout;
	private int	mCurrPage;
	View.OnClickListener sharelistner = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			test.this.showDialog(3);	
	
			if(viewtime.getVisibility() == TextView.VISIBLE)
			{
				m_ishareflag = 1;
				Log.i("visbility", "visbility");
				mChronometer.stop();
				
				
				int l_mincounter = m_mincounter;
				int l_seccounter = m_seccounter;
				Log.i("in share", "in share option");
				m_mincounter = l_mincounter;
				m_seccounter = l_seccounter;
				String l_strmin = setTwoDigitNumber(m_mincounter);
				String l_strsec = setTwoDigitNumber(m_seccounter);
				viewtime.setText(l_strmin+":"+l_strsec);
				
				Log.i("l_mincounter", "l_mincounter"+l_mincounter);
				Log.i("l_seccounter", "l_seccounter"+l_seccounter);
				
			}
			
			Log.i("in timer", "in share link ", null);
						
		}
	};

	private LinearLayout mainLinearLayout;


	View.OnClickListener navigationclick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			test.this.showDialog(2);
			if(viewtime.getVisibility() == TextView.VISIBLE)
			{
				m_inavigationflag = 1;
				Log.i("visbility", "visbility");
				mChronometer.stop();
				
				
				int l_mincounter = m_mincounter;
				int l_seccounter = m_seccounter;
				Log.i("in share", "in share option");
				m_mincounter = l_mincounter;
				m_seccounter = l_seccounter;
				String l_strmin = setTwoDigitNumber(m_mincounter);
				String l_strsec = setTwoDigitNumber(m_seccounter);
				viewtime.setText(l_strmin+":"+l_strsec);
				
				Log.i("l_mincounter", "l_mincounter"+l_mincounter);
				Log.i("l_seccounter", "l_seccounter"+l_seccounter);
				
			}
		}
	};

	View.OnClickListener youtubelistner = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(dialogshare.isShowing())
			{
				Log.i("in sahre dilog dissmis", "method ");
			}
			dialogshare.dismiss();
			String	url = getResources().getString(R.string.YOUTUBE_LINK);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);
			
		}
	};

	AdapterView.OnItemClickListener moreappslistItemClickListener  = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int arg2,
				long arg3) {
			if(mDlg1.isShowing())
				mDlg1.dismiss();
			LayoutInflater li = (LayoutInflater)mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
			View v1 = li.inflate(R.layout.moreapp_dlg2, null, false);
			mDlg2.setContentView(v1);
			ImageButton moreappsback = (ImageButton)v1.findViewById(R.id.backappsbtn);
			moreappsback.setOnClickListener(backappslistner);
			mLV = (ListView) v1.findViewById(R.id.dlglist);
			mLV.setOnItemClickListener(moreappsinnerlistItemClickListener);
			SQLiteDatabase db = moreappsDB.getReadableDatabase();
			String name = (String) moreListData.get(arg2).get("text");
			Log.i("", ""+(String) moreListData.get(arg2).get("text"));
			mCr = db.query("ProductItems", new String[] {
					"_id", "_parent",
					"_name", "_img",
					"_link" }, new String("_parent=?"),
					new String[] { (String) moreListData.get(arg2).get("text") }, null,
					null, null);
			moreParent = new ArrayList(mCr.getCount());
			moreLink = new ArrayList(mCr.getCount());
			moreImage = new ArrayList(mCr.getCount());
			moreListData = new ArrayList(mCr.getCount());
			mCr.moveToFirst();
			Log.i("","inside moreapp click listner "+mCr.getCount());
			for( int i = 0; i < mCr.getCount(); i++)
			{
				int id = mContext.getResources().getIdentifier(mCr.getString(3), "drawable", mContext.getPackageName());
				Map<String, Object> data = new HashMap<String, Object>();
				data.put("text", mCr.getString(2));
				data.put("img", id);
				Log.i(""+i, ""+mCr.getString(3));
				moreParent.add(mCr.getString(1));
				moreImage.add(mCr.getString(3));
				moreLink.add(mCr.getString(4));			
				moreListData.add(data);
				mCr.moveToNext();
			}			
			SimpleAdapter adapter = new SimpleAdapter(test.this, moreListData,
					R.layout.row1, new String[] { "text", "img" }, new int[] {
							R.id.text1, R.id.img });
			mLV.setAdapter(adapter);
			db.close();
			mDlg2.setTitle(name);
			mDlg2.show();
			mDlg2.setCanceledOnTouchOutside(true);
		}
	};
	private List<String> moreParent;
	private List<String> moreLink;
	private List<String> moreImage;
	private List<Map<String, Object>> moreListData;
	AdapterView.OnItemClickListener moreappsinnerlistItemClickListener =new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int arg2,
				long arg3) {
			
			mCr.moveToFirst();
			for(int i = 0; i < arg2; i++)
				mCr.moveToNext();
			Log.e("click name", ""+mCr.getString(2));
			Log.e("link name", ""+mCr.getString(4));
			String url = mCr.getString(4);
			Log.i("", "link"+url);
			Intent i1 = new Intent(Intent.ACTION_VIEW);
			i1.setData(Uri.parse(url));
			startActivity(i1);

		}
	};
			View.OnClickListener	backappslistner = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.i("back button", "clicked");
					if(mDlg2.isShowing())
						mDlg2.dismiss();
					moreapplist();
				}
			};
	private int m_imoreapps = 0;	
	
	View.OnClickListener	innovationListener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Log.i("moreqapps", "clicked");
					Global.innoORmoreedu = true;
					moreapplist();
				}
			};
	
			View.OnClickListener	takeToQuizmineapps = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Global.innoORmoreedu = false;
					Log.i("moreqapps", "clicked");
					if(viewtime.getVisibility() == TextView.VISIBLE)
					{
						m_imoreapps = 1;
						Log.i("visbility", "visbility");
						mChronometer.stop();
						
						
						int l_mincounter = m_mincounter;
						int l_seccounter = m_seccounter;
						Log.i("in share", "in share option");
						m_mincounter = l_mincounter;
						m_seccounter = l_seccounter;
						String l_strmin = setTwoDigitNumber(m_mincounter);
						String l_strsec = setTwoDigitNumber(m_seccounter);
						viewtime.setText(l_strmin+":"+l_strsec);
						
						Log.i("l_mincounter", "l_mincounter"+l_mincounter);
						Log.i("l_seccounter", "l_seccounter"+l_seccounter);
						
					}
					moreapplist();
				}
			};
	
			

			
			
	View.OnClickListener emaillistener = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 
					if(dialogshare.isShowing())
					{
						dialogshare.dismiss();
					}
					test.this.showDialog(10);
						 
				}
			};
	private int m_iflagtoflag = 0;
	
	View.OnClickListener emailtofriendlistner = new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(dialogshare.isShowing())
					{
						dialogshare.dismiss();
					}
					
					test.this.showDialog(11);
					 
				}
			};
	View.OnClickListener likeitclicklistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(dialogshare.isShowing())
			{
				dialogshare.dismiss();
			}
			String url = getResources().getString(R.string.FACEBOOK_LINK);
			Log.e("velko", "link is = " + url);
			Intent i2 = new Intent(Intent.ACTION_VIEW);
			i2.setData(Uri.parse(url));
			startActivity(i2);			
		}
	};
	View.OnClickListener searchclicklistener = new View.OnClickListener() {
		@Override
		public void onClick( View v )
		{
			LayoutInflater	li = (LayoutInflater)mContext.getSystemService( LAYOUT_INFLATER_SERVICE );
			View v1 = li.inflate( R.layout.search_dlg, null, false );
			mDlg.setContentView( v1 );
			mListView = (ListView) v1.findViewById( R.id.dlglist );
			mListView.setOnItemClickListener( searchlistItemClickListener );
			mEditText = (EditText) v1.findViewById( R.id.srchdlgtext );
			mEditText.addTextChangedListener( watcher );
			mDb = mySearchDBHelper.getReadableDatabase();
			if( mCursor != null )
				mCursor.close();
			mCursor = mDb.query( "SearchTable", new String[] { "_id", "_title", "_image",
					"_pages", "_yloc" }, new String("_image=?"), new String[] { mView }, null, null, null, null );
			Log.d( "MySearchableActivity", "cursor size " + mCursor.getCount() );
			mAdapter = new SimpleCursorAdapter( mActivity, R.layout.row, mCursor, col, to );
			mListView.setAdapter( mAdapter );
			mDb.close();
			
			mDlg.setTitle("Search Results...");
			mDlg.show();

			mDlg.setOnDismissListener( dismissListener );
			mDlg.setCanceledOnTouchOutside(true);
			Log.e( "Menu", "Y posi = " + mLL2.getScrollY() );
		}
	};
	DialogInterface.OnDismissListener	dismissListener = new DialogInterface.OnDismissListener()
	{
		@Override
		public void onDismiss( DialogInterface p_dialogInterface )
		{
			Log.e( "Formulae.java", "onDismissListener called" );
			if( mCursor != null )
				mCursor.close();
			mCursor = null;
		}
	};
	
	TextWatcher	watcher = new TextWatcher()
	{
		@Override
		public void afterTextChanged( Editable s )
		{
			Log.d( "MySearchableActivity", "afterTextChanged text = " + s );
			System.gc();
			String word = s.toString();
			Log.d( "MySearchableActivity", "keyEvent wordlength =" + word.length() );
			
			if(Global.isForbidden(word))
			{
				mListView.setAdapter(null);
			}
			else{
			
			Log.d( "MySearchableActivity", "keyEvent word=" + word );
			mDb = mySearchDBHelper.getReadableDatabase();
			mCursor.close();
			if( word.length() < 1 )
			mCursor = mDb.query( "SearchTable", new String[] { "_id", "_title", "_image",
					"_pages", "_yloc" }, new String("_image=?"), new String[] { mView }, null, null, null, null);
			else

			mCursor = mDb.query( "SearchTable", new String[] { "_id", "_title", "_image",
					"_pages", "_yloc" }, "(_title LIKE ?)AND(_image=?)",
					new String[] { "%"+word + "%", mView }, null, null, null, null );

			Log.d( "MySearchableActivity", "cursor size " + mCursor.getCount() );
			mAdapter = new SimpleCursorAdapter( mActivity, R.layout.row, mCursor, col, to );
			mListView.setAdapter( mAdapter );
			mDb.close();
			}
}
		
		@Override
		public void beforeTextChanged( CharSequence s, int start, int count, int after )
		{
			Log.d( "MySearchableActivity", "beforeTextChanged text = " + s );
		}

		@Override
		public void onTextChanged( CharSequence s, int start, int before, int count )
		{
			Log.d( "MySearchableActivity", "onTextChanged text = " + s );
		}
	};

	AdapterView.OnItemClickListener	searchlistItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick( AdapterView<?> arg0, View v, int arg2, long arg3 )
		{
			mCursor.moveToFirst();
			mCursor.move( arg2 );
			int pages = Integer.parseInt( mCursor.getString( 3 ) );
			float yloc = Integer.parseInt( mCursor.getString( 4 ) );
			String view = mCursor.getString( 2 );
			Log.i( "view", "=" + view );
			Log.i( "page", "page=" + pages );
			Log.i( "yloc", "yloc=" + yloc );
			int id = mActivity.getResources().getIdentifier( view + "_" + pages, "drawable", mActivity.getPackageName() );
			mView = view + "_" + pages;
			Log.i( "id", "id=" + id );

			for( int i = 0; i < mViews.size(); i++ )
			{
				if( ( mViews.get( i ) ).toString().equals( view ) )
				{
					mCurrent = i;
				}
			}

			Log.d( "MySearchableActivity", "view = " + mCursor.getString( 2 ) );
			Log.d( "MySearchableActivity", "yloc = " + mCursor.getString( 3 ) );
			Log.d( "MySearchableActivity", "title = " + mCursor.getString( 0 ) );
			mImgView.setImageResource( id );
			WindowManager wm = (WindowManager) getSystemService( WINDOW_SERVICE );
			Display display = wm.getDefaultDisplay();
			int height = display.getHeight();
			int width = display.getWidth();
			Log.e( "Menu", "display height = " + height );
			Log.e( "Menu", "display width = " + width );
			// Scale the stored position to the displayed image
			yloc = (float) ( yloc * 1.976676385 ) - 2;
			System.gc();
			mSV.scrollTo( 0, (int) yloc );
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
			mCurrPage = pages;
			mPageTV.setText( " " + mCurrPage + " / " + mPages[mCurrent] );
			mView = view;

			if( mCurrPage == 1 )
			{
				mPre.setVisibility( View.INVISIBLE );
				mNxt.setVisibility( View.VISIBLE );
			}

			if( mCurrPage == mPages[mCurrent] )
			{
				mPre.setVisibility( View.VISIBLE );
				mNxt.setVisibility( View.INVISIBLE );
			}

			if( mCurrPage != 1 && mCurrPage != mPages[mCurrent] )
			{
				mPre.setVisibility( View.VISIBLE );
				mNxt.setVisibility( View.VISIBLE );
			}

			mNxt.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					Log.i("mcur","mcu" + mCurrPage);
					Log.i("mcur","mview" + mView);
					mCurrPage = mCurrPage + 1;
					if( mCurrPage == 2 )
						mPre.setVisibility( View.VISIBLE );
					if( mCurrPage <= mPages[mCurrent] )
					{
						int id = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName() );
						mSV.scrollTo( 0, 0 );
						mImgView.setImageResource( R.drawable.searchnew );
						System.gc();
						mImgView.setImageResource( id );
						if( mCurrPage == mPages[mCurrent] )
							mNxt.setVisibility( View.INVISIBLE );
						mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent] );
					}
				}
			});

			mPre.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					mCurrPage = mCurrPage - 1;
					if( mCurrPage == mPages[mCurrent] - 1 )
						mNxt.setVisibility( View.VISIBLE );
					if( mCurrPage >= 1 )
					{
						int id = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName() );
						mSV.scrollTo( 0, 0 );
						mImgView.setImageResource( R.drawable.searchnew );
						System.gc();
						mImgView.setImageResource( id );
						if( mCurrPage == 1 )
							mPre.setVisibility( View.INVISIBLE );
						mPageTV.setText( mCurrPage + " / " + mPages[mCurrent]);
					}
				}
			});
		}
	};
	
	AdapterView.OnItemClickListener	listItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick( AdapterView<?> arg0, View v, final int arg2, long arg3 )
		{
                            final String str = (String) mViews.get(arg2)+"00index";
                            int l_imageid = getResources().getIdentifier(str, "drawable", getPackageName());
                                                     
                        l_imagedrawable =  getResources().getDrawable(l_imageid);
                        mTV.setImageDrawable(l_imagedrawable);

			Log.i("str ********************8  ", "str 8*****************8 " + str);
			Log.i("", "" + str);
			if(viewtime.getVisibility() != TextView.VISIBLE && (str.equalsIgnoreCase("QUIZ INDEX") || str.equalsIgnoreCase("ABOUT US") || str.equalsIgnoreCase("HELP AND SUPPORT") || str.equalsIgnoreCase("DISCLAIMER")))
			{
				m_timerbutton.setVisibility(TextView.GONE);				
				viewtime.setVisibility(TextView.GONE);
			}
				
			
			if(viewtime.getVisibility() == TextView.VISIBLE) 	
			{
				Log.i("visbility", "visbility");
				mChronometer.stop();
				
				
				int l_mincounter = m_mincounter;
				int l_seccounter = m_seccounter;
				Log.i("in share", "in share option");
				m_mincounter = l_mincounter;
				m_seccounter = l_seccounter;
				String l_strmin = setTwoDigitNumber(m_mincounter);
				String l_strsec = setTwoDigitNumber(m_seccounter);
				viewtime.setText(l_strmin+":"+l_strsec);
				m_iflagtoflag =1;
				m_ianothertab = 1;
				Log.i("l_mincounter", "l_mincounter"+l_mincounter);
				Log.i("l_seccounter", "l_seccounter"+l_seccounter);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
				alertDialogBuilder.setMessage(" Do you really want to Leave the Current Quiz ?");
				
				alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog,int which) {
						m_mincounter = 59;
						m_seccounter = 59;
						m_timerlayout.removeView(mChronometer);
						m_timerbutton.setVisibility(TextView.INVISIBLE);
						viewtime.setVisibility(TextView.INVISIBLE);
						m_iinitmethod = 0;
						m_iflagtoflag = 0;
						m_ianothertab = 0;
				
		if(Constant.selection.equals("MAIN") || arg2 == 0 || arg2 == 1 || str.equalsIgnoreCase("About Us") || str.equalsIgnoreCase("Help And Support") || str.equalsIgnoreCase("Disclaimer"))
		{
			mView = (String) mViews.get(arg2);
			help = str;
			
			Log.i("title", "tit"+str);
			Log.i("Menu.java", "listItemClickListener type = " + mTypes.get(arg2));
			mCurrent = arg2;
			if(mPages[mCurrent] == 1)
			{
				mNxt.setVisibility(View.INVISIBLE);
			}
			else
			{
				mNxt.setVisibility(View.VISIBLE);}
			if( mTypes.get( arg2 ).equals( "ref" ) )
			{
				if(str.equalsIgnoreCase("Help and Support"))
				{
					mPre.setVisibility(View.INVISIBLE);
					mNxt.setVisibility(View.INVISIBLE);
					mPageTV.setVisibility(View.INVISIBLE);
				}
				else
				{
				mPageTV.setVisibility(View.VISIBLE);
				showNavButtons(true);
				}
				
				int id = mActivity.getResources().getIdentifier(mViews.get(arg2)+"_1", "drawable", mActivity.getPackageName());
				mSV.scrollTo(0, 0);
				if( id == 0 )
					return;
				mMode = 1;
				if( mainLinearLayout != null )
				{
					mLL2.removeAllViews();
					mainLinearLayout = null;
					mLL2.addView( getScrollView(0) );
					mImgView = (ImageView)mLL2.findViewById( R.id.refimage );
					mLL.setBackgroundColor( android.R.color.white );
				}
				mImgView.setImageResource( R.drawable.searchnew );
				System.gc();
				mCurrent = arg2;
				Log.i( "Menu.java", "calling setImage mCurrent = " + mCurrent + " pages = " + mPages[mCurrent] );
				mImgView.setImageResource( id );
				System.gc();
				mLL2.scrollTo( 0, 0 );
				showNavButtons(true);
				mPageTV.setText( " 1" + " / " + mPages[mCurrent] );
				mCurrPage = 1;
				mPre.setVisibility(View.INVISIBLE);
				if(mPages[mCurrent]>1)
					mNxt.setVisibility(View.VISIBLE);
			}
			else if(mTypes.get(arg2).equals("quiz"))
			{
				currentQuestion=0;
				score=0;
				a=0;
				score = 0;
				results = null;
				selectedAnswer = null;
				System.gc();
				Random rn = new Random();
				for(int i = 0; i < cards.length; i++)
				{
					cards[i] = i;

				}

					// shuffle the question order
					for(int i = 0; i < cards.length; i++)
					{
						int randomPosition = rn.nextInt(cards.length);
						int temp = cards[i];
						cards[i] = cards[randomPosition];
						cards[randomPosition] = temp;
					}

						for(int i = 0; i < cards.length; i++)
						{
							Log.i("value", "is = " + cards[i]);
						}

				mLL2.removeView(mainLinearLayout);
				mLL.setBackgroundColor(android.R.color.white);
				Log.i("catch","quizmode");
							mMode = 2;
							textforquiz=mTitles.get(arg2);	
							quizId=mViews.get(arg2);
							quizName=mTitles.get(arg2);
							
								try
								{
									quiz=formQuestions(quizId+".xml");
									
									Log.i("ca","ex"+quiz);
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}
								
							quiz.setName(quizName);
							quiz.setId(quizId);

						try
						{
							System.gc();
							if(mainLinearLayout!=null)
							{
								mLL2.removeView(mainLinearLayout);
								mainLinearLayout=null;
							}
				
							createQuizUI(false,0);
							 questionstate=1;
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}

				 
				
				
				showNavButtons(false);        	      
	 
			}
		}
	else
	{
		showDialog( 5 );
	}
		if( mOrient != Configuration.ORIENTATION_LANDSCAPE )
			mDlg.dismiss();
					}
					});
				alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog,int which) {
						if(m_imenuflag == 0)
						{
						mChronometer.start();
						m_iflagtoflag = 0;
						m_ianothertab = 0;
						
						dialog.cancel();
						}
						
					}
				  });
				
				
				alertDialogBuilder.show();
				
			}	
					
			if(viewtime.getVisibility() != TextView.VISIBLE) 	
			{
				if(Constant.selection.equals("MAIN") || arg2 == 0 || arg2 == 1 || str.equalsIgnoreCase("About Us") || str.equalsIgnoreCase("Help And Support") || str.equalsIgnoreCase("Disclaimer"))
				{
					mView = (String) mViews.get(arg2);
					help = str;
					
					Log.i("title", "tit"+str);
					Log.i("Menu.java", "listItemClickListener type = " + mTypes.get(arg2));
					mCurrent = arg2;
					if(mPages[mCurrent] == 1)
					{
						mNxt.setVisibility(View.INVISIBLE);
					}
					else
					{
						mNxt.setVisibility(View.VISIBLE);}
					if( mTypes.get( arg2 ).equals( "ref" ) )
					{
						if(str.equalsIgnoreCase("Help and Support"))
						{
							mPre.setVisibility(View.INVISIBLE);
							mNxt.setVisibility(View.INVISIBLE);
							mPageTV.setVisibility(View.INVISIBLE);
						}
						else
						{
						mPageTV.setVisibility(View.VISIBLE);
						showNavButtons(true);
						}
						
						int id = mActivity.getResources().getIdentifier(mViews.get(arg2)+"_1", "drawable", mActivity.getPackageName());
						mSV.scrollTo(0, 0);
						if( id == 0 )
							return;
						mMode = 1;
						if( mainLinearLayout != null )
						{
							mLL2.removeAllViews();
							mainLinearLayout = null;
							mLL2.addView( getScrollView(0) );
							mImgView = (ImageView)mLL2.findViewById( R.id.refimage );
							mLL.setBackgroundColor( android.R.color.white );
						}
						mImgView.setImageResource( R.drawable.searchnew );
						System.gc();
						mCurrent = arg2;
						Log.i( "Menu.java", "calling setImage mCurrent = " + mCurrent + " pages = " + mPages[mCurrent] );
						mImgView.setImageResource( id );
						System.gc();
						mLL2.scrollTo( 0, 0 );
						showNavButtons(true);
						mPageTV.setText( " 1" + " / " + mPages[mCurrent] );
						mCurrPage = 1;
						mPre.setVisibility(View.INVISIBLE);
						if(mPages[mCurrent]>1)
							mNxt.setVisibility(View.VISIBLE);
					}
					else if(mTypes.get(arg2).equals("quiz"))
					{
						currentQuestion=0;
						score=0;
						a=0;
						score = 0;
						results = null;
						selectedAnswer = null;
						System.gc();
						Random rn = new Random();
						for(int i = 0; i < cards.length; i++)
						{
							cards[i] = i;

						}

							// shuffle the question order
							for(int i = 0; i < cards.length; i++)
							{
								int randomPosition = rn.nextInt(cards.length);
								int temp = cards[i];
								cards[i] = cards[randomPosition];
								cards[randomPosition] = temp;
							}

								for(int i = 0; i < cards.length; i++)
								{
									Log.i("value", "is = " + cards[i]);
								}

						mLL2.removeView(mainLinearLayout);
						mLL.setBackgroundColor(android.R.color.white);
						Log.i("catch","quizmode");
									mMode = 2;
									textforquiz=mTitles.get(arg2);	
									quizId=mViews.get(arg2);
									quizName=mTitles.get(arg2);
									
										try
										{
											quiz=formQuestions(quizId+".xml");
											
											Log.i("ca","ex"+quiz);
										}
										catch(Exception e)
										{
											e.printStackTrace();
										}
										
									quiz.setName(quizName);
									quiz.setId(quizId);

								try
								{
									System.gc();
									if(mainLinearLayout!=null)
									{
										mLL2.removeView(mainLinearLayout);
										mainLinearLayout=null;
									}
						
									createQuizUI(false,0);
									 questionstate=1;
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}

						 
						
						
						showNavButtons(false);        	      
			 
					}
				}
			else
			{
				showDialog( 5 );
			}
			
					
			if( mOrient != Configuration.ORIENTATION_LANDSCAPE )
				mDlg.dismiss();
							}
		}
		
	};
	AdapterView.OnItemClickListener	gotoClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick( AdapterView<?> arg0, View v, int arg2, long arg3 )
		{
			mCursor.moveToFirst();
			mCursor.move( arg2 );
			int pages = Integer.parseInt( mCursor.getString( 3 ) );
			float yloc = Integer.parseInt( mCursor.getString( 4 ) );
			String view = mCursor.getString( 2 );	
			Log.i("cv", "wse"+view);
			
			Log.i( "yloc", "yloc=" + yloc );
			int id = mActivity.getResources().getIdentifier( view, "drawable", mActivity.getPackageName() );
			mView = view;
			
			
			for( int i = 0; i < mViews.size(); i++ )
			{
				if( ( mViews.get( i ) ).toString().equals( view ) )
				{
					mCurrent = i;
				}
				
			}
			
			Log.d( "MySearchableActivity", "view = " + mCursor.getString( 2 ) );
			Log.d( "MySearchableActivity", "page = " + mCursor.getString( 3 ) );
			Log.d( "MySearchableActivity", "title = " + mCursor.getString( 6 ) );
			yloc = (float) ( yloc - 2 );
			mImgView.setImageResource( R.drawable.searchnew );
			System.gc();
			mImgView.setImageResource( id );
			String chk = mTitles.get(mCurrent);
			Log.i("s",""+chk );
			System.gc();
			mSV.scrollTo(0, (int) yloc);
		
			for(int i = 0; i < mTitles.size(); i++)
			{
				if(mTitles.get( i ).equals( mCursor.getString( 5 ) ))
				{
					mCurrent = i;
					break;
				}
				
			}
			
			Log.i("total",""+chk );
			
			
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
			mCurrPage = pages;
			mPageTV.setText( mCurrPage + " / " + mPages[mCurrent] );
			mView = view;
			// drop the two-character page suffix
			mView = mView.substring( 0, mView.length() - (mView.length() - (mView.length()-2)) );
			Log.i("real",""+mView);
			
			if( mCurrPage == 1 )
			{
				mPre.setVisibility( View.INVISIBLE );
				mNxt.setVisibility( View.VISIBLE );
			}

			if( mCurrPage == mPages[mCurrent] )
			{
				mPre.setVisibility( View.VISIBLE );
				mNxt.setVisibility( View.INVISIBLE );
			}

			if( mCurrPage != 1 && mCurrPage != mPages[mCurrent] )
			{
				mPre.setVisibility( View.VISIBLE );
				mNxt.setVisibility( View.VISIBLE );
			}

			mNxt.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					Log.i("mcur",""+"mcu" + mCurrPage);
					Log.i("mcur",""+"mview" + mView);
					mCurrPage = mCurrPage + 1;
					if( mCurrPage == 2 )
						mPre.setVisibility( View.VISIBLE );
					if( mCurrPage <= mPages[mCurrent] )
					{
						int id = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName() );
						mSV.scrollTo( 0, 0 );
						mImgView.setImageResource( R.drawable.searchnew );
						System.gc();
						mImgView.setImageResource( id );
						if( mCurrPage == mPages[mCurrent] )
							mNxt.setVisibility( View.INVISIBLE );
						mPageTV.setText(" " + mCurrPage + " / " + mPages[mCurrent] );
					}
				}
			});

			mPre.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					mCurrPage = mCurrPage - 1;
					if( mCurrPage == mPages[mCurrent] - 1 )
						mNxt.setVisibility( View.VISIBLE );
					if( mCurrPage >= 1 )
					{
						int id = mActivity.getResources().getIdentifier(mView+"_"+mCurrPage, "drawable", mActivity.getPackageName() );
						mSV.scrollTo( 0, 0 );
						mImgView.setImageResource( R.drawable.searchnew );
						System.gc();
						mImgView.setImageResource( id );
						if( mCurrPage == 1 )
							mPre.setVisibility( View.INVISIBLE );
						mPageTV.setText( " "+mCurrPage + " / " + mPages[mCurrent]);
					}
				}
			});
		}
	};

	AdapterView.OnItemClickListener	delListItemClickListener = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick( AdapterView<?> arg0, View v, int arg2, long arg3 )
		{
			mCursor.moveToFirst();
			mCursor.move( arg2 );
			Log.d( "MySearchableActivity", "view = " + mCursor.getString( 2 ) );
			Log.d( "MySearchableActivity", "yloc = " + mCursor.getString( 3 ) );
			Log.d( "MySearchableActivity", "title = " + mCursor.getString( 0 ) );
			BMDBHelper	BMDBHelper1 = new BMDBHelper( mContext );
			mDb = BMDBHelper1.getWritableDatabase();
			mDb.delete( "Bookmarks", new String( "_id=?" ),
					new String[] { mCursor.getString( 0 ) } );
			mDb.close();
			BMDBHelper1.close();
			mCursor.close();
			mCursor = null;
			mDlg.dismiss();
		}
	};

	View.OnClickListener gotohome = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.First"), 1);
			finish();
		}
	};

	View.OnClickListener gototutorial = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.MENU"), 1);
			finish();
		}
	};

	View.OnClickListener gotodictionary = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.dictionary"), 1);
			finish();
		}
	};

	View.OnClickListener gototranslator = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.translation.action.translator"), 1);
			finish();
		}
	};

	View.OnClickListener gotoflashcard = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.flash"), 1);
			finish();
		}
	};

	View.OnClickListener gotohelpmenu = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.help"), 1);
		}
	};

	View.OnClickListener gotoslideshow = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which)
				{
					alertDialog.dismiss();
				}
			});
			alertDialog.setMessage("This feature is under process...!");
			alertDialog.setCanceledOnTouchOutside(true);
			alertDialog.show();
		}
	};

	View.OnClickListener gotophrasebook = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.language"), 1);
		}
	};

	View.OnClickListener gotoquiz = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(dialog.isShowing())
			{
				dialog.dismiss();
			}
			startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.quiz"), 1);
			finish();
		}
	};

			private AppsDBHelper	moreappsDB = null;

			private SearchDBHelper	mySearchDBHelper = null;
		    private int m_ianothertab = 0;
	private int m_iinitmethod = 0;

	private int m_seccounter = 59;
	private int m_mincounter = 59;
	private int m_flag = 0;

private int m_inextqusflag = 0;

}
