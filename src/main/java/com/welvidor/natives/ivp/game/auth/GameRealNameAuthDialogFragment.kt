/*
 * Collects a name and ID-card number, checks them locally, then hands them to
 * GameRealNameAuthViewModel and waits for its authResult LiveData. A true result calls onResult
 * and closes the dialog. A false result only re-enables submitting. The loading flag and button
 * label track whether a request is in flight. onViewCreated attaches the observer before wiring
 * the submit button, so any result from a submit is seen.
 */
package com.welvidor.natives.ivp.game.auth

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.isAdult
import com.welvidor.natives.ivp.common.util.isValidIdCard
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogGameRealNameAuthBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameRealNameAuthDialogFragment : Hilt_GameRealNameAuthDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that span
     * throws.
     */
    private var _binding: DialogGameRealNameAuthBinding? = null

    val binding: DialogGameRealNameAuthBinding get() = _binding!!

    val viewModel by viewModels<GameRealNameAuthViewModel>()

    /**
     * Set to true once a request is sent and cleared on any result, so repeated taps cannot send a
     * second request.
     */
    private var loading: Boolean = false

    /**
     * Called only with true, because a false result keeps the dialog open. The caller is never
     * told about failure or closing.
     */
    var onResult: ((Boolean) -> Unit)? = null

    companion object {

        fun create() = GameRealNameAuthDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogGameRealNameAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view alive.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        fillWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeResult()
        setupSubmitButton()
    }

    private fun initView() {
        binding.closeImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.topBackground.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#140b1c"), Color.parseColor("#4b296b")),
        )
        binding.bottomBackground.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor("#391f51"), Color.parseColor("#9d56de")),
        )
    }

    private fun observeResult() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.authResult.observe(viewLifecycleOwner) { isAuthenticated ->
            setLoading(false)
            if (isAuthenticated) {
                onResult?.invoke(isAuthenticated)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            it.runIfNotFastClick {
                submit()
            }
        }
    }

    private fun submit() {
        // Requests already in flight block new submits.
        if (loading) return
        val name = binding.nameEditText.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtil.showShortIfNotEmpty("请输入姓名")
            return
        }

        val idCard = binding.idEditText.text.toString().trim()
        if (!isValidIdCard(idCard)) {
            ToastUtil.showShortIfNotEmpty("请输入正确的身份证号码")
            return
        }

        // Reached only after isValidIdCard accepts the number, so the age check reads a
        // well-formed ID.
        if (!isAdult(idCard)) {
            showUnderageDialog()
            return
        }

        viewModel.submitAuth(name, idCard)
        setLoading(true)
    }

    fun showUnderageDialog() {
        CustomAlertDialog.Builder(requireContext())
            .setMessage("本游戏暂不向未成年用户提供服务")
            .setPositiveButton(R.string.imi_common_button_ok) { dialog, _ ->
                NavUtil.openTeenagerMode(false, CommonData.teenagerModeEnabled)
                dialog.dismiss()
            }
            .create()
            .show()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        // The label is the only visible sign of loading, since the button stays clickable.
        binding.submitButton.text = if (loading) "认证中" else "提交"
    }
}
