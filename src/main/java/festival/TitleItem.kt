/*
 * A section-title row for the activity list; two rows are equal, and hash alike, exactly when
 * their titles are equal.
 */
package festival

class TitleItem(
    val title: String,
) : ActivityListItem() {
    override fun toString(): String {
        return "Title(title=$title)"
    }

    override fun hashCode(): Int {
        val result: Int = title.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleItem) return false
        if (title != other.title) return false
        return true
    }
}
