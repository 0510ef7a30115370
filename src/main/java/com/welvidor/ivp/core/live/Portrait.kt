package com.welvidor.ivp.core.live

sealed class Portrait : LiveMode() {
    /**
     * A single stateless instance; data object supplies equality and a readable toString.
     */
    data object FullScreen : Portrait()
}
