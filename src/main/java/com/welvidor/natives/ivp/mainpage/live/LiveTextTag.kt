/*
 * Pairs a label's text with an array of color values.
 */
package com.welvidor.natives.ivp.mainpage.live

data class LiveTextTag(
    val text: String,
    val colors: IntArray,
)
