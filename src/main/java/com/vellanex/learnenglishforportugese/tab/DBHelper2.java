package com.vellanex.learnenglishforportugese.tab;

import android.content.Context;

import java.io.IOException;

/** The related-apps database "promo.db" with its table promo, copied out of the assets on first use. */
public class DBHelper2 extends DBHelper1 {

	public DBHelper2(Context context) {
		super(context, "promo.db");
		try {
			createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
