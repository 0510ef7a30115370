/*
 * Holds four mutable recharge properties, defaulting to false or zero, and prints all of them in
 * toString.
 */
package com.welvidor.natives.ivp.common.bean.event

class RechargeSuccessEvent {
    var firstRecharge: Boolean = false
    var from: Int = 0
    var type: Int = 0
    var money: Int = 0
    override fun toString(): String {
        return "RechargeSuccessEvent(firstRecharge=$firstRecharge, from=$from, type=$type, money=$money)"
    }
}
