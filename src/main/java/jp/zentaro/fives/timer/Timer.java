/*
 * Builds ten-second countdowns that record the remaining milliseconds in a shared field while they
 * run. On expiry they stop the running sound, play the alarm and switch the button to its
 * time-over image. singleTimer also writes a message to the text view, while partyTimer instead
 * swaps the character image chosen by the character number, so setImage and setNo must be called
 * before its countdown ends. Neither method starts the CountDownTimer it returns; the caller does.
 */
package jp.zentaro.fives.timer;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import jp.zentaro.fives.R;
import jp.zentaro.fives.entity.Resource;

public class Timer {
    /* キャラ番号 */
    private int no;
    /* タイマー */
    private long time;
    /* 更新用 */
    private TextView nowtime;
    /* キャラ */
    private ImageView image;
    /* アラーム */
    private MediaPlayer over;

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public Timer(MediaPlayer over, TextView nowtime){
        this.nowtime = nowtime;
        this.over = over;
    }

    public CountDownTimer singleTimer(final MediaPlayer start, final ImageButton button){
        // A 1 ms tick interval asks for updates as often as the platform delivers them, so getTime
        // tracks the milliseconds left, for example about 4000 once six seconds have passed.
        final CountDownTimer cdt = new CountDownTimer(10000, 1){
            @Override
            public void onTick(long l) {
                setTime(l);
            }

            @Override
            public void onFinish() {
                // After expiry getTime returns 1 instead of whatever the last tick left behind.
                setTime(1);
                start.stop();
                over.start();
                button.setBackgroundResource(R.drawable.timerbutton_over);
                nowtime.setText("Time Over!");
            }
        };
        return cdt;
    }

    public void setTime(long time){
        this.time = time;
    }

    public long getTime(){
        return this.time;
    }

    public CountDownTimer partyTimer(final MediaPlayer start, final ImageButton button){
        final CountDownTimer cdt2 = new CountDownTimer(10000, 1){
            @Override
            public void onTick(long l) {
                setTime(l);
            }

            @Override
            public void onFinish() {
                setTime(1);
                start.stop();
                over.start();
                image.setBackgroundResource(Resource.chara_over[no]);
                button.setBackgroundResource(R.drawable.timerbutton_over);
            }
        };
        return cdt2;
    }
}
