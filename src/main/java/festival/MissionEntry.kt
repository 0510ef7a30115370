/*
 * Mission list entry pairing a MissionCategory with its MissionModel, printed as Mission(type=...,
 * mission=...).
 */
package festival

import com.welvidor.natives.ivp.chatroom.entity.MissionModel

data class MissionEntry(
    val type: MissionCategory,
    val mission: MissionModel,
) : FestivalMissionBase() {
    override fun toString(): String = "Mission(type=" + type + ", mission=" + mission + ")"
}
