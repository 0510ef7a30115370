/*
 * A feed item that wraps a raw list. Equality, hash and text form all delegate to the list, so two
 * items match when their lists hold equal elements in the same order.
 */
package app.post;

import java.util.ArrayList;

public final class OfficialRewardPostList extends FeedItem {

    /**
     * The list is stored as given. If it is null, equals and hashCode throw NullPointerException.
     */
    public final ArrayList list;

    public OfficialRewardPostList(ArrayList list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfficialRewardPostList)) {
            return false;
        }
        final OfficialRewardPostList that = (OfficialRewardPostList) o;
        return list.equals(that.list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return "OfficialRewardPostList(list=" + list + ")";
    }
}
