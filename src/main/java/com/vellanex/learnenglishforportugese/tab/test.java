package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import com.facebook.android.Facebook;
import com.vellanex.learnenglishforportugese.R;
import java.util.List;
import java.util.Map;

public class test extends Activity {

    private static final int DIALOG_SHARE_MENU1 = 2;
    private static final int DIALOG_SHARE_MENU2 = 3;
	final int whitebg;
	View.OnClickListener homenewlistner;

	private SQLiteDatabase mDb;
	private Cursor mCr,mCursor;
	private ImageView mImgView;
	private int currentQuestion = 0;
	private int mMode;
	private static final int REFMODE = 1;
	private static final int QUIZMODE = 2;

	LinearLayout header; private int mCurrPage,mOrient; private ScrollView mSV;
	private Context mContext = this;
	private static final int DIALOG_FOR_EMAIL2FRIEND=11;
	public static final String PREFS_NAME = "MyPrefs";

	private String textforquiz;
	TextView viewtime;
	
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	
	private int[] cards;
	private AlertDialog dialog;
	private AlertDialog dialogshare;


	private static int forcurrQ=0;
	private int index;
	private int a;

	private Chronometer mChronometer,mChronometer1;
	private Context context;
	private Activity mActivity;
	private Facebook mFacebook;


	private EditText m_houre;
	private EditText m_min;
	private Button m_hourminus;
	private Button m_hourplus;
	private Button m_minplus;
	private Button m_minminus;

	private ImageButton m_timerbutton;
	private LinearLayout m_timerlayout;



	
	private int m_seccounter;
	private int m_mincounter;

	private int m_flag;
	private int m_inextqusflag;

	//question progress
	
	private String r_date;
	private String r_grade;
	private int r_score;
	private int r_totalquestion;
	private String r_attemptedquestion;

	private Quiz quiz;
	private int score = 0;
	private String date = "N/A";
	private String grade = "N/A";
	private int questionstate = 1;


	private static final int QUIT_AND_SHOW_REPORT = 4;
	private static final int DIALOG_PREVIEW = 5;
	private static final int DIALOG_FOR_EMAIL2 = 10;
	private static final int DIALOG_BOOKMARKS_MENU = 1;

	private static final int DIALOG_FOR_SHAREREPORTCARD = 12;


	private boolean[] results;
	private	String[] selectedAnswer;

	private int[] mPages;

	private List<String> mTitles;	private String mView,mAppName;	private List<String> mTypes; private List<Integer> mType;
	private List<String> mViews;
	private List<Map<String, Object>> mListData;	private List<ContentItem> mContents;

	private SimpleCursorAdapter mAdapter; 

	private ListView mLV,mListView;
	
	private int m_ianothertab=0,m_imoreapps=0,m_ishareflag=0,m_inavigationflag=0;

	private DBHelper myDBHelper=null;
	private AppsDBHelper moreappsDB=null;
	private int m_iquitandshoe=0,m_iinitmethod=0;
	
	private int mCurrent;


	private RelativeLayout mRL;
	private LinearLayout mLL,mLL2; private TextView mPageTV;private ImageButton mPre,mNxt;
	private ImageView mTV;


	private String quizId, quizName;
	private Dialog mDlg,mDlg1,mDlg2;

	private int l_iflag=1;
	private Drawable l_imagedrawable;
	
	
	private LinearLayout listLinearLayout;
	private LinearLayout mainLinearLayout;
	private EditText mEditText;

	private SearchDBHelper mySearchDBHelper=null;
	private int m_iflagtoflag=0;
	private int m_imenuflag=0;
	private String str="";
	// search list column and the view it is bound to
	private String[] col = { "_title" };
	private int[] to = { R.id.text1 };

	private List<Map<String, Object>> moreListData;
	private List<String> moreParent;
	private List<String> moreImage;
	private List<String> moreLink;
	private String help="hello";
	private ImageButton gohome,innovation;
	private Button button1;

	View.OnClickListener bookmarksclicklistener;
	View.OnClickListener menuclicklistener;
	View.OnClickListener ratinglistner;
	View.OnClickListener sharelistner;
	View.OnClickListener navigationclick;
	View.OnClickListener youtubelistner;
	AdapterView.OnItemClickListener moreappslistItemClickListener;
	AdapterView.OnItemClickListener moreappsinnerlistItemClickListener;
	View.OnClickListener backappslistner;
	View.OnClickListener innovationListener;
	View.OnClickListener takeToQuizmineapps;
	View.OnClickListener emaillistener;
	View.OnClickListener emailtofriendlistner;
	View.OnClickListener likeitclicklistener;
	View.OnClickListener searchclicklistener;
	DialogInterface.OnDismissListener dismissListener;
	TextWatcher watcher;
	AdapterView.OnItemClickListener searchlistItemClickListener;
	AdapterView.OnItemClickListener listItemClickListener;
	AdapterView.OnItemClickListener gotoClickListener;
	AdapterView.OnItemClickListener delListItemClickListener;
	View.OnClickListener gotohome;
	View.OnClickListener gototutorial;
	View.OnClickListener gotodictionary;
	View.OnClickListener gototranslator;
	View.OnClickListener gotoflashcard;
	View.OnClickListener gotohelpmenu;
	View.OnClickListener gotoslideshow;
	View.OnClickListener gotophrasebook;
	View.OnClickListener gotoquiz;
	
}
