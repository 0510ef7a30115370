/*
 * Carries the class name of a destroyed activity as an event; two events are equal, and hash
 * alike, whenever their names match.
 */
package app.ui2

class ActivityDestroyEvent(
    val className: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityDestroyEvent) return false
        if (className != other.className) return false
        return true
    }

    override fun hashCode(): Int {
        return className.hashCode()
    }

    override fun toString(): String {
        return "ActivityDestroyEvent(className=$className)"
    }

}
