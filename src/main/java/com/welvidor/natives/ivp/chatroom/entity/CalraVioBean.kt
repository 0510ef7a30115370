/*
 * Holds one audience member's display data and builds it from a NetworkAudience response, turning
 * the avatar into an absolute URL and deriving the seal and flag values.
 */
package com.welvidor.natives.ivp.chatroom.entity

import android.support.v4.media.LiveRoomUtils
import com.welvidor.ivp.core.api.model.NetworkAudience

data class CalraVioBean(
    var userId: Int = 0,
    var avatar: String,
    val avatarId: Int,
    var nickname: String,
    var vip: Int = 0,
    var rich: Int = 0,
    var seal: Int = 0,
    var exclusiveSeal: Boolean = false,
    var isVisitor: Boolean = false,
    var isAuth: Boolean = false,
    var level: Int = 0,
    val hide: Boolean,
)

fun NetworkAudience.toModel(exclusiveSealList: List<Int>?): CalraVioBean {
    /**
     * Any exception while converting seal, such as text that does not parse, gives 0, so the
     * mapping still returns a bean instead of failing.
     */
    val regalLevel = try {
        seal.toInt()
    } catch (e: Exception) {
        0
    }

    /**
     * A null exclusiveSealList makes exclusiveSeal false, and auth and hide become true only when
     * they equal 1.
     */
    return CalraVioBean(
        userId = userId,
        avatar = LiveRoomUtils.toAbsoluteUrl(avatar).orEmpty(),
        nickname = nickName,
        vip = vip,
        rich = richLevel,
        seal = regalLevel,
        exclusiveSeal = exclusiveSealList?.contains(regalLevel) == true,
        level = level,
        isAuth = auth == 1,
        hide = hide == 1,
        avatarId = avatarFrameId,
    )
}
