/*
 * Badge identity at a url; priority defaults to 2.
 */
package com.welvidor.natives.ivp.message

data class MBadge(
    override val priority: Int = 2,
    val url: String,
) : MIdentity()
