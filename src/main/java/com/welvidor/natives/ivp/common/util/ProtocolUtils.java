package com.welvidor.natives.ivp.common.util;

import android.os.Build;

/**
 * The fields that identify this app and device to the server, sent with every request (see
 * IvpRequestParameter, IMParamsInterceptor, UrlHelper.appendUserParams).
 */
public final class ProtocolUtils {

    /**
     * The app's code on the server: 1110, the code that ImiRequestMap sends as fromType
     * (IvpCommonUtils.appCode). The owner, app, mode and channel checks elsewhere compare against
     * the other codes of this family (1111, 1133, 1136, 1145, 1151).
     */
    public static final int FROM_TYPE = 1110;

    public static int fromType = FROM_TYPE;
    public static int ownerId = FROM_TYPE;
    public static int appId = FROM_TYPE;
    public static int mode = FROM_TYPE;
    public static int channelId = FROM_TYPE;

    /** 渠道 */
    public static int vendorId = 3;

    /** 版本号 */
    public static String version = "1.0.0";
    public static int versionId = 1;
    public static String appVersion = version;

    public static String platform = "android";
    public static String osVersion = Build.VERSION.RELEASE;
    public static String model = Build.MODEL;

    /** The device id; empty until one is known. */
    public static String imei = "";

    private ProtocolUtils() {
    }

    public static String getVendorId() {
        return String.valueOf(vendorId);
    }

    public static String vendorId() {
        return getVendorId();
    }

    public static String getVers() {
        return version;
    }

    public static String version() {
        return getVers();
    }

    public static String getImei() {
        return imei;
    }

    public static String imei() {
        return getImei();
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static String osVersion() {
        return getOsVersion();
    }

    public static String getModel() {
        return model;
    }

    public static String model() {
        return getModel();
    }

    public static String getChannelCode() {
        return String.valueOf(channelId);
    }
}
