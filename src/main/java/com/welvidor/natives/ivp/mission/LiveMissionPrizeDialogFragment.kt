/*
 * Shows one mission's prize in a dialog. newInstance packs the MissionModel as a Parcelable
 * argument, and onAttach unpacks it. onViewCreated fills in the icon, name, value and description
 * and then wires the close button. Without a mission argument the view stays unfilled but can
 * still be closed.
 */
package com.welvidor.natives.ivp.mission

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveMissionPrizeBinding

class LiveMissionPrizeDialogFragment : BaseDialogFragmentKt() {

    private var _binding: DialogLiveMissionPrizeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Null when the argument is absent, in which case bindMissionData returns early.
     */
    private var mission: MissionModel? = null

    companion object {
        private const val ARG_MISSION_PRIZE = "mission_prize"

        fun newInstance(item: MissionModel): LiveMissionPrizeDialogFragment {
            return LiveMissionPrizeDialogFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_MISSION_PRIZE, item) }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mission = arguments?.getParcelable(ARG_MISSION_PRIZE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogLiveMissionPrizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMissionData()
        binding.known.setOnClickListener { onCloseClick(it) }
    }

    private fun bindMissionData() {
        val data = mission ?: return
        BitmapHelper.loadImage(requireContext(), binding.icon, data.icon)
        binding.name.text = data.prize
        binding.value.apply {
            // The value row is hidden when valueInfo is empty and shown otherwise.
            visibility = if (data.valueInfo.isNotEmpty()) View.VISIBLE else View.GONE
            text = data.valueInfo
        }
        binding.desc.text = data.descInfo
    }

    private fun onCloseClick(view: View) {
        // Closes the dialog even after the host's state has been saved.
        dismissAllowingStateLoss()
    }
}
