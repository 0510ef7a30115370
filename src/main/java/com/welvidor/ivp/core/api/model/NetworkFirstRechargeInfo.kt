/*
 * Wraps a list of pack records; the list may be empty.
 */
package com.welvidor.ivp.core.api.model

data class NetworkFirstRechargeInfo(
    val dataList: List<NetworkFirstRechargePackInfo>
)
