/*
 * Enumerates recharge kinds, each paired with a fixed integer value.
 */
package com.welvidor.natives.ivp.common.pay

enum class RechargeType(val value: Int) {
    DEFAULT(0),
    ONE_YUAN(1),
    H5_DRAW(2),
    WEEK_CARD(5),
}
