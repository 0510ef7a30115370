/*
 * Sealed set of outcomes a guard purchase reports back to the payment dialog.
 */
package com.welvidor.natives.ivp.guard

internal sealed class GuardEvent {
    data class BuySuccess(val type: Int) : GuardEvent()
    data object Insufficient : GuardEvent()
}
