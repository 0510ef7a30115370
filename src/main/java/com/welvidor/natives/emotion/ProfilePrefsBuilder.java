/*
 * Builds LoggedInUserPrefs.Balance messages holding a long gold amount and a recharge flag.
 * Setters call copyOnWrite(), delegate to static accessSet methods on Balance and return this for
 * chaining.
 */
package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing beyond the constructor; every behaviour is inherited from GeneratedMessageLite.Builder.
 */
public final class ProfilePrefsBuilder
    extends GeneratedMessageLite.Builder<LoggedInUserPrefs.Balance, ProfilePrefsBuilder>
    implements MessageLiteOrBuilder {
    public ProfilePrefsBuilder(LoggedInUserPrefs.Balance parent) {
        super(parent);
    }

    public long getGold() {
        return this.instance.getGold();
    }

    /**
     * Gold is a long, so values past the int range are kept; a caller that narrows the result to
     * int would truncate it.
     */
    public ProfilePrefsBuilder setGold(long value) {
        copyOnWrite();
        LoggedInUserPrefs.Balance.accessSetGold(this.instance, value);
        return this;
    }

    public boolean isRecharge() {
        return this.instance.getRecharge();
    }

    public ProfilePrefsBuilder setRecharge(boolean value) {
        copyOnWrite();
        LoggedInUserPrefs.Balance.accessSetRecharge(this.instance, value);
        return this;
    }
}
