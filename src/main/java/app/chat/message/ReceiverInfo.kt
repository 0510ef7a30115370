/*
 * Maps a message receiver's fields onto the RoomSkillBase getters so code written for that base
 * can read uid, nickname, host flag, rich level and identities; equals, hashCode and toString are
 * written out in place of the data-class ones.
 */
package app.chat.message

data class ReceiverInfo(
    val uid: Int,
    val hide: Boolean = false,
    val nickname: String,
    val host: Boolean = false,
    val rich: Int = 0,
    val identities: ArrayList<PrioritizedItem> = ArrayList(),
) : RoomSkillBase() {

    /**
     * Returns the hide flag, not any activity state.
     */
    override fun isActive(): Boolean {
        return hide
    }

    /**
     * Returns the host flag.
     */
    override fun isReady(): Boolean {
        return host
    }

    /**
     * Returns the stored list itself, so changes through it also change this object's equals and
     * hashCode.
     */
    override fun getItems(): ArrayList<PrioritizedItem> {
        return identities
    }

    override fun getName(): String {
        return nickname
    }

    /**
     * Rich level serves as the weight.
     */
    override fun getWeight(): Int {
        return rich
    }

    /**
     * The uid serves as the rank.
     */
    override fun getRank(): Int {
        return uid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiverInfo) return false

        if (uid != other.uid) return false
        if (hide != other.hide) return false
        if (nickname != other.nickname) return false
        if (host != other.host) return false
        if (rich != other.rich) return false
        if (identities != other.identities) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid
        result = 31 * result + hide.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + host.hashCode()
        result = 31 * result + rich
        result = 31 * result + identities.hashCode()
        return result
    }

    override fun toString(): String {
        return "MReceiver(uid=$uid, hide=$hide, nickname=$nickname, host=$host, rich=$rich, identities=$identities)"
    }

}
