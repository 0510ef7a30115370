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

    public boolean isAuth() {
        return ((LoggedInUserPrefs.BasicInfo) this.instance).getAuth();
    }

    public DevicePrefsBuilder setAuth(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetAuth((LoggedInUserPrefs.BasicInfo) this.instance, value);
        return this;
    }

    public int getAvatarId() {
        return ((LoggedInUserPrefs.BasicInfo) this.instance).getAvatarId();
    }

    public DevicePrefsBuilder setAvatarId(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetAvatarId((LoggedInUserPrefs.BasicInfo) this.instance, value);
        return this;
    }

    public String getAvatarUrl() {
        return ((LoggedInUserPrefs.BasicInfo) this.instance).getAvatarUrl();
    }

    public DevicePrefsBuilder setAvatarUrl(String value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetAvatarUrl((LoggedInUserPrefs.BasicInfo) this.instance, value);
        return this;
    }

    public int getGender() {
        return ((LoggedInUserPrefs.BasicInfo) this.instance).getGender();
    }

    public DevicePrefsBuilder setGender(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetGender((LoggedInUserPrefs.BasicInfo) this.instance, value);
        return this;
    }

    public int getGoodNum() {
        return ((LoggedInUserPrefs.BasicInfo) this.instance).getGoodNum();
    }

    public DevicePrefsBuilder setGoodNum(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetGoodNum((LoggedInUserPrefs.BasicInfo) this.instance, value);
        return this;
    }

    public int getHostLevel() {
        return ((LoggedInUserPrefs.BasicInfo) this.instance).getHostLevel();
    }

    public DevicePrefsBuilder setHostLevel(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetHostLevel((LoggedInUserPrefs.BasicInfo) this.instance, value);
        return this;
    }

    public String getMobile() {
        return ((LoggedInUserPrefs.BasicInfo) this.instance).getMobile();
    }

    public DevicePrefsBuilder setMobile(String value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetMobile((LoggedInUserPrefs.BasicInfo) this.instance, value);
        return this;
    }

    public String getNickname() {
        return ((LoggedInUserPrefs.BasicInfo) this.instance).getNickname();
    }

    public DevicePrefsBuilder setNickname(String value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetNickname((LoggedInUserPrefs.BasicInfo) this.instance, value);
        return this;
    }

    public int getRichLevel() {
        return ((LoggedInUserPrefs.BasicInfo) this.instance).getRichLevel();
    }

    public DevicePrefsBuilder setRichLevel(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetRichLevel((LoggedInUserPrefs.BasicInfo) this.instance, value);
        return this;
    }

    public int getVipLevel() {
        return ((LoggedInUserPrefs.BasicInfo) this.instance).getVipLevel();
    }

    public DevicePrefsBuilder setVipLevel(int value) {
        copyOnWrite();
        LoggedInUserPrefs.BasicInfo.accessSetVipLevel((LoggedInUserPrefs.BasicInfo) this.instance, value);
        return this;
    }
}
