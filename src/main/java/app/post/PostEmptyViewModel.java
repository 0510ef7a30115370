/*
 * A feed item that holds a follow count and an invite flag. It compares by both fields and hashes
 * them with the usual multiplier-31 scheme.
 */
package app.post;

public final class PostEmptyViewModel extends FeedItem {

    public final int followNum;

    public final boolean showInvite;

    public PostEmptyViewModel(int followNum, boolean showInvite) {
        this.followNum = followNum;
        this.showInvite = showInvite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PostEmptyViewModel)) {
            return false;
        }
        final PostEmptyViewModel that = (PostEmptyViewModel) o;
        if (followNum != that.followNum) {
            return false;
        }
        return showInvite == that.showInvite;
    }

    @Override
    public int hashCode() {
        int result = followNum;
        // For example, followNum 3 with showInvite true gives 31*3 + 1231 = 1324; with showInvite
        // false it gives 93 + 1237 = 1330.
        result = 31 * result + (showInvite ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "PostEmptyViewModel(followNum=" + followNum + ", showInvite=" + showInvite + ")";
    }
}
