package com.welvidor.ivp.core.im

/**
 * All properties have defaults, so the class also gets a no-argument constructor; targetId starts
 * empty.
 */
data class NeedClearUnreadMessageEvent(
    var targetId: String = ""
)
