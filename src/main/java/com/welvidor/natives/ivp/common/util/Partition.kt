package com.welvidor.natives.ivp.common.util

/**
 * value starts at 1, one above ordinal; title is the display text.
 */
enum class Partition(val value: Int, val title: String) {
    ONE(1, "花样年华"),
    TWO(2, "青葱岁月");

    /** [value] under the names other screens use (the zone / area number). */
    val area: Int get() = value
    val id: Int get() = value

    /** [title] under the names other screens use. */
    val displayName: String get() = title
    val label: String get() = title
}
