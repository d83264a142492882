/*
 * Checks the splash screen: it shows the cland image on a white layout, then opens TitleActivity
 * and finishes after exactly 1500 ms.
 */
package jp.zentaro.fives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainZentaroTest extends HostSetup {

	@Test
	public void splashOpensTitleAfterOneAndAHalfSeconds() {
		MainZentaro splash = Robolectric.buildActivity(MainZentaro.class).setup().get();
		// The content frame's first child is the screen's own layout, and the image is that
		// layout's first child.
		ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		ImageView img = (ImageView) layout.getChildAt(0);
		assertEquals(R.drawable.cland, shadowOf(img.getDrawable()).getCreatedFromResId());
		assertEquals(Color.WHITE, ((ColorDrawable) layout.getBackground()).getColor());

		idle(1400);
		// At 1400 ms nothing has started yet; the next 100 ms reaches 1500 and fires the switch.
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		idle(100);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(TitleActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
