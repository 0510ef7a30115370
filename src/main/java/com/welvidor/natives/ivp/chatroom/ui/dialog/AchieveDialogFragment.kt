/*
 * Shows a bottom achievement dialog with an icon, a title and a styled congratulation line, and
 * closes it three seconds after the view is set up unless the fragment is paused at that moment.
 * create packs the icon URL and title into arguments, and onAttach unpacks them.
 * onContentViewCreated finds the views, starts the timer, binds the data and wires the clicks:
 * close cancels the timer and dismisses, and a tap on the body opens a web page. paused is toggled
 * by onPause and onResume and is read by the timer callback.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.natives.ivp.common.BaseDialogFragment
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.sdk.R
import java.util.Timer
import java.util.TimerTask

/**
 * Achievement dialog fragment.
 */
class AchieveDialogFragment : BaseDialogFragment() {

    private var iconUrl: String? = null

    private var title: String? = null

    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    private var timer: Timer? = null
    /**
     * Starts empty. The first tap on the body fills it from the default SPUtil store, and later
     * taps reuse the cached value.
     */
    private var navUrl: String = ""
    /**
     * Read on the main thread when the timer fires. It is true between onPause and onResume.
     */
    private var paused: Boolean = false

    override fun getLayoutId(): Int = R.layout.dialog_achievement

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun onContentViewCreated(view: View) {
        super.onContentViewCreated(view)
        iconView = view.findViewById(R.id.iv_achieve_dialog_icon)
        titleView = view.findViewById(R.id.tv_achieve_dialog_title)
        descView = view.findViewById(R.id.tv_achieve_dialog_desc)

        startAutoDismissTimer()

        bindData()
        view.findViewById<View>(R.id.iv_achieve_dialog_close).setOnClickListener {
            cancelTimer()
            dismiss()
        }

        view.findViewById<View>(R.id.cl_achieve_dialog).setOnClickListener {
            if (navUrl.isEmpty()) {
                navUrl = SPUtil.getDefault().getString("achievement_main")
            }
            NavUtil.openX5WebView(requireContext(), navUrl)
        }
    }

    override fun getThemeStyle(): Int {
        return R.style.NoBackgroundDimDialog
    }

    override fun makeBackgroundTransparent() {
        super.makeBackgroundTransparent()
        with(dialog) {
            this?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    /**
     * A null title shows as empty text in titleView and as an empty middle segment in the
     * description. The description is built from three SpanUtils appends: white text, then the
     * title in the achieve_yellow color, then white text.
     */
    private fun bindData() {
        BitmapHelper.load(context, iconView, iconUrl)
        titleView.text = title

        val builder = SpanUtils()
        builder
            .append("恭喜你完成个人成就").setColor(Color.WHITE)
            .append(title ?: "").setColor(ContextCompat.getColor(requireContext(), R.color.achieve_yellow))
            .append("，可喜可贺！").setColor(Color.WHITE)
        descView.text = builder.build()
    }

    private fun startAutoDismissTimer() {
        timer = Timer()
        // Fires once, after 3000 ms, on the Timer's background thread, so the dismiss is posted to
        // the UI thread. If the activity is gone, nothing runs. If the fragment is detached or
        // paused at that instant, the dialog stays open, because nothing reschedules the timer.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    if (isAdded && !paused) {
                        dismiss()
                    }
                }
            }
        }, 3000L)
    }

    /**
     * Clearing the field turns later calls from the close button and from onDestroyView into
     * no-ops.
     */
    private fun cancelTimer() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments, both fields stay null.
        arguments?.apply {
            iconUrl = getString(ARG_ICON)
            title = getString(ARG_TITLE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    companion object {

        private const val ARG_ICON = "achieve_icon"
        private const val ARG_TITLE = "achieve_title"

        fun create(iconUrl: String, title: String) = AchieveDialogFragment().apply {
            arguments = bundleOf(ARG_ICON to iconUrl, ARG_TITLE to title)
        }
    }
}
