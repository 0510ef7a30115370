package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/** The VIP packages' buy states, keyed by VIP level in the reply ("1".."11"). */
data class NetVipCanBuyPkgInfo(
    @SerializedName("1") val get1: Int,
    @SerializedName("2") val get2: Int,
    @SerializedName("3") val get3: Int,
    @SerializedName("4") val get4: Int,
    @SerializedName("5") val get5: Int,
    @SerializedName("6") val get6: Int,
    @SerializedName("7") val get7: Int,
    @SerializedName("8") val get8: Int,
    @SerializedName("9") val get9: Int,
    @SerializedName("10") val get10: Int,
    @SerializedName("11") val get11: Int,
)
