/*
 * Prioritized item for a rich level and a host flag. Its fixed priority is one below
 * MaxPrioritySkill's Integer.MAX_VALUE.
 */
package app.chat.message;

public final class RichLevelPriority extends PrioritizedItem {
    public final int richLevel;
    public final boolean isHost;

    public RichLevelPriority(int richLevel, boolean isHost) {
        this.richLevel = richLevel;
        this.isHost = isHost;
    }

    @Override
    public final int getPriority() {
        // The priority does not depend on richLevel or isHost.
        return 2147483646;
    }

    @Override
    public final String toString() {
        return "MRichLevel(priority=2147483646, level=" + this.richLevel + ", host=" + this.isHost + ")";
    }

    @Override
    public final int hashCode() {
        // The ternary yields the same values as Boolean.hashCode, so the hash combines richLevel
        // and then isHost with multiplier 31; int overflow wraps.
        return ((2147483586 + this.richLevel) * 31) + (this.isHost ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RichLevelPriority) || this.richLevel != ((RichLevelPriority) other).richLevel || this.isHost != ((RichLevelPriority) other).isHost) {
            return false;
        }
        return true;
    }
}
