package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户徽章数据模型
 */
@Parcelize
data class NetworkUserBadgeBean(
    val lootBadgeBronze: String?,
    val lootBadgeGold: String?,
    val lootBadgeSilver: String?,
    val lootBadgeXia: String?,
    val newBadgeRecharge: String?,
    val phoneBadge: String?
) : Parcelable
