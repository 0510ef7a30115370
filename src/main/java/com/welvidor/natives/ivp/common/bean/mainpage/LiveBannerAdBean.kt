package com.welvidor.natives.ivp.common.bean.mainpage

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 直播列表banner中的广告：图片与点击打开的网页
 */
@Parcelize
data class LiveBannerAdBean(
    var imgUrl: String = "",
    var url: String = "",
) : Serializable, Parcelable
