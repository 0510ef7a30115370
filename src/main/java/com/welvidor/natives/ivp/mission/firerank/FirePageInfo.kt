/*
 * Holds one snapshot of the fire progress page, with derived values recomputed from the mutable
 * fields on every read.
 */
package com.welvidor.natives.ivp.mission.firerank

import com.welvidor.natives.ivp.mission.firerank.FireMissionConfigKt.getFlameIcon

/**
 * 火力进度页面信息
 */
data class FirePageInfo(
    var level: Int,
    var title: String,
    var value: Int,
    var rank: String,
    var boxList: List<FireBoxModel>,
    var missions: List<FireMissionItem>,
    val hostTakePlaceCollectWood: Boolean,
) {
    /**
     * Recomputed on each access, so changing level changes this value.
     */
    val levelConfig: Int
        get() = getFlameIcon(level)

    /**
     * 计算当前index：第一个状态为0的宝箱下标加1，没有则为0
     */
    val currentBoxIndex: Int
        get() {
            // For statuses [1, 0, 0], indexOfFirst gives 1, so the result is 2; with no 0 status,
            // -1 + 1 gives 0.
            return boxList.indexOfFirst {
                it.status == 0
            } + 1
        }

    val formattedValue: String
        get() = formatNextBoxHint(value)
}
