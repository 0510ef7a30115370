/*
 * A value object carrying a selected page index. Its equality and hash depend on index alone.
 */
package app.live;

import androidx.annotation.NonNull;

import app.border.LifecycleHelper;

public final class LivePageSelectedEvent {
    public int index;

    /**
     * The no-argument form leaves index at 0.
     */
    public LivePageSelectedEvent() {
    }

    public LivePageSelectedEvent(int index) {
        this.index = index;
    }

    @NonNull
    @Override
    public final String toString() {
        return LifecycleHelper.wrap(this.index, "LivePageSelectedEvent(index=", ")");
    }

    @Override
    public final int hashCode() {
        // Matches equals, since equal indexes always yield equal hashes.
        return Integer.hashCode(this.index);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LivePageSelectedEvent)) {
            return false;
        }

        return this.index == ((LivePageSelectedEvent) obj).index;
    }
}
