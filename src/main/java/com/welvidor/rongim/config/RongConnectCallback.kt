/*
 * Handles the results of a connect call. Success and database opening are only logged. An error
 * either marks the connection as existing or schedules a reconnect with the newest stored token.
 */
package com.welvidor.rongim.config

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import kotlinx.coroutines.launch
import util.logError
import util.logInfo
import util.logWarn
import connection.ConnectionStatusHolder

internal class RongConnectCallback(
    private val manager: RongConnectionManager,
) : IRongCoreCallback.ConnectCallback() {
    override fun onDatabaseOpened(status: IRongCoreEnum.DatabaseOpenStatus?) {
        "Database opened: $status".logInfo()
    }

    override fun onSuccess(userId: String) {
        "Connected successfully: $userId".logInfo()
    }

    override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {
        "Connect failed: $errorCode".logWarn()
        // An existing connection counts as connected and returns before retryCount is touched.
        if (errorCode == IRongCoreEnum.ConnectionErrorCode.RC_CONNECTION_EXIST) {
            ConnectionStatusHolder.mutableConnectionStatus.value = ConnectionStatus.CONNECTED
            return
        }
        // An incorrect token is only logged and still falls through to the reconnect below.
        if (errorCode == IRongCoreEnum.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
            "Token incorrect".logWarn()
        }
        // Reconnect with the latest stored token
        val latestImToken = manager.loggedInUserRepository.userPreferencesState.value.imToken!!
        if (latestImToken.isNotEmpty()) {
            // Checked before the increment, so failures seen at counts 0, 1 and 2 relaunch: at
            // most three reconnects come from here.
            if (manager.retryCount < 3) {
                manager.coroutineScope.launch { manager.connectWithToken(latestImToken) }
            }
        } else {
            "Latest imToken is empty".logError()
        }
        // Incremented even when no reconnect was launched; ConnectionWatchdog stops looping once
        // this reaches 3.
        manager.retryCount++
    }
}
