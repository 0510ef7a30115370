/*
 * Holds only waitingTime, an Int, so equality depends on that value alone.
 */
package com.welvidor.ivp.core.api.model

data class NetNorsatiaSyncResult(
    val waitingTime: Int
)
