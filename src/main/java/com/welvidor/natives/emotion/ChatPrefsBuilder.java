package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing beyond the constructor; every behaviour is inherited from GeneratedMessageLite.Builder.
 */
public final class ChatPrefsBuilder
    extends GeneratedMessageLite.Builder<LoggedInUserPrefs.LoggedInInfo, ChatPrefsBuilder>
    implements MessageLiteOrBuilder {
    public ChatPrefsBuilder(LoggedInUserPrefs.LoggedInInfo parent) {
        super(parent);
    }

    public int getBigCustomerState() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getBigCustomerState();
    }

    public ChatPrefsBuilder setBigCustomerState(int value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetBigCustomerState((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public boolean getHide() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getHide();
    }

    public ChatPrefsBuilder setHide(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetHide((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public String getLoginToken() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getLoginToken();
    }

    public ChatPrefsBuilder setLoginToken(String value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetLoginToken((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public boolean getMemberDayOpen() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getMemberDayOpen();
    }

    public ChatPrefsBuilder setMemberDayOpen(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetMemberDayOpen((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public boolean getPushDisable() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getPushDisable();
    }

    public ChatPrefsBuilder setPushDisable(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetPushDisable((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public boolean getRealNameAuth() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getRealNameAuth();
    }

    public ChatPrefsBuilder setRealNameAuth(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetRealNameAuth((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public int getRegDays() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getRegDays();
    }

    public ChatPrefsBuilder setRegDays(int value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetRegDays((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public String getSecretKey() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getSecretKey();
    }

    public ChatPrefsBuilder setSecretKey(String value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetSecretKey((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public boolean isTeenagerMode() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getTeenagerMode();
    }

    public ChatPrefsBuilder setTeenagerMode(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetTeenagerMode((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public boolean getTeenagerSwitcherOpen() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getTeenagerSwitcherOpen();
    }

    public ChatPrefsBuilder setTeenagerSwitcherOpen(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetTeenagerSwitcherOpen((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public boolean getThreeDay() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getThreeDay();
    }

    public ChatPrefsBuilder setThreeDay(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetThreeDay((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public boolean getTwoWeek() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getTwoWeek();
    }

    public ChatPrefsBuilder setTwoWeek(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetTwoWeek((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public String getUploadUrl() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getUploadUrl();
    }

    public ChatPrefsBuilder setUploadUrl(String value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetUploadUrl((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public boolean getNorsatiaOpen() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getNorsatiaOpen();
    }

    public ChatPrefsBuilder setNorsatiaOpen(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetNorsatiaOpen((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }

    public String getShareEmceeId() {
        return ((LoggedInUserPrefs.LoggedInInfo) this.instance).getShareHostId();
    }

    public ChatPrefsBuilder setShareEmceeId(String value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetShareHostId((LoggedInUserPrefs.LoggedInInfo) this.instance, value);
        return this;
    }
}
