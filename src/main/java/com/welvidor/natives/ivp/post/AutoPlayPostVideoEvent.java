/*
 * Immutable event that carries one autoPlay flag, and is compared, hashed and printed by that flag
 * alone, so two events holding the same flag are equal.
 */
package com.welvidor.natives.ivp.post;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutoPlayPostVideoEvent {
    public final boolean autoPlay;

    /**
     * Bit 0 of mask picks where the flag comes from: when it is set the given event's own flag is
     * kept, so copy$default(e, false, 1, null) copies e.autoPlay; when it is clear the passed
     * autoPlay is used.
     */
    public static AutoPlayPostVideoEvent copy$default(AutoPlayPostVideoEvent autoPlayPostVideoEvent, boolean autoPlay, int mask, Object marker) {
        if ((mask & 1) != 0) {
            autoPlay = autoPlayPostVideoEvent.autoPlay;
        }
        return autoPlayPostVideoEvent.copy(autoPlay);
    }

    public final boolean getAutoPlay() {
        return this.autoPlay;
    }

    @NotNull
    public final AutoPlayPostVideoEvent copy(boolean autoPlay) {
        return new AutoPlayPostVideoEvent(autoPlay);
    }

    /**
     * Reads the same field as getAutoPlay.
     */
    public final boolean isAutoPlay() {
        return this.autoPlay;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AutoPlayPostVideoEvent)) {
            return false;
        }
        AutoPlayPostVideoEvent autoPlayPostVideoEvent = (AutoPlayPostVideoEvent)object;
        return this.autoPlay == autoPlayPostVideoEvent.autoPlay;
    }

    public int hashCode() {
        return Boolean.hashCode(this.autoPlay);
    }

    @NotNull
    public String toString() {
        return "AutoPlayPostVideoEvent(autoPlay=" + this.autoPlay + ")";
    }

    public AutoPlayPostVideoEvent(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
