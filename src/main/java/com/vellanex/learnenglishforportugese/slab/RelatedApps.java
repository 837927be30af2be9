/*
 * Shows one promoted app from the "promo" table opened through DBHelper2: its name, three
 * description lines, a large logo and a market button, plus a row of thumbnails for the other
 * rows. feedPromoData does all the work. It picks a row either at random or by the logo name of a
 * tapped thumbnail, fills the views, and rebuilds the thumbnail row so that thumbnail i maps to
 * otherPromoAppsLogoName[i]. A thumbnail tap reaches feedPromoData again through isOtherAppClicked
 * and otherAppLogoName, which must be set before the call because feedPromoData reads the flag and
 * then clears it. The home button returns to FlashFirst.
 */
package com.vellanex.learnenglishforportugese.slab;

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
import com.vellanex.learnenglishforportugese.tab.DBHelper2;

import java.util.Random;

public class RelatedApps extends Activity{

	Context mContext;
	private int mOrient;
	private ScrollView scrV;
	private ImageView iv;
	private ImageButton ib;
	private String promoAppName;
	private String promoAppLogo;
	private String otherAppLogoName;
	private AlertDialog dialog;
	private static final int PROMO_DIALOG = 6;

	private DBHelper2 myDBHelper2 = null;

	private String promoAppDescription1;
	private String promoAppDescription2;
	private String promoAppDescription3;
	private String promoMarketLink = null;
	/**
	 * Logo names of every row except the shown one, in table order; index i matches the thumbnail
	 * tagged "promoapp"+i.
	 */
	private String[] otherPromoAppsLogoName = null;
	/**
	 * Zero-based cursor row of the shown app, kept between calls, so a tapped logo that matches no
	 * row leaves the previous app shown.
	 */
	private int promoPosition = 1;
	/**
	 * Tells feedPromoData to look up otherAppLogoName instead of choosing at random; it is cleared
	 * at the start of that lookup.
	 */
	private boolean isOtherAppClicked = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Menu","ONCREATE");
		Resources appR = this.getBaseContext().getResources();
		Configuration cfg = appR.getConfiguration();
		mOrient = cfg.orientation;
		mContext = this;


		setContentView(R.layout.relatedapps_slab);

		ib = (ImageButton) findViewById(R.id.home);
		ib.setOnClickListener(homeexit);

		scrV = (ScrollView) findViewById (R.id.scrollview1);

		try {
			myDBHelper2 = new DBHelper2(this.getApplicationContext());
		} catch (Exception e) 
		{
			e.printStackTrace();
		}

		feedPromoData();

	}

	/**
	 * Opens FlashFirst and finishes this activity.
	 */
	View.OnClickListener homeexit = new View.OnClickListener() {
		public void onClick(View v) {
			// go back to previous page
			try
			{
				System.gc();
				Intent in = new Intent() ;
				in.setClass(mContext, FlashFirst.class);
				Global.trans1 = 1;
				startActivity(in);
				finish();
			}catch(Exception e){}
		}
	};

	/**
	 * Shows the first app in thumbnail order, the same as tapping the thumbnail tagged
	 * "promoapp0".
	 */
	View.OnClickListener otherAppClick1 = new View.OnClickListener() {
		public void onClick(View v) {
			try
			{
				isOtherAppClicked = true;
				otherAppLogoName = otherPromoAppsLogoName[0];
				Log.e("in ", "in otherAppLogoName 1 "+otherAppLogoName);
				feedPromoData();
			}catch(Exception e){}
		}
	};

	public void feedPromoData()
	{
		try
		{

			// Opens a fresh helper and readable database on every call; the cursor and database
			// are closed at the end of the try block.
			myDBHelper2 = new DBHelper2(mContext);
			SQLiteDatabase  db = myDBHelper2.getReadableDatabase();
			LinearLayout ll = (LinearLayout)findViewById(R.id.promoAppLL);
			Log.i("a1","a1");
			// The column order fixes the getString indexes below: 0 is the name, 1 the logo, 2 the
			// market link, and 5 to 7 the description lines; columns 3 and 4 are fetched but not
			// read.
			Cursor cr = db.query("promo", new String[]{"_name","_logo","_link","_isvideoavail","_videolink","_description1","_description2","_description3"}, null, null, null, null, null);
			cr.moveToFirst();
			Log.e("cr :","cr : "+cr.getCount()+ " no of apps : "+Global.promoNoOfApps);
			// The row count replaces the global app count, which later bounds the thumbnail loop.
			Global.promoNoOfApps = cr.getCount();
			int i,j,idd;
			if(isOtherAppClicked)
			{
				Log.e("in isOtherAppClicked","in isOtherAppClicked");
				isOtherAppClicked = false;
				// Scans every row and keeps the position of the last one whose logo matches,
				// ignoring case.
				for(i=0;i<cr.getCount();i++)
				{

					Log.e("in  cr.getString(1)","in cr.getString(1)"+cr.getString(1));
					if(cr.getString(1).equalsIgnoreCase(otherAppLogoName))
					{
						Log.e("position","position : "+cr.getPosition());
						promoPosition = cr.getPosition();
					}
					cr.moveToNext();
				}
			}
			else
			{
				Random randomGenerator = new Random();
				// Picks a position from 1 to count-1, so row 0 is never chosen at random: with 5
				// rows, nextInt(4) gives 0 to 3, and adding one gives 1 to 4. With a single row,
				// nextInt(0) throws IllegalArgumentException, which the catch below logs, and the
				// views are left unfilled.
				int randomInt = randomGenerator.nextInt(cr.getCount()-1) + 1;
				promoPosition = randomInt;
				Log.e("random no :", "random no :"+promoPosition);
			}

			cr.moveToFirst();
			// Steps forward promoPosition times from the first row, landing on that zero-based
			// row.
			for(i=1;i<=promoPosition;i++)
			{
				Log.e("in for loop1", "in for loop1");
				cr.moveToNext();
			}

			promoAppName = cr.getString(0);
			promoAppLogo = cr.getString(1);
			promoAppDescription1 = cr.getString(5);
			promoAppDescription2 = cr.getString(6);
			promoAppDescription3 = cr.getString(7);
			promoMarketLink = cr.getString(2);

			Log.e("info ","info : "+promoAppName+" "+promoAppLogo+" ");

			cr.moveToFirst();
			j=0;
			// Fixed at ten slots; a table with more than eleven rows overflows it, and the
			// IndexOutOfBoundsException catch ends the refresh.
			otherPromoAppsLogoName = new String[10];

			for(i=1;i<=cr.getCount();i++)
			{
				// i counts rows from 1 while promoPosition is zero-based, so this skips the shown
				// row: with 5 rows and promoPosition 2, rows 0, 1, 3 and 4 fill slots 0 to 3.
				if(i!=promoPosition+1)
				{
					otherPromoAppsLogoName[j] = cr.getString(1);
					Log.e("info ", " otherPromoAppsLogoName : "+otherPromoAppsLogoName[j]+" j "+j+ " i :"+i);
					j++;
				}

				cr.moveToNext();
			}

			TextView appName = (TextView)findViewById(R.id.header);
			appName.setText(promoAppName);
			TextView appName1 = (TextView)findViewById(R.id.name);
			appName1.setText(promoAppName);

			TextView appNameDescription = (TextView)findViewById(R.id.description1);
			appNameDescription.setText(promoAppDescription1);
			TextView appNameDescription1 = (TextView)findViewById(R.id.description2);
			appNameDescription1.setText(promoAppDescription2);
			TextView appNameDescription2 = (TextView)findViewById(R.id.description3);
			appNameDescription2.setText(promoAppDescription3);

			LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Clears the old thumbnails so that repeated calls do not stack them.
			ll.removeAllViews();

			for(i=0;i<Global.promoNoOfApps-1;i++)
			{
				View v = vi.inflate(R.layout.relatedappinflate, null);
				ImageView imgV = (ImageView)v.findViewById(R.id.otherAppLogo);
				Log.e("otherPromoAppsLogoName","otherPromoAppsLogoName : "+otherPromoAppsLogoName[i]);
				idd = getResources().getIdentifier(otherPromoAppsLogoName[i], "drawable", getPackageName());
				// onClick reads the index back from the tag's last character, so it must stay a
				// single digit.
				imgV.setTag("promoapp" + i);
				imgV.setImageResource(idd);

				ll.addView(v);
			}

			ImageView  MainAppLogo = (ImageView) findViewById(R.id.mainAppLogo);
			// The main logo uses a separate drawable, named by the logo value with a _large
			// suffix.
			idd = getResources().getIdentifier(promoAppLogo+"_large", "drawable", getPackageName());
			MainAppLogo.setImageResource(idd);

			ImageButton marketButton = (ImageButton) findViewById(R.id.GoToMarket);
			marketButton.setOnClickListener(promoGoToMarket);

			cr.close();
			db.close();

		}catch (final IndexOutOfBoundsException e) 
		{
			e.printStackTrace();
		} catch (final IllegalArgumentException e) 
		{
			e.printStackTrace();
		}catch (final Exception e) 
		{
			e.printStackTrace();
		}
	}

	View.OnClickListener promoGoToMarket = new View.OnClickListener() {
		public void onClick(View v) {

			try
			{
				System.gc();
				Log.e("promoMarketLink","promoMarketLink" + promoMarketLink);
				String url = promoMarketLink;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
			catch (Exception e) {
				e.printStackTrace(); 
			}}};

			/**
			 * Handles a thumbnail tap. The view's tag ends in its slot index, so "promoapp3" gives
			 * 3, which selects the logo name to look up before the refresh.
			 */
			public void onClick(View v)
			{

				try
				{
					// Returns to the top so the refreshed details are in view.
					scrV.scrollTo(0, 0);
					iv = (ImageView) v;
					String button_tag = iv.getTag().toString();

					Log.e("tag :","tag : "+button_tag);
					int len = button_tag.length();
					int index = Integer.parseInt(button_tag.substring(len-1,len));
					Log.e("substring","sub : "+button_tag.substring(len-1,len)+" index : "+index);
					otherAppLogoName = otherPromoAppsLogoName[index];
					isOtherAppClicked = true;
					Log.e("in ", "in otherAppLogoName "+otherAppLogoName+" otherPromoAppsLogoName[index] "+otherPromoAppsLogoName[index]);
					feedPromoData();
				}catch (Exception e) 
				{ 
					e.printStackTrace(); 
				}
			}

}
