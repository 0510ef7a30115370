package com.welvidor.natives.ivp.common.bean

import com.google.gson.annotations.SerializedName

//守护员
data class Guardian(
    var avatar: String,
    @SerializedName("nickName")
    var nickname: String,
    @SerializedName("watchType")
    var type: Int
)
