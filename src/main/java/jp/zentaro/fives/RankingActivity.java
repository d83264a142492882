/*
 * Shows the ranking screen after a game. It loads player results from JustDao, sorts them by time
 * lag so the smallest lag ranks first, and fills per-rank TextViews whose ids come from Resource.
 * With two or fewer players the rows are written at once. With more, a CountDownTimer reveals
 * ranks from second-to-last up to second in 700 ms steps, then onFinish shows first and last place
 * and starts the ranking BGM. The media players, the timer and the player count are shared fields,
 * so the restart, home and back handlers stop the BGM and cancel the timer before leaving, and
 * onDestroy releases both players.
 */
package jp.zentaro.fives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.zentaro.fives.db.JustDao;
import jp.zentaro.fives.entity.PlayerEntity;
import jp.zentaro.fives.entity.Resource;
import jp.zentaro.fives.widget.Option;

/**
 *ランキング画面
 */
public class RankingActivity extends Activity implements View.OnClickListener{

    /**
     * The one reveal timer, started by view() on its first pass; the exit paths cancel it so ticks
     * do not keep writing to a finished screen.
     */
    private CountDownTimer cdt;
    private MediaPlayer bgm;
    private MediaPlayer drumroll;
    /**
     * Player results from JustDao, sorted in place by view().
     */
    private List<PlayerEntity> list;
    private ImageButton restart;
    private ImageButton home;
    /**
     * Sized from the Resource id arrays; view() fills the first member slots, so member must not
     * exceed Resource.rankRes.length.
     */
    private TextView[] rankText = new TextView[Resource.rankRes.length];
    private TextView[] timeText = new TextView[Resource.timeRes.length];
    private TextView[] colorText = new TextView[Resource.colorRes.length];
    /**
     * Player count from the MEMBER extra; it sets how many rows are shown and is passed back to
     * GameActivity on restart.
     */
    private Integer member;
    /**
     * Row index for the two-or-fewer path; it advances once per loop pass, so pass j writes row j.
     */
    private int i = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ranking);

        //bgm準備
        bgm = MediaPlayer.create(this, R.raw.ranking_bgm);    
        drumroll = MediaPlayer.create(this, R.raw.hapyou1short);
       
        //intentからメンバー数を取得
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Bundle.getInt returns 0 when MEMBER is absent, in which case view() writes no rows.
        this.member = extras.getInt("MEMBER");

        this.restart = (ImageButton)findViewById(R.id.restart);
        this.home = (ImageButton)findViewById(R.id.home);

        this.restart.setOnClickListener(this);
        this.home.setOnClickListener(this);

        JustDao dao = new JustDao(this);
        // Must be loaded before view(), which reads and sorts it.
        list = dao.selectRanking();
        this.view();
    }

  
    public void view() {
    	
    	drumroll.start();
    	long oldTime = 0;
    	// Each pass looks up the three views of row j; list must hold at least member entries
    	// because rows are read by index up to member-1.
    	for(int j=0; j<member; j++) {

    		rankText[j] = (TextView) findViewById(Resource.rankRes[j]);
        	timeText[j] = (TextView) findViewById(Resource.timeRes[j]);
        	colorText[j] = (TextView) findViewById(Resource.colorRes[j]);
        	 
             //リストをソートする
             Collections.sort(list, new Comparator<PlayerEntity>() {
                 @Override
                 public int compare(PlayerEntity object1, PlayerEntity object2) {
                     return (int) (object1.getTimelag() - object2.getTimelag());
                 }
             });
             
             if(member <= 2) {
             	//メンバー数が2人以下の場合
             	//カウントダウンしないで最初から次へ
                 PlayerEntity playerEntity = list.get(i);
                 if(oldTime == playerEntity.getTime()) {
                 	//既に2人以上１位になってる場合
                 	rankText[i].setText((String.valueOf(i) + "st"));
                 } else {
                     rankText[i].setText((String.valueOf(i + 1) + (i == 0 ? "st" : "nd")));

                 }
                 oldTime = playerEntity.getTime();

                 colorText[i].setText(playerEntity.getUserColor());
                 timeText[i].setText(this.getTime(playerEntity));
                 rankText[i].setTextSize(18);
                 colorText[i].setTextSize(18);
                 timeText[i].setTextSize(18);
                 i++;
             } else if(cdt == null) {
             	
             	//下位から二等賞までカウントダウン
                 cdt = new CountDownTimer(member * 700, 700) {
                 	
                 	int count = member - 2;
                   
                     @Override
                     public void onTick(long millisUntilFinished) {
                     	
                         // Keeps row 0 for onFinish; ticks left over once count reaches 0 do
                         // nothing.
                         if(count >= 1) {
                         	
                             PlayerEntity playerEntity = list.get(count);
                             // The suffix follows the displayed rank count+1: 2 gets "nd", 3 gets
                             // "rd", and higher ranks get "th".
                             if(count + 1 == 2) {
                                 rankText[count].setText((String.valueOf(count + 1) + "nd"));
                                
                             } else if(count + 1 == 3) {
                                 rankText[count].setText((String.valueOf(count + 1) + "rd"));
                             	
                             } else {
                                 rankText[count].setText((String.valueOf(count + 1) + "th"));
                             }
                             
                             colorText[count].setText(playerEntity.getUserColor());
                             timeText[count].setText(getTime(playerEntity));
                             rankText[count].setTextSize(20);
                             colorText[count].setTextSize(20);
                             timeText[count].setTextSize(20);
                             
                             rankText[count].setTextColor(Color.rgb(81, 115, 136));
                             colorText[count].setTextColor(Color.rgb(81, 115, 136));
                             timeText[count].setTextColor(Color.rgb(81, 115, 136));
                           
                             count--;
                         }
                     }
                    
                     @Override
                     public void onFinish() {
                     	
                     	// The ranking BGM starts only when the winner is shown.
                     	bgm.start();
                     	//1等賞を出す
                     	PlayerEntity playerEntity = list.get(0);
                     	
                         rankText[0].setText("1st");
                         colorText[0].setText(playerEntity.getUserColor());
                         timeText[0].setText(getTime(playerEntity));
                         rankText[0].setTextSize(24);
                         colorText[0].setTextSize(24);
                         timeText[0].setTextSize(24);
                         
                         //最下位を出す
                         playerEntity = list.get(member - 1);
                         String memberstr = String.valueOf(member);
                         rankText[member - 1].setText(memberstr + (member == 3 ? "rd" : "th"));
                         colorText[member - 1].setText(playerEntity.getUserColor());
                        
                         timeText[member - 1].setText(getTime(playerEntity));
                         rankText[member - 1].setTextSize(16);
                         colorText[member - 1].setTextSize(16);
                         timeText[member - 1].setTextSize(16);
                         
                         rankText[member - 1].setTextColor(Color.rgb(61, 61, 61));
                         colorText[member - 1].setTextColor(Color.rgb(61, 61, 61));
                         timeText[member - 1].setTextColor(Color.rgb(61, 61, 61));
                       
                     }
                 }.start();
             }
    	}
    	
    }
   
    
    /**
     * Returns the zeros that left-pad a non-negative value to four digits; the caller appends the
     * value itself. Example: 45 gives "00", which the caller turns into "0045". Values of 1000 or
     * more get no padding.
     */
    private String editTime(long time) {
        StringBuffer sb = new StringBuffer();
        
        if( 10 > time ) {
            sb.append(0);
        }
        if( 100 > time ) {
            sb.append(0);
        }
        if( 1000 > time ) {
            sb.append(0);
        }
        
        return sb.toString();
    }
    
    private String getTime(PlayerEntity playerEntity) {
        StringBuffer sb = new StringBuffer();
        
        String timelag1;
        if((playerEntity.getTime() - 5000) > 0) {
            sb.append("+");
            sb.append(editTime(playerEntity.getTimelag()));
            sb.append(playerEntity.getTimelag());
            timelag1 = sb.insert(2, ".").toString();
        
        } else {
            sb.append("-");
            sb.append(editTime(playerEntity.getTimelag()));
            sb.append(playerEntity.getTimelag());
            timelag1 = sb.insert(2, ".").toString();
        }

        sb = new StringBuffer();

        // Pads the time to four digits and then puts the dot after the first digit, giving seconds
        // with three decimals: 987 becomes "0987" and then "0.987", and 5123 becomes "5.123".
        sb.append(editTime(playerEntity.getTime()));
        sb.append(playerEntity.getTime());
        String time = sb.insert(1, ".").toString();
        return time;
    }

    //ボタンが押されたら
    @Override
    public void onClick(View v) {
        // Restart replays with the same player count. The BGM is stopped and the timer cancelled
        // first so that neither outlives this screen.
        if( v.getId() == R.id.restart ) {
        	if(bgm != null) {
        		bgm.stop();
        	}
        	if(cdt != null) {
           		cdt.cancel();
           	}
        	Intent intent1 = new Intent(this, GameActivity.class);
            intent1.putExtra("MEMBER", member);
            startActivity(intent1);
            finish();
        } else if(v.getId() == R.id.home) {	
        	if(bgm != null) {
        		bgm.stop();
        	}
        	if(cdt != null) {
        		cdt.cancel();
        	}
            finish();
        }
    }

    
    /**
     * Acts on every back-key event, down and up alike, by stopping the BGM, cancelling the timer
     * and finishing, and still passes the event on to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // バックキーが押された場合.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        	if(bgm != null) {
        		bgm.stop();
        	}
        	if(cdt != null) {
        		cdt.cancel();
        	}
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Releases both players, stopping the drumroll if it still plays; the timer is cancelled first
     * so that no tick reaches a released player.
     */
    @Override
    protected void onDestroy() {
        if(cdt != null) {
            cdt.cancel();
        }
        bgm.release();
        drumroll.release();
        super.onDestroy();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        this.getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Only the option item reports the selection as handled.
        boolean result = false;

        switch(item.getItemId()) {
        case R.id.menu_option:
            // Option is given the audio service, cast to AudioManager.
            Option op = new Option(this, (AudioManager)this.getSystemService(Context.AUDIO_SERVICE));
            op.optionMenu().show();
            result = true;
            break;

        default:
            break;
        }
        return result;
    }
}
