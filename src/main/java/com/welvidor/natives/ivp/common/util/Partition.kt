package com.welvidor.natives.ivp.common.util

/**
 * value starts at 1, one above ordinal; title is the display text.
 */
enum class Partition(val value: Int, val title: String) {
    ONE(1, "花样年华"),
    TWO(2, "青葱岁月")
}
