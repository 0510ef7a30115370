/*
 * Holds a purchase result code and a nullable valid-time string.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class BuyInvisibleCardResponse(
    val result: Int,
    val validTime: String?,
)
