/*
 * Carries one optional LiveMode, compared by value as a data class.
 */
package com.welvidor.mock.liveroom

import com.welvidor.ivp.core.live.LiveMode

data class DebugEvent(
    val liveMode: LiveMode?
)
