package com.welvidor.natives.emotion;

import com.google.protobuf.m5_2;

/**
 * Declares no members; every implementor is also an m5_2.
 */
public interface ExtendedPrefsOrBuilder
    extends m5_2 {
}
