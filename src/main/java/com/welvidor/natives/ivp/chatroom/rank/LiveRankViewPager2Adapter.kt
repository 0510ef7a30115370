/*
 * Supplies the dialog's four ranking pages, creating each page's fragment on demand from the host
 * id, room id and guardian type. The pages belong to the given fragment's child fragment manager
 * and lifecycle.
 */
package com.welvidor.natives.ivp.chatroom.rank

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvidor.natives.ivp.chatroom.fragment.CalraVioFragment
import app.guard.GuardianListFragment as LiveGuardianFragment
import com.welvidor.natives.ivp.love.LoveRankFragment

class LiveRankViewPager2Adapter(
    fragment: Fragment,
    private val hostId: Int,
    private val roomId: String,
    private val guardianType: Int
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 4
    }

    /**
     * The position order must match the tab indices in LiveRankDialogFragment; any other position
     * falls back to the same page as 3.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> LiveFansFragment.newInstance(hostId, roomId)
            1 -> LoveRankFragment.newInstance(roomId)
            2 -> LiveGuardianFragment.newInstance(roomId, guardianType)
            3 -> CalraVioFragment.newInstance(roomId)
            else -> CalraVioFragment.newInstance(roomId)
        }
    }
}
