/*
 * Describes one styled text run: its text, colour string and bold flag.
 */
package app.chat.message

data class SystemConcatPart(
    val text: String,
    val color: String,
    val bold: Boolean
)
