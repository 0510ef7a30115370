/*
 * Generic wrapper carrying a payload of type T beside msg and result.
 */
package com.welvidor.ivp.core.api.model

data class NetNorsatiaResponse<T>(
    val data: T,
    val msg: String,
    val result: Int
)
