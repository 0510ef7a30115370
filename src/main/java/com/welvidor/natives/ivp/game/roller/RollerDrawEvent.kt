/*
 * Outcomes the UI reacts to: a UiText error message, Insufficient, or ResultError.
 */
package com.welvidor.natives.ivp.game.roller

import com.welvidor.ivp.core.UiText

sealed class RollerDrawEvent {
    data class ErrorMessage(val message: UiText) : RollerDrawEvent()
    data object Insufficient : RollerDrawEvent()
    data object ResultError : RollerDrawEvent()
}
