package com.welvidor.natives.ivp.game.roomEntry

import androidx.annotation.StringRes
import com.welvidor.natives.emotion.R

/** The tabs of the room's game panel: games played alone, and games played with the room. */
enum class GameCategory(@StringRes val title: Int) {
    SINGLE_PLAYER(R.string.game_category_single_player),
    INTERACTIVE(R.string.game_category_interactive),
}
