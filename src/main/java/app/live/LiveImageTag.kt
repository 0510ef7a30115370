/*
 * An image tag: an optional URL and a resource id defaulting to 0.
 */
package app.live

data class LiveImageTag(
    val url: String? = null,
    val iconResId: Int = 0,
)
