/*
 * Holds one gift entry's fields as plain strings, counts and levels included, so callers must
 * parse numbers themselves.
 */
package com.welvidor.natives.ivp.common.bean

data class GarveVexBean(
    val addTime: String,
    val giftAcceptIntegral: String,
    val giftName: String,
    val giftNum: String, //数量
    val giftSn: String,
    val nickname: String,
    val richLevel: String,
    val userId: String,
    val vipLevel: String
)
