/*
 * Feeds a ViewPager a fixed, prebuilt list of pages: the count is the list size, and each position
 * returns the page at that index.
 */
package com.welvidor.natives.ivp.chatroom.pelnorex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PelnoRexPagerAdapter(
    fm: FragmentManager,
    val mFragments: List<PelnoRexPagerFragment>,
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = mFragments.size

    override fun getItem(position: Int): Fragment = mFragments[position]
}
