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
import mainpage.TaggedCollector as ValueCollector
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

// Each type is a separate coroutine body; the fields hold the values it captured.
@Suppress("UNCHECKED_CAST")
class SuspendLambdaTask(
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

    constructor(
        state: Any?,
        scope: Any?,
        extra: Any?,
        arg: Any?,
        completion: Continuation<*>?,
        type: Int
    ) : this(type, arg, completion) {
        this.state = state
        this.scope = scope
        this.extra = extra
    }

    constructor(
        scope: Any?,
        extra: Any?,
        arg: Any?,
        completion: Continuation<*>?,
        type: Int
    ) : this(type, arg, completion) {
        this.scope = scope
        this.extra = extra
    }

    constructor(extra: Any?, arg: Any?, completion: Continuation<*>?, type: Int) : this(type, arg, completion) {
        this.extra = extra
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
        flow: Flow<*>,
        flag: Ref.BooleanRef,
        last: Ref.ObjectRef<*>,
        completion: Continuation<*>?,
        owner: Any?,
        type: Int
    ) : this(type, owner, completion) {
        state = flow
        scope = flag
        extra = last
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

    constructor(
        mutex: Mutex,
        block: suspend CoroutineScope.() -> Unit,
        completion: Continuation<*>?
    ) : this(1, block, completion) {
        extra = mutex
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

    /**
     * The receiver is a scope, a flow collector, a sharing command or a login result, depending on
     * type. Every branch returns Unit except 8, which returns its body's result, and 21, which
     * returns the users.
     */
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
            1 -> {
                val mutex = extra as Mutex
                mutex.withLock {
                    coroutineScope(ScopedBlock(10, arg, null))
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
                if (tracker.observedTableStates.onObserverAdded(tableIds)) {
                    withContext(tracker.database.getCoroutineContext(false), TrackerBlock(4, tracker, null))
                }
                try {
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
            5 -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 0)
                )
                return Unit
            }
            6 -> {
                val prizeView = scope as SendGiftLargePrizeView
                // The prize text appears half a second after this task starts.
                delay(500L)
                val context = prizeView.context
                val offsetY = prizeView.offsetY
                val horizontalPadding = prizeView.horizontalPadding
                val view = AppCompatTextView(context, null)
                val message = extra as PrizeMessage?
                var text: CharSequence = arg as String
                view.setTextColor(-256)
                if (message != null) {
                    val builder = SpannableStringBuilder()
                    val user = message.user
                    val multiple = message.multiple
                    val giftId = message.giftId
                    builder.append(user.nickname + "\u4eba\u54c1\u7206\u53d1\uff0c\u9001\u51fa")
                    GiftSpans.appendGiftIcon(builder, view, giftId)
                    builder.append("\u540e\uff0c\u4e2d\u4e86" + multiple)
                    // Gift ids 1700..1799 are shown with the conch icon
                    val iconRes = if (giftId in 1700 until 1800) R.drawable.ivp_common_conch_small
                    else R.drawable.icon_gold
                    val icon = view.context.getDrawable(iconRes)
                    if (icon != null) {
                        val size = DrawableSizes.sizeOf(icon)
                        SpanBuilders.appendSpan(builder, SizedImageSpan(7, icon, size))
                    }
                    text = SpannedString(builder)
                }
                view.text = text
                view.setBackgroundResource(R.drawable.ivp_chatroom_win_a_prize_bg)
                view.gravity = 17
                view.textSize = 14.0f
                val verticalPadding = prizeView.verticalPadding
                view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // translationY offsetY and top margin -offsetY cancel out at first. With offsetY
                // 100, the text starts at its base position, rises 100 px while fading in, and
                // fades out while rising to 200 px above it.
                view.translationY = offsetY
                view.alpha = 0.0f
                val params = FrameLayout.LayoutParams(-2, -2)
                params.gravity = 17
                params.setMargins(horizontalPadding, -offsetY.toInt(), horizontalPadding, 0)
                prizeView.addView(view, params)
                val showAnimator = view.animate().translationY(0.0f).alpha(1.0f)
                    .setDuration(500L).setInterpolator(AccelerateDecelerateInterpolator())
                showAnimator.start()
                prizeView.showAnimators.add(showAnimator)
                // The delay counts from the start of the 500 ms fade-in, so the text is fully
                // shown for about 2.5 s.
                delay(3000L)
                val hideAnimator = view.animate().alpha(0.0f).translationY(-prizeView.offsetY).setDuration(1000L)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(PrizeViewRemover(1, prizeView, view))
                hideAnimator.start()
                prizeView.hideAnimators.add(hideAnimator)
                return Unit
            }
            7 -> {
                val activity = state as RoomLayoutInitActivity
                val url = GiftUrls.getGiftPngUrl((scope as GiftInfo).giftId)
                val giftIcon = activity.imageLoader.loadDrawable(activity, url) as Drawable?
                val goldIcon = activity.getDrawable(R.drawable.ivp_common_gold_fast_gift)
                val size = Dimens.dp2px(24)
                val spans = SpanUtils()
                spans.append("\u70b9\u51fb\u793c\u7269\u6309\u94ae\u5373\u523b\u7ed9\u4e3b\u64ad\u9001\u51fa\u793c\u7269\uff0c\u672c\u6b21\u9001\u51fa")
                if (giftIcon != null) {
                    // Both icons are bounded to a 24 dp square. A null drawable is left out of the
                    // message.
                    giftIcon.setBounds(0, 0, size, size)
                    spans.appendImage(giftIcon, 1)
                }
                val selection = extra as GiftSelection
                // The shown count is count times groupSize. For example, 3 groups of 10 gives
                // "x30", followed by arg.
                spans.append("x" + selection.count * selection.groupSize + (arg as String))
                if (goldIcon != null) {
                    goldIcon.setBounds(0, 0, size, size)
                    spans.appendImage(goldIcon, 1)
                }
                val builder = AlertBuilder(activity)
                builder.message = spans.create()
                builder.setPositiveButton(R.string.present, PresentClickListener(activity, 4))
                builder.setNegativeButton(R.string.imi_common_button_cancel, null)
                builder.messageGravity = 8388611
                builder.setCancelable(false)
                builder.create().show()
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
            9 -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 1)
                )
                return Unit
            }
            10 -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 2)
                )
                return Unit
            }
            11 -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 3)
                )
                return Unit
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
                        SuspendLambdaTask(upstream, shared, initialValue, null).invoke(it)
                    }
                    return Unit
                }
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
                return Unit
            }
            14 -> {
                val context = state as Context
                val source = (scope as PhotoEditResult).path
                val cacheDir = context.cacheDir
                // The millisecond suffix gives each save its own name unless two saves land in the
                // same millisecond.
                val fileName = "ai_" + System.currentTimeMillis()
                val file = withContext(
                    Dispatchers.IO,
                    SaveBitmapBlock(context, source, fileName, cacheDir, false, null)
                ) as File?
                if (file != null) {
                    (extra as (String) -> Any?).invoke(file.path)
                } else {
                    (arg as () -> Any?).invoke()
                }
                return Unit
            }
            15 -> {
                val viewModel = arg as GameViewModel
                val outer = receiver as CoroutineScope
                // Both loads start before either is awaited, so they run concurrently. A failure
                // in either fails the enclosing scope.
                val singleRequest = outer.async(block = GameLoadBlock(1, viewModel, null))
                val interactiveRequest = outer.async(block = GameLoadBlock(0, viewModel, null))
                val singleGames = singleRequest.await() as ArrayList<*>
                val interactive = interactiveRequest.await() as InteractiveGameResult
                viewModel.singleGames.value = singleGames
                viewModel.interactiveGames.value = interactive.games
                val categories = ArrayList<GameCategory>()
                // A category is offered only when it has at least one game.
                if (singleGames.isNotEmpty()) {
                    categories.add(GameCategory.SINGLE_PLAYER)
                }
                if (interactive.games.isNotEmpty()) {
                    categories.add(GameCategory.INTERACTIVE)
                }
                viewModel.categories.value = categories
                viewModel.title = interactive.title
                return Unit
            }
            16 -> {
                val borders = extra as ArrayList<MessageBorder>
                // Custom and annual borders are not downloaded here
                val pending = borders.filter { border ->
                    border.chatId !in MessageConverter.customBorder &&
                        border.chatId !in MessageConverter.annualBorder
                }
                val manager = arg as MessageBorderManager
                val iterator = pending.iterator()
                while (iterator.hasNext()) {
                    val border = iterator.next()
                    DaoHolder.log()
                    // Borders whose files already exist are written through BorderDbBlock. Missing
                    // ones are handed to the download manager and skip that step.
                    if (!FileUtil.exists(getBorderZipPath(border.chatId))) {
                        try {
                            val task = DownloadTask.Builder(
                                border.clientResourcePath,
                                getMessageBorderDir(),
                                "${border.chatId}.zip"
                            ).build()
                            DaoHolder.log()
                            manager.enqueueDownload(border.chatId, task)
                        } catch (e: Exception) {
                            DaoHolder.logError()
                        }
                        continue
                    }
                    val ids = arrayListOf(border.chatId)
                    withContext(Dispatchers.IO, BorderDbBlock(10, ids, null))
                }
                return Unit
            }
            17 -> {
                val manager = arg as MessageBorderManager
                val outer = receiver as CoroutineScope
                val remoteRequest = outer.async { manager.borderListSuspendFunction(3) }
                val localRequest = outer.async { manager.borderListSuspendFunction(2) }
                val result = remoteRequest.await() as HttpResult<*>
                val localBorders = localRequest.await() as List<*>
                // Remote borders are applied only on success. Local borders are applied and the
                // change is notified either way.
                if (result is HttpResult.Success<*>) {
                    manager.setBorders(
                        (result.data as MessageBorderResponse).currChatId,
                        (result.data as MessageBorderResponse).list
                    )
                }
                manager.setAvailableBorders(localBorders as List<MessageBorder>)
                manager.showDecorations()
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
            20 -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 7)
                )
                return Unit
            }
            21 -> {
                val ids = arg as ArrayList<Int>
                val owner = extra as UserRepository
                val localUsers = (owner.localSource.dao as IMUserDao).queryByIds(ids) as List<RIMUser>
                DaoHolder.log()
                // When the dao returns as many users as were requested, the remote source is not
                // called.
                if (localUsers.size == ids.size) {
                    return localUsers
                }
                // Ids that are not cached locally yet
                val missingIds = ArrayList<Int>()
                for (id in ids) {
                    if (!localUsers.map { it.userId }.contains(id)) {
                        missingIds.add(id)
                    }
                }
                DaoHolder.log()
                // Only missing ids are fetched. The fetched users are saved on the IO dispatcher
                // and returned after the local ones, not in the order of ids.
                val remoteUsers = owner.remoteSource.fetchUsers(missingIds) as List<RIMUser>
                withContext(Dispatchers.IO, SaveUsersBlock(owner, remoteUsers, null, 9))
                return localUsers + remoteUsers
            }
            22 -> {
                snapshotFlow(SnapshotReader(2, state, scope))
                    .collectLatest(VisibleIndexUpdater(extra, arg, null))
                return Unit
            }
            23 -> {
                val holder = arg as MutableState<Boolean>
                val list = state as List<*>
                val animatable = scope as Animatable<Float, AnimationVector1D>
                val index = extra as MutableIntState
                // With zero or one item there is nothing to rotate, so the loop never starts.
                if (list.size <= 1) {
                    return Unit
                }
                // Every 3 seconds fade out, switch to the next item and fade in again
                while (true) {
                    delay(3000.milliseconds)
                    animatable.animateTo(0.0f, tween(600))
                    // Wraps around. With 3 items the index goes 0, 1, 2, 0.
                    index.intValue = (index.intValue + 1) % list.size
                    // The flag is true only while the new item fades in.
                    holder.value = true
                    animatable.animateTo(1.0f, tween(600))
                    holder.value = false
                }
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
            28 -> {
                val login = scope as LoginHandler
                val result = receiver as NetworkLogin
                val partition = login.partitionManager.config.value
                val code = extra as String
                val name = arg as String
                LoginUtils.saveLogin(result, code, partition, name)
                // The login flag is set on the first login of the day and reset otherwise. The
                // success event is posted only after the login has been saved.
                if (login.isFirstLoginToday()) {
                    AppUtils.updateLoginFlag(true)
                } else {
                    AppUtils.resetLoginFlag()
                }

                EventBus.getDefault().post(LoginSuccessEvent())
                return Unit
            }
            else -> {
                (state as Flow<Any?>).collect(
                    ValueCollector(scope as Ref.BooleanRef, extra as Ref.ObjectRef<Any?>, arg, 10)
                )
                return Unit
            }
        }
    }
}
