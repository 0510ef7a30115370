/*
 * Holds week-card display state mapped from room info for the banner and the dialog.
 */
package com.welvidor.natives.ivp.chatroom.gift.data

data class WeekCard(
    val showGetDialog: Boolean,
    val showBanner: Boolean,
    val remainingDays: Int,
    val registrationDate: String,
    val rewardNum: Int,
    val urlExtra: String,
)
