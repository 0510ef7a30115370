/*
 * Wraps an int count as a value. Two instances are equal exactly when their counts match, and
 * hashCode returns the count itself, so a count of 3 hashes to 3.
 */
package app.signin;

import app.border.LifecycleHelper;

public final class UseCount extends ContextAvailableListener {
    public final int count;

    public UseCount(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UseCount)) {
            return false;
        }
        UseCount that = (UseCount) other;
        if (this.count != that.count) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.count;
    }

    @Override
    public final String toString() {
        // The count is handed to LifecycleHelper.format with a "Use(count=" prefix and a ")"
        // suffix.
        return LifecycleHelper.format(this.count, "Use(count=", ")");
    }
}
