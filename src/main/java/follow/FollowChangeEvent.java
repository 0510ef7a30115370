/*
 * Immutable value pairing a list position with a follow flag; equality and hashing use both
 * fields, so two events for the same position and flag compare equal.
 */
package follow;

public final class FollowChangeEvent {
    public final boolean follow;
    public final int position;

    public FollowChangeEvent(int position, boolean follow) {
        this.position = position;
        this.follow = follow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FollowChangeEvent) {
            FollowChangeEvent followChangeEvent = (FollowChangeEvent) other;
            if (this.position == followChangeEvent.position && this.follow == followChangeEvent.follow) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The flag adds 1231 or 1237, the values Boolean.hashCode uses; position 3 with follow
        // true gives 93 + 1231 = 1324.
        return this.position * 31 + (this.follow ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FollowEvent(position=" + this.position + ", follow=" + this.follow + ")";
    }
}
