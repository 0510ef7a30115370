/*
 * Holds the raw description of one gift: its name and serial string, category, type, display and
 * lottery settings, the sender currency, several level values, a set of tip texts and a new-user
 * flag. Every member is a private field with a matching getter and setter. There is no constructor
 * logic, validation or derived state, so a field that was never set reads as 0 or null.
 */
package com.welvidor.natives.ivp.common.bean.response;

public class GiftRaw {

    /**
     * The level fields achieveLevel, deamonLevel, realloveLevel, richLevel and vipLevel are all
     * plain ints. No range is checked, and an unset level cannot be told apart from level 0.
     */
    private int achieveLevel;
    private int categoryId;
    private int deamonLevel;

    private int displayType;
    private String giftName;
    private int giftSenderCurrency;

    /**
     * giftSn is a String rather than an int, so values with leading zeros or letters are kept
     * exactly as given.
     */
    private String giftSn;

    private int giftType;
    private int isNewUserGift;//是否为新人礼物
    private int lotteryType;
    /**
     * luxuryTips, plainTips, prizeTips, specialTips and toolTips are independent strings, and any
     * of them may be null.
     */
    private String luxuryTips;
    /**
     * mobileLiveShow is an int, not a boolean, so whatever value is set is passed through
     * unchanged.
     */
    private int mobileLiveShow;
    private String plainTips;
    private String prizeTips;
    private int realloveLevel;
    private int richLevel;
    private String specialTips;
    private String toolTips;
    /**
     * userId is an int here, while DalneRaResponse.ListBean keeps userId as a String.
     */
    private int userId;
    private int vipLevel;

    public int getAchieveLevel() {
        return achieveLevel;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getDeamonLevel() {
        return deamonLevel;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftSenderCurrency() {
        return giftSenderCurrency;
    }

    public String getGiftSn() {
        return giftSn;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getIsNewUserGift() {
        return isNewUserGift;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public String getLuxuryTips() {
        return luxuryTips;
    }

    public int getMobileLiveShow() {
        return mobileLiveShow;
    }

    public String getPlainTips() {
        return plainTips;
    }

    public String getPrizeTips() {
        return prizeTips;
    }

    public int getRealloveLevel() {
        return realloveLevel;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public String getSpecialTips() {
        return specialTips;
    }

    public String getToolTips() {
        return toolTips;
    }

    public int getUserId() {
        return userId;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setAchieveLevel(int achieveLevel) {
        this.achieveLevel = achieveLevel;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDeamonLevel(int deamonLevel) {
        this.deamonLevel = deamonLevel;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftSenderCurrency(int giftSenderCurrency) {
        this.giftSenderCurrency = giftSenderCurrency;
    }

    public void setGiftSn(String giftSn) {
        this.giftSn = giftSn;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setIsNewUserGift(int isNewUserGift) {
        this.isNewUserGift = isNewUserGift;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setLuxuryTips(String luxuryTips) {
        this.luxuryTips = luxuryTips;
    }

    public void setMobileLiveShow(int mobileLiveShow) {
        this.mobileLiveShow = mobileLiveShow;
    }

    public void setPlainTips(String plainTips) {
        this.plainTips = plainTips;
    }

    public void setPrizeTips(String prizeTips) {
        this.prizeTips = prizeTips;
    }

    public void setRealloveLevel(int realloveLevel) {
        this.realloveLevel = realloveLevel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public void setSpecialTips(String specialTips) {
        this.specialTips = specialTips;
    }

    public void setToolTips(String toolTips) {
        this.toolTips = toolTips;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
