/*
 * Non-null login token fields parsed from a QQ SDK login response.
 */
package com.welvidor.ivp.login.login

data class QqLoginInfo(
    val accessToken: String,
    val expiresIn: Long,
    val openId: String,
    val payToken: String,
    val pf: String,
    val pfKey: String,
)
