/*
 * Shows one picture-and-sound card from the set of phrase rows that share a parent, and lets the
 * user step through that set with previous and next buttons while each card's MP3 plays from the
 * app's assets. onCreate reads the starting card from the intent, queries the rows into a cursor
 * and moves the cursor to the current row. After that, the prev and next listeners move the
 * 1-based counter mCurr and the cursor together, refresh the image, label and sound, and replay
 * the clip. All playback shares one MediaPlayer field, which is released before each new clip. Two
 * corner menus are built in onCreateDialog and kept in the dialog and dialogshare fields, so their
 * button listeners can close them before opening other screens or external links.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;

public class VisualPhraseVoice extends Activity
{
    /**
     * These IDs are passed to showDialog and matched in the switch of onCreateDialog.
     */
    private static final int DIALOG_BOOKMARKS_MENU1 = 2;
    private static final int DIALOG_SHARE_MENU1 = 3;
    private static final int DIALOG_SHARE_MENU2 = 4;
    private static final int DIALOG_TUTORIAL_SHOW = 5;

    /**
     * Holds the VisualVoiceItems rows for one parent, with columns _id, _parent, _phrase, _image
     * and _sound at indexes 0 to 4. Its position has to stay on row mCurr - 1, because prev and
     * next move it only one step at a time.
     */
    private Cursor mCr;
    private Context mCtx;

    private TextView mCardNo;
    private ImageButton mBtnNext;
    private ImageButton mBtnPrev;

    /**
     * The 1-based position of the shown card. It stays between 1 and mMax because the prev and
     * next buttons are hidden at the two ends.
     */
    private int mCurr;
    /**
     * The row count of mCr; it is 0 when the query failed.
     */
    private int mMax;
    /**
     * The asset base name of the current clip; ".mp3" is added when the file is opened.
     */
    private String mSound;
    private ImageButton myBtn;
    private Activity mActivity;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visualphrasevoice_slab);
        
        mActivity = this;
        player=null;
        // The image, sound, phrase and parent extras describe the first card; imagename names the
        // header drawable.
        String image  = getIntent().getStringExtra("image");
        this.mSound  = getIntent().getStringExtra("sound");
        String phrase = getIntent().getStringExtra("phrase");
        String parent = getIntent().getStringExtra("parent");
        String l_str_imagename = getIntent().getStringExtra("imagename");
        
        ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
        mBtn.setBackgroundDrawable(null);
        mBtn.setOnClickListener(takeToQuizmineapps);

        ImageButton mBtn1 = (ImageButton) findViewById(R.id.innovation);
        mBtn1.setOnClickListener(innovationListener);
        
        ImageButton imBtn1 = (ImageButton) findViewById(R.id.navigation);
        imBtn1.setOnClickListener(share);
        
        ImageButton imBtn = (ImageButton) findViewById(R.id.sharefeature);
        imBtn.setOnClickListener(emaillistener);
        
        ImageButton imBtn2 = (ImageButton) findViewById(R.id.home);
        imBtn2.setOnClickListener(homeexit);
        
        Log.e("Voice", "image = "+image+" sound="+mSound+" phrase="+phrase);
        if (image==null||phrase==null||mSound==null || parent == null) finish();

        Log.e("Voice", "image = "+image+" sound="+mSound+" phrase="+phrase);
        mCtx = this;        
        // The first image and sound come from the intent extras. Later cards take them from cursor
        // columns 3 and 4.
        setImage(image);
        // This must run before mCurr is worked out and before the label and buttons are set,
        // because all of those read mCr or mMax.
        initCursor(parent);
        // The id extra is a 0-based list position, so id 2 gives card 3. A missing id gives 0,
        // which becomes card 1. An id of -1 gives 0, which starts the lookup by database id below.
        mCurr = getIntent().getIntExtra("id", 0) + 1;
        if (mCurr==0) 
        {
            Log.i("Voice", "invoked from basic menu");
            calculateCorrectmCurr(getIntent().getIntExtra("dbid", 0));
        }
        setCardNo();
        setButtonListeners();
        // Puts the cursor on row mCurr - 1 so that the first prev or next click steps from the
        // right row.
        moveCursorToCurrent();
        playmediaactual();
        myBtn =(ImageButton) findViewById(R.id.flashsoundbtntab); 
        // Replays the current card. playmediaactual releases the old player before starting a new
        // one, so repeated taps restart the clip instead of stacking copies.
        myBtn.setOnClickListener(new View.OnClickListener() {
			    	         @Override
			            public void onClick(View v)
			    	        { System.gc();
			    	        playmediaactual();
			    	        } 
			    	            } );
        ImageView header = (ImageView) findViewById(R.id.header);
        // Finds the header drawable by the resource name passed in the imagename extra.
        int l_i_titleimageid = mCtx.getResources().getIdentifier(l_str_imagename, "drawable", getPackageName());
        Drawable l_drawableimage = mCtx.getResources().getDrawable(l_i_titleimageid);
        header.setImageDrawable(l_drawableimage);
    }

    
    /** Calculate exact mCurr value from the DB id
     * 
     * @param dbid
     */
    private void calculateCorrectmCurr(int dbid)
    {
        // Scans every row and sets mCurr to the 1-based position of the row whose _id column
        // equals dbid. For example, dbid 42 on the third row gives mCurr 3. If several rows match,
        // the last one wins; if none matches, mCurr stays 0.
        mCr.moveToFirst();
        for (int i=0; i<mMax; i++)
        {
            if (dbid == mCr.getInt(0)) mCurr = i + 1;
            mCr.moveToNext();
        }
    }

    /**
     * The mCurr variable points to the data that
     * needs to be rendered on the ui.
     */
    private void moveCursorToCurrent()
    {
        // Steps forward from the first row mCurr - 1 times. For example, mCurr 3 makes two
        // moveToNext calls and lands on row index 2.
        mCr.moveToFirst();
        for (int i=0; i<mCurr-1; i++)
        {
            mCr.moveToNext();
        }
        Log.e("Voice", "moveCursorToCurrent");
        Log.e("Voice", "mCr.getString(1)"+mCr.getString(1));
        Log.e("Voice", "mCr.getString(2)"+mCr.getString(2));
        Log.e("Voice", "mCr.getString(3)"+mCr.getString(3));
        Log.e("Voice", "mCr.getString(4)"+mCr.getString(4));
        
    }

    private void setButtonListeners()
    {
    	Log.i("voice","playmedia listener added");
        // Each button hides itself at its end of the set. With a single card (mMax 1), both
        // buttons are hidden from the start.
        mBtnPrev = (ImageButton) findViewById(R.id.prev);
        mBtnPrev.setOnClickListener(prevcard);
        
                mBtnNext = (ImageButton) findViewById(R.id.next);
        mBtnNext.setOnClickListener(nextcard);
        if (this.mCurr==1) mBtnPrev.setVisibility(View.INVISIBLE);
        if (this.mCurr==this.mMax) mBtnNext.setVisibility(View.INVISIBLE);
    }

    private void setCardNo()
    {
        mCardNo = (TextView) findViewById(R.id.serialno);
        // Shows the position as, for example, " 3 / 10".
        mCardNo.setText(" "+this.mCurr + " / " + this.mMax);
    }
    
    // initializes cursor of phrases and sets mMax value
    private void initCursor(String parent)
    {
            // The helper gets the application context, so it does not hold on to this activity.
            PhraseDBHelper dbHelper = new PhraseDBHelper(mCtx.getApplicationContext());
             
            // Any exception from opening the database or from the query is dropped. mCr and mMax
            // then keep their earlier values, which are null and 0 on the first call.
            try {
              SQLiteDatabase db = dbHelper.getReadableDatabase();
              
              // Selects the rows whose _parent equals the given name, bound through the ?
              // placeholder. There is no ORDER BY, so the card order is whatever the query
              // returns.
              mCr = db.query("VisualVoiceItems", new String[] {"_id", "_parent", "_phrase", "_image", "_sound"}, 
                      new String("_parent=?"), new String[] {parent}, null, null, null);
              mMax = mCr.getCount();
          } 
          catch (Exception e) {}

    }

    private void setImage(String image)
    {
        ImageView iv = (ImageView) findViewById(R.id.image);
        // Resolves the drawable by its resource name. For example, a row value "apple" finds
        // R.drawable.apple.
        int id = mCtx.getResources().getIdentifier
            (image, "drawable", mCtx.getPackageName());
        iv.setImageResource(id);
    }
    /**
     * This listener and innovationListener open the same CategoryEduMenu screen with the same
     * parent extra. Only the static Global.innoORmoreEdu_slab flag tells them apart: false here,
     * true in innovationListener.
     */
    View.OnClickListener takeToQuizmineapps =new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            Global.innoORmoreEdu_slab = false;
            Intent in = new Intent();
            Log.i("readyfor", "fly");
            in.putExtra("parent", "RealSimpleEDU Apps");
			in.setClass(mCtx, CategoryEduMenu.class);
			startActivity(in);
        }
    };
    View.OnClickListener innovationListener =new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            Global.innoORmoreEdu_slab = true;
            Intent in = new Intent();
            Log.i("readyfor", "fly");
            in.putExtra("parent", "RealSimpleEDU Apps");
			in.setClass(mCtx, CategoryEduMenu.class);
			startActivity(in);
        }
    };
    /**
     * The one player shared by every playback path. It is null until the first clip loads, which
     * is why each stop() call sits inside a try.
     */
    MediaPlayer player;
private String aSound;
    
    /**
     * Stops the current clip and plays mSound from the start. The empty catch also covers a null
     * player.
     */
    View.OnClickListener playmedia =new View.OnClickListener() {
        @Override
        public void onClick(View v){
        	Log.i("Voice","in playmedia");
        	try{
        		player.stop();
        		}catch(Exception e){}
        	playmediaactual();
        }
    };
    /**
     * Works like playmedia but plays the "_f" variant through playmediaactuala.
     */
    View.OnClickListener playmediaa =new View.OnClickListener() {
        @Override
        public void onClick(View v){
        	Log.i("Voice","in playmedia");
        	try{
        		player.stop();
        		}catch(Exception e){}
        	playmediaactuala();
        }
    };
    /**
     * Navigation button: stops the audio, then opens the bottom-left menu built in onCreateDialog.
     */
    View.OnClickListener share =new View.OnClickListener() {
        @Override
        public void onClick(View v){
        	 System.gc();
        	 try{
        		 player.stop();
        		 }catch(Exception e){}
        	 try{
       		  	Log.i("asgdgg", "fdfegreg");
        		showDialog(DIALOG_SHARE_MENU1);
        		} catch(Exception e){}
        	
        }
    };

    /**
     * Share button: stops the audio, then opens the bottom-right share menu.
     */
    View.OnClickListener emaillistener =new View.OnClickListener() {
        @Override
        public void onClick(View v){
        	 try{
        		 player.stop();
        		 }catch(Exception e){}
        	 
        	 try{
              showDialog(DIALOG_SHARE_MENU2);
              } catch(Exception e){}
            
        	}
        
    };
    /**
     * Help entry in the navigation menu: it closes that menu through the dialog field, then opens
     * the help list.
     */
    View.OnClickListener gotohelp =new View.OnClickListener() {
        @Override
        public void onClick(View v){
        	System.gc();
        	try{
        		System.gc();
        		dialog.dismiss();
                showDialog(DIALOG_BOOKMARKS_MENU1);
        		} catch(Exception e){}

        	}
    };

    /**
     * Starts FlashFirst and finishes this activity, so pressing back does not return to this card.
     */
    View.OnClickListener homeexit =new View.OnClickListener() {
        @Override
        public void onClick(View v){
        	System.gc();
        	Intent in = new Intent();
				in.setClass(mCtx,FlashFirst.class);
				startActivity(in);	
				finish();
        }
    };
    	

    
    /**
     * Moves mCurr and the cursor back one step together, which keeps the cursor on row mCurr - 1.
     * The button is hidden at card 1, so mCurr never drops below 1.
     */
    View.OnClickListener prevcard = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	 try{
        		 player.stop();
        		 }catch(Exception e){}
            mCurr--;
            mCr.moveToPrevious();
            // Going from card 2 to card 1 hides prev. Next is always shown again, because there is
            // now a card after the current one.
            if (mCurr == 1) mBtnPrev.setVisibility(View.INVISIBLE);
            mBtnNext.setVisibility(View.VISIBLE);
            Log.e("Voice", "PrevCard listener");
            Log.e("Voice", "mCurr = "+mCurr);
            Log.e("Voice", "mCr.getString(1)"+mCr.getString(1));
            Log.e("Voice", "mCr.getString(2)"+mCr.getString(2));
            Log.e("Voice", "mCr.getString(3)"+mCr.getString(3));
            Log.e("Voice", "mCr.getString(4)"+mCr.getString(4));
            // Column 3 is the image name and column 4 the sound name. mSound must be updated
            // before playmediaactual so the new card's clip plays.
            setImage(mCr.getString(3));
            mSound=mCr.getString(4);
            setCardNo();
            playmediaactual();
            
            
            
        }
    };

    /**
     * Mirrors prevcard. For example, with mMax 5, going from card 4 to card 5 hides next and shows
     * prev.
     */
    View.OnClickListener nextcard = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	 try{
        		 player.stop();
        		 }catch(Exception e){}
            mCurr++;
            mCr.moveToNext();
            if (mCurr == mMax) mBtnNext.setVisibility(View.INVISIBLE);
            mBtnPrev.setVisibility(View.VISIBLE);
            Log.e("Voice", "NextCard listener");
            Log.e("Voice", "mCurr = "+mCurr);
            Log.e("Voice", "mCr.getString(1)"+mCr.getString(1));
            Log.e("Voice", "mCr.getString(2)"+mCr.getString(2));
            Log.e("Voice", "mCr.getString(3)"+mCr.getString(3));
            Log.e("Voice", "mCr.getString(4)"+mCr.getString(4));
            setImage(mCr.getString(3));mSound=mCr.getString(4);
            setCardNo();
            playmediaactual();
            
        }
    };
 // plays the female voice variant of the current sound
 private void playmediaactuala()
 {
	 try  
     { 
		 // Adds the suffix to the base name, so mSound "hello" opens hello_f.mp3. The remaining
		 // steps match playmediaactual.
		 aSound=mSound.concat("_f");
		 AssetFileDescriptor afd = getAssets().openFd(aSound+".mp3");
		 if (player != null) player.release();
		 player = new MediaPlayer();
		 player.setDataSource(afd.getFileDescriptor(),
		 afd.getStartOffset(), afd.getLength());
		 afd.close();
		 player.prepare();
		 player.start();
	}
	  
	catch (Exception e){}
 }
 private void playmediaactual()
 {
	 try  
     { 
		// Assets are packed inside the APK, so the player is given the descriptor together with
		// the clip's start offset and length, not a whole file.
		AssetFileDescriptor afd = getAssets().openFd(mSound+".mp3");
		// The previous player is released before it is replaced, so only one clip holds audio
		// resources at a time.
		if (player != null) player.release();
		player = new MediaPlayer();
		player.setDataSource(afd.getFileDescriptor(),
		afd.getStartOffset(), afd.getLength());
		// The caller may close the descriptor as soon as setDataSource returns.
		afd.close();
		// prepare is synchronous, so start runs on a ready player. Any failure, such as a missing
		// asset, ends in the empty catch and nothing plays.
		player.prepare();
		player.start();
	}
	  
	catch (Exception e){}
 }
    @Override
    protected void onStop(){

       // Stops the clip when the screen is no longer visible but does not release the player; the
       // next playmediaactual call releases it. The catch covers a null player when nothing has
       // played yet.
       super.onStop();
      try{
        	player.stop();
        	}
      catch(Exception e){}
      Log.i("infodev","info");
      }
    /**
     * aboutus, helpandsupport and desclaimer each start the screen registered for the HELPFORMULAE
     * action and pass the page to show in the "view" extra. Only that string differs between them.
     */
    private void aboutus() {
        System.gc();
        Intent in = new Intent();
        String view = "About Us";
        in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
        in.putExtra("view", view);
        startActivity(in);
    }

     private void helpandsupport() {
        System.gc();
        Intent in = new Intent();
        String view = "Help and Support";
        in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
        in.putExtra("view", view);
        startActivity(in);
    }
    private void desclaimer() {
        System.gc();
        Intent in = new Intent();
        String view = "Desclaimer";
        in.setAction("com.learnenglishforportugese.slab.action.HELPFORMULAE");
        in.putExtra("view", view);
        startActivity(in);
    }    
   
    @Override
    protected Dialog onCreateDialog(int id) {
       // Each case builds and shows its dialog itself, and the method always returns null. As a
       // result, showDialog keeps no managed copy and this code runs again, building a fresh
       // dialog, on every call.
       switch (id) {
       case DIALOG_BOOKMARKS_MENU1:
       
       {mCtx.getResources().getIdentifier("realsimple", "drawable", mCtx.getPackageName());
        // When SELECTION is "r", the help list has three entries with Disclaimer last. Otherwise
        // it has only About Us and Help and Support.
        if( CommonConstant.SELECTION.equalsIgnoreCase("r"))       
        {Test[] items = new Test[] {
       		new Test("About Us"),
       		new Test("Help and Support"),
       		new Test("Disclaimer")
       };
       ListAdapter adapter = new ArrayAdapter<Test>(
       		this,
       		android.R.layout.select_dialog_item,
       		android.R.id.text1,
       		items){
       	@Override
       	public View getView(int position, View convertView, ViewGroup parent) {
       		// Use super class to create the View
       		View v = super.getView(position, convertView, parent);
       		TextView tv = (TextView)v.findViewById(android.R.id.text1);
       		// Add padding next to the text (support various screen densities)
       		int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
       		tv.setCompoundDrawablePadding(dp5);
       		return v;
       	}
       };
        new AlertDialog.Builder(this)
        .setTitle("         Help")
        .setIcon(R.drawable.realsimple_slab)
        .setAdapter(adapter, new DialogInterface.OnClickListener() {
        	@Override
        	public void onClick(DialogInterface dialog, int which) {
        		
        		Log.e("Menu.java", "which = " + which);
        		
        		// which is the 0-based index of the tapped row: 0 opens About Us, 1 opens Help and
        		// Support, and any other value opens the disclaimer page.
        		if (which == 0)
        			aboutus();
        		else if (which == 1)
        			helpandsupport();
	    else desclaimer();
        		
        	}

        }).show();
       } else{
            Test[] items = new Test[] {
           		new Test("About Us"),
           		new Test("Help and Support")
           };
          ListAdapter adapter = new ArrayAdapter<Test>(
           		this,
           		android.R.layout.select_dialog_item,
           		android.R.id.text1,
           		items){
           	@Override
           	public View getView(int position, View convertView, ViewGroup parent) {
           		// Use super class to create the View
           		View v = super.getView(position, convertView, parent);
           		TextView tv = (TextView)v.findViewById(android.R.id.text1);
           		// Add padding next to the text (support various screen densities)
           		int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
           		tv.setCompoundDrawablePadding(dp5);
           		return v;
           	}
           };
           
           new AlertDialog.Builder(this)
           .setTitle("         Help")
           .setIcon(R.drawable.realsimple_slab)
           .setAdapter(adapter, new DialogInterface.OnClickListener() {
           	@Override
           	public void onClick(DialogInterface dialog, int which) {
           		
           		Log.e("Menu.java", "which = " + which);
           		
           		// This list has two rows, so only indexes 0 and 1 lead anywhere.
           		if (which == 0)
           			aboutus();
           		else if (which == 1)
           		helpandsupport();
           		
           	}

}).show();
           
       }}    
       break;
        case DIALOG_SHARE_MENU1:
        	{LayoutInflater factory = ((LayoutInflater)mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    		View textEntryView = null;
    		// SELECTION chooses one of three navigation layouts.
    		if (CommonConstant.SELECTION.equalsIgnoreCase("v")) textEntryView = factory.inflate(R.layout.feature_slab, null);
            else if (CommonConstant.SELECTION.equalsIgnoreCase("l")) textEntryView = factory.inflate(R.layout.languagefeature_slab, null);   
            else if (CommonConstant.SELECTION.equalsIgnoreCase("r")) textEntryView = factory.inflate(R.layout.referencefeature_slab, null);   
    		
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setView(textEntryView);
    		
    		// The tutorial, flash, quiz and help buttons are wired in all three layouts.
    		// Phrasebook and translator are wired only for "v" and "l", and the visual dictionary
    		// only for "v".
    		ImageButton nav3 = (ImageButton) textEntryView.findViewById(R.id.tutorialnavigation);
    		nav3.setOnClickListener(gototutorial);	
    		
    		ImageButton nav4 = (ImageButton) textEntryView.findViewById(R.id.flashnavigation);
    		nav4.setOnClickListener(gotoflashnavigation);	
           
            if (CommonConstant.SELECTION.equalsIgnoreCase("v")||CommonConstant.SELECTION.equalsIgnoreCase("l"))
    		{   
           	ImageButton nav7 = (ImageButton) textEntryView.findViewById(R.id.phrasebooknavigation);
    		nav7.setOnClickListener(gotophrase);
            
    		ImageButton nav8 = (ImageButton) textEntryView.findViewById(R.id.translatornavigation);
    		nav8.setOnClickListener(gototranslator);	
    		}
    		ImageButton nav8 = (ImageButton) textEntryView.findViewById(R.id.quiznavigation);
    		nav8.setOnClickListener(gotoquiz);
    		
    		ImageButton nav9 = (ImageButton) textEntryView.findViewById(R.id.helpnavigation);
     		nav9.setOnClickListener(gotohelp);
     		
    		if (CommonConstant.SELECTION.equalsIgnoreCase("v"))
    		{
               ImageButton nav10 = (ImageButton) textEntryView.findViewById(R.id.visualdictionarynavigation);
    		nav10.setOnClickListener(gotovisualdictionary);
    		}
    		
    		// Kept in a field so the navigation listeners can close this menu before they launch
    		// another screen.
    		dialog = builder.create();
    		//set the dialog content to the bottom left corner
    		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    		 // setLayout takes sizes in pixels.
    		 dialog.getWindow().setLayout(50, 100);
    		 dialog.setCanceledOnTouchOutside(true);
    		 // Bottom-left gravity with x 0 and y 35 places the menu 35 pixels above the bottom
    		 // edge, flush with the left side.
    		 WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
    		 WMLP.x = 0;
    		 WMLP.y = 35;  
    		 WMLP.gravity=Gravity.BOTTOM|Gravity.LEFT;
    		 dialog.getWindow().setAttributes(WMLP);
    		
    		dialog.show();
    		
    	}
        break;

        case DIALOG_SHARE_MENU2:
        	{LayoutInflater factoryshare = ((LayoutInflater)mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    		// Holds the Facebook, rate, email and YouTube buttons, each wired to a listener that
    		// first closes this menu.
    		View textEntryViewshare = factoryshare.inflate(R.layout.share_slab, null);
    		    		AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
    		buildershare.setView(textEntryViewshare);    		
    		ImageButton nav11 = (ImageButton) textEntryViewshare.findViewById(R.id.facebook);
    		nav11.setOnClickListener(likeitclicklistener);
    		
    		ImageButton rate = (ImageButton) textEntryViewshare.findViewById(R.id.rate);
    		rate.setOnClickListener(rating);
    		
    		ImageButton email1 = (ImageButton) textEntryViewshare.findViewById(R.id.emailmessage);
    		email1.setOnClickListener(email);
    		
    		ImageButton you = (ImageButton) textEntryViewshare.findViewById(R.id.youtube);
    		you.setOnClickListener(youtube);
    		dialogshare = buildershare.create();
    		// set the dialog content to the bottom right corner
    		 dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
    		 dialogshare.getWindow().setLayout(50, 50);
    		 dialogshare.setCanceledOnTouchOutside(true);
    		 WindowManager.LayoutParams WMLP1 = dialogshare.getWindow().getAttributes();
    		 WMLP1.x = 0;
    		 WMLP1.y = 35;   
    		 // Uses the same 35-pixel bottom offset as the navigation menu, but pinned to the
    		 // right corner.
    		 WMLP1.gravity=Gravity.BOTTOM|Gravity.RIGHT;
    		 dialogshare.getWindow().setAttributes(WMLP1);
    		
    		dialogshare.show();
    		
    	}
        break;
      
       }
        return null; 
    }
    
    /**
     * The most recently built menus. onCreateDialog replaces these references each time it builds
     * a menu, and the button listeners read them to close the menu.
     */
    private AlertDialog dialog;
    private AlertDialog dialogshare;
    /**
     * Closes the navigation menu and shows a placeholder message whose OK button only closes it.
     */
    View.OnClickListener gotodictionary = new View.OnClickListener() {
   	@Override
       public void onClick(View v)
       {
		dialog.dismiss();
		 final AlertDialog alertDialog;
		 alertDialog = new AlertDialog.Builder(mCtx).create();
		   alertDialog.setButton("Ok",
		   new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		    	 alertDialog.dismiss();
		    }
		   });
		   alertDialog.setMessage("This Feature is Under Process...");
		   alertDialog.show();
       }
   };
 /**
  * Each navigation listener from here on closes the menu, starts the target screen by its intent
  * action and, apart from gotomainmenu, finishes this activity.
  */
 View.OnClickListener gotoquiz = new View.OnClickListener() {
           	@Override
               public void onClick(View v)
               {
			dialog.dismiss();
			startActivityForResult(new Intent("com.learnenglishforportugese.slab.QuizList"), 1);
		finish();
           }
       };
       
       View.OnClickListener gotophrase = new View.OnClickListener() {
           	@Override
               public void onClick(View v)
               {
			dialog.dismiss();
			startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.PHRASEMENU"), 1);
			finish();
           }
       };
       View.OnClickListener gototranslator = new View.OnClickListener() {
           	@Override
               public void onClick(View v)
               {	System.gc();
            	   try{
           		dialog.dismiss();
           		// Global fields are static, so values set here are still there after this activity
           		// finishes.
           		Global.trans=1;
           		startActivityForResult(new Intent("com.learnenglishforportugese.translation.action.MAIN_SLAB"), 1);
			finish();
			}catch (Exception e){}
           }
       };
       
       View.OnClickListener gotovisualdictionary = new View.OnClickListener() {
           	@Override
               public void onClick(View v)
               {
			dialog.dismiss();
			Global.phrase1=17;
			Global.pb=1;
			startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.VISUALPHRASEMENU"), 1);
			finish();
           }
       };
       /**
        * Shows the same placeholder message as gotodictionary.
        */
       View.OnClickListener gotoslideshow = new View.OnClickListener() {
    	   	@Override
           public void onClick(View v)
           {
        	   dialog.dismiss();
        		 final AlertDialog alertDialog;
        		 alertDialog = new AlertDialog.Builder(mCtx).create();
        		   alertDialog.setButton("Ok",
        		   new DialogInterface.OnClickListener() {
        		    @Override
        		    public void onClick(DialogInterface dialog, int which) {
        		    	 alertDialog.dismiss();
        		    }
        		   });
        		   alertDialog.setMessage("This Feature is Under Process...");
        		   alertDialog.show();
           }
       };
       
       /**
        * Unlike gotohome, this does not call finish, so this screen stays on the back stack under
        * FlashFirst.
        */
       View.OnClickListener gotomainmenu = new View.OnClickListener() {
    	   	@Override
           public void onClick(View v)
           {
			dialog.dismiss();
				System.gc();
				Intent in = new Intent();
				in.setClass(mCtx, FlashFirst.class);
				startActivity(in);	
    }
};
View.OnClickListener gotoflashnavigation = new View.OnClickListener() {
	@Override
    public void onClick(final View v)
    {
		dialog.dismiss();
		Global.phrase1=16;
		Global.pb=1;
		startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.NEWCLASSFLASH"), 1);
		finish();
    }
};
View.OnClickListener gototutorial = new View.OnClickListener() {
	@Override
    public void onClick(final View v)
    {
		dialog.dismiss();
		Global.pb=1;
		Global.phrase1=15;
		startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.MENU"), 1);
    	finish();
    }
};
 View.OnClickListener gotohome = new View.OnClickListener() {
	   	@Override
        public void onClick(final View v)
        {
	 		dialog.dismiss();
	 		System.gc();
	 		Intent in = new Intent();
	 		in.setClass(mCtx,FlashFirst.class);
	 		startActivity(in);	
	 		finish();
        }
    };
    /**
     * Closes the share menu if it is open, then opens a store page whose p query value is this
     * app's package name. Any app that handles ACTION_VIEW for that URL can respond.
     */
    View.OnClickListener rating = new View.OnClickListener() {
	   	@Override
        public void onClick(View v)
        {
        	if(dialogshare.isShowing())
        	dialogshare.dismiss();
        	
        	 // For example, com.vellanex.learnenglishforportugese becomes the p value at the end
        	 // of the URL.
        	 String resname = mActivity.getPackageName();   
        	Log.i("dev","res"+""+resname);
        
        	// opens the app page in the Amazon store
        	String url = "http://www.amazon.com/gp/mas/dl/android?p=" + resname;
        	Intent i = new Intent(Intent.ACTION_VIEW);
        	i.setData(Uri.parse(url));
        	startActivity(i);   	   		
  	 }
    };
    View.OnClickListener email = new View.OnClickListener() {
	   	@Override
        public void onClick(View v)
        {
	 		// Builds a plain-text feedback mail. The subject reads "Feedback for <app name>
	 		// application". The body lists the app name, version code and name, code base string,
	 		// device model, manufacturer and OS release.
	 		System.gc();
		dialogshare.dismiss();	
		String appName = (String) getText(R.string.app_name);
		String subject = "Feedback for " + appName + " application";
		String emailAddress="team@vendor.example";
		StringBuilder body = new StringBuilder();
		body.append("Hi,\n\n");
		body.append("My Device Specification\n");
		body.append("Application Name: " + appName  + "\n");
		// get version code and name for the specific package
		PackageManager manager = getPackageManager();
		PackageInfo info;
		int currVersion;
		String currCode;
		// Looks up this app's own package. A NameNotFoundException is rethrown unchecked.
		try {
			String PACKAGE_NAME = getPackageName();
			info = manager.getPackageInfo(PACKAGE_NAME, 0);
			currVersion = info.versionCode;
			currCode = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		body.append("Version Code  :" + currVersion + "\n");
		body.append("Version Name  :" + currCode + "\n");

					String codeBase = (String) getText(R.string.code_base_version);
					body.append("Current Code base  :" + codeBase + "\n");
		body.append("Phone Model " + android.os.Build.MODEL + "\n");
		body.append("Phone Manufacturer: "
				+ android.os.Build.MANUFACTURER.toUpperCase() + "\n");
		body.append("Software Version: " + android.os.Build.VERSION.RELEASE
				+ "\n");

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		System.gc();

		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { emailAddress });
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body.toString());
		// A chooser titled "Contact Us" lets the user pick which mail app sends the message.
		startActivity(Intent.createChooser(emailIntent, "Contact Us"));
        }
    };
    View.OnClickListener youtube = new View.OnClickListener() {
	   	@Override
        public void onClick(View v)
        {
	 		System.gc();
	 		// Closes the share menu, then opens the YOUTUBE_LINK string resource with ACTION_VIEW.
	 		dialogshare.dismiss();
	 		
            mActivity.getResources();
            String youtube_link = getResources().getString(R.string.YOUTUBE_LINK);
            
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(youtube_link));
            startActivity(i);
  	  		
        }
    };
    View.OnClickListener likeitclicklistener = new View.OnClickListener()
    {
             @Override
             public void onClick(View v) {
            	 	// Closes the share menu, then opens the FACEBOOK_LINK string resource with
            	 	// ACTION_VIEW.
            	 	dialogshare.dismiss();
    	    		 String fb_link = getResources().getString(R.string.FACEBOOK_LINK);
    	    		  
    	    		 Intent i = new Intent(Intent.ACTION_VIEW);
	    	    	 i.setData(Uri.parse(fb_link));
	    	    	 startActivity(i);
            
             }    
    };
}
