/*
 * Identity entry for a level, with default priority one below Int.MAX_VALUE.
 */
package com.welvidor.natives.ivp.message

data class MRichLevel(
    override val priority: Int = 2147483646,
    val level: Int,
    val host: Boolean = false
) : MIdentity()
