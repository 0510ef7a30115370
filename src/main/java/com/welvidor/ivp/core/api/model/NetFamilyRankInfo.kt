package com.welvidor.ivp.core.api.model

/**
 * 总排行次数
 *
 * @param consumeRank 消费排行次数
 * @param fightRank 战力排行次数
 * @param popularRank 人气排行
 */
 data class NetFamilyRankInfo(
    val consumeRank: Int,
    val fightRank: Int,
    val popularRank: Int
)
