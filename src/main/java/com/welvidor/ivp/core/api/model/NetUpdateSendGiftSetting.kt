/*
 * Result of updating the gift settings: an integer result code, an amount and an optional message.
 */
package com.welvidor.ivp.core.api.model

data class NetUpdateSendGiftSetting(val result: Int, val amount: Int, val message: String?)
