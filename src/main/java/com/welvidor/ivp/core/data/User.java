/*
 * An ObjectBox entity for a user record: an app-assigned long id plus profile, token and balance
 * fields. Each getter and setter stores or returns the value exactly as given. UserCursor reads
 * these getters when writing, and it skips null strings rather than storing them.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class User {

    /**
     * With assignable set to true, the store keeps whatever id the code sets instead of handing
     * out its own, and a put with an id already stored replaces that record. The field is
     * package-private so that UserCursor and User_'s id getter can read and write it directly.
     */
    @Id(assignable = true)
    long id;

    /**
     * Strings default to the empty string, so a new User writes "" for these rather than leaving
     * them out; only a setter given null makes UserCursor skip one.
     */
    private String avatarUrl = "";
    /**
     * None of the int fields has a range check; each defaults to 0 and any value passed to its
     * setter is written unchanged.
     */
    private int goodnum;
    private int hasRecharged;
    private String imToken = "";
    private int is2WeekUser;
    private int is3DayUser;
    private int isAuthenticated;
    private int level;
    private String mobileNo = "";
    private String nickName = "";
    private int richLevel;
    private String sessionId = "";
    private String token = "";
    private int uid;
    private String userSecretKey = "";
    private int vip;
    /**
     * Kept as long to match the long property type declared in User_; UserCursor sends it through
     * a long slot.
     */
    private long virtualCurrency;

    private int hide;
    /**
     * Unlike the other strings it has no default, so it stays null until set, and UserCursor does
     * not write it while null.
     */
    private String rongIMToken;

    private long conchAmount;  // 海螺余额

    // 注册天数
    private int regDays;

    private int avatarId;

    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }

    public int getRegDays() {
        return regDays;
    }

    public void setRegDays(int regDays) {
        this.regDays = regDays;
    }

    public long getId() {
        return id;
    }

    /**
     * Sets the key the record is stored under; reusing an id already in the store replaces that
     * record on the next put.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(int goodnum) {
        this.goodnum = goodnum;
    }

    public int getHasRecharged() {
        return hasRecharged;
    }

    public void setHasRecharged(int hasRecharged) {
        this.hasRecharged = hasRecharged;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public int getIs2WeekUser() {
        return is2WeekUser;
    }

    public void setIs2WeekUser(int is2WeekUser) {
        this.is2WeekUser = is2WeekUser;
    }

    public int getIs3DayUser() {
        return is3DayUser;
    }

    public void setIs3DayUser(int is3DayUser) {
        this.is3DayUser = is3DayUser;
    }

    public int getIsAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(int isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserSecretKey() {
        return userSecretKey;
    }

    public void setUserSecretKey(String userSecretKey) {
        this.userSecretKey = userSecretKey;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public long getVirtualCurrency() {
        return virtualCurrency;
    }

    /**
     * Accepts any long, including negative values; nothing here checks the balance.
     */
    public void setVirtualCurrency(long virtualCurrency) {
        this.virtualCurrency = virtualCurrency;
    }

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public String getRongIMToken() {
        return rongIMToken;
    }

    public void setRongIMToken(String rongIMToken) {
        this.rongIMToken = rongIMToken;
    }

    public long getConchAmount() {
        return conchAmount;
    }

    public void setConchAmount(long conchAmount) {
        this.conchAmount = conchAmount;
    }
}
