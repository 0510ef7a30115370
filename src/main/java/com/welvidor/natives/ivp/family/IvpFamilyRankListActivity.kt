/*
 * Shows family rankings as pages in a ViewPager with a tab strip, plus an action-bar text spinner
 * that opens a popup offering three rank filters. onCreate registers the view-model observer,
 * builds the pager and styles the tabs, then asks the view model for ranks. The menu and popup are
 * built later in onCreateOptionsMenu, so tv and mPopWindow stay null until then. A filter row sets
 * the title through setTitleResId and swaps the pages for the list stored in rankListsByType under
 * "popular", "consume" or "fight".
 */
package com.welvidor.natives.ivp.family

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.viewpager.widget.ViewPager
import colors.ColorResolver
import com.google.android.material.tabs.TabLayout
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.sdk.R as SdkR
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.DimensionUtil
import app.family.FamilyPopupWindow
import app.family.FamilyRankPagerAdapter
import app.family.FamilyRankType
import app.car.LambdaDispatcher

@AndroidEntryPoint
class IvpFamilyRankListActivity : Hilt_IvpFamilyRankListActivity(), View.OnClickListener {

    /**
     * Created on first use and scoped to this activity, so the same view model survives
     * configuration changes.
     */
    private val viewModel: FamilyRankViewModel by viewModels()

    private lateinit var mPager: ViewPager
    private lateinit var mPagerAdapter: FamilyRankPagerAdapter
    private var tv: TextView? = null

    private var mPopWindow: FamilyPopupWindow? = null

    private lateinit var tabLayout: TabLayout
    /**
     * onClick reads only the keys "popular", "consume" and "fight". A missing key gives null,
     * which updateRankList ignores, so the current pages stay.
     */
    val rankListsByType = hashMapOf<String, List<UserListEntity>>()

    override fun getLayoutId(): Int {
        return R.layout.ivp_common_activity_family_rank
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every emission shows the rank the opener asked for (the "familyRankType" extra; the
        // popular one without it), whichever filter was picked last.
        viewModel.rank.observe(this) { rank -> if (rank != null) LambdaDispatcher(17, this).invoke(rank) }

        // LiveData delivers to the observer above only once the activity is started, so these
        // lateinit views are set before updateRankList can run.
        initPager()
        initTabLayout()

        // Requested after the observer is registered, so the result has a receiver.
        viewModel.fetchRankList()
    }

    private fun initPager() {
        mPager = findViewById(R.id.family_rank_pager)
        mPagerAdapter = FamilyRankPagerAdapter(this)
        mPager.adapter = mPagerAdapter
    }

    private fun initTabLayout() {
        tabLayout = findViewById(R.id.family_rank_tablayout)
        // Selected tab text and the indicator share this red, and unselected tabs use the normal
        // text colour.
        val tabIndicatorColor = ColorResolver.resolveColor(R.color.imi_red, tabLayout.context)
        tabLayout.setTabTextColors(
            ColorResolver.resolveColor(R.color.imi_text_color, tabLayout.context),
            tabIndicatorColor,
        )
        tabLayout.setSelectedTabIndicatorColor(tabIndicatorColor)
    }

    /**
     * A null list is ignored. Otherwise reassigning the adapter makes the pager rebuild from the
     * new pages, setupWithViewPager rebuilds the tabs from the adapter, and the view returns to
     * the first page.
     */
    fun updateRankList(list: List<UserListEntity>?) {
        if (list == null) return
        mPagerAdapter.pages = list
        mPager.adapter = mPagerAdapter
        tabLayout.setupWithViewPager(mPager)
        mPager.currentItem = 0
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.family_rank_menu, menu)

        // The menu resource must contain this item with a TextView action view, or the !! or the
        // cast below throws.
        val spinner = menu.findItem(R.id.menu_spinner_filter)!!
        supportActionBar?.show()
        tv = (spinner.actionView as TextView).apply {
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ivp_common_actionbar_spinner_icon,
                0,
            )
            compoundDrawablePadding = 2
            setTextColor(Color.BLACK)
            textSize = 18f
            setBackgroundResource(R.drawable.ivp_common_actionbar_item_selectable_background)
            // The view fills the action-bar width with a 5dp right margin and is centred
            // vertically.
            layoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT).apply {
                rightMargin = DimensionUtil.dp(5)
                gravity = Gravity.CENTER_VERTICAL
            }
            gravity = Gravity.CENTER
            setPadding(DimensionUtil.dp(5), 0, DimensionUtil.dp(5), 0)
        }

        // Needs at least three entries: indexes 0, 1 and 2 label the day, week and month rows in
        // that order.
        val s: Array<String>? =
            resources.getStringArray(R.array.imi_family_ranks_type)

        // A new popup is built each time the menu is created, replacing the one before.
        mPopWindow = FamilyPopupWindow(this)
        mPopWindow!!.apply {
            activity = this@IvpFamilyRankListActivity
            val inflater = getSystemService(
                Context.LAYOUT_INFLATER_SERVICE,
            ) as LayoutInflater
            view = inflater.inflate(R.layout.ivp_common_popup_wealth, null)
            // Fades the content from transparent to opaque over 300 ms, once, and fillAfter keeps
            // it opaque afterwards.
            val animation = AlphaAnimation(0.0f, 1.0f)
            animation.duration = 300
            animation.repeatCount = 0
            animation.fillAfter = true
            view!!.startAnimation(animation)
            contentView = view
            // 70dp in pixels, so density 3.0 gives 210 px. A height of -2 is WRAP_CONTENT.
            width = (resources.displayMetrics.density * 70f).toInt()
            height = -2
            // A non-null background together with focusability lets a touch outside the popup or
            // the back key dismiss it.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isFocusable = true
        }

        val llDay = mPopWindow!!.view!!.findViewById<LinearLayout>(R.id.ll_day)
        // Clicks on the three rows go to the popup window, not to this activity.
        llDay.setOnClickListener(mPopWindow!!)
        val llWeek = mPopWindow!!.view!!
            .findViewById<LinearLayout>(R.id.ll_week)
        llWeek.setOnClickListener(mPopWindow!!)
        val llMonth = mPopWindow!!.view!!
            .findViewById<LinearLayout>(R.id.ll_month)
        llMonth.setOnClickListener(mPopWindow!!)
        if (s != null) {
            // Each row's first child must be a TextView.
            val textDaty = (llDay.getChildAt(0) as TextView)
            textDaty.text = s[0]
            val textWeek = (llWeek.getChildAt(0) as TextView)
            textWeek.text = s[1]
            val textMonth = (llMonth.getChildAt(0) as TextView)
            textMonth.text = s[2]
        }

        // Matches the rank shown (the popular one until the ranks arrive).
        tv!!.setText(rankTitleId)
        tv!!.setOnClickListener {
            // The popup drops down anchored under the spinner text.
            mPopWindow!!.showAsDropDown(tv)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the search item is handled here. Every item is still passed to super, whose result is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> startActivity(
                Intent(this, IvpFamilySearchActivity::class.java),
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps each row to a title and a list key: ll_day gives popularity and "popular", ll_week
     * gives consume and "consume", ll_month gives fight and "fight". The title changes even when
     * no list is stored under the key.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_day -> {
                setTitleResId(R.string.imi_family_popularity_rank)
                updateRankList(rankListsByType["popular"])
            }
            R.id.ll_week -> {
                setTitleResId(R.string.imi_family_consumey_rank)
                updateRankList(rankListsByType["consume"])
            }
            R.id.ll_month -> {
                setTitleResId(R.string.imi_family_fight_rank)
                updateRankList(rankListsByType["fight"])
            }
        }
    }

    @StringRes
    private var rankTitleId = R.string.imi_family_popularity_rank

    fun setTitleResId(@StringRes id: Int) {
        rankTitleId = id
        // The action bar gets prefix plus rank name, while the spinner text gets the rank name
        // alone. tv stays null until the menu is created, which then reads rankTitleId.
        supportActionBar?.title = getString(SdkR.string.imi_family_prefix) + getString(id)
        tv?.text = getString(id)
    }

    companion object {
        /** Opens the ranking on [rankType], passed as the "familyRankType" extra as openRankList does. */
        @JvmStatic
        fun start(context: Context, rankType: FamilyRankType) {
            context.startActivity(Intent(context, IvpFamilyRankListActivity::class.java).putExtra("familyRankType", rankType))
        }
    }
}
