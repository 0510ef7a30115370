/*
 * Holds an optional LiveHost; toString always prints banner as null.
 */
package app.live

data class LiveEntity(
    val host: LiveHost?,
) {
    override fun toString(): String = "LiveEntity(banner=null, host=$host)"
}
