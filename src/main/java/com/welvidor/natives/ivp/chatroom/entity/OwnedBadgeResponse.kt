/*
 * Wraps the owned badges as a single list of Badge objects named badgeInfoList.
 */
package com.welvidor.natives.ivp.chatroom.entity

import com.welvidor.ivp.core.data.Badge

data class OwnedBadgeResponse(
    val badgeInfoList: List<Badge>
)
