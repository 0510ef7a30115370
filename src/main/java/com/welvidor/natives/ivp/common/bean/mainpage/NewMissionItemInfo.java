package com.welvidor.natives.ivp.common.bean.mainpage;

/**
 * One new-user mission of NewMissionResponse (2323): id, name, prize gift and count, and status
 * (-1 not yet rated, 0 not done, 1 done with the prize waiting, 2 prize taken).
 */
public class NewMissionItemInfo {
    private int id;
    private String missionName;
    private String giftName;
    private int giftNum;
    private int status;

    public int getId() {
        return id;
    }

    public String getMissionName() {
        return missionName;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
