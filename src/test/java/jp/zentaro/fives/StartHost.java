/*
 * The start: Robolectric is the host, and this runs the program from its launcher activity,
 * MainZentaro, printing the name of each screen that it reaches. Named outside surefire's test
 * pattern, so that only `mvn -q test -Dtest=StartHost` runs it.
 */
package jp.zentaro.fives;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartHost extends HostSetup {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(MainZentaro.class).setup().get();
		System.out.println(splash.getClass().getSimpleName());

		idle(1500);

		Intent next = shadowOf(splash).getNextStartedActivity();
		Class<? extends Activity> screen =
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		Activity title = Robolectric.buildActivity(screen, next).setup().get();
		System.out.println(title.getClass().getSimpleName());
	}
}
