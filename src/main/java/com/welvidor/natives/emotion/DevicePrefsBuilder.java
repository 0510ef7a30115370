/*
 * Builds LoggedInUserPrefs.BasicInfo messages that hold profile fields such as nickname, mobile,
 * avatar, gender and several levels. Getters read directly from instance. Every setter runs
 * copyOnWrite() first, so a message already returned by build() keeps its old values, then hands
 * the value to a static accessSet method on BasicInfo and returns this for chaining.
 */
package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing beyond the constructor; every behaviour is inherited from GeneratedMessageLite.Builder.
 */
public final class DevicePrefsBuilder
    extends GeneratedMessageLite.Builder<LoggedInUserPrefs.BasicInfo, DevicePrefsBuilder>
    implements MessageLiteOrBuilder {
    public DevicePrefsBuilder(LoggedInUserPrefs.BasicInfo parent) {
        super(parent);
    }

    /**
     * Exposed as isAuth on the builder, while the message accessor it calls is getAuth.
     */
    public boolean isAuth() {
        return this.instance.getAuth();
    }

    public DevicePrefsBuilder setAuth(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetAuth(this.instance, value);
        return this;
    }

    /**
     * The avatar is held in two fields, an int id here and a URL string below, each with its own
     * getter and setter.
     */
    public int getAvatarId() {
        return this.instance.getAvatarId();
    }

    public DevicePrefsBuilder setAvatarId(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetAvatarId(this.instance, value);
        return this;
    }

    public String getAvatarUrl() {
        return this.instance.getAvatarUrl();
    }

    public DevicePrefsBuilder setAvatarUrl(String value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetAvatarUrl(this.instance, value);
        return this;
    }

    public int getGender() {
        return this.instance.getGender();
    }

    /**
     * Gender is a plain int; this builder passes any value through without checking it.
     */
    public DevicePrefsBuilder setGender(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetGender(this.instance, value);
        return this;
    }

    public int getGoodNum() {
        return this.instance.getGoodNum();
    }

    public DevicePrefsBuilder setGoodNum(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetGoodNum(this.instance, value);
        return this;
    }

    public int getHostLevel() {
        return this.instance.getHostLevel();
    }

    /**
     * Level values are ints with no bounds applied here, so zero or negative values reach the
     * message unchanged.
     */
    public DevicePrefsBuilder setHostLevel(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetHostLevel(this.instance, value);
        return this;
    }

    public String getMobile() {
        return this.instance.getMobile();
    }

    /**
     * The mobile number is kept as a String, so leading zeros or a plus sign survive; nothing here
     * checks its format.
     */
    public DevicePrefsBuilder setMobile(String value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetMobile(this.instance, value);
        return this;
    }

    public String getNickname() {
        return this.instance.getNickname();
    }

    public DevicePrefsBuilder setNickname(String value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetNickname(this.instance, value);
        return this;
    }

    public int getRichLevel() {
        return this.instance.getRichLevel();
    }

    public DevicePrefsBuilder setRichLevel(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetRichLevel(this.instance, value);
        return this;
    }

    public int getVipLevel() {
        return this.instance.getVipLevel();
    }

    public DevicePrefsBuilder setVipLevel(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetVipLevel(this.instance, value);
        return this;
    }
}
