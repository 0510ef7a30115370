package com.welvidor.natives.ivp.common.bean.event

/**
 * 获得印章
 */
data class SealSuccessEvent(
    val sealId: Int,
)
