/*
 * Pairs a live mode with a URL that may be null.
 */
package com.welvidor.natives.ivp.chatroom.data

import com.welvidor.ivp.core.live.LiveMode

data class DalvoTecTrigger(
    val liveMode: LiveMode,
    val url: String?
)
