package com.welvidor.natives.ivp.mainpage.mall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.account.ViewClickListener
import app.mainhost.MultiTypeListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import dagger.hilt.android.AndroidEntryPoint

/** The mall: one tab per [MallItem], each page built from the item's fragment class. */
@Route(path = "/app/activity/mall")
@AndroidEntryPoint
class MallActivity : BaseActivity() {

    /** The pages in [MallItem] order; a tab's title is its item's title. */
    val tabs: List<MallItem> = MallItem.entries

    override fun getLayoutId(): Int = R.layout.activity_mall

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewClickListener's default case finishes this activity.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ViewClickListener(-1, this))
        val pager = findViewById<ViewPager2>(R.id.pager)
        pager.adapter = MallAdapter(this, supportFragmentManager, classLoader, tabs)
        // Type 9 titles each tab from tabs.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), pager, MultiTypeListener(9, this)).attach()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MallActivity::class.java))
        }
    }
}
