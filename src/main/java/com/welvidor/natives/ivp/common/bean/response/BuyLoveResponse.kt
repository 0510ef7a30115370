/*
 * Holds four read-only fields; only loveNum is nullable, so callers must null-check it.
 */
package com.welvidor.natives.ivp.common.bean.response

data class BuyLoveResponse(val result: Int, val endTime: String, val message: String, val loveNum: Int?)
