/*
 * Immutable holder for a checkCode string, an integer hasReg and a mobile string.
 */
package com.welvidor.natives.ivp.common.bean.response

data class OneKeyLoginResponse(
    val checkCode: String,
    val hasReg: Int,
    val mobile: String
)
