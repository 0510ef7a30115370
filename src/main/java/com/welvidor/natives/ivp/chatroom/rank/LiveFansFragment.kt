/*
 * Shows the fans ranking as a three-page pager (day, week, month) with matching tab buttons, and
 * offers hosts an "honor" line they can send. `onViewCreated` wires the `FansViewModel` `LiveData`
 * first and then asks it to load. Each delivered result goes to `showRank`, which rebuilds the
 * pager and, for hosts, stores the per-period arrays used to build the honor text. Tab clicks move
 * the pager. The page-change callback then updates the tab selection and the honor text through
 * `updateTab`, so the tabs follow both clicks and swipes. The guide popup is created lazily,
 * toggled by its button, and dismissed when the view is destroyed.
 */
package com.welvidor.natives.ivp.chatroom.rank

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.welvidor.ivp.core.api.model.NetworkDalsaVo
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.common.bean.event.HonorShowEvent
import com.welvidor.natives.ivp.common.util.SystemUtils
import com.welvidor.natives.ivp.resource.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveFansBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class LiveFansFragment : Hilt_LiveFansFragment() {

    /**
     * Its `hasRoomId` decides whether this screen runs in host mode.
     */
    private val viewModel: FansViewModel by viewModels()

    private var _binding: FragmentLiveFansBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Controls the tab background colour and whether the honor section is shown.
     */
    private var isHost = false

    /**
     * Set only by `showRank` in host mode; `getRankArray` reads these by period 1 to 3.
     */
    var dayRankData: IntArray? = null // 今日排行榜数据
    var weekRankData: IntArray? = null // 本周排行榜数据
    var monthRankData: IntArray? = null // 本月排行榜数据

    /**
     * Built on the first toggle and reused afterwards.
     */
    private var guidePopup: PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentLiveFansBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissed before the binding is dropped, because the popup is shown on the root view's
        // parent.
        guidePopup?.dismiss()
        guidePopup = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before `initView` and `showRank` read it.
        isHost = viewModel.hasRoomId
        observeRank()
        initView()
        // No rank data exists yet, so the honor text here is built with a null array.
        updateTab(0) // 初始化honor的文本显示
        loadRank()
        bindClickListeners()
    }

    private fun observeRank() {
        viewModel.rankInfo.observe(viewLifecycleOwner, ::handleRank)
    }

    private fun handleRank(rank: NetworkDalsaVo) {
        showRank(rank)
    }

    private fun bindClickListeners() {
        binding.dailyTab.setOnClickListener(::openDayTab)
        binding.weeklyTab.setOnClickListener(::openWeekTab)
        binding.monthlyTab.setOnClickListener(::openMonthTab)
        binding.honorShow.setOnClickListener(::sendHonorText)
        binding.fireRankGuide.setOnClickListener(::onGuideClick)
    }

    private fun openDayTab(view: View) {
        binding.pager.currentItem = 0
    }

    private fun openWeekTab(view: View) {
        binding.pager.currentItem = 1
    }

    private fun openMonthTab(view: View) {
        binding.pager.currentItem = 2
    }

    private fun sendHonorText(view: View) {
        // The predicate trims every character at or below a space, so control characters go too.
        val text = binding.honorShowDesc.text.toString().trim { it <= ' ' }
        if (text.isNotEmpty()) {
            // An event is posted only for non-empty text, but the parent dialog is dismissed
            // either way.
            EventBus.getDefault().post(HonorShowEvent().apply { showText = text })
        }
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    private fun onGuideClick(view: View) {
        toggleGuidePopup()
    }

    private fun updateTab(
        index: Int,
    ) {
        // 切换tab选中状态
        if (index == 0) {
            // An index outside 0 to 2 leaves the selection unchanged but still rebuilds the text,
            // with a null array.
            binding.dailyTab.isSelected = true
            binding.weeklyTab.isSelected = false
            binding.monthlyTab.isSelected = false
        } else if (index == 1) {
            binding.dailyTab.isSelected = false
            binding.weeklyTab.isSelected = true
            binding.monthlyTab.isSelected = false
        } else if (index == 2) {
            binding.dailyTab.isSelected = false
            binding.weeklyTab.isSelected = false
            binding.monthlyTab.isSelected = true
        }

        // 切换honor的描述文字
        val iconId = index + 1 // 0,1,2 => 1,2,3(分别表示日、周、月)
        // The same 1-to-3 key selects the stored array, for example index 1 gives week data.
        val text = SystemUtils.buildHonorText(
            requireContext(),
            iconId, // day,week,month
            getRankArray(iconId),
        )
        binding.honorShowDesc.text = text
    }

    private fun initView() {
        // Host mode uses a colour resource; otherwise a fixed colour is parsed.
        val bgColor = if (isHost) {
            ContextCompat.getColor(
                requireContext(),
                com.welvidor.natives.ivp.resource.R.color.imi_white_30,
            )
        } else {
            Color.parseColor("#dcdce8")
        }
        binding.bgTab.setBackgroundColor(bgColor)
    }

    private fun getRankArray(index: Int): IntArray? {
        // Any key other than 1, 2 or 3 yields null.
        return when (index) {
            1 -> dayRankData
            2 -> weekRankData
            3 -> monthRankData
            else -> null
        }
    }

    private fun loadRank() {
        viewModel.loadRankInfo()
    }

    fun showRank(rankInfo: NetworkDalsaVo) {
        // Every delivered result builds a fresh adapter from the three lists.
        setupPager(rankInfo.dayRank, rankInfo.weekRank, rankInfo.monthRank)
        // The honor section is visible only in host mode.
        binding.honorShowLayout.isVisible = isHost
        if (isHost) {
            // The arrays are refreshed on each result, so later tab changes use the newest data.
            dayRankData = rankInfo.dayData.toIntArray()
            weekRankData = rankInfo.weekData.toIntArray()
            monthRankData = rankInfo.monthData.toIntArray()

            // 初始化honor文本
            val honorText = SystemUtils.buildHonorText(
                requireContext(),
                1, // day
                getRankArray(1),
            )
            // The text always shows the day period here, even if the pager sits on week or month,
            // until the next page change.
            binding.honorShowDesc.text = honorText
        }
    }

    private fun setupPager(
        dayRank: List<NetworkDalsaVoBean>,
        weekRank: List<NetworkDalsaVoBean>,
        monthRank: List<NetworkDalsaVoBean>,
    ) {
        val pagerAdapter = LiveFansViewPager2Adapter(
            fragment = this,
            roomId = viewModel.roomId,
            dayRankList = dayRank,
            weekRankList = weekRank,
            monthRankList = monthRank,
        )
        binding.pager.adapter = pagerAdapter
        // Each `setupPager` call registers one more callback, and each callback forwards to
        // `updateTab`.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Qualified with the fragment label so it calls the fragment's method, not the
                // callback's own `onPageSelected`.
                this@LiveFansFragment.onPageSelected(position = position)
            }
        })
    }

    private fun onPageSelected(position: Int) {
        updateTab(position)
    }

    @SuppressLint("InflateParams")
    private fun toggleGuidePopup() {

        // A tap while the popup is showing only closes it.
        if (guidePopup?.isShowing == true) {
            guidePopup?.dismiss()
            return
        }

        // The popup spans the screen width; being focusable and outside-touchable lets a touch
        // outside it close it.
        if (guidePopup == null) {
            val contentView = LayoutInflater.from(context)
                .inflate(com.welvidor.natives.ivp.sdk.R.layout.popup_fire_rank_guide, null)
            guidePopup = PopupWindow(
                contentView,
                ScreenUtils.getScreenWidth(requireContext()),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                isOutsideTouchable = true
                isFocusable = true
            }
        }

        guidePopup?.let { popup ->
            val parentView = binding.root.parent as View
            // Anchored at the top centre of the root's parent, shifted up by 74 dp.
            popup.showAtLocation(
                parentView,
                Gravity.CENTER_HORIZONTAL or Gravity.TOP,
                0,
                -74.intDpToPx(),
            )
        }
    }

    companion object {
        /**
         * Stores the host id and room id under the keys `hostId` and `roomId` in the fragment
         * arguments.
         */
        fun newInstance(hostId: Int, roomId: String?): LiveFansFragment {
            return LiveFansFragment().apply {
                arguments = Bundle().apply {
                    putInt("hostId", hostId)
                    putString("roomId", roomId)
                }
            }
        }
    }
}
