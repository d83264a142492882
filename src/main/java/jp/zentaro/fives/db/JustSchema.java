/*
 * Holds the table and column names shared by the table definitions in DBConnection and the queries
 * in JustDao, so a rename here changes both at once.
 */
package jp.zentaro.fives.db;

/**
 * データベースの初期設定
 */
public interface JustSchema {

	//オプション用
    public static final String OPTION_TABLE     = "option";
    /**
     * Columns of the single settings row seeded by DBConnection.onCreate.
     */
    public static final String SOUND_FLAG       = "sound_flag";
    public static final String VOLUME           = "volume";
    public static final String TUTO_FLAG        = "tuto_flag";

    //ランキング用
    public static final String RANKING_TABLE    = "ranking";
    /**
     * Columns of the ranking table written by insertPlayer and read by selectRanking.
     */
    public static final String COLOR            = "color";
    public static final String TIME             = "time";
    public static final String TIMELAG          = "timelag";

}
