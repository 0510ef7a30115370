/*
 * Highlights the selected rank date tab with a background drawable and clears it on unselect. It
 * also stores the selected position in the fragment's savedTabIndex, which RankPageHandler uses to
 * restore the page when data is loaded again.
 */
package app.rank2

import com.google.android.material.tabs.TabLayout
import com.welvidor.natives.emotion.R

/**
 * 排行榜 Tab 选中事件处理
 */
class RankTabSelectionListener(fragment: RankTabFragment) : TabLayout.OnTabSelectedListener {
    private val fragment: RankTabFragment

    init {
        this.fragment = fragment
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.view.setBackgroundResource(R.drawable.rank_date_tab_selected_bg)
        fragment.savedTabIndex = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.view.background = null
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
