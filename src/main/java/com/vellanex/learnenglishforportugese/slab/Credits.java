/*
 * Shows the credits layout titled "Help"; the "what" extra defaults to 1, and both branches set
 * the same title and layout.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.app.Activity;
import android.os.Bundle;

import com.vellanex.learnenglishforportugese.R;

public class Credits extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        int i = getIntent().getIntExtra("what", 1);
        if (i == 1) {
        	setTitle("Help");
            setContentView(R.layout.credits_slab);
        } else {
        	setTitle("Help");
        	setContentView(R.layout.credits_slab);
        }
    }
}
