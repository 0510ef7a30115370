package com.welvidor.ivp.core.api.model

/**
 * Here progress is an Int, unlike the Float process in X103.
 */
data class X105(
    // 座驾状态类型
    val carCategoryType: Int,
    // 目前购买后进入花车的金额
    val carConsumeCoin: Int,
    // 花车剩余
    val carCount : Int,
    // 花车状态
    val carStatus : Int,
    // 因购买获得的总金额
    val hadConsumeCoin : Int,
    // 进度
    val progress : Int,
)
