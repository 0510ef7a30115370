/*
 * Immutable state for the annual artifact, built by messageToAnnualArtifact from JSON; the two
 * resource ids hold drawable references.
 */
package com.welvidor.natives.ivp.common.bean.message

import androidx.annotation.DrawableRes

data class AnnualArtifactModel(
    val open: Boolean,
    val url: String? = "",
    val level: Int = 0,
    val star: Int,
    val progress: String,
    val limitedTask: Boolean,
    val hasAward: Boolean,
    @DrawableRes val iconResId: Int,
    @DrawableRes val bgResId: Int,
    val gifIcon: Boolean,
)
