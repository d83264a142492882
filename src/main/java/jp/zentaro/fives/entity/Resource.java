/*
 * Groups per-colour image and view ids into parallel tables, one slot per character colour, so
 * other code can pick every asset for a character with a single index.
 */
package jp.zentaro.fives.entity;

import jp.zentaro.fives.R;

/**
 * All eight-entry arrays share one ordering: index 0 is blue, 1 red, and so on through 7 orange,
 * and each colour name shows its index plus one, so chara_over[2], back_ground[2] and color[2]
 * ("Yellow(3)") belong together. Timer reads chara_over with its character number, so that number
 * has to stay within 0 to 7.
 */
public class Resource {
    /* キャラ画像 */
    public static final int[] chara = {R.drawable.chara_blue, R.drawable.chara_red, R.drawable.chara_yellow, R.drawable.chara_green, R.drawable.chara_purple, R.drawable.chara_pink, R.drawable.chara_black, R.drawable.chara_orange};
    /* プレイ中キャラ画像 */
    public static final int[] chara_play = {R.drawable.chara_blue_play, R.drawable.chara_red_play, R.drawable.chara_yellow_play, R.drawable.chara_green_play,R.drawable.chara_purple_play, R.drawable.chara_pink_play, R.drawable.chara_black_play, R.drawable.chara_orange_play};
    /* 終了時のキャラ画像 */
    public static final int[] chara_over = {R.drawable.chara_blue_over, R.drawable.chara_red_over, R.drawable.chara_yellow_over, R.drawable.chara_green_over, R.drawable.chara_purple_over, R.drawable.chara_pink_over, R.drawable.chara_black_over, R.drawable.chara_orange_over};
    /* 背景色画像 */
    public static final int[] back_ground = {R.drawable.background_blue, R.drawable.background_red, R.drawable.background_yellow, R.drawable.background_green, R.drawable.background_purple, R.drawable.background_pink, R.drawable.background_black, R.drawable.background_orange};
    /* 色名 */
    public static final String[] color = {"Blue(1)", "Red(2)", "Yellow(3)", "Green(4)", "Purple(5)", "Pink(6)", "Black(7)", "Orange(8)"};
    /* 色 */
    public static final int[] colorRes = {R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.color6, R.id.color7, R.id.color8};
    /* リザルト時間 */
    public static final int[] timeRes = {R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5, R.id.time6, R.id.time7, R.id.time8};
    /* 順位 */
    public static final int[] rankRes = {R.id.rank1, R.id.rank2, R.id.rank3, R.id.rank4, R.id.rank5, R.id.rank6, R.id.rank7, R.id.rank8};
}
