/*
 * Wraps one optional banner item, which may itself be null.
 */
package com.welvidor.ivp.core.api.model

data class NetworkDecorationBanner(
    val banner: NetworkDecorationBannerItem?,
)
