/*
 * Image tag loaded either from a remote url or from a bundled drawable, where 0 means no drawable.
 */
package com.welvidor.natives.ivp.mainpage.live

import androidx.annotation.DrawableRes

data class LiveImageTag(
    val url: String? = null,
    @DrawableRes
    val iconResId: Int = 0,
)
