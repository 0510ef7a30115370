/*
 * Badge data with an icon given by URL or resource id, a title, and a required value.
 */
package app.ui

internal data class HostBadgeContent(
    val iconUrl: String = "",
    val iconResId: Int = 0,
    val title: String = "",
    val value: String,
)
