/*
 * Abstract event base whose public constructor, taking a DefaultConstructorMarker, only forwards
 * to the protected no-argument constructor.
 */
package com.welvidor.rongim.message.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SignalMessageEvent {

    public SignalMessageEvent(DefaultConstructorMarker marker) {
        this();
    }

    protected SignalMessageEvent() {}
}
