/*
 * Generic wrapper holding a typed data payload with msg and result; only position may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetRollerResponse<T>(
    val data: T,
    val msg: String,
    val result: Int,
    val position: Int?,
)
