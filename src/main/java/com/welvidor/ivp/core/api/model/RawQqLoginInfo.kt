/*
 * Raw QQ login result under its snake_case keys: token, expiry, openid, pf and cost fields.
 */
package com.welvidor.ivp.core.api.model

/**
 * Every property is nullable, so each one must be checked for null before use.
 */
data class RawQqLoginInfo(
    val access_token: String?,
    val authority_cost: Int?,
    val expires_in: Long?,
    val expires_time: Long?,
    val login_cost: Int?,
    val msg: String?,
    val openid: String?,
    val pay_token: String?,
    val pf: String?,
    val pfkey: String?,
    val query_authority_cost: Int?,
    val ret: Int?,
)
