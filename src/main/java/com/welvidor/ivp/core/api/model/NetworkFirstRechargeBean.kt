/*
 * A plain record of one stuff entry; all four fields are required.
 */
package com.welvidor.ivp.core.api.model

data class NetworkFirstRechargeBean(
    val stuffName: String,
    val stuffNum: Int,
    val stuffSn: Int,
    val stuffType: Int
)
