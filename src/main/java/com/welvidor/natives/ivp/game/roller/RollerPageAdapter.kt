/*
 * Supplies the roller pager's two pages: position 0 is the game page and position 1 is the count
 * page, and any other position throws.
 */
package com.welvidor.natives.ivp.game.roller

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RollerPageAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RollerGameFragment.newInstance()
            1 -> RollerCountFragment.newInstance()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
