package com.welvidor.ivp.core.api.model

/**
 * All four fields are non-null Ints or Strings with no defaults.
 */
data class X104(
    // 差值
    val diffScores: Int,
    // 房间排行顺位
    val rankNum: Int,
    // 房间属性
    val roomAttr: String,
    // 分数
    val scores: Int
)
