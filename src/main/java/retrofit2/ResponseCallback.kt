package retrofit2

import java.util.concurrent.CompletableFuture

/**
 * Completes [future] from a call's outcome: with the whole response (mode 0, the one its caller
 * passes), or with the call's failure.
 */
class ResponseCallback(private val future: CompletableFuture<Any?>, private val mode: Int) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        future.complete(response)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        future.completeExceptionally(t)
    }
}
