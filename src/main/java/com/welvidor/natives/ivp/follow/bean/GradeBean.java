/*
 * Mutable holder for a title, a detail string and an int head-image resource ID. Fields are public
 * and unvalidated, so the strings stay null and the ID zero until set.
 */
package com.welvidor.natives.ivp.follow.bean;

public class GradeBean {
    public String title;
    public String detail;
    public int headIvRes;

    public String getDetail() {
        return detail;
    }

    public int getHeadIvRes() {
        return headIvRes;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setHeadIvRes(int headIvRes) {
        this.headIvRes = headIvRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
