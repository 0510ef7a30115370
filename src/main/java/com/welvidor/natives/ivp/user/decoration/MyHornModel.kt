/*
 * Maps a network horn entry to MyHornModel by position, turning status 1 into true.
 */
package com.welvidor.natives.ivp.user.decoration

import com.welvidor.ivp.core.api.model.NetworkMyHornItem

fun NetworkMyHornItem.toMyHornModel() = MyHornModel(
    skinId,
    expiryDays,
    status == 1,
)
