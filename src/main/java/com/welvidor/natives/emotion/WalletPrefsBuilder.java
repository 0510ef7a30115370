/*
 * Builds LoggedInUserPrefs.ReturnInfo.ReturnPrize entries, each a description and an int type,
 * which is the element type GiftPrefsBuilder.addAllReturnPrizes accepts. Setters call
 * copyOnWrite() first, then a static access method, and return this.
 */
package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements ExtendedPrefsOrBuilder, so it is an MessageLiteOrBuilder only through that interface.
 */
public final class WalletPrefsBuilder
    extends GeneratedMessageLite.Builder<LoggedInUserPrefs.ReturnInfo.ReturnPrize, WalletPrefsBuilder>
    implements ExtendedPrefsOrBuilder {
    public WalletPrefsBuilder(LoggedInUserPrefs.ReturnInfo.ReturnPrize parent) {
        super(parent);
    }

    public String getDesc() {
        return this.instance.getDesc();
    }

    public WalletPrefsBuilder setDesc(String value) {
        copyOnWrite();
        LoggedInUserPrefs.ReturnInfo.ReturnPrize.accessSetDesc(this.instance, value);
        return this;
    }

    public int getType() {
        return this.instance.getType();
    }

    public WalletPrefsBuilder setType(int value) {
        copyOnWrite();
        // accessSetType takes the value before the message, the reverse of accessSetDesc; keep
        // that argument order when editing.
        LoggedInUserPrefs.ReturnInfo.ReturnPrize.accessSetType(value, this.instance);
        return this;
    }
}
