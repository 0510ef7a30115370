package com.welvidor.natives.ivp.common.http

/**
 * A business error answered by the server: its code (not 200) and its message.
 */
class ApiException(val code: Int, message: String?) : Exception(message) {

    constructor(message: String?) : this(0, message)
}
