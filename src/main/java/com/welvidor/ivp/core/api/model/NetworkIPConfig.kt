/*
 * Holds a single IP address string as an immutable value object.
 */
package com.welvidor.ivp.core.api.model

data class NetworkIPConfig(
    val ip: String,
)
