@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.task

import android.app.Activity
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import androidx.compose.material.ripple.RippleHostView
import app.auth.LifecycleLogger
import app.auth.LogUploader
import app.auth.ShanYanUtil
import app.focus.ImeFocusHelper
import app.view.InsetsCompat
import audio.AudioSink
import audio.RenderState
import com.opensource.svgaplayer.SVGAImageView
import compat.RecreateCallbacks
import compat.RecreateHelper
import emoji.FontMetadataLoader
import emojidata.EmojiMetadata
import fonts.TypefaceHelper
import metadata.MetadataReader
import platform.ui.bindings.SvgaHolder
import spring.FrameCallbackAdapter
import spring.SpringAnimationDriver
import spring.SpringMotion
import sync.PendingCounter
import task.DispatchTask
import textinput.InputAction
import textinput.KeyboardRequest
import trace.TraceUtil
import transition.Constants
import transition.SpringEndListener

/**
 * Decompiled copies of library internals that the shrinker had merged into ActionRunnable as the
 * kinds 0-4, 6, 7, 9, 10 and 14-16 (Media3's analytics release and audio-sink render check, SVGA's
 * error callback, Compose's ripple host, ActivityCompat's recreate, the spring animation frame
 * loop, the IME focus check, emoji2's font metadata load, a pending-task counter, Compose text
 * input's keyboard request, ShanYan's log upload and lifecycle logger), moved out of it: the
 * libraries hold their own, and nothing in the app constructs these kinds.
 */
fun ActionRunnable.runLibraryKind() {
    when(type){
            0 -> {
                val collector = target as AnalyticsCollector
                // The event is sent before the listener set is released.
                collector.sendEvent(collector.currentEventTime(), 1028, ListenerAction(21))
                collector.listeners.release()
            }
            1 -> {
                val holder = this.target as SvgaHolder?
                if (holder != null) {
                    val view = holder.imageView as SVGAImageView?
                    if (view != null) {
                        // The error callback receives the view before the holder drops its
                        // reference. A null holder or view is skipped.
                        val block = view.onError
                        block?.invoke(view)
                    }
                    holder.imageView = null
                }
            }
            2 -> {
                RippleHostView.a(target as RippleHostView)
            }
            3 -> {
                val sink = this.target as AudioSink
                // 300000 ms is five minutes. Past that, the render state is flagged for reset and
                // the elapsed counter starts over.
                if (sink.elapsedMs >= 300000L) {
                    val state = sink.stateHolder.state as RenderState
                    state.resetPending = true
                    sink.elapsedMs = 0L
                }
            }
            4 -> {
                val activity: Activity = this.target as Activity
                // A finishing activity is never recreated.
                if (activity.isFinishing) {
                    return
                }
                val handler = RecreateHelper.mainHandler
                // A plain recreate is used on SDK 28 and up, on 26–27 when the reflective relaunch
                // method is missing, and when neither stop method exists.
                if (Build.VERSION.SDK_INT >= 28
                    || ((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && RecreateHelper.relaunchMethod == null)
                    || (RecreateHelper.stopMethod == null && RecreateHelper.legacyStopMethod == null)
                ) {
                    activity.recreate()
                    return
                }
                try {
                    val token = RecreateHelper.tokenField[activity]
                    // The activity thread is read only once a token was found.
                    val activityThread = if (token != null) RecreateHelper.activityThreadField[activity] else null
                    if (token != null && activityThread != null) {
                        val application = activity.application
                        val lifecycleCallbacks = RecreateCallbacks(activity)
                        // The callbacks are registered before the recreate starts. The type 19
                        // task posted afterwards gets the same application and callbacks on both
                        // the success and the failure path.
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                        handler.post(DispatchTask(18, lifecycleCallbacks, token, false))
                        var failed: Throwable? = null
                        val shouldBypass =
                            (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
                        if (shouldBypass) {
                            try {
                                // On 26 and 27 the activity is relaunched through the reflective
                                // method with its token and activity thread, instead of through
                                // recreate().
                                RecreateHelper.relaunchMethod!!.invoke(
                                    activityThread, token, null, null, 0, false, null,
                                    null, false, false
                                )
                            } catch (t: Throwable) {
                                failed = t
                            }
                        } else {
                            try {
                                activity.recreate()
                            } catch (t: Throwable) {
                                failed = t
                            }
                        }
                        // A failure still posts the type 19 task and then rethrows into the outer
                        // catch, which ends in a plain recreate.
                        if (failed != null) {
                            try {
                                handler.post(DispatchTask(19, application, lifecycleCallbacks, false))
                            } catch (t: Throwable) {
                                throw failed
                            }
                            throw failed
                        }
                        handler.post(DispatchTask(19, application, lifecycleCallbacks, false))
                        return
                    }
                } catch (t: Throwable) {
                    // any failure falls back to a plain recreate below
                }
                activity.recreate()
            }
            6 -> {
                // advances every registered spring animation by one frame
                val driver = (this.target as SpringAnimationDriver).dispatcher.driver as SpringAnimationDriver
                val frameTime = SystemClock.uptimeMillis()
                val animations = driver.animations
                val currentTime = SystemClock.uptimeMillis()
                var index = 0
                while (index < animations.size) {
                    val animation = animations[index] as SpringMotion?
                    index++
                    if (animation == null) {
                        continue
                    }
                    val delayedStartTimes = driver.delayedStartTimes
                    val startTime = delayedStartTimes[animation] as Long?
                    if (startTime != null) {
                        // An animation with a delayed start stays idle until its start time has
                        // passed. Its entry is removed on the first frame that runs it.
                        if (startTime >= currentTime) {
                            continue
                        }
                        delayedStartTimes.remove(animation)
                    }
                    val lastFrameTime = animation.lastFrameTime
                    // The first frame after a start only records the time and applies the current
                    // value, because a step needs two timestamps.
                    if (lastFrameTime == 0L) {
                        animation.lastFrameTime = frameTime
                        animation.applyValue(animation.value)
                        continue
                    }
                    animation.lastFrameTime = frameTime
                    val scale = SpringMotion.sharedDriver().durationScale
                    val deltaTime =
                        if (scale == 0.0f) 2147483647L else ((frameTime - lastFrameTime) / scale).toLong()
                    val finished: Boolean
                    if (animation.skipToEndRequested) {
                        val pending = animation.pendingFinalPosition
                        // Float.MAX_VALUE marks "no pending final position". It is written back
                        // once the pending value has been consumed.
                        if (pending != Float.MAX_VALUE) {
                            animation.spring.finalPosition = pending.toDouble()
                            animation.pendingFinalPosition = Float.MAX_VALUE
                        }
                        animation.value = animation.spring.finalPosition.toFloat()
                        animation.velocity = 0.0f
                        animation.skipToEndRequested = false
                        finished = true
                    } else {
                        if (animation.pendingFinalPosition != Float.MAX_VALUE) {
                            // A final position set mid-flight is applied halfway through the
                            // frame: the spring runs half the step toward the old target, then
                            // half toward the new one. With deltaTime 33, each half is 16 ms, so
                            // integer division drops 1 ms.
                            val halfDelta = deltaTime / 2L
                            val midState = animation.spring.update(
                                animation.value.toDouble(),
                                animation.velocity,
                                halfDelta
                            )
                            val spring = animation.spring
                            spring.finalPosition = animation.pendingFinalPosition.toDouble()
                            animation.pendingFinalPosition = Float.MAX_VALUE
                            val endState = spring.update(
                                midState.position.toDouble(),
                                midState.velocity,
                                halfDelta
                            )
                            animation.value = endState.position
                            animation.velocity = endState.velocity
                        } else {
                            val state = animation.spring.update(
                                animation.value.toDouble(),
                                animation.velocity,
                                deltaTime
                            )
                            animation.value = state.position
                            animation.velocity = state.velocity
                        }
                        // Clamping happens before the rest check, so a value held at a bound is
                        // compared against the final position.
                        animation.value = Math.max(animation.value, animation.minValue)
                        animation.value = Math.min(animation.value, animation.maxValue)
                        val position = animation.value
                        val velocity = animation.velocity
                        val spring = animation.spring
                        if (Math.abs(velocity) < spring.velocityThreshold
                            && Math.abs(position - spring.finalPosition.toFloat()) < spring.valueThreshold
                        ) {
                            animation.value = animation.spring.finalPosition.toFloat()
                            animation.velocity = 0.0f
                            finished = true
                        } else {
                            finished = false
                        }
                    }
                    animation.value = Math.min(animation.value, animation.maxValue)
                    animation.value = Math.max(animation.value, animation.minValue)
                    animation.applyValue(animation.value)
                    if (finished) {
                        val endListeners = animation.endListeners
                        animation.running = false
                        val sharedDriver = SpringMotion.sharedDriver()
                        sharedDriver.delayedStartTimes.remove(animation)
                        val registered = sharedDriver.animations
                        val registeredIndex = registered.indexOf(animation)
                        if (registeredIndex >= 0) {
                            // Finished animations are nulled in place rather than removed, so the
                            // list being walked keeps its indices. listDirty triggers the
                            // compaction after the loop.
                            registered[registeredIndex] = null
                            sharedDriver.listDirty = true
                        }
                        animation.lastFrameTime = 0L
                        animation.startValueSet = false
                        var listenerIndex = 0
                        while (listenerIndex < endListeners.size) {
                            if (endListeners[listenerIndex] != null) {
                                val listener = endListeners[listenerIndex] as SpringEndListener
                                val value = animation.value
                                val seeker = listener.seeker
                                val onEnd = Constants.ON_END
                                val transition = seeker.transition
                                // A value below 1 seeks the transition to its total duration, runs
                                // the end runnable and notifies the detached linked root.
                                // Otherwise only the transition's end listeners are notified.
                                if (value < 1.0f) {
                                    val totalDuration = transition.totalDuration
                                    val root = transition.transitionAt(0)
                                    val linked = root.linked
                                    root.linked = null
                                    transition.setPlayTime(-1L, seeker.currentPlayTime)
                                    transition.setPlayTime(totalDuration, -1L)
                                    seeker.currentPlayTime = totalDuration
                                    val onEndRunnable = seeker.onEndRunnable
                                    if (onEndRunnable != null) {
                                        onEndRunnable.run()
                                    }
                                    transition.runningAnimators.clear()
                                    if (linked != null) {
                                        linked.notifyListeners(linked, onEnd, true)
                                    }
                                } else {
                                    transition.notifyListeners(transition, onEnd, false)
                                }
                            }
                            listenerIndex++
                        }
                        // Walking backwards lets removeAt drop null listeners without skipping the
                        // entry that slides into the freed slot.
                        for (i in endListeners.size - 1 downTo 0) {
                            if (endListeners[i] == null) {
                                endListeners.removeAt(i)
                            }
                        }
                    }
                }
                if (driver.listDirty) {
                    for (i in animations.size - 1 downTo 0) {
                        if (animations[i] == null) {
                            animations.removeAt(i)
                        }
                    }
                    // On SDK 33 and up, the duration-scale observer is unregistered once no
                    // animation remains.
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        driver.scaleObserver.unregister()
                    }
                    driver.listDirty = false
                }
                // The next frame callback is posted only while animations remain, so the loop
                // stops by itself when the list empties.
                if (animations.size > 0) {
                    val frameProvider = driver.frameProvider
                    val frameRunnable = driver.frameRunnable
                    (frameProvider.choreographer as Choreographer).postFrameCallback(
                        FrameCallbackAdapter(frameRunnable, 0)
                    )
                }
            }
            7 -> {
                val focusHelper = target as ImeFocusHelper
                val view = focusHelper.view
                val insets = InsetsCompat.getRootInsets(view)
                val match = insets != null && insets.impl.isVisible(8)
                // Focus is requested when the insets check passes and nothing in the window is
                // focused. It is cleared from this view when the check fails.
                if (match && view.rootView.findFocus() == null) {
                    view.requestFocus()
                } else if (!match && view.isFocused) {
                    view.clearFocus()
                }
            }
            9 -> {
                val loader = target as FontMetadataLoader
                // Nothing is fetched when no callback is waiting.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                var t: Throwable? = null

                try {
                    val fontInfo = loader.fetchFont()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Only result code 0 builds metadata. Any other code becomes the failure
                    // passed to onFailed.
                    if (resultCode == 0) {
                        val metadata = try {
                            // Each beginSection is closed in a finally, so trace sections stay
                            // paired when the typeface or buffer cannot be loaded.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                            TraceUtil.beginSection("TypefaceCompat.createFromFontInfo")
                            val typeface = try {
                                TypefaceHelper.impl.p(loader.context, arrayOf(fontInfo), 0)
                            } finally {
                                Trace.endSection()
                            }
                            val buffer =
                                com.bumptech.glide.f_2.M(loader.context, fontInfo.uri)
                            if (buffer == null || typeface == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                EmojiMetadata(
                                    typeface,
                                    MetadataReader.read(buffer)
                                )
                            } finally {
                                Trace.endSection()
                            }
                        } finally {
                            Trace.endSection()
                        }
                        // The callback is read under the lock because it can be cleared meanwhile.
                        // cleanUp runs on both the success and the failure path.
                        synchronized(loader.lock) {
                            val callback = loader.callback
                            if (callback != null) {
                                callback.onLoaded(metadata)
                            }
                        }
                        loader.cleanUp()
                        return
                    } else {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    }
                } catch (e: Throwable) {
                    t = e
                }
                synchronized(loader.lock) {
                    val callback = loader.callback
                    if (callback != null) {
                        callback.onFailed(t)
                    }
                }
                loader.cleanUp()
            }
            10 -> {
                val latch = target as PendingCounter
                synchronized(latch.lock) {
                    if (latch.done) {
                        return
                    }
                    // Each call consumes one pending unit. From 2, the first call leaves 1 and
                    // returns, and the second reaches 0 and finishes. A count below zero means
                    // more completions than expected and fails the latch. Once the latch is done,
                    // further calls are ignored.
                    latch.pendingCount--
                    if (latch.pendingCount > 0L) {
                        return
                    }
                    if (latch.pendingCount < 0L) {
                        latch.fail(IllegalStateException())
                        return
                    }
                    latch.finish()
                }
            }
            14 -> {
                val actionRequest = target as KeyboardRequest
                val inputMethod = actionRequest.inputMethod
                actionRequest.frameRunnable = null
                val commandQueue = actionRequest.commandQueue
                val view = actionRequest.view
                // When another text editor holds the focus, the queued commands are discarded
                // without acting on them.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commandQueue.clear()
                        return
                    }
                }
                val content = commandQueue.content
                val size = commandQueue.size
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                // The queue is folded into two flags. StartInput and StopInput set both flags,
                // while Show and Hide change visibility only when no stop is pending. For example,
                // StopInput followed by ShowKeyboard leaves showKeyboard false.
                for (i in 0 until size) {
                    val command = content[i] as InputAction
                    when (command) {
                        InputAction.StartInput -> {
                            showKeyboard = true
                            restartInput = showKeyboard
                        }
                        InputAction.StopInput -> {
                            showKeyboard = false
                            restartInput = showKeyboard
                        }
                        InputAction.ShowKeyboard, InputAction.HideKeyboard -> {
                            // a pending stop wins over keyboard visibility requests
                            if (restartInput != false) {
                                showKeyboard = command == InputAction.ShowKeyboard
                            }
                        }
                    }
                }
                // The queue is cleared before acting, so commands queued by the calls below are
                // kept for a later run.
                commandQueue.clear()
                // When starting, input restarts before the keyboard is shown. When stopping, it
                // restarts after the keyboard is hidden.
                if (restartInput == true) {
                    inputMethod.immLazy.value.restartInput(inputMethod.view)
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        inputMethod.softKeyboard.controller.show()
                    } else {
                        inputMethod.softKeyboard.controller.hide()
                    }
                }
                if (restartInput == false) {
                    inputMethod.immLazy.value.restartInput(inputMethod.view)
                }
            }
            15 -> {
                (target as LogUploader).upload()
            }
            16 -> {
                val logger = target as LifecycleLogger
                ShanYanUtil.log(
                    "ActivityLifecycleShanYanLogger",
                    "onApplicationEnterBackground"
                )
                logger.uploader.upload()
            }
    }
}
