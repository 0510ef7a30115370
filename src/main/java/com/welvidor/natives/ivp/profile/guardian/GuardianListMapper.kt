package com.welvidor.natives.ivp.profile.guardian

import com.welvidor.ivp.core.api.model.Guardian
import com.welvidor.natives.ivp.chatroom.entity.GuardianResponse

/** The guardian list answer as the profile's guardians, in the server's order. */
fun GuardianResponse.toGuardianList(): List<Guardian> = list.map {
    Guardian(
        userId = it.uid,
        avatar = it.avatar,
        nickname = it.nickname,
        type = it.type,
        vip = it.vip,
    )
}
