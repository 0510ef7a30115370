/*
 * Groups a family's goods list with its level, badge word and totals; only the next-level goods
 * list may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyGoodsInfo(
    val amount: Int,
    val familyBadgeWord: String,
    val familyLevel: Int,
    val goods: List<NetFamilyGoods>,
    val nextLevelGoods: List<NetFamilyNextLevelGoods>?,
    val userPoint: Int
)
