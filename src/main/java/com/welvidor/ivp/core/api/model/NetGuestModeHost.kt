/*
 * Read-only record of three non-null Strings: name, cover image and url.
 */
package com.welvidor.ivp.core.api.model

data class NetGuestModeHost(
    val name: String,
    val coverImg: String,
    val url: String,
)
