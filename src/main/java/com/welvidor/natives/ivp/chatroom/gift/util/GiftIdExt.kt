package com.welvidor.natives.ivp.chatroom.gift.util

/** The gift-id ranges that the chat and gift-sending code treat specially. */
object GiftIdExt {
    /** Gift ids 1700 to 1799 are paid in conch rather than gold. */
    fun isGiftIdInRange1700(giftId: Int): Boolean = giftId in 1700 until 1800

    fun isGift1522Or3048(giftId: Int): Boolean = giftId == 1522 || giftId == 3048

    /** Gift ids 8001 to 8004. */
    fun isGiftIdInRange8001(giftId: Int): Boolean = giftId in 8001..8004
}

/** Gift 6694's grab result shows the amount grabbed. */
fun Int.isGift6694(): Boolean = this == 6694

/** Gifts 1934 to 1942, which always go back to the default count and times when sent. */
fun isGift1934To1942(giftId: Int): Boolean = giftId in 1934..1942

/** Gift 1969, the one store gift that is sent without the special-gift handling. */
fun isGift1969(giftId: Int): Boolean = giftId == 1969

/** Gift 8341, the special gift that needs no download; the panel shows its free store count. */
fun isSpecialGift(giftId: Int): Boolean = giftId == 8341

/** Gifts sent with grab keys, each key a packet the room can grab (as RoomMessageHandler lists them). */
fun isInBonusSet(giftId: Int): Boolean = giftId == 1957 || giftId == 6694 || giftId == 2362 || giftId == 1969
