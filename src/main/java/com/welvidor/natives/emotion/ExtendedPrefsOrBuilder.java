package com.welvidor.natives.emotion;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members; every implementor is also an MessageLiteOrBuilder.
 */
public interface ExtendedPrefsOrBuilder
    extends MessageLiteOrBuilder {
}
