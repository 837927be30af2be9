/*
 * Robolectric tests that walk the phone UI from the launcher through welcome and home into the
 * flash-card decks, the card viewer, the slideshow, credits and the tutorial's BasicMenu. Each
 * step idles the main looper, takes the Intent the current screen fired and builds the activity
 * the manifest resolves it to, so every test starts its own new chain of screens. Helpers find
 * which drawable an ImageView was created from and compare it with the resource id looked up by
 * name. Other helpers drive the flips, the buttons and the horizontal swipes.
 */
package com.vellanex.learnenglishforportugese.slab;

import static org.junit.Assert.assertEquals;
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
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone flash cards, slideshow, credits and BasicMenu, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PhoneFlashTest {

	/** Brings up the screen the Intent last fired by this screen resolves to. */
	private static Activity next(Activity from) throws Exception {
		// Idling first lets posted work run, such as a click handler that starts the next screen,
		// before the Intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		return Start.follow(shadowOf(from).getNextStartedActivity());
	}

	/** selection → welcome → home (which copies the asset databases). */
	private static Activity home() throws Exception {
		// An empty qualifier keeps the default screen, so the phone layouts are used.
		Activity welcome = next(Start.launch(""));
		welcome.findViewById(R.id.mainitem).performClick();
		return next(welcome);
	}

	private static Activity decks() throws Exception {
		Activity home = home();
		home.findViewById(R.id.flashcard).performClick();
		return next(home);
	}

	/** Taps row n of the screen's list2 and brings up the screen it opens. */
	private static Activity tapRow(Activity list, int n) throws Exception {
		ListView lv = (ListView) list.findViewById(R.id.list2);
		// The adapter's row view is passed in, so the listener gets a real view; n serves as both
		// the position and the id.
		lv.performItemClick(row(lv, n), n, n);
		return next(list);
	}

	private static View row(ListView lv, int n) {
		return lv.getAdapter().getView(n, null, lv);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int image(Activity a, int id) {
		ImageView v = (ImageView) a.findViewById(id);
		// The shadow records the resource id that built the drawable, which lets a test tell the
		// card faces apart.
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	private static int drawable(Activity a, String name) {
		// Drawables are named at runtime and looked up by name. A missing name yields 0, which
		// would fail the comparison.
		return a.getResources().getIdentifier(name, "drawable", a.getPackageName());
	}

	/** Only the view of this id is shown, with the drawable of this name. */
	private static void assertShows(Activity cards, int id, String name) {
		// The two faces are imageview1 and imageview2. Whichever face is not named must be GONE.
		int other = id == R.id.imageview1 ? R.id.imageview2 : R.id.imageview1;
		assertEquals(View.VISIBLE, cards.findViewById(id).getVisibility());
		assertEquals(View.GONE, cards.findViewById(other).getVisibility());
		assertEquals(drawable(cards, name), image(cards, id));
	}

	/** Runs the two quarter turns of the flip. */
	private static void tapCard(Activity cards, int id) {
		cards.findViewById(id).performClick();
		// Two seconds of clock time lets both quarter-turn animations, and whatever they post,
		// finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private static void swipe(Activity cards, float fromX, float toX) {
		// A horizontal drag at y=300 made of down, a midpoint move and up, 50 ms apart. Going from
		// 400 to 100 moves forward one card, and from 100 to 400 moves back, as the tests show.
		long t = SystemClock.uptimeMillis();
		cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void deckListShowsDecksWithIcons() throws Exception {
		Activity decks = decks();
		assertTrue(decks instanceof NewClassFlash);
		ListView lv = (ListView) decks.findViewById(R.id.list2);
		// The deck list has four rows, and row 0 is "colors" with its own icon.
		assertEquals(4, lv.getAdapter().getCount());
		View first = row(lv, 0);
		assertEquals("colors", ((TextView) first.findViewById(R.id.text1)).getText().toString());
		assertEquals(R.drawable.colors, shadowOf(((ImageView) first.findViewById(R.id.im)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void cardViewerShowsFlipsAndMoves() throws Exception {
		Activity cards = tapRow(decks(), 0);
		assertTrue(cards instanceof FlashImageTest);
		// The counter reads " n/ total"; here it is card 1 of the four cards in colors.
		assertEquals(" 1/ 4", text(cards, R.id.serialno));
		assertEquals(R.drawable.colors00index, image(cards, R.id.header));
		// The front face holds the first card's question image, qc1, and the back face holds its
		// answer, ac1.
		assertEquals(drawable(cards, "colors00qc1"), image(cards, R.id.imageview1));
		assertEquals(drawable(cards, "colors00ac1"), image(cards, R.id.imageview2));

		tapCard(cards, R.id.imageview1);
		assertShows(cards, R.id.imageview2, "colors00ac1");

		cards.findViewById(R.id.next).performClick();
		assertEquals(" 2/ 4", text(cards, R.id.serialno));
		// After a move the viewer stays on the face the flip left showing, imageview2, but loads
		// the new card's question into it.
		assertShows(cards, R.id.imageview2, "colors00qc2");
		swipe(cards, 400, 100);
		assertEquals(" 3/ 4", text(cards, R.id.serialno));
		swipe(cards, 100, 400);
		cards.findViewById(R.id.prev).performClick();
		// Swiping back to card 2 and pressing prev reaches card 1, still on imageview2 and showing
		// that card's question.
		assertEquals(" 1/ 4", text(cards, R.id.serialno));
		assertShows(cards, R.id.imageview2, "colors00qc1");
	}

	/** Each tap turns the card over, whichever face shows; a tap while it is turning is ignored. */
	@Test
	public void flipTurnsTheCardBackAndForth() throws Exception {
		Activity cards = tapRow(decks(), 0);
		// This untimed click starts a flip. The tapCard that follows lands mid-turn and is
		// ignored, so the pair makes only one turn.
		cards.findViewById(R.id.imageview1).performClick();
		tapCard(cards, R.id.imageview1);
		assertShows(cards, R.id.imageview2, "colors00ac1");
		tapCard(cards, R.id.imageview2);
		assertShows(cards, R.id.imageview1, "colors00qc1");
		tapCard(cards, R.id.imageview1);
		assertShows(cards, R.id.imageview2, "colors00ac1");
	}

	@Test
	public void cardsStopAtFirstAndLast() throws Exception {
		Activity cards = tapRow(decks(), 1);
		View prev = cards.findViewById(R.id.prev);
		View next = cards.findViewById(R.id.next);
		// Deck 1 has three cards. On the first card prev is INVISIBLE, and a backward swipe leaves
		// the counter at 1.
		assertEquals(View.INVISIBLE, prev.getVisibility());
		swipe(cards, 100, 400);
		assertEquals(" 1/ 3", text(cards, R.id.serialno));
		next.performClick();
		next.performClick();
		assertEquals(" 3/ 3", text(cards, R.id.serialno));
		assertEquals(View.INVISIBLE, next.getVisibility());
		assertEquals(View.VISIBLE, prev.getVisibility());
		// At the last card a forward swipe changes nothing.
		swipe(cards, 400, 100);
		assertEquals(" 3/ 3", text(cards, R.id.serialno));
	}

	@Test
	public void faqDeckOpensFlashFormulae() throws Exception {
		// Row 3, the faq deck, opens FlashFormulae instead of the image-card viewer.
		Activity faq = tapRow(decks(), 3);
		assertTrue(faq instanceof FlashFormulae);
		assertEquals(drawable(faq, "faq00index"), image(faq, R.id.header));
		assertEquals(drawable(faq, "faq"), image(faq, R.id.image));
	}

	@Test
	public void slideshowListsAndShowsSlides() throws Exception {
		Intent open = new Intent().setClass(home(), SlideShowMenu1.class);
		// The first screen is thrown away, and only the second opening is checked.
		Start.follow(open);
		Activity menu = Start.follow(open);
		ListView lv = (ListView) menu.findViewById(R.id.list2);
		assertEquals("each opening parses ui.xml again, without adding rows twice", 2, lv.getAdapter().getCount());
		assertEquals("Talking about the Weather", ((TextView) row(lv, 0).findViewById(R.id.text1)).getText().toString());
		Activity slides = tapRow(menu, 0);
		assertTrue(slides instanceof SlideShowView2);
		// The slideshow counter reads "Card n of m", unlike the deck's " n/ m".
		assertEquals("Card 1 of 3", text(slides, R.id.serialno));
		assertEquals(drawable(slides, "weather_1_n"), image(slides, R.id.imageview1));
		tapCard(slides, R.id.imageview1);
		// Each slide has an _n face and an _r face. A flip shows _r, a move loads the next slide's
		// _n into the visible face, and the next flip shows its _r on the other view.
		assertShows(slides, R.id.imageview2, "weather_1_r");
		slides.findViewById(R.id.next).performClick();
		assertEquals("Card 2 of 3", text(slides, R.id.serialno));
		assertShows(slides, R.id.imageview2, "weather_2_n");
		tapCard(slides, R.id.imageview2);
		assertShows(slides, R.id.imageview1, "weather_2_r");
	}

	@Test
	public void creditsShowsItsPage() throws Exception {
		Activity credits = Start.follow(new Intent().setClass(home(), Credits.class));
		assertEquals("Help", credits.getTitle().toString());
		ViewGroup page = (ViewGroup) ((ViewGroup) credits.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(credits.getString(R.string.copyright), ((TextView) page.getChildAt(2)).getText().toString());
	}

	/** A tutorial topic of type 2 fires another app's action, which the manifest gives to BasicMenu. */
	@Test
	public void basicMenuListsTheTopicsLessons() throws Exception {
		Activity home = home();
		home.findViewById(R.id.tutorial).performClick();
		// Row 4 of the tutorial list is a topic whose Intent the manifest resolves to BasicMenu.
		Activity basic = tapRow(next(home), 4);
		assertTrue(basic instanceof BasicMenu);
		assertEquals("Travel Phrases", text(basic, R.id.header));
		ListView lv = (ListView) basic.findViewById(R.id.list2);
		assertEquals(2, lv.getAdapter().getCount());
		// The rows are plain strings, so getItem returns the lesson title itself.
		assertEquals("In the Taxi", lv.getAdapter().getItem(1));
		Activity lesson = tapRow(basic, 0);
		assertTrue(lesson instanceof Formulae);
		assertEquals(" 1 / 2", text(lesson, R.id.serialno));
		// Start.click idles after the click, so the counter is read after the handler has run.
		Start.click(lesson, R.id.next);
		assertEquals(" 2 / 2", text(lesson, R.id.serialno));
	}
}
