/*
 * One more-panel entry; hasNew is mutable so its dot can be cleared in place.
 */
package com.welvidor.natives.ivp.chatroom.moreEntry

import androidx.annotation.DrawableRes

data class MoreItem(
    val name: String,
    @DrawableRes val iconResId: Int,
    val id: Int,
    var hasNew: Boolean = false
)
