package com.welvidor.natives.ivp.push

import app.config.UserCache

/**
 * Keeps the push id in UserCache and stores both a null id and a cleared id as an empty string.
 */
object PushIdManager {
    fun savePushId(pushId: String?) {
        UserCache.pushId = pushId ?: ""
    }

    fun clearPushId() {
        UserCache.pushId = ""
    }
}
