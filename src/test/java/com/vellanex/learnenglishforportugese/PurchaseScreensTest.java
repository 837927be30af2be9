/*
 * Robolectric tests that open the tablet visual dictionary on a large landscape screen, click a
 * locked set and drive the purchase screen that the market value in Global.marketname opens.
 * Static paid flags on the billing classes decide whether a purchase succeeds.
 * MasterInAppClass.getStatus reads the outcome as "yes" or "no". The dictionary activity is built
 * once per test and then reused, and reset restores the market and the paid flags so that state
 * does not carry into the next test.
 */
package com.vellanex.learnenglishforportugese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.samsungapps.plasma.Plasma;
import com.vellanex.billing.BillingService;
import com.vellanex.learnenglishforportugese.tab.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The purchase screen of each store, opened from a locked set of the tablet dictionary, against its billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large-land")
public class PurchaseScreensTest {

	private static final String CONFIRM = "Purchase full version for $0.99. If you have already purchased the application, please click Yes. You will not be charged again!";

	/**
	 * Stays null until sets() first runs. Every later store() call opens its purchase screen from
	 * this same dictionary.
	 */
	private Activity dictionary;

	/** Amazon's answers go through AsyncTasks: run them in place. */
	@Before
	public void inPlace() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void reset() {
		// Static fields outlive a test in the same JVM, so they are restored here to keep one
		// test's market or paid state out of the next.
		Global.marketname = "google";
		BillingService.paid = false;
		PurchasingManager.paid = false;
		Plasma.paid = false;
	}

	/** selection → welcome → home → visual dictionary, once per test. */
	private ListView sets() throws Exception {
		if (dictionary == null) {
			Activity welcome = Start.follow(shadowOf(Start.launch("")).getNextStartedActivity());
			welcome.findViewById(R.id.mainitem).performClick();
			Activity home = Start.follow(shadowOf(welcome).getNextStartedActivity());
			home.findViewById(R.id.visualdictionary).performClick();
			dictionary = Start.follow(shadowOf(home).getNextStartedActivity());
		}
		return (ListView) dictionary.findViewById(R.id.list2);
	}

	/** Clicks the locked set "house" and returns the Intent the dictionary fires (null if it opened the set). */
	private Intent clickLocked() throws Exception {
		// Row 2 is the set the other tests see as locked. Once a purchase is recorded, the same
		// row opens normally.
		shadowOf(sets()).performItemClick(2);
		return shadowOf(dictionary).getNextStartedActivity();
	}

	/** The purchase screen the locked set opens for the market. */
	private Activity store(String market) throws Exception {
		// The market is set before the click, because the click decides which purchase screen to
		// start from it.
		Global.marketname = market;
		return Start.follow(clickLocked());
	}

	private static AlertDialog answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs what the button posted, so the dialog returned is the one the answer led to,
		// such as the billing-not-supported notice.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private String status() {
		// Read through the dictionary's Context. It stays "no" until a purchase has been recorded.
		return MasterInAppClass.getStatus(dictionary);
	}

	@Test
	public void googleUnpaidEndsInBillingNotSupported() throws Exception {
		Activity s = store("google");
		assertEquals(CONFIRM, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		AlertDialog notSupported = answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(s.getString(R.string.billing_not_supported_title), shadowOf(notSupported).getTitle());
		assertEquals(s.getString(R.string.billing_not_supported_message), shadowOf(notSupported).getMessage());
		assertEquals("no", status());
	}

	@Test
	public void amazonUnpaidEndsInFailedPurchase() throws Exception {
		Activity s = store("amazon");
		assertEquals(s.getString(R.string.PURCHASE_MESSAGE), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(ShadowLog.getLogsForTag("InAppKindel.JAVA").stream().anyMatch(l -> l.msg.startsWith("Failed purchase")));
		assertEquals("no", status());
	}

	@Test
	public void samsungUnpaidShowsTheFailureAndCloses() throws Exception {
		Activity s = store("samsung");
		// The "samsung" screen shows no Yes/No prompt. Idling lets its failure dialog appear and
		// the screen finish.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Failed to purchase the item (-1)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(s.isFinishing());
		assertEquals("no", status());
	}

	@Test
	public void answeringNoCancelsThePurchase() throws Exception {
		// Only the two markets that ask Yes/No are checked. Each pass opens a new purchase screen
		// from the same dictionary.
		for (String market : new String[] { "google", "amazon" }) {
			Activity s = store(market);
			answer(AlertDialog.BUTTON_NEGATIVE);
			assertEquals("Purchase Cancelled!", ShadowToast.getTextOfLatestToast());
			assertTrue(s.isFinishing());
			assertEquals("no", status());
		}
	}

	/** Each store's screen records the purchase where getStatus reads it (the stand-in set to paid by the test); the locked set then opens. */
	@Test
	public void aPaidPurchaseIsWhatGetStatusReads() throws Exception {
		sets();
		for (String market : new String[] { "google", "amazon", "samsung" }) {
			// Deleting inapp.db on each pass clears the previous market's "yes", so each market
			// has to record its own purchase.
			dictionary.deleteDatabase("inapp.db");
			BillingService.paid = PurchasingManager.paid = Plasma.paid = true;
			store(market);
			// The "samsung" screen buys without a prompt to answer.
			if (!market.equals("samsung")) {
				answer(AlertDialog.BUTTON_POSITIVE);
			}
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(market, "yes", status());
		}
		// Null means no purchase screen was started. The set opened instead, as the first row of
		// the list then shows.
		assertNull(clickLocked());
		ListView set = sets();
		assertEquals("Chair - Cadeira", ((TextView) set.getAdapter().getView(0, null, set).findViewById(R.id.text1)).getText());
	}
}
