package com.welvidor.natives.emotion;

import com.google.protobuf.a4;
import com.google.protobuf.t3_2;

import app.di.ProtoOrBuilderMarker;

/**
 * Unlike its sibling builders, implements ProtoOrBuilderMarker rather than m5_2 directly.
 */
public final class SessionPrefsBuilder
    extends t3_2
    implements ProtoOrBuilderMarker {
    public SessionPrefsBuilder(a4 parent) {
        super(parent);
    }
}
