/*
 * Drives TitleActivity against a fresh just.db. The stored sound flag and volume are applied to
 * the music stream when the screen is created, and the tutorial flag decides whether a party pick
 * goes to the tutorial or straight to the game. The option dialog shows the stored settings and
 * writes them back only on OK. Each database change a test needs is made before title() builds the
 * screen, because creation reads it.
 */
package jp.zentaro.fives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import jp.zentaro.fives.db.DBConnection;
import jp.zentaro.fives.db.JustDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest extends HostSetup {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * This is Robolectric's audio service, so the music stream volume set by the screen can be
	 * read back.
	 */
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

	private TitleActivity title() {
		return Robolectric.buildActivity(TitleActivity.class).setup().get();
	}

	/** Presses a button of the party dialog and returns the dialog. */
	private AlertDialog pickMembers(TitleActivity title, int buttonId) {
		title.findViewById(R.id.party_button).performClick();
		// Takes the newest dialog, which is the one the party button just opened.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(buttonId).performClick();
		return dialog;
	}

	/** Opens the option dialog from the title's option button and returns its layout. */
	private ViewGroup openOptions(TitleActivity title) {
		title.findViewById(R.id.option_button).performClick();
		// In the option dialog's layout, child 1 is the sound group, 3 is the volume bar and 5 is
		// the tutorial group, as the tests read them.
		return (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
	}

	private void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Lets any work posted by the dialog button run before the asserts.
		idle(0);
	}

	@Test
	public void freshDatabaseSetsMusicToStoredVolume() {
		title();

		// A fresh database holds volume 7 and sound flag 0, and creation applies 7 to the music
		// stream.
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(0, new JustDao(app).selectSoundFlag());
	}

	@Test
	public void storedMuteSetsMusicToZero() {
		new JustDao(app).updateSoundFlag(1);

		title();

		// Sound flag 1 means muted, so the stream is set to 0.
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void upgradeRebuildsBothTablesWithTheSeededRow() {
		new JustDao(app).updateVolume(3);
		DBConnection helper = DBConnection.getInstance(app);

		// Upgrading from version 1 to 2 discards the stored volume 3 and seeds the default row
		// again, with volume 7.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);

		assertEquals(7, new JustDao(app).selectVolume());
	}

	@Test
	public void partyPickGoesThroughTutorialFirstTime() {
		TitleActivity title = title();

		AlertDialog dialog = pickMembers(title, R.id.button1);

		// button1 gives four players; while the tutorial flag is 0, the pick goes through
		// TutorialActivity.
		assertStarted(title, TutorialActivity.class, 4);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void partyPickSkipsTutorialOnceSeen() {
		new JustDao(app).updateTutoFlag(1);
		TitleActivity title = title();

		pickMembers(title, R.id.button5);

		// With the tutorial flag set, button5 goes straight to the game with eight players.
		assertStarted(title, GameActivity.class, 8);
	}

	@Test
	public void backButtonOfPartyDialogOnlyClosesIt() {
		TitleActivity title = title();

		AlertDialog dialog = pickMembers(title, R.id.button6);

		assertNull(shadowOf(title).getNextStartedActivity());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void optionsShowStoredRowAndOkWithOffMutesKeepingVolume() {
		new JustDao(app).updateVolume(5);
		ViewGroup options = openOptions(title());
		RadioGroup sound = (RadioGroup) options.getChildAt(1);
		SeekBar volume = (SeekBar) options.getChildAt(3);
		RadioGroup tutorial = (RadioGroup) options.getChildAt(5);
		// The radio buttons use ids 0 and 1, matching the stored flag values.
		assertEquals(0, sound.getCheckedRadioButtonId());
		assertEquals(5, volume.getProgress());
		assertEquals(0, tutorial.getCheckedRadioButtonId());

		sound.check(1);
		volume.setProgress(2);
		tutorial.check(1);
		press(AlertDialog.BUTTON_POSITIVE);

		JustDao dao = new JustDao(app);
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(1, dao.selectSoundFlag());
		// With sound off, OK stores flag 1 and mutes the stream but keeps the stored volume at 5,
		// ignoring the bar's 2.
		assertEquals(5, dao.selectVolume());
		assertEquals(1, dao.selectTutoFlag());
	}

	@Test
	public void optionsOkWithOnStoresAndAppliesBarVolume() {
		new JustDao(app).updateSoundFlag(1);
		ViewGroup options = openOptions(title());
		((RadioGroup) options.getChildAt(1)).check(0);
		((SeekBar) options.getChildAt(3)).setProgress(3);
		press(AlertDialog.BUTTON_POSITIVE);

		JustDao dao = new JustDao(app);
		// With sound on, OK stores the bar's value and applies it to the stream.
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(0, dao.selectSoundFlag());
		assertEquals(3, dao.selectVolume());
	}

	@Test
	public void optionsCancelChangesNothing() {
		ViewGroup options = openOptions(title());
		((RadioGroup) options.getChildAt(1)).check(1);
		((SeekBar) options.getChildAt(3)).setProgress(2);
		((RadioGroup) options.getChildAt(5)).check(1);
		press(AlertDialog.BUTTON_NEGATIVE);

		JustDao dao = new JustDao(app);
		// Cancel leaves both the stream and the seeded row at their defaults.
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(0, dao.selectSoundFlag());
		assertEquals(7, dao.selectVolume());
		assertEquals(0, dao.selectTutoFlag());
	}

	@Test
	public void menuOptionOpensOptions() {
		TitleActivity title = title();

		// A true return means the screen handled the menu item.
		assertTrue(shadowOf(title).clickMenuItem(R.id.menu_option));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app.getString(R.string.optionTitle), shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void shareStartsMailComposer() {
		TitleActivity title = title();

		title.findViewById(R.id.share_button).performClick();

		Intent mail = shadowOf(title).getNextStartedActivity();
		// ACTION_SENDTO with a bare mailto: URI carries the subject and text as extras.
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertEquals(app.getString(R.string.gmailTitle), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(app.getString(R.string.gmailText), mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void helpShowsRuleAndOkClosesIt() {
		TitleActivity title = title();

		title.findViewById(R.id.help_button).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ViewGroup help = (ViewGroup) shadowOf(dialog).getView();
		// The help dialog's first child shows the rule string.
		assertEquals(app.getString(R.string.rule), ((TextView) help.getChildAt(0)).getText().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
	}
}
