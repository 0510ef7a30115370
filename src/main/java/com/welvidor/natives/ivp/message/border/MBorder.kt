package com.welvidor.natives.ivp.message.border

/**
 * Data model for a border item: its [id] and the [strategy] used to render it.
 */
data class MBorder(
    val id: Int = 0,
    val strategy: MBorderStrategy = MColorBorder(),
)
