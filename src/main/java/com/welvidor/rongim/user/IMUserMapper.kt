/*
 * Converts a network IM user into the stored RIMUser form, giving null for any user whose id is
 * not an integer.
 */
package com.welvidor.rongim.user

import com.welvidor.ivp.core.api.model.NetIMUser
import com.welvidor.ivp.core.data.RIMUser

fun NetIMUser.toRIMUser(): RIMUser? {
    // toIntOrNull returns null for text such as "abc" or a number beyond Int range.
    val intUserId = userId.toIntOrNull()
    return if (intUserId != null) {
        RIMUser(
            intUserId,
            nickname,
            avatar,
            level,
            richLevel,
            authentication,
            goodnum,
            vip,
            avatarFrameId
        )
    } else {
        null
    }
}
