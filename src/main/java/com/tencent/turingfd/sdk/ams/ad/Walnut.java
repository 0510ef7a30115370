package com.tencent.turingfd.sdk.ams.ad;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class Walnut {

    public final AtomicBoolean done;
    public final AtomicReference holder;
    public final Object lock;

    public Walnut(AtomicBoolean b, AtomicReference r, Object o) {
        done = b;
        holder = r;
        lock = o;
    }

    /**
     * Does nothing once done is set, so results arriving after the waiter gave up are dropped.
     * This method never sets done itself.
     */
    public final void complete(FireBoxViewModel fireBoxViewModel) {
        boolean alreadyDone = done.get();
        if (alreadyDone) {
            return;
        }
        holder.set(fireBoxViewModel);
        synchronized (lock) {
            lock.notify();
        }
    }
}
