/*
 * One page of live hosts, optional banners, and whether another page follows.
 */
package app.live

import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner

data class LiveList(
    val hostList: ArrayList<LiveHost>,
    val banner: List<NetLiveBanner>?,
    val hasNextPage: Boolean,
)
