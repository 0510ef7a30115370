package androidx.compose.runtime

import dispatch.DispatchEntry
import dispatch.DispatchIds
import dispatch.DispatchRequest
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import java.io.IOException

/**
 * Decompiled copies that the shrinker had merged into AccountCallback as its kinds 0, 1 and 3 and its OkHttp
 * Callback, moved out of it unchanged: kind 0 drops a cancelled frame awaiter (Compose runtime),
 * kinds 3 and the Callback cancel and resume an awaited OkHttp call (OkHttp's coroutine await),
 * kind 1 builds entries of a dispatch queue whose types exist nowhere in the tree. The libraries
 * hold their own, and nothing in the app constructs these kinds (it builds kind 2 only).
 */
internal class y0_2LibraryCopies(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : (Any?) -> Any?, Callback {
    private fun a(arg: Any?): DispatchEntry {
        val request = arg as DispatchRequest
        val dispatchId: Long
        // Taking and bumping nextId under one lock gives each concurrent call its own consecutive
        // id.
        synchronized(DispatchIds.lock) {
            dispatchId = DispatchIds.nextId
            DispatchIds.nextId = dispatchId + 1L
        }
        return DispatchEntry(
            dispatchId,
            request,
            b as ((DispatchEntry) -> Unit),
            c as ((DispatchEntry) -> Unit)
        )
    }

    override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> {
                val holder = b as z0_2
                val lock = holder.c
                val continuation = c as CancellableContinuation<*>
                // The removal holds holder.c so it cannot interleave with other users of the same
                // list.
                synchronized(lock) {
                    @Suppress("UNCHECKED_CAST")
                    val cancellables = holder.d as ArrayList<Any?>
                    cancellables.remove(continuation)
                }
            }
            1 -> return a(arg)
            else -> {
                val call = b as RealCall
                // Any failure from cancel is swallowed, so this handler never throws.
                try {
                    call.cancel()
                } catch (ignore: Throwable) {
                }
            }
        }
        return Unit
    }

    override fun onFailure(call: Call, e: IOException) {
        val cancellable = c as CancellableContinuation<*>
        // A failure on a call that was already cancelled does not resume the continuation.
        if (!(call as RealCall).isCanceled()) {
            cancellable.resumeWith(Result.failure(e))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val cancellable = c as CancellableContinuation<Response>
        // A response resumes the continuation whether or not the call was cancelled.
        cancellable.resumeWith(Result.success(response))
    }
}
