@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.family

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.os.Trace
import android.telephony.TelephonyManager
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.carousel.CarouselLayoutManager
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.WeekCalendarView
import com.kizitonwose.calendar.view.YearCalendarView
import com.kizitonwose.calendar.view.internal.monthcalendar.MonthCalendarAdapter
import com.kizitonwose.calendar.view.internal.monthcalendar.MonthCalendarLayoutManager
import com.welvidor.natives.ivp.chatroom.entity.EnvelopeLocation
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity
import app.ui.ActionRunnable
import app.ui.ValueRefresher
import app.ui2.LogHolder
import app.car.DispatchLambda
import app.live.animation.AnimLifecycleObserver
import app.live.animation.RedEnvelopeManager
import app.mainhost.BaseLiveSelectFragment
import app.fire.FireMissionFragment
import app.chat4.ConversationFragment
import ai.style.AiPhotoFragment
import accessibility.AccessibilityBridge
import audio.AudioManagers
import bandwidth.BandwidthListener
import contentcapture.CaptureEvent
import contentcapture.CaptureEventType
import contentcapture.ContentCaptureTracker
import mediacore.MediaLog
import mediacore.NetworkTypeUpdate
import playback.AudioPlayer
import playback.BecomingNoisyReceiver
import playback.PendingMessage
import playback.PlaybackFailure
import playback.PlaybackLoop
import playback.PlaybackSnapshot
import state.DisplayState
import com.google.common.base.Ascii as AsciiText
import viewutil.RemovableView
import io.objectbox.BoxStore
import io.rong.push.notification.RongBridgeActivity
import io.rong.rtslog.RtsLogUploadManager
import java.util.Locale

/**
 * Decompiled copies of library internals that the shrinker had merged into MainThreadTask (Compose UI's
 * hover-exit, out-of-frame, accessibility and content-capture steps, ObjectBox's store cleanup, the Rong
 * push bridge and RTS log upload, Material's carousel and date picker, the calendar views' updates, Media3's
 * message delivery, bandwidth meter, audio session, becoming-noisy receiver, time bar and player views),
 * moved out of it: the libraries hold their own, and nothing in the app constructs these types.
 */
class MainThreadTaskLibraryCopies(
    val type: Int,
    val target: Any,
) : Runnable {

    /**
     * Queues message delivery as type 25, with the message itself as the target.
     */
    constructor(loop: PlaybackLoop, message: PendingMessage) : this(25, message)

    private fun deliverMessage() {
        target as PendingMessage
        try {
            // Acquire and release the message's lock before delivery.
            synchronized(target) {}
            try {
                target.handler.handleMessage(target.message, target.payload)
            } finally {
                // Marked processed in finally so the message counts as handled even when the
                // handler throws.
                target.markProcessed(true)
            }
        } catch (e: PlaybackFailure) {
            MediaLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            // Rethrown unchecked so the failure reaches whichever thread runs this task.
            throw RuntimeException(e)
        }
    }

    private fun updateNetworkState() {
        target as NetworkTypeUpdate
        val mwakeLock = target.listenerRef.get() as BandwidthListener?
        mwakeLock?.let {
            val networkType = target.observer.networkType()
            val wakeLock = mwakeLock.meter
            synchronized(wakeLock) {
                // Skip when a type is already set and reset-on-change is off, or when the type is
                // unchanged and the country is known.
                if (wakeLock.networkType != 0 && !wakeLock.resetOnNetworkTypeChange
                    || wakeLock.networkType == networkType && wakeLock.countryCode != null
                ) {
                    return
                }
                // The new type is stored before the early return below, so later calls compare
                // against it.
                wakeLock.networkType = networkType
                // For these three types, the estimate and sample state stay as they were.
                if (networkType == 1 || networkType == 0 || networkType == 8) {
                    return
                }
                // The country is resolved only once; an empty or missing telephony ISO falls back
                // to the default locale's country.
                if (wakeLock.countryCode == null) {
                    val context = wakeLock.context
                    val manager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    val networkCountryIso = manager?.networkCountryIso
                    wakeLock.countryCode =
                        if (!networkCountryIso.isNullOrEmpty()) {
                            AsciiText.toUpperCase(networkCountryIso)
                        } else {
                            AsciiText.toUpperCase(Locale.getDefault().country)
                        }
                }
                wakeLock.bitrateEstimate = wakeLock.initialBitrateEstimate(networkType)
                val nowMs = SystemClock.elapsedRealtime()
                // Time only counts while a stream is active; start 1000 and now 3500 gives 2500
                // ms, with no streams 0.
                val totalTimeMs =
                    if (wakeLock.streamCount > 0) (nowMs - wakeLock.sampleStartTimeMs).toInt() else 0
                // Report the partial sample before resetting, so its bytes are not dropped by the
                // reset below.
                wakeLock.notifyBandwidthSample(totalTimeMs, wakeLock.sampleBytes, wakeLock.bitrateEstimate)
                wakeLock.sampleStartTimeMs = nowMs
                wakeLock.sampleBytes = 0
                wakeLock.totalBytes = 0
                wakeLock.totalElapsedMs = 0
                wakeLock.sampleWindow.samples.clear()
                wakeLock.sampleWindow.sortOrder = -1
                wakeLock.sampleWindow.nextSampleIndex = 0
                wakeLock.sampleWindow.totalWeight = 0
            }
        }
    }

    @Suppress("LongMethod")
    override fun run() {
        // type decides which class target is cast to; a mismatched pair throws ClassCastException
        // at the cast.
        when (type) {
            3 -> {
                target as AndroidComposeView
                // The flag is cleared before dispatch; a stored event that is not
                // ACTION_HOVER_EXIT (10) is an error.
                target.T0 = false
                val lastEvent = target.L0!!
                if (lastEvent.actionMasked == 10) {
                    target.J(lastEvent)
                } else {
                    error("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            4 -> {
                target as DispatchLambda
                // The trace section ends in finally so begin and end stay paired when the task
                // throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    target()
                } finally {
                    Trace.endSection()
                }
            }
            5 -> {
                target as AccessibilityBridge
                Trace.beginSection("measureAndLayout")
                try {
                    target.view.v(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    target.semanticsUpdateRunnable()
                } finally {
                    Trace.endSection()
                }
                // Cleared only after both steps finish; if either throws, the flag stays true.
                target.semanticsPending = false
            }
            6 -> {
                target as String
                BoxStore.v(target, true)
                BoxStore.r = null
            }
            7 -> {
                target as RongBridgeActivity
                RongBridgeActivity.a(target)
            }
            8 -> {
                target as RtsLogUploadManager
                RtsLogUploadManager.a(target)
            }
            11 -> {
                target as CarouselLayoutManager
                target.r()
            }
            13 -> {
                target as ContentCaptureTracker
                if (target.isCaptureEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        target.view.v(true)
                        // If a previously seen node's id is no longer in the semantics tree,
                        // queue a disappear event for it.
                        val elements = target.previousSemanticsIds.elements
                        val metadata = target.previousSemanticsIds.metadata
                        // The last group index; a negative value means the table holds nothing to
                        // scan.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Only groups with at least one occupied slot are scanned.
                                if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    // Groups before the last scan 8 slots and the last scans 7,
                                    // since (group - lastGroup).inv() ushr 31 is 0 for a negative
                                    // difference and 1 for 0.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A low byte under 0x80 marks an occupied slot.
                                        if ((slots and 0xFFL) < 0x80L) {
                                            // Group 2, slot 3 reads element 19.
                                            val id = elements[(group shl 3) + slot]
                                            if (!target.currentSemanticsNodes().contains(id)) {
                                                target.appearedEvents.add(
                                                    CaptureEvent(
                                                        id,
                                                        target.timestamp,
                                                        CaptureEventType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                target.eventSignal.offer(Unit)
                                            }
                                        }
                                        // The next slot's byte moves into the low byte.
                                        slots = slots shr 8
                                    }
                                    // Only the last group has fewer than 8 slots, so the scan ends
                                    // there.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            target.sendAppearEvents(
                                target.view.semanticsOwner.a(),
                                target.previousRoot
                            )
                        } finally {
                            Trace.endSection()
                        }

                        // Snapshots are taken after the events are queued, so the next pass
                        // compares against this tree.
                        target.updateSnapshots(target.currentSemanticsNodes())
                        target.flushEvents()
                        target.checkPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            14 -> {
                updateNetworkState()
            }
            15 -> {
                target as CalendarView
                CalendarView.a(target)
            }
            16 -> {
                target as WeekCalendarView
                WeekCalendarView.a(target)
            }
            17 -> {
                target as YearCalendarView
                YearCalendarView.a(target)
            }
            18 -> {
                target as MonthCalendarLayoutManager
                (target.b.adapter as MonthCalendarAdapter).a()
            }
            21 -> {
                target as MonthCalendarAdapter
                target.a()
            }
            22 -> {
                target as androidx.compose.runtime.z0_2
                (target.c as Context).unregisterReceiver(target.d as BecomingNoisyReceiver)
            }
            23 -> {
                target as BecomingNoisyReceiver
                // The pause request is sent only while the receiver's state is enabled.
                if (target.state.enabled) {
                    target.listener.player.updatePlayWhenReady(3, false)
                }
            }
            24 -> {
                target as AudioPlayer
                target.audioSessionTarget.q(
                    AudioManagers.get(target.context)
                        .generateAudioSessionId()
                )
            }
            25 -> {
                deliverMessage()
            }
            26 -> {
                val refresher = (target as androidx.appcompat.app.g0_2).b as ValueRefresher
                val host = refresher.host as androidx.appcompat.app.g0_2?
                val datePicker = refresher.picker as com.google.android.material.datepicker.c
                // Without a host, the picker selection is left unchanged.
                if (host != null) {
                    val selectedDay = refresher.transform((datePicker.i() as PlaybackSnapshot).value)
                    datePicker.q(selectedDay)
                }
            }
            27 -> {
                target as DefaultTimeBar
                target.d(false)
            }
            28 -> {
                target as PlayerControlView
                target.s()
            }
            else -> {
                // Any type not listed above is treated as a PlayerView.
                target as PlayerView
                target.invalidate()
            }
        }
    }

}
