/*
 * Shows a tabbed pager of member pages and opens on the tab chosen by the caller through the
 * "index" extra. The set of pages depends on whether the current user is authenticated. The view
 * model's shared flag shows or hides the recharge banner, and loadData starts its work. binding is
 * read right after super.onCreate, so setContentViewByBinding must have set it by then.
 */
package com.welvidor.natives.ivp.mainpage.decoration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.databinding.ActivityDecorationBinding
import dagger.hilt.android.AndroidEntryPoint
import mainpage.MainPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator as TabPagerLinker
import app.ui2.CommonUtils
import app.chatroom.util2.ChatUtils

@AndroidEntryPoint
class DecorationActivity : ComponentBaseActivity(10) {

    lateinit var binding: ActivityDecorationBinding
    private val viewModel by viewModels<DecorationViewModel>()
    /**
     * Tab to show first; it is only read when the pager is set up in onCreate.
     */
    private var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedIndex = intent.getIntExtra("index", 0)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // Each emitted Boolean shows or hides the recharge banner, for as long as this activity's
        // lifecycle is active.
        viewModel.sharedLiveData.observe(this) {
            binding.rechargeBannerView.isVisible = it
        }
        viewModel.loadData()
        // Authenticated users get a different set of tabs
        val list = if (CommonUtils.getCurrentUser().isAuthenticated == 1) {
            ChatUtils.getNonUserMembers()
        } else {
            ChatUtils.getNonHostMembers()
        }
        // Titles keep the same order as list, so tab position N is labelled for the same page the
        // adapter shows at N.
        val titles = list.map {
            it.shortTitle
        }
        binding.viewPager.adapter = MainPagerAdapter(this, list, 1)
        // The adapter must already be set here, because the mediator needs it when attach runs.
        TabPagerLinker(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // Jumps without animation; ViewPager2 clamps an index past the last page, so index 9 with
        // 3 pages opens page 2.
        binding.viewPager.setCurrentItem(selectedIndex, false)
    }

    override fun setContentViewByBinding() {
        binding = ActivityDecorationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        /** index picks the tab shown first; 0 when not given. */
        @JvmStatic
        fun start(context: Context, index: Int = 0) {
            context.startActivity(Intent(context, DecorationActivity::class.java).putExtra("index", index))
        }
    }
}
