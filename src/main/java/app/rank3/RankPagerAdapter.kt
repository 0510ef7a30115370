/*
 * Supplies three rank pages to a ViewPager2, for the day, week and month lists of one
 * RankTabPageResponse. Each page is a new RankListFragment that gets the shared rank type and a
 * copy of its list through its arguments.
 */
package app.rank3

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.rank2.RankTabFragment
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse

class RankPagerAdapter(
    fragment: RankTabFragment,
    private val rankType: Int,
    private val data: RankTabPageResponse,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0 to 2 falls back to the day list, though getItemCount keeps
        // positions within that range.
        val list = when (position) {
            0 -> ArrayList(data.dayRankList)
            1 -> ArrayList(data.weekRankList)
            2 -> ArrayList(data.monthRankList)
            else -> ArrayList(data.dayRankList)
        }

        return RankListFragment().apply {
            // These keys must match the ones RankListFragment.onAttach reads.
            arguments = Bundle().apply {
                putInt("rank_type", this@RankPagerAdapter.rankType)
                putParcelableArrayList("rank_list", list)
            }
        }
    }
}
