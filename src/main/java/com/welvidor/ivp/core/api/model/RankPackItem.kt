/*
 * One rank pack entry: a gift name, a gift count and the integer giftSn.
 */
package com.welvidor.ivp.core.api.model

data class RankPackItem(
    var giftName: String,
    var giftNum: Int,
    var giftSn: Int
)
