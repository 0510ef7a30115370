/*
 * Groups three RankListBean lists, one each for day, week and month.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class FastFansListResponse(
    val dayRankList: List<RankListBean>,
    val monthRankList: List<RankListBean>,
    val weekRankList: List<RankListBean>,
)
