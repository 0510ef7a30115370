/*
 * All four Int fields are nullable, so each may be absent independently.
 */
package com.welvidor.ivp.core.api.model

data class NetworkWsfStatus(
    val giftNum: Int?,
    val giftSn: Int?,
    val userId: Int?,
    val wsfIsOpen: Int?,
)
