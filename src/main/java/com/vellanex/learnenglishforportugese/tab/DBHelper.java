package com.vellanex.learnenglishforportugese.tab;

import android.content.Context;

/**
 * The tablet content database "menu.db" (MenuItems, MenuItems1, FlashItems, HelpMenuItems, MenuItemsLanguage,
 * VoiceItemsLanguage, DictionaryMainItems, DictionarySubItems), copied out of the assets.
 */
class DBHelper extends DBHelper1 {

	public DBHelper(Context context) {
		super(context, "menu.db");
	}

}
