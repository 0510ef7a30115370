/*
 * Holds one user's profile as plain data: levels, experience values with their next-level
 * thresholds, counts, currency amounts, two lists and three flags. Every getter and setter only
 * reads or writes its field, and the fields are public as well, so callers can use either. Nothing
 * here validates, derives or links values; whatever fills the profile is responsible for
 * consistency.
 */
package com.welvidor.natives.ivp.mainpage.mine;

import com.welvidor.natives.ivp.common.bean.mainpage.CarInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Package-private, so only classes in this package can name the type. Serializable lets a whole
 * profile be written with Java serialization, for example into a Bundle as one value.
 */
class IvpProfile implements Serializable {
    public int achieveLevel;//成就等级
    public String avatarUrl;//头像地址
    /**
     * Holds whatever list reference was last passed to setBadgeInfoList, or null if none was set.
     */
    public ArrayList<Integer> badgeInfoList;//徽章类型列表
    public ArrayList<CarInfo> carInfo; //座驾信息
    /**
     * Experience and currency values are long, while levels and counts are int, so a count above
     * 2,147,483,647 cannot be held.
     */
    public long charmExp;//魅力经验值
    public int charmLevel;//魅力等级
    public long conchAmount;//海螺数量
    public int familyId;//家族编号
    public int familyNum;//家族成员数
    public int fansNum;//粉丝数量
    public int followNum;//关注数量
    public int gender;//用户性别
    public int goodNum;//点赞数量
    public long hostExp;//主播经验值
    public int level;//等级
    public String mobileNo;//手机号码
    /**
     * Each next*Exp field sits beside a matching *Exp field. This class stores both values and
     * computes nothing from them, such as progress or remaining amount.
     */
    public long nextCharmExp;//下一魅力等级经验值
    public long nextHostExp;//下一主播等级经验值
    public long nextRichExp;//下一财富等级经验值
    public long nextVipExp;//下一vip等级经验值
    public String nickname;//昵称
    public int realLoveNum;
    public long richExp;//财富经验值
    public int richLevel;//财富等级
    public String roomNotification;//房间公告
    public String uploadUrl;//上传地址
    public int vip;//vip等级
    public long vipExp;//vip经验值
    public long virtualCurrency;//虚拟货币数量
    public boolean attention; // 是否是我的关注
    public boolean host;//是否是主播自己
    public boolean live;//是否是直播状态

    /**
     * Assigns nothing, so every field starts at its Java default: 0 for numbers, false for the
     * flags, null for strings and lists. Callers reading nickname, avatarUrl or either list must
     * allow for null.
     */
    public IvpProfile() {
    }

    /**
     * Accessors apply no range or null checks; a negative level or a null string is stored and
     * returned exactly as given.
     */
    public int getAchieveLevel() {
        return this.achieveLevel;
    }

    /**
     * Uses the is- prefix for a boolean property, as isHost and isLive do, so bean-style tools
     * treat attention as a boolean.
     */
    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setAchieveLevel(int achieveLevel) {
        this.achieveLevel = achieveLevel;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * profile.
     */
    public ArrayList<Integer> getBadgeInfoList() {
        return badgeInfoList;
    }

    /**
     * Keeps the caller's reference, so later edits the caller makes to that list also show up in
     * this profile.
     */
    public void setBadgeInfoList(ArrayList<Integer> badgeInfoList) {
        this.badgeInfoList = badgeInfoList;
    }

    /**
     * Shares the stored CarInfo list with the caller, in the same way as the badge list.
     */
    public ArrayList<CarInfo> getCarInfo() {
        return carInfo;
    }

    /**
     * Replaces the reference outright; passing null leaves the profile with no car list.
     */
    public void setCarInfo(ArrayList<CarInfo> carInfo) {
        this.carInfo = carInfo;
    }

    public long getCharmExp() {
        return charmExp;
    }

    /**
     * Accepts any long value, with no comparison against nextCharmExp.
     */
    public void setCharmExp(long charmExp) {
        this.charmExp = charmExp;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public long getConchAmount() {
        return conchAmount;
    }

    public void setConchAmount(long conchAmount) {
        this.conchAmount = conchAmount;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public int getFamilyNum() {
        return familyNum;
    }

    public void setFamilyNum(int familyNum) {
        this.familyNum = familyNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public long getHostExp() {
        return hostExp;
    }

    public void setHostExp(long hostExp) {
        this.hostExp = hostExp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public long getNextCharmExp() {
        return nextCharmExp;
    }

    public void setNextCharmExp(long nextCharmExp) {
        this.nextCharmExp = nextCharmExp;
    }

    public long getNextHostExp() {
        return nextHostExp;
    }

    public void setNextHostExp(long nextHostExp) {
        this.nextHostExp = nextHostExp;
    }

    public long getNextRichExp() {
        return nextRichExp;
    }

    public void setNextRichExp(long nextRichExp) {
        this.nextRichExp = nextRichExp;
    }

    public long getNextVipExp() {
        return nextVipExp;
    }

    public void setNextVipExp(long nextVipExp) {
        this.nextVipExp = nextVipExp;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRealLoveNum() {
        return realLoveNum;
    }

    public void setRealLoveNum(int realLoveNum) {
        this.realLoveNum = realLoveNum;
    }

    public long getRichExp() {
        return richExp;
    }

    public void setRichExp(long richExp) {
        this.richExp = richExp;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public String getRoomNotification() {
        return roomNotification;
    }

    public void setRoomNotification(String roomNotification) {
        this.roomNotification = roomNotification;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public long getVipExp() {
        return vipExp;
    }

    public void setVipExp(long vipExp) {
        this.vipExp = vipExp;
    }

    public long getVirtualCurrency() {
        return virtualCurrency;
    }

    public void setVirtualCurrency(long virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
    }

    /**
     * False unless setHost(true) was called or the field was assigned directly.
     */
    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public boolean isLive() {
        return live;
    }

    /**
     * Changes only live; no other field depends on it here.
     */
    public void setLive(boolean live) {
        this.live = live;
    }
}
