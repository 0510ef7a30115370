package app.chat.message

/**
 * Only uid and nickname are required; identities defaults to a fresh list each.
 */
data class MSender(
    val uid: Int,
    val hide: Boolean = false,
    val nickname: String,
    val nicknameColorHex: String = "#000000",
    val host: Boolean = false,
    val rich: Int = 0,
    val identities: ArrayList<PrioritizedItem> = arrayListOf(),
    val vip: Int = 0,
    val cqjSkill: Boolean = false
) : RoomSkillBase() {

    // The RoomSkillBase accessors map onto the fields as in ReceiverInfo: isActive reports hide,
    // isReady host, getItems identities, getName nickname, getWeight rich and getRank uid.
    override fun isActive(): Boolean = hide

    override fun isReady(): Boolean = host

    override fun getItems(): ArrayList<PrioritizedItem> = identities

    override fun getName(): String = nickname

    override fun getWeight(): Int = rich

    override fun getRank(): Int = uid
}
