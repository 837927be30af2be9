/*
 * Works with the Microsoft Translator client library: getLanguageString turns a spinner's selected
 * name into the library's Language constant, and translate sets the key and runs the request.
 */
package com.vellanex.learnenglishforportugese.translation;

import android.widget.Spinner;

import com.memetix.mst.language.Language;
import com.memetix.mst.translate.Translate;

import java.util.Locale;

public class Translator {

	/* the Microsoft Translator key is a setting: system property "microsoft.translator.key" */
	private static final String KEY_PROPERTY = "microsoft.translator.key";

	public static Language getLanguageString(Spinner spinner) {
		// Upper-cases with the English locale, so "Portuguese" becomes "PORTUGUESE" to match the
		// constant's name; any name with no matching constant makes valueOf throw
		// IllegalArgumentException.
		return Language.valueOf(spinner.getSelectedItem().toString().toUpperCase(Locale.ENGLISH));
	}

	public static String translate(String text, Language from, Language to) throws Exception {
		// The key is read on every call, so a property set later takes effect; an unset property
		// yields null.
		Translate.setKey(System.getProperty(KEY_PROPERTY));
		return Translate.execute(text, from, to);
	}
}
