/*
 * Value event for a recovered shut that holds whether the user did it; equality and hashing use
 * only that flag.
 */
package app.ui;

/**
 * Emit when recovered shut.
 */
public final class RecoverShutSuccessState extends FollowStateEvent {
    /**
     * {@code true} if operated by user.
     */
    public final boolean byUser;

    public RecoverShutSuccessState(boolean byUser) {
        this.byUser = byUser;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof RecoverShutSuccessState) {
            RecoverShutSuccessState other = (RecoverShutSuccessState) o;
            return byUser == other.byUser;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode, so equal events hash alike.
        return byUser ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // Prints the flag in a data-class style string such as RecoverShutSuccess(byUser=true).
        return "RecoverShutSuccess(byUser=" + byUser + ")";
    }
}
