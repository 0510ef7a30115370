/*
 * Immutable TeenagerModeEvent for a failed password check. It carries the showDialog flag and
 * compares by value.
 */
package teenager;

public final class VerifyPasswordFail extends TeenagerModeEvent {
    public final boolean showDialog;

    public VerifyPasswordFail(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyPasswordFail)) {
            return false;
        }
        // Two failures are equal exactly when their showDialog flags match.
        return this.showDialog == ((VerifyPasswordFail) obj).showDialog;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so equal events
        // always hash alike.
        return this.showDialog ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "VerifyPasswordFail(showDialog=" + this.showDialog + ")";
    }
}
