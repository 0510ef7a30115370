/*
 * Empty FrameLayout type whose protected constructor passes a null context.
 */
package com.welvidor.natives.ivp.chatroom.chat

import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PanelContainer protected constructor() : FrameLayout(null) {

}
