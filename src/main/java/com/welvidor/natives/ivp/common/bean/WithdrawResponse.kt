/*
 * Wraps a list of WithdrawBean entries; the list reference itself can be reassigned.
 */
package com.welvidor.natives.ivp.common.bean

data class WithdrawResponse(
    var list: List<WithdrawBean>,
)
