/*
 * Groups a result code and message with a non-null list of NetworkRebateItem entries; descTxt
 * alone may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetworkRebateInfo(
    val result: Int,
    val message: String,
    val list: List<NetworkRebateItem>,
    val descTxt: String?,
)
