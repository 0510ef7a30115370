/*
 * Holds a free gift amount and an integer limited flag.
 */
package com.welvidor.ivp.core.api.model

data class NetworkGetFreeGift(
    val amount: Int,
    val isLimited: Int,
)
