package com.welvidor.ivp.core.api.model

/**
 * The star counts share one unit, so curValue can be compared directly with curLevelValue and
 * nextLevelValue.
 */
data class NetCircleInfo(
    val curLevel: Int,  //当前等级
    val curLevelValue: Int,  //当前等级需要的星数
    val curValue: Int,  //当前获得的星数
    val maxLevel: Int, //最高等级
    val nextLevel: Int, //升级后的等级
    val nextLevelValue: Int, //下一级别需要的星数
    val result: Int,
    val totalValue: Int, //当前要升级的星数
)
