/*
 * Drives TutorialActivity through a kept ActivityController: touches on its iv view step through
 * six pages, and the touch after the last page starts GameActivity with the same MEMBER. Lifecycle
 * steps on the controller show how the tutoBgm music follows pause, resume, back and destroy.
 */
package jp.zentaro.fives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest extends HostSetup {

	/**
	 * The controller is kept so that tests can move the activity through later lifecycle steps.
	 */
	private ActivityController<TutorialActivity> controller;

	private TutorialActivity start(int member) {
		Intent intent = new Intent().putExtra("MEMBER", member);
		controller = Robolectric.buildActivity(TutorialActivity.class, intent).setup();
		return controller.get();
	}

	private static void touch(TutorialActivity tutorial) {
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN on iv is enough to turn a page.
		tutorial.iv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private static int page(TutorialActivity tutorial) {
		// Each page is identified by the drawable resource that iv's background was created from.
		return shadowOf(tutorial.iv.getBackground()).getCreatedFromResId();
	}

	@Test
	public void touchesWalkThePagesThenStartTheGame() {
		TutorialActivity tutorial = start(6);
		int[] pages = {R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5, R.drawable.t6};
		assertEquals(pages[0], page(tutorial));

		for (int p = 1; p < pages.length; p++) {
			touch(tutorial);
			assertEquals(pages[p], page(tutorial));
		}
		// Five touches reach t6 without leaving the screen.
		assertNull(shadowOf(tutorial).getNextStartedActivity());

		// The sixth touch starts the game and finishes the tutorial.
		touch(tutorial);
		assertStarted(tutorial, GameActivity.class, 6);
		assertTrue(tutorial.isFinishing());
	}

	@Test
	public void backStopsMusicAndCloses() throws Exception {
		TutorialActivity tutorial = start(4);
		MediaPlayer music = player(tutorial, "tutoBgm");
		assertTrue(music.isPlaying());

		tutorial.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertFalse(music.isPlaying());
		assertTrue(tutorial.isFinishing());
		// Stopping the music on back does not release it; the player reaches END only once the
		// activity is destroyed.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}

	@Test
	public void homePausesMusicAndComingBackResumesIt() throws Exception {
		TutorialActivity tutorial = start(4);

		controller.pause().stop();
		assertFalse(player(tutorial, "tutoBgm").isPlaying());

		// Coming back through restart and resume plays the paused music again.
		controller.restart().resume();
		assertTrue(player(tutorial, "tutoBgm").isPlaying());
	}
}
