/*
 * Pairs a non-null emceeList with an rcmdEmceeList that may be null.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

data class WatchedResponse(
    val emceeList: List<LivePersonalizedBean>,
    val rcmdEmceeList: List<LivePersonalizedBean>?,
)
