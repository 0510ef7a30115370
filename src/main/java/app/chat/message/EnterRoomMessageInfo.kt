/*
 * Holds one user's room entry data: levels, badges, a skill flag and an optional sub-message.
 */
package app.chat.message

data class EnterRoomMessageInfo(
    val uid: Int,
    val nickname: String,
    val goldGuardLv: Int,
    val loveLv: Int,
    val loveName: String,
    val badgeIdList: List<*>,
    val cqjSkill: Boolean,
    val subMsg: EnterRoomSubMessage?,
)
