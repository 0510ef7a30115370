/*
 * Maps user records from several sources (room audience, network beans, follow messages,
 * guardians, contacts, profiles and remote users) onto the one IMUser type. Each overload passes
 * the numeric id both as a Long and as a String, then copies level, name, avatar and frame fields
 * where the source has them. Sources without a separate rich level reuse one level value for both
 * level slots.
 */
package com.welvidor.natives.ivp.common.util

import com.welvidor.ivp.core.api.model.IMContact
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean

object IMUserConverter {

    /**
     * The host flag is passed as 1 or 0 in the tenth argument, where the contact and remote-user
     * overloads pass authentication.
     */
    @JvmStatic
    fun toIMUser(info: RoomAudienceInfo): IMUser = IMUser(
        info.id.toLong(),
        info.id.toString(),
        info.level,
        info.name,
        info.avatarUrl,
        info.avatarFrameId,
        info.vip,
        info.goodNum,
        info.richLevel,
        if (info.isEmcee) 1 else 0,
    )

    /**
     * The same level value fills both the level argument and richlevel.
     */
    fun toIMUser(info: NetworkDalsaVoBean): IMUser = IMUser(
        info.userId.toLong(),
        info.userId.toString(),
        info.level,
        info.nickName,
        info.avatar,
        info.avatarFrameId,
        info.vip,
        richlevel = info.level,
    )

    /**
     * richLevel fills both the third argument and richlevel.
     */
    fun toIMUser(info: FollowMsg): IMUser = IMUser(
        info.userId.toLong(),
        info.userId.toString(),
        info.richLevel,
        info.nickname,
        info.avatar,
        info.avatarFrameId.intOrZero(),
        info.vip,
        richlevel = info.richLevel,
    )

    /**
     * No vip value is passed, so IMUser's default applies.
     */
    fun toIMUser(info: GuardianBean): IMUser = IMUser(
        info.uid.toLong(),
        info.uid.toString(),
        info.level,
        info.nickname,
        info.avatar,
        info.avatarFrameId,
        richlevel = info.level,
    )

    fun toIMUser(contact: IMContact): IMUser = IMUser(
        contact.userId.toLong(),
        contact.userId.toString(),
        contact.level,
        contact.nickname,
        contact.avatar,
        contact.avatarFrameId.intOrZero(),
        contact.vip,
        contact.goodNum,
        contact.richLevel,
        contact.authentication,
    )

    /**
     * Null nickname and avatar are replaced with empty strings.
     */
    fun toIMUser(info: NetworkLoveBean): IMUser = IMUser(
        info.userId.toLong(),
        info.userId.toString(),
        info.richLevel,
        info.nickname ?: "",
        info.avatar ?: "",
        info.avatarFrameId,
        richlevel = info.richLevel,
    )

    /**
     * richLevel fills the third argument, and the host flag becomes 1 or 0.
     */
    fun toIMUser(info: ProfileInfo): IMUser = IMUser(
        info.userId.toLong(),
        info.userId.toString(),
        info.richLevel,
        info.nickname,
        info.avatar,
        info.avatarId,
        info.vipLevel,
        info.goodNum,
        info.richLevel,
        if (info.isHost) 1 else 0,
    )

    fun toIMUser(remoteUser: RIMUser): IMUser = IMUser(
        remoteUser.userId.toLong(),
        remoteUser.userId.toString(),
        remoteUser.level,
        remoteUser.nickname,
        remoteUser.avatar,
        remoteUser.avatarFrameId,
        remoteUser.vip,
        remoteUser.goodnum,
        remoteUser.richLevel,
        remoteUser.authentication,
    )

    /**
     * This extension builds the same IMUser, field for field, as toIMUser(RIMUser).
     */
    fun RIMUser.asIMUser(): IMUser = IMUser(
        userId.toLong(),
        userId.toString(),
        level,
        nickname,
        avatar,
        avatarFrameId,
        vip,
        goodnum,
        richLevel,
        authentication,
    )
}
