/*
 * Shows one featured promotional app from the promo table of a database: its name, three
 * descriptions, large logo and a market button, plus a strip of thumbnails for the remaining apps.
 * feedPromoData does all the work. It rebuilds every view from a fresh query, picks the featured
 * row at random or by the logo of a tapped thumbnail, and records the other apps' logo names for
 * later thumbnail taps. onCreate, thumbnail taps and orientation changes all call feedPromoData,
 * and isOtherAppClicked and otherAppLogoName tell it which row to feature.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;

import java.util.Random;

public class RelatedApps extends Activity {

	private int	  				mOrient;
	private DBHelper2 myDBHelper2 = null;
		
	private AlertDialog dialog;
	private static final int PROMO_DIALOG = 6;
	private String promoAppName;
	private String promoAppLogo;
	private String promoAppDescription1;
	private String promoAppDescription2;
	private String promoAppDescription3;
	private String promoMarketLink = null;
	private String[] otherPromoAppsLogoName = null;
	/**
	 * Row index of the featured app in the promo query; kept between calls, so a logo lookup that
	 * finds no match leaves the previous choice.
	 */
	private int promoPosition =1;
	private String otherAppLogoName;
	private boolean isOtherAppClicked=false;
	private ScrollView scrollView;
	private ImageView clickedView;
	private ImageButton homeButton; 
	Context mContext;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e ("Menu", "ONCREATE");

		Resources resources = getBaseContext().getResources();
		Configuration cfg = resources.getConfiguration();
		mOrient = cfg.orientation;
		mContext=this;



		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {// LANDSCAPE
			setContentView(R.layout.relatedapps);
		}else{
			setContentView(R.layout.relatedapps_port);
		}

		try{
			myDBHelper2 = new DBHelper2(getApplicationContext());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	
		feedPromoData();
		
		
		


	}
	
	/**
	 * Features the third entry of otherPromoAppsLogoName, the logo list built by the last
	 * feedPromoData call.
	 */
	View.OnClickListener otherAppClick3 = new View.OnClickListener() {

		public void onClick(View v) {
			try {
				isOtherAppClicked = true;
				otherAppLogoName = otherPromoAppsLogoName[2];
				Log.e("in ", "in otherAppLogoName 3 "+otherAppLogoName);
				feedPromoData();
				
			} catch (Exception e) {
				
			}
		}
		
		
	};
	
	/**
	 * Handles a tap on a thumbnail ImageView by featuring the app whose logo sits at the tag's
	 * index.
	 */
	public void onClick (View v){
		try {
			// Scrolls back to the top so the newly featured app is in view.
			scrollView.scrollTo(0, 0);
			clickedView = (ImageView) v;
			
			String button_tag = clickedView.getTag()
			.toString();
			Log.e("tag :", "tag : " + button_tag);
		
			// the last character of the tag is the app index
			int len = button_tag.length();
			// A thumbnail tagged promoapp3 gives index 3, which selects the fourth entry of
			// otherPromoAppsLogoName, the order in which the thumbnails were added.
			int index = Integer.parseInt(button_tag.substring(
					len - 1, len));

			Log.e("substring", "sub : " + button_tag.substring(len - 1, len) +" index : "+index);

			otherAppLogoName = otherPromoAppsLogoName[index];
			isOtherAppClicked = true;
			Log.e("in ", "in otherAppLogoName " + otherAppLogoName+" otherPromoAppsLogoName[index] "+otherPromoAppsLogoName[index]);

			feedPromoData();
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	 }
		
	/**
	 * Opens promoMarketLink, the _link column of the featured row, with an ACTION_VIEW intent.
	 */
	View.OnClickListener promoGoToMarket = new View.OnClickListener() {

		public void onClick(View v) {
			try{

				
				System.gc();
				Log.e("promoMarketLink","promoMarketLink"+promoMarketLink);
				String url = promoMarketLink;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);

			}catch (Exception e) {
			
			e.printStackTrace();
			}
		}
		
		
	};
	
	
	/**
	 * Starts First and finishes this screen.
	 */
	View.OnClickListener homeexit = new View.OnClickListener(){

		public void onClick(View v) {
			try {
				System.gc();
				Intent intent = new Intent();
				intent.setClass(mContext, First.class);
				startActivity(intent);
				finish();
			} catch (Exception e) {
			
			}	
			
		}
		
	};
	
	
	
	public void feedPromoData() {
		try {
			homeButton  = (ImageButton)findViewById(R.id.home);
			homeButton.setOnClickListener(homeexit);
			scrollView = (ScrollView) findViewById(R.id.scrollview1);
			// A new helper and readable database are opened on each call and closed at the end of
			// the method.
			myDBHelper2 = new DBHelper2(mContext);
			SQLiteDatabase db = myDBHelper2.getReadableDatabase();
			LinearLayout promoLayout = (LinearLayout) findViewById(R.id.promoAppLL);
			Log.i("a1","a1");
			Cursor cursor = db.query("promo",
					new String[] { "_name", "_logo", "_link","_isvideoavail","_videolink","_description1","_description2","_description3" },
					null, null, null, null,
					null);
			cursor.moveToFirst();
			
			Log.e("cr :", "cr : "+cursor.getCount()+ " no of apps : "+Global.promoNoOfApps);
			// Set to the row count, so the thumbnail loop below makes one view fewer than there
			// are rows.
			Global.promoNoOfApps = cursor.getCount();

			if (isOtherAppClicked)
			{
				Log.e("in isOtherAppClicked", "in isOtherAppClicked");
				// Reset at once, so a later call without a tap goes back to a random pick.
				isOtherAppClicked = false;
				for (int i = 0; i < cursor.getCount(); i++) 
				{
					Log.e("in  cr.getString(1)", "in cr.getString(1)"+cursor.getString(1));
					// Compares the _logo column case-insensitively; if several rows match, the
					// last one wins, and with no match promoPosition is unchanged.
					if (cursor.getString(1).equalsIgnoreCase(otherAppLogoName)) {
						Log.e("position", "position : "+cursor.getPosition());
						promoPosition = cursor.getPosition();
					}
					cursor.moveToNext();
				}
			}
			else
			{
				Random randomGenerator = new Random();
				// Picks a row from 1 to count-1, so row 0 is never featured at random: with 5 rows
				// nextInt(4) gives 0 to 3, and the +1 shifts that to 1 to 4.
				int randomInt = randomGenerator.nextInt(cursor.getCount() - 1) + 1;
				promoPosition = randomInt;
				Log.e("random no :", "random no :"+promoPosition);
			}
				cursor.moveToFirst();
				
				// Stepping promoPosition times from the first row leaves the cursor on row
				// promoPosition.
				for (int i = 1; i <= promoPosition; i++) {
					Log.e("in for loop1","in for loop1");
					cursor.moveToNext();	
				}
			
			promoAppName = cursor.getString(0);
			promoAppLogo = cursor.getString(1);
			promoAppDescription1 = cursor.getString(5);
			promoAppDescription2 = cursor.getString(6);
			promoAppDescription3 = cursor.getString(7);
			promoMarketLink = cursor.getString(2);
			Log.e("info ", "info : " + promoAppName +" " +promoAppLogo+" ");

			 cursor.moveToFirst();

			int j = 0;
			otherPromoAppsLogoName = new String[cursor.getCount()];
			for (int i = 1; i <= cursor.getCount(); i++) 
			{
					// i counts rows from 1, so i == promoPosition+1 is the featured row and is
					// skipped. With 4 rows and promoPosition 2, rows 0, 1 and 3 fill slots 0 to 2,
					// and the last slot stays null.
					if ( i != (promoPosition+1)) 
					{
						otherPromoAppsLogoName[j] = cursor.getString(1);
						Log.e("info ", " otherPromoAppsLogoName : " + otherPromoAppsLogoName[j]+ " j "+j+" i :"+i);
						j++;
					}
					
					cursor.moveToNext();	
				
			}
			
			TextView appName = (TextView)findViewById(R.id.header);
			appName.setText(promoAppName);
			
			TextView nameView = (TextView) findViewById(R.id.name);
			nameView.setText(promoAppName);
			
			TextView description1View = (TextView) findViewById(R.id.description1);
			description1View.setText(promoAppDescription1);
			
			TextView description2View = (TextView) findViewById(R.id.description2);
			description2View.setText(promoAppDescription2);
			
			TextView description3View = (TextView) findViewById(R.id.description3);
			description3View.setText(promoAppDescription3);
			
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view;
			promoLayout.removeAllViews();

   

			
			// One thumbnail per non-featured app; the tag promoapp plus i ties each thumbnail back
			// to slot i of otherPromoAppsLogoName for onClick.
			for (int i = 0; i < Global.promoNoOfApps - 1; i++) {
				
				
				
			view = inflater.inflate(R.layout.relatedappinflate, null);
			ImageView logoView = (ImageView)view.findViewById(R.id.otherAppLogo);
			Log.e("otherPromoAppsLogoName", "otherPromoAppsLogoName : "+otherPromoAppsLogoName[i]);
			// Logo names are drawable resource names looked up at run time; getIdentifier returns
			// 0 when no such drawable exists.
			int logoId = getResources()
					.getIdentifier(otherPromoAppsLogoName[i], "drawable",
							getPackageName());
			logoView.setTag("promoapp" + i);
			logoView.setImageResource(logoId);
			
			promoLayout.addView(view);
			
		}
			// The featured logo uses the drawable named after its logo with a _large suffix.
			int mainLogoId = getResources()
			.getIdentifier(promoAppLogo+"_large", "drawable",
					getPackageName());
			ImageView mainLogo = (ImageView)findViewById(R.id.mainAppLogo);
			
			mainLogo.setImageResource(mainLogoId);
			
			ImageButton marketButton = (ImageButton)findViewById(R.id.GoToMarket);
			marketButton.setOnClickListener(promoGoToMarket);
			cursor.close();
			db.close();
		
		
		
		} catch (IndexOutOfBoundsException e) {

		// Any failure is only printed; views set before it keep their new values and the rest keep
		// their old ones.
		e.printStackTrace();

	} catch (IllegalArgumentException e) {

		e.printStackTrace();

	} catch (Exception e) {

		e.printStackTrace();

	}

}

	/**
	 * setContentView replaces every view, so feedPromoData must rebind them all. isOtherAppClicked
	 * is set so that it searches for otherAppLogoName. When that finds no row, for instance before
	 * any tap while the name is still null, promoPosition keeps the app already featured.
	 */
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		Log.i("Menu", "onConfigurationChanged Called");
		mOrient = config.orientation;
		if (mOrient == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.relatedapps);

		}
		else
		{
			setContentView(R.layout.relatedapps_port);

		}
		isOtherAppClicked = true;
		feedPromoData();

	}
}
