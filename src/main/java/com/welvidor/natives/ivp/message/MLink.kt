/*
 * Link text, its color and an optional click handler, which is null when omitted.
 */
package com.welvidor.natives.ivp.message

import androidx.annotation.ColorInt

data class MLink(
    val text: String,
    @ColorInt val color: Int,
    val onClick: (() -> Unit)? = null,
)
