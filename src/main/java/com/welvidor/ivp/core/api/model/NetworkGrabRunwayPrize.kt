/*
 * Holds a runway prize result in which every field is nullable, so callers check each one.
 */
package com.welvidor.ivp.core.api.model

data class NetworkGrabRunwayPrize(
    val prize: Int?, // 奖励的点币
    val awardType: Int?, //靓号的中奖类型
    val smallGiftName:String?
)
