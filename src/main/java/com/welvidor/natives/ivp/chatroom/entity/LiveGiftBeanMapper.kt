/*
 * Builds a LiveGiftBean from an RSendGift message, copying the sender's fields and the gift's own
 * fields.
 */
package com.welvidor.natives.ivp.chatroom.entity

import app.message.bus.RSendGift

object LiveGiftBeanMapper {
    @JvmStatic
    fun toLiveGiftBean(gift: RSendGift): LiveGiftBean {
        return with(gift.sender) {
            // sendTime is the local clock at the moment of mapping, not a time carried by the
            // message.
            LiveGiftBean(
                uid, // userId
                avatar, // avatar
                nickname, // nickname
                ("\u9001\u51fa" +  // Send out
                        gift.giftName),
                gift.giftId, // giftId
                gift.giftNum, // num
                System.currentTimeMillis(), // sendTime
                gift.giftUrlPostfix // postfix
            )
        }
    }
}
