/*
 * Extension functions that restyle the chat room screen and move a video view to a new place
 * inside a ConstraintLayout, depending on orientation and live mode. Each window function clones
 * the parent's ConstraintSet, clears the view's own constraints, connects new anchors and applies
 * the set. Only then does it change the layout params, and it reports the new surface size to an
 * IjkVideoView. The mask, chat container and background helpers only change the visibility, size
 * and backgrounds of views in the binding.
 */
package com.welvidor.natives.ivp.chatroom.roomext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welvidor.ivp.core.live.Landscape
import com.welvidor.ivp.core.live.LiveMode
import com.welvidor.ivp.core.live.Portrait
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.moveViewToIndex
import com.welvidor.ivp.core.util.screenHeight
import com.welvidor.ivp.core.util.screenWidth
import com.welvidor.ivp.core.util.toFraction
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.IjkVideoView
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.IvpCommonChatroomWindowsBinding

internal fun IvpCommonChatroomWindowsBinding.applyMaskGradients() {
    // The alpha byte 0x80 makes this tint about half transparent, so the video stays visible
    // behind both masks.
    val color = Color.parseColor("#800D1123")
    // The top mask runs from the tint to transparent and the bottom mask runs the other way, so
    // both shade the screen edges.
    portraitMarkTop.background = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(color, Color.TRANSPARENT),
    )
    portraitMaskBottom.background = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.TRANSPARENT, color),
    )
}

internal fun RoomLayoutInitActivity.applyLandscapeLayout(landscape: Boolean) {
    Timber.d("landscape: $landscape")
    if (landscape) {
        // landscape
        binding.flChatContainer.setFadeEdges(false, false, false, false)
        // A height of 0 in a ConstraintLayout takes the height from the constraints. Reassigning
        // layoutParams is what makes the view apply the change.
        with(binding.flChatContainer.layoutParams as ConstraintLayout.LayoutParams) {
            height = 0
            binding.flChatContainer.layoutParams = this
        }

        binding.portraitMarkTop.isGone = true
        binding.portraitMaskBottom.isGone = true
    } else {
        // portrait
        binding.flChatContainer.setFadeEdges(true, false, true, false)
        binding.flChatContainer.setFadeSizes(
            30.intDpToPx(),
            30.intDpToPx(),
            30.intDpToPx(),
            30.intDpToPx(),
        )

        with(binding.flChatContainer.layoutParams as ConstraintLayout.LayoutParams) {
            // Portrait uses a fixed 200 dp chat area in place of the constraint-driven height used
            // in landscape.
            height = 200.intDpToPx()
            binding.flChatContainer.layoutParams = this
        }

        binding.portraitMarkTop.isVisible = true
        binding.portraitMaskBottom.isVisible = true
    }
}

fun View.toInteractiveGameWindow(
    parent: ConstraintLayout,
    isIjk: Boolean,
) {
    Timber.d("toInteractiveGameWindow")
    val cSet = ConstraintSet()
    cSet.clone(parent)
    cSet.clear(id)
    cSet.connect(id, START, parent.id, START)
    cSet.connect(id, TOP, parent.id, TOP)
    cSet.applyTo(parent)
    parent.removeView(this)
    // Re-adding the view at the index of ll_live_private draws it just beneath that view. If that
    // view is missing (-1) or sits at index 0, the view is appended and drawn above all siblings.
    val bottomTopViewIndex =
        parent.findViewById<View>(R.id.ll_live_private)?.let { parent.indexOfChild(it) } ?: -1
    Timber.d("bottomTopViewIndex: $bottomTopViewIndex")
    if (bottomTopViewIndex > 0) {
        parent.addView(this, bottomTopViewIndex)
    } else {
        parent.addView(this)
    }

    val frc = "24:31".toFraction()!!
    // height of a 24:31 area spanning the screen width
    val videoAreaHeight = screenWidth * frc.denominatorValue / frc.numeratorValue
    // The IjkVideoView case gets a 150 x 114 dp window, and every other view gets 76 x 114 dp.
    val (vw, vh) = if (isIjk) {
        150.intDpToPx() to 114.intDpToPx()
    } else {
        76.intDpToPx() to 114.intDpToPx()
    }
    val lp = layoutParams as ConstraintLayout.LayoutParams
    lp.width = vw
    lp.height = vh
    lp.topMargin = 28.intDpToPx() + videoAreaHeight
    lp.marginStart = 14.intDpToPx()
    layoutParams = lp
    (this as? IjkVideoView)?.onSurfaceChanged(vw, vh)
}

/**
 * Only TOP is connected, and a 0 height with a 4:3 ratio derives the height from the full width.
 * The top margin clears the top bar and the status bar. On a 1080 px screen the surface reported
 * is 1080 x 810.
 */
fun View.toFourByThreeWindow(constraintLayout: ConstraintLayout, isIjk: Boolean = false) {
    val cSet = ConstraintSet()
    cSet.clone(constraintLayout)
    cSet.clear(id)
    cSet.connect(id, TOP, constraintLayout.id, TOP)
    cSet.applyTo(constraintLayout)
    val lp = layoutParams as ConstraintLayout.LayoutParams
    lp.width = LayoutParams.MATCH_PARENT
    lp.height = 0
    lp.dimensionRatio = "4:3"
    lp.topMargin =
        context.resources.getDimensionPixelSize(R.dimen.room_top_bar_height) + ScreenUtils.getStatusBarHeight(
            context,
        )
    layoutParams = lp
    (this as? IjkVideoView)?.onSurfaceChanged(
        screenWidth,
        (screenWidth / 4f * 3).toInt(),
    )
    if (isIjk) {
        moveViewToIndex(constraintLayout, 1)
    }
}

fun View.toTwoByThreeWindow(
    parent: ConstraintLayout,
    isIjk: Boolean = false,
) {
    // Start is tied to this guideline and end to the parent's end, so the view covers the span
    // from the guideline to the right edge.
    val verticalCentralGuideline =
        parent.findViewById<Guideline>(R.id.horizontal_central_guideline)
    val cSet = ConstraintSet()
    cSet.clone(parent)
    cSet.clear(id)
    cSet.connect(id, START, verticalCentralGuideline.id, START)
    cSet.connect(id, END, parent.id, END)
    cSet.connect(id, TOP, parent.id, TOP)
    cSet.applyTo(parent)
    val lp = layoutParams as ConstraintLayout.LayoutParams
    lp.width = LayoutParams.MATCH_CONSTRAINT
    lp.height = LayoutParams.MATCH_CONSTRAINT
    // Both sizes are MATCH_CONSTRAINT, so the 2:3 ratio makes the height 1.5 times the width. On a
    // 1080 px screen the reported surface is 540 x 810.
    lp.dimensionRatio = "2:3"
    lp.topMargin =
        context.resources.getDimensionPixelSize(R.dimen.room_top_bar_height) + ScreenUtils.getStatusBarHeight(
            context,
        )
    layoutParams = lp
    (this as? IjkVideoView)?.onSurfaceChanged(
        screenWidth / 2,
        (screenWidth / 2 / 2f * 3).toInt(),
    )
    if (isIjk) {
        moveViewToIndex(parent, 1)
    }
}

fun View.toFullScreenWindow(
    constraintLayout: ConstraintLayout,
    isIjk: Boolean = false,
) {
    // All constraints are cleared and fresh MATCH_PARENT params replace the old ones. Earlier
    // margins and ratios are therefore dropped.
    val cSet = ConstraintSet()
    cSet.clone(constraintLayout)
    cSet.clear(id)
    cSet.applyTo(constraintLayout)
    val width = screenWidth
    val height = screenHeight
    // The surface height reported below adds this status bar height to screenHeight.
    val navBarHeight = ScreenUtils.getStatusBarHeight(context)
    layoutParams = LayoutParams(
        /* width = */
        LayoutParams.MATCH_PARENT,
        /* height = */
        LayoutParams.MATCH_PARENT,
    )
    (this as? IjkVideoView)?.onSurfaceChanged(width, navBarHeight + height)
    if (isIjk) {
        moveViewToIndex(constraintLayout, 1)
    }
}

/**
 * Each branch calls onToggleVideoBg exactly once. It passes null unless landscape has a non-empty
 * URL, and in that case videoBg is shown.
 */
internal fun RoomLayoutInitActivity.applyLiveModeBackground(
    liveMode: LiveMode,
    bgUrl: String?,
    onToggleVideoBg: (String?) -> Unit,
) {
    when (liveMode) {
        is Portrait -> {
            binding.topLayoutStub.background = null
            binding.llLiveBottom.background = null
            binding.videoBg.isGone = true
            onToggleVideoBg(null)
        }

        is Landscape -> {
            if (bgUrl.isNullOrEmpty()) {
                binding.videoBg.isGone = true
                // The pk drawables are chosen only when liveMode equals Landscape.FullWidth(true)
                // under ==. Every other landscape mode gets the plain drawables.
                if (liveMode == Landscape.FullWidth(true)) {
                    binding.topLayoutStub.setBackgroundResource(R.drawable.live_top_bg_pk)
                    binding.llLiveBottom.setBackgroundResource(R.drawable.live_bottom_bg_pk)
                } else {
                    binding.topLayoutStub.setBackgroundResource(R.drawable.live_top_bg)
                    binding.llLiveBottom.setBackgroundResource(R.drawable.live_bottom_bg)
                }
                onToggleVideoBg(null)
            } else {
                // Drawable backgrounds are cleared so that the image loaded through the callback
                // is not covered.
                binding.topLayoutStub.background = null
                binding.llLiveBottom.background = null

                binding.videoBg.isVisible = true
                onToggleVideoBg(bgUrl)
            }
        }
    }
}
