/*
 * Holds one page of host entries and a flag telling whether another page follows; both are set and
 * read directly.
 */
package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

public class HostOtherBean {

    private List<LiveHostBean> emceeList;
    private boolean hasNextPage;

    public List<LiveHostBean> getEmceeList() {
        return emceeList;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setEmceeList(List<LiveHostBean> emceeList) {
        this.emceeList = emceeList;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Gives Object's default text, not the field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
