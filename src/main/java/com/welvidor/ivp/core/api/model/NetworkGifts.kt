/*
 * Wraps the gift list that a gift-info response carries in its data field.
 */
package com.welvidor.ivp.core.api.model

data class NetworkGifts(
    val giftList: List<NetworkGift>
)
