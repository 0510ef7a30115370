/*
 * Gift entry that Gson maps from the JSON keys id, name and number.
 */
package com.welvidor.natives.ivp.common.bean

import com.google.gson.annotations.SerializedName

data class Gift(
    @SerializedName("id")
    var giftId: Int,
    @SerializedName("name")
    var giftName: String,
    @SerializedName("number")
    var giftNum: Int
)
