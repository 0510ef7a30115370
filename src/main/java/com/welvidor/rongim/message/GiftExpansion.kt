package com.welvidor.rongim.message

import java.util.HashMap

const val GIFT_EXPANSION_KEY_STATUS = "status"

/**
 * Returns 0, the INITIAL value, when the map or the status key is missing, or when the value is
 * not an integer.
 */
fun giftStatus(expansion: Map<String, String>?): Int {
    return try {
        expansion?.get(GIFT_EXPANSION_KEY_STATUS)?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }
}

/**
 * The status is stored as a decimal string, for example RECEIVE_FAIL becomes "2".
 */
fun giftStatusExpansion(status: GiftExpansionStatus): HashMap<String, String> {
    val hashMap = HashMap<String, String>()
    hashMap[GIFT_EXPANSION_KEY_STATUS] = status.value.toString()
    return hashMap
}

fun initialGiftExpansion(): HashMap<String, String> {
    return giftStatusExpansion(GiftExpansionStatus.INITIAL)
}

/**
 * An expansion is a gift expansion when it carries the gift status key; other expansion updates
 * are not about gifts.
 */
fun isGiftExpansion(expansion: Map<String, String>?): Boolean {
    return expansion?.containsKey(GIFT_EXPANSION_KEY_STATUS) == true
}
