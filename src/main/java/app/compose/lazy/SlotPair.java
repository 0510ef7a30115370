package app.compose.lazy;

import androidx.compose.runtime.r2_2;

/**
 * A mutable holder for two slots; both start as null.
 */
public final class SlotPair {
    public r2_2 firstSlot;
    public r2_2 secondSlot;
}
