/*
 * Pairs two Int values; isLimited is typed Int rather than Boolean, so it can hold any integer.
 */
package com.welvidor.ivp.core.api.model

data class NetworkQueryFreeGift(
    val amount: Int,
    val isLimited: Int,
)
