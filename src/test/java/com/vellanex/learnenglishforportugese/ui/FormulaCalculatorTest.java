/*
 * Exercises the formula calculator add-on. Helpers walk from launch to Menu1, pick a category and
 * then a formula, and solve through Formula's views: the buttons with ids 1000 + index pick the
 * unknown, and the fields with ids 2000 + index hold values and the result. Some tests open
 * Formula directly with the extras FormulaMenu would pass. One test inserts its own rows into the
 * calculator database to cover constants and functions. Welcome and Menu1 do work behind a Loading
 * dialog that a worker thread dismisses, so helpers wait for that dialog to close before they
 * continue.
 */
package com.vellanex.learnenglishforportugese.ui;

import static com.vellanex.learnenglishforportugese.Start.click;
import static com.vellanex.learnenglishforportugese.Start.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.Start;
import com.vellanex.learnenglishforportugese.slab.CategoryEduMenu;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Formula calculator add-on: selection → welcome → in-app items → Menu1 → FormulaMenu → Formula → FormulaDisplay. */
@RunWith(RobolectricTestRunner.class)
public class FormulaCalculatorTest {

	/**
	 * Title of the first, free category. Tests also pass it as the parent extra when opening
	 * Formula directly.
	 */
	private static final String ALGEBRA = "Algebra Calculator";

	/** Formula keeps one CalculatorDBHelper for the process: each test has a fresh app and database folder */
	@Before
	public void forgetTheSharedHelper() throws Exception {
		// mInstance caches the helper statically, and setting it to null (null target for a static
		// field) makes the next use build a helper on this test's fresh application and database.
		Field instance = CalculatorDBHelper.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** selection → welcome (its first-run work done) → "in-app items" → Menu1 */
	private static Menu1 menu1(String qualifiers) throws Exception {
		// The wait comes before and after opening Menu1, so each next step runs only after the
		// worker has finished.
		Activity welcome = Start.follow(shadowOf(Start.launch(qualifiers)).getNextStartedActivity());
		awaitLoading();
		Menu1 menu = (Menu1) Start.follow(click(welcome, R.id.inappitem));
		awaitLoading();
		return menu;
	}

	/** waits until the "Loading" dialog that a worker thread dismisses is gone */
	private static void awaitLoading() throws InterruptedException {
		Dialog loading = ShadowDialog.getLatestDialog();
		// Polls up to 1000 times at 10 ms each, about ten seconds. Each round calls idle() so that
		// tasks the worker posts to the main looper, such as the dismiss, actually run. A null
		// latest dialog ends the loop at once.
		for (int i = 0; loading != null && i < 1000 && loading.isShowing(); i++) {
			Thread.sleep(10);
			idle();
		}
		// Fails the test if the dialog is still showing when the polling limit runs out.
		assertFalse(loading != null && loading.isShowing());
	}

	/** Menu1 → the free category → its formula at this position */
	private static Formula formula(String qualifiers, int position) throws Exception {
		// Position 0 in Menu1 is the free category, the only one that opens its formula list
		// without a purchase.
		Activity list = Start.follow(pick(menu1(qualifiers), 0));
		return (Formula) Start.follow(pick(list, position));
	}

	private static Intent pick(Activity a, int position) {
		ListView list = (ListView) a.findViewById(R.id.list2);
		// The position is passed again as the row id. idle() lets posted work run before the next
		// started Intent is read, which is null when the click started nothing.
		list.performItemClick(null, position, position);
		idle();
		return shadowOf(a).getNextStartedActivity();
	}

	private static String row(Activity a, int position) {
		ListView list = (ListView) a.findViewById(R.id.list2);
		// Builds the row through the adapter rather than reading laid-out children, so any row can
		// be read whether or not it is on screen.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text1)).getText().toString();
	}

	/** Picks the unknown, types the values of the other variables (an empty string leaves a field empty), solves */
	private static String solve(Formula f, int unknown, String... values) {
		// Example: solve(f, 2, "12", "3") clicks button 1002, puts "12" in field 2000 and "3" in
		// field 2001, skips 2002, and reads field 2002 after Solve.
		f.findViewById(1000 + unknown).performClick();
		for (int i = 0, v = 0; v < values.length; i++)
			if (i != unknown)
				((EditText) f.findViewById(2000 + i)).setText(values[v++]);
		f.findViewById(R.id.solve).performClick();
		return ((EditText) f.findViewById(2000 + unknown)).getText().toString();
	}

	private static String solve(Formula f, String... values) {
		return solve(f, 0, values);
	}

	/** Opens Formula with the extras FormulaMenu gives it */
	private static Formula open(int formulaid, String phrase, String parent) throws Exception {
		Intent in = new Intent().setClass(RuntimeEnvironment.getApplication(), Formula.class);
		// These are the extras FormulaMenu would pass; "image" is always "formula" here, and
		// "testParent" takes the category name.
		in.putExtra("formulaid", formulaid).putExtra("phrase", phrase).putExtra("image", "formula").putExtra("testParent", parent);
		return (Formula) Start.follow(in);
	}

	@Test
	public void categoriesListedFirstFreeOthersLockedUnpaid() throws Exception {
		Menu1 menu = menu1("");
		// Only two categories are listed: the first is free and the second is locked until bought.
		assertEquals(2, ((ListView) menu.findViewById(R.id.list2)).getCount());
		assertEquals(ALGEBRA, row(menu, 0));
		assertEquals("Geometry Calculator", row(menu, 1));

		Intent free = pick(menu, 0);
		assertEquals("com..action.FORMULAMENU", free.getAction());
		assertEquals(ALGEBRA, free.getStringExtra("parent"));
		assertEquals(2, free.getIntExtra("id", 0));

		// Picking the locked category starts nothing and shows a purchase alert. Confirming leads
		// to the billing-not-supported alert under Robolectric, and declining shows a toast, with
		// still nothing started.
		assertNull(pick(menu, 1));
		AlertDialog purchase = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(purchase).getMessage().toString().startsWith("Purchase Math Formula Calculator for $0.99"));
		purchase.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(menu.getString(R.string.billing_not_supported_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertNull(pick(menu, 1));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("Purchase Cancelled!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void freeFormulasComputeTheirResult() throws Exception {
		Activity list = Start.follow(pick(menu1("large"), 0));
		assertEquals(ALGEBRA, ((TextView) list.findViewById(R.id.header)).getText().toString());
		assertEquals("Quadratic Equation", row(list, 0));
		assertEquals("Slope of a Line", row(list, 1));

		Intent open = pick(list, 0);
		assertEquals(2001, open.getIntExtra("formulaid", 0));
		Formula quadratic = (Formula) Start.follow(open);
		assertEquals("Quadratic Equation", ((TextView) quadratic.findViewById(R.id.header)).getText().toString());
		// x² − 3x + 2 has the roots 1 and 2; the field shows 2.0.
		assertEquals("2.0", solve(quadratic, "1", "-3", "2"));

		Formula slope = (Formula) Start.follow(pick(list, 1));
		// The values fit (5 − 1)/(3 − 1) = 2.0; the same order gives 4/0 and 0/0 in the precedence
		// test.
		assertEquals("2.0", solve(slope, "5", "1", "3", "1"));

		Activity display = Start.follow(click(slope, R.id.formulaDialog));
		assertEquals(FormulaDisplay.class, display.getClass());
		Context c = RuntimeEnvironment.getApplication();
		// The drawable is found by the phrase in lower case with "00" in place of each space.
		assertEquals(c.getResources().getIdentifier("slope00of00a00line", "drawable", c.getPackageName()),
				shadowOf(((ImageView) display.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void emptyOrNonNumericValueGivesNoResult() throws Exception {
		Formula slope = formula("", 1);
		// An empty field or non-numeric text leaves the unknown's field empty rather than showing
		// a number.
		assertEquals("", solve(slope, "5", "", "3", "1"));
		assertEquals("", solve(slope, "5", "one", "3", "1"));
	}

	@Test
	public void solverKeepsPrecedenceParenthesesAndDivisionByZero() throws Exception {
		Formula rectangle = open(3002, "Area of a Rectangle", "Geometry Calculator");
		// Area 3 × 4 = 12. Solving for the third variable from 12 and 3 gives 4, and the theorem
		// gives the missing side 4 from 5 and 3.
		assertEquals("12.0", solve(rectangle, "3", "4"));
		assertEquals("4.0", solve(rectangle, 2, "12", "3"));
		Formula pythagoras = open(3003, "Pythagorean Theorem", "Geometry Calculator");
		assertEquals("4.0", solve(pythagoras, 1, "5", "3"));
		Formula slope = open(2002, "Slope of a Line", ALGEBRA);
		// Division by zero follows double arithmetic: 4/0 gives Infinity and 0/0 gives NaN, and no
		// error is raised.
		assertEquals("Infinity", solve(slope, "5", "1", "3", "3"));
		assertEquals("NaN", solve(slope, "1", "1", "3", "3"));
	}

	@Test
	public void solverFunctions() throws Exception {
		menu1("large");
		// menu1 runs first so the calculator database exists before this helper writes to it.
		SQLiteDatabase db = new CalculatorDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// Type 1 rows are variables, and the tests solve only for variables whose row carries an
		// expression. For example, unknown 3 of formula 9002 is t, solved as l(A/P)/r.
		String[][] elements = { { "9001", "c", "(a^T+b^T-T*a*b*p(C))^H" }, { "9001", "a", "" }, { "9001", "b", "" },
				{ "9001", "C", "" }, { "9002", "A", "P*x(r*t)" }, { "9002", "P", "" }, { "9002", "r", "" },
				{ "9002", "t", "l(A/P)/r" }, { "9003", "y", "s(X)+q(Y)" }, { "9003", "X", "u(y)" }, { "9003", "Y", "" } };
		for (String[] e : elements) {
			ContentValues v = new ContentValues();
			v.put("formulaid", e[0]);
			v.put("name", e[1]);
			v.put("code_name", e[1]);
			v.put("type", 1);
			v.put("expression", e[2]);
			db.insert("elements", null, v);
		}
		// Type 2 rows are constants, referred to by code_name inside the expressions, with
		// constvalue as their value (T = 2, H = 0.5).
		for (String[] k : new String[][] { { "9001", "T", "2" }, { "9001", "H", "0.5" } }) {
			ContentValues v = new ContentValues();
			v.put("formulaid", k[0]);
			v.put("code_name", k[1]);
			v.put("type", 2);
			v.put("constvalue", k[2]);
			db.insert("elements", null, v);
		}
		// The connection is closed before Formula opens the database through its own helper.
		db.close();

		Formula cosines = open(9001, "Law of Cosines", "Trigonometry");
		// With a = 3, b = 5 and C = 120, the expected c is 7.
		assertEquals(7.0, Double.parseDouble(solve(cosines, "3", "5", "120")), 1e-9);
		Formula growth = open(9002, "Continuous Growth", ALGEBRA);
		assertEquals(164.872, Double.parseDouble(solve(growth, "100", "0.05", "10")), 0.001);
		assertEquals(13.863, Double.parseDouble(solve(growth, 3, "200", "100", "0.05")), 0.001);
		Formula sines = open(9003, "Sine and Tangent", ALGEBRA);
		assertEquals(1.5, Double.parseDouble(solve(sines, "30", "45")), 1e-9);
		assertEquals(30.0, Double.parseDouble(solve(sines, 1, "0.5", "45")), 1e-9);
	}

	@Test
	public void menuButtonsLeadWhereTheCodeSays() throws Exception {
		Menu1 menu = menu1("");
		// On Menu1, otherapps leads to CategoryEduMenu with its own "parent" label.
		Intent apps = click(menu, R.id.otherapps);
		assertEquals(CategoryEduMenu.class.getName(), apps.getComponent().getClassName());
		assertEquals("More EDU Apps", apps.getStringExtra("parent"));

		String[] views = { "About Us", "help00and00support", "faq" };
		String[] headers = { "About Us", "Help and Support", "FAQ" };
		// The navigation alert's items open the help screen, passing views[i] as the "view" extra.
		// headers[i] is the title that screen must show for it.
		for (int i = 0; i < views.length; i++) {
			click(menu, R.id.navigation);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
			idle();
			Intent help = shadowOf(menu).getNextStartedActivity();
			assertEquals("com..slab.action.HELPFORMULAE", help.getAction());
			assertEquals(views[i], help.getStringExtra("view"));
			assertEquals(headers[i], ((TextView) Start.follow(help).findViewById(R.id.header)).getText().toString());
		}

		int[] buttons = { R.id.facebook, R.id.rate, R.id.youtube };
		String[] links = { "http://m.facebook.com/VendorPage?v=feed&refid=0", "market://details?id=" + menu.getPackageName(),
				"http://www.youtube.com/watch?v=rgguiTJCxaU" };
		// Each share-dialog button opens its link with ACTION_VIEW; the rate link points at this
		// app's own package.
		for (int i = 0; i < buttons.length; i++) {
			click(menu, R.id.sharefeature);
			ShadowAlertDialog.getLatestAlertDialog().findViewById(buttons[i]).performClick();
			Intent link = shadowOf(menu).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertEquals(links[i], link.getDataString());
		}
		click(menu, R.id.sharefeature);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.emailmessage).performClick();
		// The mail Intent is wrapped in a chooser. The inner send Intent is read from EXTRA_INTENT
		// and its first recipient is checked.
		Intent mail = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("team@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void formulaePagesSearchAndBookmarkMenu() throws Exception {
		menu1("");
		Intent in = new Intent().setClass(RuntimeEnvironment.getApplication(), Formulae.class);
		// Formulae is opened on a three-page view, and next moves the counter from page 1 to page
		// 2.
		Activity pages = Start.follow(in.putExtra("view", "greetings00and00general00words").putExtra("pages", 3));
		assertEquals("Page 1 of 3", ((TextView) pages.findViewById(R.id.serialno)).getText().toString());
		click(pages, R.id.next);
		assertEquals("Page 2 of 3", ((TextView) pages.findViewById(R.id.serialno)).getText().toString());

		click(pages, R.id.searchbtn);
		Dialog search = ShadowDialog.getLatestDialog();
		ListView hits = (ListView) search.findViewById(R.id.dlglist);
		// The search dialog lists four entries. Typing "Thank" filters them to one, and picking it
		// closes the dialog and jumps to page 3.
		assertEquals(4, hits.getCount());
		((EditText) search.findViewById(R.id.srchdlgtext)).setText("Thank");
		assertEquals(1, hits.getAdapter().getCount());
		hits.performItemClick(null, 0, 0);
		idle();
		assertFalse(search.isShowing());
		assertEquals("Page 3 of 3", ((TextView) pages.findViewById(R.id.serialno)).getText().toString());

		// The bookmark menu lists "Add New" first among its three entries.
		click(pages, R.id.Bookmarks);
		AlertDialog bookmarks = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Add New", bookmarks.getListView().getAdapter().getItem(0));
		assertEquals(3, bookmarks.getListView().getCount());
	}
}
