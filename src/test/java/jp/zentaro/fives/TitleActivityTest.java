package jp.zentaro.fives;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;

import jp.zentaro.fives.db.JustDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TitleActivityTest extends HostSetup {

	private final Context app = RuntimeEnvironment.getApplication();
	private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

	@Test
	public void freshDatabaseSetsMusicToStoredVolume() {
		Robolectric.buildActivity(TitleActivity.class).setup();

		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(0, new JustDao(app).selectSoundFlag());
	}

	@Test
	public void storedMuteSetsMusicToZero() {
		new JustDao(app).updateSoundFlag(1);

		Robolectric.buildActivity(TitleActivity.class).setup();

		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
