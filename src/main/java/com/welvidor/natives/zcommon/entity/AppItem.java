package com.welvidor.natives.zcommon.entity;

/** An app found on the device: a downloaded apk (its file name) or an installed package (its name); the other stays "". */
public class AppItem {
    private String fileName = "";
    private String packageName = "";

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
