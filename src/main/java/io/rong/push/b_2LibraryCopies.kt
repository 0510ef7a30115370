package io.rong.push

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.os.Build
import android.util.LongSparseArray
import androidx.appcompat.app.g0_2
import androidx.media3.ui.PlayerView
import com.google.android.material.datepicker.c
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.widget.ParentFrameLayout
import com.opensource.svgaplayer.SVGAImageView
import k1.d_2
import k5.o_2
import k5.q_2
import k5.v_2
import k5.y_2
import app.network.t_2
import p5.a0_2
import p5.b1_2
import p5.w0_2
import r5.c0_2
import svga.VideoEntity
import y5.o0_2

/**
 * Decompiled copies of library internals that the shrinker had merged into DeferredActionRunnable (Media3's player,
 * network-type observer, metrics and audio listeners and PlayerView, the push SDK's manager, SVGA's
 * image view, ResourcesCompat's font callback, EasyFloat's window helpers, kotlinx.coroutines),
 * moved out of it: the served libraries hold their own, and nothing in the app constructs these
 * kinds.
 */
class b_2LibraryCopies(val action: Int, val target: Any?, val argument: Any?)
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
            14 -> q5.i_2.d(target as q5.i_2, argument as TrackChangeEvent)
            15 -> q5.i_2.c(target as q5.i_2, argument as NetworkEvent)
            16 -> q5.i_2.a(target as q5.i_2, argument as PlaybackErrorEvent)
            17 -> q5.i_2.b(target as q5.i_2, argument as PlaybackMetrics)
            18 -> q5.i_2.e(target as q5.i_2, argument as PlaybackStateEvent)
            19 -> SVGAImageView.a(target as SVGAImageView, argument as VideoEntity)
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
