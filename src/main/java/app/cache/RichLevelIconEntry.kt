/*
 * Immutable pair of image paths, one general and one used in chat.
 */
package app.cache

data class RichLevelIconEntry(
    val imagePath: String,
    val chatImagePath: String
)
