/*
 * Immutable reply with a result code, a Long currency, a usn string and a message.
 */
package com.welvidor.ivp.core.api.model

data class IMSendGiftResponse(
    val result: Int,
    val currency: Long,
    val usn: String,
    val message: String?,
)
