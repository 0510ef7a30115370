/*
 * Serializable profile of a user: car, level, rich and vip levels, id, special number, avatar,
 * follow flag and badges. As in the host bean, badges exist both as the raw badgeIds string and as
 * badgeIdsArray, which setBadgeIdsArray pads with -1 to 18 entries. The two badge fields are
 * independent of each other.
 */
package com.welvidor.natives.ivp.mobile.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MobUserBean implements Serializable {
    private int car; // 座驾等级
    private int level; // 用户等级
    private String nickName; // 用户昵称
    private int userId; // 用户Id
    private String badgeIds; // 用户拥有勋章 以苹果为分割  例：1，2，3  ===  个人主页---成就
    private int richLevel; // 土豪等级
    private int vipLevel; // 贵族等级
    private int goodnum; // 靓号
    private String avatar; // 用户头像
    private int follows; // 是否关注
    private ArrayList<Integer> badgeIdsArray; // 用户拥有勋章 以苹果为分割  例：1，2，3  ===  个人主页---成就

    /**
     * Stores the caller's list, not a copy, and pads it in place. The list must therefore be
     * non-null, and the caller sees the added entries.
     */
    public void setBadgeIdsArray(ArrayList<Integer> array){
        this.badgeIdsArray = array;

        // For example, 3 ids become those 3 ids followed by 15 entries of -1; 18 or more ids are
        // kept as they are.
        for(int i = array.size(); i<18; i++){
            badgeIdsArray.add(-1);
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBadgeIds() {
        return badgeIds;
    }

    /**
     * Returns the stored list itself; it is null until setBadgeIdsArray is called.
     */
    public ArrayList<Integer> getBadgeIdsArray(){
        return badgeIdsArray;
    }

    public int getCar() {
        return car;
    }

    public int getFollows() {
        return follows;
    }

    public int getGoodnum() {
        return goodnum;
    }

    public int getLevel() {
        return level;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public int getUserId() {
        return userId;
    }

    public int getVipLevel() {
        return vipLevel;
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

    /**
     * follows and badgeIdsArray do not appear in this text.
     */
    @Override
    public String toString() {
        return "MobUserBean{" +
                "car=" + car +
                ", level=" + level +
                ", nickName='" + nickName + '\'' +
                ", userId=" + userId +
                ", badgeIds='" + badgeIds + '\'' +
                ", richLevel=" + richLevel +
                ", vipLevel=" + vipLevel +
                ", goodnum=" + goodnum +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
