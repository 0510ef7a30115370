package com.welvidor.natives.ivp.common.bean

import com.google.gson.annotations.SerializedName

//恋人类
data class Lover(
    var avatar: String,
    @SerializedName("nickName")
    var nickname: String,
    @SerializedName("loveLv")
    var level: Int
)
