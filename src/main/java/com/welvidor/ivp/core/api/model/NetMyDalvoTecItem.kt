/*
 * Holds three integer fields that are compared by value through generated equals.
 */
package com.welvidor.ivp.core.api.model

data class NetMyDalvoTecItem(
    val bgSn: Int,
    val expiryDays: Int,
    val status: Int
)
