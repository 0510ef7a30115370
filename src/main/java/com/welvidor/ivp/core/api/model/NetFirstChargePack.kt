/*
 * Read-only record of two Ints, a Long version and image strings.
 */
package com.welvidor.ivp.core.api.model

data class NetFirstChargePack(
    val buyLimit: Int,
    val imgResource: List<String>,
    val version: Long,
    val vipLevel: Int
)
