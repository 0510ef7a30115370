package app.chat.message

/**
 * Only url must be given; priority falls back to 2 when omitted.
 */
data class MBadge(
    override val priority: Int = 2,
    val url: String,
) : PrioritizedItem()
