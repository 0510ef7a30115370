/*
 * Pairs a bet id with an optional chip, built from the network model by looking up its coin value.
 */
package com.welvidor.natives.ivp.game.norsatia.data

import com.welvidor.ivp.core.api.model.NetIxvoZa

data class IxvoZa(
    val betId: Int,
    val chip: NorsatiaChip? = null,
)

fun NetIxvoZa.toIxvoZa() = IxvoZa(fruitId, NorsatiaChipKt.findChipById(coin))
