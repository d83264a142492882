/*
 * Runs a game of stopping a timer at five seconds, for one player or for several, as chosen by the
 * MEMBER extra. The boolean flag makes the single button alternate between starting a round and
 * stopping it. Each start picks a random looping track, starts a countdown built by Timer and arms
 * a ten-second timeout in overFlag. On a stop, Henkan restores the button after a pause. In party
 * mode each stop also adds a PlayerEntity to the shared list and advances cnt. Once cnt reaches
 * member, EndMember saves the list through JustDao, plays a short animation and opens
 * RankingActivity.
 */
package jp.zentaro.fives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.zentaro.fives.db.JustDao;
import jp.zentaro.fives.entity.PlayerEntity;
import jp.zentaro.fives.entity.Resource;
import jp.zentaro.fives.timer.Timer;
import jp.zentaro.fives.utill.LogZentaro;
import jp.zentaro.fives.widget.Option;

/**
 * ゲーム本編
 *
 */
public class GameActivity extends Activity {

	/** ハイスコアに登録するリスト */
	private List<PlayerEntity> list;

	/** ボタン */
	private ImageButton button;

	/** タイマー開始前か停止待ちかの切り替え */
	private boolean flag = true;

	/** カウンター */
	private int cnt = 0;

	/** プレイ中のタイマー */
	private CountDownTimer cdt;
	/**
	 * Button-restore timer from Henkan; single play starts it only when a stop misses exactly 5000,
	 * party play after every stop, and EndMember cancels it.
	 */
	private CountDownTimer cdt2;

	/** 時間切れ判定用タイマー */
	private CountDownTimer cdt3;
	/**
	 * The pending follow-up timer: the pause after a timeout, or EndMember's delay and animation
	 * timers; the back key cancels it.
	 */
	private CountDownTimer cdt4;

	/**
	 * Number of players from the MEMBER extra; 1 selects single mode, and the party game ends when
	 * cnt equals it.
	 */
	private Integer member;

	/** タイマー中のキャラ */
	private ImageView image;

	/** 背景 */
	private ImageView iv;

	private TextView usertext;

	/** 時間を表示する */
	private TextView nowtime;
	
	/**
	 * Time recorded for the current party player: 10000 minus the Timer reading, or 9999 on a
	 * timeout.
	 */
	private long time;

	/** ゲームスタートのBGMとトリガー */
	private MediaPlayer start;
	/** アニメーションのBGM */
	private MediaPlayer animMusic;
	/** ゲームオーバーにするBGM */
	private MediaPlayer over;
	/** ボタンを押して停止したときの音 */
	private MediaPlayer stop;
	/** たまに鳴る音 */
	private MediaPlayer iyan;
	/** ぴったり止めたときの音 */
	private MediaPlayer just;

	/**
	 * Eight loop tracks; each round plays the one picked by Random.nextInt(8).
	 */
	private int[] music = {
			R.raw.drum56_120,
			R.raw.drum56_125,
			R.raw.drum56_130,
			R.raw.drum56_135,
			
			R.raw.drum56_d_120,
			R.raw.drum56_d_125,
			R.raw.drum56_d_130,
			R.raw.drum56_d_135
	};

	/**
	 * Activity reference used by the inner listeners and timers to create players and the DAO.
	 */
	private Context c;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		start = MediaPlayer.create(this, R.raw.drum56_120);
		over = MediaPlayer.create(this, R.raw.karasu);
		stop = MediaPlayer.create(this, R.raw.pupupu);
		iyan = MediaPlayer.create(this, R.raw.iyan);
		just = MediaPlayer.create(this, R.raw.just);
		animMusic = MediaPlayer.create(this, R.raw.anim_music);

		start.setLooping(true);

		c = this;

		setContentView(R.layout.game);

		button = (ImageButton) findViewById(R.id.timer_button);
		image = (ImageView) findViewById(R.id.chara);
		usertext = (TextView) findViewById(R.id.usertext);
		nowtime = (TextView) findViewById(R.id.timetext);
		iv = (ImageView) findViewById(R.id.background);

		Bundle extras = getIntent().getExtras();
		// The launching intent must carry MEMBER, since getExtras() is dereferenced directly.
		member = extras.getInt("MEMBER");

		// Only single mode sets a background here; party mode takes each player's background from
		// Resource.back_ground.
		if (member == 1) {
			iv.setBackgroundResource(R.drawable.background_yellow);
			button.setOnClickListener(new SingleClick());
		} else {
			button.setOnClickListener(new ManyClick());
		}

	}

	/**
	 * 設定された人数が全員プレイしたかチェック
	 */
	public void EndMember() {

		// Does nothing until every player has a result; both a stop and a timeout call this after
		// incrementing cnt.
		if (cnt == member) {

			// Serves as a one-second one-shot delay: the tick interval is longer than the duration
			// and onTick is empty.
			cdt4 = new CountDownTimer(1000, 1999) {

				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {

					// Stops any pending button restore before the game layout is replaced.
					if (cdt2 != null) {
						cdt2.cancel();
					}

					JustDao dao = new JustDao(c);
					dao.insertPlayer(list);

					// The ranking read back replaces the player list.
					list = dao.selectRanking();

					// Switching layouts drops the game views, so the image looked up next belongs
					// to the anim layout.
					setContentView(R.layout.anim);

					ImageView image = (ImageView) findViewById(R.id.image_animation);
					image.setBackgroundResource(R.anim.animation_3);
					AnimationDrawable animation = (AnimationDrawable) image
							.getBackground();
					animation.start();

					animMusic.start();

					// The animation and music run for 2.9 seconds before the ranking screen opens.
					cdt4 = new CountDownTimer(2900, 2900) {

						@Override
						public void onTick(long millisUntilFinished) {
						}

						@Override
						public void onFinish() {

							animMusic.stop();
							animation.stop();

							Intent intent = new Intent();
							intent.setClassName("jp.zentaro.fives",
									"jp.zentaro.fives.RankingActivity");
							intent.putExtra("MEMBER", member);

							startActivity(intent);

							finish();

						}
					}.start();
				}
			}.start();
		}
	}

	/**
	 * ボタンを元に戻す。mode が 1 の場合は次のキャラに変える
	 */
	public CountDownTimer Henkan(final int mode) {

		// Returned unstarted; single play starts it only when the stop was not exact. onFinish
		// reads cnt when it runs, and by then party mode has already incremented it, so it shows
		// the next player. For example, after the first of three players it shows index 1.
		CountDownTimer cdt = new CountDownTimer(1200, 1400) {

			@Override
			public void onTick(long arg0) {
			}

			@Override
			public void onFinish() {

				// After the last player the button is left as it is, because EndMember takes over.
				if (cnt != member) {

					button.setBackgroundResource(R.drawable.timerbutton);
					button.setEnabled(true);

					if (mode == 1 && cnt < member) {
						image.setBackgroundResource(Resource.chara[cnt]);
						iv.setBackgroundResource(Resource.back_ground[cnt]);
						usertext.setText("");
					}
				}

			}
		};
		return cdt;
	}

	/**
	 * ゲームオーバータイマーのセット
	 * 
	 * @param mode
	 */
	public void overFlag(final int mode) {

		// Ten-second timeout for a round; a stop cancels it through cdt3. The 1.8-second timer it
		// starts is kept in cdt4.
		cdt3 = new CountDownTimer(10000, 9999) {

			@Override
			public void onTick(long arg0) {
			}

			@Override
			public void onFinish() {
				// The button is disabled during the pause, so no stop counts after the timeout.
				button.setEnabled(false);

				cdt4 = new CountDownTimer(1800, 1499) {

					@Override
					public void onTick(long arg0) {
					}

					@Override
					public void onFinish() {

						button.setBackgroundResource(R.drawable.timerbutton);
						button.setEnabled(true);

						flag = true;

						if (mode == 1) {

							// A timeout is scored as 9999, which gives a lag of 9999 - 5000 =
							// 4999.
							time = 9999;
							
							PlayerEntity p = new PlayerEntity();
							p.setTime(time);
							p.setUserColor(Resource.color[cnt]);
							p.setTimelag(Math.abs((time - 5000)));
							list.add(p);

							// cnt moves on before the images change, so the next player's
							// character appears; the guard keeps the index below member.
							cnt++;

							if (cnt < member) {
								image.setBackgroundResource(Resource.chara[cnt]);
								iv.setBackgroundResource(Resource.back_ground[cnt]);
							}

							EndMember();

						}
					}
				}.start();
			}
		}.start();

	}

	/**
	 * 戻るキーが押されたときに以下の処理をし終了します。
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Switches on the key code, not the action, so both the down and the up event of the back
		// key run this branch.
		int keyCode = event.getKeyCode();
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			start.stop();
			stop.stop();
			over.stop();
			animMusic.stop();
			if (cdt != null) {
				cdt.cancel();
			}
			if (cdt2 != null) {
				cdt2.cancel();
			}
			if (cdt3 != null) {
				cdt3.cancel();
			}
			if (cdt4 != null) {
				cdt4.cancel();
			}
			finish();
			break;
		default:
			break;
		}
		// The event is still passed on after finish().
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 時間を0000という形で表示するための先頭の0を返す
	 * 
	 * @param i
	 */
	private String editTime(long i) {

		// Returns the zeros that pad a value to four digits: 7 gives "000", 42 gives "00", 123
		// gives "0", and 1000 or more gives an empty string.
		StringBuffer sb = new StringBuffer();

		if (10 > i) {
			sb.append(0);
		}

		if (100 > i) {
			sb.append(0);
		}

		if (1000 > i) {
			sb.append(0);
		}

		return sb.toString();
	}

	/**
	 * メニュー設置
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();

		inflater.inflate(R.menu.menu, menu);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * メニューアイテムが選択されたときにコールされます。
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		boolean r = false;

		switch (item.getItemId()) {
		// オプション
		case R.id.menu_option:

			AudioManager as = (AudioManager) getSystemService(AUDIO_SERVICE);
			Option opt = new Option(this, as);
			opt.optionMenu().show();

			r = true;

			break;
		}

		return r;

	}

	/*********************************** ボタンタイマー処理 **************************************/

	/**
	 * シングルプレイ用ボタン処理
	 * 
	 */
	class SingleClick implements View.OnClickListener {

		private Timer timer;

		public SingleClick() {
			timer = new Timer(over, nowtime);

			image.setImageResource(R.drawable.chara_single);

			// Touching the character quits the game: it stops the music and the running countdown,
			// then finishes the activity.
			image.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					start.stop();
					if (cdt != null) {
						cdt.cancel();
					}
					finish();
					return false;
				}
			});

		}

		@Override
		public void onClick(View v) {

			// flag true means no round is running, so this press starts one; otherwise the press
			// stops the current round.
			if (flag) {
				button.setBackgroundResource(R.drawable.timerbutton_active);

				nowtime.setText("Playing");
				usertext.setText("");

				// The last round's player is released and a fresh one replaces start, so stop() and
				// the back key act on the track that is playing.
				start.release();
				start = MediaPlayer.create(c, music[new Random().nextInt(8)]);

				start.setLooping(true);

				start.start();

				cdt = timer.singleTimer(start, button);

				cdt.start();

				// Mode 0 only resets the button after a timeout; nothing is recorded in single
				// play.
				overFlag(0);

				flag = false;

			} else {

				start.stop();
				stop.start();

				if (cdt3 != null) {
					cdt3.cancel();
				}

				button.setBackgroundResource(R.drawable.timerbutton);

				usertext.setText("");

				cdt.cancel();

				cdt2 = Henkan(0);

				// A reading of exactly 5000 is a perfect stop: the just sound plays, and the
				// button stays enabled with the just image because cdt2 is not started.
				if (5000 == timer.getTime()) {
					just.start();
					button.setBackgroundResource(R.drawable.timerbutton_just);
				} else {
					button.setBackgroundResource(R.drawable.timerbutton_ok);
					button.setEnabled(false);
					cdt2.start();
				}

				StringBuffer sb1 = new StringBuffer();
				StringBuffer sb2 = new StringBuffer();

				// Shows the elapsed value and its signed gap from five seconds. With a reading of
				// 5130, 10000 - 5130 = 4870 becomes "4870" and then "4.870". The gap 130 pads to
				// "0130" and gets "-" because 5000 - 5130 is negative, then becomes "-0.130". The
				// text is "4.870(-0.130)".
				sb1.append(editTime(10000 - timer.getTime()))
						.append(10000 - timer.getTime());
				sb2.append(editTime(Math.abs(5000 - timer.getTime())))
						.append(Math.abs(5000 - timer.getTime()));

				String usertime = sb1.insert(1, ".").toString();

				if (5000 - timer.getTime() >= 0) {
					sb2.insert(0, "+");
				} else {
					sb2.insert(0, "-");
				}

				// Index 2 comes after the sign and the first digit, so the point follows the
				// seconds digit.
				String timelag = sb2.insert(2, ".").toString();

				nowtime.setText(usertime + "(" + timelag + ")");

				flag = true;
			}
		}
	}

	/**
	 * 複数人プレイ用ボタン処理
	 */
	class ManyClick implements View.OnClickListener {

		Timer timer;

		public ManyClick() {

			// The list exists only in party mode; overFlag(1) and EndMember add to it and store
			// it.
			list = new ArrayList<PlayerEntity>();

			timer = new Timer(over, nowtime);
			nowtime.setText("");
			usertext.setText("");
			image.setBackgroundResource(Resource.chara[cnt]);

		}

		@Override
		public void onClick(View v) {

			if (flag) {
				// The Timer receives the current character view and player index before it builds
				// the countdown.
				timer.setImage(image);
				timer.setNo(cnt);
				
				start.release();
				start = MediaPlayer.create(c, music[new Random().nextInt(8)]);
				start.setLooping(true);
				start.start();

				cdt = timer.partyTimer(start, button);

				button.setBackgroundResource(R.drawable.timerbutton_active);

				image.setBackgroundResource(Resource.chara_play[cnt]);

				cdt.start();

				overFlag(1);

				flag = false;

			} else {

				start.stop();
				cdt.cancel();

				// Created before the cnt++ below, but its onFinish reads cnt later, so it switches
				// to the next player.
				cdt2 = Henkan(1);

				if (cdt3 != null) {
					cdt3.cancel();
				}
				
				// About one stop in ten plays the iyan sound instead of the usual stop sound.
				if (5 == new Random().nextInt(10)) {
					iyan.start();
				} else {
					stop.start();
				}

				if (5000 == timer.getTime()) {
					just.start();
					button.setBackgroundResource(R.drawable.timerbutton_just);
				} else {
					button.setBackgroundResource(R.drawable.timerbutton_ok);
				}
				button.setEnabled(false);
				cdt2.start();

				// Records time and lag for each player. A reading of 5130 gives time 4870 and lag
				// 130; an exact stop gives lag 0.
				time = 10000 - timer.getTime();

				PlayerEntity p = new PlayerEntity();
				p.setTime(time);
				p.setUserColor(Resource.color[cnt]);
				p.setTimelag(Math.abs((time - 5000)));

				LogZentaro.log("time:" + p.getTime() + " Lag:" + p.getTimelag()
						+ "playerColor：" + p.getUserColor());

				list.add(p);

				// cnt advances before EndMember, so the check counts the player just recorded.
				cnt++;
				EndMember();
				flag = true;

			}
		}
	}
}
