/*
 * SQLite helper for the just.db database at version 1, shared through the static getInstance so
 * every JustDao uses one helper. onCreate builds the option table, which holds one settings row,
 * and the ranking table, then seeds that row with sound flag 0, volume 7 and tutorial flag 0.
 * JustDao's reads of the first row and its unfiltered updates depend on there being that single
 * row.
 */
package jp.zentaro.fives.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBConnection extends SQLiteOpenHelper {

  private static final int    DATABASE_VERSION = 1;
  private static final String DATABASE_NAME = "just.db";
  /**
   * The one cached helper; the context passed on the first getInstance call is the one it keeps.
   */
  private static DBConnection instance;

  public DBConnection(Context context){
    super(context, DATABASE_NAME, null, DATABASE_VERSION);      
  }

  /**
   * Creates the helper lazily on the first call; later calls return the same object and ignore
   * their context.
   */
  public static DBConnection getInstance(Context context) {
    if(instance==null){
      instance = new DBConnection(context);
    }
    return instance;
  }

  /**
   * テーブルを作成する。
   * @params SQLiteDatabase シングルトン
   * @return void
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
     
    String sql ="create table " +
                 JustSchema.OPTION_TABLE +"(" +
                JustSchema.SOUND_FLAG+" INTEGER NOT NULL,"+
                JustSchema.VOLUME+" INTEGER NOT NULL,"+
                JustSchema.TUTO_FLAG+" INTEGER NOT NULL);";
     
    //オプションテーブルを作成
    db.execSQL(sql);
     
    String sql2 ="create table " +
                JustSchema.RANKING_TABLE +"(" +
                JustSchema.COLOR+" TEXT,"+
                JustSchema.TIME+" INTEGER,"+
                JustSchema.TIMELAG+" INTEGER);";
    
    //ランキングテーブルの作成
    db.execSQL(sql2);
     
    // The seeded defaults mean not muted, volume 7 and tutorial not yet seen, which is what
    // TitleActivity acts on at first launch.
    ContentValues initialValues = new ContentValues();
    initialValues.put(JustSchema.SOUND_FLAG, 0);
    initialValues.put(JustSchema.VOLUME, 7);
    initialValues.put(JustSchema.TUTO_FLAG, 0);

    //初期値をインサート
    db.insert(JustSchema.OPTION_TABLE, null, initialValues);
  }

  /**
   * テーブルを更新する。
   * @params SQLiteDatabase シングルトン
   * @return void
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
     //dbのテーブルを削除
     db.execSQL("drop table if exists "+ JustSchema.OPTION_TABLE);
     db.execSQL("drop table if exists "+ JustSchema.RANKING_TABLE);

     // Rebuilds both tables through onCreate, so stored settings go back to the seeded defaults
     // and the last results are cleared.
     onCreate(db);
  
  }

}
