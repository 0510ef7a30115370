/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager2, with one page per entry.
 */
package com.welvidor.natives.ivp.game.roomEntry

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class GamePagerAdapter(
    fragment: Fragment,
    val fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance rather than building a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
