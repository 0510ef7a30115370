/*
 * Turns two gift models into the SocialGiftItem rows used by the gift grid, passing selectable
 * through and always setting the second-to-last flag false and the last value 0.
 */
@file:JvmName("GiftConverter")

package com.welvidor.rongim.gift

import com.welvidor.ivp.core.api.model.NetworkRenteTroGift
import com.welvidor.ivp.core.data.Gift
import com.welvidor.natives.ivp.gift.SocialGiftItem

/**
 * A network reward fills only id, amount, name and type. Every other field is zero, false or an
 * empty string.
 */
fun NetworkRenteTroGift.networkRewardToItem(selectable: Boolean): SocialGiftItem {
    return SocialGiftItem(
        giftSn,
        amount,
        giftName,
        0,
        giftType,
        0,
        0,
        0,
        "",
        0,
        0,
        0,
        0,
        false,
        selectable,
        0,
    )
}

fun Gift.giftToItem(selectable: Boolean): SocialGiftItem {
    return SocialGiftItem(
        giftSn.toInt(),
        giftSenderCurrency,
        giftName,
        displayType,
        giftType,
        categoryId,
        vipLevel,
        richLevel,
        desc,
        isNewUserGift,
        deamonLevel,
        achieveLevel,
        loveLevel,
        false,
        selectable,
        0,
    )
}
