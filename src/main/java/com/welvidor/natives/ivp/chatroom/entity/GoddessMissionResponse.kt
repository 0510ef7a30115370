/*
 * Holds two nullable mission lists, daily missions and MissionModel items, both defaulting to
 * null.
 */
package com.welvidor.natives.ivp.chatroom.entity

import com.welvidor.ivp.core.api.model.NetworkDailyMission

data class GoddessMissionResponse(
    val list: List<NetworkDailyMission>? = null,
    val fairyList: List<MissionModel>? = null,
)
