/*
 * Carries a single int hide value with a plain getter and setter.
 */
package com.welvidor.natives.ivp.common.bean.response;

public class MysteryResponse {

    private int hide;

    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }
}
