package com.welvidor.natives.ivp.mainpage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.maintab.MainTabConfig
import app.maintab.TabIcons
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.common.util.onClick
import com.welvidor.natives.ivp.databinding.LayoutMainNavBarBinding
import navbar.TabBackgroundView

class MainNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: LayoutMainNavBarBinding =
        LayoutMainNavBarBinding.inflate(LayoutInflater.from(context), this, true)

    var tabData: MainTabConfig
    val tabItems: ArrayList<IvpTabItem>

    // Holds the background image view of the navigation bar
    val navigationBar: TabBackgroundView =
        TabBackgroundView().apply { imageView = binding.navigationBarBg }

    var onTabSelected: ((Int) -> Unit)? = null
    var onTabReselected: ((Int) -> Unit)? = null
    var selectedIndex = 0

    private var viewPager: ViewPager2? = null

    init {
        tabData = MainTabConfig(
            tabs = listOf(TabIcons.liveIcon, TabIcons.rankIcon, TabIcons.messageIcon, TabIcons.mineIcon),
            bgUrl = ""
        )

        tabItems = arrayListOf(
            binding.tabLive, binding.tabRank, binding.tabMessage, binding.tabMine
        )

        // Item i binds tabs[i], so both lists must keep the same order and the same length, or
        // indexing throws.
        tabItems.forEachIndexed { index, item ->
            item.bindTab(tabData.tabs[index])
            // A click on the shown tab reports a reselect; on another tab it selects that tab
            // (icons and pager) and reports it.
            item.onClick {
                if (index == selectedIndex) {
                    onTabReselected?.invoke(index)
                } else {
                    setTabSelected(index)
                    onTabSelected?.invoke(index)
                }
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

    /**
     * Shows the server's tab icons (keeping each item's selection) and its background image; an
     * empty URL clears the background.
     */
    fun updateBadges(config: MainTabConfig) {
        tabData = config
        tabItems.forEachIndexed { index, item ->
            config.tabs.getOrNull(index)?.let { item.bindTabWithSelection(it) }
        }
        val background = navigationBar.imageView ?: return
        if (config.bgUrl.isEmpty()) {
            background.setImageDrawable(null)
        } else {
            Glide.with(background).load(config.bgUrl).into(background)
        }
    }

    /** The message tab's count badge: shown with the count while it is above 0. */
    fun setUnreadCount(count: Int) {
        binding.tabMessage.setUnreadCount(count)
    }
}
