/*
 * HashMap of request parameters filled by chaining: each add method puts one or two fixed keys and
 * returns this, so calls can be strung together. Values are read from IvpCommonUtils and
 * CommonUtils at call time, and calling a method again overwrites its key.
 */
package com.welvidor.natives.ivp.common.bean;

import app.ui2.CommonUtils;

import com.welvidor.natives.ivp.common.util.IvpCommonUtils;

import java.util.HashMap;

public class ImiRequestMap extends HashMap<String, Object> {
    public ImiRequestMap addAppVersion() {
        // versionName is a static field, so it stores whatever that field holds at the moment of
        // the call.
        put("appVersion", IvpCommonUtils.versionName);
        return this;
    }

    public ImiRequestMap addChannelId() {
        put("channelId", IvpCommonUtils.getChannel());
        return this;
    }

    public ImiRequestMap addFrom() {
        // from, fromType, regTerm and type all receive the same appCode value.
        put("from", IvpCommonUtils.appCode);
        return this;
    }

    public ImiRequestMap addFromType() {
        put("fromType", IvpCommonUtils.appCode);
        return this;
    }

    public ImiRequestMap addImei() {
        put("imei", IvpCommonUtils.getImei());
        return this;
    }

    public ImiRequestMap addImsi() {
        // Always puts an empty string; nothing is read from the device.
        put("imsi", "");
        return this;
    }

    public ImiRequestMap addMobileSn() {
        put("mobileSn", IvpCommonUtils.getDeviceModel());
        return this;
    }

    public ImiRequestMap addRegTerm() {
        put("regTerm", IvpCommonUtils.appCode);
        return this;
    }

    public ImiRequestMap addRoomId(String roomId) {
        put("roomId", roomId);
        return this;
    }

    public ImiRequestMap addType() {
        put("type", IvpCommonUtils.appCode);
        return this;
    }

    public ImiRequestMap addUserId() {
        // Puts the current uid under both uid and userId; addUserId1 writes only userId.
        put("uid", CommonUtils.getCurrentUid());
        put("userId", CommonUtils.getCurrentUid());
        return this;
    }

    public ImiRequestMap addUserId1() {
        put("userId", CommonUtils.getCurrentUid());
        return this;
    }

    public ImiRequestMap addVendorId() {
        // vendorId and channelId both come from getChannel, so the two keys carry the same value.
        put("vendorId", IvpCommonUtils.getChannel());
        return this;
    }

    public ImiRequestMap addVersion() {
        // version and appVersion both use versionName.
        put("version", IvpCommonUtils.versionName);
        return this;
    }
}
