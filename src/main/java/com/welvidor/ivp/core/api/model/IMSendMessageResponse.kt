/*
 * Immutable reply pairing an Int result code with a non-null msg string.
 */
package com.welvidor.ivp.core.api.model

data class IMSendMessageResponse(
    val result: Int,
    val msg: String,
)
