/*
 * Sets a host tag on or off for a user id. The Int overload converts the id to a string and
 * delegates, and isOn chooses between two ThirdAddonsAgent dispatch calls.
 */
package com.welvidor.natives.ivp.common.util

import com.welvidor.natives.ivp.common.helper.ThirdAddonsAgent

object PushHostTagManager {
    // 设置主播标签
    @JvmStatic
    fun setHostTag(uid: Int, isOn: Boolean) {
        setHostTagForUid(uid.toString(), isOn)
    }

    @JvmStatic
    fun setHostTagForUid(uid: String, isOn: Boolean) {
        // True calls dispatchFirst and false calls dispatchSecond, each with the same uid string.
        if (isOn) {
            ThirdAddonsAgent.dispatchFirst(uid)
        } else {
            ThirdAddonsAgent.dispatchSecond(uid)
        }
    }
}
