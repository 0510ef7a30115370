/*
 * Mutable profile summary for an audience member: avatar, nickname, a badge id string, a follow
 * count and several level values. It has plain getters and setters and no validation.
 */
package com.welvidor.natives.ivp.common.bean;

public class AudienceInfoBean {
    private String avatar;
    /**
     * Held as one String; this class never splits it into separate ids.
     */
    private String badgeIds;
    private int car;
    /**
     * Count as an int; negative values are not rejected.
     */
    private int follows;
    /**
     * Stored as given; nothing here formats or checks it.
     */
    private int goodnum;
    private int level;
    private String nickName;
    private int richLevel;
    /**
     * Int, so values above 2147483647 cannot be stored.
     */
    private int userId;
    /**
     * Named vipLevel here, while AudienceBean names its field vip, so code that maps between the
     * two must rename it.
     */
    private int vipLevel;

    public String getAvatar() {
        return this.avatar;
    }

    public String getBadgeIds() {
        return this.badgeIds;
    }

    public int getCar() {
        return this.car;
    }

    public int getFollows() {
        return this.follows;
    }

    public int getGoodnum() {
        return this.goodnum;
    }

    public int getLevel() {
        return this.level;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getRichLevel() {
        return this.richLevel;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getVipLevel() {
        return this.vipLevel;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBadgeIds(String badgeIds) {
        this.badgeIds = badgeIds;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setGoodnum(int goodnum) {
        this.goodnum = goodnum;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
