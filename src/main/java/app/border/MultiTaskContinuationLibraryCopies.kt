package app.border

import connections.ConnectionBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import live.LiveDataRunner
import priority.ScrollPriority
import screens.CompletionCallback
import transactions.TransactionBody
import units.PixelDensity

/**
 * Decompiled copies of library internals that the shrinker had merged into MultiTaskContinuation as
 * its cases 0, 1, 2, 6-9, 11, 12 and 16, moved out of it: Compose foundation's mouse-wheel scrolling
 * (event loop, dispatch, user-input scroll), Lifecycle's liveData builder block, flowWithLifecycle,
 * asLiveData and LiveDataScope.emit, and Room's transaction element, invalidation-tracker
 * refresh and connection use. The libraries hold their own, and nothing in the app makes these cases.
 */
internal suspend fun multiTaskLibraryCopies(caseId: Int, scope: Any?, receiver: Any?, argument: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Keeps a helper job running while waiting for the next channel element
                val busyJob: Job = (scope as CoroutineScope).launch(block = BusyLoopTask(2, 0, null))
                try {
                    (argument as ReceiveChannel<*>).receive() as ScrollDelta
                } finally {
                    // The helper job is cancelled whether receive returns an element, throws
                    // because the channel closed, or is itself cancelled, so it never outlives the
                    // wait.
                    busyJob.cancel(null)
                }
            }
            1 -> (argument as WheelScrollLogic).let { logic ->
                val coroutineScope = scope as CoroutineScope
                try {
                    // The loop only checks for cancellation between events. While waiting in
                    // receive, cancellation arrives as a CancellationException, which also reaches
                    // the finally block.
                    while (coroutineScope.coroutineContext.isActive) {
                        val delta = (logic.events as ReceiveChannel<*>).receive() as ScrollDelta
                        // Threshold and speed are converted to pixels again for every event, so a
                        // density change applies from the next event on.
                        val threshold = (logic.density as PixelDensity).toPx(WheelScrollDefaults.threshold)
                        val speed = (logic.density as PixelDensity).toPx(WheelScrollDefaults.speed)
                        WheelScrollLogic.dispatch(logic, logic.target as ScrollTarget, delta, threshold, speed)
                    }
                } finally {
                    // This runs on normal exit and on cancellation alike, so receiveJob is null
                    // again once this loop stops for any reason.
                    logic.receiveJob = null
                }
                Unit
            }
            2 -> (receiver as ScrollTarget).let {
                // The scroll runs at user-input priority with the passed block as its body.
                it.scroll(ScrollPriority.UserInput, argument as suspend (Any?) -> Any?)
                Unit
            }
            6 -> {
                val cardData = argument as LiveDataRunner
                // onDone is called only after the block returns normally. If the block throws,
                // onDone is skipped.
                val liveDataScope = androidx.lifecycle.i0_2(
                    cardData.liveData as androidx.lifecycle.g_2,
                    (scope as CoroutineScope).coroutineContext
                )
                (cardData.block as MultiTaskContinuation).invoke(liveDataScope)
                (cardData.onDone as CompletionCallback).invoke()
                Unit
            }
            7 -> (receiver as Flow<*>).let { navState ->
                navState.collect(
                    androidx.lifecycle.l(0, argument as ProducerScope<*>)
                )
                Unit
            }
            8 -> (argument as Flow<*>).let { uiFlow ->
                uiFlow.collect(
                    androidx.lifecycle.l(1, scope as androidx.lifecycle.i0_2)
                )
                Unit
            }
            9 -> {
                val flowData = argument as androidx.lifecycle.i0_2
                flowData.a.m()
                flowData.a.k(receiver)
                Unit
            }
            // The double bang makes this body require a coroutine context that already carries
            // this element. Without it, a NullPointerException is thrown before any counting.
            11 -> (argument as TransactionBody).let { jobInvoke ->
                val scheduler = (scope as CoroutineScope).coroutineContext[androidx.room.c1_2.c]!!
                val transactionContext = scheduler as androidx.room.c1_2
                // The counter goes up before the body runs and down in the finally block, so every
                // body that started is released exactly once, even when it throws.
                transactionContext.b.incrementAndGet()
                try {
                    jobInvoke.invoke()
                } finally {
                    val remaining = transactionContext.b.decrementAndGet()
                    // A negative count means more releases than starts. Throwing here from the
                    // finally block replaces any exception the body threw.
                    if (remaining < 0) {
                        throw IllegalStateException("Transaction was never started or was already released.")
                    }
                }
            }
            12 -> (argument as () -> Any?).let { cleanup ->
                try {
                    androidx.room.p1_2.b(receiver as androidx.room.p1_2) as Set<*>?
                } finally {
                    // Cleanup runs even if the call throws, and the call's returned set is
                    // discarded.
                    cleanup.invoke()
                }
                Unit
            }
            16 -> (receiver as androidx.room.u0_2).let { databaseDelegate ->
                databaseDelegate.`useConnection$room_runtime_release`(
                    false,
                    ConnectionBlock(databaseDelegate, null, argument as suspend () -> Any?, 1)
                )
            }
            else -> throw IllegalArgumentException("no body for case $caseId")
        }
}
