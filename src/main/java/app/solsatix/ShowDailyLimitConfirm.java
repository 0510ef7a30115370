/*
 * UserEvent carrying one int value, with equality, hash and text based on that value alone.
 */
package app.solsatix;

import app.border.LifecycleHelper;

public final class ShowDailyLimitConfirm extends UserEvent {
    public final int value;

    public ShowDailyLimitConfirm(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowDailyLimitConfirm)) {
            return false;
        }
        if (value != ((ShowDailyLimitConfirm) obj).value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The int itself is the hash, which agrees with equals because two events are equal
        // exactly when their values match.
        return value;
    }

    public final String toString() {
        return LifecycleHelper.wrapWithInt(value, "ShowDailyLimitConfirmDialog(value=", ")");
    }
}
