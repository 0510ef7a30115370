/*
 * Holds one reward record for a post: the sender, the receiver, which gift was sent and how many,
 * and whether navigation is enabled.
 */
package com.welvidor.natives.ivp.post.reward.message

import com.welvidor.ivp.core.data.model.IvpNickname

data class RenteTroMessage(
    val postId: Int,
    val senderAvatar: String,
    val senderNick: IvpNickname,
    val receiverAvatar: String,
    val receiverNick: IvpNickname,
    val giftId: Int,
    val giftNum: Int,
    val enableNavigation: Boolean,
)
