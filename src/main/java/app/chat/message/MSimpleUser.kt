package app.chat.message

/**
 * Overrides only uid, nickname and host, and all three are required.
 */
data class MSimpleUser(
    override val uid: Int,
    override val nickname: String,
    override val host: Boolean
) : RoomSkillBase()
