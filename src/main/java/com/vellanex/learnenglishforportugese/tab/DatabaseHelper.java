/*
 * Stores and reads quiz results in quizresults.db. The constructor opens one writable connection,
 * which insert and getData share until closeDb closes it. insert writes one Results row per
 * question and stamps every row of the call with the same millisecond time as _attempt; that
 * shared stamp is what groups rows into one attempt. getData filters by quiz key and, when asked,
 * by the largest _attempt.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Quiz results: one row per question of each attempt, keyed by quizName+"###"+quizId.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final int DB_VER = 1;
	private static final String DB_NAME = "quizresults.db";

	private final SQLiteDatabase db;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VER);
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Results (_id INTEGER PRIMARY KEY AUTOINCREMENT," + "_quiz TEXT," + "_attempt INTEGER,"
				+ "_question INTEGER," + "_date TEXT," + "_result INTEGER," + "_answer TEXT," + "_grade TEXT);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Stores one attempt; results and answers may be null (nothing answered). */
	public void insert(String key, boolean[] results, String[] answers, String grade) {
		long attempt = System.currentTimeMillis();
		String date = new SimpleDateFormat("MM/dd/yyyy").format(new Date(attempt));
		// Row count is the results length if results is given, else the answers length, else 0;
		// for example, 10 results give 10 rows, and both null give none.
		int count = results != null ? results.length : (answers != null ? answers.length : 0);
		for (int i = 0; i < count; i++) {
			ContentValues cv = new ContentValues();
			cv.put("_quiz", key);
			cv.put("_attempt", attempt);
			cv.put("_question", i + 1);
			cv.put("_date", date);
			// With results null, every row is stored as 0.
			cv.put("_result", results != null && results[i] ? 1 : 0);
			cv.put("_answer", answers != null ? answers[i] : null);
			cv.put("_grade", grade);
			db.insert("Results", null, cv);
		}
	}

	/**
	 * Five entries per question, in question order: number, date, "1"|"0" (right or not), answer, grade.
	 * latest: only the last attempt, otherwise every attempt.
	 */
	public List<String> getData(String key, boolean latest) {
		List<String> list = new ArrayList<String>();
		String where = "_quiz=?";
		String[] args = new String[] { key };
		// The subquery finds the newest attempt of the same quiz, so the key is bound twice.
		if (latest) {
			where = "_quiz=? AND _attempt=(SELECT MAX(_attempt) FROM Results WHERE _quiz=?)";
			args = new String[] { key, key };
		}
		// Sorting by attempt, then question, keeps each attempt's entries together and in question
		// order.
		Cursor c = db.query("Results", new String[] { "_question", "_date", "_result", "_answer", "_grade" }, where,
				args, null, null, "_attempt, _question");
		while (c.moveToNext()) {
			for (int i = 0; i < 5; i++) {
				// getString returns integer columns as text, so _result comes back as "1" or "0";
				// 3 questions in the latest attempt give 15 strings.
				list.add(c.getString(i));
			}
		}
		c.close();
		return list;
	}

	public void closeDb() {
		db.close();
	}

}
