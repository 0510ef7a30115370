@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE", "EXPOSED_SUPER_CLASS", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

import android.os.Build
import androidx.compose.foundation.lazy.layout.ItemLoader
import androidx.compose.runtime.JobGate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RuntimeLambda
import androidx.compose.runtime.SnapshotFlows
import androidx.room.ScopedCollector
import app.actionmode.FloatingCallback
import app.actionmode.PrimaryCallback
import app.chat.ChatHeader
import app.coroutine.flow.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import app.coroutine.JobKey
import app.coroutine.LazyJob
import kotlinx.coroutines.ParentJob
import kotlinx.coroutines.channels.Channel
import app.coroutine.channel.ChannelClosedException
import app.coroutine.channel.ClosedResult
import app.coroutine.channel.FailedResult
import app.coroutine.flow.ChainedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.init.FlowTransform
import app.coroutine.flow.Flows
import app.coroutine.flow.StateHolder
import app.datastore.DataState
import app.datastore.ErrorState
import app.datastore.FinalState
import app.datastore.StoreImpl
import app.datastore.StoreLambda
import app.datastore.StoreState
import app.datastore.UnreadState
import app.datastore.UpdateMessage
import app.flows.MappedFlow
import androidx.compose.ui.geometry.Rect
import app.holder.Holder
import app.interaction.InteractionStream
import app.launch.LaunchLambda
import app.paging.CachedPages
import app.paging.ChannelScope
import app.paging.CombinedStates
import app.paging.ControllerCollector
import app.paging.DropEvent
import app.paging.ForwardingCollector
import app.paging.InsertEvent
import app.paging.LoadStateUpdateEvent
import app.paging.LoadType
import app.paging.Page
import app.paging.PageEvent
import app.paging.PageTransform
import app.paging.PagingPresenter
import app.paging.PagingSnapshot
import app.platform.ActionModeStarter
import app.platform.AndroidClipboard
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.platform.ClipEntry
import app.platform.ToolbarStatus
import app.selection.CloseLambda
import androidx.compose.foundation.text.selection.SelectionManager
import app.selection.SnapshotLambda
import app.selection.ToolbarAction
import app.store.CompletionLambda
import app.tasks.TaskLambda
import app.text.PasswordTransformation
import app.textrange.TextRanges
import androidx.compose.ui.unit.Density
import app.util.CounterBox
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlin.math.min
import kotlin.throwOnFailure

/**
 * Decompiled copies of library internals that the shrinker had merged into SuspendWork (Compose text's
 * selection state fetch and toolbar update, snapshot and interaction collection, DataStore's data flow
 * and update queue, Paging's page caching, channel flows and presenter event handling, a job gate),
 * moved out of it: the served libraries hold their own, and nothing in the app constructs these kinds.
 */
class SuspendWorkLibraryCopies : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    @JvmField
    val kind: Int

    @JvmField
    val second: Any?

    @JvmField
    var owner: Any? = null

    @JvmField
    var first: Any? = null

    constructor(kind: Int, second: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        this.second = second
    }

    constructor(owner: Any?, first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = owner; this.first = first; this.second = second
    }

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first; this.second = second
    }

    constructor(job: ParentJob, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 16
        this.first = job; this.second = block
    }


    constructor(channel: Channel<Any?>, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 20
        this.first = channel; this.second = block
    }


    constructor(flow: Flow<Any?>, completion: Continuation<Any?>?, transform: PageTransform) : super(2, completion) {
        this.kind = 14
        this.first = flow; this.second = transform
    }


    constructor(store: StoreImpl, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 7
        this.first = store; this.second = block
    }


    constructor(block: Function3<Any?, Any?, Any?, Any?>, header: ChatHeader, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 17
        this.first = block; this.second = header
    }


    private fun disposeHandle(result2: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val result: Any? = result2
        when (label) {
            0 -> {
                result.throwOnFailure()
                val source = owner as InteractionStream
                label = 1
                if (source.emit(first, this) === suspended) return suspended
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (second as DisposableHandle?)?.dispose()
        return Unit
    }

    /**
     * For kinds 4, 7, 8, 14, 16, 17, 18, 20 and 21 the invocation argument becomes owner; for 6 and
     * 15 it becomes first, the downstream collector.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> SuspendWorkLibraryCopies(first, second, continuation, 0)
            4 -> SuspendWorkLibraryCopies(first, second, continuation, 4).also { it.owner = value }
            5 -> SuspendWorkLibraryCopies(5, second, continuation)
            6 -> SuspendWorkLibraryCopies(6, second, continuation).also { it.first = value }
            7 -> SuspendWorkLibraryCopies(first as StoreImpl, second as Function2<Any?, Any?, Any?>, continuation).also { it.owner = value }
            8 -> SuspendWorkLibraryCopies(first, second, continuation, 8).also { it.owner = value }
            14 -> SuspendWorkLibraryCopies(first as Flow<Any?>, continuation, second as PageTransform).also { it.owner = value }
            15 -> SuspendWorkLibraryCopies(15, second, continuation).also { it.first = value }
            16 -> SuspendWorkLibraryCopies(first as ParentJob, second as Function2<Any?, Any?, Any?>, continuation).also { it.owner = value }
            17 -> SuspendWorkLibraryCopies(first as Function3<Any?, Any?, Any?, Any?>, second as ChatHeader, continuation).also { it.owner = value }
            18 -> SuspendWorkLibraryCopies(first, second, continuation, 18).also { it.owner = value }
            19 -> SuspendWorkLibraryCopies(owner, first, second, continuation, 19)
            20 -> SuspendWorkLibraryCopies(first as Channel<Any?>, second as Function2<Any?, Any?, Any?>, continuation).also { it.owner = value }
            21 -> SuspendWorkLibraryCopies(first, second, continuation, 21).also { it.owner = value }
            28 -> SuspendWorkLibraryCopies(owner, first, second, continuation, 28)
            else -> throw IllegalStateException("kind $kind is not a library copy")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as SuspendWorkLibraryCopies).invokeSuspend(Unit)

    public override fun invokeSuspend(result2: Any?): Any? {
        var result: Any? = result2
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val state: MutableState<Any?>
                when (label) {
                    0 -> {
                        // At label 0 the incoming value is the start signal, and throwOnFailure
                        // rethrows if it carries a failure.
                        result.throwOnFailure()
                        state = first as MutableState<Any?>
                        val entry = second as SelectionManager
                        // The state is kept in owner across the suspension because locals do not
                        // survive a resume.
                        owner = state
                        label = 1
                        val value = SelectionQueries.fetchState(entry, this)
                        if (value === suspended) return suspended
                        result = value
                    }
                    1 -> { state = owner as MutableState<Any?>; result.throwOnFailure() }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                state.value = result
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = owner as CoroutineScope
                        val flow = SnapshotFlows.snapshotFlow(SnapshotLambda(first, 1))
                        // The snapshot flow is collected with the scope taken from owner. The call
                        // returns only when that collection ends.
                        val collector = ScopedCollector(7, second, scope)
                        label = 1
                        val value = flow.collect(collector, this)
                        if (value === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                val entry = second as SelectionManager
                val ci: ToolbarAction?
                val cp: ToolbarAction?
                val pa: ToolbarAction?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // No toolbar is shown for an unfocused field or a text state whose
                        // visibility flag is false.
                        if (!entry.isFocused()) return Unit
                        val wrapper = entry.textState
                        if (wrapper != null && !(wrapper.visibleState.value as Boolean)) return Unit
                        // Copy and cut are withheld for password-transformed text even when a
                        // range is selected.
                        val setLink = entry.transformation is PasswordTransformation
                        // A collapsed selection has start equal to end, so copy and cut are only
                        // offered for a non-empty range.
                        ci = if (!TextRanges.isCollapsed(entry.currentValue().selection) && !setLink) ToolbarAction(entry, 1) else null
                        cp = if (!TextRanges.isCollapsed(entry.currentValue().selection) && entry.isEditable() && !setLink) ToolbarAction(entry, 2) else null
                        if (!entry.isEditable()) {
                            pa = null
                        } else {
                            val clip = entry.clipboard
                            if (clip == null) {
                                pa = null
                            } else {
                                // The copy and cut actions are saved in owner and first because
                                // they are needed after the clipboard step at label 1.
                                owner = ci
                                first = cp
                                label = 1
                                val primaryClip = (clip as AndroidClipboard).platform.manager.primaryClip
                                val clipEntry: Any? = if (primaryClip != null) ClipEntry(primaryClip) else null
                                if (clipEntry === suspended) return suspended
                                pa = if (clipEntry != null && (clipEntry as ClipEntry).clipData.description.hasMimeType("text/*")) ToolbarAction(entry, 3) else null
                            }
                        }
                    }
                    1 -> {
                        cp = first as ToolbarAction?
                        ci = owner as ToolbarAction?
                        result.throwOnFailure()
                        val clipEntry = result as ClipEntry?
                        pa = if (clipEntry != null && clipEntry.clipData.description.hasMimeType("text/*")) ToolbarAction(entry, 3) else null
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Select-all is offered only when the selection does not already cover the whole
                // text.
                val sa = if (TextRanges.length(entry.currentValue().selection) != entry.currentValue().annotatedText.text.length) ToolbarAction(entry, 4) else null
                val ca = if (entry.isEditable() && TextRanges.isCollapsed(entry.currentValue().selection)) ToolbarAction(entry, 0) else null
                val manager = entry.toolbar
                if (manager != null) {
                    val rect: Rect
                    val holder = entry.textState
                    if (holder != null) {
                        // A stale layout would give wrong coordinates, so the toolbar is anchored
                        // at Rect.Zero instead.
                        val node = if (!holder.layoutStale) holder else null
                        if (node != null) {
                            // Selection is packed into one Long: start in the high 32 bits, end in
                            // the low 32. For example, start 3 and end 7 is 0x0000000300000007.
                            // Both are mapped to transformed-text offsets before layout lookups.
                            val start = entry.offsetMapping.toTransformed((entry.currentValue().selection shr 32).toInt())
                            val end = entry.offsetMapping.toTransformed((entry.currentValue().selection and 4294967295L).toInt())
                            // Root positions come back packed the same way, with x in the high 32
                            // bits and y in the low 32 bits as float bits. A missing text state
                            // gives 0L, which reads as (0f, 0f).
                            val localStart = entry.textState?.coordinates()?.toRoot(entry.handlePosition(true)) ?: 0L
                            val localEnd = entry.textState?.coordinates()?.toRoot(entry.handlePosition(false)) ?: 0L
                            val llPressUnit = entry.textState?.coordinates()
                            val localLeft = if (llPressUnit != null) {
                                val layoutResult = node.layoutResult()
                                val offLeft = if (layoutResult != null) layoutResult.layout.boundsOf(start).top else 0f
                                // Only the y half of the converted point is kept. The line top is
                                // put in the low bits and x is 0.
                                val a = llPressUnit.toRoot((0f.toRawBits().toLong() shl 32) or (offLeft.toRawBits().toLong() and 4294967295L))
                                Float.fromBits((a and 4294967295L).toInt())
                            } else {
                                0f
                            }
                            val vmPressUnit = entry.textState?.coordinates()
                            val localRight = if (vmPressUnit != null) {
                                val layoutResult = node.layoutResult()
                                val offRight = if (layoutResult != null) layoutResult.layout.boundsOf(end).top else 0f
                                val a = vmPressUnit.toRoot((offRight.toRawBits().toLong() and 4294967295L) or (0f.toRawBits().toLong() shl 32))
                                Float.fromBits((a and 4294967295L).toInt())
                            } else {
                                0f
                            }
                            val left = min(Float.fromBits((localStart shr 32).toInt()), Float.fromBits((localEnd shr 32).toInt()))
                            val right = max(Float.fromBits((localStart shr 32).toInt()), Float.fromBits((localEnd shr 32).toInt()))
                            val top = min(localLeft, localRight)
                            // The bottom sits 25 density-scaled units below the lower handle. With
                            // density 2.0 that adds 50 px.
                            val bottom = max(
                                Float.fromBits((localStart and 4294967295L).toInt()),
                                Float.fromBits((localEnd and 4294967295L).toInt())
                            ) + 25f * (node.delegate.density as Density).density
                            rect = Rect(left, top, right, bottom)
                        } else {
                            rect = Rect.Zero
                        }
                    } else {
                        rect = Rect.Zero
                    }
                    val ll = manager as AndroidTextToolbar
                    val vm = ll.view
                    val callbacks = ll.callbacks
                    callbacks.rect = rect
                    callbacks.onCopy = ci
                    callbacks.onCut = cp
                    callbacks.onPaste = pa
                    callbacks.onSelectAll = sa
                    callbacks.onAutofill = ca
                    // An action mode that is already showing is invalidated so it picks up the new
                    // callbacks and rect. Starting a second one would stack toolbars.
                    val existing = ll.actionMode
                    if (existing == null) {
                        ll.status = ToolbarStatus.Shown
                        // From API 23 the floating toolbar is used; older versions fall back to
                        // the primary action mode.
                        ll.actionMode = if (Build.VERSION.SDK_INT >= 23) {
                            ActionModeStarter.start(vm, FloatingCallback(callbacks))
                        } else {
                            vm.startActionMode(PrimaryCallback(callbacks))
                        }
                    } else {
                        existing.invalidate()
                    }
                }
                return Unit
            }
            6 -> {
                val env = second as StoreImpl
                val upstream: FlowCollector<Any?>
                val item: StoreState
                when (label) {
                    0, 1 -> {
                        if (label == 0) {
                            result.throwOnFailure()
                            upstream = first as FlowCollector<Any?>
                            first = upstream
                            label = 1
                            result = CoroutineLauncher.withContext(env.scope.coroutineContext, StoreLambda(env, null, 2), this)
                            if (result === suspended) return suspended
                        } else {
                            upstream = first as FlowCollector<Any?>
                            result.throwOnFailure()
                        }
                        // The current state decides the start of the stream. DataState emits its
                        // value first, UnreadState and ErrorState throw, and FinalState ends
                        // without emitting.
                        item = result as StoreState
                        if (item is DataState) {
                            first = upstream
                            owner = item
                            label = 2
                            if (upstream.emit(item.value, this) === suspended) return suspended
                        } else if (item is UnreadState) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        } else if (item is ErrorState) {
                            throw item.error
                        } else if (item is FinalState) {
                            return Unit
                        }
                    }
                    2 -> {
                        item = owner as DataState
                        upstream = first as FlowCollector<Any?>
                        result.throwOnFailure()
                    }
                    3 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val source = env.state.updates
                val block = StoreLambda(env, null, 0)
                val transformed = FlowTransform(block, source)
                val onSplit = RuntimeLambda(2, 2, null)
                val onHandoff = FlowTransform(transformed, onSplit, 3)
                // The item already emitted is handed to the update chain.
                val onDaemonPromote = TaskLambda(20, item, null)
                val onZone = FlowTransform(onHandoff, onDaemonPromote, 2)
                val catchFlow = MappedFlow(5, onZone)
                val onEach = CompletionLambda(env, null)
                val final = ChainedFlow(catchFlow, onEach)
                // Spilled references are cleared before the long emitAll so this frame does not
                // keep the collector or the first state alive.
                first = null
                owner = null
                label = 3
                if (Flows.emitAllFrom(upstream, final, this) === suspended) return suspended
                return Unit
            }
            7 -> {
                val store = first as StoreImpl
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = owner as CoroutineScope
                        val ctx = CoroutineLauncher.createDeferred()
                        val consumer = store.state.current()
                        val localScope = UpdateMessage(second, ctx, consumer, scope.coroutineContext)
                        val actor = store.actor
                        // trySend never suspends. A closed queue rethrows its close cause, or a
                        // ChannelClosedException when it was closed without one, and any other
                        // failure is a check error.
                        val signal = (actor.messageQueue as Channel<Any?>).trySend(localScope)
                        if (signal is ClosedResult) {
                            throw signal.cause ?: ChannelClosedException("Channel was closed normally")
                        }
                        if (signal is FailedResult) {
                            throw IllegalStateException("Check failed.")
                        }
                        val gate = actor.counter as CounterBox
                        // Only the send that moves the counter from 0 to 1 launches the consumer.
                        // Later sends rely on that consumer still draining the queue, so the
                        // increment must stay after trySend.
                        if ((gate.count as AtomicInteger).getAndIncrement() == 0) {
                            CoroutineLauncher.launch(actor.scope as CoroutineScope, null, null, LaunchLambda(14, actor, null), 3)
                        }
                        label = 1
                        result = ctx.await(this)
                        if (result === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Kind 7 returns the awaited deferred value, not Unit, so callers get the result
                // of the queued update.
                return result
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = owner as CoroutineScope
                        val flow = (first as InteractionStream).interactions
                        val collector = ScopedCollector(8, second, scope)
                        label = 1
                        // The return value of collect is not checked. The existing note below
                        // applies.
                        flow.collect(collector, this)
                        // The collection never completes normally, so this body stays suspended.
                        return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The forwarding collector wraps the receiver held in owner together with
                        // the transform.
                        val collector = ForwardingCollector(owner, second)
                        label = 1
                        result = (first as Flow<Any?>).collect(collector, this)
                        if (result === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                val ctx = second as CachedPages
                val upstream: FlowCollector<Any?>
                val iterator: Iterator<*>
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        upstream = first as FlowCollector<Any?>
                        val onEvict = ctx.loader as ItemLoader
                        first = upstream
                        label = 1
                        result = onEvict.loadAll(this)
                        if (result === suspended) return suspended
                        // The lazy job starts only after loadAll has returned, on both the direct
                        // and the resumed path.
                        val life = result as List<*>
                        val dropUnlessPinned = ctx.job as LazyJob
                        dropUnlessPinned.start()
                        iterator = life.iterator()
                    }
                    1 -> {
                        upstream = first as FlowCollector<Any?>
                        result.throwOnFailure()
                        val life = result as List<*>
                        val dropUnlessPinned = ctx.job as LazyJob
                        dropUnlessPinned.start()
                        iterator = life.iterator()
                    }
                    2 -> {
                        iterator = owner as Iterator<*>
                        upstream = first as FlowCollector<Any?>
                        result.throwOnFailure()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    first = upstream
                    // The iterator is saved in owner so a resume after a suspended emit continues
                    // with the next item, not the first.
                    owner = iterator
                    label = 2
                    if (upstream.emit(next, this) === suspended) return suspended
                }
                return Unit
            }
            16 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = owner
                        // The completion handler is registered before the block runs, so it fires
                        // however the block ends.
                        val retry = CloseLambda(9, scope)
                        (first as ParentJob).onCompletion(retry)
                        label = 1
                        result = (second as Function2<Any?, Any?, Any?>).invoke(scope, this)
                        if (result === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scopeOwner = owner
                        val header = second as ChatHeader
                        label = 1
                        // The header is passed as the first argument and the scope owner as the
                        // second.
                        result = (first as Function3<Any?, Any?, Any?, Any?>).invoke(header, scopeOwner, this)
                        if (result === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            18 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = owner as CoroutineScope
                        // The channel is consumed as a flow, so collection ends when the channel
                        // is closed.
                        val flow = Flows.fromChannel(first as Channel<Any?>)
                        val collector = ControllerCollector(second, scope)
                        label = 1
                        result = flow.collect(collector, this)
                        if (result === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                val event = owner as PageEvent
                val presenter = first as PagingPresenter
                // Next step of the event handling: 0 finish, 1 apply insert, 2 insert applied,
                // 3 apply drop, 4 drop applied.
                var stage: Int
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val isInsert = event is InsertEvent
                        // A REFRESH insert replaces the whole list through presentNewList. Other
                        // inserts are applied to the existing page store.
                        if (isInsert && (event as InsertEvent).loadType == LoadType.REFRESH) {
                            val insert = event as InsertEvent
                            label = 2
                            if (PagingPresenter.presentNewList(
                                    presenter, insert.pages, insert.placeholdersBefore, insert.placeholdersAfter, true,
                                    insert.sourceStates, insert.mediatorStates, (second as PagingSnapshot).hintReceiver, this
                                ) === suspended
                            ) return suspended
                            stage = 0
                        } else if (isInsert) {
                            // While a refresh is pending, other inserts and drops yield once so
                            // the refresh can be applied first. Labels 3 and 5 resume at the apply
                            // step.
                            if (presenter.refreshPending.value as Boolean) {
                                label = 3
                                if (CoroutineLauncher.yieldNow(this) === suspended) return suspended
                            }
                            stage = 1
                        } else if (event is DropEvent) {
                            if (presenter.refreshPending.value as Boolean) {
                                label = 5
                                if (CoroutineLauncher.yieldNow(this) === suspended) return suspended
                            }
                            stage = 3
                        } else {
                            if (event is LoadStateUpdateEvent) {
                                presenter.loadStates.set(event.source, event.mediator)
                            }
                            stage = 0
                        }
                    }
                    // Each resume label maps to the stage that follows its suspension, so the
                    // stage checks below continue in order.
                    1, 2 -> { result.throwOnFailure(); stage = 0 }
                    3 -> { result.throwOnFailure(); stage = 1 }
                    4 -> { result.throwOnFailure(); stage = 2 }
                    5 -> { result.throwOnFailure(); stage = 3 }
                    6 -> { result.throwOnFailure(); stage = 4 }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (stage == 1) {
                    val update = presenter.pageStore.apply(event)
                    label = 4
                    if (presenter.dispatchUpdate(update, this) === suspended) return suspended
                    stage = 2
                }
                if (stage == 2) {
                    val loadStates = presenter.loadStates
                    val insert = event as InsertEvent
                    loadStates.set(insert.sourceStates, insert.mediatorStates)
                    val value = (presenter.loadStates.holder as StateHolder).state.value as CombinedStates?
                    val states = value?.states
                        ?: throw IllegalStateException("PagingDataPresenter.combinedLoadStatesCollection.stateFlow should not hold null CombinedLoadStates after Insert event.")
                    val prependDone = states.prepend.endReached
                    val appendDone = states.append.endReached
                    val type = insert.loadType
                    // Reaching the end in the direction of the insert clears the pending hint,
                    // since no further load in that direction can follow.
                    val endReached = type == LoadType.PREPEND && prependDone || type == LoadType.APPEND && appendDone
                    val pagesEmpty = (insert.pages as Iterable<*>).all { (it as Page).data.isEmpty() }
                    if (endReached) {
                        presenter.hintPending = false
                    } else if (presenter.hintPending || pagesEmpty) {
                        // The hint is dropped once its index falls inside the loaded range
                        // [placeholdersBefore, placeholdersBefore + dataCount]. With 10
                        // placeholders before and 20 items, indexes 10 to 30 count as loaded.
                        // Otherwise the hint is sent again, and that includes every all-empty
                        // insert.
                        if (!pagesEmpty && presenter.hintIndex >= presenter.pageStore.placeholdersBefore &&
                            presenter.hintIndex <= presenter.pageStore.placeholdersBefore + presenter.pageStore.dataCount
                        ) {
                            presenter.hintPending = false
                        } else {
                            presenter.hintReceiver?.accessHint(presenter.pageStore.hintFor(presenter.hintIndex))
                        }
                    }
                }
                if (stage == 3) {
                    val update = presenter.pageStore.apply(event)
                    label = 6
                    if (presenter.dispatchUpdate(update, this) === suspended) return suspended
                    stage = 4
                }
                if (stage == 4) {
                    val loadStates = presenter.loadStates
                    // After a drop, the pending hint is cleared along with the load-state update.
                    loadStates.update(StateUpdateLambda(10, null, loadStates))
                    presenter.hintPending = false
                }
                // Listeners run only after an insert or drop has been dispatched. Iterating a
                // CopyOnWriteArrayList lets a listener add or remove listeners during the loop.
                if (event is InsertEvent || event is DropEvent) {
                    for (listener in presenter.listeners as CopyOnWriteArrayList<Function0<*>>) {
                        listener.invoke()
                    }
                }
                return Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val coroutineScope = owner
                        // The block receives the scope and the channel wrapped in one ChannelScope
                        // receiver.
                        val callback = ChannelScope(coroutineScope, first)
                        label = 1
                        result = (second as Function2<Any?, Any?, Any?>).invoke(callback, this)
                        if (result === suspended) return suspended
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                val active = (first as Holder).value as JobGate
                val acquired: Job
                var failure: Throwable? = null
                when (label) {
                    0, 1 -> {
                        val granted: Any?
                        if (label == 0) {
                            result.throwOnFailure()
                            val element = (owner as CoroutineScope).coroutineContext[JobKey.KEY]
                                ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
                            acquired = element as Job
                            owner = acquired
                            label = 1
                            // The Job comes from the caller's scope context; if the context has no
                            // Job, this throws before the gate is touched.
                            granted = active.tryAcquire(acquired, this)
                            if (granted === suspended) return suspended
                        } else {
                            acquired = owner as Job
                            result.throwOnFailure()
                            granted = result
                        }
                        if (!(granted as Boolean)) return Unit
                        try {
                            val block = second as Function1<Any?, Any?>
                            owner = acquired
                            label = 2
                            if (block.invoke(this) === suspended) return suspended
                        } catch (throwable: Throwable) {
                            failure = throwable
                        }
                    }
                    2 -> {
                        acquired = owner as Job
                        try {
                            result.throwOnFailure()
                        } catch (throwable: Throwable) {
                            // Kind 21 keeps the gate's release on both paths. A failure from the
                            // block is caught, kept in owner across the release call, and rethrown
                            // only after release returns. When tryAcquire yields false, the block
                            // never runs and nothing is released.
                            failure = throwable
                        }
                    }
                    3 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    4 -> {
                        val throwable = owner as Throwable
                        result.throwOnFailure()
                        throw throwable
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failing block still releases the gate. Label 4 resumes by rethrowing the saved
                // throwable, and a release that completes at once throws straight from here.
                if (failure != null) {
                    owner = failure
                    label = 4
                    if (active.release(acquired, this) !== suspended) throw failure
                    return suspended
                }
                owner = null
                label = 3
                if (active.release(acquired, this) === suspended) return suspended
                return Unit
            }
            28 -> {
                val w = disposeHandle(result)
                if (w === suspended) return suspended
                return Unit
            }
            else -> throw IllegalStateException("kind $kind is not a library copy")
        }
    }
}
