/*
 * Builds and parses pipe-separated gift message text, and decides from the stored user whether a
 * free gift applies.
 */
package com.welvidor.rongim.gift

import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.user.UserDao

object IMGiftHelper {

    fun buildGiftMessage(giftId: Int, giftName: String, usn: String): String {
        // Adds no MessagePrefix, although parseGiftId strips one.
        return "$giftId|$giftName|$usn"
    }

    fun parseGiftId(message: String): Int {
        // "12|Rose|u1" gives 12. A non-numeric first field throws NumberFormatException.
        return message.removePrefix(MessagePrefix.GIFT.value).split("|")[0].toInt()
    }

    fun isEligibleForFreeGift(targetVip: Int): Boolean {
        val user = UserDao.getUser()
        Timber.k("regDays: ${user.regDays}, vip: ${user.vip}, target vip: $targetVip")
        val condition1 = user.regDays < 7 && user.vip < 3 // 新人
        val condition2 = user.richLevel <= 12 // 富豪0-12级
        // For example, regDays 3, vip 1 and target vip 7 gives true, while target vip 6 is always
        // false.
        return (condition1 || condition2) && targetVip >= 7
    }
}
