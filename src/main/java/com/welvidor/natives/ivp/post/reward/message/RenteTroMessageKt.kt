/*
 * Maps a network display item to a RenteTroMessage by renaming its fields and wrapping both user
 * names in IvpNickname.
 */
package com.welvidor.natives.ivp.post.reward.message

import com.welvidor.ivp.core.api.model.NetworkRenteTroDisplayItem
import com.welvidor.ivp.core.data.model.IvpNickname

/**
 * enableNavigation is true only when isEmcee equals exactly 1, so 0, 2 or any other value gives
 * false.
 */
fun NetworkRenteTroDisplayItem.toRenteTroMessage() = RenteTroMessage(
    postId = this.newsId,
    senderAvatar = this.rewardUserAvatar,
    senderNick = IvpNickname(this.rewardUserName),
    receiverAvatar = this.newsUserAvatar,
    receiverNick = IvpNickname(this.newsUserName),
    giftId = this.giftSn,
    giftNum = this.giftNum,
    enableNavigation = this.isEmcee == 1,
)
