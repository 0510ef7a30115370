package com.welvidor.ivp.core.api.model

/**
 * 战队排行榜
 *
 * 按排行榜类型分：消费，人气，战力
 * 消费：day，week，month
 * 人气：day，week，month
 * 战力：day，week，month
 */
data class NetFamilyRank(
    val consume: NetFamilyRankTypeItem,
    val popular: NetFamilyRankTypeItem,
    val fight: NetFamilyRankTypeItem,
)
