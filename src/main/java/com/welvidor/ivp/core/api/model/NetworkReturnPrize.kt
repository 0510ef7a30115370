/*
 * Holds a prize description and type, both nullable.
 */
package com.welvidor.ivp.core.api.model

data class NetworkReturnPrize(
    val desc: String?,
    val type: Int?
)
