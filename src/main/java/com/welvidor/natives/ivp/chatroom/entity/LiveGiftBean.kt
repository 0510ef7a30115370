/*
 * One sent gift shown in the chat: sender, description, gift, count, time and URL postfix.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class LiveGiftBean(
    var userId: Int,
    var avatar: String,
    var nickname: String,
    var desc: String,
    var giftId: Int,
    var num: Int,
    var sendTime: Long,
    var postfix: String,
)
