package app.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import coroutines.InterceptorKey
import dispatch.CoroutineState
import dispatch.DispatchedContinuation

public abstract class SuspendContinuation(completion: Continuation<kotlin.Any?>?, private val _context: CoroutineContext?) : app.core.AbstractContinuation(completion) {
    @kotlin.jvm.Transient
    private var intercepted: Continuation<kotlin.Any?>? = null

    /**
     * The context is taken from the completion, so with a null completion, reading context throws.
     */
    public constructor(completion: Continuation<kotlin.Any?>?) : this(completion, completion?.context)

    public override val context: CoroutineContext
        get() = _context!!

    /**
     * The wrapper is built once and cached, so every call returns the same instance. With no
     * interceptor in the context, the continuation itself is cached.
     */
    public fun intercepted(): Continuation<kotlin.Any?> {
        return this.intercepted ?: let {
            val interceptor = context.get(InterceptorKey) as ContinuationInterceptor?
            val intercepted: Continuation<kotlin.Any?> = if (interceptor != null) DispatchedContinuation(interceptor as CoroutineDispatcher, this) else this
            this.intercepted = intercepted
            intercepted
        }
    }

    public override fun releaseIntercepted() {
        val intercepted = this.intercepted
        if (intercepted != null && intercepted !== this) {
            // The !! throws if the interceptor has been removed from the context since the wrapper
            // was built.
            context.get(InterceptorKey)!! as ContinuationInterceptor
            val dispatched = intercepted as DispatchedContinuation<*>
            val updater = DispatchedContinuation.stateUpdater
            // Wait until the continuation is no longer claimed for reuse.
            while (updater.get(dispatched) === CoroutineState.claimed) {
            }
            val cancellable = updater.get(dispatched) as? CancellableContinuation<*>
            cancellable?.detach()
        }
        // After release, intercepted() returns ReleasedContinuation instead of building a new
        // wrapper.
        this.intercepted = ReleasedContinuation
    }
}
