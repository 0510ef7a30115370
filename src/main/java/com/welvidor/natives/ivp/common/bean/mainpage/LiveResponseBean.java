/*
 * Holds one page of a live listing: a list of host entries, a list of banner entries and a flag
 * telling whether another page follows.
 */
package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

public class LiveResponseBean {

    private List<LiveHostBean> emceeList;
    private List<LiveBannerBean> banner;
    private boolean hasNextPage;

    public List<LiveBannerBean> getBanner() {
        return banner;
    }

    public List<LiveHostBean> getEmceeList() {
        return emceeList;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setBanner(List<LiveBannerBean> banner) {
        this.banner = banner;
    }

    public void setEmceeList(List<LiveHostBean> emceeList) {
        this.emceeList = emceeList;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Builds the text by string concatenation. A null list prints as null, and a list that is set
     * prints through its own toString, which calls each element's toString.
     */
    @Override
    public String toString() {
        return "LiveResponseBean{" +
                "emceeList=" + emceeList +
                ", banner=" + banner +
                ", hasNextPage=" + hasNextPage +
                '}';
    }
}
