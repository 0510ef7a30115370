/*
 * Shows a delete-account confirmation that displays the account's nickname and number, then holds
 * back its confirm button through a three-second countdown. After the countdown it becomes an OK
 * button that calls the confirmed listener and closes. Arguments from newInstance are read in
 * onAttach, before onViewCreated formats them into the message. The timer started in onViewCreated
 * is cancelled in onDestroyView. Cancel closes the dialog at any time without notifying the
 * listener.
 */
package com.welvidor.natives.ivp.account

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.natives.ivp.account.DeleteAccountStyleKt.grayColor
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountConfirmBinding
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao

class DeleteAccountConfirmDialog : BaseDialogFragmentKt() {

    private var _binding: DialogDeleteAccountConfirmBinding? = null
    private val binding get() = _binding!!
    private lateinit var countDownTimer: CountDownTimer
    /**
     * This is the number shown on the confirm button. It is lowered by one after each tick instead
     * of being computed from millisUntilFinished.
     */
    private var remainingSeconds = 3
    private var nickname = ""
    private var userId = 0

    companion object {
        /**
         * Arguments go through a Bundle so they survive the fragment being recreated. onAttach
         * reads them back under the same keys.
         */
        fun newInstance(nickname: String, userId: Int): DeleteAccountConfirmDialog {
            val args = Bundle().apply {
                putString("nickname", nickname)
                putInt("userId", userId)
            }
            return DeleteAccountConfirmDialog().apply {
                arguments = args
            }
        }
    }

    /**
     * If no listener is set, OK only closes the dialog.
     */
    fun setOnConfirmedListener(listener: OnDeleteAccountConfirmedListener) {
        this.onConfirmedListener = listener
    }

    private var onConfirmedListener: OnDeleteAccountConfirmedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogDeleteAccountConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The string resource is parsed as HTML, so markup in it is rendered. nickname and userId
        // fill its format slots in that order.
        binding.confirmContent.text = HtmlCompat.fromHtml(
            getString(
                com.welvidor.natives.ivp.R.string.delete_account_confirm_message,
                nickname,
                userId
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        binding.cancelButton.setOnClickListener { dismiss() }
        startCountDown()
    }

    private fun startCountDown() {
        // With 3000 ms total and a 1000 ms interval, onTick fires immediately so the button reads
        // 3, then usually 2 and 1 on later ticks, before onFinish.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.confirmButton.apply {
                    // The gray color marks the button as not yet usable while counting.
                    setTextColor(grayColor)
                    text = HtmlCompat.fromHtml(
                        getString(com.welvidor.natives.ivp.R.string.delete_account_confirm, remainingSeconds),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }
                remainingSeconds--
            }

            // Only here does the button get enabled and receive a click handler, so confirming is
            // impossible before the countdown ends. The listener runs before dismiss.
            override fun onFinish() {
                binding.confirmButton.apply {
                    setTextColor(Color.BLACK)
                    isEnabled = true
                    text = getString(R.string.imi_common_button_ok)
                    setOnClickListener {
                        onConfirmedListener?.onConfirmed()
                        dismiss()
                    }
                }
            }
        }
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // By the time this runs, onDestroyView has already cancelled the timer, so no tick can
        // touch the cleared binding.
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // countDownTimer is lateinit and is assigned in onViewCreated through startCountDown.
        // Cancelling here stops ticks once the view is gone.
        countDownTimer.cancel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        nickname = arguments?.getString("nickname") ?: ""
        // When arguments exist but lack "userId", 0 is used. Only with no arguments at all does it
        // fall back to UserDao.getUidOrNegative().
        userId = arguments?.getInt("userId", 0) ?: UserDao.getUidOrNegative()
    }

    interface OnDeleteAccountConfirmedListener {
        fun onConfirmed()
    }
}
