/*
 * Shows a full-screen dialog where the user types a recharge amount, and reports the outcome
 * through OnCustomRechargeListener. newInstance stores the settings in arguments, and onAttach
 * reads them back. onCreateView builds the view but leaves it hidden. showKeyboard makes it
 * visible 50 ms after each onResume, and hideInput hides it again and closes the keyboard on
 * dismiss. The confirm button and the Enter key both call submitAmount, which checks the text and,
 * only for 10 or more, dismisses and reports onAmountSelected. A tap on touchView dismisses and
 * reports onCancel.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.util.KBVisibilityDetector
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.Utils
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.LayoutRechargeInputBinding

/**
 * 自定义充值输入框，用户输入充值金额。
 */
class RechargeInputDialogFragment : BaseDialogFragmentKt() {

    /**
     * Callbacks to the host. showKeyboard reports onKeyboardToggled(true) and hideInput reports
     * false; with a null listener each call is skipped.
     */
    interface OnCustomRechargeListener {
        fun onAmountSelected(amount: Int)
        fun onCancel()
        fun onKeyboardToggled(visible: Boolean)
    }

    private var payWay = PayType.WX.value
    private var darkTheme: Boolean = false
    private lateinit var binding: LayoutRechargeInputBinding
    /**
     * Set by setOnCustomRechargeListener and not stored in arguments, so a recreated fragment has
     * no listener until it is set again.
     */
    private var listener: OnCustomRechargeListener? = null
    private var keyboardDetector: KBVisibilityDetector? = null

    companion object {
        const val KEY_PAY_WAY = "pay_way"
        const val KEY_DARK_THEME = "dark_theme"

        /**
         * Arguments survive fragment recreation, so onAttach can read these values back each time.
         */
        fun newInstance(payWay: Int, darkTheme: Boolean = false) = RechargeInputDialogFragment().apply {
            arguments = bundleOf(KEY_PAY_WAY to payWay, KEY_DARK_THEME to darkTheme)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bundle.getInt returns 0 when the key is missing, so the WX fallback is used only when
        // there are no arguments at all.
        payWay = arguments?.getInt(KEY_PAY_WAY) ?: PayType.WX.value
        darkTheme = arguments?.getBoolean(KEY_DARK_THEME, false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LayoutRechargeInputBinding.inflate(inflater, container, false)
        transparentBackground()
        // This must follow the inflate above, because the insets listener is attached to
        // binding.root.
        configureSoftInput()

        // A tap here cancels: the dialog is dismissed, which leads to onDismiss and hideInput, and
        // the listener is told through onCancel.
        binding.touchView.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }

        if (darkTheme) {
            binding.rechargeInputBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.room_dark_bg))
            binding.editBackground.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.room_input_bg))
            binding.rechargeEdit.setTextColor(Color.WHITE)
            binding.confirmButton.setTextColor(Color.WHITE)
        }

        binding.confirmButton.setOnClickListener {
            submitAmount()
        }

        if (Utils.isDisabled()) {
            binding.rechargeEdit.hint = "1元等于1000金豆"
        }

        // A new detector is created each time the view is built, and onDestroyView removes its
        // listener, so the two calls stay paired.
        keyboardDetector = KBVisibilityDetector(requireActivity()).apply {
            observe()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        keyboardDetector?.removeLayoutListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Timber.k("onDismiss")
        hideInput()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        Timber.k("onResume()")
        // onResume runs after onStart, so this MATCH_PARENT layout replaces the screen-size width
        // and height set there.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        showKeyboardDelayed()
        dialog?.setOnKeyListener { _, keyCode, event ->
            Timber.k("keyCode: $keyCode")
            // Enter submits like the confirm button. Returning false
            // lets other keys, such as back, be handled normally.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only ACTION_DOWN submits, but true is also returned for the matching ACTION_UP,
                // so one Enter press submits once and is fully consumed.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    submitAmount()
                }
                true
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Gravity stays at the bottom, while the ScreenUtils width and height are replaced in
            // onResume.
            attributes.apply {
                width = ScreenUtils.getScreenWidth(context)
                height = ScreenUtils.getScreenHeight(context)
                gravity = Gravity.BOTTOM
            }
            setWindowAnimations(R.style.imi_MobUserDialog_anim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The content starts hidden, and showKeyboard reveals it when the delayed keyboard request
        // runs.
        binding.root.visibility = View.GONE
    }

    fun setOnCustomRechargeListener(listener: OnCustomRechargeListener) {
        this.listener = listener
    }

    fun configureSoftInput() {
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setDecorFitsSystemWindows(false)
            // Pads the root by the keyboard height and returns the insets unchanged. For example,
            // an 800 px IME inset gives 800 px of bottom padding, which lifts the content above
            // the keyboard.
            binding.root.setOnApplyWindowInsetsListener { view, windowInset ->
                val bottomInset = windowInset.getInsets(WindowInsets.Type.ime()).bottom
                view.setPadding(0, 0, 0, bottomInset)
                windowInset
            }
        } else {
            // Below API 30, the window resizes for the keyboard instead of being padded.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * An empty field, text that is not a whole number in the Int range, 0 or an amount whose coins
     * (1000 each) overflow Int shows the "no money" toast, 1 to 9 shows the "not enough" toast, and
     * 10 or more closes the dialog and reports the amount. For example, " 25 " is trimmed to 25.
     */
    fun submitAmount() {
        val editText = binding.rechargeEdit.text.toString().trim()
        // Text that is not a number becomes 0 through toIntOrNull, so the || stops before toInt()
        // can throw. A negative value such as "-5" passes this check and gets the not-enough toast
        // below.
        if (editText.isEmpty() || (editText.toIntOrNull() ?: 0) == 0 || editText.toInt() > Int.MAX_VALUE / 1000) {
            ToastUtil.showShortResource(R.string.imi_toast_charge_chooseamount_nomoney)
        } else if (editText.toInt() < 10) {
            ToastUtil.showShortResource(R.string.imi_toast_charge_chooseamount_nomoney_not_enough)
        } else {
            dismiss()
            notifyAmountSelected(editText.toInt())
        }
    }

    fun notifyAmountSelected(amount: Int) {
        listener?.onAmountSelected(amount)
    }

    private fun hideInput() {
        binding.root.visibility = View.GONE
        binding.rechargeEdit.apply {
            clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding is requested only while the input method is active. HIDE_NOT_ALWAYS leaves
            // open a keyboard that was shown with SHOW_FORCED.
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // This is reported even when nothing was hidden, for example when isActive was false.
        listener?.onKeyboardToggled(false)
    }

    private fun showKeyboardDelayed() {
        // This runs on every onResume, so coming back to the dialog requests the keyboard again
        // after 50 ms.
        binding.rechargeEdit.postDelayed({ showKeyboard(binding.rechargeEdit) }, 50)
    }

    private fun showKeyboard(editText: EditText) {
        binding.root.visibility = View.VISIBLE
        KeyboardUtil.showKeyboard(editText)
        listener?.onKeyboardToggled(true)
    }
}
