package com.welvidor.natives.ivp.common.bean.mainpage;

import java.util.List;

/**
 * Holds four separate GirlBean lists keyed by a numeric suffix; each has its own getter and
 * setter, none is derived from another, and any left unset stays null.
 */
public class GirlUserBean {
    private List<GirlBean> users1944;
    private List<GirlBean> users1945;
    private List<GirlBean> users1946;
    private List<GirlBean> users1947;

    public List<GirlBean> getUsers1944() {
        return users1944;
    }

    public List<GirlBean> getUsers1945() {
        return users1945;
    }

    public List<GirlBean> getUsers1946() {
        return users1946;
    }

    public List<GirlBean> getUsers1947() {
        return users1947;
    }

    /**
     * Replacing this list leaves the other three untouched.
     */
    public void setUsers1944(List<GirlBean> users1944) {
        this.users1944 = users1944;
    }

    public void setUsers1945(List<GirlBean> users1945) {
        this.users1945 = users1945;
    }

    public void setUsers1946(List<GirlBean> users1946) {
        this.users1946 = users1946;
    }

    public void setUsers1947(List<GirlBean> users1947) {
        this.users1947 = users1947;
    }

    /**
     * Prints all four lists in suffix order, so an unset list shows as null rather than as an
     * empty list.
     */
    @Override
    public String toString() {
        return "GirlUserBean{" +
                "users1944=" + users1944 +
                ", users1945=" + users1945 +
                ", users1946=" + users1946 +
                ", users1947=" + users1947 +
                '}';
    }
}
