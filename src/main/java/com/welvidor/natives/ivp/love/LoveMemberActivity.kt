/*
 * Shows a room's love-club member rankings, with week, month and total tabs over a ViewPager.
 * onCreate reads roomId and nickname from the intent and builds the title from the nickname. It
 * then creates one LoveMemberFragment per tab, giving each the roomId and its rankType (0, 1, 2).
 * Tab clicks go through TabClickListener with the tab's index, and page swipes go through
 * PageChangeListener, so the tabs and pages are meant to stay in step. Window insets only pad the
 * toolbar.
 */
package com.welvidor.natives.ivp.love

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import colors.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Route
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.resource.R.color
import com.welvidor.natives.ivp.sdk.R
import app.ui.PageChangeListener
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.graphics.Insets as SystemInsets
import app.love.FragmentListPagerAdapter
import app.love.LoveMemberFragment
import app.love.TabClickListener
import app.ui2.WindowUtils
import com.welvidor.natives.ivp.sdk.databinding.ActivityLoveMemberBinding
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo

@AndroidEntryPoint
@Route(path = "/sdk/activity/love_member")
class LoveMemberActivity : ComponentBaseActivity(28) {

    private lateinit var binding: ActivityLoveMemberBinding
    private lateinit var mTvTitle: TextView
    lateinit var mTabWeek: TextView
    lateinit var mTabMonth: TextView
    lateinit var mTabTotal: TextView
    lateinit var mPager: ViewPager
    private var roomId: String? = null
    private var nickname: String? = null

    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setSystemBarStyle(this, ColorResolver.getColor(color.live_gray, this))
    }

    override fun setContentViewByBinding() {
        binding = ActivityLoveMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsInfo,
        persistentInsets: SystemInsets
    ): WindowInsetsInfo {
        // The toolbar gets the persistent top inset so it clears the status bar. The insets are
        // returned unchanged, so other views can still receive them.
        binding.toolbar.updatePaddingRelative(top = persistentInsets.top)
        return windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Either extra may be absent and stay null. A null nickname then leaves the name out
        // of the title template.
        roomId = intent.getStringExtra("roomId")
        nickname = intent.getStringExtra("nickname")
        mTvTitle = findViewById(R.id.tv_love_member_title)
        mTabWeek = findViewById(R.id.tab_love_member_week)
        mTabMonth = findViewById(R.id.tab_love_member_month)
        mTabTotal = findViewById(R.id.tab_love_member_total)
        mPager = findViewById(R.id.pager_love_member)

        // With nickname "abc" the title reads "abc真爱团成员", and with null it is just the template
        // text.
        mTvTitle.text = "${nickname.orEmpty()}真爱团成员"

        // init adapter.
        val fragmentList = mutableListOf<Fragment>()
        // 0..2 is inclusive, which gives three fragments. Each fragment gets its own Bundle, so
        // the rankType values stay separate.
        for (i in 0..2) {
            // 0: week, 1: month, 2: total
            val loveMemberFragment = LoveMemberFragment()
            val b = Bundle()
            b.putString("roomId", roomId)
            b.putInt("rankType", i)
            loveMemberFragment.arguments = b
            fragmentList.add(loveMemberFragment)
        }
        val adapter =
            FragmentListPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        adapter.fragments = fragmentList
        mPager.adapter = adapter
        // A limit of 3 covers both other pages, so once all three fragments are created none of
        // them is torn down on swipe.
        mPager.offscreenPageLimit = 3
        // set tab default checked.
        mTabWeek.isSelected = true
        // add tab click listener
        mTabWeek.setOnClickListener(TabClickListener(this, 0))
        // Each tab's index matches its fragment's rankType and page position: 1 is month and 2 is
        // total.
        mTabMonth.setOnClickListener(TabClickListener(this, 1))
        mTabTotal.setOnClickListener(TabClickListener(this, 2))
        // Add page change listener
        mPager.addOnPageChangeListener(PageChangeListener(1, this))
    }
}
