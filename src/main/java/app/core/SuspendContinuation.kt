/*
 * Base for coroutine continuations that builds its interceptor-wrapped form once and hands it back
 * when the coroutine ends. intercepted() looks up the ContinuationInterceptor in the context and
 * caches its wrapper, or itself when there is none; releaseIntercepted() returns that wrapper to
 * the interceptor and marks the cache as released.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor.Key as InterceptorKey
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as AbstractContinuation
import kotlin.coroutines.jvm.internal.CompletedContinuation as ReleasedContinuation

public abstract class SuspendContinuation(completion: Continuation<kotlin.Any?>?, private val _context: CoroutineContext?) : AbstractContinuation(completion) {
    @kotlin.jvm.Transient
    private var intercepted: Continuation<kotlin.Any?>? = null

    /**
     * The context is taken from the completion, so with a null completion any context access
     * throws.
     */
    public constructor(completion: Continuation<kotlin.Any?>?) : this(completion, completion?.context)

    public override val context: CoroutineContext
        get() = _context!!

    public fun intercepted(): Continuation<kotlin.Any?> {
        return this.intercepted ?: let {
            val interceptor = context.get(InterceptorKey) as ContinuationInterceptor?
            val intercepted: Continuation<kotlin.Any?> = interceptor?.interceptContinuation(this) ?: this
            this.intercepted = intercepted
            intercepted
        }
    }

    public override fun releaseIntercepted() {
        val intercepted = this.intercepted
        if (intercepted != null && intercepted !== this) {
            // The !! throws if the interceptor has been removed from the context since the wrapper
            // was built. The interceptor waits until the wrapper is no longer claimed for reuse and
            // detaches its cancellable continuation.
            (context.get(InterceptorKey)!! as ContinuationInterceptor).releaseInterceptedContinuation(intercepted)
        }
        // Set even when nothing was wrapped, so a later intercepted() returns this marker rather
        // than building a new wrapper.
        this.intercepted = ReleasedContinuation
    }
}
