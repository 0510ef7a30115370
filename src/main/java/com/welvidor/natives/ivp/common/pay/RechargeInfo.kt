/*
 * Holds one recharge option shown for selection.
 */
package com.welvidor.natives.ivp.common.pay

data class RechargeInfo(
    var type: Int = 0,

    var amount: Int = 0,

    var gold: Int = 0,

    var selected: Boolean = false,

    var originalAmount: Int? = null
)
