/*
 * Pairs a numLength value with the list of held numbers.
 */
package com.welvidor.ivp.core.api.model

data class NetworkGoodNumPackInfo(
    val numLength: Int,
    val numList: List<String>, //用户持有靓号列表

)
