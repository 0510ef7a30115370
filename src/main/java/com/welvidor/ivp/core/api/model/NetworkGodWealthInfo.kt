/*
 * Carries one nullable Long, so callers must handle a missing value.
 */
package com.welvidor.ivp.core.api.model

data class NetworkGodWealthInfo(
    val userGodWealth: Long? // 用户可以见的神力值
)
