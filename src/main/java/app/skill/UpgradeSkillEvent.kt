/*
 * Wraps one SkillBean as an event value, with data-class equality.
 */
package app.skill

import com.welvidor.natives.ivp.common.bean.mainpage.SkillBean

data class UpgradeSkillEvent(val bean: SkillBean)
