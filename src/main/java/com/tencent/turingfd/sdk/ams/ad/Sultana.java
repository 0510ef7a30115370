package com.tencent.turingfd.sdk.ams.ad;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Connects bindService to a thread waiting on lock; the caller's initial result stays unless a
 * callback replaces it.
 */
public final class Sultana implements ServiceConnection {

    public final AtomicReference result;
    public final long startTime;
    public final Object lock;

    public Sultana(AtomicReference atomicReference, long l, Object object) {
        result = atomicReference;
        startTime = l;
        lock = object;
    }

    @Override
    public final void onServiceConnected(
            ComponentName componentName, IBinder iBinder) {
        new Sugarcane(this, iBinder).start();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // A disconnect overwrites any earlier result with -2004 and flag -3.
        result.set(new Segment(-2004, 200,
                -1, "", -3, -1L));
        synchronized (lock) {
            lock.notify();
        }
    }

}
