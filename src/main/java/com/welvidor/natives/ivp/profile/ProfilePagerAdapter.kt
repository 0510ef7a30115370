/*
 * Serves a caller-built list of fragments to a ViewPager2, one page per fragment, in list order.
 */
package com.welvidor.natives.ivp.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ProfilePagerAdapter(
    fragmentActivity: FragmentActivity,
    val fragments: List<Fragment>,
) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int) = fragments[position]
    override fun getItemCount() = fragments.size
}
