/*
 * One pack record holding its prices, turntable time and nested stuff entries.
 */
package com.welvidor.ivp.core.api.model

data class NetworkFirstRechargePackInfo(
    val packageName: String,
    val turntableTime: Int,
    val bottomLimitAmount: Int,
    val originalPrice: Int,
    val packageList: List<NetworkFirstRechargeBean>
)
