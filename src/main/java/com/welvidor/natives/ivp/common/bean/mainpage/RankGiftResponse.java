package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

/**
 * Wraps a list of RankGiftBean entries as giftList; the list is stored and returned by reference
 * and is null until set.
 */
public class RankGiftResponse {
    private List<RankGiftBean> giftList;

    public List<RankGiftBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<RankGiftBean> giftList) {
        this.giftList = giftList;
    }

    @Override
    public String toString() {
        return "RankGiftResponse{" +
                "giftList=" + giftList +
                '}';
    }
}
