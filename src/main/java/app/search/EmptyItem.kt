/*
 * Marks the row shown when a search finds nothing. Equality and hash follow only the fixed title,
 * so any two instances compare equal.
 */
package app.search

internal class EmptyItem : SearchListItem() {
    val title = "没有找到这个主播"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is EmptyItem) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "Empty(title=$title)"
    }
}
