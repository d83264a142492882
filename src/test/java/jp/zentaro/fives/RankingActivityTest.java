/*
 * Seeds four party results through JustDao, opens RankingActivity for four players, and checks its
 * timed reveal and music. Ranks are revealed in steps on the looper clock, so each test idles to a
 * known point and then reads the rank, colour and time views by their id arrays.
 */
package jp.zentaro.fives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.zentaro.fives.db.JustDao;
import jp.zentaro.fives.entity.PlayerEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest extends HostSetup {

	private RankingActivity ranking;

	/** Saves four results, as party play does, and opens the ranking for four players. */
	private void open() {
		// The gaps are 300, 100, 4999 and 130, which makes red first, green second, blue third and
		// yellow last.
		long[] times = {5300, 4900, 9999, 5130};
		String[] colors = {"Blue(1)", "Red(2)", "Yellow(3)", "Green(4)"};
		List<PlayerEntity> list = new ArrayList<PlayerEntity>();
		for (int p = 0; p < 4; p++) {
			PlayerEntity e = new PlayerEntity();
			e.setUserColor(colors[p]);
			e.setTime(times[p]);
			e.setTimelag(Math.abs(times[p] - 5000));
			list.add(e);
		}
		// The rows are inserted before the activity is built, so they are already there when the
		// activity is created.
		new JustDao(RuntimeEnvironment.getApplication()).insertPlayer(list);
		Intent intent = new Intent().putExtra("MEMBER", 4);
		ranking = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
	}

	private String row(int[] ids, int rank) {
		// Rank 1 maps to index 0 of the id array, so each array lists the views in rank order.
		return ((TextView) ranking.findViewById(ids[rank - 1])).getText().toString();
	}

	private String rank(int rank) {
		return row(new int[] {R.id.rank1, R.id.rank2, R.id.rank3, R.id.rank4}, rank);
	}

	private String line(int rank) {
		return rank(rank) + " " + row(new int[] {R.id.color1, R.id.color2, R.id.color3, R.id.color4}, rank)
				+ " " + row(new int[] {R.id.time1, R.id.time2, R.id.time3, R.id.time4}, rank);
	}

	@Test
	public void revealsRanksFromTheBottomUpThenFirstAndLast() throws Exception {
		open();

		// idle(0) runs only the work that is already due: third place shows at once while second
		// is still blank.
		idle(0);
		// Times are shown in seconds to three places: 5300 ms is 5.300.
		assertEquals("3rd Blue(1) 5.300", line(3));
		assertEquals("", rank(2));
		idle(700);
		assertEquals("2nd Green(4) 5.130", line(2));
		assertEquals("", rank(1));
		// At 700 ms second place is shown, but the background music has not started yet.
		assertFalse(player(ranking, "bgm").isPlaying());

		// By 2800 ms first and last place appear together and the music starts.
		idle(2100);
		assertEquals("1st Red(2) 4.900", line(1));
		assertEquals("4th Yellow(3) 9.999", line(4));
		assertTrue(player(ranking, "bgm").isPlaying());
	}

	@Test
	public void homeStopsTheRevealAndTheMusic() throws Exception {
		open();
		// Home is pressed at 350 ms, before the 700 ms step.
		idle(350);

		ranking.findViewById(R.id.home).performClick();
		idle(3000);

		assertTrue(ranking.isFinishing());
		// Second place is still blank after another 3000 ms, so home cancelled the pending steps,
		// and the music never started.
		assertEquals("", rank(2));
		assertFalse(player(ranking, "bgm").isPlaying());
	}

	@Test
	public void backAfterTheRevealStopsTheMusic() throws Exception {
		open();
		idle(2800);

		ranking.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertTrue(ranking.isFinishing());
		assertFalse(player(ranking, "bgm").isPlaying());
	}

	@Test
	public void restartReplaysWithTheSameCount() {
		open();

		ranking.findViewById(R.id.restart).performClick();

		// Restart hands the same player count back to GameActivity.
		assertStarted(ranking, GameActivity.class, 4);
		assertTrue(ranking.isFinishing());
	}
}
