/*
 * Sealed three-way result holding success data, a caught exception, or a code with message, so
 * when-checks are exhaustive.
 */
package com.welvidor.natives.ivp.common.bean

sealed class HttpResult<out R> {

    data class Success<T>(val data: T) : HttpResult<T>()

    /**
     * Nothing with the covariant out R lets Error stand in for any HttpResult type.
     */
    data class Error(val exception: Exception) : HttpResult<Nothing>()

    data class Failure(val code : Int, val message: String) : HttpResult<Nothing>()
}
