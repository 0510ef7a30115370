package com.welvidor.natives.ivp.mainpage.rank

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RankPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * This must equal the number of tab titles set in RankContainerFragment.
     */
    override fun getItemCount(): Int {
        return 3
    }

    // Maps the tab position to the rank type shown on that page
    override fun createFragment(position: Int): Fragment {
        // Any position other than 1 or 2, including 0, shows type 1.
        return when (position) {
            1 -> RankTypeFragment.newInstance(2)
            2 -> RankTypeFragment.newInstance(4)
            else -> RankTypeFragment.newInstance(1)
        }
    }
}
