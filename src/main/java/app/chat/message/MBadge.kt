/*
 * Badge image url with a priority that defaults to 2.
 */
package app.chat.message

data class MBadge(
    @get:JvmName("priorityValue") val priority: Int = 2,
    val url: String,
) : PrioritizedItem() {
    /**
     * The property getter is renamed to priorityValue so that it does not clash with this
     * override.
     */
    override fun getPriority(): Int = priority
}
