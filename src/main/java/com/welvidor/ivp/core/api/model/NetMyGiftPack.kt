/*
 * Holds a required name, integer id and type, and an expiryTime that may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetMyGiftPack(
    val expiryTime: String?,
    val pName: String,
    val pid: Int,
    val type: Int
)
