/*
 * Builds and shows the options dialog. It reads the sound flag, volume and tutorial flag from
 * JustDao to preset two ON/OFF radio groups and a volume slider. On OK it writes the chosen values
 * back to the DAO and applies the volume to the music stream. CANCEL only closes the dialog,
 * leaving the stored settings and the volume untouched.
 */
package jp.zentaro.fives.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import jp.zentaro.fives.R;
import jp.zentaro.fives.db.JustDao;
import jp.zentaro.fives.utill.LogZentaro;

public class Option {
    private Context con;
    private JustDao dao;
    private AudioManager mAudio;
    /**
     * Creates its own JustDao from the given context, and keeps the AudioManager to read the music
     * stream's maximum and to set its volume.
     */
    public Option(Context con, AudioManager mAudio){
        this.con = con;
        dao = new JustDao(con);
        this.mAudio = mAudio;
    }

    public AlertDialog optionMenu() {
        // ダイアログ本体を構成するViewGroupを生成
        LinearLayout ly = new LinearLayout(con);
        // 水平方向の位置を指定
        ly.setGravity(Gravity.CENTER_HORIZONTAL);
        // 縦に要素を配置
        ly.setOrientation(LinearLayout.VERTICAL);
        ly.setPadding(30, 0, 0, 0);
        // 子要素のViewを生成
        TextView tv = new TextView(con);
        RadioGroup rg = new RadioGroup(con);
        rg.setOrientation(LinearLayout.HORIZONTAL);
        RadioButton rb1 = new RadioButton(con);
        RadioButton rb2 = new RadioButton(con);
        SeekBar sb = new SeekBar(con);
        sb.setPadding(20, 0, 20, 0);
        // The slider runs from 0 to the music stream's maximum, so its progress can be passed
        // straight to setStreamVolume and stored as the volume without scaling.
        sb.setMax(mAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        LogZentaro.log(String.valueOf(mAudio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)));
        sb.setProgress(dao.selectVolume());
        boolean rb1Flag;
        boolean rb2Flag;
        // A stored sound flag of 0 means ON and any other value means OFF, matching the button ids
        // set below.
        if(dao.selectSoundFlag() == 0){
            rb1Flag=true;
            rb2Flag=false;
        }else{
            rb1Flag=false;
            rb2Flag=true;
        }
        rb1.setChecked(rb1Flag);
        rb2.setChecked(rb2Flag);

        tv.setText("SOUND");
        rb1.setText("ON");
        // Button ids 0 and 1 double as the flag values saved on OK, so ON must keep id 0 and OFF
        // id 1.
        rb1.setId(0);
        rb2.setText("OFF");
        rb2.setId(1);
        rg.addView(rb1);
        rg.addView(rb2);

        TextView vText = new TextView(con);
        vText.setText("VOLUME");

        TextView tText = new TextView(con);
        RadioGroup rg2 = new RadioGroup(con);
        int tuteFlag = dao.selectTutoFlag();
        RadioButton rb3 = new RadioButton(con);
        RadioButton rb4 = new RadioButton(con);
        boolean tuteFlag1;
        boolean tuteFlag2;
        if(tuteFlag==0){
            tuteFlag1=true;
            tuteFlag2=false;
        }else{
            tuteFlag1=false;
            tuteFlag2=true;
        }
        rb3.setChecked(tuteFlag1);
        rb4.setChecked(tuteFlag2);
        rb3.setText("ON");
        // Reusing ids 0 and 1 here works because each RadioGroup reports only its own children;
        // the tutorial flag follows the same rule that 0 means ON.
        rb3.setId(0);
        rb4.setText("OFF");
        rb4.setId(1);
        rg2.setOrientation(LinearLayout.HORIZONTAL);
        rg2.addView(rb3);
        rg2.addView(rb4);
        tText.setText("TUTORIAL");
        // ダイアログ本体を構成するViewGroupに各Viewを登録
        ly.addView(tv);
        ly.addView(rg);
        ly.addView(vText);
        ly.addView(sb);
        ly.addView(tText);
        ly.addView(rg2);

        // ダイアログの生成
        return new AlertDialog.Builder(con)
                .setIcon(R.drawable.icon_small)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        int flag = rg.getCheckedRadioButtonId();
                        // Choosing OFF mutes the music stream and saves flag 1 but leaves the
                        // stored volume as it was, so the slider shows the previous level next
                        // time; choosing ON applies and saves the slider value.
                        if(flag==1){
                            mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                            dao.updateSoundFlag(1);
                        }else{
                            mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, sb.getProgress(), 0);
                            dao.updateSoundFlag(0);
                            dao.updateVolume(sb.getProgress());
                        }
                        // The tutorial group's checked id is saved as the flag itself, 0 for ON or
                        // 1 for OFF.
                        dao.updateTutoFlag(rg2.getCheckedRadioButtonId());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setView(ly)
                .setTitle(R.string.optionTitle)
                .show();
    }
}
