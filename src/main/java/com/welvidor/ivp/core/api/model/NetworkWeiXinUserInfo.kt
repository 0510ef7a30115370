/*
 * Both fields are nullable, so callers must handle a missing nickname or openId.
 */
package com.welvidor.ivp.core.api.model

data class NetworkWeiXinUserInfo(
    val nickname: String?,
    val openId: String?,
)
