package com.welvidor.ivp.core.live

sealed class Landscape : LiveMode() {
    data class FullWidth(val pk: Boolean) : Landscape()

    /**
     * videoLandscape defaults to true, so playability then depends on player alone.
     */
    data class InteractiveGame(
        val url: String,
        val player: Boolean,
        val videoLandscape: Boolean = true,
    ) : Landscape()
}
