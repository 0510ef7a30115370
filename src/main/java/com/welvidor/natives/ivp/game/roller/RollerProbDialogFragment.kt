/*
 * Shows a bottom-sheet dialog that loads a fixed remote image into an image view and closes when
 * its back control is tapped. The view binding is created in onCreateView, used in onViewCreated
 * and cleared in onDestroyView, so it is only valid while the view exists.
 */
package com.welvidor.natives.ivp.game.roller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvidor.natives.ivp.chatroom.RoomBottomDialogFragment
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.databinding.DialogRollerProbBinding

class RollerProbDialogFragment : RoomBottomDialogFragment() {
    private var _binding: DialogRollerProbBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogRollerProbBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBoundary(binding.rollerPropBoundary)
        loadFreqTable()
        binding.navBack.setOnClickListener {
            // Dismisses even if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Needs an attached context and a live view.
     */
    fun loadFreqTable() {
        BitmapHelper.loadImage(
            requireContext(),
            binding.probImage,
            "https://cdnstatic.example/ivp/images/game_mobile/lucky_new_2018/freqtable.png"
        )
    }

    companion object {

        fun newInstance(): RollerProbDialogFragment = RollerProbDialogFragment()
    }
}
