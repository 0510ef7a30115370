/*
 * Stores per-user mute records in an ObjectBox box keyed by user id. isShutupInRoom treats a
 * record as active only for the same room and within five minutes of shutupTimeMillis.
 */
@file:JvmName("ShutupUtil")

package com.welvidor.natives.ivp.user

import com.welvidor.ivp.core.data.ShutupUser
import com.welvidor.ivp.core.util.ObjectBox

const val MUTE_DURATION_MILLIS = 5 * 60 * 1000 // 5分钟

fun saveShutupUser(user: ShutupUser) {
    ObjectBox.boxStore.boxFor(ShutupUser::class.java).put(user)
}

fun isShutupInRoom(userId: Long, currentRoomId: String): Boolean {
    val shutupUser = findShutupUser(userId) ?: return false

    if (shutupUser.roomId != currentRoomId) {
        return false
    }

    // The bound is inclusive, so exactly 300000 ms after the mute still counts as muted.
    return System.currentTimeMillis() - shutupUser.shutupTimeMillis <= MUTE_DURATION_MILLIS
}

fun findShutupUser(userId: Long): ShutupUser? {
    return ObjectBox.boxStore
        .boxFor(ShutupUser::class.java)
        .get(userId)
}

fun removeShutupUser(userId: Long) {
    ObjectBox.boxStore
        .boxFor(ShutupUser::class.java)
        .remove(userId)
}
