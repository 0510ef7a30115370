/*
 * Event type whose only case is BindMobile.
 */
package com.welvidor.natives.ivp.game.roller

internal sealed class RollerTimeEvent {
    data object BindMobile : RollerTimeEvent()
}
