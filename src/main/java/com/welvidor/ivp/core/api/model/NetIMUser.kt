/*
 * Holds one user's profile fields, with the Long id marked as the ObjectBox identifier.
 */
package com.welvidor.ivp.core.api.model

import io.objectbox.annotation.Id

data class NetIMUser(
    @Id var id: Long,
    var userId: String,
    var nickname: String,
    var avatar: String,
    var level: Int,
    var richLevel: Int,
    var authentication: Int,
    var goodnum: Int,
    var vip: Int,
    var avatarFrameId: Int,
)
