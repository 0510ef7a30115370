package com.welvidor.natives.ivp.common.bean.response

/**
 * Every field defaults to zero, so ElviRenInfo() builds an all-zero instance.
 */
data class ElviRenInfo(
    val failNum: Int = 0,
    val leftTimes: Long = 0L,
    val elviRen: Int = 0
)
