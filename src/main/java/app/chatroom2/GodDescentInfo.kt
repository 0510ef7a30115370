/*
 * Describes one god descent; each instance gets a fresh random UUID unless one is passed.
 */
package app.chatroom2

import com.welvidor.natives.ivp.chatroom.data.GodUserInfo
import java.util.UUID

data class GodDescentInfo(
    val durationInSeconds: Long,
    val godUserInfo: GodUserInfo,
    val uuid: String = UUID.randomUUID().toString(),
)
