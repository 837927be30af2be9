/*
 * Robolectric tests that drive the tablet visual dictionary and phrasebook screens, starting from
 * the launch screen and going through the welcome and home screens. They check list rows, the
 * drawables shown, the card counter, and which asset sound plays. Before each test, the media
 * player shadow is set up so that each asset sound is identified by its offset in the package
 * file. Every MediaPlayer the screens create is captured in a field for assertPlaying to inspect.
 * Some tests change static edition, selection, market and paid values, and these are restored
 * after each test so they do not carry into the next one. In landscape, sets and cards are picked
 * from the list beside the card; in portrait, they are picked from a dialog opened by the menu
 * button.
 */
package com.vellanex.learnenglishforportugese.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellanex.billing.BillingService;
import com.vellanex.learnenglishforportugese.R;
import com.vellanex.learnenglishforportugese.Start;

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

/** Tablet visual dictionary (tab/dictionary) and phrasebook (tab/language), reached from the tablet home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large-land")
public class TabletDictionaryTest {

	/**
	 * Expected rows of the colors set in the form rows() builds, where every entry ends with a
	 * bar, so a four-card set gives four bar-terminated entries.
	 */
	private static final String COLORS = "Red - Vermelho|Blue - Azul|Green - Verde|Yellow - Amarelo|";
	/**
	 * Expected top-level rows: index 0 is the tutorial, index 1 is colors (always open) and index
	 * 2 is house, which the purchase test treats as locked until paid.
	 */
	private static final String MAIN = "tutorial|colors|house|school|shapes|";

	/**
	 * Read when the test object is built so reset() can put back whatever edition was active
	 * before a test switched it to "ld".
	 */
	private final String edition = Constant.constantvalue;
	/**
	 * Replaced by the create listener every time the screen under test creates a player, so it
	 * always holds the latest one; it stays null if nothing was created.
	 */
	private MediaPlayer player;

	/** Every asset sound is opened in the package file, so its offset there tells which one plays. */
	@Before
	public void speaker() {
		// Turns any file descriptor into a string made from its offset. Two sounds opened from the
		// same package file therefore get different data sources, and assertPlaying builds its
		// expected source through the same transform.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		// Every source gets default media info, so preparing and starting any asset succeeds
		// instead of being rejected as unknown.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// The listener keeps only the newest player, which is the one a later assertPlaying
		// checks.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
	}

	@After
	public void reset() {
		// These are the values every other test assumes: full edition, the default market and not
		// yet paid.
		Constant.selection = "MAIN";
		Constant.constantvalue = edition;
		Global.marketname = "google";
		BillingService.paid = false;
	}

	/** selection → welcome → home → the home button given. */
	private static Activity open(int button) throws Exception {
		// Each step follows the activity that the previous screen started: the launcher leads to
		// the welcome screen, mainitem to the home screen, and the given button to the target
		// screen.
		Activity welcome = Start.follow(shadowOf(Start.launch("")).getNextStartedActivity());
		welcome.findViewById(R.id.mainitem).performClick();
		Activity home = Start.follow(shadowOf(welcome).getNextStartedActivity());
		home.findViewById(button).performClick();
		return Start.follow(shadowOf(home).getNextStartedActivity());
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.list2);
	}

	private static ListView dialogList() {
		return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dlglist);
	}

	/**
	 * Each row view is built directly through the adapter and its text1 is read, so the result
	 * reflects the adapter even though the ListView has not laid out any children; an empty
	 * adapter gives "".
	 */
	private static String rows(ListView list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			s.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.text1)).getText()).append('|');
		}
		return s.toString();
	}

	private static void click(ListView list, int position) {
		shadowOf(list).performItemClick(position);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The name of the drawable the image shows. */
	private static String picture(View image) {
		// The drawable keeps the resource id it was loaded from, which is turned back into an
		// entry name such as "blue_vd".
		int id = shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
	}

	private static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private void assertPlaying(String sound) throws Exception {
		// The same asset is opened as the screen would open it, so the offset-based sources match
		// only when the player was given exactly this file.
		AssetFileDescriptor asset = RuntimeEnvironment.getApplication().getAssets().openFd(sound + ".mp3");
		assertTrue(player.isPlaying());
		assertEquals(DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength()),
				shadowOf(player).getDataSource());
	}

	/**
	 * The word is typed into the latest dialog and the results are read from that dialog
	 * afterwards, so filtering is expected to follow the text change without any further click.
	 */
	private static void search(Activity a, String word) {
		a.findViewById(R.id.searchbtn).performClick();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.srchdlgtext)).setText(word);
	}

	@Test
	public void setsOpenAsPictureRowsInLandscape() throws Exception {
		// In landscape the set list lives in the activity itself: clicking row 1 swaps it for the
		// colors cards and changes the header picture, and header2 brings back the set list; the
		// counter stays hidden until a card opens.
		Activity d = open(R.id.visualdictionary);
		assertEquals(MAIN, rows(list(d)));
		assertEquals("colors", picture(list(d).getAdapter().getView(1, null, list(d)).findViewById(R.id.img)));
		click(list(d), 1);
		assertEquals(COLORS, rows(list(d)));
		assertEquals("colors", picture(d.findViewById(R.id.header)));
		d.findViewById(R.id.header2).performClick();
		assertEquals(MAIN, rows(list(d)));
		assertFalse(shown(d, R.id.serialno));
	}

	@Test
	@Config(qualifiers = "large-port")
	public void setsOpenInADialogInPortrait() throws Exception {
		Activity d = open(R.id.visualdictionary);
		// In portrait, the menu button opens a dialog holding the same sets. Picking colors and
		// then its second card shows Blue, sets the counter and starts the blue sound.
		d.findViewById(R.id.menubtn).performClick();
		assertEquals(MAIN, rows(dialogList()));
		click(dialogList(), 1);
		assertEquals(COLORS, rows(dialogList()));
		click(dialogList(), 1);
		// The dictionary counter has no space after the slash, unlike the phrasebook's " 3 / 4",
		// so the two formats are checked separately.
		assertEquals(" 2 /4", text(d, R.id.serialno));
		assertEquals("blue_vd", picture(d.findViewById(R.id.image)));
		assertPlaying("blue");
		assertTrue(shown(d, R.id.btn) && shown(d, R.id.prev) && shown(d, R.id.next));
	}

	@Test
	public void cardPagesWithinItsSetAndPlaysItsSound() throws Exception {
		Activity d = open(R.id.visualdictionary);
		// Opening the colors set in landscape also opens its first card, which is why the counter
		// reads 1 of 4 and prev is hidden.
		click(list(d), 1);
		assertEquals(" 1 /4", text(d, R.id.serialno));
		assertEquals("red_vd", picture(d.findViewById(R.id.image)));
		assertPlaying("red");
		assertFalse(shown(d, R.id.prev));
		// Three clicks on next go from card 1 to card 4, where next is hidden.
		for (int i = 0; i < 3; i++) {
			d.findViewById(R.id.next).performClick();
		}
		assertEquals(" 4 /4", text(d, R.id.serialno));
		assertEquals("yellow_vd", picture(d.findViewById(R.id.image)));
		assertFalse(shown(d, R.id.next));
		d.findViewById(R.id.prev).performClick();
		assertEquals(" 3 /4", text(d, R.id.serialno));
		// btn replays the current card's sound, which is Green after stepping back to card 3.
		d.findViewById(R.id.btn).performClick();
		assertPlaying("green");
		// Once a set is open, the side list shows its cards, so row 1 now means Blue rather than
		// the colors set.
		click(list(d), 1);
		assertEquals(" 2 /4", text(d, R.id.serialno));
		assertEquals("blue_vd", picture(d.findViewById(R.id.image)));
	}

	@Test
	@Config(qualifiers = "large-port")
	public void doubleSoundPhrasebookHasMaleAndFemaleVoices() throws Exception {
		// The "ld" edition gives each phrase two recordings: a card starts with the _m sound, btn1
		// plays the _f one, and btn goes back to _m.
		Constant.constantvalue = "ld";
		Activity l = open(R.id.phrasebook);
		l.findViewById(R.id.menubtn).performClick();
		assertEquals("tutorial|greetings|airport|shopping|", rows(dialogList()));
		click(dialogList(), 1);
		// Row 1 of the menu is greetings; card index 2 of that set is How are you, shown as the
		// third of four.
		click(dialogList(), 2);
		assertEquals(" 3 / 4", text(l, R.id.serialno));
		assertEquals("how_are_you", picture(l.findViewById(R.id.image)));
		assertPlaying("how_are_you_m");
		l.findViewById(R.id.btn1).performClick();
		assertPlaying("how_are_you_f");
		l.findViewById(R.id.btn).performClick();
		assertPlaying("how_are_you_m");
	}

	@Test
	public void tutorialShowsItsPagesWithTheCounter() throws Exception {
		// Each entry holds the home button, the prefix of the tutorial page drawables and the page
		// count. For example, 3 pages means two clicks on next to reach " 3 / 3" and
		// visual00dictionary_3, and prev then shows page 2.
		Object[][] screens = { { R.id.visualdictionary, "visual00dictionary", 3 }, { R.id.phrasebook, "phrasebook", 2 } };
		for (Object[] screen : screens) {
			Activity a = open((Integer) screen[0]);
			int pages = (Integer) screen[2];
			click(list(a), 0);
			assertEquals(screen[1] + "_1", picture(a.findViewById(R.id.image)));
			for (int i = 1; i < pages; i++) {
				a.findViewById(R.id.next).performClick();
			}
			assertEquals(" " + pages + " / " + pages, text(a, R.id.serialno));
			assertEquals(screen[1] + "_" + pages, picture(a.findViewById(R.id.image)));
			assertFalse(shown(a, R.id.next));
			a.findViewById(R.id.prev).performClick();
			assertEquals(screen[1] + "_" + (pages - 1), picture(a.findViewById(R.id.image)));
		}
	}

	@Test
	@Config(qualifiers = "large-port")
	public void tutorialOpensAtItsFirstPageInPortrait() throws Exception {
		// In portrait the tutorial is picked from the menu dialog, and the header shows the
		// tutorial picture while page 1 is displayed.
		Object[][] screens = { { R.id.visualdictionary, "visual00dictionary_1" }, { R.id.phrasebook, "phrasebook_1" } };
		for (Object[] screen : screens) {
			Activity a = open((Integer) screen[0]);
			a.findViewById(R.id.menubtn).performClick();
			click(dialogList(), 0);
			assertEquals(screen[1], picture(a.findViewById(R.id.image)));
			assertEquals("tutorial", picture(a.findViewById(R.id.header)));
		}
	}

	@Test
	public void searchFiltersAllWordsOrTheSetAndOpensTheCard() throws Exception {
		Activity d = open(R.id.visualdictionary);
		// Searching from the set list covers every set. "re" keeps Red even with its capital
		// letter, and keeps Yellow only through "Amarelo", so case is ignored and both the English
		// and Portuguese halves are searched; Blue is the only color dropped.
		search(d, "re");
		assertEquals("Global Search Results", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		assertEquals("Red - Vermelho|Green - Verde|Yellow - Amarelo|Square - Quadrado|", rows(dialogList()));
		// Row 1 of the hits is Green, which opens inside the colors set as card 3 of 4, so next
		// continues to Yellow within the set.
		click(dialogList(), 1);
		assertEquals(" 3 /4", text(d, R.id.serialno));
		assertEquals("green_vd", picture(d.findViewById(R.id.image)));
		assertPlaying("green");
		d.findViewById(R.id.next).performClick();
		assertEquals("yellow_vd", picture(d.findViewById(R.id.image)));
		// The side list now shows cards, so this opens Blue. The next search is then limited to
		// the open set, so Square no longer appears.
		click(list(d), 1);
		search(d, "re");
		assertEquals("Inner Search Results", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		assertEquals("Red - Vermelho|Green - Verde|Yellow - Amarelo|", rows(dialogList()));
		// With a % in the query, the dialog list is left without any adapter at all, not with an
		// empty one.
		search(d, "re%");
		assertNull(dialogList().getAdapter());
	}

	@Test
	public void phrasebookSearchesWithinTheOpenSet() throws Exception {
		Activity l = open(R.id.phrasebook);
		// Row 1 of the phrasebook is the greetings set, whose four phrases are listed beside the
		// card in landscape.
		click(list(l), 1);
		assertEquals("Hello! - Olá!|Good morning! - Bom dia!|How are you? - Como vai você?|Nice to meet you. - Prazer em conhecê-lo.|",
				rows(list(l)));
		search(l, "you");
		// "you" matches two of the four phrases; picking the second opens it as card 4 of 4 and
		// plays its sound.
		assertEquals("How are you? - Como vai você?|Nice to meet you. - Prazer em conhecê-lo.|", rows(dialogList()));
		click(dialogList(), 1);
		assertEquals(" 4 / 4", text(l, R.id.serialno));
		assertPlaying("nice_to_meet_you");
	}

	@Test
	public void lockedSetsOpenThePurchaseScreenUntilPaid() throws Exception {
		Activity d = open(R.id.visualdictionary);
		// Row 2 is locked, so instead of opening, the market's purchase screen is started and the
		// set list stays as it was.
		click(list(d), 2);
		Intent purchase = shadowOf(d).getNextStartedActivity();
		assertEquals("com.vellanex.learnenglishforportugese.MasterInAppClass", purchase.getAction());
		assertEquals(MAIN, rows(list(d)));
		// Row 1 is free, so no activity is started; header2 then returns to the set list for the
		// locked row to be retried.
		click(list(d), 1);
		assertNull(shadowOf(d).getNextStartedActivity());
		d.findViewById(R.id.header2).performClick();

		// The paid flag is set before the store screen runs, so confirming its dialog finishes
		// that screen, and row 2 afterwards opens directly.
		BillingService.paid = true;
		Activity store = Start.follow(purchase);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Running posted work on the main looper lets the finish triggered by the dialog button
		// complete before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(store.isFinishing());
		click(list(d), 2);
		assertNull(shadowOf(d).getNextStartedActivity());
		assertEquals("Chair - Cadeira|Table - Mesa|Door - Porta|", rows(list(d)));
	}

	@Test
	public void thePurchaseScreenIsTheMarketsOwn() throws Exception {
		Activity l = open(R.id.phrasebook);
		// Each pair is a market name and the purchase action suffix expected for it; phrasebook
		// row 3 is locked, so each click fires that market's screen.
		String[][] markets = { { "amazon", "InAppKindel" }, { "samsung", "SamsungMasterInAppClass" } };
		for (String[] market : markets) {
			Global.marketname = market[0];
			click(list(l), 3);
			assertEquals("com.vellanex.learnenglishforportugese." + market[1], shadowOf(l).getNextStartedActivity().getAction());
		}
	}

	@Test
	public void previewOpensOnlyTheFirstItemAndRefusesSearch() throws Exception {
		// In preview mode, only row 0 opens. Row 1 shows the preview dialog and leaves the set
		// list unchanged, and search shows a toast instead of its dialog.
		Constant.selection = "PREVIEW";
		Activity d = open(R.id.visualdictionary);
		click(list(d), 1);
		AlertDialog preview = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(preview).getMessage().toString().startsWith("This is a Preview Version"));
		assertEquals(MAIN, rows(list(d)));
		preview.dismiss();
		click(list(d), 0);
		assertEquals("visual00dictionary_1", picture(d.findViewById(R.id.image)));
		d.findViewById(R.id.searchbtn).performClick();
		assertEquals("Buy full version to use this feature", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void navigationAndShareBarsFireTheirIntents() throws Exception {
		Activity d = open(R.id.visualdictionary);
		// Choosing the phrasebook from the navigation dialog starts the phrasebook screen and
		// finishes the dictionary.
		d.findViewById(R.id.navigation).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.phrasebooknavigation).performClick();
		assertEquals(language.class, Start.follow(shadowOf(d).getNextStartedActivity()).getClass());
		assertTrue(d.isFinishing());
		d.findViewById(R.id.share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.youtube).performClick();
		// The youtube button opens the link from the string resource; the rating button builds a
		// store link from the app's own package name.
		assertEquals(d.getString(R.string.YOUTUBE_LINK), shadowOf(d).getNextStartedActivity().getDataString());
		d.findViewById(R.id.share).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.rating).performClick();
		assertEquals("market://details?id=" + d.getPackageName(), shadowOf(d).getNextStartedActivity().getDataString());
	}
}
