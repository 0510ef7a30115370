/*
 * Reports whether another user's entry was cached less than a minute before currentTime; the
 * signed-in user is never counted as recent.
 */
package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.user.UserDao
import kotlin.jvm.JvmStatic

object EffectCarDisplayCondition {

    @JvmStatic
    fun isShownRecently(
        cacheMap: HashMap<Int, Long>,
        userId: Int,
        currentTime: Long,
    ): Boolean {
        val currentUserId = UserDao.getUidOrNegative()
        if (userId == currentUserId) { // current user.
            return false
        }
        return if (cacheMap.containsKey(userId)) {
            // Example: cached 10000 and now 65000 give 55000, so the result is true.
            currentTime - cacheMap.getValue(userId) < 60000
        } else false
    }
}
