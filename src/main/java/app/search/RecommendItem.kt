/*
 * Wraps one recommended host bean as a search list row. Equality and hash delegate to the wrapped
 * bean, so two rows match exactly when their beans are equal.
 */
package app.search

import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean

internal class RecommendItem(val item: LivePersonalizedBean) : SearchListItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is RecommendItem) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "Recommend(item=$item)"
    }
}
