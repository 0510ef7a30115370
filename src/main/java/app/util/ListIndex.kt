package app.util

/**
 * True when [index] does not address an element of [list]: negative, at or past its size, or the
 * list is null.
 */
fun isIndexOutOfRange(index: Int, list: List<*>?): Boolean = list == null || index < 0 || index >= list.size
