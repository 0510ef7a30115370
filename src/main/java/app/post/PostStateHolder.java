/*
 * Process-wide Compose state for the feed. Three boolean MutableState holders cover auto-play,
 * follow and mute, all created true in the static initializer and exposed through static getters
 * and one setter. Because they are snapshot states, composables that read them recompose when a
 * value changes.
 */
package app.post;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public abstract class PostStateHolder {

    /**
     * Holds a Boolean that isAutoPlay unboxes, so storing null would make that getter throw.
     */
    public static final MutableState autoPlayState;
    public static final MutableState followState;
    /** Whether feed videos play without sound; shared by every player and starts true. */
    public static final MutableState mutedState;
    /**
     * Set to 2 when the class loads and not read in this class.
     */
    public static int stateVersion;

    public static final boolean isAutoPlay() {
        return ((Boolean) autoPlayState.getValue()).booleanValue();
    }

    public static final void setFollowed(boolean followed) {
        followState.setValue(Boolean.valueOf(followed));
    }

    public static final boolean isMuted() {
        return ((Boolean) mutedState.getValue()).booleanValue();
    }

    public static final boolean isFollowed() {
        return ((Boolean) followState.getValue()).booleanValue();
    }

    static {
        Boolean initial = Boolean.TRUE;
        // With the structural equality policy, setting a value equal to the current one is not a
        // change, so it triggers no recomposition.
        autoPlayState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        stateVersion = 2;
        followState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        mutedState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }
}
