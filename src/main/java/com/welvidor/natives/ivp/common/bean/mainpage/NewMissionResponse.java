package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

/**
 * Bundles a single fiveStar mission item with a list of further mission items, plus the emcee id
 * and room id they belong to. The single item and the list are stored separately, so setting one
 * does not add to or change the other.
 */
public class NewMissionResponse {
    private NewMissionItemInfo fiveStar;
    private int emceeId;
    private String roomId;
    private List<NewMissionItemInfo> missionList;

    public int getEmceeId() {
        return emceeId;
    }

    public NewMissionItemInfo getFiveStar() {
        return fiveStar;
    }

    public List<NewMissionItemInfo> getMissionList() {
        return missionList;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setEmceeId(int emceeId) {
        this.emceeId = emceeId;
    }

    public void setFiveStar(NewMissionItemInfo fiveStar) {
        this.fiveStar = fiveStar;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through here.
     */
    public void setMissionList(
            List<NewMissionItemInfo> missionList) {
        this.missionList = missionList;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "NewMissionResponse{" +
                "fiveStar=" + fiveStar +
                ", emceeId=" + emceeId +
                ", roomId='" + roomId + '\'' +
                ", missionList=" + missionList +
                '}';
    }
}
