/*
 * Maps a network frame entry to MyWelnoVoModel by position, turning status 1 into true.
 */
package com.welvidor.natives.ivp.user.decoration

import com.welvidor.ivp.core.api.model.NetworkMyWelnoVoItem

fun NetworkMyWelnoVoItem.toMyWelnoVoModel() = MyWelnoVoModel(
    frameId,
    expiryDays,
    status == 1,
)
