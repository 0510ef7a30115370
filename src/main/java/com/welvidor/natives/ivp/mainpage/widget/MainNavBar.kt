package com.welvidor.natives.ivp.mainpage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.maintab.MainTabConfig
import app.maintab.TabIcons
import com.welvidor.natives.ivp.common.util.onClick
import com.welvidor.natives.ivp.databinding.LayoutMainNavBarBinding
import navbar.TabBackgroundView

class MainNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: LayoutMainNavBarBinding =
        LayoutMainNavBarBinding.inflate(LayoutInflater.from(context), this, true)

    private var tabData: MainTabConfig
    private val tabItems: ArrayList<IvpTabItem>

    // Holds the background image view of the navigation bar
    private val navigationBar: TabBackgroundView =
        TabBackgroundView().apply { imageView = binding.navigationBarBg }

    var onTabSelected: ((Int) -> Unit)? = null
    var onTabReselected: ((Int) -> Unit)? = null
    private var selectedIndex = 0

    private var viewPager: ViewPager2? = null

    init {
        tabData = MainTabConfig(
            tabs = listOf(TabIcons.liveIcon, TabIcons.rankIcon, TabIcons.messageIcon, TabIcons.mineIcon),
            currentTab = ""
        )

        tabItems = arrayListOf(
            binding.tabLive, binding.tabRank, binding.tabMessage, binding.tabMine
        )

        // Item i binds tabs[i], so both lists must keep the same order and the same length, or
        // indexing throws.
        tabItems.forEachIndexed { index, item ->
            item.bindTab(tabData.tabs[index])
            // A click only reports and records the index; icons and the pager change only through
            // setTabSelected.
            item.onClick {
                onTabSelected?.invoke(index)
                selectedIndex = index
            }
        }
    }


    /**
     * An out-of-range index deselects every item but is still stored as selectedIndex.
     */
    fun setTabSelected(index: Int) {
        tabItems.forEachIndexed { i, item ->
            item.updateSelected(index == i)
        }
        selectedIndex = index
        // Jumps without smooth scrolling; does nothing until setupWithViewPager2 has been called.
        viewPager?.setCurrentItem(index, false)
    }

    fun setupWithViewPager2(pager: ViewPager2) {
        this.viewPager = pager
    }
}
