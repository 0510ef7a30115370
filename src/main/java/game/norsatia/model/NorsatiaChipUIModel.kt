package game.norsatia.model

/**
 * Pairs one chip value with whether it is currently selected.
 */
data class NorsatiaChipUIModel(
    val chip: ChipValue,
    val selected: Boolean,
)
