package app.search;

import com.welvidor.natives.ivp.sdk.R;

import app.border.LifecycleHelper;

/**
 * Title row of the search list. Equality and hash depend only on the fixed title resource, so all
 * instances are equal.
 */
public final class SearchTitle extends SearchItem2 {
    public final int titleRes = R.string.search_recommend_title;

    public SearchTitle() {
        
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchTitle)) {
            return false;
        }
        SearchTitle other = (SearchTitle) o;
        return this.titleRes == other.titleRes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.titleRes);
    }

    @Override
    public final String toString() {
        return LifecycleHelper.wrap(this.titleRes, "Title(title=", ")");
    }
}
