/*
 * Defines the kinds of row in the mission list: section titles, mission rows that pair a type with
 * their model, and a footer.
 */
package com.welvidor.natives.ivp.mission

import com.welvidor.natives.ivp.chatroom.entity.MissionModel

sealed class LiveMissionUIModel {

    data class Title(val title: String) : LiveMissionUIModel()

    data class Mission(
        val type: LiveMissionType,
        val mission: MissionModel,
    ) : LiveMissionUIModel()

    class Footer : LiveMissionUIModel()
}
