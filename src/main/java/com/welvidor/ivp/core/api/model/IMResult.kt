/*
 * Immutable wrapper that holds only an Int result code.
 */
package com.welvidor.ivp.core.api.model

data class IMResult(
    val result: Int,
)
