package util

/** A missing number counts as 0. */
fun Int?.orZero(): Int = this ?: 0

/** A missing number counts as 0. */
fun Long?.orZero(): Long = this ?: 0
