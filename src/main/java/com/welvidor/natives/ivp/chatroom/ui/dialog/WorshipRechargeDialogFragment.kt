/*
 * Shows a two-button dialog that either dismisses itself or dismisses and asks the host activity
 * to start a recharge. It keeps the usual view-binding lifecycle, creating the binding in
 * onCreateView and clearing it in onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.databinding.DialogWorshipRechargeBinding

class WorshipRechargeDialogFragment : BaseDialogFragmentKt() {

    private var _binding: DialogWorshipRechargeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): WorshipRechargeDialogFragment {
            return WorshipRechargeDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogWorshipRechargeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.btnWorshipRechargeGiveUp.setOnClickListener {
            dismiss()
        }

        binding.btnWorshipRecharge.setOnClickListener {
            // The safe cast makes this a no-op when the host is not a RoomLayoutInitActivity; the
            // dialog is dismissed either way.
            dismiss()
            (activity as? RoomLayoutInitActivity)?.onRecharge(31, null)
        }
    }
}
