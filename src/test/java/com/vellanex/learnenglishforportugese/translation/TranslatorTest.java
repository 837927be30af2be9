/*
 * Drives the translator screens under Robolectric: each test reaches the tablet or phone
 * translator, either by walking from launch through welcome and home or by starting its action
 * directly. It then sets the language spinners and text, presses Translate, and checks the shown
 * result, a toast or the Intent that was started. Start.serveTranslator runs before every test.
 * The two tests that change system properties call it again in a finally block, so a failed
 * assertion is still followed by that setup. Assertions read Robolectric's latest dialog, toast or
 * started Intent, so each one checks what the click just before it produced.
 */
package com.vellanex.learnenglishforportugese.translation;

import static com.vellanex.learnenglishforportugese.Start.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.Start;
import com.vellanex.learnenglishforportugese.slab.CategoryEduMenu;
import com.vellanex.learnenglishforportugese.slab.FlashFirst;
import com.vellanex.learnenglishforportugese.tab.First;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

	/**
	 * These action strings let a test open a translator screen directly with new Intent(action)
	 * instead of walking from launch.
	 */
	private static final String TABLET = "com.learnenglishforportugese.translation.action.translator";
	private static final String PHONE = "com.learnenglishforportugese.translation.action.MAIN_SLAB";

	@Before
	public void serve() throws Exception {
		Start.serveTranslator();
	}

	/** Clicks a button of the dialog shown last; returns the Intent that fired. */
	private static Intent clickInDialog(Activity a, int id) {
		// getNextStartedActivity yields null when the click started nothing. The
		// translator-navigation case ignores the return for that reason and checks an alert
		// instead.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	/** Walks from the app's start through welcome and home to the translator. */
	private static Activity translator(int homeButton) throws Exception {
		// Start.launch gives the first activity, and its next started Intent is the welcome
		// screen. Every later click returns the Intent its button fired, and Start.follow turns
		// that Intent into the running activity.
		Activity welcome = Start.follow(shadowOf(Start.launch("")).getNextStartedActivity());
		Activity home = Start.follow(click(welcome, R.id.mainitem));
		return Start.follow(click(home, homeButton));
	}

	/** Picks the languages (spinner positions), types the text, presses Translate; returns the shown result. */
	private static String translate(Activity a, int from, int to, String text) {
		((Spinner) a.findViewById(R.id.languages_from)).setSelection(from);
		((Spinner) a.findViewById(R.id.languages_to)).setSelection(to);
		((EditText) a.findViewById(R.id.text_to_translate)).setText(text);
		// The result is read right after the click, so the test relies on the translated text
		// being set by the time performClick returns.
		a.findViewById(R.id.translate_button).performClick();
		return ((TextView) a.findViewById(R.id.translated_text)).getText().toString();
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletTranslatesBothWays() throws Exception {
		Activity a = translator(R.id.translator);
		assertEquals(Main.class, a.getClass());
		// On the tablet, spinner positions 0,0 translate English to Portuguese and 1,1 translate
		// back; the round trip must give back the exact sentence.
		assertEquals("Eu amo minha família, Maria!", translate(a, 0, 0, "I love my family, Maria!"));
		assertEquals("I love my family, Maria!", translate(a, 1, 1, "Eu amo minha família, Maria!"));
	}

	@Test
	public void phoneTranslates() throws Exception {
		Activity a = translator(R.id.translatorslab);
		assertEquals(Main_Slab.class, a.getClass());
		assertEquals("Hello, I study english today", translate(a, 1, 1, "Olá, eu estudo inglês hoje"));
	}

	@Test
	public void blankTextGivesTheAppsMessage() throws Exception {
		// The phone gets an empty string and the tablet a single space. Both are rejected with a
		// toast, and each screen has its own capitalisation of the message.
		translate(Start.follow(new Intent(PHONE)), 0, 0, "");
		assertEquals("Please give Input.", ShadowToast.getTextOfLatestToast());
		translate(Start.follow(new Intent(TABLET)), 0, 0, " ");
		assertEquals("Please give input.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unreachableServerGivesTheWifiMessage() throws Exception {
		// Port 0 makes the OS pick a free port, and closing the socket at once leaves a port with
		// nothing listening. Pointing http.proxyPort at it makes the translator's request fail to
		// connect.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			for (String action : new String[] { PHONE, TABLET }) {
				// On a failed request the result field is left empty and the Wifi/wrong-input
				// toast is shown, on both screens.
				assertEquals("", translate(Start.follow(new Intent(action)), 0, 0, "hello"));
				assertEquals("Please check your Wifi Network/Wrong Input.", ShadowToast.getTextOfLatestToast());
			}
		} finally {
			Start.serveTranslator();
		}
	}

	@Test
	public void missingKeyOpensTheTranslatorSite() throws Exception {
		// With the key property cleared, Translate opens the translator's website through a view
		// Intent instead of translating. The assertion reads that Intent's data.
		System.clearProperty("microsoft.translator.key");
		try {
			for (String action : new String[] { PHONE, TABLET }) {
				Activity a = Start.follow(new Intent(action));
				translate(a, 0, 0, "hello");
				assertEquals("http://www.microsofttranslator.com/?ref=SALL&br=ro&mkt=en-IN",
						shadowOf(a).getNextStartedActivity().getDataString());
			}
		} finally {
			Start.serveTranslator();
		}
	}

	@Test
	public void phoneButtons() throws Exception {
		Activity a = Start.follow(new Intent(PHONE));
		// On the phone, homenew leads to FlashFirst and otherapps leads to CategoryEduMenu, which
		// is given a "parent" extra.
		assertEquals(FlashFirst.class.getName(), click(a, R.id.homenew).getComponent().getClassName());
		Intent apps = click(a, R.id.otherapps);
		assertEquals(CategoryEduMenu.class.getName(), apps.getComponent().getClassName());
		assertEquals("WagMob Apps", apps.getStringExtra("parent"));
		// navigation is clicked again before each choice, so clickInDialog acts on a freshly shown
		// navigation dialog.
		click(a, R.id.navigation);
		assertEquals("com..slab.action.QUIZMENU", clickInDialog(a, R.id.quiznavigation).getAction());
		click(a, R.id.navigation);
		assertEquals("com..slab.action.PHRASEMENU", clickInDialog(a, R.id.phrasebooknavigation).getAction());
		click(a, R.id.navigation);
		// Choosing the translator from inside the translator starts nothing and shows an alert
		// instead.
		clickInDialog(a, R.id.translatornavigation);
		assertEquals("You are already in Trnaslator Section!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		click(a, R.id.sharefeature);
		// rate opens the store page for this app's own package, and emailmessage wraps its send in
		// a chooser.
		assertEquals("market://details?id=" + a.getPackageName(), clickInDialog(a, R.id.rate).getDataString());
		click(a, R.id.sharefeature);
		assertEquals(Intent.ACTION_CHOOSER, clickInDialog(a, R.id.emailmessage).getAction());
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletBars() throws Exception {
		Activity a = Start.follow(new Intent(TABLET));
		click(a, R.id.otherapps);
		// On the tablet, otherapps shows a list dialog with three entries. Picking the first opens
		// a second list dialog, whose first item opens a store page.
		ListView apps = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlglist);
		assertEquals(3, apps.getCount());
		shadowOf(apps).performItemClick(0);
		ListView products = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlglist);
		shadowOf(products).performItemClick(0);
		assertEquals("market://details?id=com.vellanex.englishgrammar", shadowOf(a).getNextStartedActivity().getDataString());
		click(a, R.id.navigation);
		// tutorialnavigation starts the tablet menu action, and share then likeit opens the link
		// held in the FACEBOOK_LINK string resource.
		Intent menu = clickInDialog(a, R.id.tutorialnavigation);
		assertEquals("com..tab.action.MENU", menu.getAction());
		click(a, R.id.share);
		assertEquals(a.getString(R.string.FACEBOOK_LINK), clickInDialog(a, R.id.likeit).getDataString());
		// Unlike the phone screen, the tablet's homenew leads to tab.First.
		assertEquals(First.class, Start.follow(click(a, R.id.homenew)).getClass());
	}
}
