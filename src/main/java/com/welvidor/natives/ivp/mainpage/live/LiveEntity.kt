/*
 * Live page data: optional banner list and host, both null by default.
 */
package com.welvidor.natives.ivp.mainpage.live

import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner

data class LiveEntity(
    val banner: List<NetLiveBanner>? = null,
    val host: LiveHost? = null
)
