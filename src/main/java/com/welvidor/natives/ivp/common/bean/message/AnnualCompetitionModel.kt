/*
 * Competition state from messageToAnnualCompetition; bgResId is 0 when no drawable matches.
 */
package com.welvidor.natives.ivp.common.bean.message

import androidx.annotation.DrawableRes

data class AnnualCompetitionModel(
    val open: Boolean,
    val url: String?,
    @DrawableRes val bgResId: Int,
    val poll: Int,
    val tips: String,
)
