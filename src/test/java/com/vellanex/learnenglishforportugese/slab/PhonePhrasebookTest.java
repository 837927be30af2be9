/*
 * Walks the phone app from its start screen into the phrasebook, the visual dictionary and the
 * translator under Robolectric, checking lists, cards, search and locked categories. section
 * chains the start, welcome, home and section screens through next, which idles the main looper
 * and then follows the activity the previous screen started. pick and row read a list's adapter
 * before tapping it. assertCard checks a card's counter, its picture resource and whether its
 * MediaPlayer is playing the expected asset. The @Before hook makes asset sounds comparable, and
 * the @After hook clears the static paid flag so no test inherits another's purchase.
 */
package com.vellanex.learnenglishforportugese.slab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.vellanex.billing.BillingService;
import com.vellanex.learnenglishforportugese.MasterInAppClass;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.Start;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Phone phrasebook and visual dictionary: categories, items, cards with sound, search, locked categories. */
@RunWith(RobolectricTestRunner.class)
public class PhonePhrasebookTest {

	@Before
	public void speaker() {
		// the shadow speaker accepts any sound; an asset is known by its place in the package
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// MediaInfo(500, 0) gives every source a 500 ms duration and no preparation delay. The
		// transform turns an asset descriptor into "asset@" plus its start offset, so assertCard's
		// expected source equals the player's only when both were opened on the same asset.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
	}

	@After
	public void unpaid() {
		// paid is static and would outlive the test that set it, so every test starts with the
		// categories locked.
		BillingService.paid = false;
	}

	/** From the app's start through the phone welcome to the home screen, then the section its button opens. */
	private static Activity section(int button) throws Exception {
		// Each screen is reached by following the intent its predecessor started, never by
		// launching it directly.
		Activity welcome = next(Start.launch(""));
		welcome.findViewById(R.id.mainitem).performClick();
		Activity home = next(welcome);
		home.findViewById(button).performClick();
		return next(home);
	}

	private static Activity next(Activity from) throws Exception {
		// Idling first runs any work the click posted. Without it the started intent may not exist
		// yet. getNextStartedActivity also removes the intent it returns, so each call sees only
		// the newest start.
		shadowOf(Looper.getMainLooper()).idle();
		return Start.follow(shadowOf(from).getNextStartedActivity());
	}

	private static Activity click(Activity screen, int position) throws Exception {
		// Every list screen in these tests shows its rows in the view with id list2.
		shadowOf((ListView) screen.findViewById(R.id.list2)).performItemClick(position);
		return next(screen);
	}

	private static String row(ListAdapter adapter, int position) {
		Object item = adapter.getItem(position);
		// Database-backed adapters hand back a Cursor whose column 2 holds the row text, and
		// map-backed ones a Map under "text". Any other item type fails with a ClassCastException.
		return item instanceof Cursor ? ((Cursor) item).getString(2) : (String) ((Map<?, ?>) item).get("text");
	}

	/** Checks a list's length and the text of one row, then taps that row and brings up the screen it opens. */
	private static Activity pick(Activity screen, int count, int position, String text) throws Exception {
		ListAdapter list = ((ListView) screen.findViewById(R.id.list2)).getAdapter();
		assertEquals(count, list.getCount());
		assertEquals(text, row(list, position));
		return click(screen, position);
	}

	private static void assertCard(Activity card, MediaPlayer player, String number, String sound, int picture) throws Exception {
		assertEquals(number, ((TextView) card.findViewById(R.id.serialno)).getText().toString());
		ImageView image = (ImageView) card.findViewById(R.id.image);
		assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
		// Opening the same asset again yields the same start offset. Through the transform in
		// speaker() the expected source becomes "asset@<offset>", so a card playing any other file
		// fails here.
		AssetFileDescriptor afd = card.getAssets().openFd(sound + ".mp3");
		assertEquals(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
				shadowOf(player).getDataSource());
		// STARTED shows that the sound plays as soon as the card appears, without a tap.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
	}

	/** Opens the search dialog of a screen, types the word and gives the result list. */
	private static ListView search(Activity screen, String word) {
		screen.findViewById(R.id.searchbtn).performClick();
		// The result list is read straight after setText without idling the looper, so the
		// filtering has to run inside the text listener.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.srchdlgtext)).setText(word);
		return (ListView) dialog.findViewById(R.id.dlglist);
	}

	@Test
	public void phrasebookCategoriesPhrasesAndCardWithSound() throws Exception {
		// Row 0 is the greetings category, which holds 8 phrases. Row 1 of it opens card 2, shown
		// as " 2 / 8".
		Activity phrases = pick(section(R.id.phrasebook), 5, 0, "greetings");
		PhraseVoice card = (PhraseVoice) pick(phrases, 8, 1, "Good morning! - Bom dia!");
		assertCard(card, card.player, " 2 / 8", "good_morning", R.drawable.good_morning);
		card.findViewById(R.id.next).performClick();
		assertCard(card, card.player, " 3 / 8", "good_evening", R.drawable.good_evening);
		card.findViewById(R.id.prev).performClick();
		// Two taps back from card 3 land on card 1, where prev is hidden because there is nothing
		// before it.
		card.findViewById(R.id.prev).performClick();
		assertCard(card, card.player, " 1 / 8", "hello", R.drawable.hello);
		assertEquals(View.INVISIBLE, card.findViewById(R.id.prev).getVisibility());
		// card.player is replaced on replay, so the old player is kept here to check that it was
		// released (END).
		MediaPlayer first = card.player;
		card.findViewById(R.id.btn1).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertCard(card, card.player, " 1 / 8", "hello", R.drawable.hello);
	}

	@Test
	public void visualDictionaryCategoriesWordsAndCardWithSound() throws Exception {
		Activity menu = section(R.id.visualdictionary);
		menu.findViewById(R.id.navigation).performClick();
		// The help entry of the navigation popup opens a list dialog whose first item is "About
		// Us".
		ShadowDialog.getLatestDialog().findViewById(R.id.helpnavigation).performClick();
		assertEquals("About Us", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0).toString());
		Activity words = pick(menu, 4, 1, "house");
		// Row 3 is the last of the 4 house words, so the card shows " 4 / 4" and hides next.
		VisualPhraseVoice card = (VisualPhraseVoice) pick(words, 4, 3, "Sofa - Sofá");
		assertCard(card, card.player, " 4 / 4", "sofa", R.drawable.sofa_vd);
		assertEquals(View.INVISIBLE, card.findViewById(R.id.next).getVisibility());
		card.findViewById(R.id.prev).performClick();
		assertCard(card, card.player, " 3 / 4", "door", R.drawable.door_vd);
		// The sound button replays the current card, so counter, picture and sound stay on door.
		card.findViewById(R.id.flashsoundbtntab).performClick();
		assertCard(card, card.player, " 3 / 4", "door", R.drawable.door_vd);
	}

	/** Home from the translator marks the screens behind it to close: the first visual dictionary that comes back closes, the next stays. */
	@Test
	public void visualDictionaryClosesOnlyOnceAfterTheTranslator() throws Exception {
		Activity translator = section(R.id.translatorslab);
		translator.findViewById(R.id.homenew).performClick();
		Activity home = next(translator);
		home.findViewById(R.id.visualdictionary).performClick();
		Activity first = next(home);
		// Both visual dictionaries are started before either restarts, so the close is decided
		// when the screen restarts, not when it is created.
		home.findViewById(R.id.visualdictionary).performClick();
		Activity second = next(home);
		new Instrumentation().callActivityOnRestart(first);
		assertTrue(first.isFinishing());
		new Instrumentation().callActivityOnRestart(second);
		assertFalse(second.isFinishing());
	}

	@Test
	public void searchListsMatchesAndOpensTheCard() throws Exception {
		Activity menu = section(R.id.phrasebook);
		// Searching from the section menu covers every category: "please" matches 3 phrases.
		ListView hits = search(menu, "please");
		assertEquals(3, hits.getAdapter().getCount());
		assertEquals("Fasten your seatbelts, please. - Apertem os cintos, por favor.", row(hits.getAdapter(), 0));
		shadowOf(hits).performItemClick(0);
		// The card numbers the phrase within its own category (4 of 4), not by its place among the
		// hits.
		PhraseVoice card = (PhraseVoice) next(menu);
		assertCard(card, card.player, " 4 / 4", "fasten_your_seatbelts_please", R.drawable.fasten_your_seatbelts_please);
		// the header is the category's picture
		ImageView header = (ImageView) card.findViewById(R.id.header);
		assertEquals(card.getResources().getIdentifier("airport", "drawable", card.getPackageName()),
				shadowOf(header.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void searchInACategoryAndInTheVisualDictionary() throws Exception {
		Activity phrases = click(section(R.id.phrasebook), 0);
		ListView hits = search(phrases, "good");
		assertEquals(4, hits.getAdapter().getCount());
		// clearing the word lists the category again, not every phrase
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.srchdlgtext)).setText("");
		assertEquals(8, hits.getAdapter().getCount());
		// With the word cleared, hit 4 is the fifth phrase of the category, so the card reads " 5
		// / 8".
		shadowOf(hits).performItemClick(4);
		PhraseVoice card = (PhraseVoice) next(phrases);
		assertCard(card, card.player, " 5 / 8", "good_bye", R.drawable.good_bye);

		Activity visual = section(R.id.visualdictionary);
		hits = search(visual, "ch");
		assertEquals("Chair - Cadeira", row(hits.getAdapter(), 0));
		shadowOf(hits).performItemClick(0);
		VisualPhraseVoice word = (VisualPhraseVoice) next(visual);
		// "ch" searched from the visual dictionary menu lists Chair first, the first of its
		// category's 4 words.
		assertCard(word, word.player, " 1 / 4", "chair", R.drawable.chair_vd);

		Activity colors = click(visual, 0);
		hits = search(colors, "el");
		assertEquals(2, hits.getAdapter().getCount());
		// Among the 2 color hits for "el", hit 1 is yellow, yet the card shows " 4 / 4", its place
		// among the colors.
		shadowOf(hits).performItemClick(1);
		word = (VisualPhraseVoice) next(colors);
		assertCard(word, word.player, " 4 / 4", "yellow", R.drawable.yellow_vd);
		// a forbidden LIKE character empties the list
		hits = search(colors, "%");
		assertNull(hits.getAdapter());
	}

	@Test
	public void lockedCategoriesAskForThePurchaseUntilPaid() throws Exception {
		Activity menu = section(R.id.phrasebook);
		// Row 1, airport, is open without paying and leads to the phrase menu.
		assertEquals(PhraseVoiceMenu.class, pick(menu, 5, 1, "airport").getClass());

		Activity purchase = click(menu, 2);
		// next already consumed the one intent the locked row started; null here shows that no
		// second screen was opened alongside the purchase screen.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals(MasterInAppClass.class, purchase.getClass());
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Purchase full version for $0.99. If you have already purchased the application, please click Yes. You will not be charged again!",
				shadowOf(prompt).getMessage().toString());
		Activity visual = section(R.id.visualdictionary);
		assertEquals(MasterInAppClass.class, click(visual, 3).getClass());

		// paid is set before Yes is pressed, so the purchase path sees the app as bought. After
		// that, the same locked rows open their categories and pass the category name as the
		// "parent" extra.
		BillingService.paid = true;
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hotel", click(menu, 2).getIntent().getStringExtra("parent"));
		assertEquals("shapes", click(visual, 3).getIntent().getStringExtra("parent"));
	}
}
