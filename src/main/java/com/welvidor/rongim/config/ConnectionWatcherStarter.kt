/*
 * Starts one of two collectors, chosen by kind. With 0 it combines stored preferences, the shared
 * connection status and the foreground flag into ConnectDecision values for
 * ConnectionStateCollector. Any other value turns SDK status callbacks into a flow handled by
 * ConnectionStatusCollector. In both cases run suspends for as long as collection continues.
 */
package com.welvidor.rongim.config

import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import connection.ConnectionStatusHolder
import connection.ConnectionStatusReceiver

internal class ConnectionWatcherStarter(
    private val kind: Int,
    private val manager: RongConnectionManager,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // combine emits after each flow has emitted once, then on any change; only six
                // token characters are kept ("abcdefgh" becomes "abcdef..."), so
                // distinctUntilChanged ignores changes after them.
                combine(
                    manager.loggedInUserRepository.userPreferencesState,
                    ConnectionStatusHolder.connectionStatus,
                    manager.foregroundState,
                ) { prefs, status, fg ->
                    ConnectDecision(
                        uid = prefs.uid,
                        imToken = prefs.imToken,
                        loginToken = prefs.loggedInInfo.loginToken.take(6) + "...",
                        status = status,
                        isForeground = fg,
                    )
                }.distinctUntilChanged().collect(ConnectionStateCollector(manager))
            }

            else -> {
                // Emits the current connection status followed by every change
                callbackFlow {
                    val listener = ConnectionStatusForwarder(ConnectionStatusReceiver { trySend(it) })
                    RongCoreClient.addConnectionStatusListener(listener)
                    // Sending the current status right after registering gives the collector a
                    // starting value even if no change follows.
                    trySend(RongCoreClient.getInstance().currentConnectionStatus)
                    // awaitClose keeps the flow open and removes the listener once collection is
                    // cancelled.
                    awaitClose { RongCoreClient.removeConnectionStatusListener(listener) }
                }.collect(ConnectionStatusCollector(manager))
            }
        }
    }
}
