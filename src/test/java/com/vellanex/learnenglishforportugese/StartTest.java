package com.vellanex.learnenglishforportugese;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private static String screenFor(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		// If nothing resolves, this throws a NullPointerException, so the test errors instead of
		// failing an assertion.
		return info.activityInfo.name;
	}

	@Test
	public void phoneStartsThePhoneWelcome() {
		Intent fired = shadowOf(Start.launch("")).getNextStartedActivity();
		// The same launcher fires the phone or tablet welcome depending on screen size.
		assertEquals("com.learnenglishforportugese.slab.action.welcome", fired.getAction());
		assertEquals("com.vellanex.learnenglishforportugese.slab.InAppFirst", screenFor(fired));
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletStartsTheTabletWelcome() {
		Intent fired = shadowOf(Start.launch("")).getNextStartedActivity();
		assertEquals("com.learnenglishforportugese.tab.action.welcome", fired.getAction());
		assertEquals("com.vellanex.learnenglishforportugese.tab.InAppFirst_Tab", screenFor(fired));
	}

	@Test
	public void controllerButtonsFireTheirIntents() {
		// The controller is built directly, not reached from the launcher.
		Activity controller = Robolectric.buildActivity(controller.class).setup().get();
		controller.findViewById(R.id.mainapp).performClick();
		assertEquals("com.hindiandroid.tab.action.First", shadowOf(controller).getNextStartedActivity().getAction());
		controller.findViewById(R.id.writinghelper).performClick();
		assertEquals("com.vellanex.hindiandroid.action.hindialphabetlearner", shadowOf(controller).getNextStartedActivity().getAction());
	}
}
