/*
 * Pairs a chip with whether it is selected in the UI.
 */
package game.norsatia.model

import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaChip

data class NorsatiaChipUIModel(
    val chip: NorsatiaChip,
    val selected: Boolean,
)
