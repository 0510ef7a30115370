/*
 * Shows a dialog that lets the user pick a stage for a second-stage week-star mission tied to a
 * gift identifier passed in the fragment arguments. The view model supplies the mission, and its
 * emcee name and entries are rendered into a styled title and a list. Tapping an entry asks the
 * view model to start that stage. The result comes back as an event: on success a confirmation
 * dialog opens, this dialog closes, and the enclosing rank fragment reloads.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.api.model.WeekStarMission
import com.welvidor.ivp.core.api.model.WeekStarStage2Mission
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.databinding.DialogWeekStarStartStage2Binding
import com.welvidor.natives.ivp.mainpage.rank.RankTypeFragment
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeekStarStartStage2DialogFragment : Hilt_WeekStarStartStage2DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and cleared afterwards so the
     * destroyed view hierarchy is not kept alive.
     */
    private var _binding: DialogWeekStarStartStage2Binding? = null
    private val viewModel: WeekStarStartStage2ViewModel by viewModels()
    private var giftSn: String = ""

    companion object {

        fun newInstance(giftSn: String): WeekStarStartStage2DialogFragment {
            return WeekStarStartStage2DialogFragment().also {
                // The identifier is stored in the arguments under "gift_sn" so it survives
                // fragment recreation, and onAttach reads it back under the same key.
                it.arguments = Bundle().also { bundle ->
                    bundle.putString("gift_sn", giftSn)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is read before any view exists, so showMissionList can build the gift image URL
        // from it.
        giftSn = requireArguments().getString("gift_sn", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogWeekStarStartStage2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        fillWindowWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()
        binding.close.setOnClickListener { onCloseClick(it) }
    }

    private fun bindObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, before
        // _binding is set to null, so handlers never reach a cleared binding.
        viewModel.mission.observe(viewLifecycleOwner, ::handleMission)
        viewModel.startEvent.observe(viewLifecycleOwner, ::handleStartEvent)
    }

    private fun handleMission(mission: WeekStarStage2Mission) {
        showMission(mission)
    }

    private fun handleStartEvent(event: Event<Boolean>) {
        // Only unhandled content is acted on, and a false result leaves the dialog open with
        // nothing shown.
        event.getContentIfNotHandled()?.let { isStarted ->
            if (isStarted) {
                showSuccessDialog()
                // The rank page hosting this dialog's parent is refreshed after a successful start
                (parentFragment?.parentFragment as? RankTypeFragment)?.loadRank()
            }
        }
    }

    /**
     * Throws if it is read outside the window between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private fun onCloseClick(v: View) {
        // Dismissing while allowing state loss still closes the dialog even after the host has
        // saved its state.
        dismissAllowingStateLoss()
    }

    private fun selectStage(stage: Int) {
        viewModel.startMission(stage)
    }

    private fun showMission(mission: WeekStarStage2Mission) {
        showEmceeName(mission.emceeName)
        showMissionList(mission.list)
    }

    private fun showMissionList(list: List<WeekStarMission>) {
        // The missions show the gift's png by giftSn.
        binding.missionList.adapter = Stage2Adapter(UrlHelper.giftPngUrl(giftSn), list) {
            selectStage(it)
        }
    }

    private fun showEmceeName(emceeName: String) {
        val color = Color.parseColor("#ED5294")
        // Each setForegroundColor colours only the text just appended, so only the emcee name and
        // the mission phrase are pink.
        binding.missionTitle.text = SpanUtils()
            .append("你将有资格为主播")
            .append(" $emceeName ").setForegroundColor(color)
            .append("开启").append("    梦幻周星任务").setForegroundColor(color)
            .create()
    }

    private fun showSuccessDialog() {
        // The confirmation is created from the host context and has no button listener, so it
        // stays on screen after this dialog is dismissed.
        CustomAlertDialog.Builder(requireContext())
            .setMessage("开启梦幻周星任务成功")
            .setPositiveButton(R.string.imi_common_button_ok, null)
            .create()
            .show()
        dismissAllowingStateLoss()
    }
}
