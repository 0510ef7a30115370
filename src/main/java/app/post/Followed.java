/*
 * A post event that records a follow on the post with the given id. Equality and hash depend only
 * on that id, so two events for one post are interchangeable.
 */
package app.post;

public final class Followed implements PostEvent {

    public final int postId;

    public Followed(int postId) {
        this.postId = postId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Followed)) {
            return false;
        }
        final Followed followed = (Followed) o;
        return postId == followed.postId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash; for example, post 42 hashes to 42.
        return postId;
    }

    @Override
    public String toString() {
        return "Followed(postId=" + postId + ")";
    }
}
