/*
 * Supplies the two pages of the weekly star ranking: page 1 holds this week's items and page 0
 * holds last week's. Each list is copied into an ArrayList because newInstance stores it as a
 * parcelable array list.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RankWeekStarPagerAdapter(
    fragment: Fragment,
    private val data: WeekStarPageData,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 1) {
            RankWeekStarListFragment.newInstance(ArrayList(data.getThisWeekItems()))
        } else {
            RankWeekStarListFragment.newInstance(ArrayList(data.getLastWeekItems()))
        }
    }
}
