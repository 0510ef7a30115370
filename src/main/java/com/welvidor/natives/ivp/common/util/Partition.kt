package com.welvidor.natives.ivp.common.util

/**
 * value starts at 1, one above ordinal; title is the display text.
 */
enum class Partition(val value: Int, val title: String) {
    ONE(1, "花样年华"),
    TWO(2, "青葱岁月");

    /** The number saved under "divideInfo" and sent to the server: the same as value. */
    val id: Int get() = value

    /** The partition's area number, as pushed messages carry it: the same as value. */
    val area: Int get() = value

    /** The index that picks the per-partition list files (1 or 2): the same as value. */
    val index: Int get() = value

    val label: String get() = title

    /** [title] under the name other screens use. */
    val displayName: String get() = title
}
