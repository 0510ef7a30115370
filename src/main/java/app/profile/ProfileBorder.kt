/*
 * Holds one profile border image URL and whether it is selected.
 */
package app.profile

data class ProfileBorder(
    val url: String,
    val selected: Boolean,
)
