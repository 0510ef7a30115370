package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * The level-up package status of each VIP level, keyed by level; the grade page reads levels 2 to
 * 11.
 */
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
