/*
 * Builds the top-level LoggedInUserPrefs message, which nests BasicInfo, LoggedInInfo, Balance and
 * ReturnInfo messages next to a uid and two token strings. Getters read from instance. Setters and
 * clearReturnInfo call copyOnWrite() before they delegate to static access methods on
 * LoggedInUserPrefs, and they return this. The sibling builders in this package produce the nested
 * types, and each one is set here as a whole message.
 */
package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LoggedInUserPrefsBuilder
    extends GeneratedMessageLite.Builder<LoggedInUserPrefs, LoggedInUserPrefsBuilder>
    implements MessageLiteOrBuilder {
    /**
     * Calls copyOnWrite() first, then replaces BasicInfo on the message held in instance.
     */
    public final LoggedInUserPrefsBuilder setBasicInfo(LoggedInUserPrefs.BasicInfo value) {
        copyOnWrite();
        // The cast throws ClassCastException if instance holds anything but LoggedInUserPrefs.
        LoggedInUserPrefs.accessSetBasicInfo(this.instance, value);
        return this;
    }

    /**
     * Follows the same order as setBasicInfo: copyOnWrite() first, then the assignment.
     */
    public final LoggedInUserPrefsBuilder setLoggedInInfo(LoggedInUserPrefs.LoggedInInfo value) {
        copyOnWrite();
        LoggedInUserPrefs.accessSetLoggedInInfo(this.instance, value);
        return this;
    }

    public LoggedInUserPrefsBuilder(LoggedInUserPrefs parent) {
        super(parent);
    }

    /**
     * This builder has no per-field Balance setters; to change gold or recharge, build a new
     * Balance, for example with ProfilePrefsBuilder, and pass it to setBalance.
     */
    public LoggedInUserPrefs.Balance getBalance() {
        return this.instance.getBalance();
    }

    public LoggedInUserPrefsBuilder setBalance(LoggedInUserPrefs.Balance value) {
        copyOnWrite();
        LoggedInUserPrefs.accessSetBalance(this.instance, value);
        return this;
    }

    public LoggedInUserPrefs.ReturnInfo getReturnInfo() {
        return this.instance.getReturnInfo();
    }

    public LoggedInUserPrefsBuilder setReturnInfo(LoggedInUserPrefs.ReturnInfo value) {
        copyOnWrite();
        LoggedInUserPrefs.accessSetReturnInfo(this.instance, value);
        return this;
    }

    public String getImToken() {
        return this.instance.getImToken();
    }

    public LoggedInUserPrefsBuilder setImToken(String value) {
        copyOnWrite();
        LoggedInUserPrefs.accessSetImToken(this.instance, value);
        return this;
    }

    /**
     * getRongToken and getImToken read separate fields, each with its own setter.
     */
    public String getRongToken() {
        return this.instance.getRongToken();
    }

    public LoggedInUserPrefsBuilder setRongToken(String value) {
        copyOnWrite();
        LoggedInUserPrefs.accessSetRongToken(this.instance, value);
        return this;
    }

    public int getUid() {
        return this.instance.getUid();
    }

    public LoggedInUserPrefsBuilder setUid(int value) {
        copyOnWrite();
        LoggedInUserPrefs.accessSetUid(this.instance, value);
        return this;
    }

    /**
     * Of the nested messages, only ReturnInfo has a clear method in this builder; the others can
     * only be replaced.
     */
    public LoggedInUserPrefsBuilder clearReturnInfo() {
        copyOnWrite();
        LoggedInUserPrefs.accessClearReturnInfo(this.instance);
        return this;
    }
}
