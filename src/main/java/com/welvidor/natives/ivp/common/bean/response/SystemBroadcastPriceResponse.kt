package com.welvidor.natives.ivp.common.bean.response

/** The price of one system broadcast in the room. */
data class SystemBroadcastPriceResponse(
    val price: Int,
)
