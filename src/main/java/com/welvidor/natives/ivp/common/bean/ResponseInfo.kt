package com.welvidor.natives.ivp.common.bean

/**
 * The server's envelope around every `open/open.do` answer: `{"code": 200, "message": "", "data": {...},
 * "responsestamp": "..."}`. Code 200 is success; any other code carries the server's message.
 * Every field has a default, so Gson builds it through the no-argument constructor.
 */
data class ResponseInfo<out T>(
    val code: Int = 0,
    val message: String = "",
    @Suppress("UNCHECKED_CAST")
    val data: T = null as T,
    val responsestamp: String? = null,
)
