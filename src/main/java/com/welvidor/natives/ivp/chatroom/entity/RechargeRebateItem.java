/*
 * Plain mutable holder for a drawable resource id and three int values, each read and written
 * through its own getter and setter with no checks, so any int, including negatives, is kept as
 * given.
 */
package com.welvidor.natives.ivp.chatroom.entity;

import androidx.annotation.DrawableRes;

public class RechargeRebateItem {

    /**
     * Marked as a drawable resource id so lint can flag callers that pass another kind of int; it
     * stays 0 until setIcon is called.
     */
    private
    @DrawableRes
    int icon;

    private int conchAmount;

    private int vip;

    private int status;

    public RechargeRebateItem() {
    }

    public int getConchAmount() {
        return conchAmount;
    }

    public int getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public int getVip() {
        return vip;
    }

    public void setConchAmount(int conchAmount) {
        this.conchAmount = conchAmount;
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        // The icon id is printed inside single quotes even though it is an int, for example
        // icon='0' when never set.
        return "RechargeRebateItem{" +
                "icon='" + icon + '\'' +
                ", conchAmount=" + conchAmount +
                ", vip=" + vip +
                ", status=" + status +
                '}';
    }
}
