package com.welvidor.ivp.core.data.model

/**
 * @param level 当前等级，可为 null
 * @param nextLevel 下一等级
 * @param currentValue 当前值
 */
data class CircleInfo(
    val level: CircleLevel?,
    val nextLevel: CircleLevel,
    val currentValue: Int,
)
