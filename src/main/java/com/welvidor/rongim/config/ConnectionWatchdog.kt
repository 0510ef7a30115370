/*
 * Polls the connection state in a loop. Every 5 seconds it calls manager.connectWithToken with the
 * stored token. It stops once the SDK reports the stored uid with a status
 * ConnectionStatusChecker.isTerminal accepts, once no user is logged in, or once
 * manager.retryCount reaches 3.
 */
package com.welvidor.rongim.config

import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import util.logError
import util.logInfo
import connection.ConnectionStatusHolder
import app.unreadcount.ConnectionStatusChecker

internal class ConnectionWatchdog(
    private val manager: RongConnectionManager,
) {
    // Retries connecting every 5 seconds until connected, logged out or out of retries
    suspend fun run() {
        // This loop never advances retryCount itself; RongConnectCallback.onError increments it
        // after each failed connect.
        while (manager.retryCount < 3) {
            val connectionStatus = ConnectionStatusHolder.connectionStatus.value
            val currentUserId = RongCoreClient.getInstance().currentUserId
            val prefs = manager.loggedInUserRepository.userPreferencesState.value
            val uid = prefs.uid.toString()
            val imToken = prefs.imToken

            // The uid is compared as text, e.g. uid 42 matches currentUserId "42".
            if (ConnectionStatusChecker.isTerminal(connectionStatus) && currentUserId == uid) {
                "ConnState: connected, uid: $uid".logInfo()
                break
            } else if (prefs.uid > 0) {
                // An empty token only logs, then waits the same 5 seconds and checks again.
                if (imToken!!.isEmpty()) {
                    "Refreshing compositeToken".logError()
                } else {
                    "ConnState: $connectionStatus, uid: $uid".logInfo()
                    manager.connectWithToken(imToken)
                }
                delay(5000.milliseconds)
            } else {
                break
            }
        }
    }
}
