/*
 * One ranked list entry; every field is required, with no defaults or nulls.
 */
package com.welvidor.natives.ivp.common.bean.response

data class NetLoveRankItem(
    var avatar: String,
    var emceeId: Int,
    var loveName: String,
    var loveNum: Int,
    var isFollow: Int,
    var nickname: String,
    var rank: String
)
