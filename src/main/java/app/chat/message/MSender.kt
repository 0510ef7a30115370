package app.chat.message

/**
 * Only uid and nickname are required; identities defaults to a fresh list each.
 */
data class MSender(
    override val uid: Int,
    override val hide: Boolean = false,
    override val nickname: String,
    val nicknameColorHex: String = "#000000",
    override val host: Boolean = false,
    override val rich: Int = 0,
    override val identities: ArrayList<Int> = arrayListOf(),
    val vip: Int = 0,
    val cqjSkill: Boolean = false
) : RoomSkillBase()
