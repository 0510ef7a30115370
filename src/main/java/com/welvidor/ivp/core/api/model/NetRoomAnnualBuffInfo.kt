/*
 * Pairs two nullable NetRoomAnnualBuff values, one under userBuf and one under roomBuf.
 */
package com.welvidor.ivp.core.api.model

data class NetRoomAnnualBuffInfo(
    val userBuf: NetRoomAnnualBuff?,
    val roomBuf: NetRoomAnnualBuff?,
)
