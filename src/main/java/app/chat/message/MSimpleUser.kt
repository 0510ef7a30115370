package app.chat.message

/**
 * Overrides only uid, nickname and host, and all three are required.
 */
data class MSimpleUser(
    val uid: Int,
    val nickname: String,
    val host: Boolean
) : RoomSkillBase() {

    // As in ReceiverInfo: isReady reports host, getName nickname and getRank uid; a simple user
    // has no rich level (weight 0).
    override fun isReady(): Boolean = host

    override fun getName(): String = nickname

    override fun getWeight(): Int = 0

    override fun getRank(): Int = uid
}
