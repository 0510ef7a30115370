/*
 * Updates a mission tab strip each time a ViewPager selects a page. With partialProgress set, a
 * tab's status is 1 when its index is below progress and 0 otherwise; without it, every tab gets
 * 1. The selected page index marks which tab is selected. On the last page no tab is selected,
 * interactive is turned off and selectedIndex becomes -1.
 */
package com.welvidor.natives.ivp.chatroom.pelnorex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welvidor.natives.ivp.chatroom.entity.MissionTabBean
import com.welvidor.natives.ivp.sdk.databinding.LayoutMissionTabBinding
import androidx.viewpager.widget.ViewPager
import app.pelnorex.MissionTabAdapter

class PelnoRexTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0),
    ViewPager.OnPageChangeListener {

    var adapter: MissionTabAdapter? = null
    val binding: LayoutMissionTabBinding = LayoutMissionTabBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Must not be larger than tabs.size, since the loop below indexes tabs up to tabCount - 2.
     */
    var tabCount = 0
    var interactive = true
    val tabs = ArrayList<MissionTabBean>()
    var partialProgress = false
    var progress = 0
    var selectedIndex = 0

    /**
     * Example: tabCount 4, progress 2, partialProgress true, position 1. Tabs 0 and 1 get status
     * 1, tab 2 gets 0, and only tab 1 is selected. Outside the last page, the tab at tabCount - 1
     * keeps its old values.
     */
    override fun onPageSelected(position: Int) {
        // last page: only show the progress, no tab is selected
        if (position == tabCount - 1) {
            interactive = false
            tabs.indices.forEach {
                if (partialProgress) {
                    if (it < progress) {
                        tabs[it].status = 1
                    } else {
                        tabs[it].status = 0
                    }
                } else {
                    tabs[it].status = 1
                }
                tabs[it].selected = false
            }
            adapter?.notifyDataSetChanged()
            selectedIndex = -1
            return
        }

        interactive = true
        selectedIndex = position
        for (index in 0 until tabCount - 1) {
            if (partialProgress) {
                if (index < progress) {
                    tabs[index].status = 1
                } else {
                    tabs[index].status = 0
                }
            } else {
                tabs[index].status = 1
            }
            tabs[index].selected = selectedIndex == index
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Left empty, so scrolling alone never changes the tabs; only page selection does.
     */
    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
