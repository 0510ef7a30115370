/*
 * Observes the given tables and rebroadcasts each local invalidation through the client's
 * invalidation service, tagged with the client's clientId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.room

import android.os.RemoteException
import android.util.Log

internal class TableObserver(
    val tracker: MultiInstanceInvalidationClient, tables: Array<String>
) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) {
        // Once the client is stopped nothing is sent; a null service also skips the send, and a
        // RemoteException is only logged.
        if (tracker.stopped.get()) return
        try {
            val service = tracker.invalidationService
            if (service != null) {
                service.broadcastInvalidation(tracker.clientId, tables.toTypedArray())
            }
        } catch (e: RemoteException) {
            Log.w("ROOM", "Cannot broadcast invalidation", e)
        }
    }
}
