/*
 * True only for mission id 5 when ThreeMarketUtil.isMarketPromptShown() also returns true.
 */
package com.welvidor.natives.ivp.mission

import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.common.util.ThreeMarketUtil

fun MissionModel.isThreeMarketMission() = this.id == 5 && ThreeMarketUtil.isMarketPromptShown()
