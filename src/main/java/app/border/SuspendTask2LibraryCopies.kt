package app.border

import androidx.lifecycle.repeatOnLifecycle
import editing.EditOptions
import editing.FieldValue
import editing.InputService
import editing.OffsetMap
import features.InputFeatures
import fonts.FontResolver
import geometry.Bounds
import ime.ImeManager
import ime.InputRequest
import ime.InputSession
import ime.RequestAdapter
import ime.SessionHolder
import input.EditController
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import launchers.ImeWatcher
import persistent.PersistentSetImpl
import platform.ViewHost
import pointer.PointerScope
import scrolling.ViewRequester
import snapshots.SnapshotObservers
import textfield.FieldLayout
import textfield.FieldSessions
import textfield.FieldSizes
import textfield.FieldState
import textlayout.TextRanges
import textlayout.TextStyleSpec
import units.ScreenDensity
import widgets.RecomposerCallback
import android.graphics.Bitmap
import chain.InterceptorChain
import loader.LoadEvents
import loader.MediaLoader
import request.LoadRequest
import sizing.TargetSize
import kotlinx.coroutines.Job

/**
 * Decompiled copies of library internals that the shrinker had merged into SuspendTask2 as its
 * kinds 0-3, 6 and 10-12 (Compose foundation's bring-into-view scroll animation of a scrollable,
 * its gesture loop, the Compose Recomposer's run with its running-set registration,
 * lifecycle-runtime-compose's collectAsStateWithLifecycle producer, Coil's image request run
 * through its interceptor chain, Compose foundation's text-field input session, cursor
 * bring-into-view and platform text-input session), moved out of it: the libraries hold their
 * own, and nothing in the app constructs these kinds.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask2LibraryCopies(
    var value: Any?,
    var first: Any?,
    var second: Any?,
    var third: Any?,
    val fourth: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {
    /**
     * Kind 2: recomposer in second, clock in third, frame state in fourth.
     */
    constructor(
        recomposer: androidx.compose.runtime.c2_2,
        clock: androidx.compose.runtime.b2_2,
        frameState: androidx.compose.runtime.d1_2,
    ) : this(null, null, recomposer, clock, frameState, 2)

    /**
     * Kind 1: scope in first, callbacks in second and third, state in fourth.
     */
    constructor(
        pointerScope: PointerScope,
        onGesture: Function3<Any?, Any?, Any?, Any?>,
        onEnd: Function1<Any?, Any?>,
        gestureState: GestureState,
    ) : this(null, pointerScope, onGesture, onEnd, gestureState, 1)

    override suspend fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val runner = first as TaskRunner
                val node = second as TaskNode
                val input = third as TaskInput
                // The config is resolved before run starts.
                runner.config = TaskNode.resolveConfig(node, input)
                runner.run(
                    TaskStart(node, fourth as Job, param as TaskScope, 0),
                    TaskFinish(node, runner, input, 0),
                )
                Unit
            }
            1 -> {
                Gestures.runEach(
                    first as PointerScope,
                    GestureBlock(
                        param as CoroutineScope,
                        second as Function3<Any?, Any?, Any?, Any?>,
                        third as Function1<Any?, Any?>,
                        fourth as GestureState,
                    ),
                )
                Unit
            }
            2 -> {
                val recomposer = second as androidx.compose.runtime.c2_2
                val job = (param as CoroutineScope).coroutineContext.job
                androidx.compose.runtime.c2_2.v(recomposer, job)
                val observerHandle = SnapshotObservers.registerApplyObserver(RecomposerCallback(4, recomposer))
                val info = recomposer.w
                val running = androidx.compose.runtime.c2_2.x
                // add this recomposer to the shared running set
                while (true) {
                    val current = running.value as PersistentSetImpl
                    val updated = current.adding(info)
                    // The identity check ends the loop without a write when the set already holds
                    // this entry; otherwise the swap is retried until no other thread has replaced
                    // the set in between.
                    if (current === updated || running.compareAndSet(current, updated)) break
                }
                // Everything after registration sits in try so the observer is disposed and the
                // set entry removed even on cancellation or failure.
                try {
                    val compositions = androidx.compose.runtime.c2_2.u(recomposer)
                    for (i in 0 until compositions.size) {
                        (compositions[i] as androidx.compose.runtime.a0_2).s()
                    }
                    coroutineScope(
                        ScopedTask(
                            third as androidx.compose.runtime.b2_2,
                            fourth as androidx.compose.runtime.d1_2,
                            8,
                        ),
                    )
                } finally {
                    observerHandle.dispose()
                    synchronized(recomposer.b) {
                        // Cleared only when it still holds this run's job, so a job assigned by a
                        // later run is left in place.
                        if (recomposer.c === job) {
                            recomposer.c = null
                        }
                        recomposer.y()
                    }
                    // remove this recomposer from the shared running set
                    while (true) {
                        val current = running.value as PersistentSetImpl
                        val updated = current.removing(info)
                        // Same retry rule as the add loop, so removal is not lost when another
                        // recomposer changes the set at the same time.
                        if (current === updated || running.compareAndSet(current, updated)) break
                    }
                }
                Unit
            }
            3 -> {
                (first as androidx.lifecycle.Lifecycle).repeatOnLifecycle(
                    second as androidx.lifecycle.Lifecycle.State,
                    ScopedTask(
                        third as CoroutineContext,
                        fourth as Flow<Any?>,
                        param as androidx.compose.runtime.u1_2,
                        12,
                    ),
                )
                Unit
            }
            6 -> {
                val request = value as LoadRequest
                // The chain starts at interceptor 0; the last flag is true only when a bitmap was
                // passed in fourth.
                InterceptorChain(
                    request,
                    (first as MediaLoader).interceptors,
                    0,
                    request,
                    second as TargetSize,
                    third as LoadEvents,
                    (fourth as Bitmap?) != null,
                ).proceed(request)
            }
            10 -> {
                val fieldState = value as FieldState
                try {
                    androidx.compose.runtime.b0_2.H(
                        androidx.compose.foundation.lazy.layout.b0_2(first as androidx.compose.runtime.MutableState<Any?>, 4),
                    ).collect(
                        androidx.room.i1_2(
                            fieldState,
                            second as InputService,
                            third as EditController,
                            fourth as EditOptions,
                            2,
                        ),
                    )
                } finally {
                    // Runs even on cancellation, so the field session always ends.
                    FieldSessions.finish(fieldState)
                }
                Unit
            }
            11 -> {
                val requester = value as ViewRequester
                val fieldValue = first as FieldValue
                val delegate = (second as FieldState).delegate
                val layout = (third as FieldLayout).result
                val offsetMap = fourth as OffsetMap
                // The selection's larger end is mapped into transformed text before its cursor
                // rect is looked up.
                val offset = offsetMap.toTransformed(TextRanges.max(fieldValue.selection))
                val rect = if (offset < layout.layoutInput.annotatedText.text.length) {
                    layout.cursorRect(offset)
                } else if (offset != 0) {
                    layout.cursorRect(offset - 1)
                } else {
                    // empty text: a one pixel wide rect as tall as the default text line
                    val size = FieldSizes.defaultSize(
                        delegate.style as TextStyleSpec,
                        delegate.density as ScreenDensity,
                        delegate.fontResolver as FontResolver,
                    )
                    // The low 32 bits of the packed size give the height. If they hold 48, the
                    // rect is (0, 0, 1, 48).
                    Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.bringIntoView(rect)
                Unit
            }
            12 -> {
                val holder = third as SessionHolder
                val host = first as ViewHost
                val tracker = ImeManager(host.view)
                val session = InputSession(host.view, RequestAdapter(fourth as InputRequest), tracker)
                // The IME watcher is launched only when the feature flag is on.
                if (InputFeatures.enabled) {
                    (param as CoroutineScope).launch(block = ImeWatcher(holder, tracker, 4))
                }
                (second as ((Any?) -> Any?)?)?.invoke(session)
                // The session is handed to the optional callback first, then published on the
                // holder for exactly the time runSession runs.
                holder.activeSession = session
                try {
                    host.runSession(session)
                } finally {
                    holder.activeSession = null
                }
            }
            else -> throw IllegalStateException()
        }
    }
}
