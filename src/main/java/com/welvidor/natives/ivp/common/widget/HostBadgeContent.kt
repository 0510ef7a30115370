/*
 * Badge row data: icon URL or resource, title and value; empty or zero means unset.
 */
package com.welvidor.natives.ivp.common.widget

import androidx.annotation.DrawableRes

data class HostBadgeContent(
    val iconUrl: String = "",
    @DrawableRes val iconResId: Int = 0,
    val title: String = "",
    val value: String = "",
)
