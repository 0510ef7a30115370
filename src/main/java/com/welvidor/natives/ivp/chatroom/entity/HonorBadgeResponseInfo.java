/*
 * Serializable bean for one badge entry: identity and image strings, many int counters, two
 * doubles and three int arrays, each with a getter and setter. BadgeResponse moves instances
 * through a Parcel by Java serialization, and LiveBadgeResponse has Gson fill a list of them, so
 * every field is set by whatever deserializes the data. Nothing here computes or validates; values
 * come back exactly as stored, and toString prints all of them.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Without an explicit serialVersionUID, the stream id is computed from the class's members, so
 * changing fields or non-private methods makes bytes written by BadgeResponse.writeToParcel before
 * the change unreadable afterwards.
 */
public class HonorBadgeResponseInfo implements Serializable {

    private int type;
    private int icon;
    private int smallIcon;
    /**
     * process and progress are separate doubles, each with its own getter and setter; neither is
     * derived from the other.
     */
    private double process;
    private int num;
    private int giftSn;
    private int giftBgIndex;
    private int proposeNum;
    private int kissNum;
    private int roseNum;
    private int chariotNum;
    /**
     * The car and fleet counts are independent ints; nothing in this class keeps carNum, carCount
     * and carFleetNum consistent with each other.
     */
    private int carNum;
    private int carFleetNum;
    private int spiritNum;
    private int badgeId;
    /**
     * String fields stay null until they are set or filled from data.
     */
    private String badgeName;
    private String badgeDesc;
    private String badgeImgGray;
    private String badgeImgLight;
    /**
     * startTime and endTime are stored as raw strings and never parsed here, so any format the
     * source sends is kept unchanged.
     */
    private String startTime;
    private String endTime;
    private int diffScores;
    private int rankNum;
    private String roomAttr;
    private int scores;
    /**
     * carCategoryType and carStatus are ints whose values this class neither checks nor maps to
     * names.
     */
    private int carCategoryType;
    private int carConsumeCoin;
    private int carCount;
    private int carStatus;
    /**
     * hadConsumeCoin and carConsumeCoin are separate int fields; no total or difference of them is
     * computed here.
     */
    private int hadConsumeCoin;
    private double progress;
    /**
     * The three arrays are held by reference: the getter returns the very array that was set, so
     * writes through a returned array change this object.
     */
    private int[] giftNum;
    private int[] giftId;
    private int[] solsaTix;

    public String getBadgeDesc() {
        return badgeDesc;
    }

    public int getBadgeId() {
        return badgeId;
    }

    public String getBadgeImgGray() {
        return badgeImgGray;
    }

    public String getBadgeImgLight() {
        return badgeImgLight;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public int getCarCategoryType() {
        return carCategoryType;
    }

    public int getCarConsumeCoin() {
        return carConsumeCoin;
    }

    public int getCarCount() {
        return carCount;
    }

    public int getCarFleetNum() {
        return carFleetNum;
    }

    public int getCarNum() {
        return carNum;
    }

    public int getCarStatus() {
        return carStatus;
    }

    public int getChariotNum() {
        return chariotNum;
    }

    public int getDiffScores() {
        return diffScores;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGiftBgIndex() {
        return giftBgIndex;
    }

    /**
     * Returns the stored array itself, or null if none was set; the same holds for getSolsaTix and
     * getGiftNum.
     */
    public int[] getGiftId() {
        return giftId;
    }

    public int[] getSolsaTix() {
        return solsaTix;
    }

    public int[] getGiftNum() {
        return giftNum;
    }

    public int getGiftSn() {
        return giftSn;
    }

    public int getHadConsumeCoin() {
        return hadConsumeCoin;
    }

    public int getIcon() {
        return icon;
    }

    public int getKissNum() {
        return kissNum;
    }

    public int getNum() {
        return num;
    }

    /**
     * Reads process, not progress; the two getters differ by one word and return different fields.
     */
    public double getProcess() {
        return process;
    }

    public double getProgress() {
        return progress;
    }

    public int getProposeNum() {
        return proposeNum;
    }

    public int getRankNum() {
        return rankNum;
    }

    public String getRoomAttr() {
        return roomAttr;
    }

    public int getRoseNum() {
        return roseNum;
    }

    public int getScores() {
        return scores;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getSpiritNum() {
        return spiritNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setBadgeDesc(String badgeDesc) {
        this.badgeDesc = badgeDesc;
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }

    public void setBadgeImgGray(String badgeImgGray) {
        this.badgeImgGray = badgeImgGray;
    }

    public void setBadgeImgLight(String badgeImgLight) {
        this.badgeImgLight = badgeImgLight;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public void setCarCategoryType(int carCategoryType) {
        this.carCategoryType = carCategoryType;
    }

    public void setCarConsumeCoin(int carConsumeCoin) {
        this.carConsumeCoin = carConsumeCoin;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public void setCarFleetNum(int carFleetNum) {
        this.carFleetNum = carFleetNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public void setChariotNum(int chariotNum) {
        this.chariotNum = chariotNum;
    }

    public void setDiffScores(int diffScores) {
        this.diffScores = diffScores;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGiftBgIndex(int giftBgIndex) {
        this.giftBgIndex = giftBgIndex;
    }

    /**
     * Keeps the caller's array rather than a copy, so later changes the caller makes to it show
     * through this object.
     */
    public void setGiftId(int[] giftId) {
        this.giftId = giftId;
    }

    public void setSolsaTix(int[] solsaTix) {
        this.solsaTix = solsaTix;
    }

    public void setGiftNum(int[] giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftSn(int giftSn) {
        this.giftSn = giftSn;
    }

    public void setHadConsumeCoin(int hadConsumeCoin) {
        this.hadConsumeCoin = hadConsumeCoin;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setKissNum(int kissNum) {
        this.kissNum = kissNum;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Stores any double, including NaN or negatives; no clamping to a range happens here.
     */
    public void setProcess(double process) {
        this.process = process;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setProposeNum(int proposeNum) {
        this.proposeNum = proposeNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public void setRoomAttr(String roomAttr) {
        this.roomAttr = roomAttr;
    }

    public void setRoseNum(int roseNum) {
        this.roseNum = roseNum;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setSpiritNum(int spiritNum) {
        this.spiritNum = spiritNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the contents of each array, or "null", where plain concatenation
        // would print only the array's identity; string fields appear in single quotes.
        return "HonorBadgeResponseInfo{" +
            "type=" + type +
            ", icon=" + icon +
            ", smallIcon=" + smallIcon +
            ", process=" + process +
            ", num=" + num +
            ", giftSn=" + giftSn +
            ", giftBgIndex=" + giftBgIndex +
            ", proposeNum=" + proposeNum +
            ", kissNum=" + kissNum +
            ", roseNum=" + roseNum +
            ", chariotNum=" + chariotNum +
            ", carNum=" + carNum +
            ", carFleetNum=" + carFleetNum +
            ", spiritNum=" + spiritNum +
            ", badgeId=" + badgeId +
            ", badgeName='" + badgeName + '\'' +
            ", badgeDesc='" + badgeDesc + '\'' +
            ", badgeImgGray='" + badgeImgGray + '\'' +
            ", badgeImgLight='" + badgeImgLight + '\'' +
            ", startTime='" + startTime + '\'' +
            ", endTime='" + endTime + '\'' +
            ", giftNum=" + Arrays.toString(giftNum) +
            ", giftId=" + Arrays.toString(giftId) +
            ", solsaTix=" + Arrays.toString(solsaTix) +
            ", diffScores=" + diffScores +
            ", rankNum=" + rankNum +
            ", roomAttr='" + roomAttr + '\'' +
            ", scores=" + scores +
            ", carCategoryType=" + carCategoryType +
            ", carConsumeCoin=" + carConsumeCoin +
            ", carCount=" + carCount +
            ", carStatus=" + carStatus +
            ", hadConsumeCoin=" + hadConsumeCoin +
            ", progress=" + progress +
            '}';
    }
}
