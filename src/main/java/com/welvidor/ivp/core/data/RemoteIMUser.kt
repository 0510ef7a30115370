/*
 * An ObjectBox entity that caches one chat user's profile fields locally, keyed by the database id
 * and looked up elsewhere by userId.
 */
package com.welvidor.ivp.core.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class RemoteIMUser(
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
