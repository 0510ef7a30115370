package app.ui;

import app.auth.MultiHolder;
import app.network3.DeferredTask;

import java.util.TimerTask;

/**
 * Another version's kind 1 of ActionTimerTask (a holder's deferred task), moved out of it: nothing
 * constructs that kind (the app builds 0, 2 and 3), and the holder and task types it casts to exist
 * nowhere.
 */
public final class ActionTimerTaskUnused extends TimerTask {
    public final int kind;
    public final Object target;

    public ActionTimerTaskUnused(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        MultiHolder h = (MultiHolder) target;
        // first is cleared before third runs, so whatever third triggers already sees it
        // as null.
        h.first = null;
        ((DeferredTask) h.third).run();
    }
}
