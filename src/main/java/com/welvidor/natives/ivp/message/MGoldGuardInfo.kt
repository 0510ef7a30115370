package com.welvidor.natives.ivp.message

/**
 * 用户的黄金守护身份
 */
data class MGoldGuardInfo(
    override val priority: Int = 1,
    val level: Int,
) : MIdentity()
