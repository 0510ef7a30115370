/*
 * Gives a ViewPager a fixed list of fragments with their titles. The page count comes from
 * fragmentList, so titleList needs an entry for every page.
 */
package com.welvidor.rongim.contact

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ContactPagerAdapter(fm: FragmentManager, val titleList: List<String>, val fragmentList: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
