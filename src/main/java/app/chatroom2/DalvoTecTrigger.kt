package app.chatroom2

import com.welvidor.ivp.core.live.LiveMode

/**
 * 房间背景触发事件。
 */
data class DalvoTecTrigger(
    val liveMode: LiveMode,
    val url: String?,
)
