package petpk

/**
 * One troop of the march panel, matched by its gift [sn]. Power, count and level change as free
 * troops and march results arrive; the icon is [iconPrefix] + level + ".png".
 */
data class PetPKTroop(
    val sn: Int,
    val name: String,
    val iconPrefix: String,
    var level: Int,
    var power: Int,
    var count: Int,
    val description: String,
    val extra: String,
)

/** A free troop grant: the troop's sn with its new power and count. */
data class FreeTroopInfo(
    val sn: Int,
    val power: Int,
    val count: Int,
)

/** What the march panel shows: both sides' values and the troops to pick from. */
data class PetPKMarchInfo(
    val leftValue: PetPKValue,
    val rightValue: PetPKValue,
    val troops: List<PetPKTroop>,
)
