/*
 * Immutable reply giving an Int result code and a Boolean follow flag.
 */
package com.welvidor.ivp.core.api.model

data class IMQueryFocusResponse(
    val result: Int,
    val isFollow: Boolean,
)
