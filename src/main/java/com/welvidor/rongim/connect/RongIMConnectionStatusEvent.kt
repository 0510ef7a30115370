/*
 * Wraps one RongIMClient connection status in a data class, so two events with the same status
 * compare equal.
 */
package com.welvidor.rongim.connect

import io.rong.imlib.RongIMClient

data class RongIMConnectionStatusEvent(
    val status: RongIMClient.ConnectionStatusListener.ConnectionStatus,
)
