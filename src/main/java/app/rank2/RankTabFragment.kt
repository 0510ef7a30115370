/*
 * Shows one rank type's board: a three-tab pager of rank lists under a top-three header, with
 * pull-to-refresh, a rule popup and a light or dark scheme that also colors the parent and the
 * hosting activity. onAttach reads the type from the arguments. onViewCreated then picks the view
 * model, wires the views, observes that type's result LiveData and starts a load. Results for
 * types 1, 2 and 5 pass through showRankPages, whose page callback lets showTopThree fill the
 * header. onResume reapplies the style and reloads when the user differs from the one last
 * recorded for this type.
 */
package app.rank2

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import app.love.BaseFragment
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.databinding.FragmentRankTypeBinding
import app.rank3.RankPagerAdapter
import app.rank3.RankTopThreeAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.ui2.DimensionUtil
import app.ui2.WindowUtils

import com.google.android.material.tabs.TabLayout
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.mainpage.rank.more.RankGiftActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class RankTabFragment : BaseFragment(25) {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads below expect a live view.
     */
    var binding: FragmentRankTypeBinding? = null
    private lateinit var viewModel: WeekStarViewModel
    lateinit var top3Adapter: RankTopThreeAdapter
    /**
     * Guards the one-time tab linking in showRankPages and is reset with the view, so a new view
     * gets its tabs linked again.
     */
    var tabsInitialized = false
    /**
     * Tab shown for the first result; onAttach sets it to 1 for type 4, and every other type
     * starts on 0.
     */
    var initialTabIndex = 0
    /**
     * Last page the user selected; the page callback records it, and later results return to it.
     */
    var savedTabIndex = 0
    /**
     * Latest response read by showTopThree, which does nothing while this is still null.
     */
    private var rankResponse: RankTabPageResponse? = null
    /**
     * Stays 1 when the arguments hold no rank_type.
     */
    var rankType = 1
    /**
     * Tells onResume which of applyLightStyle and applyDarkStyle to reapply; each of those methods
     * sets it.
     */
    var lightMode = true

    /**
     * The header's current three entries. showTopThree refills it, and onResume pushes it back
     * into top3Adapter.
     */
    private val top3Data = ArrayList<RankTabBean>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            rankType = it.getInt("rank_type", 1)
        }
        if (rankType == 4) {
            initialTabIndex = 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentRankTypeBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing the flag lets the next view link its new TabLayout and pager.
        tabsInitialized = false
    }

    override fun onResume() {
        super.onResume()
        if (lightMode) {
            applyLightStyle()
        } else {
            applyDarkStyle()
        }
        // Only types other than 4 create top3Adapter in onViewCreated, so type 4 skips the header
        // refill.
        if (rankType != 4) {
            top3Adapter.apply {
                items.clear()
                items.addAll(top3Data)
                notifyDataSetChanged()
            }
        }
        // Reload only when the user changed since this rank type was last shown.
        val currentUid = CommonUtils.getCurrentUid()
        // -1 marks a type not yet shown. For example, a stored 10 and a current 12 give
        // userChanged true and a reload, while a stored -1 gives none. In both cases 12 is stored.
        val lastUid = viewModel.lastUidByType[rankType] ?: -1
        val userChanged = lastUid != -1 && lastUid != currentUid
        viewModel.lastUidByType[rankType] = currentUid
        if (userChanged) {
            viewModel.loadByType(rankType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type 5 gets a view model scoped to this fragment; other types share the parent
        // RankContainerFragment's, so the parent must be of that class or the cast throws.
        viewModel = if (rankType == 5) {
            ViewModelProvider(this).get(WeekStarViewModel::class.java)
        } else {
            (parentFragment as RankContainerFragment).viewModel
        }

        binding!!.run {
            // The same listener class also serves as the refresh listener set below.
            scrollView.setOnScrollChangeListener(ScrollVisibilityListener(this@RankTabFragment))
            tabLayout.let {
                it.tabMode = TabLayout.MODE_SCROLLABLE
                it.isFillViewport = true
                it.isSmoothScrollingEnabled = true
                it.tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
                it.addOnTabSelectedListener(RankTabSelectionListener(this@RankTabFragment))
            }

            refreshLayout.let {
                val type = when (rankType) {
                    2 -> Color.parseColor("#FE60CD")
                    4 -> Color.parseColor("#FE6177")
                    else -> Color.parseColor("#9D60FF")
                }
                val refreshHeader = ImRefreshHeader(requireContext())
                refreshHeader.setHeaderBackgroundColor(type)
                it.setRefreshHeader(refreshHeader)
                it.setOnRefreshListener(ScrollVisibilityListener(this@RankTabFragment))
            }

            // Any status value, finished or error, ends a running refresh animation.
            viewModel.status.observe(viewLifecycleOwner) {
                refreshLayout.finishRefresh()
            }

            rankQuestion.let {
                // The rule button shows only for types 1 and 2.
                it.isVisible = rankType == 1 || rankType == 2
                // The rule text is the fire (1) or star (2) rank's own.
                it.setOnClickListener {
                    showRuleDialog(getString(if (rankType == 1) R.string.rank_rule_fire else R.string.rank_rule_star))
                }
            }
            if (rankType != 4) {
                // Types other than 4 get a header adapter; type 4 results go to a RankPageHandler
                // directly instead.
                top3Adapter = RankTopThreeAdapter(rankType, RankPageHandler(this@RankTabFragment, 0))
                topThreeList.adapter = top3Adapter
            }
            topLayout.setBackgroundResource(
                when (rankType) {
                    2 -> R.drawable.rank_top_bg_star
                    4 -> R.drawable.rank_top_bg_week_star
                    else -> R.drawable.rank_top_bg_fire
                }
            )
            // Only type 4 gets the extra 290 dp margin on rankLayout.
            if (rankType == 4) {
                DimensionUtil.setMargins(
                    rankLayout, 0f, 0f, DimensionUtil.dpToPxFloat(290), 0f
                )
            }
            // Each type observes only its own result LiveData, bound to the view lifecycle so a
            // destroyed view stops receiving.
            when (rankType) {
                1 -> {
                    viewModel.getAnchorWeeklyResultLiveData().observe(
                        viewLifecycleOwner
                    ) {
                        showRankPages(it)
                    }
                    // Type 1 reloads whenever the auth state emits, first at once. Collection
                    // stops when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.userPreferences.collect {
                            reloadData()
                        }
                    }
                }
                2 -> viewModel.getConsumeResultLiveData().observe(
                    viewLifecycleOwner
                ) {
                    // Type 2 scrolls back to the top before the new pages are shown.
                    binding!!.scrollView.scrollTo(0, 0)
                    showRankPages(it)
                }
                4 -> viewModel.getTreasureResultLiveData()
                    .observe(viewLifecycleOwner) {
                        // This path skips showRankPages, so for type 4 neither rankResponse nor
                        // the tab linking is set here.
                        RankPageHandler(this@RankTabFragment, 2).invoke(it)
                        binding!!.scrollView.scrollTo(0, 0)
                    }
                5 -> viewModel.getPopularResultLiveData()
                    .observe(viewLifecycleOwner) {
                        showRankPages(it)
                    }
            }
            // The loading overlay and its progress indicator start visible.
            loadingLayout.let {
                it.root.isVisible = true
                it.loadingProgress.isVisible = true
            }
            // Type 1 skips this call because its load comes from the userPreferences collector
            // above.
            if (rankType != 1) {
                reloadData()
            }
        }
    }

    /**
     * Both the initial load in onViewCreated and the type 1 collector go through the view model's
     * loadByType for this fragment's type.
     */
    fun reloadData() {
        viewModel.loadByType(rankType)
    }

    /**
     * Dark tab text and indicator on the parent and a black toolbar on the activity. Each part is
     * skipped when the parent or activity is not of the expected class. lightMode becomes false so
     * that onResume reapplies this style.
     */
    fun applyDarkStyle() {
        (parentFragment as? RankContainerFragment)?.let {
            it.binding!!.run {
                tabLayout.setTabTextColors(
                    Color.parseColor("#6D6D6D"),
                    Color.BLACK
                )
                tabLayout.setSelectedTabIndicatorColor(Color.BLACK)
                rankMore.backgroundTintList = ColorStateList.valueOf(Color.BLACK)
            }
        }
        (activity as? RankGiftActivity)?.binding?.toolbar?.run {
            setTitleTextColor(Color.BLACK)
            setNavigationIcon(com.welvidor.natives.ivp.resource.R.drawable.back_black)
            WindowUtils.setDefaultSystemBarStyle(requireActivity())
        }
        lightMode = false
    }

    /**
     * White-toned counterpart of applyDarkStyle, and the style onResume applies by default.
     */
    fun applyLightStyle() {
        (parentFragment as? RankContainerFragment)?.let {
            it.binding!!.run {
                tabLayout.setTabTextColors(
                    Color.parseColor("#AAFFFFFF"),
                    Color.WHITE
                )
                tabLayout.setSelectedTabIndicatorColor(Color.WHITE)
                rankMore.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor("#B3FFFFFF")
                )
            }
        }
        (activity as? RankGiftActivity)?.binding?.toolbar?.run {
            setTitleTextColor(Color.WHITE)
            setNavigationIcon(com.welvidor.natives.ivp.resource.R.drawable.back_white)
            WindowUtils.setSystemBarStyle(requireActivity(), 0)
        }
        lightMode = true
    }

    /**
     * The latest response is kept, so a page change can show that page's top three.
     */
    fun showRankPages(result: RankTabPageResponse) {
        rankResponse = result
        binding!!.rankTypePager.run {
            // A fresh adapter is built for every result, so the pages always reflect the newest
            // response.
            adapter = RankPagerAdapter(this@RankTabFragment, rankType, result)
            // Swiping is off, so pages change only through the tabs or setCurrentItem.
            isUserInputEnabled = false
            // Tab linking and the page callback happen once per fragment view, so repeated
            // results add neither a second set of tabs nor a second callback.
            if (!tabsInitialized) {
                // One title per tab position, indexed by the mediator below.
                val titles = arrayOf(
                    "日榜",
                    "周榜",
                    "月榜"
                )
                TabLayoutMediator(
                    binding!!.tabLayout,
                    this
                ) { tab, position ->
                    tab.text = titles[position]
                }.attach()
                tabsInitialized = true
                registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            savedTabIndex = position
                            showTopThree(position)
                        }
                    }
                )
                // The callback is registered before this call, so moving to initialTabIndex
                // reaches onPageSelected, which records the index and fills the header.
                setCurrentItem(initialTabIndex)
            } else {
                // Later results go back to the tab the user last viewed, which the page callback
                // records; the same page fires no callback, so its top three are set here.
                setCurrentItem(savedTabIndex)
                showTopThree(savedTabIndex)
            }
        }
    }

    /** The page's list shows from its fourth entry; its first three head the screen. */
    fun showTopThree(position: Int) {
        // Nothing happens until a response has been stored.
        val response = rankResponse ?: return
        // For example, with position 2 and a month list of five entries, the header gets the first
        // three; a list of two puts only both in.
        val list = when (position) {
            1 -> response.weekRankList
            2 -> response.monthRankList
            else -> response.dayRankList
        }
        top3Data.clear()
        top3Data.addAll(list.take(3))
        top3Adapter.items.clear()
        top3Adapter.items.addAll(top3Data)
        top3Adapter.notifyDataSetChanged()
    }

    /**
     * Inflates the rule layout without a parent and shows the text in a wrap-content popup 16 dp
     * below the rule button.
     */
    fun showRuleDialog(description: String) {
        LayoutInflater.from(context).run {
            inflate(
                R.layout.pop_rank_question,
                null
            ).also {
                it.findViewById<TextView>(R.id.rank_rule).text = description
                PopupWindow(
                    it,
                    WRAP_CONTENT,
                    WRAP_CONTENT
                ).run {
                    // Touches outside the popup are delivered to it as outside touches.
                    isOutsideTouchable = true
                    showAsDropDown(
                        binding!!.rankQuestion,
                        0,
                        DimensionUtil.dpToPx(16)
                    )
                }
            }
        }
    }
}
