/*
 * Value event for a successful shut that holds whether the user did it; two events are equal when
 * their byUser flags match.
 */
package app.ui;

/**
 * Emit when shut.
 */
public final class ShutSuccessState extends FollowStateEvent {
    /**
     * {@code true} if operated by user.
     */
    public final boolean byUser;

    public ShutSuccessState(boolean byUser) {
        this.byUser = byUser;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ShutSuccessState) {
            ShutSuccessState other = (ShutSuccessState) o;
            return byUser == other.byUser;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns Boolean.hashCode's values for the flag, which keeps hashing consistent with
        // equals.
        return byUser ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ShutSuccess(byUser=" + byUser + ")";
    }
}
