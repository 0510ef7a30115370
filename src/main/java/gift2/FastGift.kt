/*
 * Holds a gift together with a count and a time value.
 */
package gift2

import com.welvidor.natives.ivp.chatroom.entity.GiftInfo

data class FastGift(
        val giftInfo: GiftInfo,
        val num: Int,
        val time: Int,
)
