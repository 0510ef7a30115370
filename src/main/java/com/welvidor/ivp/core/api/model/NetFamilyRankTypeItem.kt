package com.welvidor.ivp.core.api.model

/**
 * 排行榜类型（日，周，月）
 */
data class NetFamilyRankTypeItem(
    val day: List<NetFamilyRankItem>,
    val week: List<NetFamilyRankItem>,
    val month: List<NetFamilyRankItem>,
)
