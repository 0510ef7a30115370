/*
 * Shows a teenager-mode notice dialog whose message includes the app name, with two buttons: one
 * opens teenager mode and dismisses, the other only dismisses. The binding exists only from
 * onCreateView to onDestroyView. In that span onViewCreated blocks dismissal by outside touch,
 * fills the text, wires the buttons and reports the showing to the injected HomeDialogManager. Any
 * mBinding read outside that span throws.
 */
package com.welvidor.natives.ivp.teenager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.util.getAppName
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.databinding.DialogTeenagerHintBinding
import com.welvidor.natives.ivp.mainpage.dialogs.HomeDialogManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TeenagerHintDialogFragment : Hilt_TeenagerHintDialogFragment() {
    private var binding: DialogTeenagerHintBinding? = null
    /**
     * Throws on access before onCreateView or after onDestroyView, because of the non-null
     * assertion on the nullable backing field.
     */
    private val mBinding: DialogTeenagerHintBinding
        get() = binding!!

    private fun bindClickListeners() {
        mBinding.enterTeenagerMode.setThrottledClickListener { onEnterTeenagerModeClick() }
        mBinding.known.setThrottledClickListener { onKnownClick() }
    }

    private fun onEnterTeenagerModeClick() {
        // Passes the current CommonData teenager-mode flag along. The dismissal allows state loss,
        // so a click that lands after state saving does not throw.
        NavUtil.openTeenagerMode(false, CommonData.teenagerModeEnabled)
        dismissAllowingStateLoss()
    }

    private fun onKnownClick() {
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The notice text is assembled at runtime so the app name from the context is placed
        // inside the fixed message.
        mBinding.content.text = "为呵护未成年人健康成长，" +
            requireContext().getAppName() +
            "特别推出青少年模式，该模式下部分功能无法正常使用。请监护人主动选择，并设置监护密码。"
    }

    @Inject
    lateinit var homeDialogManager: HomeDialogManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTeenagerHintBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared here to drop references to
        // destroyed views.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the width adjustment is applied again each time the dialog
        // becomes visible.
        fillWindowWidth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        initView()
        bindClickListeners()
        // Runs on every view creation, including recreation after a configuration change, so the
        // manager may be told more than once.
        homeDialogManager.markTeenagerDialogShown()
    }

    companion object {
        fun newInstance() = TeenagerHintDialogFragment()
    }
}
