/*
 * Combines one NetMyLoveRankInfo with a NetLoveRankItem list; every field has a default.
 */
package com.welvidor.natives.ivp.common.bean.response

data class NetLoveRankingInfo(
    var loveInfo: NetMyLoveRankInfo? = null,
    var result: Int = 0,
    var list: List<NetLoveRankItem>? = null,
    var total: Int? = 0
)
