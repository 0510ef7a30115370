/*
 * Wraps a single Long systemTime, which holds values too large for Int.
 */
package com.welvidor.ivp.core.api.model

data class ServerTimeResponse(
    val systemTime: Long,
)
