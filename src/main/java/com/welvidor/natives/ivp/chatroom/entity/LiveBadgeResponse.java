/*
 * Gson target for a badge reply: the emceeBadges object maps onto BadgeResponse, the
 * activityBadges array maps onto a list of HonorBadgeResponseInfo, and currStar and giftStar are
 * read under their field names.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveBadgeResponse {

    @SerializedName("emceeBadges")
    private BadgeResponse badgeResponse;
    /**
     * Null, not an empty list, when the reply lacks activityBadges; check before iterating.
     */
    @SerializedName("activityBadges")
    private List<HonorBadgeResponseInfo> honorBadgeInfoList;

    private int currStar;
    /**
     * giftStar is kept as a String, unlike the int currStar.
     */
    private String giftStar;

    public BadgeResponse getBadgeResponse() {
        return badgeResponse;
    }

    public int getCurrStar() {
        return currStar;
    }

    public String getGiftStar() {
        return giftStar;
    }

    public List<HonorBadgeResponseInfo> getHonorBadgeInfoList() {
        return honorBadgeInfoList;
    }

    public void setBadgeResponse(BadgeResponse badgeResponse) {
        this.badgeResponse = badgeResponse;
    }

    public void setCurrStar(int currStar) {
        this.currStar = currStar;
    }

    public void setGiftStar(String giftStar) {
        this.giftStar = giftStar;
    }

    public void setHonorBadgeInfoList(List<HonorBadgeResponseInfo> honorBadgeInfoList) {
        this.honorBadgeInfoList = honorBadgeInfoList;
    }
}
