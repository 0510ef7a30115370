/*
 * Carries one non-null Int amount from a red-packet grab result.
 */
package com.welvidor.ivp.core.api.model

data class NetworkGrabRedPacket(
    val amount: Int// 中奖金额
)
