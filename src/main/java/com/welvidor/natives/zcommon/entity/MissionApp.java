package com.welvidor.natives.zcommon.entity;

/**
 * An app of the reward missions (2136): downloading and installing it earns appCoins. Status: 0
 * not downloaded, 1 downloaded, 2 installed, 3 and above as the server tells (the reward given).
 */
public class MissionApp {
    private String appId;
    private String apkUrl;
    private String appCoins;
    private String appDesc;
    private String appIcon;
    private String appName;
    private String packageName;
    private int status;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getAppCoins() {
        return appCoins;
    }

    public void setAppCoins(String appCoins) {
        this.appCoins = appCoins;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
