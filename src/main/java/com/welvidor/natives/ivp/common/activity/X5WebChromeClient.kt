/*
 * Chrome client for X5WebViewActivity that shows JavaScript alert and confirm calls as native
 * dialogs, drives the activity's progress bar and copies each page title to its toolbar. It reads
 * and writes the activity's mLastProgress, so progress state is shared with the activity and
 * persists across page loads.
 */
package com.welvidor.natives.ivp.common.activity

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welvidor.natives.ivp.sdk.R
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import app.ui.AlertDialogBuilder
import util.logDebug
import util.logInfo

class X5WebChromeClient(private val activity: X5WebViewActivity) : WebChromeClient() {

    /**
     * Returns an empty full-size FrameLayout as the view shown while a video loads.
     */
    override fun getVideoLoadingProgressView(): View {
        logDebug("getVideoLoadingProgressView")
        return FrameLayout(activity.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        val dialog = activity.let { context ->
            AlertDialogBuilder(context).apply {
                setTitle(R.string.imi_const_tip_tip)
                this.message = message
                setPositiveButton(
                    R.string.imi_common_button_ok,
                    null
                )
            }.create().apply {
                setCancelable(false)
            }
        }
        dialog.show()
        // The alert is confirmed right after the dialog is shown, so the script resumes without
        // waiting for the OK tap. Returning true tells the WebView the dialog was handled here.
        result.confirm()
        return true
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        val dialog = activity.let { context ->
            AlertDialogBuilder(context).apply {
                setTitle(R.string.imi_const_tip_tip)
                this.message = message
                // OK confirms and Cancel cancels. The dialog cannot be dismissed by back or an
                // outside touch, and the cancel listener covers any programmatic cancel.
                setPositiveButton(R.string.imi_common_button_ok, { _, _ -> result.confirm() })
                setNegativeButton(
                    R.string.imi_common_button_cancel,
                    { _, _ -> result.cancel() }
                )
            }.create().apply {
                setCancelable(false)
                setOnCancelListener { result.cancel() }
            }
        }
        dialog.show()
        return true
    }

    override fun onProgressChanged(view: WebView, progress: Int) {
        // At 100 the bar is hidden, and mLastProgress is left at the previous value.
        if (progress == 100) {
            activity.mBar.visibility = View.INVISIBLE
        } else {
            // Shows the bar again when a new load reports progress after the previous load reached
            // 100.
            if (activity.mBar.visibility == View.INVISIBLE) {
                activity.mBar.visibility = View.VISIBLE
            }

            // Only forward progress is drawn. If the last value was 60 and then 40 arrives, the
            // bar stays at 60 while mLastProgress becomes 40, so a later 50 is drawn.
            if (progress > activity.mLastProgress) {
                logInfo("CURRENT=$progress")
                activity.mBar.progress = progress
            }
            activity.mLastProgress = progress
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        logDebug("TITLE=$title")
        activity.mToolbar.setTitle(title)
    }
}
