/*
 * Response holding an integer result and a list of strings as data.
 */
package com.welvidor.ivp.core.api.model

data class IMBlackListResponse(
    val result: Int,
    val data: List<String>,
)
