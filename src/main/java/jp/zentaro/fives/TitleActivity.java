/*
 * Title screen that sends the player into a game. The single button starts GameActivity with one
 * player, and the party button opens a dialog whose six buttons pick a player count from 4 to 8 or
 * close the dialog. setMember turns the pressed view's id into the member field, and gotoGame then
 * reads it, so the two are always called in that order. For counts above one, the tutorial flag
 * read through JustDao decides whether TutorialActivity runs first. onCreate applies the stored
 * mute flag and volume to the music stream, the option button and the menu both open the Option
 * dialog, share opens a mail composer, and help shows a dialog with an OK button.
 */
package jp.zentaro.fives;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import jp.zentaro.fives.db.JustDao;
import jp.zentaro.fives.utill.LogZentaro;
import jp.zentaro.fives.widget.Option;

public class TitleActivity extends Activity implements View.OnClickListener {

	private ImageButton optionButton;
	private ImageButton partyButton;
	private ImageButton shareButton;
	private ImageButton helpButton;
	private ImageButton singleButton;
	
	//メンバー数のボタンの意味
	private final int[] btList = {R.id.button1,R.id.button2,R.id.button3,
			R.id.button4,R.id.button5,R.id.button6};
	/**
	 * Filled with the six buttons of the member layout each time the party dialog is built, in the
	 * same order as btList.
	 */
	ImageButton[] button = new ImageButton[btList.length];
	
	/**
	 * Player count handed to the next screen as the MEMBER extra: 1 for single play, 4 to 8 for
	 * party play, or 0 to only close the dialog; it starts at 1.
	 */
	private Integer member = 1;

	/**
	 * Holds whichever dialog was shown last, party or help; gotoGame dismisses it after a party
	 * choice.
	 */
	private AlertDialog dialog;

	private AudioManager mAudio;
	
	/**
	 * Created in onCreate and used again by gotoGame to read the tutorial flag.
	 */
	private JustDao dao;

	private Button bt;

	private int index;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title);

		bt				= (Button)findViewById(R.id.center);
		singleButton 	= (ImageButton)findViewById(R.id.single_button);
		partyButton 	= (ImageButton)findViewById(R.id.party_button);
		optionButton 	= (ImageButton)findViewById(R.id.option_button);
		shareButton 	= (ImageButton)findViewById(R.id.share_button);
		helpButton 		= (ImageButton)findViewById(R.id.help_button);

		singleButton.setOnClickListener(this);
		partyButton.setOnClickListener(this);
		optionButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);

		mAudio = (AudioManager) getSystemService(AUDIO_SERVICE);

		dao = new JustDao(this);	

		// Starts at 0 so that a failed read falls through to the stored-volume branch.
		int soundFlag = 0;
		try{
			soundFlag = dao.selectSoundFlag();
		}catch(Exception e){
			//SKIP
			LogZentaro.log(e.toString());
		}

		// Flag 1 means muted, so the music stream is set to 0; otherwise the stored volume is
		// applied, which is 7 in a fresh database, and flags 0 shows no volume UI.
		if(soundFlag == 1){
			mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		}else{
			mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, dao.selectVolume(), 0);
		}
	}

	@Override
	public void onClick(View v) {

		//Partyボタン押下　→
		if(v.getId() == R.id.party_button ){
			//人数選択画面設定
			View vi = getLayoutInflater().inflate(R.layout.member, null);
			

			// Binds each button of the freshly inflated member layout to setMember then gotoGame,
			// so one tap both records the count and leaves the screen; button6 maps to 0, which
			// makes gotoGame only dismiss the dialog.
			for (index = 0; index < button.length ; index++) {

				if(index<(button.length+2)){
					button[index] = (ImageButton)vi.findViewById(btList[index]);
					
					//クリックイベントは6つ分セット
					if (index<7){
						button[index].setOnClickListener(
								new View.OnClickListener(){
									@Override
									public void onClick(View v) {
										setMember(v);
										gotoGame();
									}
								});
					} 
				}else{
					button[index] = (ImageButton)vi.findViewById(btList[index]);
					
					button[index].setOnClickListener(
							new View.OnClickListener(){
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
				}
			}
			
			//人数選択ダイアログ表示
			dialog = new AlertDialog.Builder(this)
			.setView(vi)
			.setIcon(R.drawable.icon_small)
			.setTitle(R.string.startTitle)
			.show();
			
			//1人プレイへ →
		}else if(v.getId() == R.id.single_button){
			setMember(v);
			gotoGame();
			//オプションボタン押下 →
		}else if(v.getId() == R.id.option_button){
			Option option = new Option(this, (AudioManager) getSystemService(AUDIO_SERVICE));
			option.optionMenu().show();
			//メールボタン押下 →
		}else if(v.getId() == R.id.share_button){
			// ACTION_SENDTO with a bare mailto: URI lets only mail apps answer, and the subject
			// and body come from string resources.
			Uri uri = Uri.parse("mailto:");
			Intent it = new Intent(Intent.ACTION_SENDTO,uri);
			//メールの件名とかセット
			it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.gmailTitle));
			it.putExtra(Intent.EXTRA_TEXT, getString(R.string.gmailText));
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			//メール起動
			startActivity(it);
			//ヘルプ押下→
		}else if(v.getId() == R.id.help_button){
			//ヘルプ表示
			View vi = getLayoutInflater().inflate(R.layout.help, null);
			// Closes the help dialog when OK is pressed; the dialog parameter here shadows the
			// field.
			android.content.DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			};
			
			//ヘルプダイアログ表示
			dialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.icon_small)
			.setPositiveButton("OK", listener)//OKボタンイベント
			.setView(vi)//ヘルプ画面セット
			.setTitle(R.string.helpTitle)
			.show();
		}
	}
	/*
	 * ゲーム画面へ遷移する
	 */
	public void gotoGame(){
		//0 = 遷移せずダイアログを閉じるだけ
		if(member != 0){
			//1人プレイ = チュートリアルなしで即スタート
			if(member == 1){
				// Single play skips the tutorial check entirely and goes straight to GameActivity.
				Intent intent = new Intent(this,GameActivity.class);
				//選択された人数をゲーム画面に渡す
				intent.putExtra("MEMBER", member);
				startActivity(intent);  
			}else{
				//チュートリアルを通っていないかの判定
				//0 = 今までチュートリアルをクリックしたことがない
				//1　= チュートリアルをクリックしたことあり
				if(dao.selectTutoFlag()==0){
					// Tutorial flag 0, the seeded default, routes party play through
					// TutorialActivity, which forwards MEMBER to GameActivity when it ends.
					Intent intent = new Intent(this,TutorialActivity.class);
					intent.putExtra("MEMBER", member);
					startActivity(intent);
				}else{
					Intent intent = new Intent(this,GameActivity.class);
					intent.putExtra("MEMBER", member);
					startActivity(intent);
				}
			}
		}
		// Only the single button path leaves member at 1, and that path never builds a dialog, so
		// the dismiss is limited to party choices, including 0.
		if(member != 1)dialog.dismiss();	  
	}

	/**
	 * 選択された人数をセット
	 * @param v
	 */
	public void setMember(View v){
		// Maps the pressed id to a count, for example button1 to 4 and button5 to 8; any id not
		// listed leaves member unchanged.
		if(v.getId() == R.id.button1){
			member = 4;
		}else if(v.getId() == R.id.button2){
			member = 5;
		}else if(v.getId() == R.id.button3){
			member = 6;
		}else if(v.getId() == R.id.button4){
			member = 7;
		}else if(v.getId() == R.id.button5){
			member = 8;
		}else if(v.getId() == R.id.button6){
			member = 0;
		}else if(v.getId() == R.id.single_button){
			member = 1;
		}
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
		// Returns true only for menu_option after opening the Option dialog; every other item
		// returns false.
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
