package com.welvidor.ivp.core.data.model

/**
 * The user's circle exposure, as the circle screen shows it: the exposure gained, the exposure
 * that fills the current level, and that level's id in CircleLevelTable.
 */
data class CircleExposedInfo(
    val exposed: Int,
    val currentLevelMaxExposed: Int,
    val currentLevelId: Int,
)
