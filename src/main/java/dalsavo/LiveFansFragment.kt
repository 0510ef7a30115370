/*
 * Hosts the day, week and month fan rankings in a ViewPager2 and keeps the three tabs and the
 * honor text under them in step with the page shown. Each rank emission from the view model stores
 * the three honor arrays and installs a new DalsaVoPagerAdapter. After that, selectTab refreshes
 * the tab states and the text, and it also runs on every page change. selectTab(0) runs before
 * loadRank, so the first text is built with no honor array.
 */
package dalsavo

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveFansBinding
import app.love.BaseFragment

import colors.ColorResolver

import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.resource.R.color

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveFansFragment : BaseFragment(29) {

    private var _binding: FragmentLiveFansBinding? = null
    val binding get() = _binding!!

    private val viewModel by viewModels<DalsaVoViewModel>()

    private var inRoom: Boolean = false
    /**
     * These stay null until the first rank emission, so selectTab may pass null to buildHonorText.
     */
    private var dayTitleRes: IntArray? = null
    private var weekTitleRes: IntArray? = null
    private var monthTitleRes: IntArray? = null
    var rulePopup: PopupWindow? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLiveFansBinding.inflate(inflater, container, /* attachToParent */false)
        return binding.root
    }

    override fun onDestroyView() {
        // The popup is closed and dropped together with the view.
        rulePopup?.dismiss()
        rulePopup = null
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inRoom = viewModel.hasRoom
        // The observer stores the honor arrays and hands the day, week and month lists to the
        // pager; the text under the tabs is rebuilt from the arrays by selectTab.
        viewModel.rank.observe(viewLifecycleOwner) { rank ->
            dayTitleRes = rank.dayData.toIntArray()
            weekTitleRes = rank.weekData.toIntArray()
            monthTitleRes = rank.monthData.toIntArray()
            // A fresh adapter for each emission rebuilds all three pages with the new lists.
            binding.pager.adapter = DalsaVoPagerAdapter(this, viewModel.roomId, rank.dayRank, rank.weekRank, rank.monthRank)
            // Reapplies the tab state for the page the pager shows after the adapter swap.
            selectTab(binding.pager.currentItem)
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })

        // The tab background depends on inRoom, which is read from the view model before this
        // point.
        val bgColor = if (inRoom) {
            ColorResolver.getColor(color.imi_white_30, requireContext())
        } else {
            Color.parseColor("#dcdce8")
        }

        binding.bgTab.setBackgroundColor(bgColor)

        // Marks the day tab as selected before any data has arrived.
        selectTab(0)

        viewModel.loadRank()

        // The three tabs and the two honor views share one listener class, told apart by indexes 0
        // to 4.
        binding.dailyTab.setOnClickListener(HonorGuideClickListener(this, 0))
        binding.weeklyTab.setOnClickListener(HonorGuideClickListener(this, 1))
        binding.monthlyTab.setOnClickListener(HonorGuideClickListener(this, 2))
        binding.honorShow.setOnClickListener(HonorGuideClickListener(this, 3))
        binding.fireRankGuide.setOnClickListener(HonorGuideClickListener(this, 4))
    }

    private fun selectTab(position: Int) {
        // Positions outside 0 to 2 leave the selection flags unchanged.
        when (position) {
            0 -> {
                binding.dailyTab.isSelected = true
                binding.weeklyTab.isSelected = false
                binding.monthlyTab.isSelected = false
            }
            1 -> {
                binding.dailyTab.isSelected = false
                binding.weeklyTab.isSelected = true
                binding.monthlyTab.isSelected = false
            }
            2 -> {
                binding.dailyTab.isSelected = false
                binding.weeklyTab.isSelected = false
                binding.monthlyTab.isSelected = true
            }
        }

        // honor icons for the selected period, keyed by the 1-based tab number
        val tabTitleTextMap = when (position + 1) {
            1 -> dayTitleRes
            2 -> weekTitleRes
            3 -> monthTitleRes
            else -> null
        }

        // The tab number passed is 1-based; for position 1 it is 2, with weekTitleRes.
        val content = IvpCommonUtils.buildHonorText(requireContext(), position + 1, tabTitleTextMap)

        binding.honorShowDesc.text = content
    }
}
