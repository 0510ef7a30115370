/*
 * Shows the new-user one-yuan package dialog with a fixed background image, a close button, and a
 * buy button that dismisses and hands payment to the host RoomLayoutInitActivity. The view binding
 * lives from onCreateView to onDestroyView. When the dialog starts, it calls the base class
 * fillWindow and then gives the window a translucent background colour.
 */
package com.welvidor.natives.ivp.common.widget

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogOneYuanPackageBinding

/**
 * 新用户1元购礼包弹窗。
 */
class OneYuanPackageDialogFragment : BaseDialogFragmentKt() {
    private var _binding: DialogOneYuanPackageBinding? = null
    val binding: DialogOneYuanPackageBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogOneYuanPackageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then, and the null-safe calls
        // skip the styling when there is no dialog or window.
        fillWindow()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.imi_translucent)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.ivOneYuanBg.setImageResource(R.drawable.bg_one_yuan_package_type2)
        binding.ivOneYuanClose.setOnClickListener { dismiss() }
        binding.btnOneYuanBuy.setOnClickListener {
            dismiss()
            payOneYuan()
        }
    }

    /**
     * Does nothing when the host activity is not a RoomLayoutInitActivity.
     */
    private fun payOneYuan() {
        (activity as? RoomLayoutInitActivity)?.oneYuanPay()
    }

    companion object {
        fun newInstance() = OneYuanPackageDialogFragment()
    }
}
