/*
 * Pairs an image URL with a location URL, both nullable.
 */
package com.welvidor.ivp.core.api.model

data class NetworkDecorationBannerItem(
    val imgUrl: String?,
    val locationUrl: String?,
)
