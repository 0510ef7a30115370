/*
 * A post event that records a like on the post with the given id. Instances compare and hash by
 * that id alone.
 */
package app.post;

public final class Liked implements PostEvent {

    public final int postId;

    public Liked(int postId) {
        this.postId = postId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Liked)) {
            return false;
        }
        final Liked liked = (Liked) o;
        return postId == liked.postId;
    }

    @Override
    public int hashCode() {
        // The hash is the raw id, which matches equals because equals compares only the id.
        return postId;
    }

    @Override
    public String toString() {
        return "Liked(postId=" + postId + ")";
    }
}
