/*
 * Describes one ranked entry pairing an emcee (id, nickname, avatar, level, room id, live state)
 * with a gift (serial, name, image, count). Each field is set on its own through a setter, with no
 * checks or derived values, and toString dumps them all in declaration order.
 */
package com.welvidor.natives.ivp.common.bean.mainpage;

public class LastWeekBean {
    private String avatar;
    private int emceeId;
    /**
     * The gift count is kept as text, so any arithmetic or sorting on it needs parsing by the
     * caller.
     */
    private String giftCount;
    private String giftImg;
    private String giftName;
    private String giftSn;
    /**
     * Live state is an int rather than a boolean; no values are checked here, and it reads as zero
     * until set.
     */
    private int isLive;
    private int level;
    private String nickname;
    /**
     * Room id is text while emceeId is an int, so the two can't be compared directly.
     */
    private String roomId;

    public String getAvatar() {
        return avatar;
    }

    public int getEmceeId() {
        return emceeId;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftSn() {
        return giftSn;
    }

    public int getIsLive() {
        return isLive;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEmceeId(int emceeId) {
        this.emceeId = emceeId;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftSn(String giftSn) {
        this.giftSn = giftSn;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * String fields are quoted and int fields are bare in the output.
     */
    @Override
    public String toString() {
        return "LastWeekBean{" +
                "avatar='" + avatar + '\'' +
                ", emceeId=" + emceeId +
                ", giftCount='" + giftCount + '\'' +
                ", giftImg='" + giftImg + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftSn='" + giftSn + '\'' +
                ", isLive=" + isLive +
                ", level=" + level +
                ", nickname='" + nickname + '\'' +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
