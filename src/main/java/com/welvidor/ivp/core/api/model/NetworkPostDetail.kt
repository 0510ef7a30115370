/*
 * Wraps one NetworkPost in info, together with a result code and a message.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPostDetail(
    val result: Int,
    val info: NetworkPost,
    val message: String,
)
