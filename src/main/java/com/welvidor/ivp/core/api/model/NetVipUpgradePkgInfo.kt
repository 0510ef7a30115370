package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/** The VIP upgrade packages' states, keyed by VIP level in the reply ("2".."11"); level 11's comes as a number. */
data class NetVipUpgradePkgInfo(
    @SerializedName("2") val get2: String,
    @SerializedName("3") val get3: String,
    @SerializedName("4") val get4: String,
    @SerializedName("5") val get5: String,
    @SerializedName("6") val get6: String,
    @SerializedName("7") val get7: String,
    @SerializedName("8") val get8: String,
    @SerializedName("9") val get9: String,
    @SerializedName("10") val get10: String,
    @SerializedName("11") val get11: Int,
)
