/*
 * Exercises the phone quiz screens, the quiz menu's reference pages and picture quizzes, and the
 * related-apps and more-apps screens under Robolectric. Screens are reached by chaining
 * Start.click on a view and Start.follow on the intent it returns, starting from
 * PhoneHomeTest.welcome. views walks the window's view tree in layout order, and texts, shows,
 * result and last read a screen from that walk instead of from ids. answer looks up the right
 * letter of the current question through the private index field and presses the matching or a
 * wrong button. The @After hook restores static state (the paid flag and both Global fields),
 * because tests in one JVM share it.
 */
package com.vellanex.learnenglishforportugese.slab;

import static com.vellanex.learnenglishforportugese.Start.click;
import static com.vellanex.learnenglishforportugese.Start.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellanex.billing.BillingService;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.Start;
import com.vellanex.learnenglishforportugese.quizzes.QuizHome;
import com.vellanex.learnenglishforportugese.tab.DBHelper2;
import com.vellanex.learnenglishforportugese.tab.NewQuiz;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Phone: quiz list and quizzes, the quiz menu with its reference pages and picture quizzes, related apps and more apps. */
@RunWith(RobolectricTestRunner.class)
public class PhoneQuizTest {

	@Before
	public void sounds() {
		// The no-argument MediaInfo is supplied for every data source, so quiz sounds can be
		// prepared without real media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/** QuizList tells the shared quiz screen it runs on a phone, and later tests in this JVM may be tablets */
	@After
	public void resetGlobals() {
		BillingService.paid = false;
		com.vellanex.learnenglishforportugese.tab.Global.tab = true;
		// Global here is the slab package's class, distinct from the tab Global on the line above.
		Global.check = 0;
	}

	/** selection → welcome → home (FlashFirst) */
	private static Activity home() throws Exception {
		Activity welcome = PhoneHomeTest.welcome();
		// Start.click returns the intent the click started, and Start.follow turns it into the
		// next screen.
		return Start.follow(click(welcome, welcome.findViewById(R.id.mainitem)));
	}

	/** home → tutorials → navigation popup → Quiz */
	private static QuizMenu quizMenu() throws Exception {
		Activity home = home();
		Activity menu = Start.follow(click(home, home.findViewById(R.id.tutorial)));
		click(menu, menu.findViewById(R.id.navigation));
		// The cast fails if the quiz entry of the navigation popup opens any screen other than
		// QuizMenu.
		return (QuizMenu) Start.follow(click(menu, ShadowDialog.getLatestDialog().findViewById(R.id.quiznavigation)));
	}

	private static Intent pick(Activity a, int list, int position) {
		ListView l = (ListView) a.findViewById(list);
		// A row view is built with getView so the click listener gets a real view, position and
		// id. The looper is idled before reading the started intent, which is null if the row
		// started nothing.
		l.performItemClick(l.getAdapter().getView(position, null, l), position, l.getAdapter().getItemId(position));
		idle();
		return shadowOf(a).getNextStartedActivity();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int picture(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	private static int drawable(String name) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "drawable",
				RuntimeEnvironment.getApplication().getPackageName());
	}

	/** the views of a screen in tree order */
	private static List<View> views(View v, List<View> into) {
		// Depth-first pre-order: a parent comes before its children and siblings keep their child
		// order, so the list follows the layout from top to bottom.
		into.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), into);
		return into;
	}

	private static List<String> texts(Activity a) {
		List<String> texts = new ArrayList<String>();
		for (View v : views(a.getWindow().getDecorView(), new ArrayList<View>()))
			if (v instanceof TextView && !(v instanceof Button))
				texts.add(((TextView) v).getText().toString().trim());
		return texts;
	}

	private static boolean shows(Activity a, String name) {
		for (View v : views(a.getWindow().getDecorView(), new ArrayList<View>()))
			if (v instanceof ImageView && ((ImageView) v).getDrawable() != null && picture((ImageView) v) == drawable(name))
				return true;
		return false;
	}

	/** the value the result card shows next to a caption */
	private static String result(Activity a, String caption) {
		List<String> texts = texts(a);
		// The value is the text right after its caption in tree order; for example, [..., "Score",
		// "9 / 10", ...] gives "9 / 10". If the caption is missing, indexOf gives -1, so the first
		// text on screen comes back rather than an error.
		return texts.get(texts.indexOf(caption) + 1);
	}

	private static View last(Activity a, Class<?> type, String text) {
		View found = null;
		for (View v : views(a.getWindow().getDecorView(), new ArrayList<View>()))
			if (type.isInstance(v) && (text == null || ((TextView) v).getText().toString().equals(text)))
				found = v;
		return found;
	}

	/** picks the right or a wrong choice (buttons A-D carry ids 0-3) for the question on screen */
	private static void answer(QuizHome quiz, boolean right) {
		int index = ReflectionHelpers.getField(quiz, "index");
		int choice = "ABCD".indexOf(quiz.quiz.getQuestions()[index].getAnswerChoice());
		// The letter's position in "ABCD" is also the button id. A wrong answer takes the next id
		// modulo 4; for example, answer D gives id 3, and the wrong pick is id 0.
		click(quiz, quiz.findViewById(right ? choice : (choice + 1) % 4));
	}

	private static void next(QuizHome quiz) {
		// The last ImageButton in tree order is the one that moves to the next question.
		click(quiz, last(quiz, ImageButton.class, null));
	}

	private static QuizList quizList() throws Exception {
		Activity home = home();
		return (QuizList) Start.follow(click(home, home.findViewById(R.id.quiz)));
	}

	/** touches choice 1-4 (the option pictures carry ids 0-5) of the question on screen */
	private static void choose(NewQuiz quiz, int choice) {
		View option = quiz.findViewById(R.id.myquestionscreen).findViewById(choice);
		// Only an ACTION_UP event at (0, 0) is sent, so the option reacts to the release alone.
		option.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private static QuizHome colorsQuiz() throws Exception {
		// Row 1 of the quiz menu opens a QuizHome picture quiz, which the following tests share.
		return (QuizHome) Start.follow(pick(quizMenu(), R.id.list2, 1));
	}

	@Test
	public void quizListOpensAQuizThatMarksAnswersAndReportsTheScore() throws Exception {
		QuizList list = quizList();
		assertEquals(6, ((ListView) list.findViewById(R.id.listview)).getCount());
		click(list, list.findViewById(R.id.navigation));
		// Choosing Quiz while already in the quiz list shows a notice instead of opening a new
		// screen.
		click(list, ShadowDialog.getLatestDialog().findViewById(R.id.quiznavigation));
		assertEquals("You are already in Quiz Section!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		click(list, list.findViewById(R.id.navigation));
		click(list, ShadowDialog.getLatestDialog().findViewById(R.id.helpnavigation));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("Help and Support", text(Start.follow(shadowOf(list).getNextStartedActivity()), R.id.header));
		Intent open = pick(list, R.id.listview, 1);
		assertEquals("com.vellanex.learnenglishforportugese.slab.newquiz", open.getAction());
		NewQuiz quiz = (NewQuiz) Start.follow(open);
		assertEquals("1/ 10", text(quiz, R.id.pagecount));
		// The answer key for the ten questions. Question 1 is deliberately answered 3 (C) while
		// its key is B; B is index 1, plus 1 gives 2, so the screen marks wrong_3_slab, ans_2_slab
		// and falseans.
		String answers = "BACBDACBAD";
		choose(quiz, 3);
		assertTrue(shows(quiz, "falseans") && shows(quiz, "wrong_3_slab") && shows(quiz, "ans_2_slab"));
		for (int q = 1; q < 10; q++) {
			// imageButton2 advances to the next question before each answer. choose takes 1-4,
			// hence the +1 on the key's index.
			click(quiz, quiz.findViewById(R.id.imageButton2));
			choose(quiz, "ABCD".indexOf(answers.charAt(q)) + 1);
			assertTrue(shows(quiz, "trueans"));
		}
		assertEquals("10/ 10", text(quiz, R.id.pagecount));
		click(quiz, quiz.findViewById(R.id.quitquiz));
		// 1 wrong plus 9 right gives 9 correct out of 10 attempted.
		assertEquals("Correct Questions : 9", text(quiz, R.id.textView3));
		assertEquals("Attempted Questions : 10", text(quiz, R.id.textView2));
	}

	@Test
	public void quizzesBeyondTheFreeOnesOpenOnlyOnceBought() throws Exception {
		QuizList list = quizList();
		Intent locked = pick(list, R.id.listview, 2);
		assertEquals("com.vellanex.learnenglishforportugese.MasterInAppClass", locked.getAction());
		Activity store = Start.follow(locked);
		// While unpaid, Yes on the purchase prompt ends in the billing-not-supported dialog and
		// leaves the quiz locked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(store.getString(R.string.billing_not_supported_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Row 5 is locked as well, as row 2 was.
		assertEquals("com.vellanex.learnenglishforportugese.MasterInAppClass", pick(list, R.id.listview, 5).getAction());
		BillingService.paid = true;
		store = Start.follow(locked);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Once paid, Yes closes the store screen, and row 2 then starts the quiz itself.
		assertTrue(store.isFinishing());
		assertEquals("com.vellanex.learnenglishforportugese.slab.newquiz", pick(list, R.id.listview, 2).getAction());
	}

	@Test
	public void quizMenuOpensTheReferencePages() throws Exception {
		QuizMenu menu = quizMenu();
		ListView rows = (ListView) menu.findViewById(R.id.list2);
		assertEquals(6, rows.getCount());
		assertEquals("quiz001", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.text1)).getText().toString());
		QuizFormulae pages = (QuizFormulae) Start.follow(pick(menu, R.id.list2, 0));
		// The page screen takes its header from the row it was opened from and starts on page 1.
		assertEquals("quiz001", text(pages, R.id.header));
		assertEquals(drawable("quiz00index_1"), picture((ImageView) pages.findViewById(R.id.image)));
		assertEquals("Page 1 of 1", text(pages, R.id.serialno));
	}

	@Test
	public void pictureQuizMarksAnswersAddsTheScoreAndExplains() throws Exception {
		QuizHome quiz = colorsQuiz();
		assertTrue(texts(quiz).contains("1 / 10"));
		answer(quiz, true);
		assertTrue(shows(quiz, "correct"));
		// After the first right answer the text "1:" appears, and it is still there after the
		// wrong answer to question 2.
		assertTrue(texts(quiz).contains("1:"));
		next(quiz);
		assertTrue(texts(quiz).contains("2 / 10"));
		answer(quiz, false);
		assertTrue(shows(quiz, "incorrect"));
		assertTrue(texts(quiz).contains("1:"));
		next(quiz);
		// The remaining 8 questions are answered right, giving 9 of 10, with question 2 marked
		// Wrong on the result card.
		for (int q = 3; q <= 10; q++) {
			answer(quiz, true);
			next(quiz);
		}
		assertEquals("9 / 10", result(quiz, "Score"));
		assertEquals("10", result(quiz, "Attempted Questions"));
		assertEquals("Wrong", result(quiz, "2."));
		click(quiz, last(quiz, Button.class, "Explain"));
		AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Explanation", shadowOf(explanation).getTitle().toString());
	}

	/** Drawn for real: once answered, the wrong choice, the right one and the others each show their own colour. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void answeredChoicesShowRightAndWrongApart() throws Exception {
		QuizHome quiz = colorsQuiz();
		int index = ReflectionHelpers.getField(quiz, "index");
		// The right choice is read before answering, because the field that locates it is used
		// again after the click.
		int right = "ABCD".indexOf(quiz.quiz.getQuestions()[index].getAnswerChoice());
		answer(quiz, false);
		Set<Integer> colours = new HashSet<Integer>();
		// answer(false) picked (right + 1) % 4, so these are the right choice, the wrong pick and
		// one untouched choice. Each is sampled at the middle of its second pixel row, and the
		// three colours must all differ.
		for (int choice : new int[] { right, (right + 1) % 4, (right + 2) % 4 }) {
			Bitmap mark = ((BitmapDrawable) ((ImageButton) quiz.findViewById(choice)).getDrawable()).getBitmap();
			assertTrue(mark.getWidth() > 1 && mark.getHeight() > 1);
			colours.add(mark.getPixel(mark.getWidth() / 2, 1));
		}
		assertEquals(3, colours.size());
	}

	@Test
	public void gradeFollowsThePercentBands() throws Exception {
		QuizHome quiz = colorsQuiz();
		for (String grade : Arrays.asList("A9", "B8", "C7", "D6", "F5")) {
			// The digit is the number of right answers: "A9" means 9 right and 1 wrong, and it
			// must grade A. The bands checked are 9 A, 8 B, 7 C, 6 D and 5 F.
			int right = grade.charAt(1) - '0';
			for (int q = 0; q < 10; q++) {
				// The right answers come first, then wrong ones, until all 10 questions are
				// answered.
				answer(quiz, q < right);
				next(quiz);
			}
			assertEquals(right + " / 10", result(quiz, "Score"));
			assertEquals(grade.substring(0, 1), result(quiz, "Grade"));
			// Try Again restarts the same QuizHome, so the next band runs on the screen already
			// open.
			click(quiz, last(quiz, Button.class, "Try Again"));
		}
	}

	/** The host never shows a window, so the clock never ticks on its own: the test delivers its ticks down to 00:00. */
	@Test
	public void timerCountsDownAndEndsTheQuiz() throws Exception {
		QuizHome quiz = colorsQuiz();
		// The first ImageButton in tree order opens the timer dialog.
		click(quiz, views(quiz.getWindow().getDecorView(), new ArrayList<View>()).stream()
				.filter(v -> v instanceof ImageButton).findFirst().get());
		AlertDialog timer = ShadowAlertDialog.getLatestAlertDialog();
		timer.findViewById(R.id.minplus).performClick();
		timer.findViewById(R.id.minplus).performClick();
		assertEquals("02", ((TextView) timer.findViewById(R.id.min)).getText().toString());
		((TextView) timer.findViewById(R.id.hours)).setText("0");
		timer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(texts(quiz).contains("00:02"));
		// The chronometer is private and read by reflection. Its tick listener is called directly
		// in place of real ticks.
		Chronometer clock = ReflectionHelpers.getField(quiz, "mChronometer");
		clock.getOnChronometerTickListener().onChronometerTick(clock);
		assertTrue(texts(quiz).contains("00:01"));
		clock.getOnChronometerTickListener().onChronometerTick(clock);
		// After the display reaches 00:01, two more ticks end the quiz. The result card then shows
		// 0 attempted questions, since none were answered.
		clock.getOnChronometerTickListener().onChronometerTick(clock);
		assertEquals("0", result(quiz, "Attempted Questions"));
	}

	@Test
	public void relatedAppsFeatureAnAppAndOpenItsMarketPage() throws Exception {
		Activity home = home();
		View button = home.findViewById(R.id.relatedApps);
		assertEquals(View.VISIBLE, button.getVisibility());
		RelatedApps related = (RelatedApps) Start.follow(click(home, button));
		// The featured app on opening can be any one of three, so the header is checked against
		// all three.
		assertTrue(Arrays.asList("American English", "English Writing", "English Vocabulary").contains(text(related, R.id.header)));
		LinearLayout strip = (LinearLayout) related.findViewById(R.id.promoAppLL);
		assertEquals(3, strip.getChildCount());
		assertEquals(drawable("englishgrammarlogo"), picture((ImageView) strip.getChildAt(0)));
		// Tapping the first logo in the strip makes English Grammar the featured app, with its
		// name, description and large logo.
		strip.getChildAt(0).performClick();
		assertEquals("English Grammar", text(related, R.id.header));
		assertEquals("English Grammar", text(related, R.id.name));
		assertEquals("Master English grammar with short lessons written for Portuguese speakers.", text(related, R.id.description1));
		assertEquals(drawable("englishgrammarlogo_large"), picture((ImageView) related.findViewById(R.id.mainAppLogo)));
		Intent market = click(related, related.findViewById(R.id.GoToMarket));
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.vellanex.englishgrammar", market.getDataString());
	}

	@Test
	public void homeHidesRelatedAppsWithOnePromotedAppOrNone() throws Exception {
		SQLiteDatabase promo = new DBHelper2(RuntimeEnvironment.getApplication()).getWritableDatabase();
		// The home screen reads the promo table when it is created, so home() is called after each
		// delete. One app left, and then none, both hide the button.
		promo.delete("promo", "_name <> 'English Grammar'", null);
		assertEquals(View.GONE, home().findViewById(R.id.relatedApps).getVisibility());
		promo.delete("promo", null, null);
		promo.close();
		assertEquals(View.GONE, home().findViewById(R.id.relatedApps).getVisibility());
	}

	@Test
	public void moreAppsListCategoriesTheirAppsAndOpenAMarketLink() throws Exception {
		QuizMenu menu = quizMenu();
		CategoryEduMenu categories = (CategoryEduMenu) Start.follow(click(menu, menu.findViewById(R.id.quizotherapps)));
		// The other-apps button lists 3 categories. The innovation button, further down, lists 2.
		assertEquals(3, ((ListView) categories.findViewById(R.id.list2)).getCount());
		EduMenu apps = (EduMenu) Start.follow(pick(categories, R.id.list2, 0));
		assertEquals("English Apps", text(apps, R.id.header));
		assertEquals(3, ((ListView) apps.findViewById(R.id.list2)).getCount());
		// Row 1 of a category's apps starts a view of that app's market link.
		assertEquals("market://details?id=com.vellanex.americanenglish", pick(apps, R.id.list2, 1).getDataString());
		categories = (CategoryEduMenu) Start.follow(click(menu, menu.findViewById(R.id.innovation)));
		assertEquals(2, ((ListView) categories.findViewById(R.id.list2)).getCount());
		apps = (EduMenu) Start.follow(pick(categories, R.id.list2, 1));
		assertEquals("Science Apps", text(apps, R.id.header));
		assertEquals("market://details?id=com.vellanex.chemistry", pick(apps, R.id.list2, 1).getDataString());
	}
}
