/*
 * Supplies the host ranking ViewPager2 with its pages. The page count comes from
 * rankForHostConfig, and createFragment maps position 0 to a fans list for the current uid, 1 to a
 * love ranking and 2 to a guardian list.
 */
package com.welvidor.natives.ivp.mainpage.rank.host

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvidor.natives.ivp.chatroom.rank.LiveFansFragment
import app.guard.GuardianListFragment as LiveGuardianFragment
import com.welvidor.natives.ivp.love.LoveRankFragment
import com.welvidor.natives.ivp.user.UserDao

/**
 * 主播排行页面ViewPager adapter.
 */
class RankForHostPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    /**
     * Positions above 2 reach the else branch and throw, so the config size and the when cases
     * must stay in step.
     */
    override fun getItemCount() = rankForHostConfig.size

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // The uid comes from UserDao, and the other arguments here are empty strings or zero.
            0 -> LiveFansFragment.newInstance(UserDao.getUidOrNegative(), "")
            1 -> LoveRankFragment.newInstance("")
            2 -> LiveGuardianFragment.newInstance("", 0)
            else -> throw IllegalArgumentException("position invalid")
        }
    }
}
