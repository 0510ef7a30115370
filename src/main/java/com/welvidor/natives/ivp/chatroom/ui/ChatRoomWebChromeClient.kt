/*
 * Routes WebView JavaScript dialogs, page progress, titles, permission requests and file picking
 * to one of several hosts, with the integer kind deciding both the behaviour and the cast of host.
 * Each callback branches on kind and falls back to the WebChromeClient default for kinds it does
 * not handle, so adding a host means extending every when block. For kinds 0 to 2, alerts and
 * confirms become non-cancelable app dialogs, except that kind 0 can turn an alert into a
 * recharge. Progress either drives a host progress bar or ends a loading state. Only kind 2 serves
 * file choosers, permission requests and a video loading view.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.activity.IvpMallActivity
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import com.welvidor.natives.ivp.sdk.R
import app.ui.AlertDialogBuilder
import app.ui2.AppLog

/**
 * The kind picks the behaviour and the type that host is cast to: 0 WebViewDialogFragment, 1
 * IvpMallActivity, 2 IvpWebViewActivity, 3 ProtocolActivity (4 and 5, library internals, are in
 * ChatRoomWebChromeClientLibraryCopies).
 * A kind paired with a different host type throws ClassCastException at the cast.
 */
class ChatRoomWebChromeClient(
    private val kind: Int,
    private val host: Any
) : WebChromeClient() {

    /**
     * Returning true tells the WebView the alert is handled here; each custom branch confirms the
     * JsResult right after showing its dialog, so the page's alert() call returns without waiting
     * for the OK button, which only closes the dialog.
     */
    override fun onJsAlert(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        when (kind) {
            0 -> {
                val fragment = host as WebViewDialogFragment
                val insufficientTip = fragment.getString(R.string.imi_const_tip_balance_insufficient)
                // Matching is a substring test against the localized insufficient-balance text, so
                // an alert made of that text plus extra detail still takes the recharge path
                // instead of a dialog; the recharge call is skipped when the fragment's activity
                // is not a RoomLayoutInitActivity, but the result is confirmed either way.
                if (message.contains(insufficientTip)) {
                    (fragment.activity as? RoomLayoutInitActivity)?.let {
                        it.onRecharge()
                    }
                    result.confirm()
                } else {
                    AlertDialogBuilder(fragment.context).apply {
                        setTitle(R.string.imi_const_tip_tip)
                        this.message = message
                        setPositiveButton(R.string.imi_common_button_ok, null)
                    }.create().apply {
                        setCancelable(false)
                        show()
                        result.confirm()
                    }
                }
                return true
            }
            2 -> {
                AppLog.info()
                AlertDialogBuilder((host as IvpWebViewActivity).context).apply {
                    setTitle(R.string.imi_const_tip_tip)
                    this.message = message
                    setPositiveButton(
                        R.string.imi_common_button_ok,
                        null
                    )
                }.create().apply {
                    setCancelable(false)
                    show()
                    result.confirm()
                }
                return true
            }
            1 -> {
                AppLog.info()
                // Kind 1 passes the activity itself as the dialog context, while kinds 0 and 2
                // pass the host's context property.
                AlertDialogBuilder(host as IvpMallActivity).apply {
                    setTitle(R.string.imi_const_tip_tip)
                    this.message = message
                    setPositiveButton(R.string.imi_common_button_ok, null)
                }.create().apply {
                    setCancelable(false)
                    show()
                    result.confirm()
                }
                return true
            }
        }
        // Kind 3 keeps the default alert handling.
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        // The when expression yields the built dialog for kinds 0 to 2, which the trailing apply
        // makes non-cancelable and shows; other kinds return the default result from inside the
        // else branch and never reach that apply.
        when (kind) {
            0 -> AlertDialogBuilder((host as WebViewDialogFragment).context).apply {
                setTitle(R.string.imi_const_tip_tip)
                this.message = message
                // Each kind hands its own pair of codes to JsResultClickListener, positive first:
                // 0 and 1 here, 2 and 3 for kind 1, 4 and 5 for kind 2; changing a code means
                // matching how the listener handles it.
                setPositiveButton(R.string.imi_common_button_ok, JsResultClickListener(result, 0))
                setNegativeButton(
                    R.string.imi_common_button_cancel,
                    JsResultClickListener(result, 1)
                )
            }.create()
            1 -> AlertDialogBuilder(host as IvpMallActivity).apply {
                setTitle(R.string.imi_const_tip_tip)
                this.message = message
                setPositiveButton(R.string.imi_common_button_ok, JsResultClickListener(result, 2))
                setNegativeButton(
                    R.string.imi_common_button_cancel,
                    JsResultClickListener(result, 3)
                )
            }.create()
            2 -> {
                AppLog.info()
                AlertDialogBuilder((host as IvpWebViewActivity).context).apply {
                    setTitle(R.string.imi_const_tip_tip)
                    this.message = message
                    setPositiveButton(R.string.imi_common_button_ok, JsResultClickListener(result, 4))
                    setNegativeButton(
                        R.string.imi_common_button_cancel,
                        JsResultClickListener(result, 5)
                    )
                }.create()
            }
            else -> return super.onJsConfirm(view, url, message, result)
        }.apply {
            setCancelable(false)
            // Cancellation goes to JsResultCancelListener together with the kind, separately from
            // the two button listeners.
            setOnCancelListener(JsResultCancelListener(kind, result))
            show()
        }

        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        if (kind != 2) {
            super.onPermissionRequest(request)
        } else {
            AppLog.info()
            try {
                // Kind 2 grants every requested resource only when the origin string equals one
                // fixed value exactly, trailing slash included; requests from other origins get no
                // grant or deny call in this branch, and any exception from the grant is logged
                // and swallowed.
                if (request?.origin?.toString() == "https://webpage.qidian.qq.com/") {
                    request?.grant(request.resources)
                }
            } catch (e: Exception) {
                AppLog.error()
            }
        }
    }

    override fun onJsBeforeUnload(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        return super.onJsBeforeUnload(view, url, message, result)
    }


    override fun onReceivedTitle(view: WebView, title: String) {
        when (kind) {
            // Kind 0 ignores page titles entirely and skips the default handler.
            0 -> {

            }
            1 -> {
                super.onReceivedTitle(view, title)
            }
            // Kinds 2 and 3 copy the page title into their host's toolbar after the default
            // handling.
            2 -> {
                super.onReceivedTitle(view, title)
                AppLog.debug()
                (host as IvpWebViewActivity).mToolbar.title = title
            }
            3 -> {
                super.onReceivedTitle(view, title)
                ((host as ProtocolActivity).binding.toolbar as Toolbar).title = title
            }
            else -> {
                super.onReceivedTitle(view, title)
            }
        }
    }

    override fun getVideoLoadingProgressView(): View? {
        // Kind 2 supplies an empty FrameLayout sized to match its parent as the view shown while a
        // video loads; other kinds use the default.
        if (kind != 2) return super.getVideoLoadingProgressView()
        AppLog.debug()
        return FrameLayout(host as IvpWebViewActivity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        when (kind) {
            0 -> {
                // Kind 0 reacts only to completion, telling the fragment to end its loading state
                // once progress reaches 100.
                if (newProgress == 100) {
                    (host as WebViewDialogFragment).cancelLoading()
                }
            }
            1 -> {
                (host as IvpMallActivity).apply {
                    // The bar hides at 100 and reappears on the next report below 100, so a later
                    // page load shows it again: after 100, a report of 30 sets it VISIBLE with
                    // progress 30.
                    if (newProgress == 100) {
                        mBar.visibility = View.INVISIBLE
                    } else {
                        if (mBar.visibility == View.INVISIBLE) {
                            mBar.visibility = View.VISIBLE
                        }
                        mBar.progress = newProgress
                    }
                }
            }
            2 -> {
                AppLog.debug()
                (host as IvpWebViewActivity).apply {
                    if (newProgress == 100) {
                        mBar.visibility = View.INVISIBLE
                    } else {
                        if (mBar.visibility == View.INVISIBLE) {
                            mBar.visibility = View.VISIBLE
                        }
                        mBar.progress = newProgress
                    }
                }
            }
            else -> {
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Only kind 2 handles file input; when the params are null it returns false without
        // storing filePathCallback.
        if (kind != 2) return super.onShowFileChooser(
            webView,
            filePathCallback,
            fileChooserParams
        )
        val activity = host as IvpWebViewActivity
        AppLog.info()
        val acceptTypes = fileChooserParams?.acceptTypes ?: return false
        return try {
            val type = when {
                acceptTypes.size > 1 -> "*/*"
                acceptTypes.isEmpty() || acceptTypes[0].trim()
                    .isEmpty() -> "*/*"
                else -> acceptTypes[0]
            }
            AppLog.verbose()
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                this.type = type
                if (acceptTypes.size > 1) putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            // The callback is stored on the activity before launching, so the activity side holds
            // it when the launcher returns; a launch failure is logged and reported as false after
            // the callback has already been stored.
            activity.filePathCallback = filePathCallback
            activity.openFileLauncher.launch(intent)
            true
        } catch (e: Exception) {
            AppLog.error()
            false
        }
    }

}
