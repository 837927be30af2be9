package com.vellanex.learnenglishforportugese;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import translatorserver.TranslatorServer;

/**
 * The start command (README): launches selection in Robolectric, follows the Intent it fires to the next
 * screen through the manifest, brings that screen up, prints its texts and saves a screenshot under target/.
 * -Dqualifiers=large gives the tablet UI. Tests use {@link #launch} and {@link #follow} to walk the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		serveTranslator();
		Activity first = launch(System.getProperty("qualifiers", ""));
		Intent fired = shadowOf(first).getNextStartedActivity();
		System.out.println("selection fired: " + fired);
		Activity screen;
		try {
			screen = follow(fired);
		} catch (ClassNotFoundException e) {
			System.out.println("that screen is not in the build yet: " + e.getMessage());
			return;
		}
		if (screen == null) {
			return;
		}
		System.out.println("screen: " + screen.getClass().getName());
		View root = screen.getWindow().getDecorView();
		printTexts(root);
		File png = new File("target/start-" + screen.getClass().getSimpleName() + ".png");
		// createBitmap rejects a zero width or height, which a screen that was never laid out can
		// have.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	/**
	 * 0 means the server has not been started yet.
	 */
	private static int translatorPort;

	/**
	 * Starts the stand-in translation server (stubs/translatorserver) once on 127.0.0.1 and points the translator at
	 * it: its requests go through http.proxyHost/http.proxyPort, and the key the library wants is a setting.
	 */
	public static void serveTranslator() throws IOException {
		if (translatorPort == 0) {
			// The server is started only once. The properties below are set again on every call.
			translatorPort = TranslatorServer.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(translatorPort));
		// The key is read from this system property, so it must be set before the translator runs.
		System.setProperty("microsoft.translator.key", "local-stand-in-key");
	}

	/** Starts the launcher activity on a screen with the given qualifiers ("" for a phone, "large" for a tablet). */
	public static Activity launch(String qualifiers) {
		// The "+" adds to the current qualifiers instead of replacing them. An empty string keeps
		// those from @Config, as the tablet test relies on.
		if (!qualifiers.isEmpty()) {
			RuntimeEnvironment.setQualifiers("+" + qualifiers);
		}
		return Robolectric.buildActivity(selection.class).setup().get();
	}

	/** Brings up the screen of this app that the manifest resolves the Intent to, or null where none is built. */
	public static Activity follow(Intent intent) throws ClassNotFoundException {
		// This is null when no activity in the manifest takes the Intent.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		if (info == null) {
			System.out.println("no screen of this app takes " + intent);
			return null;
		}
		// This throws ClassNotFoundException when the manifest names a class that is not compiled.
		// start() catches it and reports it.
		Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Runs what the app posted to the main looper. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a view of a screen and returns the Intent the screen fired, if any. */
	public static Intent click(Activity a, View v) {
		v.performClick();
		// Idling lets what the click posted run, so a start posted later is still seen.
		idle();
		// This consumes the Intent, so a second call returns null unless another was fired.
		return shadowOf(a).getNextStartedActivity();
	}

	public static Intent click(Activity a, int id) {
		return click(a, a.findViewById(id));
	}

	private static void printTexts(View view) {
		// Empty texts are skipped to keep the printout short.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
