/*
 * Supplies three ranking pages, one LiveDalsaVoFragment each, choosing the day, week or month list
 * by page position. Each page gets a fresh ArrayList copy of its list plus the room id through
 * arguments, which the fragment reads in onAttach.
 */
package com.welvidor.natives.ivp.chatroom.rank

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean

class LiveFansViewPager2Adapter(
    fragment: Fragment,
    private val roomId: String,
    private val dayRankList: List<NetworkDalsaVoBean>,
    private val weekRankList: List<NetworkDalsaVoBean>,
    private val monthRankList: List<NetworkDalsaVoBean>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        val fragment = LiveDalsaVoFragment()
        // Positions 0 and 1 map to day and week; every other position, which given getItemCount is
        // only 2, gets the month list.
        val list = when (position) {
            0 -> dayRankList
            1 -> weekRankList
            else -> monthRankList
        }
        fragment.arguments = Bundle().apply {
            putParcelableArrayList(
                LiveDalsaVoFragment.FANS_RANK_LIST_KEY,
                ArrayList(list),
            )
            putString("roomId", roomId)
        }
        return fragment
    }
}
