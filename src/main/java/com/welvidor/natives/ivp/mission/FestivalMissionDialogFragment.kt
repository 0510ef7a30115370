/*
 * Shows a festival mission dialog backed by FestivalMissionViewModel: it observes four LiveData
 * streams, then asks the view model to fetch the mission info and the mission list. List updates
 * feed FestivalMissionAdapter and the title dot. Info updates show either a bottom panel with the
 * time range and a link to the activity page, or the empty view. Item taps ask the view model to
 * claim a prize, and the charge button opens recharge.
 */
package com.welvidor.natives.ivp.mission

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.span.appendClickableText
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionItem
import com.welvidor.natives.ivp.chatroom.util.RoomUtil
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogFestivalMissionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FestivalMissionDialogFragment : Hilt_FestivalMissionDialogFragment() {

    companion object {
        /**
         * Puts the room id in the arguments bundle under the key "roomId", which the framework
         * keeps when it recreates the fragment.
         */
        fun newInstance(roomId: String): FestivalMissionDialogFragment {
            return FestivalMissionDialogFragment().apply {
                arguments = bundleOf("roomId" to roomId)
            }
        }
    }

    private val viewModel by viewModels<FestivalMissionViewModel>()

    private var _binding: DialogFestivalMissionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only code that runs while the
     * view exists may use it.
     */
    private val binding get() = _binding!!
    private lateinit var missionAdapter: FestivalMissionAdapter

    override fun onContentViewCreated(contentView: View) {
        // Observers are registered on viewLifecycleOwner before the fetches start. missionAdapter
        // must be set before the first missionList value reaches updateMissionList, or its
        // lateinit access throws.
        observeViewModel()
        viewModel.fetchFestivalMissionInfo()
        viewModel.fetchMissionList()
        setupRecyclerView()
        binding.ivpMissionFestivalIvCharge.setThrottledClickListener {
            openRecharge()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFestivalMissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment itself stays
        // alive.
        this._binding = null
    }

    private fun setupRecyclerView() {
        missionAdapter = FestivalMissionAdapter()
        missionAdapter.itemClickListener = { taskId, index ->
            handleTaskClick(taskId, index)
        }
        binding.missionList.adapter = missionAdapter
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { loading -> handleLoading(loading) }
        viewModel.title.observe(viewLifecycleOwner) { title -> showTitle(title) }
        viewModel.missionList.observe(viewLifecycleOwner) { list -> updateMissionList(list) }
        viewModel.info.observe(viewLifecycleOwner) { info -> handleMissionInfo(info) }
    }

    private fun handleLoading(loading: Boolean) {
        // A true value changes nothing here, so this code only ever hides the indicator.
        if (!loading) {
            binding.loadingMission.hide()
        }
    }

    private fun showTitle(title: String) {
        binding.missionTitle.text = title
    }

    private fun updateMissionList(list: List<FestivalMissionItem>) {
        missionAdapter.submitList(list)
        // The dot shows while any mission has status 1
        binding.missionTitlePoint.isVisible = list.any { it.status == 1 }
    }

    private fun handleMissionInfo(info: FestivalMissionInfo?) {
        showMissionInfo(info)
    }

    private fun handleTaskClick(taskId: Int, index: Int) {
        viewModel.obtainPrize(taskId, index)
    }

    private fun openRecharge() {
        val roomActivity = RoomUtil.getRoomActivity(this)
        // If no room activity is found, the tap does nothing.
        roomActivity?.onRecharge(51, null)
    }

    private fun showMissionInfo(info: FestivalMissionInfo?) {
        // A null info and an info with no missions both lead to the empty view.
        if (info == null || !info.hasMission) {
            hideBottomPanel()
            return
        }
        showMissionBottom(info)
    }

    private fun showMissionBottom(info: FestivalMissionInfo) {
        binding.ivpMissionFestivalBottom.isVisible = true
        val timeTextView = binding.ivpMissionFestivalTvTime
        // Without LinkMovementMethod the clickable span would be drawn but would not react to
        // taps.
        timeTextView.movementMethod = LinkMovementMethod()
        val spannableStr = SpannableStringBuilder()
        // For startTime "10:00" and endTime "12:00" this appends "10:00~12:00" followed by four
        // spaces, ahead of the link text.
        spannableStr.append("${info.startTime}~${info.endTime}    ")
        spannableStr.appendClickableText(
            "查看详情",
            ContextCompat.getColor(
                requireContext(),
                R.color.imi_mission_festival_charge
            ),
            true,
            { openMissionDetail(info, it) },
        )
        timeTextView.text = SpannedString(spannableStr)
    }

    private fun openMissionDetail(info: FestivalMissionInfo, view: View) {
        NavUtil.openWebView(requireContext(), info.activityUrl, "", false)
    }

    private fun hideBottomPanel() {
        binding.ivpMissionFestivalRlEmpty.visibility = View.VISIBLE
        binding.ivpMissionFestivalBottom.visibility = View.GONE
    }
}
