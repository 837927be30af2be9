package com.vellanex.learnenglishforportugese.ui;

import android.content.Context;

import com.vellanex.learnenglishforportugese.tab.DBHelper1;

/**
 * The phone search database "search_slab.db" (SearchTable), the one slab.Formulae searches:
 * ui.Formulae is its copy and reads the same table.
 */
class SearchDBHelper extends DBHelper1 {

	public SearchDBHelper(Context context) {
		super(context, "search_slab.db");
	}

}
