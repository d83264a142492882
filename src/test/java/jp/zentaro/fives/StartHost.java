/*
 * The start: Robolectric is the host, and this runs the program from its launcher activity,
 * MainZentaro, printing the name of each screen that it reaches. Named outside surefire's test
 * pattern, so that only `mvn -q test -Dtest=StartHost` runs it.
 */
package jp.zentaro.fives;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartHost {

	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		Activity splash = Robolectric.buildActivity(MainZentaro.class).setup().get();
		System.out.println(splash.getClass().getSimpleName());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

		Intent next = shadowOf(splash).getNextStartedActivity();
		Class<? extends Activity> screen =
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		Activity title = Robolectric.buildActivity(screen, next).setup().get();
		System.out.println(title.getClass().getSimpleName());
	}
}
