/*
 * Holds either the response data, or a failure code, message and optional position.
 */
package com.welvidor.natives.ivp.game.roller

internal sealed class RollerResult<out R> {
    data class Success<out T>(val data: T) : RollerResult<T>()
    data class Failure(val result: Int, val message: String, val position: Int?) :
        RollerResult<Nothing>()
}
