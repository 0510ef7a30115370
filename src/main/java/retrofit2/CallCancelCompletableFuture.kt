package retrofit2

import java.util.concurrent.CompletableFuture

/**
 * The future that a call adapter hands back for [call]: cancelling it with interruption also
 * cancels the call.
 */
class CallCancelCompletableFuture(private val call: Call<*>) : CompletableFuture<Any?>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            call.cancel()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}
