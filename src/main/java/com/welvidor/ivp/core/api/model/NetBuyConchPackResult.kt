/*
 * Holds the result of a conch pack purchase; every field is nullable and may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetBuyConchPackResult(
    val amount: Long?, // 0
    val conchAmount: Long?, // 0
    val message: String?, // null
    val result: Int?, // 0
)
