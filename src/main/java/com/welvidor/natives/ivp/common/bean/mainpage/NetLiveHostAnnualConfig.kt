/*
 * Holds a host's annual configuration as an integer type code and an icon image URL.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

data class NetLiveHostAnnualConfig(
    val type: Int,
    val iconImgUrl: String,
)
