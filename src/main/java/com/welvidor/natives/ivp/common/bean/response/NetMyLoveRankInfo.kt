/*
 * Same fields as NetLoveRankItem plus needNum; all are required and non-null.
 */
package com.welvidor.natives.ivp.common.bean.response

data class NetMyLoveRankInfo(
    var avatar: String,
    var emceeId: Int,
    var isFollow: Int,
    var loveName: String,
    var loveNum: Int,
    var needNum: Int,
    var nickname: String,
    var rank: String
)
