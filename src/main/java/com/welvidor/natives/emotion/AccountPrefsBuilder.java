package com.welvidor.natives.emotion;

import com.google.protobuf.a4;
import com.google.protobuf.m5_2;
import com.google.protobuf.t3_2;

/**
 * Adds nothing beyond the constructor; every behaviour is inherited from t3_2.
 */
public final class AccountPrefsBuilder
    extends t3_2
    implements m5_2 {
    public AccountPrefsBuilder(a4 parent) {
        super(parent);
    }
}
