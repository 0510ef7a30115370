/*
 * Holds two MutableIntState fields, both null until a caller assigns them.
 */
package app.compose.lazy;

import androidx.compose.runtime.MutableIntState;

public final class SlotPair {
    public MutableIntState firstSlot;
    public MutableIntState secondSlot;
}
