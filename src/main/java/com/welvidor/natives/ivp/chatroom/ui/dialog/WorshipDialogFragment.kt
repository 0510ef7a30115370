/*
 * Shows a dialog for a WorshipBean with its avatar, two coloured text blocks and a button, and
 * starts a worship action through WorshipViewModel. It puts the bean into the fragment's arguments
 * in newInstance, but the view reads it from viewModel.worshipBean. The view model reports back
 * through two LiveData streams: toast messages, and a one-shot result. When the result is true,
 * this dialog opens WorshipRechargeDialogFragment and closes itself.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.entity.WorshipBean
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogWorshipBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorshipDialogFragment : Hilt_WorshipDialogFragment() {

    private val viewModel: WorshipViewModel by viewModels()

    private var _binding: DialogWorshipBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        const val ARG_BEAN = "worship_bean"
        fun newInstance(bean: WorshipBean): WorshipDialogFragment {
            return WorshipDialogFragment().apply {
                arguments = bundleOf(ARG_BEAN to bean)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogWorshipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be collected while the fragment instance lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers bind to viewLifecycleOwner, so they stop when the view is destroyed and are
        // re-registered if it is recreated.
        observeLiveData()
        initView()
    }

    private fun observeLiveData() {
        viewModel.toast.observe(viewLifecycleOwner) {
            ToastUtil.showShortIfNotEmpty(it.asString(requireContext()))
        }

        viewModel.result.observe(viewLifecycleOwner) {
            // The event is consumed once; a null from an already handled event counts as false, so
            // the recharge dialog is not shown again on re-observation.
            val result = it.getContentIfNotHandled() ?: false
            if (result) {
                activity?.let {
                    // Uses the activity's fragment manager because this dialog, and its own child
                    // manager, is dismissed right after.
                    WorshipRechargeDialogFragment.newInstance().show(it.supportFragmentManager, null)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    private fun initView() = with(binding) {
        val bean = viewModel.worshipBean
        BitmapHelper.loadAvatar(avatar, bean.avatarUrl)

        val darkColor = ContextCompat.getColor(requireContext(), R.color.worship_dark)
        val lightColor = ContextCompat.getColor(requireContext(), R.color.worship_light)

        // For example, remainNum 3 gives the remaining-count text ending in 3; 0 or less gives the
        // daily-limit-reached text instead.
        var worshipStr =
            if (bean.remainNum > 0) ("剩余膜拜次数：" + bean.remainNum) else "今日膜拜次数已满"
        // Each setForegroundColor colours the segment appended just before it; worshipNum 5 shows
        // "5人" in the light colour between dark text.
        var spanTime = SpanUtils()
            .append("今日已接受").setForegroundColor(darkColor)
            .append(bean.worshipNum.toString() + "人").setForegroundColor(lightColor)
            .append("的膜拜\n$worshipStr").setForegroundColor(darkColor)
        time.text = spanTime.create()

        val spanContent = SpanUtils()
            .append(bean.nickname).setForegroundColor(lightColor)
            .append("降临到你身边\n诚心膜拜就可以获得贝壳奖励哦!").setForegroundColor(darkColor)
        content.text = spanContent.create()

        // Activated state is true only while remainNum is above zero; the click listener is
        // attached in both states.
        worshipButton.isActivated = bean.remainNum > 0
        worshipButton.setThrottledClickListener { viewModel.worship() }
        close.setOnClickListener { dismiss() }
    }
}
