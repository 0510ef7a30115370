/*
 * Pairs an optional menu icon config with an optional background image URL.
 */
package com.welvidor.ivp.core.api.model

data class NetMainTabs(
    val menuIconConfig: NetMenuIconConfig?,
    val bgImgUrl: String?,
)
