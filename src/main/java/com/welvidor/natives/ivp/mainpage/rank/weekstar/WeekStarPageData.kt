/*
 * Holds last week's and this week's week-star models, which are private and readable only through
 * the two getters.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

data class WeekStarPageData(
    private val lastWeekList: List<WeekStarModel>,
    private val thisWeekList: List<WeekStarModel>,
) {
    fun getLastWeekItems(): List<WeekStarModel> {
        return lastWeekList
    }

    fun getThisWeekItems(): List<WeekStarModel> {
        return thisWeekList
    }
}
