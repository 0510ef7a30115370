package com.welvidor.ivp.core.live

sealed class LiveMode
/**
 * True only for InteractiveGame with both player and videoLandscape true.
 */
fun LiveMode.isPlayableLandscape(): Boolean =
    this.let { it is Landscape.InteractiveGame && it.player && it.videoLandscape }

fun LiveMode.hasInteractiveGameUrl(): Boolean =
    this.let { it is Landscape.InteractiveGame && it.url.isNotEmpty() }
