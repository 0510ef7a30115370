/*
 * Wraps a list of NetMyGiftPack that may itself be null, so callers must check it.
 */
package com.welvidor.ivp.core.api.model

data class NetMyGiftPacks(
    val result: List<NetMyGiftPack>?
)
