/*
 * Pairs an Int result with two nullable message fields; adaptedMessage in SimpleResultKt chooses
 * which message to return.
 */
package com.welvidor.ivp.core.api.model

data class SimpleResult(
    val result: Int,
    val msg: String?,
    val message: String?,
)
