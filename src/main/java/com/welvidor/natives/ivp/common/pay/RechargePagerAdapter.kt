/*
 * Supplies two ViewPager2 pages: position 0 is a RechargeFragment built from roomId and payWay,
 * and any other position is a ConchExchangeFragment.
 */
package com.welvidor.natives.ivp.common.pay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class RechargePagerAdapter(
    fragmentActivity: FragmentActivity,
    private val roomId: String,
    private val payWay: Int,
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            RechargeFragment.newInstance(roomId, payWay)
        } else {
            ConchExchangeFragment()
        }
    }
}
