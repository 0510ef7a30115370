/*
 * Mutable holder pairing an account record with two display flags and a delete status code. It has
 * plain getters and setters with no checks, and toString prints every field.
 */
package com.welvidor.natives.ivp.common.bean;

import androidx.annotation.NonNull;

import com.welvidor.ivp.core.data.AccountInfo;

public class AccountManagerBean {
    private AccountInfo accountInfo;
    /**
     * Int code that is never range-checked here; its meaning comes from whoever sets it.
     */
    private int deleteStatus;
    private boolean editable;
    private boolean showDeleteIcon;

    public AccountInfo getAccountInfo() {
        return this.accountInfo;
    }

    public int getDeleteStatus() {
        return this.deleteStatus;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public boolean isShowDeleteIcon() {
        return this.showDeleteIcon;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        this.showDeleteIcon = showDeleteIcon;
    }

    @Override
    @NonNull
    public String toString() {
        // Fields print in a different order than declared: accountInfo, showDeleteIcon,
        // deleteStatus, editable. A null accountInfo appears as null, and a set one uses its own
        // toString.
        StringBuilder sb = new StringBuilder("AccountManagerBean{accountInfo=");
        sb.append(this.accountInfo);
        sb.append(", showDeleteIcon=");
        sb.append(this.showDeleteIcon);
        sb.append(", deleteStatus=");
        sb.append(this.deleteStatus);
        sb.append(", editable=");
        sb.append(this.editable);
        sb.append('}');
        return sb.toString();
    }
}
