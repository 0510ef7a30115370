/*
 * Moves the LiveRankFragment pager to the page chosen by index when a tab is clicked.
 */
package dalsavo

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class TabClickListener(private val owner: LiveRankFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Indexes 0 to 2 select the page of that number; any other index selects page 3.
        when (index) {
            0 -> (owner.binding!!.pagerLiveRank as ViewPager2).setCurrentItem(0)
            1 -> (owner.binding!!.pagerLiveRank as ViewPager2).setCurrentItem(1)
            2 -> (owner.binding!!.pagerLiveRank as ViewPager2).setCurrentItem(2)
            else -> (owner.binding!!.pagerLiveRank as ViewPager2).setCurrentItem(3)
        }
    }
}
