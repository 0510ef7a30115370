/*
 * Static Java entry point to truncateNickname; @JvmOverloads adds a one-argument form using
 * maxLength 6.
 */
package com.welvidor.ivp.core.util

// 供 Java 调用的昵称截断方法
object ProfileAttrUtil {

    @JvmStatic
    @JvmOverloads
    fun truncateNicknameTo(nickname: String, maxLength: Int = 6): String {
        return nickname.truncateNickname(maxLength)
    }
}
