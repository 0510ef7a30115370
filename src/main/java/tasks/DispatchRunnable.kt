package tasks

import app.ixnonor.ui.IxnoNorBinding
import app.ixnonor.ui.ResourceReference
import java.lang.ref.ReferenceQueue

/**
 * A background job of [target]; kind 16 is the loop of an active-resource tracker: it takes each
 * reference that the garbage collector cleared off the tracker's queue and hands it back to the
 * tracker, until the thread is interrupted.
 */
class DispatchRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind != 16) {
            return
        }
        val tracker = target as IxnoNorBinding
        @Suppress("UNCHECKED_CAST")
        val queue = tracker.z as ReferenceQueue<Any?>
        while (!Thread.currentThread().isInterrupted) {
            try {
                val reference = queue.remove() as ResourceReference
                tracker.onEntryRemoved(reference)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
