/*
 * A text tag with its colours; the data class equals compares the IntArray by reference.
 */
package app.live

data class LiveTextTag(
    val text: String,
    val colors: IntArray,
)
