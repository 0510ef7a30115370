/*
 * Pairs the hint text with the rebate entries shown in the list.
 */
package com.welvidor.natives.ivp.chatroom.activities

data class RechargeRebateInfo(
    val desc: String,
    val list: List<RechargeRebateItem>
)
