/*
 * One history entry: a serial id, an icon resource id and a luck flag.
 */
package game.norsatia.model

data class NorsatiaWinnerHistory(
    val serialId: String,
    val iconResId: Int,
    val luck: Boolean,
)
