/*
 * The host's part that every test shares: Robolectric decodes no audio, so each sound gets a long
 * media info, and the app's static database helper is dropped, since Robolectric keeps app statics
 * between tests while each test gets a fresh just.db.
 */
package jp.zentaro.fives;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import jp.zentaro.fives.db.DBConnection;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

public abstract class HostSetup {

	@Before
	public void setUpHost() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		Field helper = DBConnection.class.getDeclaredField("instance");
		helper.setAccessible(true);
		helper.set(null, null);
	}

	/** Runs the main looper's clock forward, firing every timer due on the way. */
	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Checks that the screen started the given one and handed it MEMBER. */
	protected static void assertStarted(Activity from, Class<?> screen, int member) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertEquals(member, next.getIntExtra("MEMBER", 0));
	}

	/** Reads one of a screen's private MediaPlayer fields. */
	protected static MediaPlayer player(Object screen, String field) throws Exception {
		Field f = screen.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return (MediaPlayer) f.get(screen);
	}
}
