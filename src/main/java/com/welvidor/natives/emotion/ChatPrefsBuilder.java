/*
 * Builds LoggedInUserPrefs.LoggedInInfo messages through paired accessors. Each getter reads
 * straight from instance. Each setter first calls copyOnWrite(), so a message already returned by
 * build() is not altered, then passes the value to a static accessSet method on LoggedInInfo and
 * returns this for chaining. A getter called after a setter on the same builder therefore sees the
 * newly stored value.
 */
package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing beyond the constructor; every behaviour is inherited from GeneratedMessageLite.Builder.
 */
public final class ChatPrefsBuilder
    extends GeneratedMessageLite.Builder<LoggedInUserPrefs.LoggedInInfo, ChatPrefsBuilder>
    implements MessageLiteOrBuilder {
    /**
     * Passes parent to the GeneratedMessageLite.Builder constructor, which sets up the working
     * instance from it.
     */
    public ChatPrefsBuilder(LoggedInUserPrefs.LoggedInInfo parent) {
        super(parent);
    }

    public int getBigCustomerState() {
        return this.instance.getBigCustomerState();
    }

    /**
     * This builder applies no range check, so any int, negative ones included, is handed on
     * unchanged.
     */
    public ChatPrefsBuilder setBigCustomerState(int value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetBigCustomerState(this.instance, value);
        return this;
    }

    public boolean getHide() {
        return this.instance.getHide();
    }

    public ChatPrefsBuilder setHide(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetHide(this.instance, value);
        return this;
    }

    public String getLoginToken() {
        return this.instance.getLoginToken();
    }

    /**
     * Whether a null string is accepted is decided inside accessSetLoginToken, not in this
     * builder.
     */
    public ChatPrefsBuilder setLoginToken(String value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetLoginToken(this.instance, value);
        return this;
    }

    public boolean getMemberDayOpen() {
        return this.instance.getMemberDayOpen();
    }

    /**
     * Boolean setters like this one store the flag as given; no flag in this builder is derived
     * from another.
     */
    public ChatPrefsBuilder setMemberDayOpen(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetMemberDayOpen(this.instance, value);
        return this;
    }

    public boolean getPushDisable() {
        return this.instance.getPushDisable();
    }

    public ChatPrefsBuilder setPushDisable(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetPushDisable(this.instance, value);
        return this;
    }

    public boolean getRealNameAuth() {
        return this.instance.getRealNameAuth();
    }

    public ChatPrefsBuilder setRealNameAuth(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetRealNameAuth(this.instance, value);
        return this;
    }

    public int getRegDays() {
        return this.instance.getRegDays();
    }

    /**
     * regDays is an int stored as given; this builder applies no bounds.
     */
    public ChatPrefsBuilder setRegDays(int value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetRegDays(this.instance, value);
        return this;
    }

    public String getSecretKey() {
        return this.instance.getSecretKey();
    }

    /**
     * Uses the same copy-then-delegate order as the other String setters, and the value is kept
     * only inside the wrapped message.
     */
    public ChatPrefsBuilder setSecretKey(String value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetSecretKey(this.instance, value);
        return this;
    }

    /**
     * Named isTeenagerMode on the builder, although the message accessor it reads is
     * getTeenagerMode.
     */
    public boolean isTeenagerMode() {
        return this.instance.getTeenagerMode();
    }

    public ChatPrefsBuilder setTeenagerMode(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetTeenagerMode(this.instance, value);
        return this;
    }

    public boolean getTeenagerSwitcherOpen() {
        return this.instance.getTeenagerSwitcherOpen();
    }

    public ChatPrefsBuilder setTeenagerSwitcherOpen(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetTeenagerSwitcherOpen(this.instance, value);
        return this;
    }

    public boolean getThreeDay() {
        return this.instance.getThreeDay();
    }

    public ChatPrefsBuilder setThreeDay(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetThreeDay(this.instance, value);
        return this;
    }

    public boolean getTwoWeek() {
        return this.instance.getTwoWeek();
    }

    public ChatPrefsBuilder setTwoWeek(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetTwoWeek(this.instance, value);
        return this;
    }

    public String getUploadUrl() {
        return this.instance.getUploadUrl();
    }

    /**
     * The URL is stored as a plain string; nothing here checks its format.
     */
    public ChatPrefsBuilder setUploadUrl(String value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetUploadUrl(this.instance, value);
        return this;
    }

    public boolean getNorsatiaOpen() {
        return this.instance.getNorsatiaOpen();
    }

    public ChatPrefsBuilder setNorsatiaOpen(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetNorsatiaOpen(this.instance, value);
        return this;
    }

    /**
     * Reads the message's shareHostId field but exposes it as ShareEmcee, so a search for either
     * name alone misses the other.
     */
    public String getShareEmceeId() {
        return this.instance.getShareHostId();
    }

    /**
     * Writes the same shareHostId field that getShareEmceeId reads.
     */
    public ChatPrefsBuilder setShareEmceeId(String value) {
        copyOnWrite();
        LoggedInUserPrefs.LoggedInInfo.accessSetShareHostId(this.instance, value);
        return this;
    }
}
