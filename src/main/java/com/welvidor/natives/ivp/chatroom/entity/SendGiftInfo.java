/*
 * Serializable holder of a gift selection: the chosen GiftInfo, the selected number and times as
 * strings, a page index, a selected flag and liansongTime, each with a getter and setter.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import java.io.Serializable;

/**
 * Serializing this object also serializes currentGift, so GiftInfo must itself be Serializable, or
 * writing fails with NotSerializableException when currentGift is non-null.
 */
public class SendGiftInfo implements Serializable {
    public GiftInfo getCurrentGift() {
        return currentGift;
    }

    public String getCurrentSelectedNum() {
        return currentSelectedNum;
    }

    public String getCurrentSelectedTimes() {
        return currentSelectedTimes;
    }

    public boolean getGiftSelected() {
        return giftSelected;
    }

    public int getLiansongTime() {
        return liansongTime;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setCurrentGift(GiftInfo currentGift) {
        this.currentGift = currentGift;
    }

    public void setCurrentSelectedNum(String currentSelectedNum) {
        this.currentSelectedNum = currentSelectedNum;
    }

    public void setCurrentSelectedTimes(String currentSelectedTimes) {
        this.currentSelectedTimes = currentSelectedTimes;
    }

    public void setGiftSelected(boolean giftSelected) {
        this.giftSelected = giftSelected;
    }

    public void setLiansongTime(int liansongTime) {
        this.liansongTime = liansongTime;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Number and times are Strings, so they hold whatever text was set and need parsing before any
     * arithmetic.
     */
    private String currentSelectedTimes;
    private String currentSelectedNum;
    private GiftInfo currentGift;
    private int pageIndex;
    private boolean giftSelected = false;

    private int liansongTime;


}
