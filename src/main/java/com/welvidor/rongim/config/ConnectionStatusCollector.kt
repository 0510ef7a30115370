/*
 * Reacts to each connection status from the SDK. It first publishes the status to
 * ConnectionStatusHolder. A kick by another client tears down the stored login. Otherwise the code
 * manages one delayed token-refresh job on manager, cancelling it when
 * ConnectionStatusChecker.isTerminal accepts a status and restarting it on each CONNECTING seen
 * while in the foreground.
 */
package com.welvidor.rongim.config

import app.config.UserCache
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import util.logError
import util.logInfo
import connection.ConnectionStatusHolder
import app.unreadcount.ConnectionStatusChecker

internal class ConnectionStatusCollector(
    private val manager: RongConnectionManager,
) : FlowCollector<ConnectionStatus?> {
    override suspend fun emit(value: ConnectionStatus?) {
        handleStatus(value)
    }

    suspend fun handleStatus(status: ConnectionStatus?) {
        "onStatusChanged: $status".logInfo()
        // Null is not stored but still runs through the checks below; storing first lets the
        // delayed job read this latest value.
        status?.let { ConnectionStatusHolder.mutableConnectionStatus.value = it }

        if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            handleKickOffline()
            return
        }

        if (ConnectionStatusChecker.isTerminal(status)) {
            "ConnState: connected".logInfo()
            manager.pendingTokenRefreshJob?.cancel()
            return
        }

        if (status == ConnectionStatus.CONNECTING && manager.foregroundState.value) {
            "ConnState: connecting".logInfo()
            // Cancelling first keeps at most one timer, so each new CONNECTING restarts the
            // 10-second wait.
            manager.pendingTokenRefreshJob?.cancel()
            // Refresh the token if still not connected after the timeout
            manager.pendingTokenRefreshJob = manager.coroutineScope.launch {
                val timeoutMs = 10.seconds
                delay(timeoutMs)
                val current = ConnectionStatusHolder.connectionStatus.value
                // Rereads the holder after the delay, so a status accepted meanwhile skips the
                // refresh.
                if (!ConnectionStatusChecker.isTerminal(current)) {
                    val tokenUid = manager.loggedInUserRepository.uid()
                    if (tokenUid <= 0) return@launch
                    "ConnectionState: isConnecting! connecting for too long, $current, refresh token!".logError()
                    manager.startTokenRefresh()
                }
            }
        }
    }

    /**
     * Clears both user stores and stops any pending refresh job, so its timer cannot fire for the
     * kicked user.
     */
    private suspend fun handleKickOffline() {
        UserCache.clearCurrentUser()
        manager.loggedInUserRepository.clear()
        manager.pendingTokenRefreshJob?.cancel()
    }
}
