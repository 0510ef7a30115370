/*
 * Non-cancelable alert that shows a message and can keep its button disabled for a given number of
 * seconds. onAttach reads "message" and "duration" from the arguments, and onCreateView builds the
 * IxnoNorBinding. onViewCreated wires the button and, when duration is positive, starts a mode-0
 * CountdownTimer that re-enables and relabels the button when it ends. onDestroyView drops the
 * binding and cancels the timer.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.ivp.sdk.R
import unnamed.ClickActionListener
import app.ixnonor.ui.IxnoNorBinding

class LiveCountdownAlertDialog : BaseFragment() {

    var binding: IxnoNorBinding? = null
    var message: String = ""
    var duration: Long = -1L
    var countdownTimer: CountDownTimer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Without arguments the defaults stay, an empty message and duration -1, while a missing
        // "duration" key reads as 0. In either case no countdown starts.
        arguments?.run {
            message = getString("message", "")
            duration = getLong("duration")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.live_countdown_alert_dialog, container, false)
        // This view and ll_btn are only checked for presence and are not kept; any missing view
        // throws with its resource name.
        view.findViewById<Button>(R.id.btn_negativeButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_negativeButton))

        val positiveButton = view.findViewById<Button>(R.id.btn_positiveButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_positiveButton))

        val line = view.findViewById<View>(R.id.line_live_dialog)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.line_live_dialog))

        val buttonsLine = view.findViewById<View>(R.id.line_live_dialog_buttons)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.line_live_dialog_buttons))

        view.findViewById<LinearLayout>(R.id.ll_btn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_btn))

        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_message))

        binding = IxnoNorBinding(view as FrameLayout, positiveButton, line, buttonsLine, tvMessage)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        // Cancels the timer because it holds the binding itself and would keep writing to the
        // detached button.
        countdownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires onCreateView to have set binding, or the !! throws.
        binding!!.apply {
            (x as Button).setOnClickListener(ClickActionListener(18, this@LiveCountdownAlertDialog))
            (rootView as TextView).text = message

            if (duration > 0) {
                (x as Button).isEnabled = false
                // Duration is in seconds: 5 becomes a 5,000 ms timer that ticks every second.
                countdownTimer = CountdownTimer(this, this@LiveCountdownAlertDialog, duration * 1000)
                countdownTimer!!.start()
            }
        }
    }
}
