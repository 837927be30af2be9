package com.vellanex.learnenglishforportugese.tab;

import android.content.Context;

/**
 * The more-apps database "moreapps.db" (AppItems, ProductItems, AppItems2, ProductItems2), copied out of the assets.
 */
public class AppsDBHelper extends DBHelper1 {

	public AppsDBHelper(Context context) {
		super(context, "moreapps.db");
	}

}
