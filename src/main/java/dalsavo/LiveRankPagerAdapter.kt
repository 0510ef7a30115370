/*
 * Maps each of the four pager positions to a new child fragment and hands each one only the ids it
 * receives. Page 0 gets hostId and roomId, page 2 gets roomId and guardianType, and the others get
 * roomId alone. The adapter is bound to LiveRankFragment, so its pages follow that fragment's
 * lifecycle.
 */
package dalsavo

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.love.LoveRankFragment
import calravio.AudienceFragment
import app.guard.GuardianListFragment

class LiveRankPagerAdapter(
    fragment: LiveRankFragment,
    private val hostId: Int,
    private val roomId: String,
    private val guardianType: Int,
): FragmentStateAdapter(fragment) {
    /**
     * Fixed at four to match the four tabs handled in LiveRankFragment.selectTab.
     */
    override fun getItemCount(): Int = 4
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            //火力榜
            0 -> LiveFansFragment().apply {
                arguments = Bundle().apply {
                    putInt("hostId", hostId)
                    putString("roomId", roomId)
                }
            }
            //亲密度榜
            1 -> LoveRankFragment().apply {
                arguments = Bundle().apply {
                    putString("roomId", roomId)
                }
            }
            //守护榜
            2 -> GuardianListFragment().apply {
                arguments = Bundle().apply {
                    putString("roomId", roomId)
                    putInt("guardian_type", guardianType)
                }
            }
            else -> AudienceFragment().apply {
                arguments = bundleOf("roomId" to roomId)
            }
        }
    }
}
