/*
 * Shows a draggable floating player for a live room over every screen, keyed by floatTag so the
 * other functions can find, update or dismiss it. showLiveWindow inflates the layout, plays the
 * stream in liveParams if it is set, and wires up the close button, resize handle and
 * tap-to-enter-room; the dismiss callback clears liveParams. updateLiveStatus later reaches the
 * same view through floatTag to toggle the offline hint and restart playback.
 */
package com.welvidor.natives.ivp.chatroom

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.chatroom.ui.IjkVideoView
import com.welvidor.natives.ivp.chatroom.ui.ScaleImage
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import kotlin.math.max

/**
 * Room the floating window plays; it is read at show time, on error and on tap, and set back to
 * null whenever the window is dismissed.
 */
var liveParams: WindowLiveParams? = null

const val floatTag = "window_live"

internal fun dismissWindow() {
    EasyFloat.dismiss(floatTag, true)
}

internal fun showLiveWindow(context: Context) {
    val windowLiveWidth = context.resources.getDimensionPixelSize(R.dimen.window_live_width)
    val windowLiveHeight = context.resources.getDimensionPixelSize(R.dimen.window_live_height)

    EasyFloat.with(context)
        .setShowPattern(ShowPattern.ALL_TIME)
        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
        .setLocation(0, 100.intDpToPx())
        .setLayout(R.layout.window_live) { view ->
            val layoutParams = view.findViewById<ConstraintLayout>(R.id.window_root)
                .layoutParams as FrameLayout.LayoutParams
            val window = view.findViewById<IjkVideoView>(R.id.window_live)

            // The player is released before the window is dismissed, here and in the error and tap
            // paths.
            view.findViewById<ImageView>(R.id.close).setOnClickListener {
                window?.release()
                dismissWindow()
            }

            view.findViewById<ScaleImage>(R.id.ivScale)
                .setOnScaledListener(object : ScaleImage.OnScaledListener {
                    override fun onScaled(x: Float, y: Float, event: MotionEvent) {
                        // Adds the handle's x and y to the current size after tying one axis to
                        // the other: x=40, y=20 gives width +26 (20*4/3 truncated) and height +20.
                        var newWidth = x.toInt()
                        var newHeight = y.toInt()
                        // Keep the 4:3 aspect ratio while scaling
                        if (x > y) {
                            newWidth = (y * 4 / 3).toInt()
                        } else {
                            newHeight = (x * 3 / 4).toInt()
                        }
                        // max keeps the window from shrinking below the default size from the
                        // dimens.
                        layoutParams.width = max(layoutParams.width + newWidth, windowLiveWidth)
                        layoutParams.height = max(layoutParams.height + newHeight, windowLiveHeight)
                        EasyFloat.updateFloat(floatTag, width = layoutParams.width, height = layoutParams.height)
                    }
                })

            window.receiveVideo(1)
            // Playback starts only if liveParams was set before show; otherwise the player is left
            // without a URL.
            liveParams?.run {
                window.setVideoUrl(playUrl)
                window.resume()
            }
            window.setListener(object : IjkVideoView.onIjkVideoViewListener {
                override fun onGetFirstFrame() {
                }

                override fun onError() {
                    Log.e("window play ${liveParams?.playUrl} error")
                    window?.release()
                    dismissWindow()
                }
            })
            window.setOnClickListener {
                runIfNotFastClick(it) {
                    // Quick repeat taps are dropped; a tap with no liveParams does nothing,
                    // otherwise it opens the room and closes the window.
                    liveParams?.let { params ->
                        NavUtil.enterRoom(params.roomId)
                        window?.release()
                        dismissWindow()
                    }
                }
            }
        }
        .setDragEnable(true)
        .setTag(floatTag)
        .registerCallback {
            dismiss {
                liveParams = null
            }
        }
        .show()
}

/**
 * Does nothing when no window is showing. The player is reset before the new URL is set, so a
 * stream already playing is replaced rather than continued; when offline only the hint is shown
 * and the player is left as it is.
 */
internal fun updateLiveStatus(isLive: Boolean, playUrl: String) {
    EasyFloat.getFloatView(floatTag)?.run {
        findViewById<View>(R.id.offline_hint).isVisible = !isLive
        if (isLive) {
            val playWindow = findViewById<IjkVideoView>(R.id.window_live)
            playWindow?.let {
                it.reset()
                it.setVideoUrl(playUrl)
                it.resume()
            }
        }
    }
}
