/*
 * Bundles the month, day, last-week and current-week ranking lists, plus banners, into one
 * response object.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import java.io.Serializable

/**
 * Java serialization of this object works only if the RankTabBean and NetLiveBanner elements
 * inside the lists are serializable as well.
 */
data class RankTabPageResponse(
    val monthRankList: List<RankTabBean>,
    val dayRankList: List<RankTabBean>,
    val lastWeekRankList: List<RankTabBean>,
    val weekRankList: List<RankTabBean>,
    val banner: List<NetLiveBanner>,
) : Serializable {
    /**
     * Lists every property in declaration order, which is the format the generated data-class
     * toString would produce.
     */
    override fun toString(): String {
        return "RankTabPageResponse(monthRankList=$monthRankList, dayRankList=$dayRankList, lastWeekRankList=$lastWeekRankList, weekRankList=$weekRankList, banner=$banner)"
    }
}
