package com.welvidor.natives.ivp.common.bean.mainpage

/**
 * The reply to a skill action: result 1 on success (with the skill's next level and the gift count
 * of one use), 0 with the server's message.
 */
data class SkillActionResponse(
    val result: Int,
    val message: String?,
    val nextLevelInfo: SkillBean,
    val skillGiftOneNum: Int?,
)
