/*
 * Wraps a single SkillBean so it can be passed around as an event.
 */
package com.welvidor.natives.ivp.mainpage.mine.skill

import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean

data class UpgradeSkillEvent(
    val bean: SkillBean
)
