/*
 * Null-safe defaults and lenient parsing for primitives. Nullable values collapse to zero or a
 * caller default, and failed parses return the default instead of throwing.
 */
package com.welvidor.ivp.core.util

fun Int?.intOrZero(): Int = this ?: 0

fun Float?.floatOrZero(): Float = this ?: 0f

fun Long?.longOrZero(): Long = this ?: 0L

fun Int.isNonZero(): Boolean = this != 0

/**
 * null and false both map to 0.
 */
fun Boolean?.booleanToInt(): Int = if (this == true) 1 else 0

fun intOrDefault(value: Int?, default: Int): Int = value ?: default

fun stringOrDefault(string: String?, value: String): String = string ?: value

fun String?.parseIntOrZero(): Int = parseIntOrDefault(this, 0)

/**
 * null input and text that toInt rejects, such as "12a", "3.5" or " 12", all return default.
 */
fun parseIntOrDefault(value: String?, default: Int): Int {
    return try {
        value?.toInt() ?: default
    } catch (e: Exception) {
        default
    }
}

fun parseFloatOrDefault(value: String?, default: Float): Float {
    return try {
        value?.toFloat() ?: default
    } catch (e: Exception) {
        default
    }
}

fun String.isOne(): Boolean = this == "1"
