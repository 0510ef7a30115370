/*
 * Wraps a single nullable token string, which callers must null-check before use.
 */
package com.welvidor.ivp.core.api.model

data class NetworkZegoToken(
    val zegoToken: String?,
)
