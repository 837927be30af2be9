/*
 * Robolectric tests, in landscape, for the tablet flashcards screen and the help screen, which is
 * reached from flashcards through the navigation dialog. Both screens list topics in list2; a row
 * opens either paged cards, with a counter and prev and next buttons, or a ten-question quiz drawn
 * inside the scroll view. Quiz views are found by searching the scroll view's subtree for a
 * TextView whose text starts with given words. Buttons are then reached by their position in that
 * text's row, so the tests depend on the order of the quiz rows' children. Swipes are built from
 * down, move and up touch events, and one test reads the saved quiz results back through
 * DatabaseHelper.
 */
package com.vellanex.learnenglishforportugese.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large-land")
public class TabletFlashHelpTest {

	/** selection → welcome → home → Flashcards. */
	private static Activity flash() throws Exception {
		Activity welcome = Start.follow(shadowOf(Start.launch("")).getNextStartedActivity());
		welcome.findViewById(R.id.mainitem).performClick();
		Activity home = Start.follow(shadowOf(welcome).getNextStartedActivity());
		home.findViewById(R.id.flashcard).performClick();
		Intent fired = shadowOf(home).getNextStartedActivity();
		// The action is checked before following, so a home button wired to another screen fails
		// here instead of in a later assertion.
		assertEquals("com.learnenglishforportugese.tab.action.flash", fired.getAction());
		return Start.follow(fired);
	}

	/** flash → navigation bar → help. */
	private static Activity help() throws Exception {
		Activity flash = flash();
		flash.findViewById(R.id.navigation).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.helpnavigation).performClick();
		Intent fired = shadowOf(flash).getNextStartedActivity();
		assertEquals("com.learnenglishforportugese.tab.action.help", fired.getAction());
		return Start.follow(fired);
	}

	/**
	 * The click goes straight to the ListView with no row view; the position doubles as the id.
	 */
	private static void open(Activity a, int row) {
		ListView list = a.findViewById(R.id.list2);
		list.performItemClick(null, row, row);
	}

	private static String page(Activity a) {
		// Spaces are dropped so that counters such as "1 / 3" and "page 1 of 3" compare as "1/3"
		// and "page1of3".
		return ((TextView) a.findViewById(R.id.page)).getText().toString().replace(" ", "");
	}

	private static int image(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static int drawable(Activity a, String name) {
		return a.getResources().getIdentifier(name, "drawable", a.getPackageName());
	}

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** A horizontal fling across the screen: forward = finger moving right to left. */
	private static void swipe(Activity a, boolean rightToLeft) {
		// A 500-pixel horizontal drag at a fixed height of 300 over 40 ms: forward runs from x 600
		// to 100, backward from 100 to 600.
		float from = rightToLeft ? 600 : 100, to = rightToLeft ? 100 : 600;
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 300, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (from + to) / 2, 300, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to, 300, 0));
	}

	/** The TextView below root whose text starts with the given text. */
	private static TextView text(View root, String start) {
		// Depth-first search in child order: the first matching TextView wins. It returns null
		// when none matches, and callers that chain on the result then throw a
		// NullPointerException.
		if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(start)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView t = text(((ViewGroup) root).getChildAt(i), start);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	private static TextView text(Activity a, String start) {
		return text(a.findViewById(R.id.scrollview), start);
	}

	/** The report card row captioned caption: its value. */
	private static String report(Activity a, String caption) {
		// The row is assumed to hold the caption first and the value as its third child.
		ViewGroup row = (ViewGroup) text(a, caption).getParent();
		return ((TextView) row.getChildAt(2)).getText().toString();
	}

	/** The image button in the third cell of the row holding the text (quit button of the header, next button). */
	private static void clickThird(Activity a, String start) {
		((ViewGroup) ((ViewGroup) text(a, start).getParent()).getChildAt(2)).getChildAt(0).performClick();
	}

	/** Picks answer choice 0..3 (A..D) of the question on screen. */
	private static void answer(Activity a, int choice) {
		// The four answer choices use the plain numbers 0 to 3 as view ids, so they are looked up
		// inside the scroll view only.
		a.findViewById(R.id.scrollview).findViewById(choice).performClick();
	}

	@Test
	public void flashCardsFlipAndPage() throws Exception {
		Activity a = flash();
		// Four topic rows; before any row is opened, the first topic's question card is already
		// shown.
		assertEquals(4, ((ListView) a.findViewById(R.id.list2)).getCount());
		assertEquals(drawable(a, "colors00qc1"), image(a, R.id.refimagenormal));
		open(a, 1);
		assertEquals("1/3", page(a));
		assertEquals(drawable(a, "numbers00qc1"), image(a, R.id.refimagenormal));
		assertEquals(drawable(a, "numbers00ac1"), image(a, R.id.refimagereverse));
		assertTrue(!shown(a, R.id.prev) && shown(a, R.id.next));

		// Clicking the front card starts a Flip3dAnimation. Idling the main looper for two seconds
		// lets it finish, after which only the reverse side is visible.
		a.findViewById(R.id.refimagenormal).performClick();
		assertTrue(a.findViewById(R.id.refimagenormal).getAnimation() instanceof Flip3dAnimation);
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertTrue(!shown(a, R.id.refimagenormal) && shown(a, R.id.refimagereverse));

		a.findViewById(R.id.next).performClick();
		assertEquals("2/3", page(a));
		// A forward swipe moves one page like next. At 3 of 3 another forward swipe stays put, and
		// at 1 of 3 a backward swipe stays put.
		swipe(a, true);
		assertEquals("3/3", page(a));
		assertEquals(drawable(a, "numbers00qc3"), image(a, R.id.refimagereverse));
		assertTrue(shown(a, R.id.prev) && !shown(a, R.id.next));
		swipe(a, true);
		assertEquals("3/3", page(a));
		swipe(a, false);
		a.findViewById(R.id.prev).performClick();
		assertEquals("1/3", page(a));
		assertTrue(!shown(a, R.id.prev) && shown(a, R.id.next));
		swipe(a, false);
		assertEquals("1/3", page(a));
	}

	@Test
	public void shareBarRatesTheAppInTheStore() throws Exception {
		Activity a = flash();
		a.findViewById(R.id.share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rating).performClick();
		assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void flashQuizQuitShowsReportAndKeepsResults() throws Exception {
		Activity a = flash();
		// Row 3 is the quiz. Choice 1 is right for question 1 and wrong for question 2, whose
		// right answer is 0.
		open(a, 3);
		assertNotNull(text(a, "Question: 1 of 10"));
		answer(a, 1);
		assertNotNull(text(a, "Correct !!"));
		assertNotNull(text(a, "Score: 1"));
		clickThird(a, "Correct !!");
		assertNotNull(text(a, "Question: 2 of 10"));
		answer(a, 1);
		assertNotNull(text(a, "Incorrect !!"));
		// The third cell of the question header holds the quit button, which ends the quiz early
		// and shows the report: 1 of 10 gives grade F.
		clickThird(a, "Question: 2 of 10");
		assertEquals("10", report(a, "Total Questions"));
		assertEquals("2", report(a, "Attempted Questions"));
		assertEquals("1 of 10", report(a, "Score"));
		assertEquals("F", report(a, "Grade"));

		// Results are stored under the quiz title and key joined by ###. There are fifty entries,
		// five per question for ten questions: index 0 is the question number, index 2 is 1 or 0
		// for right or wrong, and index 3 is the chosen letter, where choice 1 is B.
		DatabaseHelper db = new DatabaseHelper(a);
		List<String> kept = db.getData("Colors Quiz###colors00quiz", true);
		db.closeDb();
		assertEquals(50, kept.size());
		assertEquals(List.of("1", "1", "B", "F"), List.of(kept.get(0), kept.get(2), kept.get(3), kept.get(4)));
		assertEquals(List.of("2", "0", "B"), List.of(kept.get(5), kept.get(7), kept.get(8)));
	}

	@Test
	public void flashQuizToTheEndGradesAndTriesAgain() throws Exception {
		Activity a = flash();
		open(a, 3);
		// The right choice for each question. The first eight are answered correctly, and the last
		// two are shifted by one modulo 4 so they are wrong, for 8 of 10 and grade B.
		int[] right = { 1, 0, 2, 3, 0, 1, 2, 3, 0, 1 };
		for (int q = 0; q < 10; q++) {
			answer(a, q < 8 ? right[q] : (right[q] + 1) % 4);
			// The next button sits in the third cell of the feedback row, whose caption depends on
			// whether the answer was right.
			clickThird(a, q < 8 ? "Correct !!" : "Incorrect !!");
		}
		assertEquals("8 of 10", report(a, "Score"));
		assertEquals("B", report(a, "Grade"));
		// Try Again restarts the quiz at question 1 with the score back at 0.
		text(a, "Try Again").performClick();
		assertNotNull(text(a, "Question: 1 of 10"));
		assertNotNull(text(a, "Score: 0"));
	}

	@Test
	public void helpPagesAndQuiz() throws Exception {
		Activity a = help();
		TextView title = a.findViewById(R.id.header2);
		assertEquals("Help and Support", title.getText().toString());
		assertEquals(drawable(a, "help00and00support_1"), image(a, R.id.refimage));
		// Row 1 is a three-page help topic, and its name replaces the header title.
		open(a, 1);
		assertEquals("Using the Flash Cards", title.getText().toString());
		assertEquals("page1of3", page(a));
		a.findViewById(R.id.next).performClick();
		assertEquals("page2of3", page(a));
		// On this screen, a left-to-right swipe moves forward and a right-to-left swipe moves
		// back, the opposite of the flashcards. After a swipe, the counter gains a "Showing"
		// prefix.
		swipe(a, false);
		assertEquals("Showingpage3of3", page(a));
		assertEquals(drawable(a, "using00flash00cards_3"), image(a, R.id.refimage));
		assertTrue(!shown(a, R.id.next));
		swipe(a, true);
		assertEquals("Showingpage2of3", page(a));

		// Help row 3 is a quiz too; quitting after one right answer reports one attempted question
		// and a score of 1 of 10.
		open(a, 3);
		assertEquals("Greetings Quiz", title.getText().toString());
		answer(a, 1);
		assertNotNull(text(a, "Correct !!"));
		clickThird(a, "Question: 1 of 10");
		assertEquals("1 of 10", report(a, "Score"));
		assertEquals("1", report(a, "Attempted Questions"));
	}

	@Test
	public void helpAndSupportHidesPaging() throws Exception {
		Activity a = help();
		// Row 2 shows the page counter, while row 0, the support page itself, hides the counter
		// and both arrows.
		open(a, 2);
		assertTrue(shown(a, R.id.page));
		open(a, 0);
		assertTrue(!shown(a, R.id.page) && !shown(a, R.id.prev) && !shown(a, R.id.next));
	}
}
