package giftpage

import com.welvidor.natives.ivp.chatroom.entity.GiftInfo

/** Gifts per panel page: two rows of four. */
const val GIFT_PAGE_SIZE = 8

/** The gift panel's pages of one tab, in order; the last page holds the remainder. */
fun toGiftPages(gifts: List<GiftInfo>): List<List<GiftInfo>> = gifts.chunked(GIFT_PAGE_SIZE)
