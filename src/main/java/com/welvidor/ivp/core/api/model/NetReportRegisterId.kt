/*
 * Pairs an integer result with a followList of strings that may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetReportRegisterId(
    val result: Int,
    val followList: List<String>?
)
