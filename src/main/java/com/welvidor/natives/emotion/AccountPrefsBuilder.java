package com.welvidor.natives.emotion;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing beyond the constructor; every behaviour is inherited from GeneratedMessageLite.Builder.
 */
public final class AccountPrefsBuilder
    extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
    public AccountPrefsBuilder(GeneratedMessageLite parent) {
        super(parent);
    }
}
