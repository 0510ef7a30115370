/*
 * Pairs a bet id with the role's display name.
 */
package com.welvidor.natives.ivp.game.norsatia.data

data class NorsatiaRole(
    val betId: Int,
    val roleName: String,
)
