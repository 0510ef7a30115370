package com.welvidor.natives.ivp.common.bean.response

/**
 * The result JSON that ShanYan hands to a successful one-key login: the token the server trades for
 * the phone number.
 */
data class ShanYanLoginStatus(val token: String)
