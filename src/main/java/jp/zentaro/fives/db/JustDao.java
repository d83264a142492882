/*
 * Reads and writes the settings row and the ranking list through the shared DBConnection helper.
 * Every method gets the database from getWritableDatabase and closes it before returning, so each
 * call opens it again and no connection is held between calls. Settings reads return the first
 * row's column, or 0 when the table is empty, and updates pass no where clause, so they change
 * every row. Ranking is saved by replacing the whole table and is read back sorted by timelag.
 */
package jp.zentaro.fives.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.zentaro.fives.entity.PlayerEntity;

/**
 * オプションテーブル・ランキングテーブル
 */
public class JustDao {

	/**
	 * Set from DBConnection.getInstance, so all DAOs share one helper.
	 */
	private DBConnection con;
	
	//コンストラクタ
	public JustDao(Context c){
		if(con==null){
			con = DBConnection.getInstance(c);
		}
	}

	//オプションテーブル
	/**
	 * サウンドフラグを取得する
	 * @return　サウンドフラグ
	 */
	public int selectSoundFlag(){

		// Stays 0 when the option table has no row, the same value as "sound on".
		int soundFlag = 0;

		SQLiteDatabase db = con.getWritableDatabase();

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append(JustSchema.SOUND_FLAG);
		sql.append(" FROM ");
		sql.append(JustSchema.OPTION_TABLE);

		Cursor cursor = db.rawQuery(sql.toString(), null);

		if(cursor.moveToFirst()){
			soundFlag = cursor.getInt(0);
		}
		cursor.close();

		  db.close();
	
		return soundFlag;
	}
	
	/**
	 * ボリューム値を取得する
	 * @return　ボリューム値
	 */
	public int selectVolume(){

		int volume = 0;

		SQLiteDatabase db = con.getWritableDatabase();

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append(JustSchema.VOLUME);
		sql.append(" FROM ");
		sql.append(JustSchema.OPTION_TABLE);

		Cursor cursor = db.rawQuery(sql.toString(), null);

		if(cursor.moveToFirst()){
			volume = cursor.getInt(0);
		}
		cursor.close();

		db.close();

		return volume;
	}
	
	/**
	 * テュートリアルフラグを取得する
	 * @return テュートリアルフラグ
	 */
	public int selectTutoFlag(){
		// Stays 0 when no row is found, which gotoGame treats as "tutorial not yet seen".
		int tuteFlag = 0;

		SQLiteDatabase db = con.getWritableDatabase();

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT ");
		sql.append(JustSchema.TUTO_FLAG);
		sql.append(" FROM ");
		sql.append(JustSchema.OPTION_TABLE);

		Cursor cursor = db.rawQuery(sql.toString(), null);

		if(cursor.moveToFirst()){
			tuteFlag = cursor.getInt(0);
		}
		cursor.close();

		db.close();

		return tuteFlag;
	}
	
	/**
	 * サウンドのフラグを更新する
	 * @param flag サウンドフラグ
	 */
	public void updateSoundFlag(int flag){
		SQLiteDatabase db = con.getWritableDatabase();

        ContentValues updateValues = new ContentValues();
        updateValues.put(JustSchema.SOUND_FLAG, flag);

        // A null where clause updates every row of the option table, which holds exactly one row
        // after onCreate.
        db.update(JustSchema.OPTION_TABLE, updateValues, null, null);

        db.close();
    }
	
	/**
	 * ボリューム値を更新する
	 * @param volume ボリューム値
	 */
	public void updateVolume(int volume){
		SQLiteDatabase db = con.getWritableDatabase();

		ContentValues updateValues = new ContentValues();
		updateValues.put(JustSchema.VOLUME, volume);

	    db.update(JustSchema.OPTION_TABLE, updateValues, null, null);

	    db.close();
	}
	
	/**
	 * テュートリアルフラグを更新する
	 * @param tutoFlag テュートリアルフラグ
	 */
	public void updateTutoFlag(int tutoFlag){
		SQLiteDatabase db = con.getWritableDatabase();

		ContentValues updateValues = new ContentValues();
		updateValues.put(JustSchema.TUTO_FLAG, tutoFlag);

	    db.update(JustSchema.OPTION_TABLE, updateValues, null, null);

	    db.close();
	}

	//ランキングテーブル

	/**
	 * ランキングテーブルの登録
	 * @param list プレイヤー情報
	 */
	public void insertPlayer(List<PlayerEntity> list){
		//ランキング情報をイテレータ
		Iterator<PlayerEntity> ite = list.iterator();
		SQLiteDatabase db = con.getWritableDatabase();
		
		//ランキングデータを消す
		db.delete(JustSchema.RANKING_TABLE, null, null);
		
		while(ite.hasNext()){
			PlayerEntity bean = ite.next();
			ContentValues values = new ContentValues();
			values.put(JustSchema.COLOR, bean.getUserColor());
			values.put(JustSchema.TIME, bean.getTime());
			values.put(JustSchema.TIMELAG, bean.getTimelag());

			//データを登録
			db.insert(JustSchema.RANKING_TABLE, null, values);
		}

		db.close();
	 
	}

	/**
	 * プレイヤー情報の取得をする
	 * （ランキングテーブルからプレイヤー情報の取得）
	 * @return リスト プレイヤー情報
	 */
	public List<PlayerEntity> selectRanking(){
		SQLiteDatabase db = con.getWritableDatabase();

        StringBuffer sql = new StringBuffer();
        sql.append("SELECT ");
        sql.append(JustSchema.COLOR);
        sql.append(",");
        sql.append(JustSchema.TIME);
        sql.append(",");
        sql.append(JustSchema.TIMELAG);
        sql.append(" FROM ");
        sql.append(JustSchema.RANKING_TABLE);
        // No direction is given, so SQLite sorts by timelag ascending, smallest lag first.
        sql.append(" ORDER BY ");
        sql.append(JustSchema.TIMELAG);

        Cursor cursor = db.rawQuery(sql.toString(), null);

        List<PlayerEntity> list = new ArrayList<PlayerEntity>();
        // moveToFirst is false on an empty table, and the method then returns an empty list rather
        // than null.
        if (cursor.moveToFirst()) {
            do {
                PlayerEntity bean = new PlayerEntity();
                bean.setUserColor(cursor.getString(0));
                bean.setTime(cursor.getInt(1));
                bean.setTimelag(cursor.getInt(2));
                list.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
	}

}
