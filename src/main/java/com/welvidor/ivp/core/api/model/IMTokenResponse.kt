/*
 * Immutable reply carrying a result code, a rongToken string and two further Int fields.
 */
package com.welvidor.ivp.core.api.model

data class IMTokenResponse(
    val result: Int,
    val rongToken: String,
    val payType: Int,
    val noRecord: Int,
)
