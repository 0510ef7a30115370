/*
 * Holds an order id, its type and its amount as one value.
 */
package com.welvidor.natives.ivp.common.pay

data class RechargeParams(val orderId: String, val type: Int, val amount: Int)
