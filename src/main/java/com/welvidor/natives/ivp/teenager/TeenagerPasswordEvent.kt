/*
 * Outcomes of password verification and password setup, as a closed set of events.
 */
package com.welvidor.natives.ivp.teenager

sealed class TeenagerPasswordEvent {
    data object VerifyPasswordSuccess : TeenagerPasswordEvent()
    data object VerifyPasswordFail : TeenagerPasswordEvent()
    data object SetPasswordSuccess : TeenagerPasswordEvent()
}
