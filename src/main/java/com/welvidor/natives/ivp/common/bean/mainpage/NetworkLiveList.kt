/*
 * Holds one page of live-list results: hosts, banners and whether more pages exist.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

data class NetworkLiveList(
    val emceeList: List<LiveHostBean>,
    val banner: List<LiveBannerBean>,
    val hasNextPage: Boolean,
)
