/*
 * Holds a live-status reply as three fields: result code, live value and room id.
 */
package com.welvidor.ivp.core.api.model

data class LiveStatusResponse(
    val result: Int,
    val live: Int,
    val roomId: String,
)
