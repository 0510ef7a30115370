package app.search

import com.welvidor.natives.ivp.common.bean.SearchItem

internal class SearchResultItem(val item: SearchItem) : SearchListItem() {

    /**
     * Equality and hash delegate to the wrapped SearchItem.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SearchResultItem) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "Search(item=$item)"
    }
}
