@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.border

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.ScrollCaptureSession
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.support.v4.media.LiveRoomUtils as GiftUrls
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.PageEvent
import androidx.paging.PageFetcherSnapshot
import androidx.paging.SimpleProducerScope
import androidx.room.RoomDatabase
import androidx.room.TableVersionCollector
import androidx.room.TransactionElement
import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.getCoroutineContext
import carousel.VisibleIndexUpdater
import click.PresentClickListener
import mainpage.TaggedCollectorLibraryCopies as ValueCollector
import com.welvidor.ivp.core.api.model.MessageBorderResponse
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.MessageBorder
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.data.dao.IMUserDao
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.ui.PrizeViewRemover
import com.welvidor.natives.ivp.chatroom.ui.SendGiftLargePrizeView
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.common.util.AppUtils
import com.welvidor.natives.ivp.common.util.LoginUtils
import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditResult
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.mainpage.messageborder.getMessageBorderDir
import com.liulishuo.okdownload.DownloadTask
import com.welvidor.natives.ivp.game.roomEntry.GameCategory
import game.GameLoadBlock
import com.welvidor.natives.ivp.game.roomEntry.GameViewModel
import game.InteractiveGameResult
import gift.GiftSelection
import image.SizedImageSpan
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import local.SaveUsersBlock
import login.LoginHandler
import app.border3.borderListSuspendFunction
import app.border3.BorderViewModel as MessageBorderManager
import org.greenrobot.eventbus.EventBus
import photo.SaveBitmapBlock
import prize.PrizeMessage
import producer.PagingLaunchBlock
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.user.decoration.getBorderZipPath
import retry.RetryBlock
import session.ActiveSession
import snapshot.SnapshotReader
import span.DrawableSizes
import span.GiftSpans
import app.ui2.LogHolder as DaoHolder
import text.SpanBuilders
import app.ui.AlertDialogBuilder as AlertBuilder
import dialog.BorderDbBlock
import app.imuser.UserRepository
import util.Dimens
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds


/**
 * Decompiled copies of library internals that the shrinker had merged into SuspendLambdaTask (Compose
 * foundation's gesture and scroll-capture steps, Lifecycle's repeatOnLifecycle, Room's transaction and
 * invalidation-tracker flow, a text-input session swap, kotlinx.coroutines' shareIn/stateIn sharing and
 * flow steps, Paging's page-event flow and load-state steps), moved out of it: the libraries hold their
 * own, and nothing in the app constructs these types.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambdaTaskLibraryCopies(
    val type: Int,
    val arg: Any?,
    completion: Continuation<*>?
) : suspend (Any?) -> Any? {
    /**
     * The three untyped slots hold whatever a branch captured. Each constructor fills a different
     * subset, so the casts in a branch must match the constructor that built it.
     */
    var state: Any? = null
    var scope: Any? = null
    var extra: Any? = null

    /**
     * Type 2 keeps the lifecycle in scope and the minimum state in extra. The block itself stays
     * in arg.
     */
    constructor(
        lifecycle: Lifecycle,
        minState: Lifecycle.State,
        block: suspend CoroutineScope.() -> Unit,
        completion: Continuation<*>?
    ) : this(2, block, completion) {
        scope = lifecycle
        extra = minState
    }

    /**
     * Type 12 reacts to one SharingCommand. arg is the value restored on reset, or NO_VALUE when
     * there is none.
     */
    constructor(
        upstream: Flow<*>,
        shared: MutableSharedFlow<*>,
        initialValue: Any?,
        completion: Continuation<*>?
    ) : this(12, initialValue, completion) {
        scope = upstream
        extra = shared
    }

    constructor(
        collector: FlowCollector<*>,
        block: suspend CoroutineScope.() -> Unit,
        completion: Continuation<*>?
    ) : this(27, block, completion) {
        extra = collector
    }

    /**
     * Type 13 holds the shared flow in arg and the initial value in state. That initial value is
     * handed on to each type 12 task it creates.
     */
    constructor(
        started: SharingStarted,
        upstream: Flow<*>,
        shared: MutableSharedFlow<*>,
        initialValue: Any?,
        completion: Continuation<*>?
    ) : this(13, shared, completion) {
        scope = started
        extra = upstream
        state = initialValue
    }

    /**
     * Type 8 keeps the body to run with the new session's value in arg.
     */
    constructor(
        initializer: (CoroutineScope) -> Any?,
        holder: AtomicReference<*>,
        session: suspend (Any?) -> Any?,
        completion: Continuation<*>?
    ) : this(8, session, completion) {
        scope = initializer
        extra = holder
    }

    override suspend fun invoke(receiver: Any?): Any? {
        when (type) {
            0 -> {
                val gesture = scope as GestureState
                val session = gesture.session
                val job = (receiver as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                // isRunning is set before mutate. The finally block clears it on success, failure
                // and cancellation alike.
                try {
                    gesture.isRunning = true
                    gesture.mutex.mutate(
                        MutatePriority.Default,
                        GestureBlock(extra as GestureStep, gesture, arg as GestureCallback, job, null, 0)
                    )
                    // Runs only when mutate completed normally.
                    session.flush()
                } catch (e: CancellationException) {
                    // Recorded so finish can tell a cancelled run from a normal one. It stays null
                    // otherwise.
                    cancellation = e
                    throw e
                } finally {
                    gesture.isRunning = false
                    session.finish(cancellation)
                    gesture.isPending = false
                }
                return Unit
            }
            2 -> {
                val outer = receiver as CoroutineScope
                withContext(
                    Dispatchers.Main.immediate,
                    RepeatOnLifecycleBlock(scope as Lifecycle, extra as Lifecycle.State, outer, arg, null)
                )
                return Unit
            }
            3 -> {
                // The !! throws when the calling context has no interceptor.
                val interceptor = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val database = scope as RoomDatabase
                val transactionElement = TransactionElement(interceptor)
                val transactionId = database.suspendingTransactionId
                // Reuses the caller's interceptor. While the block runs, the thread-local
                // transaction id holds this element's identity hash.
                val context = interceptor + transactionElement +
                    transactionId.asContextElement(System.identityHashCode(transactionElement))
                val continuation = extra as CancellableContinuation<Any?>
                val result = withContext(context, arg as suspend CoroutineScope.() -> Any?)
                // The result goes back through the suspended caller's continuation instead of
                // being returned.
                continuation.resume(result)
                return Unit
            }
            4 -> {
                val collector = receiver as FlowCollector<Any?>
                val tracker = scope as TriggerBasedInvalidationTracker
                val tableIds = extra as IntArray
                // The setup block runs on the database context only when onObserverAdded reports
                // true.
                val needsSetup = tracker.observedTableStates.onObserverAdded(tableIds)
                try {
                    if (needsSetup) {
                        withContext(tracker.database.getCoroutineContext(false), TrackerBlock(4, tracker, null))
                    }
                    val currentVersions = Ref.ObjectRef<Any?>()
                    tracker.invalidatedTableIds.collect(
                        TableVersionCollector(currentVersions, collector, arg as Array<String>, tableIds, 0)
                    )
                } finally {
                    // In finally, so the tables are released even when collection is cancelled or
                    // fails.
                    tracker.observedTableStates.onObserverRemoved(tableIds)
                }
                return Unit
            }
            8 -> {
                val outer = receiver as CoroutineScope
                val holder = extra as AtomicReference<ActiveSession?>
                val newSession = ActiveSession(
                    outer.coroutineContext.job,
                    (scope as (CoroutineScope) -> Any?).invoke(outer)
                )
                // The new session is installed first. The previous session's job is cancelled and
                // joined before this body starts.
                val previous = holder.getAndSet(newSession)
                if (previous != null) {
                    previous.job.cancelAndJoin()
                }
                try {
                    return (arg as suspend (Any?) -> Any?).invoke(newSession.value)
                } finally {
                    // Clears the holder only while it still holds this session. If a newer session
                    // has replaced it, the loop ends and that one is kept.
                    while (!holder.compareAndSet(newSession, null) && holder.get() === newSession) {
                    }
                }
            }
            12 -> {
                val shared = extra as MutableSharedFlow<Any?>
                when (receiver as SharingCommand) {
                    SharingCommand.START -> (scope as Flow<Any?>).collect(shared)
                    // Nothing to do on STOP. collectLatest in type 13 cancels the running START
                    // collection when the next command arrives.
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // On reset, the initial value is emitted back if one was given. Otherwise
                        // the replay cache is emptied.
                        if (arg === NO_VALUE) {
                            shared.resetReplayCache()
                        } else {
                            shared.tryEmit(arg)
                        }
                    }
                }
                return Unit
            }
            13 -> {
                val started = scope as SharingStarted
                val upstream = extra as Flow<Any?>
                val shared = arg as MutableSharedFlow<Any?>
                // Eagerly collects at once. Lazily waits for the first subscriber and then never
                // stops. Any other strategy is driven by its commands.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                    return Unit
                }
                if (started !== SharingStarted.Lazily) {
                    val initialValue = state
                    // distinctUntilChanged keeps a repeated command from restarting the current
                    // collection.
                    started.command(shared.subscriptionCount).distinctUntilChanged().collectLatest {
                        SuspendLambdaTaskLibraryCopies(upstream, shared, initialValue, null).invoke(it)
                    }
                    return Unit
                }
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
                return Unit
            }
            18 -> {
                coroutineScope(GestureBlock(receiver, scope, extra, arg, null, 12))
                return Unit
            }
            19 -> {
                val callback = state as ComposeScrollCaptureCallback
                val captureArea = extra as Rect
                // Converts the platform Rect to a Compose IntRect for the request, and the
                // resulting area back for the consumer.
                val result = callback.onScrollCaptureImageRequest(
                    scope as ScrollCaptureSession,
                    IntRect(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom)
                )
                (arg as Consumer<Rect>).accept(result.toAndroidRect())
                return Unit
            }
            24 -> {
                val collector = receiver as FlowCollector<Any?>
                val last = Ref.ObjectRef<Any?>()
                last.element = null
                // Collectors always receive null before the first upstream value.
                collector.emit(null)
                (extra as Flow<Any?>).collect(ValueCollector(last, arg, collector))
                return Unit
            }
            25 -> {
                val pager = arg as PageFetcherSnapshot<*, *>
                val producerScope = receiver as SimpleProducerScope<*>
                // Set atomically, so a second collection of the same snapshot fails at once.
                if (!pager.pageEventChCollected.compareAndSet(false, true)) {
                    throw IllegalStateException("Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?")
                }
                producerScope.launch(block = PagingLaunchBlock(pager, producerScope, null, 5))
                // A rendezvous channel hands each retry signal straight from sender to receiver
                // without buffering.
                val retryChannel = Channel<Any?>(Channel.RENDEZVOUS)
                producerScope.launch(block = PagingLaunchBlock(pager, retryChannel, null, 6))
                producerScope.launch(block = RetryBlock(retryChannel, pager, null, 18))
                pager.doInitialLoad()
                val stateHolder = pager.stateHolder
                // Load states are read under the state holder's lock.
                val refreshState = stateHolder.lock.withLock {
                    stateHolder.state.sourceLoadStates.get(LoadType.REFRESH)
                }
                // Hints are consumed only when the initial refresh did not end in an error.
                if (refreshState !is LoadState.Error) {
                    pager.startConsumingHints(producerScope)
                }
                return Unit
            }
            26 -> {
                val collector = receiver as FlowCollector<Any?>
                val stateHolder = (arg as PageFetcherSnapshot<*, *>).stateHolder
                val loadStates = stateHolder.lock.withLock {
                    stateHolder.state.sourceLoadStates.snapshot()
                }
                collector.emit(PageEvent.LoadStateUpdate(loadStates, null))
                return Unit
            }
            27 -> {
                val outer = receiver as CoroutineScope
                // Rendezvous, so the producer suspends on each item until the collector takes it.
                val channel = Channel<Any?>(Channel.RENDEZVOUS)
                val producer = outer.launch(block = PagingLaunchBlock(channel, arg, null))
                val collector = extra as FlowCollector<Any?>
                // The loop ends when the channel is closed, and the producer is then cancelled.
                for (item in channel) {
                    collector.emit(item)
                }
                producer.cancel()
                return Unit
            }
        }
        return Unit
    }
}
