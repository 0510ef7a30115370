package snapshots;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads snapshot state without recording the reads, as Compose's withoutReadObservation does:
 * {@link #makeCurrentNonObservable} enters the current snapshot with no read observer and
 * {@link #restoreNonObservable} goes back to it.
 */
public final class SnapshotKit {
    private SnapshotKit() {
    }

    /** The snapshot current on this thread. */
    public static final class Handle {
        final Snapshot snapshot;

        Handle(Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        public Function1<Object, Unit> readObserver() {
            return snapshot.getReadObserver();
        }
    }

    public static Handle current() {
        return new Handle(Snapshot.Companion.getCurrent());
    }

    public static Snapshot makeCurrentNonObservable(Handle handle) {
        return Snapshot.Companion.makeCurrentNonObservable(handle == null ? null : handle.snapshot);
    }

    public static void restoreNonObservable(Handle handle, Snapshot previous, Function1<Object, Unit> readObserver) {
        Snapshot.Companion.restoreNonObservable(handle == null ? null : handle.snapshot, previous, readObserver);
    }
}
