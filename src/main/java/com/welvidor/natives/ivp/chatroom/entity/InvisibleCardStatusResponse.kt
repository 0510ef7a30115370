/*
 * Carries a status code, a validity time as text, a price and a number of days.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class InvisibleCardStatusResponse(
    val status: Int,
    val validTime: String,
    val price: Int,
    val days: Int
)
