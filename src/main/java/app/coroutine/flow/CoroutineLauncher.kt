package app.coroutine.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield

/**
 * The coroutine builders in the call form that the task classes use: a task object is a suspend
 * block (`suspend CoroutineScope.() -> T`), and the suspending helpers take the caller's
 * continuation and return [kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED] while suspended.
 */
object CoroutineLauncher {
    /**
     * Starts [block] in [scope]. [defaults] has bit 1 set when [context] is left to the default
     * (none) and bit 2 when [start] is (immediately scheduled).
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job {
        @Suppress("UNCHECKED_CAST")
        val task = block as suspend CoroutineScope.() -> Unit
        val ctx = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
        val mode = if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(ctx, mode, task)
    }

    /** Runs [block] in [context] for the caller whose continuation is [continuation]. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val task = block as suspend CoroutineScope.() -> Any?
        val call: suspend () -> Any? = { kotlinx.coroutines.withContext(context, task) }
        @Suppress("UNCHECKED_CAST")
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** Runs [block] each time [owner] is at least started, for the caller whose continuation is [continuation]. */
    @JvmStatic
    fun repeatOnLifecycle(owner: LifecycleOwner, block: Any, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val task = block as suspend CoroutineScope.() -> Unit
        val call: suspend () -> Any? = { owner.repeatOnLifecycle(Lifecycle.State.STARTED, task) }
        @Suppress("UNCHECKED_CAST")
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** Lets other coroutines run before the caller (continuation [continuation]) goes on. */
    @JvmStatic
    fun yieldNow(continuation: Continuation<*>): Any? {
        val call: suspend () -> Any? = { yield() }
        @Suppress("UNCHECKED_CAST")
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** Cancels the job of [context], with [cause] when given. */
    @JvmStatic
    fun cancel(context: CoroutineContext, cause: CancellationException?) = context.cancel(cause)

    /** A value that one coroutine completes and others await. */
    @JvmStatic
    fun createDeferred(): CompletableDeferred<Any?> = CompletableDeferred()

    /** [block]'s result, or null when it takes longer than [timeoutMillis]. */
    suspend fun <T> runWithTimeout(timeoutMillis: Long, block: suspend CoroutineScope.() -> T): T? =
        withTimeoutOrNull(timeoutMillis, block)
}
