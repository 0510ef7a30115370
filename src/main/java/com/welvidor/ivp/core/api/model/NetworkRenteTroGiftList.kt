/*
 * Wraps the list of gift entries in a single object.
 */
package com.welvidor.ivp.core.api.model

data class NetworkRenteTroGiftList(
    val list: List<NetworkRenteTroGift>,
)
