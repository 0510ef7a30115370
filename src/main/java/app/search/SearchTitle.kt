package app.search

import com.welvidor.natives.ivp.sdk.R

/**
 * Title row of the search list. Equality and hash depend only on the fixed title resource, so all
 * instances are equal. Written in Kotlin: SearchListItem is sealed, which a Java class cannot extend.
 */
internal class SearchTitle : SearchListItem() {
    val titleRes: Int = R.string.search_recommend_title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchTitle) return false
        return titleRes == other.titleRes
    }

    override fun hashCode(): Int = titleRes.hashCode()

    override fun toString(): String = "Title(title=$titleRes)"
}
