package util

/** True when [index] is a valid position in this collection. */
fun Collection<*>.isIndexInBounds(index: Int): Boolean = index in indices
