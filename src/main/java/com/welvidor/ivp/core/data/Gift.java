/*
 * Holds one gift record as ObjectBox stores it: an id plus sixteen plain fields, three Strings and
 * thirteen ints. Each field has a getter and setter that copy the value with no checks. Gift_ maps
 * every field to a Property. GiftCursor reads the fields through the getters when it writes a
 * Gift, then writes the assigned id back through setId.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class Gift {

    /**
     * Assignable means the caller may set the id before a put instead of leaving it to the store.
     * GiftCursor passes this value in and stores back whatever id the put returns.
     */
    @Id(assignable = true)
    private long id;
    /**
     * Int fields default to 0, and GiftCursor always writes them with their property id, so a 0 is
     * stored like any other value.
     */
    private int achieveLevel;
    private int categoryId;
    private int deamonLevel;
    private int displayType;
    /**
     * String fields may be null. GiftCursor then gives them property id 0 and writes nothing for
     * them; giftSn and desc follow the same rule.
     */
    private String giftName;
    private int giftSenderCurrency;
    private String giftSn;
    private int giftType;
    private int isNewUserGift;
    private int lotteryType;
    private int mobileLiveShow;
    private int richLevel;
    private int userId;
    private int vipLevel;
    private String desc;
    private int loveLevel;

    public int getAchieveLevel() {
        return achieveLevel;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getDeamonLevel() {
        return deamonLevel;
    }

    public String getDesc() {
        return desc;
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

    public long getId() {
        return id;
    }

    public int getIsNewUserGift() {
        return isNewUserGift;
    }

    public int getLotteryType() {
        return lotteryType;
    }

    public int getLoveLevel() {
        return loveLevel;
    }

    public int getMobileLiveShow() {
        return mobileLiveShow;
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

    public void setAchieveLevel(int achieveLevel) {
        this.achieveLevel = achieveLevel;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDeamonLevel(int deamonLevel) {
        this.deamonLevel = deamonLevel;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    /**
     * GiftCursor calls this after every put with the id the store returned, so a value set here
     * before the put can be replaced.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIsNewUserGift(int isNewUserGift) {
        this.isNewUserGift = isNewUserGift;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setLoveLevel(int loveLevel) {
        this.loveLevel = loveLevel;
    }

    public void setMobileLiveShow(int mobileLiveShow) {
        this.mobileLiveShow = mobileLiveShow;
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

    @Override
    public String toString() {
        // Field order differs from the declaration, with achieveLevel coming before id. String
        // values are wrapped in single quotes, and a null String prints as null inside them, for
        // example giftName='null'.
        return new StringBuilder("Gift{achieveLevel=").append(achieveLevel)
                .append(", id=").append(id)
                .append(", categoryId=").append(categoryId)
                .append(", deamonLevel=").append(deamonLevel)
                .append(", displayType=").append(displayType)
                .append(", giftName='").append(giftName)
                .append("', giftSenderCurrency=").append(giftSenderCurrency)
                .append(", giftSn='").append(giftSn)
                .append("', giftType=").append(giftType)
                .append(", isNewUserGift=").append(isNewUserGift)
                .append(", lotteryType=").append(lotteryType)
                .append(", mobileLiveShow=").append(mobileLiveShow)
                .append(", richLevel=").append(richLevel)
                .append(", userId=").append(userId)
                .append(", vipLevel=").append(vipLevel)
                .append(", desc='").append(desc)
                .append("', loveLevel=").append(loveLevel).append('}').toString();
    }
}
