/*
 * Robolectric tests of how the app starts and of whether every control it shows can be reached by
 * touch on a phone. Start.launch picks the phone or the tablet welcome screen depending on the
 * screen size qualifier, and the controller screen's two buttons each fire their own action. The
 * touch walk starts at the phone welcome screen and recurses through walk, controls and touch. It
 * follows either the newest dialog or the activity that a touch started, down to three touches
 * deep. Navigation, idling and following started intents all go through the static helpers of
 * Start.
 */
package com.vellanex.learnenglishforportugese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;
import com.vellanex.learnenglishforportugese.slab.PhoneHomeTest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Resolves the intent through the application's package manager to the activity class declared
	 * for it. When nothing matches, resolveActivity returns null and the next line throws, which
	 * fails the test.
	 */
	private static String screenFor(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		return info.activityInfo.name;
	}

	@Test
	public void phoneStartsThePhoneWelcome() {
		// The intent checked is the first one started by the activity that Start.launch returns.
		Intent fired = shadowOf(Start.launch("")).getNextStartedActivity();
		assertEquals("com.learnenglishforportugese.slab.action.welcome", fired.getAction());
		assertEquals("com.vellanex.learnenglishforportugese.slab.InAppFirst", screenFor(fired));
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletStartsTheTabletWelcome() {
		// The "large" qualifier on this test is the only difference from the phone test, so it
		// alone makes launch choose the tablet action and screen.
		Intent fired = shadowOf(Start.launch("")).getNextStartedActivity();
		assertEquals("com.learnenglishforportugese.tab.action.welcome", fired.getAction());
		assertEquals("com.vellanex.learnenglishforportugese.tab.InAppFirst_Tab", screenFor(fired));
	}

	@Test
	public void controllerButtonsFireTheirIntents() {
		// setup() takes the activity through create, start and resume, so its buttons exist and
		// have their listeners before they are clicked.
		Activity controller = Robolectric.buildActivity(controller.class).setup().get();
		controller.findViewById(R.id.mainapp).performClick();
		assertEquals("com.hindiandroid.tab.action.First", shadowOf(controller).getNextStartedActivity().getAction());
		controller.findViewById(R.id.writinghelper).performClick();
		assertEquals("com.vellanex.hindiandroid.action.hindialphabetlearner", shadowOf(controller).getNextStartedActivity().getAction());
	}

	/**
	 * The walk from the start on a phone of 360x740dp, three touches deep: welcome, then each screen and dialog that
	 * a touch opens. On each, every control and the first row of each list is whole on its window and not 0 px (an
	 * image button with no picture shows a 48dp plain shape), and a touch at its middle reaches it.
	 */
	@Test
	@Config(qualifiers = "w360dp-h740dp")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void phoneWalkFromTheStartReachesEveryControlByTouch() throws Exception {
		Start.serveTranslator();
		Activity welcome = PhoneHomeTest.welcome();
		walk(welcome, null, 0);
	}

	/** Touches each control of a screen, or of a dialog on it, which is shown again when a touch closed it. */
	private static void walk(Activity screen, Dialog shown, int touches) throws Exception {
		// With no dialog the screen's whole window is scanned; otherwise only the dialog's window,
		// so controls behind the dialog are not touched twice.
		for (View control : controls(shown == null ? screen.getWindow().getDecorView() : shown.getWindow().getDecorView())) {
			// A touch on an earlier control may have dismissed this dialog. It is shown again so
			// that the remaining controls in the list still sit on a live window.
			if (shown != null && !shown.isShowing()) {
				shown.show();
				Start.idle();
			}
			// A new dialog is detected by identity: if the latest dialog is the same object after
			// the touch, the touch opened none.
			Dialog before = ShadowDialog.getLatestDialog();
			Intent fired = touch(screen, control);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The touches value counts depth, so levels 0 to 2 recurse and level 3 does not.
			// Example: welcome (0) opens a screen (1), which opens a dialog (2), which opens a
			// screen (3); the controls of that last screen are touched, but nothing they open is
			// walked.
			if (dialog != before && dialog.isShowing()) {
				if (touches < 3) {
					walk(screen, dialog, touches + 1);
				}
				// Dismissed after its own walk so the next control of the outer window is touched
				// with no dialog on top of it.
				dialog.dismiss();
			} else if (fired != null && touches < 3) {
				// A started intent that Start.follow turns into no activity (null) ends this
				// branch without walking.
				Activity next = Start.follow(fired);
				if (next != null) {
					walk(next, null, touches + 1);
				}
			}
		}
	}

	/** The controls shown in a window: views that take a click, and the first row of each list; each is checked. */
	private static List<View> controls(View root) {
		// Idling first lets pending layout and posted work finish, so the sizes and positions
		// checked below are final.
		Start.idle();
		List<View> found = new ArrayList<>();
		collect(root, found);
		// A window with nothing clickable fails the walk, so every screen and dialog reached must
		// offer at least one control.
		assertFalse("no control on " + root, found.isEmpty());
		for (View control : found) {
			String name = control.toString();
			Rect shown = new Rect();
			// getGlobalVisibleRect returns false when no part of the view is visible, which covers
			// both 0 px views and views wholly off screen.
			assertTrue(name + " is 0 px or off the screen", control.getGlobalVisibleRect(shown));
			// The full area must equal the visible area. Example: a 100x50 control of which only
			// 100x40 is visible gives 5000 against 4000 and fails.
			assertEquals(name + " is cut off by the screen", control.getWidth() * control.getHeight(), shown.width() * shown.height());
			if (control instanceof ImageButton && ((ImageButton) control).getDrawable() == null) {
				assertNotNull(name + " shows neither a picture nor a shape", control.getBackground());
				// The 48dp minimum is scaled by density; at a density of 2.0 the button must be at
				// least 96 px tall.
				assertTrue(name + " has no plain shape to touch", control.getHeight() >= 48 * control.getResources().getDisplayMetrics().density);
			}
		}
		return found;
	}

	private static void collect(View view, List<View> found) {
		// Views that are invisible or gone are skipped together with all of their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A Spinner is kept as one ordinary control. Any other list adds only its first laid-out
		// row, its rows are not descended into, and an empty list adds nothing.
		if (view instanceof AdapterView && !(view instanceof Spinner)) {
			if (((AdapterView<?>) view).getChildCount() > 0) {
				found.add(((AdapterView<?>) view).getChildAt(0));
			}
			return;
		}
		// Clickable groups are both added and descended into, so a clickable row holding clickable
		// children yields all of them.
		if (view.hasOnClickListeners()) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}

	/** Touches the middle of a control through its window; the touch must press that control. */
	private static Intent touch(Activity screen, View control) {
		int[] at = new int[2];
		control.getLocationInWindow(at);
		// The location in the window plus half the size gives the middle in window coordinates,
		// which is what the root view expects. Example: a view at (20,100) sized 80x40 is touched
		// at (60,120).
		float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		// Dispatching through the root view, not to the control itself, makes the hit test decide.
		// A view lying over the control would take the touch and the isPressed check would fail.
		control.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Advancing the clock 200 ms lets the view's delayed press state take effect before
		// isPressed is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue("a touch at the middle of " + control + " does not reach it", control.isPressed());
		// The up event uses the same down time and coordinates, so together with the down event it
		// forms one tap. Idling afterwards runs the click work that the view posts.
		control.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Returns null when the tap started no activity on this screen.
		return shadowOf(screen).getNextStartedActivity();
	}
}
