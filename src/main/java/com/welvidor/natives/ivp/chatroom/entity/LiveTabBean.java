/*
 * Mutable tab model holding a drawable resource id, a title and a showPoint flag.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import androidx.annotation.DrawableRes;

public class LiveTabBean {
    @DrawableRes
    private int icon;
    /**
     * Defaults to an empty string rather than null, so a fresh bean has a non-null title.
     */
    private String title = "";
    private boolean showPoint;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
