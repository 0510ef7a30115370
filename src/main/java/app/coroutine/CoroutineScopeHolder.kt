package app.coroutine

import app.coroutine.flow.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A simple implementation of [CoroutineScope] that cancels its
 * [CoroutineContext] when it is closed.
 */
class CoroutineScopeHolder : CoroutineScope, AutoCloseable {

    constructor(context: CoroutineContext) {
        coroutineContext = context
    }

    override val coroutineContext: CoroutineContext

    /**
     * The context passed in is cancelled with a null cause, which also affects anything else
     * running in that same context.
     */
    override fun close() {
        CoroutineLauncher.cancel(coroutineContext, null)
    }
}
