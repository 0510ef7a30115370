/*
 * Stateless item that reports the largest int priority. Every instance equals every other, and the
 * constant hash agrees with that.
 */
package app.chat.message;

public final class MaxPrioritySkill extends PrioritizedItem {
    @Override
    public final int getPriority() {
        // No int is larger than Integer.MAX_VALUE, so no other item can report a higher priority.
        return Integer.MAX_VALUE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaxPrioritySkill)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final String toString() {
        return "CQJSkill(priority=2147483647)";
    }
}
