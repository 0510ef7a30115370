/*
 * Pairs an h5Url string with a token string as an immutable value.
 */
package com.welvidor.ivp.core.api.model

data class NetworkBuYuInfo(
    val h5Url: String,
    val token: String,
)
