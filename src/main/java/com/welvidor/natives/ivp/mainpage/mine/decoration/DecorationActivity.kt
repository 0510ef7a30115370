/*
 * Hosts the decoration screen, which shows a tabbed ViewPager2 with an optional banner image above
 * it. onCreate reads the starting tab from the launch intent, wires the back button, subscribes to
 * the banner LiveData and asks for a load, then builds the pager. One titles list, chosen by the
 * user's authentication flag, feeds both the adapter and the TabLayoutMediator.
 */
package com.welvidor.natives.ivp.mainpage.mine.decoration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import carbon.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.ivp.core.api.model.NetworkDecorationBannerItem
import dagger.hilt.android.AndroidEntryPoint
import com.welvidor.natives.ivp.databinding.ActivityDecorationBinding
import app.image2.ImageLoader
import com.welvidor.natives.ivp.mainpage.decoration.DecorationPagerAdapter
import com.welvidor.natives.ivp.mainpage.decoration.DecorationViewModel
import session.NetworkState
import ui.setVisible
import util.WebNavigator
import util.handleClick

@AndroidEntryPoint
class DecorationActivity : Hilt_DecorationActivity() {

    lateinit var binding: ActivityDecorationBinding

    val viewModel: DecorationViewModel by viewModels()

    /**
     * This is the tab shown first, read from EXTRA_INDEX in onCreate before setupViewPager uses
     * it.
     */
    var selectedIndex: Int = 0

    companion object {
        const val EXTRA_INDEX = "index"

        fun start(context: Context, index: Int = 0) {
            context.startActivity(
                Intent(
                    context,
                    DecorationActivity::class.java,
                ).putExtra(EXTRA_INDEX, index),
            )
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityDecorationBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedIndex = intent.getIntExtra(EXTRA_INDEX, 0)
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
        observeBanner()
        setupViewPager()
    }

    private fun onBannerChanged(item: NetworkDecorationBannerItem) {
        showBanner(item)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onBannerClick(imageView: ImageView, item: NetworkDecorationBannerItem, view: View) {
        view.handleClick {
            WebNavigator.openUrl(imageView.context, item.locationUrl)
        }
    }

    private fun bindTabTitle(
        titles: ArrayList<String>,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // The position comes from the mediator, and a position at or past titles.size would throw
        // IndexOutOfBoundsException.
        tab.text = titles[position]
    }

    fun observeBanner() {
        // The observer is bound to this activity's lifecycle, and getBanner then starts the load
        // whose result reaches showBanner.
        viewModel.banner.observe(this, ::onBannerChanged)
        viewModel.getBanner()
    }

    fun showBanner(item: NetworkDecorationBannerItem) {
        // With no image URL the banner keeps its layout visibility, and a click handler is added
        // only when a target URL is also present.
        if (!item.imgUrl.isNullOrEmpty()) {
            with(binding.bannerImage) {
                setVisible(true)
                ImageLoader.load(context, this, item.imgUrl)
                if (!item.locationUrl.isNullOrEmpty()) {
                    setOnClickListener { onBannerClick(this, item, it) }
                }
            }
        }
    }

    fun setupViewPager() {
        // Authenticated users only get the badge tab
        val titles = if (NetworkState.getUser().isAuthenticated == 1) {
            arrayListOf("徽章")
        } else {
            arrayListOf("徽章", "座驾", "聊天框", "技能")
        }
        binding.viewPager.adapter = DecorationPagerAdapter(this, titles)
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position ->
            bindTabTitle(titles, tab, position)
        }.attach()
        // Passing false jumps to the tab without animation, and ViewPager2 clamps an out-of-range
        // index, so index 3 with one tab shows tab 0.
        binding.viewPager.setCurrentItem(selectedIndex, false)
    }
}
