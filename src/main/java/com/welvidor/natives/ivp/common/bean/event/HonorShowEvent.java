/*
 * Holds one mutable showText string, which is null until setShowText is called.
 */
package com.welvidor.natives.ivp.common.bean.event;

public class HonorShowEvent {

    private String showText;

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
