package com.welvidor.natives.ivp.message.border

/**
 * Color configuration for border rendering.
 *
 * @property bg           Background color
 * @property nickname     Nickname text color
 * @property stroke       Stroke color
 * @property outerStroke  Outer stroke color
 */
data class MBorderColors(
    val bg: String? = null,
    val nickname: String? = null,
    val stroke: String? = null,
    val outerStroke: String? = null,
)
