/*
 * Carries a game-start event and defines value equality over its game id, player uid and url.
 */
package app.chat.message

class GameStart(
    val gameId: Int,
    val playerUid: Int,
    val url: String,
) : GameEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameStart) return false

        if (gameId != other.gameId) return false
        if (playerUid != other.playerUid) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Multiplier 31 mixes fields in order: gameId 1 and playerUid 2 give 31*1+2 = 33, then the url
     * hash is added after another multiply by 31.
     */
    override fun hashCode(): Int {
        var result = gameId
        result = 31 * result + playerUid
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameStart(gameId=$gameId, playerUid=$playerUid, url=$url)"
    }

}
