package com.welvidor.natives.ivp.common.bean.mainpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetLiveHostExtraInfo(
    val ndBufFlag: Int?,
) : Parcelable
