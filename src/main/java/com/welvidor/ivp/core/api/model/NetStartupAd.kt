/*
 * Startup ad with an image URL, a link URL and begin and end times, all kept as plain strings.
 */
package com.welvidor.ivp.core.api.model

data class NetStartupAd(
    val imgUrl: String,
    val url: String,
    val beginTime: String,
    val endTime: String
)
