/*
 * Shows one rank category inside a pager of period tabs, choosing its data stream, colours,
 * background and rule text from the rank type passed in its arguments. The type is read in
 * onAttach. onViewCreated then wires the view model, views and observers, shows the loading layout
 * and, for every type except 1, requests data; type 1 waits for the authentication stream instead.
 * Each data emission rebuilds the pager adapter, but the tab mediator and page callback are
 * attached only once, and later emissions restore the last selected tab. Scrolling past 100dp
 * switches the host between its light and dark styles.
 */
package com.welvidor.natives.ivp.mainpage.rank

import android.annotation.SuppressLint
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.intDpToPxFloat
import com.welvidor.ivp.core.util.setMargins
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.databinding.FragmentRankTypeBinding
import com.welvidor.natives.ivp.mainpage.rank.common.RankCommonPagerAdapter
import com.welvidor.natives.ivp.mainpage.rank.common.RankTopThreeAdapter
import com.welvidor.natives.ivp.mainpage.rank.more.RankGiftActivity
import com.welvidor.natives.ivp.mainpage.rank.weekstar.RankWeekStarPagerAdapter
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarPageData
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

@AndroidEntryPoint
class RankTypeFragment : Hilt_RankTypeFragment() {
    /**
     * Only non-null between onCreateView and onDestroyView; getBinding relies on that window.
     */
    private var binding: FragmentRankTypeBinding? = null
    private lateinit var viewModel: RankViewModel
    /**
     * Assigned only when rankType is not 4, so every use must be guarded by the same type check.
     */
    private lateinit var top3Adapter: RankTopThreeAdapter
    /**
     * Guards the one-time tab mediator attachment and page-callback registration across repeated
     * data emissions.
     */
    private var tabsInitialized = false
    /**
     * Page shown on the first emission: 0 by default, 1 for the week-star type (set in
     * readArguments).
     */
    private var initialItem = 0
    /**
     * Last tab position, written by the tab listener and restored after the pager adapter is
     * replaced.
     */
    private var currentPage = 0
    /**
     * Latest rank response, read by the page callback, so a refresh changes which lists later page
     * selections use.
     */
    private var response: RankTabPageResponse? = null

    // 1: fire rank, 2: star rank, 4: week-star rank, 5: opened on its own view model
    private var rankType = 1
    /**
     * Tracks which style was last applied, so scrolling applies each style change once and
     * onResume can reapply it.
     */
    private var isHeaderShown = true

    /**
     * Cached top-three entries for the selected page, reused by onResume without waiting for a
     * page change.
     */
    private var topThreeList = ArrayList<RankTabBean>()

    companion object {
        fun newInstance(rankType: Int): RankTypeFragment {
            return RankTypeFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in readArguments; without it the fragment
                    // falls back to type 1.
                    putInt("rank_type", rankType)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here so rankType and initialItem are set before any view or observer setup depends
        // on them.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRankTypeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view binding; getBinding would throw after this until the view is created
        // again.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Reapplies the host style that matches the remembered header state, since another page
        // may have changed it.
        if (isHeaderShown) {
            expandHeader()
        } else {
            collapseHeader()
        }

        // do not refresh top 3 when fragment resume for week-star rank type
        if (rankType != 4) {
            // Week-star never creates top3Adapter, so touching it there would fail with an
            // uninitialized lateinit.
            top3Adapter.addAll(topThreeList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initView, because setupRefreshLayout observes viewModel.loadStatus.
        initViewModel()
        initView()
        observeViewModel()

        // The loading layout stays visible until loadStatus reports something other than LOADING.
        showLoading()
        // Type 1 loads from the isAuthenticated observer instead, so a direct call here would
        // request it twice.
        if (rankType != 1) {
            loadRank()
        }
    }

    private fun initView() {
        setupScrollListener(getBinding().scrollView)
        setupTabLayout(getBinding().tabLayout)
        setupRefreshLayout(getBinding().refreshLayout)
        initRuleButton(getBinding().rankQuestion)

        if (rankType != 4) {
            setupTopThreeAdapter()
        }

        setTopBackground()
        adjustRankLayout()
    }

    private fun initRuleButton(rankQuestion: ImageButton) {
        val isTypeFireRank = rankType == 1
        val isTypeStarRank = rankType == 2
        // Only the fire and star types have rule text in showRuleDialog, so the button is hidden
        // for all others.
        rankQuestion.visibility =
            if (isTypeFireRank || isTypeStarRank) View.VISIBLE else View.GONE

        getBinding().rankQuestion.setOnClickListener {
            onRuleClick(it)
        }
    }

    private fun onRuleClick(view: View) {
        view.runIfNotFastClick {
            showRuleDialog()
        }
    }

    private fun observeViewModel() {
        when (rankType) {
            1 -> {
                // Types 1, 2 and 5 all feed showRankPages; only the source LiveData differs.
                viewModel.tab1Rank.observe(viewLifecycleOwner) {
                    showRankPages(it)
                }
                viewModel.isAuthenticated.observe(viewLifecycleOwner) {
                    // Reloads on every authentication emission, whatever the value, so a login
                    // change refreshes type 1.
                    loadRank()
                }
            }

            2 -> {
                viewModel.tab2Rank.observe(viewLifecycleOwner) {
                    showRankPages(it)
                }
            }

            4 -> {
                viewModel.weekStarPage.observe(viewLifecycleOwner) {
                    showWeekStarPages(it)
                }
            }

            5 -> {
                // For type 5 this is the fragment's own view model, not the shared one from the
                // parent.
                viewModel.tab5Rank.observe(viewLifecycleOwner) {
                    showRankPages(it)
                }
            }
        }
    }

    private fun showLoading() {
        getBinding().loadingLayout.root.visibility = View.VISIBLE
        getBinding().loadingLayout.loadingProgress.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        getBinding().loadingLayout.root.visibility = View.GONE
        getBinding().loadingLayout.loadingProgress.visibility = View.GONE
    }

    private fun onNestedScroll(scrollY: Int, oldScrollY: Int) {
        // Direction decides the check: collapse only while scrolling down past 100dp, expand only
        // while scrolling up above it. For example, moving from 90dp to 110dp collapses, and
        // moving from 110dp back to 95dp expands.
        if (scrollY > oldScrollY) {
            if (scrollY > intDpToPx(100) && isHeaderShown) {
                collapseHeader()
            }
        } else {
            if (scrollY < intDpToPx(100) && !isHeaderShown) {
                expandHeader()
            }
        }
    }

    private fun readArguments() {
        arguments?.let {
            rankType = it.getInt("rank_type", 1)
        }
        if (rankType == 4) {
            // Week-star opens on the second of its two tabs.
            initialItem = 1
        }
    }

    private fun onTopThreeClick(position: Int) {
        // position comes from the adapter's click, so it indexes the adapter's current data.
        val bean = top3Adapter.getData()[position]
        if (rankType == 2) {
            // 进入房间
            NavUtil.enterRoom(bean.roomId)
        } else if (rankType == 1 || rankType == 5) {
            // 进入个人主页
            IvpCommonUtils.openProfile(bean.userId)
        }
    }

    fun showRankPages(response: RankTabPageResponse) {
        this.response = response

        getBinding().rankTypePager.adapter = RankCommonPagerAdapter(this, rankType, response)
        // Swiping is disabled, so pages change only through the tabs.
        getBinding().rankTypePager.isUserInputEnabled = false
        if (!tabsInitialized) {
            val titles = arrayOf("日榜", "周榜", "月榜")
            // The three titles line up with positions 0, 1 and 2, which the page callback maps to
            // the day, week and month lists.
            TabLayoutMediator(getBinding().tabLayout, getBinding().rankTypePager) { tab, position ->
                tab.text = titles[position]
            }.attach()
            tabsInitialized = true

            getBinding().rankTypePager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    Timber.i("onPageSelected: $position")
                    // Reads the field, not the parameter, so a later emission's data is used; it
                    // returns early if nothing has arrived yet.
                    val response = this@RankTypeFragment.response ?: return
                    val data = when (position) {
                        0 -> response.dayRankList
                        1 -> response.weekRankList
                        2 -> response.monthRankList
                        else -> ArrayList()
                    }

                    topThreeList.clear()
                    // Takes up to three entries: a list of two gives subList(0, 2), and an empty
                    // list gives an empty top three.
                    topThreeList.addAll(data.subList(0, min(data.size, 3)))
                    top3Adapter.addAll(topThreeList)
                }
            })

            // set current item using initialItem
            getBinding().rankTypePager.currentItem = initialItem
        } else {
            // The new adapter would otherwise reset the pager, so the tab last chosen by the user
            // is restored.
            getBinding().rankTypePager.currentItem = currentPage
        }
    }

    fun showWeekStarPages(data: WeekStarPageData) {
        // Week-star pages have no top-three header, so no page callback is registered.
        getBinding().rankTypePager.adapter = RankWeekStarPagerAdapter(this, data)
        getBinding().rankTypePager.isUserInputEnabled = false
        if (!tabsInitialized) {
            val titles = arrayOf("上周", "本周")
            TabLayoutMediator(getBinding().tabLayout, getBinding().rankTypePager) { tab, position ->
                tab.text = titles[position]
            }.attach()
            tabsInitialized = true

            // set current item using initialItem
            getBinding().rankTypePager.currentItem = initialItem
        } else {
            getBinding().rankTypePager.currentItem = currentPage
        }
    }

    @SuppressLint("InflateParams")
    fun showRulePopup(rule: String) {
        // Inflated with no parent; the popup supplies its own wrap-content size.
        val view = LayoutInflater.from(context).inflate(R.layout.pop_rank_question, null)
        view.findViewById<TextView>(R.id.rank_rule).setText(rule)

        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isOutsideTouchable = true
        // Shown below the rule button, shifted 16dp down.
        popupWindow.showAsDropDown(getBinding().rankQuestion, 0, intDpToPx(16))
    }

    private fun showRuleDialog() {
        when (rankType) {
            1 -> {
                // Types other than 1 and 2 show nothing, which matches the button being hidden for
                // them.
                showRulePopup(getString(R.string.rank_rule_fire))
            }

            2 -> {
                showRulePopup(getString(R.string.rank_rule_star))
            }
        }
    }

    fun loadRank() {
        viewModel.loadRankList(rankType)
    }

    fun getBinding(): FragmentRankTypeBinding {
        // Throws if called outside the view lifetime, for example from a late callback after
        // onDestroyView.
        return binding!!
    }

    fun setupScrollListener(scrollView: androidx.core.widget.NestedScrollView) {
        scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onNestedScroll(scrollY, oldScrollY)
            }
        )
    }

    fun setupTabLayout(tabLayout: TabLayout) {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.isFillViewport = true
        tabLayout.isSmoothScrollingEnabled = true
        tabLayout.tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.view.setBackgroundResource(R.drawable.rank_date_tab_selected_bg)
                // Feeds currentPage, which showRankPages and showWeekStarPages restore after
                // rebuilding the adapter.
                currentPage = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Clears the selected-tab drawable so that only one tab shows it.
                tab.view.background = null
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // NO-OP
            }
        })
    }

    fun setupRefreshLayout(refreshLayout: SmartRefreshLayout) {
        // Unknown types, including 5, use the same colour as type 1.
        val headerColor = when (rankType) {
            1 -> Color.parseColor("#9D60FF")
            2 -> Color.parseColor("#FE60CD")
            4 -> Color.parseColor("#FE6177")
            else -> Color.parseColor("#9D60FF")
        }
        refreshLayout.setRefreshHeader(ImRefreshHeader(requireContext()).apply {
            setHeaderBackgroundColor(headerColor)
        })
        refreshLayout.setOnRefreshListener {
            loadRank()
        }

        viewModel.loadStatus.observe(viewLifecycleOwner) { status ->
            if (status != LoadStatus.LOADING) {
                hideLoading()
                refreshLayout.finishRefresh()
            }
        }
    }

    fun setupTopThreeAdapter() {
        top3Adapter = RankTopThreeAdapter(rankType) { onTopThreeClick(it) }
        getBinding().topThreeList.adapter = top3Adapter
    }

    fun initViewModel() {
        viewModel = if (rankType == 5) {
            // Type 5 gets a view model scoped to this fragment; every other type shares the
            // parent's, so the parent must be a RankContainerFragment or the cast throws.
            ViewModelProvider(this)[RankViewModel::class.java]
        } else {
            (parentFragment as RankContainerFragment).viewModel
        }
    }

    fun setTopBackground() {
        val background = when (rankType) {
            1 -> R.drawable.rank_top_bg_fire
            2 -> R.drawable.rank_top_bg_star
            4 -> R.drawable.rank_top_bg_week_star
            else -> R.drawable.rank_top_bg_fire
        }
        getBinding().topLayout.setBackgroundResource(background)
    }

    fun collapseHeader() {
        (parentFragment as? RankContainerFragment)?.applyLightStyle()
        (activity as? RankGiftActivity)?.applyLightStyle()

        // Collapsing applies the light style, and expandHeader applies the dark one.
        isHeaderShown = false
    }

    fun expandHeader() {
        (parentFragment as? RankContainerFragment)?.applyDarkStyle()
        (activity as? RankGiftActivity)?.applyDarkStyle()

        isHeaderShown = true
    }

    fun adjustRankLayout() {
        if (rankType == 4) {
            // Only the week-star layout gets this extra end margin.
            getBinding().rankLayout.setMargins(marginEnd = intDpToPxFloat(290))
        }
    }
}
