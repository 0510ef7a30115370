/*
 * An impression label with a usage count and a deletable flag.
 */
package app.profile.impression

public data class Impression(
    val content: String,
    val count: Int = 0,
    val deletable: Boolean = false
)
