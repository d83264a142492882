/*
 * Holds one player's colour label, a time value and a time difference as plain mutable fields with
 * getters and setters, and nothing here computes or checks them.
 */
package jp.zentaro.fives.entity;

public class PlayerEntity {
    /* ユーザ色 */
    private String userColor;
    /* タイム */
    private long time;
    /* 時間差*/
    private long timelag;
    public String getUserColor(){
        return userColor;
    }
    public void setUserColor(String userColor){
        this.userColor = userColor;
    }
    public long getTime(){
        return time;
    }
    public void setTime(long time){
        this.time = time;
    }
    public long getTimelag() {
        return timelag;
    }
    public void setTimelag(long timelag) {
        this.timelag = timelag;
    }
}
