/*
 * Robolectric tests, on a large screen, for the tablet welcome screen, the home grid and the
 * tutorial reader: its topics, paging, bookmarks and search. They also cover the search screen,
 * the more-apps dialogs, the share bar and the related-apps screen. Screens are reached by
 * following the Intent that each click starts, and intents are resolved through the package
 * manager when only the target matters. Bookmark and promo data are read or changed directly in
 * the app's SQLite helpers, so the tests can check what the screens stored or react to. The static
 * cbox, innoORmoreedu and selection values are set by some tests and reset after each one.
 */
package com.vellanex.learnenglishforportugese.tab;

import static com.vellanex.learnenglishforportugese.Start.click;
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
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.Start;
import com.vellanex.learnenglishforportugese.ui.CalculatorDBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class TabletHomeTest {

	/**
	 * The first topic's page drawables are this prefix followed by _1 to _3.
	 */
	private static final String GREETINGS = "greetings00and00general00words";

	@After
	public void resetGlobals() {
		Global.cbox = false;
		Global.innoORmoreedu = false;
		Constant.selection = "MAIN";
	}

	private static Activity welcome() throws Exception {
		return Start.follow(shadowOf(Start.launch("")).getNextStartedActivity());
	}

	private static Activity home() throws Exception {
		// click returns the Intent that the click started, and follow opens the activity it names.
		return Start.follow(click(welcome(), R.id.mainitem));
	}

	/** The tutorial reader as the home grid opens it: at the first topic, page 1. */
	private static Activity reader() throws Exception {
		return Start.follow(click(home(), R.id.tutorial));
	}

	private static String screenFor(Intent intent) {
		// Only resolves which activity would handle the Intent, without starting it.
		return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
	}

	private static ListView dialogList() {
		return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlglist);
	}

	private static void pick(ListView list, int position) {
		// A freshly built row view is passed along, and the main looper is idled so any dialog
		// closing or page change has happened before the caller asserts.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String page(Activity reader) {
		return ((TextView) reader.findViewById(R.id.page)).getText().toString().replace(" ", "");
	}

	/** The drawable the reader shows as the current page. */
	private static int shown(Activity reader) {
		return shadowOf(((ImageView) reader.findViewById(R.id.refimage)).getDrawable()).getCreatedFromResId();
	}

	private static int drawable(String name) {
		Context c = RuntimeEnvironment.getApplication();
		return c.getResources().getIdentifier(name, "drawable", c.getPackageName());
	}

	private static Cursor bookmarks() {
		// Sorted by _id so rows come back in insertion order; column indexes 0 to 4 follow this
		// projection.
		return new BMDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
				.query("Bookmarks", new String[] { "_title", "_image", "_pages", "_maintitle", "_totalpages" }, null, null, null, null, "_id");
	}

	@Test
	public void welcomeSetsUpTheFirstRunAndLeadsOn() throws Exception {
		// A leftover row is written before the welcome screen first runs; the screen is expected
		// to clear the table and record verCode 1 in MyPrefs.
		SQLiteDatabase old = new BMDBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
		ContentValues stale = new ContentValues();
		stale.put("_title", "from an older version");
		old.insert("Bookmarks", null, stale);
		old.close();

		Activity welcome = welcome();
		assertEquals(InAppFirst_Tab.class, welcome.getClass());
		assertEquals(1, welcome.getSharedPreferences("MyPrefs", 0).getInt("verCode", 0));
		assertEquals(0, bookmarks().getCount());
		// The welcome screen also seeds five calculator rows, checked here through the first row's
		// parent and phrase.
		Cursor calculator = new CalculatorDBHelper(welcome).getReadableDatabase()
				.query("VoiceItems", new String[] { "_parent", "_phrase" }, null, null, null, null, "_id");
		assertEquals(5, calculator.getCount());
		calculator.moveToFirst();
		assertEquals("Algebra Calculator", calculator.getString(0));
		assertEquals("Quadratic Equation", calculator.getString(1));

		assertEquals(First.class, Start.follow(click(welcome, R.id.mainitem)).getClass());
		assertEquals("com.vellanex.learnenglishforportugese.ui.Menu1", screenFor(click(welcome, R.id.inappitem)));
	}

	@Test
	public void homeGridOpensEachSection() throws Exception {
		Activity home = home();
		assertEquals(Menu.class.getName(), screenFor(click(home, R.id.tutorial)));
		assertEquals(NewQuiz.class.getName(), screenFor(click(home, R.id.quiz)));
		assertEquals(flash.class.getName(), screenFor(click(home, R.id.flashcard)));
		assertEquals(language.class.getName(), screenFor(click(home, R.id.phrasebook)));
		assertEquals(dictionary.class.getName(), screenFor(click(home, R.id.visualdictionary)));
		assertEquals("com.vellanex.learnenglishforportugese.translation.Main", screenFor(click(home, R.id.translator)));
	}

	@Test
	public void readerListsTheTopicsAndPagesThroughOne() throws Exception {
		Activity reader = reader();
		assertEquals("1/3", page(reader));
		assertEquals(drawable(GREETINGS + "_1"), shown(reader));
		// The arrows are made INVISIBLE rather than GONE at either end, so the layout keeps their
		// space.
		assertEquals(View.INVISIBLE, reader.findViewById(R.id.prev).getVisibility());

		click(reader, R.id.next);
		click(reader, R.id.next);
		assertEquals("3/3", page(reader));
		assertEquals(drawable(GREETINGS + "_3"), shown(reader));
		assertEquals(View.INVISIBLE, reader.findViewById(R.id.next).getVisibility());
		click(reader, R.id.prev);
		assertEquals("2/3", page(reader));
		assertEquals(View.VISIBLE, reader.findViewById(R.id.next).getVisibility());

		// Right-to-left moves forward; at 3 of 3 a further forward swipe stays put, and a
		// left-to-right swipe goes back to 2.
		swipe(reader, 600, 100);
		assertEquals("3/3", page(reader));
		swipe(reader, 600, 100);
		assertEquals("3/3", page(reader));
		swipe(reader, 100, 600);
		assertEquals("2/3", page(reader));

		click(reader, R.id.menubtn);
		ListView topics = dialogList();
		// The menu dialog lists five topics; row 2 has two pages and opens at page 1.
		assertEquals(5, topics.getCount());
		pick(topics, 2);
		assertEquals("1/2", page(reader));
		assertEquals(drawable("making00plans_1"), shown(reader));
		click(reader, R.id.next);
		assertEquals(drawable("making00plans_2"), shown(reader));
	}

	@Test
	@Config(qualifiers = "large-land")
	public void landscapeReaderListsTheTopicsBeside() throws Exception {
		Activity reader = reader();
		ListView topics = (ListView) reader.findViewById(R.id.list2);
		assertEquals(5, topics.getCount());
		pick(topics, 4);
		assertEquals("1/2", page(reader));
		assertEquals(drawable("at00the00hotel_1"), shown(reader));
	}

	@Test
	public void previewOpensOnlyTheFirstTwoTopics() throws Exception {
		// In preview mode, topic 2 shows the preview message and leaves the reader at 1/3, while
		// topic 1 still opens at 1/2.
		Constant.selection = "PREVIEW";
		Activity reader = reader();
		click(reader, R.id.menubtn);
		pick(dialogList(), 2);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("This is a Preview Version"));
		assertEquals("1/3", page(reader));
		click(reader, R.id.menubtn);
		pick(dialogList(), 1);
		assertEquals("1/2", page(reader));
	}

	private static void swipe(Activity a, float fromX, float toX) {
		a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, toX, 300, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the bookmark menu and picks one of "Add New", "Delete", "View". */
	private static void bookmarkMenu(Activity reader, int which) {
		click(reader, R.id.Bookmarks);
		// Item 0 adds, 1 deletes and 2 lists bookmarks.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void addBookmark(Activity reader, String title) {
		bookmarkMenu(reader, 0);
		AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) entry.findViewById(R.id.title_edit)).setText(title);
		entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bookmarksAddListOpenAndDelete() throws Exception {
		Activity reader = reader();
		click(reader, R.id.next);
		// A bookmark made on page 2 of the first topic stores that page's drawable, page 2, the
		// topic title and its three total pages.
		addBookmark(reader, "Good afternoon");
		Cursor saved = bookmarks();
		assertEquals(1, saved.getCount());
		saved.moveToFirst();
		assertEquals(GREETINGS + "_2", saved.getString(1));
		assertEquals(2, saved.getInt(2));
		assertEquals("Greetings and General Words", saved.getString(3));
		assertEquals(3, saved.getInt(4));

		// The title check ignores case, so the second spelling is refused; an empty title is
		// refused too, and the table keeps one row.
		addBookmark(reader, "good AFTERNOON");
		assertEquals("Bookmark with this title already exists.", ShadowToast.getTextOfLatestToast());
		addBookmark(reader, "");
		assertEquals("Bookmark not saved, please give a title.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, bookmarks().getCount());

		// Moving to topic 3 first means opening the bookmark must switch back to the greetings
		// topic at page 2, not just change the page.
		click(reader, R.id.menubtn);
		pick(dialogList(), 3);
		assertEquals("1/2", page(reader));
		bookmarkMenu(reader, 2);
		ListView list = dialogList();
		assertEquals(1, list.getCount());
		assertEquals("Good afternoon", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		pick(list, 0);
		assertEquals("2/3", page(reader));
		assertEquals(drawable(GREETINGS + "_2"), shown(reader));
		click(reader, R.id.next);
		assertEquals(drawable(GREETINGS + "_3"), shown(reader));

		// Row 0 of the delete list removes the only bookmark; the list dialog then opens with a
		// "No Bookmark Found!" title instead.
		bookmarkMenu(reader, 1);
		pick(dialogList(), 0);
		assertEquals(0, bookmarks().getCount());
		bookmarkMenu(reader, 2);
		assertEquals("No Bookmark Found!", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
	}

	@Test
	public void searchWithinATopicListsItsPagesAndOpensOne() throws Exception {
		Activity reader = reader();
		click(reader, R.id.searchbtn);
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText query = (EditText) dialog.findViewById(R.id.srchdlgtext);
		ListView hits = dialogList();
		// All five entries of the open topic are listed before typing. "good" leaves three, a %
		// clears the adapter entirely, and the first hit for "noite" opens page 2 and closes the
		// dialog.
		assertEquals(5, hits.getCount());
		query.setText("good");
		assertEquals(3, hits.getCount());
		query.setText("boa%");
		assertNull(hits.getAdapter());
		query.setText("noite");
		pick(hits, 0);
		assertFalse(dialog.isShowing());
		assertEquals("2/3", page(reader));
		assertEquals(drawable(GREETINGS + "_2"), shown(reader));
		click(reader, R.id.next);
		assertEquals("3/3", page(reader));
	}

	@Test
	public void searchScreenListsMatchesOfAllTopics() throws Exception {
		// The welcome screen runs first so its setup is in place before the search screen is
		// opened through ACTION_SEARCH.
		welcome();
		Activity search = Start.follow(new Intent(Intent.ACTION_SEARCH));
		ListView hits = (ListView) search.findViewById(R.id.searchlist);
		EditText query = (EditText) search.findViewById(R.id.searchtext);
		// Thirteen entries across all topics. "good" keeps four, "xyz" leaves an empty adapter,
		// "_" removes the adapter, and clearing the text brings all thirteen back.
		assertEquals(13, hits.getCount());
		query.setText("good");
		assertEquals(4, hits.getCount());
		query.setText("xyz");
		assertEquals(0, hits.getCount());
		query.setText("_");
		assertNull(hits.getAdapter());
		query.setText("");
		assertEquals(13, hits.getCount());

		// Picking a hit fires the FORMULAE action carrying the topic title and a vertical offset
		// of 120. A reader opened afterwards from home still starts at the first page.
		pick(hits, 1);
		Intent picked = shadowOf(search).getNextStartedActivity();
		assertEquals("com.calculas.tab.action.FORMULAE", picked.getAction());
		assertEquals("Greetings and General Words", picked.getStringExtra("title"));
		assertEquals(120, picked.getIntExtra("yloc", 0));
		assertEquals("1/3", page(reader()));
	}

	@Test
	public void moreAppsListAppsAndOpenALink() throws Exception {
		Activity reader = reader();
		click(reader, R.id.otherapps);
		// Three categories. Row 1 holds two apps, picking one starts a store Intent, and the back
		// button returns to the three categories.
		assertEquals(3, dialogList().getCount());
		pick(dialogList(), 1);
		assertEquals(2, dialogList().getCount());
		pick(dialogList(), 0);
		Intent link = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("market://details?id=com.vellanex.learnportuguese", link.getDataString());
		ShadowDialog.getLatestDialog().findViewById(R.id.backappsbtn).performClick();
		assertEquals(3, dialogList().getCount());

		// The innovation button opens a two-row list, and its row 1 opens another list whose row 1
		// starts a store Intent.
		click(reader, R.id.innovation);
		assertEquals(2, dialogList().getCount());
		pick(dialogList(), 1);
		pick(dialogList(), 1);
		assertEquals("market://details?id=com.vellanex.chemistry", shadowOf(reader).getNextStartedActivity().getDataString());
	}

	/** Opens the share bar and presses one of its buttons; gives the Intent that fired, if any. */
	private static Intent share(Activity reader, int button) {
		click(reader, R.id.share);
		// The share bar is an AlertDialog. The result is null when the button opened a dialog
		// instead of starting an activity.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(reader).getNextStartedActivity();
	}

	/** Answers YES to the e-mail check dialog, ticking "don't ask again" or not; gives the e-mail Intent. */
	private static Intent confirmEmail(Activity reader, boolean dontAskAgain) {
		AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Attention", shadowOf(check).getTitle());
		((CheckBox) check.findViewById(R.id.skip)).setChecked(dontAskAgain);
		check.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The started activity carries the e-mail Intent wrapped as EXTRA_INTENT, and that inner
		// Intent is returned.
		return (Intent) shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void shareBarFiresItsIntents() throws Exception {
		Activity reader = reader();
		assertEquals("http://www.facebook.com/vellanex", share(reader, R.id.likeit).getDataString());
		assertEquals("http://www.youtube.com/vellanex", share(reader, R.id.youtube).getDataString());
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=com.vellanex.learnenglishforportugese",
				share(reader, R.id.rating).getDataString());

		// The first e-mail press asks before sending. Leaving "skip" unticked keeps cbox false, so
		// the question comes back next time.
		assertNull(share(reader, R.id.email));
		Intent feedback = confirmEmail(reader, false);
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertEquals("team@acme.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertFalse(Global.cbox);

		assertNull(share(reader, R.id.emailtofriend));
		// Ticking "skip" sets cbox, after which the e-mail button starts the chooser directly with
		// no question.
		Intent friend = confirmEmail(reader, true);
		assertTrue(friend.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Have a look at "));
		assertTrue(Global.cbox);
		Intent asked = share(reader, R.id.email);
		assertEquals(Intent.ACTION_CHOOSER, asked.getAction());
	}

	@Test
	public void relatedAppsShowThePromotedAppsAndOpenTheMarket() throws Exception {
		Activity home = home();
		// The button is visible with the full promo table, and the related screen shows three
		// promoted apps.
		assertEquals(View.VISIBLE, home.findViewById(R.id.relatedApps).getVisibility());
		Activity related = Start.follow(click(home, R.id.relatedApps));
		assertEquals(RelatedApps.class, related.getClass());
		LinearLayout others = (LinearLayout) related.findViewById(R.id.promoAppLL);
		assertEquals(3, others.getChildCount());

		// Tapping the first promoted app fills in its name, description and large logo. GoToMarket
		// starts a view Intent, and home leads back to First.
		others.getChildAt(0).performClick();
		assertEquals("English Grammar", ((TextView) related.findViewById(R.id.name)).getText().toString());
		assertEquals("A quiz after every lesson checks what you learned.",
				((TextView) related.findViewById(R.id.description3)).getText().toString());
		assertEquals(drawable("englishgrammarlogo_large"),
				shadowOf(((ImageView) related.findViewById(R.id.mainAppLogo)).getDrawable()).getCreatedFromResId());
		Intent market = click(related, R.id.GoToMarket);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.vellanex.englishgrammar", market.getDataString());
		assertEquals(First.class.getName(), click(related, R.id.home).getComponent().getClassName());
	}

	@Test
	public void relatedAppsButtonNeedsMoreThanOnePromotedApp() throws Exception {
		// Deleting every promo row except one hides the button entirely, so it is shown only when
		// more than one promoted app remains.
		SQLiteDatabase promo = new DBHelper2(RuntimeEnvironment.getApplication()).getWritableDatabase();
		promo.delete("promo", "_name<>?", new String[] { "English Grammar" });
		promo.close();
		assertEquals(View.GONE, home().findViewById(R.id.relatedApps).getVisibility());
	}
}
