/*
 * One element of NetworkRebateInfo.list, carrying three non-nullable Int fields: rNum, status and
 * vipLevel.
 */
package com.welvidor.ivp.core.api.model

data class NetworkRebateItem(
    val rNum: Int,
    val status: Int,
    val vipLevel: Int,
)
