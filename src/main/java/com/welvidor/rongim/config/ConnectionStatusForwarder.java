/*
 * Hands every RongCloud connection status change straight to the delegate, keeping no state and
 * filtering nothing.
 */
package com.welvidor.rongim.config;

import io.rong.imlib.IRongCoreListener;

import connection.ConnectionStatusCallback;
import connection.ConnectionStatusReceiver;

/**
 * Forwards RongCloud connection status changes to the wrapped receiver.
 */
public final class ConnectionStatusForwarder implements IRongCoreListener.ConnectionStatusListener {

    public final ConnectionStatusCallback delegate;

    public ConnectionStatusForwarder(ConnectionStatusCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * The delegate must be a ConnectionStatusReceiver; any other ConnectionStatusCallback makes
     * this cast throw ClassCastException on the first status change.
     */
    @Override
    public final void onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        ((ConnectionStatusReceiver) this.delegate).onStatusChanged(status);
    }
}
