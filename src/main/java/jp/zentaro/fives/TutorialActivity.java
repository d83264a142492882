/*
 * Shows the tutorial as a run of full-screen images, t1 to t6, advanced one per touch while a
 * looping tutorial track plays. Once a touch steps past the last image, ScreenTouch stops the
 * music, starts GameActivity with the MEMBER count this screen received, and finishes. Back stops
 * the music and closes the screen, and the menu opens the Option dialog.
 */
package jp.zentaro.fives;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.zentaro.fives.widget.Option;

public class TutorialActivity extends Activity {
	
	/**
	 * Image order of the tutorial; the touch handler walks this array, so appending an entry adds
	 * a page without other changes.
	 */
	private int[] TutoRes;
	/**
	 * Index of the image now shown; 0 matches the t1 background set in onCreate.
	 */
	private int cnt = 0;
	ImageView iv;
	
	private MediaPlayer tutoBgm;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//拡張ポイント　増やすならばここに追記
		TutoRes = new int[]{ R.drawable.t1,
							 R.drawable.t2,
							 R.drawable.t3,
							 R.drawable.t4,
							 R.drawable.t5,
							 R.drawable.t6};
		
		LinearLayout ll = new LinearLayout(this); 
		
		//チュートリアル画面音楽セット
		tutoBgm = MediaPlayer.create(this, R.raw.tutorial);
		tutoBgm.setLooping(true);
		tutoBgm.start();
		
		//画像セット
		iv = new ImageView(this);
		// Sets the first page directly rather than through TutoRes, so TutoRes[0] and this line
		// must stay the same image.
		iv.setBackgroundResource(R.drawable.t1);
		
		//タッチ時のイベントセット
		iv.setOnTouchListener(new ScreenTouch());
		
		//画像をセットして、拡大
		ll.addView(iv, createParam(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		super.setContentView(ll,createParam(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}
	
	class ScreenTouch implements View.OnTouchListener{
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			// Five touches bring cnt to 5 and show t6; the sixth makes cnt 6, the array access
			// throws, and the catch below becomes the exit path.
			cnt++;
			
			try{
				iv.setBackgroundResource(TutoRes[cnt]);
			}catch(Exception e){
				//例外は最後のチュートリアルまでいったことを指す
				//ゲーム開始時の人数の指定
				tutoBgm.stop();
				Bundle bundle = getIntent().getExtras();
				
				//画面遷移
				Intent i = new Intent();
				i.setClassName("jp.zentaro.fives","jp.zentaro.fives.GameActivity");
				// Reads the count that TitleActivity.gotoGame put in the intent; Bundle.getInt
				// yields 0 when the key is absent.
				int member = bundle.getInt("MEMBER");
				
				//選手の人数セット
				i.putExtra("MEMBER", member);
				startActivity(i);
				// Finishing removes the tutorial from the back stack, so Back from the game does
				// not return here.
				finish(); 
			}
			// Returns false, leaving the touch unconsumed.
			return false;
		}
		
	}
	
	/**
	 * Both callers pass FILL_PARENT for width and height, so the image and its layout fill the
	 * screen.
	 */
	private LinearLayout.LayoutParams createParam(int w, int h){
 	   return new LinearLayout.LayoutParams(w,h);
 	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
	    // Runs for every Back key event, press and release alike, before the normal dispatch
	    // continues.
	    if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
	        tutoBgm.stop();
	        finish();
	    }
	    return super.dispatchKeyEvent(event);
	}

	/**
	 * Home pauses the music and coming back resumes it; the player that Back or the last page
	 * stopped is left stopped, and destroy releases it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(tutoBgm.isPlaying()){
			tutoBgm.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		tutoBgm.start();
	}

	@Override
	protected void onDestroy() {
		tutoBgm.release();
		super.onDestroy();
	}

	/*---------------------------------------------------------
	 * メニューボタン
	 *---------------------------------------------------------
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch(item.getItemId()){
		case R.id.menu_option:			
			Option option = new Option(this, (AudioManager) getSystemService(AUDIO_SERVICE));
			option.optionMenu().show();
			return true;
		default:
			break;
		}
		return false;
	}
}
