/*
 * One page of hosts, optional banners, and whether more pages follow.
 */
package com.welvidor.natives.ivp.mainpage.live

import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner

data class LiveList(
    val hostList: List<LiveHost>,
    val banner: List<NetLiveBanner>? = null,
    val hasNextPage: Boolean,
)
