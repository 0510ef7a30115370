package app.fire

import com.welvidor.natives.ivp.mission.firerank.FireMissionType as MissionType

/**
 * 显示榜提示
 */
internal data class ShowOnRankHint(val position: Int, val type: MissionType, val woodNum: Int) : AppInfo
