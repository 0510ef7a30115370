/*
 * Holds a popup row's text and its selected flag, which sets the row's color.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

data class GiftPopSelectItem(
    val content: String,
    var selected: Boolean,
)
