/*
 * Value event that carries only the followed flag; two instances are equal exactly when their
 * flags match.
 */
package app.ui;

/**
 * Emit when followed/canceled follow.
 */
public final class FollowedState extends FollowStateEvent {
    /**
     * {@code true} if followed, {@code false} if not followed.
     */
    public final boolean followed;

    public FollowedState(boolean followed) {
        this.followed = followed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof FollowedState) {
            FollowedState other = (FollowedState) o;
            return followed == other.followed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses 1231 and 1237, the values Boolean.hashCode gives, so equal instances hash alike.
        return followed ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Follow(followed=" + followed + ")";
    }
}
