/*
 * Drains queued observers on a worker thread and re-runs a query for them. Each pass takes
 * everything from pending under that deque's lock and separates ordinary observers from the
 * sentinel. It then runs query.g(), walks the collected observers and, if the sentinel was queued,
 * walks every registered listener. run returns as soon as a pass finds the queue empty, and its
 * exit always ends with notifyAll on this object, the monitor stop() enters.
 */
package app.account3;

import io.objectbox.query.Query;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ChangeNotifier implements Runnable {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    /**
     * ArrayDeque is not thread-safe, so every poll happens inside synchronized (pending). It also
     * holds no nulls, which lets a null from poll mean the queue is empty.
     */
    public final ArrayDeque pending = new ArrayDeque();
    public final Query query;
    // Queued in place of a listener to reach every registered listener
    public final QueryObserver sentinel = new QueryObserver();
    /**
     * Volatile so that a stop() called from another thread is seen by the loop without taking a
     * lock.
     */
    public volatile boolean stopped = false;

    public ChangeNotifier(Query query) {
        this.query = query;
    }

    public final void stop() {
        this.stopped = true;
        // Waits for any thread currently holding this monitor
        synchronized (this) {
        }
    }

    @Override
    public final void run() {
        try {
            loop:
            while (!this.stopped) {
                ArrayList arrayList = new ArrayList();
                boolean flag = false;
                synchronized (this.pending) {
                    while (true) {
                        Object obj = (Object) this.pending.poll();
                        if (obj != null) {
                            if (this.sentinel.equals(obj)) {
                                flag = true;
                            } else {
                                arrayList.add(obj);
                            }
                        } else if (!flag && arrayList.isEmpty()) {
                            // An empty queue with nothing collected ends run entirely, not just
                            // this pass.
                            break loop;
                        } else {
                            break;
                        }
                    }
                }
                // Checked again after draining, so a stop() that arrived meanwhile skips the
                // query.
                if (this.stopped) {
                    break;
                }else{
                    List<Object> result = (List<Object>) this.query.g();
                    if (!arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((QueryObserver) it.next()).getClass();
                        }
                    }
                    if (flag) {
                        Iterator it = this.listeners.iterator();
                        while (it.hasNext()) {
                            ((QueryObserver) it.next()).getClass();
                        }
                    }
                }
            }
        } finally {
            synchronized (this) {
                notifyAll();
            }
        }
    }
}
