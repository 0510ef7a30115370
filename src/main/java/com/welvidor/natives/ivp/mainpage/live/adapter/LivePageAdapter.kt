package com.welvidor.natives.ivp.mainpage.live.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.live.FocusListFragment
import app.livehome.WatchedFragment
import app.mainhost.HiltLiveSelectFragment
import app.mainhost.MainHostFragment

/**
 * Pages of the home live tab, in the order of the tab titles (LiveTabTitlesFunction): recommend or
 * hot, new, follow, watched. With follow hidden only the first two pages exist. Follow is index 2
 * and watched index 3, the indexes their LivePageSelectedEvent handlers expect.
 */
class LivePageAdapter(fragment: Fragment, private val count: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MainHostFragment()
        // The category list reads its tab id from "KEY_BUNDLE_TABID"; 3 is the "new" tab id of
        // LivePageAdatper.
        1 -> HiltLiveSelectFragment().apply { arguments = bundleOf("KEY_BUNDLE_TABID" to TAB_ID_NEW) }
        2 -> FocusListFragment()
        else -> WatchedFragment()
    }

    private companion object {
        const val TAB_ID_NEW = 3
    }
}
