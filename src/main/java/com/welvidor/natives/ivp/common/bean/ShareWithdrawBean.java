package com.welvidor.natives.ivp.common.bean;

/**
 * One amount (yuan) of the share-reward withdrawal grid, and whether it is the selected one.
 */
public class ShareWithdrawBean {
    private int amount;
    private boolean selected;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
