/*
 * Immutable result holding an integer code plus nullable URL and error message.
 */
package com.welvidor.ivp.core.api.model

data class NetworkAIGenerateResult(
    val result: Int,
    val aiUrl: String?,
    val errMsg: String?,
)
