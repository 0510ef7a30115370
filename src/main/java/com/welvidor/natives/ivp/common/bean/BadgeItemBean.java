/*
 * A mutable holder for one badge entry: a display name, a description, a numeric badge id and a
 * default flag. It has only plain accessors that store and return values with no checks.
 */
package com.welvidor.natives.ivp.common.bean;

public class BadgeItemBean {

    private String name;
    private String desc;
    private boolean isDefault;
    private int badgeId;

    public int getBadgeId() {
        return badgeId;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }
}
