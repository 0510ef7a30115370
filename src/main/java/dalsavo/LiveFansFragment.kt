package dalsavo

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.viewModels

import com.welvidor.natives.ivp.databinding.ActivityPostVisibilityBinding
import app.love.BaseFragment

import colors.ColorResolver

import app.chatroom.util2.ChatUtils
import com.welvidor.natives.ivp.resource.R.color

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveFansFragment : BaseFragment(29) {

    private var _binding: ActivityPostVisibilityBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    val binding get() = _binding!!

    private val viewModel by viewModels<DalsaVoViewModel>()

    private var inRoom: Boolean = false
    private var dayTitleRes: IntArray? = null
    private var weekTitleRes: IntArray? = null
    private var monthTitleRes: IntArray? = null
    var rulePopup: PopupWindow? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = ActivityPostVisibilityBinding.inflate(inflater, container, /* attachToParent */false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drop the binding so the fragment does not keep the destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inRoom = viewModel.hasRoom
        // The observer only stores the honor arrays; the text under the tabs is rebuilt from them
        // on the next selectTab call.
        viewModel.rank.observe(viewLifecycleOwner) { rank ->
            dayTitleRes = rank.daily.honorDrawable
            weekTitleRes = rank.weekly.honorDrawable
            monthTitleRes = rank.monthly.honorDrawable
        }

        // Background depends on the view model's hasRoom, read once when the view is created.
        val bgColor = if (inRoom) {
            ColorResolver.getColor(color.imi_white_30, requireContext())
        } else {
            Color.parseColor("#dcdce8")
        }

        binding.bgLiveFansTab.setBackgroundColor(bgColor)

        // Daily tab is selected first, before loadRank is called.
        selectTab(0)

        viewModel.loadRank()

        // Each clickable view gets its own index: 0 to 2 for the three period tabs, then 3 and 4.
        binding.tvLiveFansDaily.setOnClickListener(LiveFansClickListener(this, 0))
        binding.tvLiveFansWeekly.setOnClickListener(LiveFansClickListener(this, 1))
        binding.tvLiveFansMonthly.setOnClickListener(LiveFansClickListener(this, 2))
        binding.tvHonorShow.setOnClickListener(LiveFansClickListener(this, 3))
        binding.fireRankGuide.setOnClickListener(LiveFansClickListener(this, 4))
    }

    /**
     * Positions 0, 1 and 2 are daily, weekly and monthly; any other value leaves the selection
     * unchanged and passes null honor icons.
     */
    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                binding.tvLiveFansDaily.isSelected = true
                binding.tvLiveFansWeekly.isSelected = false
                binding.tvLiveFansMonthly.isSelected = false
            }
            1 -> {
                binding.tvLiveFansDaily.isSelected = false
                binding.tvLiveFansWeekly.isSelected = true
                binding.tvLiveFansMonthly.isSelected = false
            }
            2 -> {
                binding.tvLiveFansDaily.isSelected = false
                binding.tvLiveFansWeekly.isSelected = false
                binding.tvLiveFansMonthly.isSelected = true
            }
        }

        // honor icons for the selected period, keyed by the 1-based tab number
        val tabTitleTextMap = when (position + 1) {
            1 -> dayTitleRes
            2 -> weekTitleRes
            3 -> monthTitleRes
            else -> null
        }

        // The period is passed 1-based, so position 2 (monthly) is sent as 3.
        val content = ChatUtils.buildHonorText(requireContext(), position + 1, tabTitleTextMap)

        binding.tvHonorShowDesc.text = content
    }
}
