/*
 * Shows a centred image on a white screen as a splash, then opens TitleActivity after 1.5 seconds
 * and closes itself.
 */
package jp.zentaro.fives;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * メイン
 *
 */
public class MainZentaro extends Activity {
	
	/** wrap_content */
	private final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
	
	private LinearLayout layout;
	private ImageView img;
	/** The splash delay; Back cancels it. */
	private CountDownTimer cdt;
	
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		layout = new LinearLayout(this);
		layout.setGravity(Gravity.CENTER);
		setContentView(layout);
		
		img = new ImageView(this);
		img.setImageResource(R.drawable.cland);
		img.setLayoutParams(new ViewGroup.LayoutParams(WC, WC));
		layout.addView(img);
		
		layout.setBackgroundColor(Color.WHITE);
		
		gotoStart();
	}
	
	public void gotoStart() {
		
		// Keeps the activity for onFinish, where this would refer to the timer.
		final MainZentaro main = this;
		
		// Used only as a 1.5-second delay; onTick does nothing.
		cdt = new CountDownTimer(1500, 100) {
			@Override
			public void onTick(long millisUntilFinished) {
				
			}
			@Override
			public void onFinish() {
				Intent intent = new Intent();
				intent.setClassName("jp.zentaro.fives",
						"jp.zentaro.fives.TitleActivity");
				startActivity(intent);
				// Finishing removes the splash, so going back from the title does not return to
				// it.
				main.finish();
			}
		}.start();
	}

	/**
	 * Back during the splash cancels the delay and closes, so the title does not open after the
	 * user has left.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			cdt.cancel();
			finish();
		}
		return super.dispatchKeyEvent(event);
	}
	
}
