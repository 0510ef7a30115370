/*
 * Pairs a footer description text with the RankFooterType that goes with it.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

data class RankFooter(
    val desc: String,
    val type: RankFooterType,
)
