package com.welvidor.ivp.core.api.model

/**
 * Model representing the result of a retroactive sign-in request.
 */
data class NetworkRetroactiveSignInResult(
    val result: Int,                    // 返回状态
    val message: String,                // 提示内容
    val plusDateList: List<String>,     // 补签日期列表
    val status: Int?                    // 签到状态
)
