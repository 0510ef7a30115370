/*
 * Detects the soft keyboard opening and closing by listening to global layout passes on the
 * activity's decor view. It compares the height of the visible display frame between successive
 * passes. observe stores its listener so that removeLayoutListener can unregister it later.
 */
package com.welvidor.ivp.core.util

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import timber.log.Timber

class KBVisibilityDetector(private val activity: Activity) {

    companion object {
        /**
         * The visible height must change by more than this many pixels before a layout pass counts
         * as the keyboard opening or closing.
         */
        const val keyboardThreshold = 150
    }

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /** unregister to prevent leaks */
    fun removeLayoutListener() {
        layoutListener?.let {
            activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }

    @JvmOverloads
    fun observe(
        listener: OnKeyboardVisibilityListener? = null,
        registerLifecycle: Boolean = true,
    ) {
        val decorView = activity.window.decorView
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private val visibleFrame: Rect = Rect()
            private var lastHeight: Int = 0

            override fun onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame)
                val currentHeight = visibleFrame.height()
                // The first pass only records a baseline. Example: if the height goes from 2000 to
                // 1200, the drop is larger than 150, so the keyboard is reported as shown, with
                // height equal to the decor view height minus the frame bottom.
                if (lastHeight != 0) {
                    if (lastHeight > currentHeight + keyboardThreshold) {
                        val keyboardHeight = decorView.height - visibleFrame.bottom
                        Timber.i("KeyboardHeight: $keyboardHeight")
                        listener?.onKeyboardShown(keyboardHeight)
                    } else if (lastHeight + keyboardThreshold < currentHeight) {
                        listener?.onKeyboardHidden()
                    }
                }
                // Each pass is measured against the previous pass, not against the first one.
                lastHeight = currentHeight
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    interface OnKeyboardVisibilityListener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden()
    }
}
