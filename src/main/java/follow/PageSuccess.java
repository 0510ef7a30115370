/*
 * FollowListResult case carrying a page number, its item list and a more-pages flag. Equality and
 * hashing cover all three fields, and toString builds a Success(...) description.
 */
package follow;

import app.border.LifecycleHelper;

import java.util.ArrayList;

public final class PageSuccess extends FollowListResult {
    public final ArrayList list;
    public final int pageNo;
    public final boolean hasMore;

    public PageSuccess(int pageNo, ArrayList list, boolean hasMore) {
        this.pageNo = pageNo;
        this.list = list;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PageSuccess) {
            PageSuccess pageSuccess = (PageSuccess) other;
            if (this.pageNo == pageSuccess.pageNo && this.list.equals(pageSuccess.list) && this.hasMore == pageSuccess.hasMore) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: pageNo 2, an empty list (hash 1) and hasMore true give (1 + 62) * 31 + 1231 =
        // 3184.
        int hashCode = this.list.hashCode() + (this.pageNo * 31);
        return (hashCode * 31) + (this.hasMore ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(pageNo=");
        sb.append(this.pageNo);
        sb.append(", list=");
        sb.append(this.list);
        sb.append(", hasMore=");
        // The builder, hasMore and the closing text go to LifecycleHelper.appendAndBuild, whose
        // result is returned.
        return LifecycleHelper.appendAndBuild(sb, this.hasMore, ")");
    }
}
