/*
 * Describes one single-player game entry: type selects the launch route, and url feeds the web
 * types.
 */
package com.welvidor.natives.ivp.game.roomEntry

import androidx.annotation.DrawableRes
import com.welvidor.ivp.core.UiText

data class SinglePlayerGameModel(
    val name: UiText,
    @DrawableRes
    val iconResId: Int = 0,
    val iconUrl: String = "",
    val type: SinglePlayerGameType,
    val url: String = "",
) : GameModel()
