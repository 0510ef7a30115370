/*
 * Shows a dialog with four choice buttons; each sends its own status code to the activity-scoped
 * LiveRoomViewModel and then closes the dialog. Touching outside the dialog does not close it, so
 * the user must pick a button or use back. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import app.chatroom3.LiveRoomViewModel
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonChatroomSetSpriteAttributesBinding

class SetSpriteAttrDialogFragment : BaseDialogFragmentKt() {
    /**
     * Scoped to the host activity, so the room screen that observes this ViewModel receives the
     * status after the dialog is gone.
     */
    private val roomViewModel: LiveRoomViewModel by activityViewModels()
    private var _binding: IvpCommonChatroomSetSpriteAttributesBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding: IvpCommonChatroomSetSpriteAttributesBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = IvpCommonChatroomSetSpriteAttributesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to avoid holding a
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog exists by then; this blocks only outside touches, and
        // the back button can still cancel.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnChoiceA.setOnClickListener {
            // The status is sent before dismiss so the ViewModel gets it while the fragment is
            // still attached.
            roomViewModel.notifyStatus(1944)
            dismiss()
        }
        binding.btnChoiceB.setOnClickListener {
            roomViewModel.notifyStatus(1945)
            dismiss()
        }
        binding.btnChoiceC.setOnClickListener {
            roomViewModel.notifyStatus(1946)
            dismiss()
        }
        binding.btnChoiceD.setOnClickListener {
            roomViewModel.notifyStatus(1947)
            dismiss()
        }
    }

    companion object {
        /**
         * Takes no arguments, so there is no Bundle state to restore when the fragment is
         * recreated.
         */
        fun newInstance(): SetSpriteAttrDialogFragment {
            return SetSpriteAttrDialogFragment()
        }
    }
}
