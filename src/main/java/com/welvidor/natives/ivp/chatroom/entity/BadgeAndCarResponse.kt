/*
 * Carries badge and car lists, each beside a nullable version string defaulting to "0".
 */
package com.welvidor.natives.ivp.chatroom.entity

import com.welvidor.ivp.core.data.Badge
import com.welvidor.ivp.core.data.Car1

data class BadgeAndCarResponse(
    val badgeInfoVersion: String? = "0",
    val badgeInfoList: List<Badge>,
    val carInfoVersion: String? = "0",
    val carInfoList: List<Car1>,
)
