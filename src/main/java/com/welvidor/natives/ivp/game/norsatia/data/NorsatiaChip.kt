package com.welvidor.natives.ivp.game.norsatia.data

import androidx.annotation.DrawableRes
import com.welvidor.natives.emotion.R

/**
 * The betting chips of the game: [id] is the chip's number in the server's bet records
 * (findChipById), [value] the coins one chip bets, [iconResId] its picture. HUNDRED (100k) is
 * offered only when the server allows it.
 */
enum class NorsatiaChip(val id: Int, val value: Int, @DrawableRes val iconResId: Int) {
    ONE(1, 1_000, R.drawable.ivp_game_norsatia_1k),
    FIVE(2, 5_000, R.drawable.ivp_game_norsatia_5k),
    TEN(3, 10_000, R.drawable.ivp_game_norsatia_10k),
    HUNDRED(4, 100_000, R.drawable.ivp_game_norsatia_100k);

    /** The chip's picture, as the chip buttons draw it. */
    @get:DrawableRes
    val backgroundResId: Int get() = iconResId

    /** The chip's amount as a role row shows it on its bet mark, in thousands: "1k" … "100k". */
    val displayText: String get() = "${value / 1000}k"
}
