/*
 * Identity entry with a love level and name; priority defaults to 0.
 */
package com.welvidor.natives.ivp.message

data class MLoveInfo(
    override val priority: Int = 0,
    val loveLevel: Int,
    val loveName: String,
) : MIdentity()
