/*
 * Drives the tablet quiz screens end to end under Robolectric in a large landscape configuration,
 * walking from the launch activity through welcome and home to either the picture quiz (NewQuiz)
 * or the timed quiz (test). Each test presses views, touches options, swipes and ticks the clock
 * by hand, then checks the pictures, texts, sounds, dialogs, started intents and saved results
 * that follow. Helpers identify what is on screen by the drawable resource a view was made from,
 * or by walking the whole view tree for shown texts. The setup captures each media player the app
 * creates so sounds can be compared, and the teardown resets the billing flag that one test sets.
 */
package com.vellanex.learnenglishforportugese.tab;

import static com.vellanex.learnenglishforportugese.Start.click;
import static com.vellanex.learnenglishforportugese.Start.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellanex.billing.BillingService;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.Start;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Tablet quizzes: the picture quiz NewQuiz (home grid → Quiz) and the timed quiz test (tutorial → navigation → quiz). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large-land")
public class TabletQuizTest {

	/** Answers of the colors quiz (asset colors.xml), question 1 to 10. */
	private static final String COLORS = "BACBDACBAD";

	/**
	 * The last MediaPlayer the app created, set by the create listener in the setup; assertPlaying
	 * reads it, so it must run after the app has started a sound.
	 */
	private MediaPlayer player;

	@Before
	public void speaker() {
		Global.tab = true; // a phone quiz run before in this JVM leaves it false (slab/QuizList never sets it back)
		// Maps an asset file descriptor to a key built from its start offset, so a sound the app
		// opens and the same asset opened by the test yield equal data sources.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		// Gives default media info for any data source, so whatever source the app sets is
		// accepted by the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
	}

	@After
	public void unpaid() {
		// Without this reset, the purchase in the portrait test would leave later tests in the
		// same JVM with every quiz unlocked.
		BillingService.paid = false;
	}

	private static void pick(ListView list, int position) {
		// Builds the row view from the adapter and clicks it, using the position as its id too;
		// idle() lets the click's work finish before the caller asserts.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	/** selection → welcome → home (tab/First) */
	private static Activity home() throws Exception {
		// The launch activity starts welcome on its own; clicking mainitem on welcome leads home.
		Activity welcome = Start.follow(shadowOf(Start.launch("")).getNextStartedActivity());
		return Start.follow(click(welcome, welcome.findViewById(R.id.mainitem)));
	}

	/** home grid → Quiz */
	private static NewQuiz pictureQuiz() throws Exception {
		Activity home = home();
		return (NewQuiz) Start.follow(click(home, home.findViewById(R.id.quiz)));
	}

	private static String name(View v) {
		// A drawable not made from a resource reports id 0, which gives null rather than a lookup
		// failure.
		int id = shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
		return id == 0 ? null : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/**
	 * NewQuiz's rows 0-5 (question, options 1-4, explanation): the picture each shows in the view given; view 0 is
	 * the row's own picture (its id is the row number).
	 */
	private static List<String> rows(NewQuiz q, int view) {
		ViewGroup screen = (ViewGroup) q.findViewById(R.id.myquestionscreen);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < screen.getChildCount(); i++) {
			// Row i's own picture has the id i; any other view id is looked up inside each row, so
			// the list always has one entry per row.
			View v = screen.getChildAt(i).findViewById(view == 0 ? i : view);
			// A hidden view or an empty image counts as null, e.g. the explanation row before any
			// choice is made.
			names.add(v.isShown() && ((ImageView) v).getDrawable() != null ? name(v) : null);
		}
		return names;
	}

	/** Touches picture option 1-4 (A-D) of the question on screen. */
	private static void choose(NewQuiz q, int option) {
		// Lookup is scoped to the question screen because the option ids 1-4 are plain numbers
		// that other views may also carry.
		View v = q.findViewById(R.id.myquestionscreen).findViewById(option);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	private void assertPlaying(String sound) throws Exception {
		// Opens the same asset the app plays and builds its data source with the transform set in
		// the setup, so the comparison holds only when the player is on that asset.
		AssetFileDescriptor asset = RuntimeEnvironment.getApplication().getAssets().openFd(sound + ".mp3");
		assertTrue(player.isPlaying());
		assertEquals(DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength()),
				shadowOf(player).getDataSource());
	}

	private static NewQuiz colorsQuiz() throws Exception {
		NewQuiz q = pictureQuiz();
		// Position 1 of the list is the colors quiz, as the first test checks through the title.
		pick((ListView) q.findViewById(R.id.myList), 1);
		return q;
	}

	@Test
	public void pictureQuizMarksEachChoiceWithItsSoundAndEndsOnTheReportCard() throws Exception {
		NewQuiz q = pictureQuiz();
		assertEquals("quiz001", name(q.findViewById(R.id.quiztitle)));
		assertEquals("quiz00index_1", name(((ViewGroup) q.findViewById(R.id.myquestionscreen)).getChildAt(0)));
		ListView list = (ListView) q.findViewById(R.id.myList);
		assertEquals(6, list.getCount());

		// Picking position 1 swaps the title picture to colors and starts at page 1 of its 10
		// questions.
		pick(list, 1);
		assertEquals("colors", name(q.findViewById(R.id.quiztitle)));
		assertEquals("1 / 10", text(q.findViewById(R.id.pagecount)));
		assertEquals("[colors00que1, colors00que1_1, colors00que1_2, colors00que1_3, colors00que1_4, null]",
				rows(q, 0).toString());
		assertEquals("[null, a_1, a_2, a_3, a_4, null]", rows(q, R.id.opimg).toString());
		// Option 2 is B, the answer to question 1 (COLORS starts with B), so it turns to ans_2,
		// the explanation shows trueans and the true sound plays.
		choose(q, 2);
		assertEquals("[null, a_1, ans_2, a_3, a_4]", rows(q, R.id.opimg).subList(0, 5) + "");
		assertEquals("colors00que1_desc", rows(q, 0).get(5));
		assertEquals("trueans", rows(q, R.id.desc).get(5));
		assertPlaying("quiztrue");

		click(q, q.findViewById(R.id.imageButton2));
		assertEquals("2/ 10", text(q.findViewById(R.id.pagecount)));
		// Question 2's answer is A: choosing 3 marks wrong_3 and reveals ans_1 as the right one.
		choose(q, 3);
		assertEquals("[null, ans_1, a_2, wrong_3, a_4]", rows(q, R.id.opimg).subList(0, 5) + "");
		assertEquals("falseans", rows(q, R.id.desc).get(5));
		assertPlaying("quizfalse");
		// A second choice on an answered question leaves its verdict unchanged.
		choose(q, 1);
		assertEquals("falseans", rows(q, R.id.desc).get(5));

		// Going back keeps question 1 as it was answered; the page count after paging is written
		// without the space before the slash.
		click(q, q.findViewById(R.id.imageButton1));
		assertEquals("1/ 10", text(q.findViewById(R.id.pagecount)));
		assertEquals("[null, a_1, ans_2, a_3, a_4]", rows(q, R.id.opimg).subList(0, 5) + "");
		assertEquals("trueans", rows(q, R.id.desc).get(5));
		// A swipe from x 500 to 100 across the bottom strip moves forward one page, like the next
		// button.
		swipe(q, q.findViewById(R.id.quizbottom), 500, 100);
		assertEquals("2/ 10", text(q.findViewById(R.id.pagecount)));
		assertEquals("colors00que2", rows(q, 0).get(0));

		click(q, q.findViewById(R.id.quitquiz));
		assertEquals(View.GONE, q.findViewById(R.id.mainscreenofquiz).getVisibility());
		assertEquals("Total Questions : 10", text(q.findViewById(R.id.textView1)));
		assertEquals("Attempted Questions : 2", text(q.findViewById(R.id.textView2)));
		assertEquals("Correct Questions : 1", text(q.findViewById(R.id.textView3)));
		// The percentage is correct answers over all questions, not over attempted ones: 1 of 10
		// gives 10%.
		assertEquals("10%", text(q.findViewById(R.id.percentage)));
		assertEquals("score_1", name(q.findViewById(R.id.score)));
		// The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
		Intent mail = click(q, q.findViewById(R.id.emailreport)).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		String report = mail.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(report, report.contains("Total Question: 10\nAttempted Question: 2\nScore: 1\nGrade: F\n"));

		// The report card's own imageButton1 is found through the email button's parent, since the
		// quiz screen uses the same id; it restarts at question 1 with all options reset.
		click(q, ((View) q.findViewById(R.id.emailreport).getParent()).findViewById(R.id.imageButton1));
		assertEquals(View.VISIBLE, q.findViewById(R.id.mainscreenofquiz).getVisibility());
		assertEquals("colors00que1", rows(q, 0).get(0));
		assertEquals("[null, a_1, a_2, a_3, a_4]", rows(q, R.id.opimg).subList(0, 5) + "");
	}

	/** A finger across the given strip of the screen, where no view takes the touch. */
	private static void swipe(Activity a, View strip, float fromX, float toX) {
		// The touch goes to the activity at the middle height of the strip in window coordinates,
		// with the move 20 ms and the lift 40 ms after the press.
		int[] at = new int[2];
		strip.getLocationInWindow(at);
		float y = at[1] + strip.getHeight() / 2f;
		a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, toX, y, 0));
		idle();
	}

	/** Answers the first questions of the colors quiz right, one after another, and quits to the report card. */
	private static void score(NewQuiz q, int right) {
		for (int i = 0; i < right; i++) {
			// Turns the answer letter into the option number, e.g. 'B' - 'A' + 1 = 2.
			choose(q, COLORS.charAt(i) - 'A' + 1);
			click(q, q.findViewById(R.id.imageButton2));
		}
		click(q, q.findViewById(R.id.quitquiz));
	}

	@Test
	public void reportCardGradesByPercentage() throws Exception {
		NewQuiz q = colorsQuiz();
		// Each round restarts from the report card, so every score counts from question 1; e.g. 3
		// right gives grade_1 with report_3, 4 and 7 give grade_2, 8 and 10 give grade_3.
		int[] right = { 3, 4, 7, 8, 10 };
		String[] grade = { "grade_1 report_3", "grade_2 report_2", "grade_2 report_2", "grade_3 report_1", "grade_3 report_1" };
		for (int i = 0; i < right.length; i++) {
			score(q, right[i]);
			// The expected percentage is the count with a 0 appended, e.g. 4 gives "40%" and 10
			// gives "100%".
			assertEquals(right[i] + "0%", text(q.findViewById(R.id.percentage)));
			assertEquals("score_" + right[i], name(q.findViewById(R.id.score)));
			assertEquals(grade[i], name(q.findViewById(R.id.grade)) + " " + name(q.findViewById(R.id.imageView1)));
			click(q, ((View) q.findViewById(R.id.emailreport).getParent()).findViewById(R.id.imageButton1));
		}
	}

	private static AlertDialog setTimer(Activity a, View button, int plusMinutes, int plusSeconds) {
		// Opens the timer dialog; hourplus raises the first field, which the dialog treats as
		// minutes, and minplus the second, treated as seconds.
		click(a, button);
		AlertDialog timer = ShadowAlertDialog.getLatestAlertDialog();
		for (int i = 0; i < plusMinutes; i++) {
			timer.findViewById(R.id.hourplus).performClick();
		}
		for (int i = 0; i < plusSeconds; i++) {
			timer.findViewById(R.id.minplus).performClick();
		}
		return timer;
	}

	/** Robolectric shows no window, so the clock does not tick by itself: the test ticks it, once a second. */
	private static void tick(Activity a, int seconds) {
		// The clock is read by reflection; asserting it is shown makes a tick on a hidden clock
		// fail instead of passing silently.
		Chronometer clock = ReflectionHelpers.getField(a, "mChronometer");
		assertTrue(clock.isShown());
		for (int i = 0; i < seconds; i++) {
			clock.getOnChronometerTickListener().onChronometerTick(clock);
		}
		idle();
	}

	@Test
	public void countdownTimerEndsTheQuizAtZero() throws Exception {
		NewQuiz q = colorsQuiz();
		View timer = q.findViewById(R.id.timer);
		AlertDialog dialog = setTimer(q, timer, 1, 2);
		// One minus press brings the first field back to 00, so the countdown is two seconds.
		dialog.findViewById(R.id.hourminus).performClick();
		assertEquals("00", text(dialog.findViewById(R.id.hours)));
		assertEquals("02", text(dialog.findViewById(R.id.min)));
		click(q, dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		TextView time = (TextView) q.findViewById(R.id.viewtime);
		assertEquals("00:02", text(time));
		// While the countdown runs, the button that opens the timer is gone.
		assertEquals(View.GONE, timer.getVisibility());
		choose(q, 2);
		tick(q, 1);
		assertEquals("00:01", text(time));
		tick(q, 1);
		assertEquals("00:00", text(time));
		// Reaching 00:00 does not end the quiz yet; the next tick does.
		assertEquals(View.VISIBLE, q.findViewById(R.id.mainscreenofquiz).getVisibility());
		tick(q, 1);
		assertEquals(View.INVISIBLE, time.getVisibility());
		// The single choice made before time ran out is option 2, the right answer to question 1,
		// so it counts as attempted and correct.
		assertEquals("Attempted Questions : 1", text(q.findViewById(R.id.textView2)));
		assertEquals("Correct Questions : 1", text(q.findViewById(R.id.textView3)));
	}

	@Test
	public void timerRefusesMoreThanSixtyMinutesOrAnEmptyField() throws Exception {
		NewQuiz q = colorsQuiz();
		View timer = q.findViewById(R.id.timer);
		AlertDialog dialog = setTimer(q, timer, 0, 5);
		// With only the second field raised, confirming is refused and the timer button stays
		// visible.
		click(q, dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(View.VISIBLE, timer.getVisibility());
		dialog = setTimer(q, timer, 0, 5);
		((EditText) dialog.findViewById(R.id.hours)).setText("75");
		click(q, dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		// A first field over 60 is refused with a toast and the clock stays hidden.
		assertEquals("Minutes can't be more then 60 ", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, q.findViewById(R.id.viewtime).getVisibility());
		dialog = setTimer(q, timer, 0, 0);
		((EditText) dialog.findViewById(R.id.hours)).setText("60");
		((EditText) dialog.findViewById(R.id.min)).setText("0");
		click(q, dialog.getButton(AlertDialog.BUTTON_POSITIVE));
		// 60 is the largest accepted value: 60 and 0 start the clock at 60:00.
		assertEquals("60:00", text(q.findViewById(R.id.viewtime)));
	}

	/** Portrait: the list is a dialog from the menu button; from the third quiz on, the quizzes are bought. */
	@Test
	@Config(qualifiers = "large-port")
	public void lockedQuizzesOpenThePurchaseScreenUntilPaid() throws Exception {
		NewQuiz q = pictureQuiz();
		click(q, q.findViewById(R.id.menubtn));
		// Position 2 is the third quiz, which is locked while unpaid, so it starts the purchase
		// screen and the title stays on the first quiz.
		pick((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlglist), 2);
		Intent purchase = shadowOf(q).getNextStartedActivity();
		assertEquals("com.vellanex.learnenglishforportugese.MasterInAppClass", purchase.getAction());
		assertEquals("quiz001", name(q.findViewById(R.id.quiztitle)));

		BillingService.paid = true;
		// With the flag already set, confirming the store's dialog finishes the store.
		Activity store = Start.follow(purchase);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(store.isFinishing());
		click(q, q.findViewById(R.id.menubtn));
		pick((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlglist), 2);
		// getNextStartedActivity consumes each intent, so this null means the second pick started
		// nothing new.
		assertNull(shadowOf(q).getNextStartedActivity());
		assertEquals("shapes", name(q.findViewById(R.id.quiztitle)));
		assertEquals("shapes00que1", rows(q, 0).get(0));
	}

	/** home → tutorial → navigation bar → quiz: the timed quiz, with the colors quiz picked from its list. */
	private static test timedQuiz() throws Exception {
		Activity home = home();
		Activity tutorial = Start.follow(click(home, home.findViewById(R.id.tutorial)));
		click(tutorial, tutorial.findViewById(R.id.navigation));
		test t = (test) Start.follow(click(tutorial, ShadowDialog.getLatestDialog().findViewById(R.id.quiznavigation)));
		// The quiz list here has a single page; position 1 picks colors, whose results are saved
		// under the key read later.
		assertEquals(" 1 / 1", text(t.findViewById(R.id.page)));
		pick((ListView) t.findViewById(R.id.list2), 1);
		return t;
	}

	private static List<View> views(View v, List<View> into) {
		// Pre-order walk that includes the root, so texts come in layout order and a report value
		// directly follows its label.
		into.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				views(((ViewGroup) v).getChildAt(i), into);
			}
		}
		return into;
	}

	private static List<String> texts(Activity a) {
		List<String> texts = new ArrayList<String>();
		for (View v : views(a.getWindow().getDecorView(), new ArrayList<View>())) {
			if (v instanceof TextView && v.isShown()) {
				texts.add(text(v));
			}
		}
		return texts;
	}

	/** The shown picture or picture button made from the drawable given. */
	private static ImageView shown(Activity a, int drawable) {
		for (View v : views(a.getWindow().getDecorView(), new ArrayList<View>())) {
			if (v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null) {
				Drawable d = ((ImageView) v).getDrawable();
				// A bitmap drawable may report no resource of its own; then the id recorded on its
				// bitmap is used instead.
				int from = d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() <= 0
						? shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromResId() : shadowOf(d).getCreatedFromResId();
				if (from == drawable) {
					// The first match in tree order is returned, or null when none is shown.
					return (ImageView) v;
				}
			}
		}
		return null;
	}

	/** Presses choice A-D (ids 0-3), the right one or a wrong one, for the question on screen. */
	private static void answer(test t, boolean right) {
		// Reads the current question number and the quiz by reflection to find the right letter;
		// the wrong choice is the next one round, e.g. D (3) gives view 0, A.
		int index = ReflectionHelpers.getField(t, "index");
		Quiz quiz = ReflectionHelpers.getField(t, "quiz");
		int choice = "ABCD".indexOf(quiz.getQuestions()[index].getAnswerChoice());
		click(t, t.findViewById(right ? choice : (choice + 1) % 4));
	}

	private static int drawable(String name) {
		// For drawables the test names only as strings; an unknown name gives 0, which no shown
		// view matches.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "drawable",
				RuntimeEnvironment.getApplication().getPackageName());
	}

	@Test
	public void timedQuizScoresEachAnswerAndSavesTheReportCard() throws Exception {
		test t = timedQuiz();
		// At the start the question count reads 1 of 10 and the score reads 0.
		assertTrue(texts(t).containsAll(List.of(": 1 /10 ", ": 0")));
		answer(t, true);
		assertTrue(texts(t).contains(": 1"));
		assertNotNull(shown(t, drawable("correct")));
		// Once answered, choice A can no longer be pressed.
		assertFalse(t.findViewById(0).isEnabled());
		click(t, shown(t, R.drawable.viewnextque));
		assertTrue(texts(t).contains(": 2 /10 "));
		answer(t, false);
		assertNotNull(shown(t, R.drawable.incorrect));
		click(t, shown(t, R.drawable.viewnextque));

		click(t, shown(t, R.drawable.quitnshowreportcard));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(" Do you really want to Quit ?", shadowOf(quit).getMessage().toString());
		// Confirming the quit dialog shows the report card with 2 of 10 attempted, score 1 and
		// grade F.
		click(t, quit.getButton(AlertDialog.BUTTON_POSITIVE));
		List<String> report = texts(t);
		assertEquals("10", report.get(report.indexOf("Total Questions") + 1));
		assertEquals("2 / 10", report.get(report.indexOf("Attempted Questions") + 1));
		assertNotNull(shown(t, R.drawable.score1));
		assertNotNull(shown(t, R.drawable.gradef));

		DatabaseHelper results = new DatabaseHelper(t);
		// Rows come back as 5 strings per question for all 10 questions: the third holds 0 or 1
		// for right, the fourth is null when unanswered and the fifth is the grade.
		List<String> saved = results.getData("colors###colors", true);
		// The helper is closed after reading so its database is released before the test goes on.
		results.closeDb();
		assertEquals(50, saved.size());
		int right = 0, answered = 0;
		for (int i = 0; i < 50; i += 5) {
			right += Integer.parseInt(saved.get(i + 2));
			answered += saved.get(i + 3) == null ? 0 : 1;
			assertEquals("F", saved.get(i + 4));
		}
		assertEquals(1, right);
		assertEquals(2, answered);

		click(t, shown(t, R.drawable.emailtofriend));
		AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
		// The email button first shows a confirmation dialog; only its positive button sends the
		// report.
		assertEquals("Attention", shadowOf(check).getTitle());
		Intent mail = click(t, check.getButton(AlertDialog.BUTTON_POSITIVE)).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Attempted Question : 2 / 10\nScore : 1\nGrade : F\n"));

		click(t, shown(t, R.drawable.takethisquizagain));
		// Taking the quiz again resets the count and score to their start values.
		assertTrue(texts(t).containsAll(List.of(": 1 /10 ", ": 0")));

		click(t, t.findViewById(R.id.navigation));
		Intent help = click(t, ShadowDialog.getLatestDialog().findViewById(R.id.helpnavigation));
		assertEquals("com.learnenglishforportugese.tab.action.help", help.getAction());
		assertTrue(Start.follow(help) instanceof help);
	}

	@Test
	public void timedQuizGradesByPercentage() throws Exception {
		test t = timedQuiz();
		String grades = "fdcba";
		// For 5 to 9 right answers out of 10, the score picture follows the count and the grade
		// letter runs f, d, c, b, a, e.g. 7 right gives gradec.
		for (int right = 5; right <= 9; right++) {
			for (int q = 0; q < 10; q++) {
				answer(t, q < right);
				// The last question shows the report card button instead of the next button.
				click(t, shown(t, q < 9 ? R.drawable.viewnextque : R.drawable.showreportcard));
			}
			assertNotNull(shown(t, drawable("score" + right)));
			assertNotNull(shown(t, drawable("grade" + grades.charAt(right - 5))));
			click(t, shown(t, R.drawable.takethisquizagain));
		}
	}

	@Test
	public void timedQuizEndsWhenItsTimeRunsOut() throws Exception {
		test t = timedQuiz();
		// The timer button is the first child of the strip that later shows the clock.
		View button = ((ViewGroup) t.findViewById(R.id.showtime)).getChildAt(0);
		AlertDialog timer = setTimer(t, button, 0, 0);
		((EditText) timer.findViewById(R.id.hours)).setText("61");
		((EditText) timer.findViewById(R.id.min)).setText("10");
		click(t, timer.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("Minutes can't be more then 60 ", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, button.getVisibility());

		timer = setTimer(t, button, 1, 3);
		// After one plus on the first field and three on the second, the fields read 00 and 02, so
		// confirming starts a two-second countdown.
		assertEquals("00", text(timer.findViewById(R.id.hours)));
		assertEquals("02", text(timer.findViewById(R.id.min)));
		click(t, timer.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(View.GONE, button.getVisibility());
		assertTrue(texts(t).contains("00:02"));
		TextView clock = ReflectionHelpers.getField(t, "viewtime");
		ColorDrawable strip = (ColorDrawable) t.findViewById(R.id.showtime).getBackground();
		// Checks the clock text is drawn in a colour other than its strip's background.
		assertNotEquals("the clock is in the colour of its strip", clock.getCurrentTextColor(), strip.getColor());
		answer(t, true);
		// Two ticks reach 00:00; the quiz ends only on the next tick, with the single answer
		// counted.
		tick(t, 2);
		assertTrue(texts(t).contains("00:00"));
		tick(t, 1);
		List<String> report = texts(t);
		assertEquals("1 / 10", report.get(report.indexOf("Attempted Questions") + 1));
		assertNotNull(shown(t, R.drawable.score1));

		// a quiz answered to the end before its time is up stops the clock under the report card
		click(t, shown(t, R.drawable.takethisquizagain));
		click(t, setTimer(t, button, 1, 3).getButton(AlertDialog.BUTTON_POSITIVE));
		for (int q = 0; q < 10; q++) {
			answer(t, true);
			click(t, shown(t, q < 9 ? R.drawable.viewnextque : R.drawable.showreportcard));
		}
		assertNotNull(shown(t, R.drawable.score10));
		// After all 10 answers the report card shows score10 and the clock is no longer shown.
		assertFalse(((Chronometer) ReflectionHelpers.getField(t, "mChronometer")).isShown());
	}
}
