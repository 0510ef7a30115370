package com.welvidor.natives.ivp.message

/**
 * 此类用来代表用户/主播拥有的身份
 *
 * [priority] 表示各个身份的优先级
 */
sealed class MIdentity {
    /**
     * Each identity subclass supplies its own default; MGoldGuardInfo uses 1.
     */
    abstract val priority: Int
}
