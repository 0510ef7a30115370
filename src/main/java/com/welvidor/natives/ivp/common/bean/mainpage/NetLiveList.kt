/*
 * Holds one page of hosts together with optional banners and a flag saying whether another page
 * can be requested.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

data class NetLiveList(
    val emceeList: List<NetLiveHost>,
    val banner: List<NetLiveBanner>?,
    val hasNextPage: Boolean,
) {
    /**
     * Prints the same three properties, in the same order, that the generated data-class toString
     * would show.
     */
    override fun toString(): String {
        return "NetLiveList(emceeList=$emceeList, banner=$banner, hasNextPage=$hasNextPage)"
    }
}
