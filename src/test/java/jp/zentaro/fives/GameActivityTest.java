/*
 * Exercises GameActivity's five-second stop game by clicking its timer button and moving the main
 * looper's clock with idle, so elapsed times are exact. start builds a fresh screen for a given
 * MEMBER count and replaces the game field that every helper reads. A round runs from one click to
 * the next: the text shows the elapsed seconds and the gap from 5.000, and the button's background
 * marks the result. In party play, turns pass through the colours, results go to the database, and
 * the ranking screen follows the end animation.
 */
package jp.zentaro.fives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jp.zentaro.fives.db.JustDao;
import jp.zentaro.fives.entity.PlayerEntity;
import jp.zentaro.fives.entity.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest extends HostSetup {

	private GameActivity game;

	/**
	 * setup() carries the activity through create, start and resume, so its views and timers exist
	 * before any click.
	 */
	private void start(int member) {
		Intent intent = new Intent().putExtra("MEMBER", member);
		game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	private View button() {
		return game.findViewById(R.id.timer_button);
	}

	private String timeText() {
		return ((TextView) game.findViewById(R.id.timetext)).getText().toString();
	}

	/** Starts a round, and stops it after the given milliseconds. */
	private void round(long stopAfter) {
		button().performClick();
		// The stop time is read off the same looper clock, so idle(4870) yields exactly 4.870.
		idle(stopAfter);
		button().performClick();
	}

	private static int resId(View v) {
		// Backgrounds are compared by the drawable resource they were created from, through
		// Robolectric's shadow.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private MediaPlayer music() throws Exception {
		// Reads the private "start" player on each call rather than caching it, since a later
		// round may hold a different instance.
		return player(game, "start");
	}

	@Test
	public void singleStopShowsTimeAndGap() throws Exception {
		start(1);
		button().performClick();
		assertEquals("Playing", timeText());
		assertTrue(music().isPlaying());

		idle(4870);
		button().performClick();

		// 4870 - 5000 = -130 ms, which is printed as -0.130 after the time.
		assertEquals("4.870(-0.130)", timeText());
		assertFalse(music().isPlaying());
		assertEquals(R.drawable.timerbutton_ok, resId(button()));
		// After a non-exact stop the button stays disabled for a pause; the 1200 ms idle below is
		// enough for it to return.
		assertFalse(button().isEnabled());
		idle(1200);
		assertEquals(R.drawable.timerbutton, resId(button()));
		assertTrue(button().isEnabled());

		MediaPlayer last = music();
		button().performClick();
		// Starting the next round leaves the previous round's player in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
	}

	@Test
	public void singleLateStopShowsPositiveGap() {
		start(1);
		round(5130);

		// The gap keeps its sign when positive: 5130 - 5000 = +0.130.
		assertEquals("5.130(+0.130)", timeText());
	}

	@Test
	public void singleExactStopShowsJust() {
		start(1);
		round(5000);

		assertEquals("5.000(+0.000)", timeText());
		// An exact 5000 counts as zero with a plus sign, gets the "just" art, and, unlike the case
		// above, leaves the button enabled.
		assertEquals(R.drawable.timerbutton_just, resId(button()));
		assertTrue(button().isEnabled());
	}

	@Test
	public void singleTimeOverThenButtonComesBack() {
		start(1);
		button().performClick();

		// No second click, so reaching 10000 ms ends the round as time over.
		idle(10000);
		assertEquals("Time Over!", timeText());
		assertEquals(R.drawable.timerbutton_over, resId(button()));
		assertFalse(button().isEnabled());

		idle(1800);
		assertEquals(R.drawable.timerbutton, resId(button()));
		assertTrue(button().isEnabled());
	}

	@Test
	public void touchingCharacterQuits() {
		start(1);
		button().performClick();

		long now = SystemClock.uptimeMillis();
		game.findViewById(R.id.chara).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));

		assertTrue(game.isFinishing());
	}

	@Test
	public void backStopsMusicAndTimers() throws Exception {
		start(1);
		button().performClick();

		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertTrue(game.isFinishing());
		assertFalse(music().isPlaying());
		// 12000 ms is past the 10000 ms time-over point, yet the text still reads Playing, so back
		// cancelled the round timer.
		idle(12000);
		assertEquals("Playing", timeText());
	}

	@Test
	public void backDuringTimeoutPauseOrEndAnimationLeavesNothingRunning() throws Exception {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		start(4);
		button().performClick();
		idle(10000);
		game.dispatchKeyEvent(back);
		// The 1800 ms that normally brings on the next player passes, but the blue over art stays,
		// so back also cancelled that pause.
		idle(1800);
		assertEquals(R.drawable.chara_blue_over, resId(game.findViewById(R.id.chara)));

		// A new screen; four rounds of 4900 ms finish the party and start the end animation with
		// its animMusic player.
		start(4);
		for (int p = 0; p < 4; p++) {
			round(4900);
			idle(1200);
		}
		game.dispatchKeyEvent(back);
		assertFalse(player(game, "animMusic").isPlaying());
		// 2900 ms is long enough for the ranking screen to start, as the test below shows, so none
		// started means the animation timer was cancelled.
		idle(2900);
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void partyPlayersTakeTurnsThenResultsAndRankingFollow() {
		int[] playing = {R.drawable.chara_blue_play, R.drawable.chara_red_play,
				R.drawable.chara_yellow_play, R.drawable.chara_green_play, R.drawable.chara_purple_play};
		start(5);
		View chara = game.findViewById(R.id.chara);
		View background = game.findViewById(R.id.background);
		assertEquals(R.drawable.chara_blue, resId(chara));
		assertEquals(R.drawable.background_blue, resId(background));

		for (int p = 0; p < 5; p++) {
			button().performClick();
			assertEquals(playing[p], resId(chara));
			// Player p stops at 4000 + 100p ms, so the gaps run 1000, 900, 800, 700, 600.
			idle(4000 + 100 * p);
			button().performClick();
			idle(1200);
			if (p < 4) {
				// After each of the first four turns, the character and background move to the
				// next index of the Resource arrays.
				assertEquals(Resource.chara[p + 1], resId(chara));
				assertEquals(Resource.back_ground[p + 1], resId(background));
				assertTrue(button().isEnabled());
			}
		}

		List<PlayerEntity> saved = new JustDao(game).selectRanking();
		assertEquals(5, saved.size());
		// Purple's 4400 ms has the smallest gap, |4400 - 5000| = 600, and comes back first.
		assertEquals("Purple(5)", saved.get(0).getUserColor());
		assertEquals(4400, saved.get(0).getTime());
		assertEquals(600, saved.get(0).getTimelag());
		AnimationDrawable animation =
				(AnimationDrawable) game.findViewById(R.id.image_animation).getBackground();
		assertTrue(animation.isRunning());

		idle(2900);
		// The end animation takes about 2900 ms before RankingActivity is started with the same
		// MEMBER.
		assertStarted(game, RankingActivity.class, 5);
		assertTrue(game.isFinishing());
	}

	@Test
	public void partyTimeoutRecordsNineNineNineNine() {
		start(4);
		View chara = game.findViewById(R.id.chara);
		button().performClick();

		idle(10000);
		assertEquals(R.drawable.chara_blue_over, resId(chara));
		assertFalse(button().isEnabled());
		idle(1800);
		assertEquals(R.drawable.chara_red, resId(chara));
		assertTrue(button().isEnabled());

		// Red, yellow and green each stop at exactly 5000, so their gaps are zero.
		for (int p = 1; p < 4; p++) {
			round(5000);
			idle(1200);
		}
		idle(1000);

		PlayerEntity blue = new JustDao(game).selectRanking().get(3);
		assertEquals("Blue(1)", blue.getUserColor());
		// A time-over turn is stored as 9999 ms with a gap of 9999 - 5000 = 4999, so blue ranks
		// last of four.
		assertEquals(9999, blue.getTime());
		assertEquals(4999, blue.getTimelag());
	}
}
