/*
 * A plain holder for one shake action. It keeps an id, a display name, an icon stored both as a
 * resource id and as a URL, and a hasNew flag. All values are set in the constructor and can be
 * changed through setters.
 */
package com.welvidor.natives.ivp.chatroom.entity;

/**
 * @description 摇一摇动作实体类
 */
public class ShakeNormalBean {

    private int actionId;
    private String actionName;
    private int IconResId;
    private String IconUrl;
    private boolean hasNew;

    public ShakeNormalBean(int actionId, String actionName, int iconResId, String iconUrl, boolean hasNew) {
        this.actionId = actionId;
        this.actionName = actionName;
        // The icon fields start with a capital letter, so their names differ from the parameters
        // and need no this qualifier.
        IconResId = iconResId;
        IconUrl = iconUrl;
        this.hasNew = hasNew;
    }

    public int getActionId() {
        return actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public int getIconResId() {
        return IconResId;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public boolean hasNew() {
        return hasNew;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public void setIconResId(int iconResId) {
        IconResId = iconResId;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

}
