/*
 * An immutable event that carries one auto-play flag. Two events are equal exactly when their
 * flags match, so the event can serve as a comparable message or map key.
 */
package app.post;

public final class AutoPlayPostVideoEvent {

    public final boolean autoPlay;

    public AutoPlayPostVideoEvent(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AutoPlayPostVideoEvent)) {
            return false;
        }
        final AutoPlayPostVideoEvent that = (AutoPlayPostVideoEvent) o;
        return autoPlay == that.autoPlay;
    }

    @Override
    public int hashCode() {
        // Uses the same 1231/1237 constants as Boolean.hashCode, so an event hashes like its flag
        // alone.
        return autoPlay ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "AutoPlayPostVideoEvent(autoPlay=" + autoPlay + ")";
    }
}
