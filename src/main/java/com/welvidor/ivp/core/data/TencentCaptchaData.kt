/*
 * Holds a captcha verification result as a kotlinx-serializable value with a default for every
 * field.
 */
package com.welvidor.ivp.core.data

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, decoding still succeeds when input omits any field.
 */
@Serializable
data class TencentCaptchaData(
    val ret: Int = -1,
    val ticket: String = "",
    val randstr: String = "",
    val appid: String = "",
    val sid: String = "",
    val actionDuration: Int = 0,
    val verifyDuration: Int = 0
)
