/*
 * Supplies three pages, each a new DalsaVoFragment built from the day, week or month rank list
 * plus the room id, all passed through the fragment arguments.
 */
package dalsavo

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean

class DalsaVoPagerAdapter(
        fragment: Fragment,
        private val roomId: String,
        private val dayRankList: List<NetworkDalsaVoBean>,
        private val weekRankList: List<NetworkDalsaVoBean>,
        private val monthRankList: List<NetworkDalsaVoBean>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Position 0 gets the day list and 1 the week list; any other position, including 2, gets the
     * month list.
     */
    override fun createFragment(position: Int): Fragment {
        return DalsaVoFragment().apply {
            arguments = Bundle().apply {
                // Keys must match what DalsaVoFragment reads. The list is copied into an
                // ArrayList because putParcelableArrayList takes only that type.
                putParcelableArrayList(
                        "fans_rank_list",
                        ArrayList(
                                when (position) {
                                    0 -> dayRankList
                                    1 -> weekRankList
                                    else -> monthRankList
                                }
                        ),
                )
                // roomId is always put, so a page treats itself as in a room whenever this string
                // is non-empty.
                putString("roomId", roomId)
            }
        }
    }
}
