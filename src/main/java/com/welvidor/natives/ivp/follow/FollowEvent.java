/*
 * Holds an immutable pair of a list position and a follow flag, compared by value so two events
 * with the same pair are equal and hash alike. New variants come from copy or copy$default rather
 * than from mutation, and toString prints both fields for logs.
 */
package com.welvidor.natives.ivp.follow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowEvent {
    public final int position;
    public final boolean follow;
    public FollowEvent(final int position, final boolean follow) {
        this.position = position;
        this.follow = follow;
    }

    // Bits of mask: 1 keeps the current position, 2 keeps the current follow state
    public static FollowEvent copy$default(FollowEvent event, int position, boolean follow, int mask, Object marker) {
        return event.copy((mask & 1) != 0 ? event.position : position, (mask & 2) != 0 ? event.follow : follow);
    }

    public final int getPosition() {
        return this.position;
    }
    public final boolean getFollow() {
        return this.follow;
    }
   
    @NotNull
    public final FollowEvent copy(final int position, final boolean follow) {
        return new FollowEvent(position, follow);
    }
    public final boolean isFollow() {
        return this.follow;
    }
    public final int getPositionValue() {
        return this.position;
    }
    
    @Override
    @NotNull
    public String toString() {
        return "FollowEvent(position=" + this.position + ", follow=" + this.follow + ")";
    }
    
    @Override
    public int hashCode() {
        // Position times 31 plus Boolean.hashCode, which is 1231 for true and 1237 for false, so
        // position 2 with follow true gives 62 + 1231 = 1293; equals compares the same two fields,
        // so equal events share a hash.
        int result = this.position;
        result = result * 31 + Boolean.hashCode(this.follow);
        return result;
    }
    
    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FollowEvent)) {
            return false;
        } else {
            final FollowEvent event = (FollowEvent)other;
            if (this.position != event.position) {
                return false;
            } else if (this.follow != event.follow) {
                return false;
            } else {
                return true;
            }
        }
    }
}
