/*
 * Shows a non-cancelable alert with a message and one confirm button, which can be locked behind a
 * countdown in seconds. newInstance packs the message and duration into the arguments, onAttach
 * copies them into fields, and onViewCreated builds the view from those fields. When the duration
 * is positive, a CountDownTimer relabels the button every second and re-enables it at the end.
 * onDestroyView drops the binding and cancels the timer.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.LiveCountdownAlertDialogBinding
import java.util.concurrent.TimeUnit

class CountdownAlertDialog : BaseDialogFragmentKt() {

    companion object {
        /**
         * Argument keys shared by newInstance and onAttach, which must use the same names.
         */
        const val MESSAGE_KEY = "message"
        const val DURATION_KEY = "duration"

        @JvmStatic
        fun newInstance(
            message: String,
            duration: Long,
        ): CountdownAlertDialog {
            return CountdownAlertDialog().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE_KEY, message)
                    putLong(DURATION_KEY, duration)
                }
            }
        }
    }

    private var _binding: LiveCountdownAlertDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: LiveCountdownAlertDialogBinding get() = _binding!!

    private var message: String = ""
    /**
     * Seconds to lock the button; it stays -1 when there are no arguments, and any value of zero
     * or less skips the countdown.
     */
    private var duration: Long = -1

    private var timer: CountDownTimer? = null

    private fun setupView() {
        binding.let {
            it.positiveButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.messageText.text = message
            if (duration > 0) {
                // The button stays disabled until the countdown (in seconds) has run out
                it.positiveButton.isEnabled = false
                // The total length is the duration in milliseconds with a tick each second, e.g. 5
                // seconds gives 5000 ms.
                timer = object : CountDownTimer(duration * 1000, 1000) {
                    @SuppressLint("SetTextI18n")
                    override fun onTick(millisUntilFinished: Long) {
                        // toSeconds truncates, so one is added: 4300 ms left shows 5, and the last
                        // tick shows 1, never 0.
                        val count = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
                        it.positiveButton.text = "${getString(R.string.imi_common_button_ok)}（$count）"
                    }

                    override fun onFinish() {
                        Timber.log("onFinish")
                        it.positiveButton.apply {
                            isEnabled = true
                            text = getString(R.string.imi_common_button_ok)
                        }
                    }
                }.start()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            message = it.getString(MESSAGE_KEY, "")
            // getLong returns 0 when the key is missing, which leaves the button enabled with no
            // countdown.
            duration = it.getLong(DURATION_KEY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so only the button dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LiveCountdownAlertDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        timer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}
