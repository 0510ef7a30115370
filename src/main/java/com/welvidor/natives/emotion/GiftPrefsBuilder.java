/*
 * Builds LoggedInUserPrefs.ReturnInfo messages: a description string plus a repeated list of
 * ReturnPrize entries that can be emptied or appended to. Each mutator calls copyOnWrite() before
 * it delegates to a static access method on ReturnInfo.
 */
package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing beyond the constructor; every behaviour is inherited from GeneratedMessageLite.Builder.
 */
public final class GiftPrefsBuilder
    extends GeneratedMessageLite.Builder<LoggedInUserPrefs.ReturnInfo, GiftPrefsBuilder>
    implements MessageLiteOrBuilder {
    public GiftPrefsBuilder(LoggedInUserPrefs.ReturnInfo parent) {
        super(parent);
    }

    public String getDesc() {
        return this.instance.getDesc();
    }

    public GiftPrefsBuilder setDesc(String value) {
        copyOnWrite();
        LoggedInUserPrefs.ReturnInfo.accessSetDesc(this.instance, value);
        return this;
    }

    /**
     * Named resetReturnPrizes here, but it calls accessClearReturnPrize on the message.
     */
    public GiftPrefsBuilder resetReturnPrizes() {
        copyOnWrite();
        LoggedInUserPrefs.ReturnInfo.accessClearReturnPrize(this.instance);
        return this;
    }

    public GiftPrefsBuilder addAllReturnPrizes(Iterable<? extends LoggedInUserPrefs.ReturnInfo.ReturnPrize> values) {
        copyOnWrite();
        // Copies values into a fresh ArrayList so the iterable is walked only once here; a null
        // values argument throws NullPointerException in the loop.
        java.util.ArrayList<LoggedInUserPrefs.ReturnInfo.ReturnPrize> list = new java.util.ArrayList<>();
        for (LoggedInUserPrefs.ReturnInfo.ReturnPrize value : values) list.add(value);
        LoggedInUserPrefs.ReturnInfo.accessAddAllReturnPrize(this.instance, list);
        return this;
    }
}
