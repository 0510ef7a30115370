/*
 * Shows a two-page screen opened through the ARouter path or start(). onCreate wires the toolbar
 * back button, fills tabs from every Tab constant in declaration order, then gives that list to
 * AchievePagerAdapter behind a ViewPager that the TabLayout follows. initTabs must run before
 * setupViewPager because the adapter and page limit both read tabs.
 */
package com.welvidor.natives.ivp.mainpage.mine

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.base.BaseActivity
import databinding.ActivityIvpAchieveBinding
import achieve.AchieveFragment
import achieve.SummaryFragment
import java.util.Collections

@Route(path = "/app/activity/achieve")
class IvpAchieveActivity : BaseActivity() {

    lateinit var binding: ActivityIvpAchieveBinding
    val tabs = arrayListOf<Tab>()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, IvpAchieveActivity::class.java))
        }
    }

    /**
     * binding must be assigned by the time onCreate reaches the toolbar listener, otherwise the
     * lateinit access throws.
     */
    override fun setContentViewByBinding() {
        binding = ActivityIvpAchieveBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        initTabs()
        setupViewPager()
    }

    fun initTabs() {
        Collections.addAll(tabs, *Tab.values())
    }

    fun setupViewPager() {
        val adapter = AchievePagerAdapter(this, supportFragmentManager, tabs)
        binding.vpAchieve.run {
            // With the two Tab constants this is 1, so the page not on screen is kept rather than
            // destroyed.
            offscreenPageLimit = tabs.size - 1
            this.adapter = adapter
        }
        binding.tabLayout.run {
            setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT))
            setupWithViewPager(binding.vpAchieve)
            // Marks the tab strip's first child as selected from the start.
            getChildAt(0).isSelected = true
        }
    }

    enum class Tab(var title: String, var pageClass: Class<*>, var index: Int) {
        SUMMARY("成长经历", SummaryFragment::class.java, 0),
        ACHIEVE("我的成就", AchieveFragment::class.java, 1)
    }
}
