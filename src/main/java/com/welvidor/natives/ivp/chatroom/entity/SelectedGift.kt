/*
 * Pairs a GiftInfo with two flags and three indices, all fixed after construction.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class SelectedGift(
    val giftInfo: GiftInfo,
    val defaultSelected: Boolean = false,
    val navigation: Boolean = false,
    val position: Int,
    val pageIndex: Int,
    val categoryIndex: Int,
)
