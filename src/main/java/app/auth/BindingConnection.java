/*
 * Receives the bind result: the connect callback stores the binder and releases the latch that
 * isNetworkReady waits on, while disconnect clears binder and proxy so the next call binds again.
 */
package app.auth;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class BindingConnection implements ServiceConnection {

    public OuidServiceProxy remote;
    public String descriptor;
    public CountDownLatch connectedLatch;
    public IBinder binder;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            this.binder = binder;
            connectedLatch.countDown();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        remote = null;
        binder = null;
    }
}
