package com.welvidor.natives.ivp.common.bean.mainpage

/**
 * @param allAmount 关注的所有人
 * @param isLiveAmount 正在直播的数量
 */
class LiveFocusResponse(
    val allAmount: Int,
    val isLiveAmount: Int,
    val hasNextPage: Boolean,
    val emceeList: List<LivePersonalizedBean>,
    val rcmdEmceeList: List<LivePersonalizedBean>?,
)
