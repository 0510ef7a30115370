package com.welvidor.natives.emotion;

import com.google.protobuf.a4;
import com.google.protobuf.t3_2;

/**
 * Implements ExtendedPrefsOrBuilder, so it is an m5_2 only through that interface.
 */
public final class WalletPrefsBuilder
    extends t3_2
    implements ExtendedPrefsOrBuilder {
    public WalletPrefsBuilder(a4 parent) {
        super(parent);
    }
}
