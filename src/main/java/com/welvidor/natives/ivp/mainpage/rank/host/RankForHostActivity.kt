/*
 * Hosts a toolbar above a tab strip linked to a ViewPager, reachable through the router path on
 * the class. Before creation it calls unLightStatusBar and tints the system bars with rank_top_bg.
 * When insets arrive, the toolbar moves down by the top inset and the root gets the bottom inset
 * as padding. binding is lateinit, so it must be filled by setContentViewByBinding before onCreate
 * or inset handling touch it, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.welvidor.natives.ivp.mainpage.rank.host

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.alibaba.android.arouter.facade.annotation.Route
import app.love.ComponentBaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.databinding.ActivityRankForHostBinding
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.view.WindowInsetsCompat
import app.roller.TabPagerAdapter
import androidx.core.content.ContextCompat
import app.ui2.ViewFactory
import app.ui2.WindowUtils
import androidx.core.graphics.Insets

@Route(path = "/app/activity/rank_for_host")
@AndroidEntryPoint
class RankForHostActivity : ComponentBaseActivity(25) {

    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setSystemBarStyle(
            this,
            ContextCompat.getColor(this, R.color.rank_top_bg)
        )
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        // The top inset becomes the toolbar margin so the toolbar sits below the status bar, for
        // example a 24px inset gives a 24px topMargin.
        binding.toolbar.updateLayoutParams<MarginLayoutParams> {
            topMargin = persistentInsets.top
        }

        // Only the bottom side changes; the other sides keep their current padding, so pager
        // content stays above the navigation bar.
        binding.root.updatePadding(
            bottom = persistentInsets.bottom
        )

        // Returns CONSUMED rather than passing the incoming windowInsets on.
        return WindowInsetsCompat.CONSUMED
    }

    private lateinit var binding: ActivityRankForHostBinding

    override fun setContentViewByBinding() {
        binding = ActivityRankForHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // rankPager gets its adapter before tabLayout and rankPager are handed to the mediator.
        binding.rankPager.adapter = TabPagerAdapter(this)
        // attach() throws if the pager has no adapter yet, then builds one tab per adapter page
        // and keeps tab and page selection in step.
        TabLayoutMediator(
            binding.tabLayout,
            binding.rankPager,
            ViewFactory(14)
        ).attach()
    }
}
