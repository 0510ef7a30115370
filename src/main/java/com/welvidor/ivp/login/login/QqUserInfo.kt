/*
 * Profile fields sent with a QQ login, all kept as non-null strings.
 */
package com.welvidor.ivp.login.login

data class QqUserInfo(
    val nickname: String,
    val figureUrl2: String,
    val isYellowYearVip: String,
    val yellowVipLevel: String,
)
