/*
 * Data holder for one activity entry: id, name, URL, icon, update time and a full-screen flag,
 * with getters and setters and no validation.
 */
package com.welvidor.natives.ivp.common.bean;

public class ActivitiesInfo {
    /**
     * Package-private fields, so other classes in this package can write them directly without the
     * setters.
     */
    String activityName;
    String activityUrl;
    String icon;
    int id;
    /**
     * Accessors are isFullScreen and setFullScreen, so java.beans tools see a property named
     * fullScreen while the field is named isFullScreen.
     */
    boolean isFullScreen;
    /**
     * Kept as a String; nothing here parses or checks its format.
     */
    String updateTime;

    public String getActivityName() {
        return this.activityName;
    }

    public String getActivityUrl() {
        return this.activityUrl;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getId() {
        return this.id;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public boolean isFullScreen() {
        return this.isFullScreen;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
