/*
 * Routes launch to a tablet or phone welcome screen based on the device's screen size bucket, then
 * closes itself. onCreate decides via isTablet and starts the chosen action. onResume, which
 * follows onCreate, calls finish so this routing activity does not stay on the back stack.
 */
package com.vellanex.learnenglishforportugese;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

public class selection extends Activity {
	
	private int mOrient;
	private Context mContext, context;
	private Activity mActivity;
	private int width_land, width_port, height_land, height_port;
	private String PhoneModel;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Resources appR = getBaseContext().getResources();
        Configuration cfg = appR.getConfiguration();
        mOrient = cfg.orientation;
       
		mActivity = this;
        mContext =this;
    	context =this.getApplicationContext();
        Boolean m_tabandslbchek = isTablet(context);
        if(m_tabandslbchek)
        {
        	startActivityForResult(new Intent("com.learnenglishforportugese.tab.action.welcome"), 1);
        }
        else
        {
        	startActivityForResult(new Intent("com.learnenglishforportugese.slab.action.welcome"), 1);
        }

	}
	/**
	 * Masks screenLayout with SCREENLAYOUT_SIZE_MASK and returns true when the bucket is 4 or
	 * SCREENLAYOUT_SIZE_LARGE; a normal or small screen returns false.
	 */
	public boolean isTablet(Context context){
	    boolean xlarge = ((context.getResources().getConfiguration().screenLayout 
	            & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
	    boolean large =   ((context.getResources().getConfiguration().screenLayout 
	            & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	    return (xlarge || large);
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		
		finish();
	}

}
