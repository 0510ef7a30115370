package app.car

import app.collection.ReadCounts
import app.observer.StateObserver

/**
 * A decompiled copy of a library internal that the shrinker had merged into LambdaDispatcher as
 * kind 19 (Compose runtime's SnapshotStateObserver recording a state read in the current scope's
 * map), moved out of it: the served Compose runtime holds its own, and nothing in the app constructs
 * this kind.
 */
class LambdaDispatcherLibraryCopies(val kind: Int, val receiver: Any?) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            19 -> {
                val observer = receiver as StateObserver
                // All reads and writes to the scope map happen under the observer's lock.
                // currentMap and currentScope must already be set, or the !! throws a
                // NullPointerException.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The ReadCounts for the current scope is created on the first read only. It
                    // is cached on the map and registered in scopeToValues under the scope, so
                    // later reads in the same scope reuse that instance.
                    if (reads == null) {
                        reads = ReadCounts()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    scopeMap.recordRead(value, token, scope, reads)
                }
                Unit
            }
            else -> Unit
        }
    }
}
