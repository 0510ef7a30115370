package app.live

/**
 * hostList is a mutable ArrayList, while banner may be null.
 */
data class LiveList(
    val hostList: ArrayList<LiveHost>,
    val banner: List<String>?,
    val hasNextPage: Boolean,
)
