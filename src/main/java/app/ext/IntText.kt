package app.ext

/**
 * The number followed by [suffix]: 3 with "/5" gives "3/5", a progress count over its target.
 */
fun Int.prefixWithInt(suffix: String): String = "$this$suffix"
