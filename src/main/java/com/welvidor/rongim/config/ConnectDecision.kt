/*
 * Snapshot of the user id, both tokens, the connection status and the foreground flag, compared as
 * one value.
 */
package com.welvidor.rongim.config

import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus

data class ConnectDecision(
    val uid: Int,
    val imToken: String,
    val loginToken: String,
    val status: ConnectionStatus?,
    val isForeground: Boolean,
)
