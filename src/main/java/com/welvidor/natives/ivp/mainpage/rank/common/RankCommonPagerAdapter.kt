/*
 * Supplies a fixed three-page pager. Pages 0, 1 and 2 each get a RankCommonListFragment built from
 * the day, week and month lists of one response, copied into ArrayLists for the fragment
 * arguments. Any other position falls back to the day list.
 */
package com.welvidor.natives.ivp.mainpage.rank.common

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse

internal class RankCommonPagerAdapter(
    fragment: Fragment,
    private val rankType: Int,
    private val pageData: RankTabPageResponse
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RankCommonListFragment.newInstance(rankType, ArrayList(pageData.dayRankList))
            1 -> RankCommonListFragment.newInstance(rankType, ArrayList(pageData.weekRankList))
            2 -> RankCommonListFragment.newInstance(rankType, ArrayList(pageData.monthRankList))
            else -> RankCommonListFragment.newInstance(rankType, ArrayList(pageData.dayRankList))
        }
    }
}
