package app.ui

import app.disk.BufferHolder
import java.io.IOException
import okio.blackholeSink
import okio.buffer

/**
 * A decompiled copy of a library internal that the shrinker had merged into CoroutineWork as its
 * case 9 (OkHttp's disk cache cleanup: flush, compact, or fall back to a blackhole sink), moved out
 * of it: OkHttp holds its own, and nothing in the app constructs that case.
 */
class CoroutineWorkLibraryCopies(val caseIndex: Int, val payload: Any?) {

    fun execute(): Any? {
        return when (caseIndex) {
            9 -> {
                val holder = payload as BufferHolder
                // All checks and writes happen under the holder's lock, so the open/closed test
                // and the flush cannot interleave with another thread.
                synchronized(holder) {
                    if (!holder.isOpen || holder.closed) {
                        // A holder that is not open or already closed is left untouched.
                        return Unit
                    }
                    try {
                        holder.flushWrites()
                    } catch (e: IOException) {
                        // A failed flush only sets ioFailed; compaction is still attempted.
                        holder.ioFailed = true
                    }
                    try {
                        // Compaction runs only once 2000 or more entries are pending.
                        if (holder.pending >= 2000) {
                            holder.compact()
                        }
                    } catch (e: IOException) {
                        holder.flushFailed = true
                        // After a compaction failure the buffer is replaced with one over a
                        // blackhole sink, so later writes are discarded instead of throwing.
                        holder.buffer = blackholeSink().buffer()
                    }
                }
                Unit
            }
            else -> Unit
        }
    }
}
