/*
 * Immutable value record holding a coin amount and fruit id, with a coin type that may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetIxvoZa(
    val coin: Int,
    val coinType: Int?,
    val fruitId: Int,
)
