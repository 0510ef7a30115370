/*
 * Models two outcomes: success carrying a gift, or insufficiency carrying no data.
 */
package com.welvidor.rongim.gift

import com.welvidor.natives.ivp.gift.SocialGiftItem

sealed class RenteTroResult {

    data class Success(val gift: SocialGiftItem) : RenteTroResult()
    data object Insufficient : RenteTroResult()
}
