/*
 * Shows the new-user one-yuan draw dialog, with a minutes-and-seconds countdown taken from the
 * activity-scoped RoomViewModel and close and buy buttons. The binding exists only between
 * onCreateView and onDestroyView, and the countdown is observed with the view lifecycle owner so
 * updates stop with the view. Buying logs an analytics event, dismisses the dialog, then asks the
 * host RoomLayoutInitActivity to start payment.
 */
package com.welvidor.natives.ivp.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import app.solsatix.RoomViewModel
import com.welvidor.natives.ivp.sdk.databinding.DialogOneYuanDrawBinding
import com.umeng.analytics.MobclickAgent
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 新用户1元购抽奖弹窗。
 */
class OneYuanDrawDialogFragment : BaseDialogFragmentKt() {
    private var _binding: DialogOneYuanDrawBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    val binding: DialogOneYuanDrawBinding get() = _binding!!
    val viewModelLazy by activityViewModels<RoomViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogOneYuanDrawBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelLazy.oneYuanCountdown.observe(viewLifecycleOwner, ::updateCountdown)
        initView()
    }

    private fun initView() {
        binding.ivOneYuanDrawClose.setOnClickListener { dismiss() }
        binding.btnOneYuanDrawBuy.setOnClickListener {
            MobclickAgent.onEvent(context, "newuser_one_yuan_draw_click_buy")
            dismiss()
            payOneYuan()
        }
    }

    fun payOneYuan() {
        (activity as? RoomLayoutInitActivity)?.oneYuanPay()
    }

    /**
     * Formats l as milliseconds and keeps only the minute and second fields, so with a whole-hour
     * zone offset 125000 gives 02分钟05秒 and values of an hour or more wrap around.
     */
    fun updateCountdown(l: Long) {
        val format = SimpleDateFormat("mm分钟ss秒", Locale.CHINA)
        binding.countdown.text = format.format(l)
    }

    companion object {
        fun newInstance() = OneYuanDrawDialogFragment()
    }
}
