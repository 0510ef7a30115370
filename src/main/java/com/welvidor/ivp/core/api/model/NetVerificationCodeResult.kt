/*
 * Carries nullable result, showImageCode and message values with no defaults, so every constructor
 * call must pass all three.
 */
package com.welvidor.ivp.core.api.model

data class NetVerificationCodeResult(
    val result: Int?,
    val showImageCode: Int?,
    val message: String?,
)
