package com.welvidor.ivp.core.api.model

/**
 * 实名认证响应。
 * @param status 状态。
 */
data class RealNameAuthResponse(
    val status: Int,
) {
}
