package com.welvidor.natives.ivp.common.bean.mainpage

/** The reply to taking a found gift: the items it held (null or empty when none). */
data class FoundGiftDetailResponseBean(
    val result: List<FoundGiftDetailBean>?,
)
