package io.rong.push

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.os.Build
import android.util.LongSparseArray
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.g0_2
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import app.image2.ImageUtils
import background.BackgroundRequest
import com.welvidor.ivp.login.TencentCaptchaDialogFragment as TencentCaptchaDialog
import com.google.android.material.datepicker.c
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.widget.ParentFrameLayout
import com.welvidor.ivp.core.data.TencentCaptchaData
import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBean
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftItem
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftView
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.sdk.R
import com.opensource.svgaplayer.SVGAImageView
import k1.d_2
import k5.o_2
import k5.q_2
import k5.v_2
import k5.y_2
import kotlinx.coroutines.launch
import live.JoinAnimationHelper
import app.coroutine3.e2_2
import app.network.t_2
import p5.a0_2
import p5.b1_2
import p5.w0_2
import app.ai.EditRequestCoroutine
import app.ai.TickerCoroutine
import photostyle.EditRequest
import photostyle.EditState
import photostyle.PhotoEditFragment
import r5.c0_2
import app.chatroom.RoomMessageHandler
import cache.PendingRequests
import svga.VideoEntity
import app.ui2.ToastUtils
import y5.o0_2

/**
 * Runs one of several deferred actions, chosen by [action], on [target] with [argument].
 */
class b_2(val action: Int, val target: Any?, val argument: Any?)
    : Runnable {
    /**
     * The generic casts in actions 2 and 26 are unchecked; a wrong element type fails later, not
     * at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each action code fixes the types expected for target and argument; a mismatched pair
        // throws ClassCastException at the first cast.
        when (action) {
            0 -> {
                PushManager.a(target as PushManager, argument as Context)
            }
            1 -> {
                k1.b_2.b(target as d_2, argument as LongSparseArray<*>)
            }
            2 -> {
                target as c
                target.f = (argument as com.google.common.base.Function<Any?, Any?>).apply(target.f)
                val content = k5.b_2(target, target.f, 1)
                val handler = target.c as v_2
                // target.f is updated either way; only delivery is skipped once the looper thread
                // has ended.
                if (handler.a.looper.thread.isAlive) {
                    handler.c(content)
                }
            }
            3 -> {
                target as q_2
                val context = argument as Context
                val filter = IntentFilter()
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                context.registerReceiver(g0_2(2, target), filter)
            }

            4 -> {
                target as g0_2
                val context = argument as Context
                val k = (target.b as q_2)
                val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                // Maps the active connection to a network type constant
                val networkType = run {
                    if (systemService == null) return@run 0
                    // Lacking permission to read network state throws SecurityException, which
                    // maps to 0 like a missing service.
                    val activeNetworkInfo = try {
                        systemService.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }
                    // No active or a not-connected network yields 1, distinct from the 0 used when
                    // the state cannot be read.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) return@run 1
                    when (activeNetworkInfo.type) {
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            in 3..12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            // Subtype 20 maps to 9 only on API 29 and above; older releases get 0.
                            20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                            else -> 6
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }
                // On API 31+ the value 5 goes to o_2.a with the context instead of straight to
                // k.c.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    o_2.a(context, k)
                } else {
                    k.c(networkType)
                }
            }
            5 -> {
                target as PhotoEditFragment
                val initialPrompt = argument as String
                val selectedStyle = target.styleAdapter?.findSelectedStyle()
                val imageUrl = selectedStyle?.modelImageUrl
                ka.c.A()
                // No selected style, or one without a model image, falls back to plain generation
                // and ignores the prompt.
                if (imageUrl.isNullOrEmpty()) {
                    target.viewModel.generate()
                } else {
                    val viewModel = target.viewModel
                    val request = EditRequest(initialPrompt, imageUrl)
                    // The state is set before either coroutine is launched.
                    viewModel.uiState.k(EditState(5))
                    // Only the ticker's Job is stored; the request coroutine's Job is not kept.
                    viewModel.tickerJob = viewModel.viewModelScope.launch(block = TickerCoroutine(viewModel, null))
                    viewModel.viewModelScope.launch(block = EditRequestCoroutine(viewModel, request, null))
                }
            }
            6 -> {
                val ivJoin = target as ImageView
                val helper = argument as JoinAnimationHelper
                ka.c.A()
                IvpCommonUtils.playBounceAnimation(ivJoin)
                val runnable = helper.loopRunnable
                if (runnable != null) {
                    // Queues loopRunnable 10 seconds (10 * 1000 ms) after this bounce; nothing is
                    // queued while it is null.
                    helper.handler.postDelayed(runnable, 10 * 1000L)
                }
            }
            7 -> {
                target as RoomMessageHandler
                val userName = argument as String
                ToastUtils.showToastText(
                    target.context.getString(R.string.imi_room_tip_my_shutup, IvpCommonUtils.truncateName(userName))
                )
            }
            8 -> {
                target as e2_2
                val aty = argument as PhotoManagementActivity
                val pot = target.t()
                // -1 means no position to remove; hideLoading still runs in that case.
                if (pot != -1) {
                    aty.photoAdapter.remove(pot)
                    aty.onPhotoRemoved()
                }
                aty.hideLoading()
            }
            9 -> {
                (target as ou.e_2).g(argument as ou.b_2, Unit)
            }
            10 -> {
                target as a0_2
                val result = argument as t_2
                val newPendingSeekAcks = target.J - result.b
                target.J = newPendingSeekAcks

                val wasPlayingWhilePaused = result.c
                if (wasPlayingWhilePaused) {
                    target.K = result.d
                    target.L = true
                }
                // The update below runs only when the subtraction brings J to exactly zero.
                if (newPendingSeekAcks == 0) {
                    val playbackInfo = result.e as w0_2
                    val newTimeline = playbackInfo.a
                    if (!target.m0.a.p() && newTimeline.p()) {
                        target.n0 = -1
                        target.o0 = 0L
                    }
                    if (!newTimeline.p()) {
                        val windowOffsets = (newTimeline as b1_2).h
                        val windowOffsetsList = windowOffsets.asList()
                        // The loop indexes p by the offsets' positions, so both sizes must match.
                        k5.a_2.j(windowOffsetsList.size == target.p.size)
                        for (i2 in windowOffsetsList.indices) {
                            target.p[i2].b = windowOffsetsList[i2]
                        }
                    }
                    var positionDiscontinuity = false
                    // Stays at this value unless a discontinuity is found below.
                    var discontinuityPositionMs = -9223372036854775807L // C.TIME_UNSET
                    if (target.L) {
                        positionDiscontinuity = !(playbackInfo.b == target.m0.b && playbackInfo.d == target.m0.s)
                        if (positionDiscontinuity) {
                            // For an empty timeline or when playbackInfo.b.b() holds, d is used as
                            // is; otherwise the period's e is added, e.g. d 2000 plus e 500 gives
                            // 2500.
                            discontinuityPositionMs = if (newTimeline.p() || playbackInfo.b.b()) {
                                playbackInfo.d
                            } else {
                                val period = target.o
                                newTimeline.g(playbackInfo.b.a, period)
                                playbackInfo.d + period.e
                            }
                        }
                    }
                    // L is cleared whether or not a discontinuity was found.
                    target.L = false
                    target.h0(
                        playbackInfo,
                        1,
                        positionDiscontinuity,
                        target.K,
                        discontinuityPositionMs,
                        -1,
                        false
                    )
                }
            }
            11 -> {
                PlayerView.b(target as PlayerView, argument as Bitmap)
            }
            12 -> {
                target as BackgroundRequest
                val bmp = argument as Bitmap
                val cache = ImageUtils.drawableCache
                val listUserId = target.cacheKey
                val view = target.view
                val resources = view.resources
                // An unmeasured view (height 0) falls back to the row height dimension.
                val desiredHeight = if (view.height > 0) {
                    view.height
                } else {
                    view.resources.getDimensionPixelSize(R.dimen.live_rank_item_height)
                }
                // An unmeasured width falls back to the parent's width, then the screen width.
                val desiredWidth = if (view.width > 0) {
                    view.width
                } else {
                    val parent = (view.parent as? ViewGroup)
                    parent?.width?.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
                }
                val bg = runCatching {
                    // Above 8 000 000 pixels the scan is skipped and the bitmap is used
                    // unstretched; 4000 x 2000 is not skipped. Long math keeps width * height from
                    // overflowing Int.
                    if (bmp.width.toLong() * bmp.height > 8_000_000) {
                        bmp.width
                        bmp.toString()
                        ka.c.A()
                        return@runCatching ImageUtils.toCenterCropDrawable(resources, bmp)
                    }
                    // Pixels are row-major, so pixel (x, y) sits at y * width + x.
                    val allPixels = IntArray(bmp.width * bmp.height)
                    bmp.getPixels(allPixels, 0, bmp.width, 0, 0, bmp.width, bmp.height)
                    val width = bmp.width
                    val height = bmp.height

                    // Widest band of columns whose neighbouring pixels barely differ
                    var bestColumnStart = -1
                    var bestColumnEnd = -1
                    var columnRunStart = -1
                    for (x in 0 until width - 1) {
                        var maxDiff = 0
                        for (y in 0 until height) {
                            val index = y * width + x
                            val diff = ImageUtils.run { allPixels[index].maxChannelDifference(allPixels[index + 1]) }
                            if (diff > maxDiff) {
                                maxDiff = diff
                            }
                        }
                        // A pair with max distance 8 or less extends the current run; the run's
                        // end is the pair's right column, so pairs x = 10..19 give columns 10..20.
                        if (maxDiff <= 8) {
                            if (columnRunStart < 0) {
                                columnRunStart = x
                            }
                            val runEnd = x + 1
                            // Strictly greater, so the first of equally wide runs is kept.
                            if (runEnd - columnRunStart > bestColumnEnd - bestColumnStart) {
                                bestColumnEnd = runEnd
                                bestColumnStart = columnRunStart
                            }
                        } else {
                            columnRunStart = -1
                        }
                    }
                    // With no flat column pair, bestColumnEnd stays -1 and a single middle column
                    // is used.
                    val xRange = if (bestColumnEnd <= 0) {
                        val middle = width / 2
                        middle..middle
                    } else {
                        // Keeps at least one edge column on each side: width 100 with a best run
                        // 0..99 becomes 1..98.
                        bestColumnStart.coerceAtLeast(1)..bestColumnEnd.coerceAtMost(width - 2)
                    }

                    // Same search over rows, limited to the columns found above
                    var bestRowStart = -1
                    var bestRowEnd = -1
                    var rowRunStart = -1
                    for (y in 0 until height - 1) {
                        var maxDiff = 0
                        // Rows are compared only within xRange, so the row search depends on the
                        // column result.
                        for (x in xRange) {
                            val diff = ImageUtils.run {
                                allPixels[y * width + x].maxChannelDifference(allPixels[(y + 1) * width + x])
                            }
                            if (diff > maxDiff) {
                                maxDiff = diff
                            }
                        }
                        if (maxDiff <= 8) {
                            if (rowRunStart < 0) {
                                rowRunStart = y
                            }
                            val runEnd = y + 1
                            if (runEnd - rowRunStart > bestRowEnd - bestRowStart) {
                                bestRowEnd = runEnd
                                bestRowStart = rowRunStart
                            }
                        } else {
                            rowRunStart = -1
                        }
                    }
                    val yRange = if (bestRowEnd <= 0) {
                        val middle = height / 2
                        middle..middle
                    } else {
                        bestRowStart.coerceAtLeast(1)..bestRowEnd.coerceAtMost(height - 2)
                    }

                    bmp.width
                    bmp.toString()
                    xRange.toString()
                    yRange.toString()
                    ka.c.A()
                    // Stretching is used only when both flat bands cover at least 15% of the
                    // bitmap, e.g. 15 columns of a 100-pixel-wide image.
                    if (xRange.last - xRange.first + 1 >= bmp.width * 0.15f &&
                        yRange.last - yRange.first + 1 >= bmp.height * 0.15f
                    ) {
                        val scale = desiredHeight.toFloat() / bmp.height
                        // Width of the non-stretching parts after scaling to desiredHeight: with
                        // width 100, xRange 30..69 and scale 2, (30 + 99 - 69) * 2 = 120.
                        val fixedWidth = (xRange.first + bmp.width - 1 - xRange.last) * scale
                        // If the fixed parts alone exceed the target width, they cannot fit, so
                        // the plain bitmap is used.
                        if (fixedWidth > desiredWidth) {
                            yt.a_2.L(fixedWidth)
                            ka.c.A()
                            return@runCatching ImageUtils.toCenterCropDrawable(resources, bmp)
                        }
                        return@runCatching ImageUtils.createNinePatch(
                            resources,
                            bmp,
                            xRange,
                            yRange,
                            desiredHeight
                        )
                    }
                    ka.c.A()
                    ImageUtils.toCenterCropDrawable(resources, bmp)
                }.onFailure {
                    ka.c.v()
                }.getOrNull()
                val bgDrawable = bg as? Drawable
                if (bgDrawable == null) {
                    ka.c.u()
                } else {
                    // The drawable is cached under cacheKey before the view update is posted.
                    cache.put(listUserId, bgDrawable)
                    val asyncTask = b_2(13, target, bgDrawable)
                    // Applying the background is posted to the view's thread as action 13.
                    view.let { it.post(asyncTask) }
                }
            }
            13 -> {
                target as BackgroundRequest
                val bgDrawable = argument as Drawable
                val view = target.view
                // The view may have been rebound to another key meanwhile; the background is
                // applied only if its tag still equals cacheKey.
                if (view.getTag(R.id.user_list_bg_tag) == target.cacheKey) {
                    val resources = view.resources
                    view.background = ImageUtils.run { bgDrawable.copyDrawable(resources) }
                }
            }
            14 -> q5.i_2.d(target as q5.i_2, argument as TrackChangeEvent)
            15 -> q5.i_2.c(target as q5.i_2, argument as NetworkEvent)
            16 -> q5.i_2.a(target as q5.i_2, argument as PlaybackErrorEvent)
            17 -> q5.i_2.b(target as q5.i_2, argument as PlaybackMetrics)
            18 -> q5.i_2.e(target as q5.i_2, argument as PlaybackStateEvent)
            19 -> SVGAImageView.a(target as SVGAImageView, argument as VideoEntity)
            20 -> {
                val memoryCacheKey = (target as String)
                val loadedSVGA = argument as VideoEntity
                // remove() takes and clears the waiting callbacks in one step, so each is notified
                // once; with no entry nothing runs.
                PendingRequests.requests.remove(memoryCacheKey)?.forEach { it.callback?.onComplete(loadedSVGA) }
            }
            21 -> {
                target as d6.f0_2
                // Empty synchronized block: waits until any other holder of this lock releases it
                // before continuing.
                synchronized(argument as p5.f_2) {}
                val listener = target.c
                y_2.a
                val analyticsCollector = listener.a.s_2
                analyticsCollector.k(
                    analyticsCollector.h(analyticsCollector.d.e as y5.a0_2),
                    1013,
                    q5.e_2(1)
                )
            }
            22 -> {
                target as jj.l
                val audioTrackConfig = argument as r5.i_2
                val eventDispatcher = (target.a as c0_2).Z0
                val handler = eventDispatcher.b
                // Nothing is posted when the dispatcher has no handler.
                handler?.post(r5.h_2(eventDispatcher, audioTrackConfig, 2))
            }

            23 -> {
                target as LiveGiftView
                val liveGiftBean = argument as LiveGiftBean
                val p = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, target.itemMarginTop, 0, 0)
                }
                val tempAnimView = LiveGiftItem(target.mContext).apply {
                    layoutParams = p
                    bind(liveGiftBean, true)
                }
                target.currentItem = tempAnimView
                // With four items after child 0, the item at index 1 is removed before adding, so
                // at most four follow child 0.
                if (target.childCount - 1 == 4) {
                    target.removeViewAt(1)
                }
                target.addView(target.currentItem)
            }
            24 -> {
                target as TencentCaptchaData
                val sheet = argument as TencentCaptchaDialog
                // ticketCallback runs only for ret 0 with a non-empty ticket; the dialog closes in
                // every case.
                if (target.ret == 0 && target.ticket.isNotEmpty()) {
                    sheet.ticketCallback?.invoke(target.ticket)
                }
                sheet.dismissAllowingStateLoss()
            }
            25 -> (target as w3.b_2).k(argument as Typeface)
            26 -> (target as k5.g_2<Any?>).accept(argument)
            27 -> (target as o0_2).C(argument as f6.a0_2)
            28 -> {
                target as l5.j_2
                // Stored under floatTag only when argument.b() is true; a null floatTag throws
                // NullPointerException.
                if ((argument as zh.b_2).b()) {
                    zh.c.a.put(
                        (target.b as FloatConfig).floatTag!!,
                        target.c_3 as zh.b_2
                    )
                }
            }
            else -> {
                target as zh.b_2
                val container = argument as ParentFrameLayout
                val touchUtils = target.f
                val params = target.c()
                val windowManager = target.d()
                touchUtils.a(container, params)
                touchUtils.b(container, params, windowManager)
            }
        }
    }
}
