/*
 * Value event carrying one int. It equals another FollowedEvent only when both postId values
 * match, and its hash follows that int.
 */
package app.post.ui;

import app.border.LifecycleHelper;

public final class FollowedEvent {
    /**
     * PostFollowLikeHandler fills this from post.userId, not from post.id.
     */
    public final int postId;

    public FollowedEvent(int i) {
        this.postId = i;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FollowedEvent) && this.postId == ((FollowedEvent) other).postId;
    }

    public int hashCode() {
        return Integer.hashCode(this.postId);
    }

    public String toString() {
        return LifecycleHelper.format(this.postId, "Followed(postId=", ")");
    }
}
