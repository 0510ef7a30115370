/*
 * Prioritized item for a gold guard level, with a fixed priority of 1. The level is the only field
 * used by equality and hashing.
 */
package app.chat.message;

import app.border.LifecycleHelper;

public final class GoldGuardPriority extends PrioritizedItem {
    public final int level;

    public GoldGuardPriority(int level) {
        this.level = level;
    }

    @Override
    public final int getPriority() {
        // The priority is constant whatever the level, so every instance has the same priority.
        return 1;
    }

    @Override
    public final String toString() {
        return LifecycleHelper.wrapWithInt(this.level, "MGoldGuardInfo(priority=1, level=", ")");
    }

    @Override
    public final int hashCode() {
        // Example: level 5 hashes to 31 + 5 = 36.
        return 31 + this.level;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoldGuardPriority) || this.level != ((GoldGuardPriority) other).level) {
            return false;
        }
        return true;
    }
}
