/*
 * Shows the start screen with two image buttons. Each click starts another activity by its intent
 * action string with request code 1, so the user picks either the main app or the writing helper.
 */
package com.vellanex.learnenglishforportugese;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class controller extends Activity {
		
	private ImageButton mandroidapp;
	private ImageButton mwritinghelpapp;


@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	setContentView(R.layout.appstart);
	//master image link
	mandroidapp=(ImageButton)findViewById(R.id.mainapp);
//writinghelper imagelink
	mwritinghelpapp=(ImageButton)findViewById(R.id.writinghelper);
	mandroidapp.setOnClickListener(new View.OnClickListener() 
	{
		  
		  @Override
		public void onClick(View v)
		{
			// The target is resolved by the action string alone, so some manifest entry must
			// declare it or startActivityForResult throws.
			startActivityForResult(new Intent("com.hindiandroid.tab.action.First"), 1);
                    }
                  });
	
	mwritinghelpapp.setOnClickListener(new View.OnClickListener()
	{
		  
		  @Override
		public void onClick(View v)
		{
		
			startActivityForResult(new Intent("com.vellanex.hindiandroid.action.hindialphabetlearner"), 1);
                    }
                  });
	
	
	
	}

}
