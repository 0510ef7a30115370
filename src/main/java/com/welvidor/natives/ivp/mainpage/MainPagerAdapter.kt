/*
 * Feeds a ViewPager2 from a fixed list of prebuilt fragments; the page count is the list size and
 * each position returns its stored fragment.
 */
package com.welvidor.natives.ivp.mainpage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
