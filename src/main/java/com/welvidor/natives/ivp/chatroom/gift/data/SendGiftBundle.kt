/*
 * Holds one gift-send request; giftId, receiverUid, giftNum, store and time have no defaults and
 * must be given.
 */
package com.welvidor.natives.ivp.chatroom.gift.data

data class SendGiftBundle(
    val giftId: Int,
    val receiverUid: Int,
    val giftNum: Int,
    val store: Int,
    val longPress: Boolean = false,
    val time: Int,
    val lianSong: Int = 0,
    val lianSongTime: Int = 0,
    val fastMode: Boolean = false,
    val password: String? = null,
)
