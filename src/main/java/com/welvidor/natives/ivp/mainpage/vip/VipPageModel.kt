/*
 * Carries the values one VIP page needs: levels, progress against max, gold amounts, card
 * background, expiry text and three counts.
 */
package com.welvidor.natives.ivp.mainpage.vip

import androidx.annotation.DrawableRes

data class VipPageModel(
    val level: Int,
    val nextLevel: Int,
    val progress: Int,
    val max: Int,
    val upgradeGold: Int,
    val keepGold: Int,
    val showKeep: Boolean,
    @DrawableRes val cardBgResId: Int,
    val expirationString: String,

    val flyMessageCount: Int,
    val kickCount: Int,
    val sealCount: Int,
)
