/*
 * Identity entry with no fields of its own; its priority defaults to Int.MAX_VALUE.
 */
package com.welvidor.natives.ivp.message

data class CQJSkill(override val priority: Int = Int.MAX_VALUE) : MIdentity()
