/*
 * Immutable TeenagerModeEvent for a passed password check. It carries the isCheckAuth flag and
 * compares by value.
 */
package teenager;

public final class VerifyPasswordSuccess extends TeenagerModeEvent {
    public final boolean isCheckAuth;

    public VerifyPasswordSuccess(boolean isCheckAuth) {
        this.isCheckAuth = isCheckAuth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyPasswordSuccess)) {
            return false;
        }
        // Two successes are equal exactly when their isCheckAuth flags match, whatever the
        // instances.
        return this.isCheckAuth == ((VerifyPasswordSuccess) obj).isCheckAuth;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false, the same values Boolean.hashCode gives, which keeps
        // the hash consistent with equals.
        return this.isCheckAuth ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "VerifyPasswordSuccess(isCheckAuth=" + this.isCheckAuth + ")";
    }
}
