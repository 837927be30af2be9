/*
 * Robolectric tests of the phone flow on the shipped data: first-run database setup on the welcome
 * screen, the home screen buttons, tutorial lessons, bookmarks, search, and the help and share
 * popups. Every test reaches its screen by chaining welcome, home and menu. Each step clicks a
 * control, takes the intent the click started and builds its activity with Start.follow. The
 * column helper reads database files directly from their paths, so the tests check what the
 * screens actually wrote. welcome is public and other test classes reuse it as their entry point.
 */
package com.vellanex.learnenglishforportugese.slab;

import static com.vellanex.learnenglishforportugese.Start.click;
import static com.vellanex.learnenglishforportugese.Start.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.Start;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone: selection → welcome → home → tutorials, bookmarks, search, help and share, on the shipped data. */
@RunWith(RobolectricTestRunner.class)
public class PhoneHomeTest {

	/**
	 * Prefixes for the expected activity class names and intent actions used in the assertions
	 * below.
	 */
	private static final String PKG = "com.vellanex.learnenglishforportugese.";
	private static final String ACTION = "com.learnenglishforportugese.slab.action.";

	/** selection → welcome, once its first-run thread has filled the calculator database */
	public static InAppFirst welcome() throws Exception {
		// The launch's started intent is followed into the welcome activity; the cast fails the
		// test if launch leads anywhere else.
		InAppFirst welcome = (InAppFirst) Start.follow(shadowOf(Start.launch("")).getNextStartedActivity());
		// The dialog that is newest right after following is taken to be the loading dialog shown
		// while the first-run thread works.
		Dialog loading = ShadowDialog.getLatestDialog();
		// Polls up to 1000 times, sleeping 10 ms each time (about 10 s in all). idle runs the
		// main-looper work the thread posts, which is what can dismiss the dialog; if it is still
		// showing afterwards, the assert fails.
		for (int i = 0; i < 1000 && loading.isShowing(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertFalse(loading.isShowing());
		return welcome;
	}

	private static Activity home() throws Exception {
		return Start.follow(click(welcome(), R.id.mainitem));
	}

	private static Menu menu() throws Exception {
		return (Menu) Start.follow(click(home(), R.id.tutorial));
	}

	private static Formulae topic(Menu menu, int position) throws Exception {
		// Row position of the topics list (list2) is picked and the lesson it starts is built; the
		// cast fails if another screen opens.
		return (Formulae) Start.follow(pick(menu, (ListView) menu.findViewById(R.id.list2), position));
	}

	private static Intent pick(Activity a, ListView list, int position) {
		// Builds a fresh row view for the position and passes it to performItemClick together with
		// the adapter's id, the same way a tap does. idle then runs the work the click posted, and
		// the result is the started intent, or null.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		idle();
		return shadowOf(a).getNextStartedActivity();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String target(Intent intent) {
		// Throws NullPointerException when nothing resolves the intent, which fails the test.
		return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
	}

	private static List<String> column(String db, String sql) {
		Context c = RuntimeEnvironment.getApplication();
		// Opened read-only by file path, without the app's own helpers, so the test sees exactly
		// the rows the screens stored. Each row's first column is returned as a string, and both
		// cursor and database are closed before returning.
		SQLiteDatabase d = SQLiteDatabase.openDatabase(c.getDatabasePath(db).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		List<String> values = new ArrayList<String>();
		Cursor cr = d.rawQuery(sql, null);
		while (cr.moveToNext())
			values.add(cr.getString(0));
		cr.close();
		d.close();
		return values;
	}

	private static AlertDialog bookmarkMenu(Activity a, int item) {
		// Opens the Bookmarks popup and clicks its row at index item. The dialog returned is the
		// one that row opened; which action an index triggers depends on the screen it is used on.
		click(a, R.id.Bookmarks);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static ListView bookmarkList() {
		// The bookmark rows live in the most recent dialog, so this must run right after the
		// dialog listing them has opened.
		return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlglist);
	}

	private static void addBookmark(Formulae page, String title) {
		// On a lesson page, row 0 of the bookmark popup opens the add dialog, where the title is
		// typed and confirmed.
		AlertDialog add = bookmarkMenu(page, 0);
		((EditText) add.findViewById(R.id.title_edit)).setText(title);
		add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void welcomeSetsUpDatabasesAndLeadsOn() throws Exception {
		InAppFirst welcome = welcome();
		// First run must create all five database files, fill data.db with calculator menu rows
		// and phrases, and set the searchdbReady preference.
		for (String db : new String[] { "menu_slab.db", "search_slab.db", "quiz.db", "moreapps.db", "data.db" })
			assertTrue(db, welcome.getDatabasePath(db).exists());
		assertEquals(List.of("Algebra Calculator", "Geometry Calculator"), column("data.db", "SELECT _title FROM MenuItems ORDER BY _id"));
		assertEquals(List.of("Quadratic Equation", "Slope of a Line"),
				column("data.db", "SELECT _phrase FROM VoiceItems WHERE _parent='Algebra Calculator' ORDER BY _id"));
		assertTrue(welcome.getSharedPreferences(InAppFirst.PREFS_NAME, 0).getBoolean("searchdbReady", false));

		// Running welcome a second time must leave the count at 2, so the first-run fill does not
		// add its rows again.
		welcome();
		assertEquals(2, column("data.db", "SELECT _title FROM MenuItems").size());

		assertEquals(PKG + "slab.FlashFirst", target(click(welcome, R.id.mainitem)));
		assertEquals(PKG + "ui.Menu1", target(click(welcome, R.id.inappitem)));
	}

	@Test
	public void homeButtonsOpenTheirSections() throws Exception {
		Activity home = home();
		assertEquals(FlashFirst.class, home.getClass());
		// The shipped promo data makes relatedApps visible; the quiz tests show it hidden with one
		// promoted app or none.
		assertEquals(View.VISIBLE, home.findViewById(R.id.relatedApps).getVisibility());
		int[] buttons = { R.id.tutorial, R.id.flashcard, R.id.quiz, R.id.phrasebook, R.id.translatorslab, R.id.visualdictionary,
				R.id.relatedApps };
		String[] screens = { "slab.Menu", "slab.NewClassFlash", "slab.QuizList", "slab.PhraseMenu", "translation.Main_Slab",
				"slab.VisualPhraseMenu", "slab.RelatedApps" };
		// The two arrays are parallel: button i must start screen i.
		for (int i = 0; i < buttons.length; i++)
			assertEquals(PKG + screens[i], target(click(home, buttons[i])));
	}

	@Test
	public void tutorialTopicPagesThroughItsLesson() throws Exception {
		Menu menu = menu();
		ListView topics = (ListView) menu.findViewById(R.id.list2);
		// The topics list shows exactly one row per row of MenuItems in menu_slab.db.
		assertEquals(column("menu_slab.db", "SELECT _title FROM MenuItems").size(), topics.getAdapter().getCount());
		View row = topics.getAdapter().getView(1, null, topics);
		assertEquals("Numbers", ((TextView) row.findViewById(R.id.text1)).getText().toString());

		Intent open = pick(menu, topics, 0);
		assertEquals(ACTION + "FORMULAE", open.getAction());
		assertEquals("Greetings and General Words", open.getStringExtra("title"));
		Formulae lesson = (Formulae) Start.follow(open);
		// Pages read " n / total" with a leading space; on page 1 the prev button is hidden.
		assertEquals(" 1 / 3", text(lesson, R.id.serialno));
		assertEquals(View.INVISIBLE, lesson.findViewById(R.id.prev).getVisibility());
		click(lesson, R.id.next);
		assertEquals(" 2 / 3", text(lesson, R.id.serialno));
		// Page 2 shows the drawable named after the lesson plus "_2". A missing resource gives
		// getIdentifier 0 and fails the equality; the width check ensures the picture decoded and
		// is not an empty placeholder.
		assertEquals(lesson.getResources().getIdentifier("greetings00and00general00words_2", "drawable", lesson.getPackageName()),
				shadowOf(((ImageView) lesson.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
		assertTrue(((ImageView) lesson.findViewById(R.id.image)).getDrawable().getIntrinsicWidth() > 1);
		click(lesson, R.id.next);
		// After two steps the last of the three pages is showing and next is hidden; a further
		// click on it leaves the page at 3 / 3.
		assertEquals(View.INVISIBLE, lesson.findViewById(R.id.next).getVisibility());
		click(lesson, R.id.next);
		assertEquals(" 3 / 3", text(lesson, R.id.serialno));
		// Three prev clicks from page 3 stop at page 1 rather than going below it, and next is
		// visible again.
		for (int i = 0; i < 3; i++)
			click(lesson, R.id.prev);
		assertEquals(" 1 / 3", text(lesson, R.id.serialno));
		assertEquals(View.VISIBLE, lesson.findViewById(R.id.next).getVisibility());
	}

	@Test
	public void bookmarksAreAddedListedOpenedAndDeleted() throws Exception {
		Menu menu = menu();
		Formulae lesson = topic(menu, 0);
		// The bookmark is taken on page 2, which is why the stored row records 2 of 3 and
		// reopening shows " 2 / 3".
		click(lesson, R.id.next);
		addBookmark(lesson, "Bom dia");
		// The second title differs only in letter case and is refused with a toast, so the
		// duplicate check ignores case and only one row is stored.
		addBookmark(lesson, "bom dia");
		assertEquals("Duplicate Titles not allowed", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("Bom dia|greetings00and00general00words|2|3"),
				column("bkmarks.db", "SELECT _title||'|'||_image||'|'||_mCurr||'|'||_mMax FROM Bookmarks"));

		// From the topics menu, row 1 of the bookmark popup opens the list of saved bookmarks.
		bookmarkMenu(menu, 1);
		assertEquals(1, bookmarkList().getAdapter().getCount());
		Intent open = pick(menu, bookmarkList(), 0);
		assertEquals("Greetings and General Words", open.getStringExtra("title"));
		assertEquals(" 2 / 3", text(Start.follow(open), R.id.serialno));

		// From the topics menu, row 0 opens a list in which picking a bookmark deletes it, leaving
		// the table empty.
		bookmarkMenu(menu, 0);
		pick(menu, bookmarkList(), 0);
		assertEquals(List.of(), column("bkmarks.db", "SELECT _title FROM Bookmarks"));
	}

	@Test
	public void searchListsMatchingPagesAndOpensOne() throws Exception {
		Menu menu = menu();
		Intent search = click(menu, R.id.searchbtn);
		assertEquals(ACTION + "SEARCH", search.getAction());
		MySearchableActivity screen = (MySearchableActivity) Start.follow(search);
		ListView hits = (ListView) screen.findViewById(R.id.searchlist);
		((EditText) screen.findViewById(R.id.searchtext)).setText("good");
		assertEquals(2, hits.getAdapter().getCount());

		// The second hit opens the greetings lesson at its page 2, passed as the view and title
		// extras.
		Intent open = pick(screen, hits, 1);
		assertEquals("greetings00and00general00words", open.getStringExtra("view"));
		assertEquals("Greetings and General Words", open.getStringExtra("title"));
		assertEquals(" 2 / 3", text(Start.follow(open), R.id.serialno));
	}

	@Test
	public void forbiddenSearchListsNothingAndEmptyListsAll() throws Exception {
		MySearchableActivity screen = (MySearchableActivity) Start.follow(click(menu(), R.id.searchbtn));
		ListView hits = (ListView) screen.findViewById(R.id.searchlist);
		EditText word = (EditText) screen.findViewById(R.id.searchtext);
		// "%" and "_" are the SQL LIKE wildcards; a query containing either must leave the list
		// with no adapter at all.
		for (String forbidden : new String[] { "%", "bom_dia" }) {
			word.setText(forbidden);
			assertNull(forbidden, hits.getAdapter());
		}
		word.setText("olá");
		assertEquals(1, hits.getAdapter().getCount());
		// An empty query lists every row of SearchTable in search_slab.db.
		word.setText("");
		assertEquals(column("search_slab.db", "SELECT _title FROM SearchTable").size(), hits.getAdapter().getCount());
	}

	@Test
	public void helpPopupOpensAboutAndHelpPages() throws Exception {
		Menu menu = menu();
		String[] views = { "About Us", "Help and Support" };
		String[] pages = { "Page 2 of 5", "Page 1 of 1" };
		for (int i = 0; i < views.length; i++) {
			// Each pass opens the navigation popup again, because choosing a help entry starts a
			// new screen.
			click(menu, R.id.navigation);
			click(menu, ShadowDialog.getLatestDialog().findViewById(R.id.helpnavigation));
			AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(2, help.getListView().getAdapter().getCount());
			shadowOf(help).clickOnItem(i);
			idle();
			Intent open = shadowOf(menu).getNextStartedActivity();
			assertEquals(ACTION + "HELPFORMULAE", open.getAction());
			assertEquals(views[i], open.getStringExtra("view"));
			HelpFormulae page = (HelpFormulae) Start.follow(open);
			assertEquals(views[i], text(page, R.id.header));
			click(page, R.id.next);
			// One step past page 1: About Us reaches page 2 of 5, while the single help page stays
			// at 1 of 1.
			assertEquals(pages[i], text(page, R.id.serialno));
		}
	}

	@Test
	public void sharePopupFiresItsIntents() throws Exception {
		Menu menu = menu();
		click(menu, R.id.sharefeature);
		Dialog share = ShadowDialog.getLatestDialog();
		assertEquals("http://www.facebook.com/vellanex", click(menu, share.findViewById(R.id.facebook)).getDataString());
		assertEquals("market://details?id=com.vellanex.learnenglishforportugese", click(menu, share.findViewById(R.id.rate)).getDataString());
		// The email button's started intent carries the send intent in its EXTRA_INTENT extra, so
		// the action and recipients are read from that inner intent.
		Intent mail = click(menu, share.findViewById(R.id.emailmessage)).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "team@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("http://www.youtube.com/vellanex", click(menu, share.findViewById(R.id.youtube)).getDataString());
	}
}
