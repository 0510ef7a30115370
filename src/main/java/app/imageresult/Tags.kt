/*
 * Wraps a class-keyed tag map and takes its equality, hash and text straight from the map, so tag
 * sets compare by content.
 */
package app.imageresult

/**
 * A map of tags, compared by value.
 */
class Tags(val tags: Map<Class<*>, Any>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tags) return false
        return tags == other.tags
    }

    override fun hashCode(): Int = tags.hashCode()

    override fun toString(): String = "Tags(tags=$tags)"

    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
