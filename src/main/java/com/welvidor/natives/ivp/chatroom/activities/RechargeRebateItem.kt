/*
 * One rebate entry, and every field defaults to zero when it is not given.
 */
package com.welvidor.natives.ivp.chatroom.activities

import androidx.annotation.DrawableRes

data class RechargeRebateItem(
    @DrawableRes val icon: Int = 0,
    val conchAmount: Int = 0,
    val vip: Int = 0,
    val status: Int = 0
)
