package com.welvidor.natives.ivp.common.bean.event

/**
 * Posted after a conch package exchange: exchangeSuccess and the new conch and gold balances. A
 * failure carries only the flag, so the amounts stay zero.
 */
class ExchangeConchEvent {
    var exchangeSuccess: Boolean = false
    var conchAmount: Long = 0
    var goldAmount: Long = 0
}
