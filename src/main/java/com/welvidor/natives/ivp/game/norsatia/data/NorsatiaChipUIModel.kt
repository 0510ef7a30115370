/*
 * Pairs a chip with a mutable selected flag that NorsatiaChipAdapter reads when binding.
 */
package com.welvidor.natives.ivp.game.norsatia.data

data class NorsatiaChipUIModel(
    val chip: NorsatiaChip,
    var selected: Boolean,
)
