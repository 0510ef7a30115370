package com.welvidor.natives.ivp.common.bean.mainpage

/** The user's skills, with the gift count of one use that each skill is shown with. */
data class SkillListResponse(
    val list: List<SkillBean>,
    val skillGiftOneNum: Int?,
)
