/*
 * Supplies the two language spinners: the from spinner lists English then Portuguese and the to
 * spinner the reverse. With both at their first entry, the pair selects English to Portuguese.
 */
package com.vellanex.learnenglishforportugese.translation;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

public class Interface {

	private static final String[] FROM = { "English", "Portuguese" };
	private static final String[] TO = { "Portuguese", "English" };

	public static SpinnerAdapter getSpinnerAdapter(Context context, boolean isFrom) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, isFrom ? FROM : TO);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}
}
