/*
 * Carries one record with a gift id, a gift name, two string-typed amounts and two nicknames, set
 * and read through plain accessors with no toString.
 */
package com.welvidor.natives.ivp.common.bean;

public class PkContribution {
    private int giftId;
    private String giftName;
    /**
     * The count is kept as text, like pkScoreStr below, so any arithmetic or sorting needs the
     * caller to parse it first; a non-numeric string is stored unchanged.
     */
    private String giftNumStr;
    private String pkScoreStr;
    private String receiveUserNick;
    private String sendUserNick;

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftNumStr() {
        return giftNumStr;
    }

    public String getPkScoreStr() {
        return pkScoreStr;
    }

    public String getReceiveUserNick() {
        return receiveUserNick;
    }

    public String getSendUserNick() {
        return sendUserNick;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNumStr(String giftNumStr) {
        this.giftNumStr = giftNumStr;
    }

    public void setPkScoreStr(String pkScoreStr) {
        this.pkScoreStr = pkScoreStr;
    }

    public void setReceiveUserNick(String receiveUserNick) {
        this.receiveUserNick = receiveUserNick;
    }

    public void setSendUserNick(String sendUserNick) {
        this.sendUserNick = sendUserNick;
    }
}
