/*
 * Holds one page of a followed-host listing: two counts, the list of FocusBean entries and a flag
 * saying whether more pages follow. Values are set through setters and returned unchanged.
 */
package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

public class FollowResponse {

    private int allAmount;

    private int isLiveAmount;

    private List<FocusBean> emceeList;
    /**
     * Has a getter but no setter in this class, and defaults to false.
     */
    private boolean hasNextPage;

    public int getAllAmount() {
        return allAmount;
    }

    /**
     * Returns the stored list itself, so a caller's changes show here too. It is null until
     * setEmceeList is called.
     */
    public List<FocusBean> getEmceeList() {
        return emceeList;
    }

    public int getIsLiveAmount() {
        return isLiveAmount;
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }

    public void setAllAmount(int allAmount) {
        this.allAmount = allAmount;
    }

    public void setEmceeList(List<FocusBean> emceeList) {
        this.emceeList = emceeList;
    }

    public void setIsLiveAmount(int isLiveAmount) {
        this.isLiveAmount = isLiveAmount;
    }

    /**
     * hasNextPage is left out of this text.
     */
    @Override
    public String toString() {
        return "FollowResponse{" +
                "allAmount=" + allAmount +
                ", isLiveAmount=" + isLiveAmount +
                ", emceeList=" + emceeList +
                '}';
    }
}
