/*
 * Groups a cost with a list of NetNorsatiaGift entries, which may be empty.
 */
package com.welvidor.ivp.core.api.model

data class NetNorsatiaGiftInfo(
    val cost: Int,
    val items: List<NetNorsatiaGift>,
)
