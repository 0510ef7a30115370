/*
 * Immutable set of six refresh flags, built from a bit mask, with value equality over all six
 * flags.
 */
package app.gift;

public final class RefreshPostListEvent {

    public final boolean publishPostSuccess;

    public final boolean commentSuccess;

    public final boolean likeSuccess;

    public final boolean deleteCommentSuccess;

    public final boolean postNotExist;

    public final boolean getPostDetailFail;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshPostListEvent)) {
            return false;
        }
        RefreshPostListEvent refreshPostListEvent = (RefreshPostListEvent) obj;
        // Two events are equal only when every one of the six flags matches.
        return this.publishPostSuccess == refreshPostListEvent.publishPostSuccess && this.commentSuccess == refreshPostListEvent.commentSuccess && this.likeSuccess == refreshPostListEvent.likeSuccess && this.deleteCommentSuccess == refreshPostListEvent.deleteCommentSuccess && this.postNotExist == refreshPostListEvent.postNotExist && this.getPostDetailFail == refreshPostListEvent.getPostDetailFail;
    }

    public final int hashCode() {
        // Uses 1231 for true and 1237 for false, the same values as Boolean.hashCode, folded left
        // to right with multiplier 31.
        return (((((this.publishPostSuccess ? 1231 : 1237) * 31 + (this.commentSuccess ? 1231 : 1237)) * 31
                + (this.likeSuccess ? 1231 : 1237)) * 31 + (this.deleteCommentSuccess ? 1231 : 1237)) * 31
                + (this.postNotExist ? 1231 : 1237)) * 31 + (this.getPostDetailFail ? 1231 : 1237);
    }

    public final String toString() {
        return "RefreshPostListEvent(publishPostSuccess=" + this.publishPostSuccess + ", commentSuccess=" + this.commentSuccess
                + ", likeSuccess=" + this.likeSuccess + ", deleteCommentSuccess=" + this.deleteCommentSuccess
                + ", postNotExist=" + this.postNotExist + ", getPostDetailFail=" + this.getPostDetailFail + ")";
    }

    // Each set bit in the mask turns the matching flag off.
    public RefreshPostListEvent(int i10) {
        // Example: mask 5 sets bits 1 and 4, so publishPostSuccess and likeSuccess are false and
        // the other four are true; mask 0 leaves all six true, and bits above 32 are ignored.
        this.publishPostSuccess = (i10 & 1) == 0;
        this.commentSuccess = (i10 & 2) == 0;
        this.likeSuccess = (i10 & 4) == 0;
        this.deleteCommentSuccess = (i10 & 8) == 0;
        this.postNotExist = (i10 & 16) == 0;
        this.getPostDetailFail = (i10 & 32) == 0;
    }
}
