package com.welvidor.natives.ivp.common.bean.mainpage

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 正在直播列表滚动的banner数据
 * */
@Parcelize
data class LiveBannerBean(
    var type: Int,//业务类型
    var businessImgUrl: String = "",//业务图片Url
    var advertisement: LiveBannerAdBean? = null,//广告
    var emcee: LiveHostBean? = null,//推荐主持人
) : Serializable, Parcelable
