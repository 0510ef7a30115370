/*
 * User profile values nested in IMMessageExtra as senderInfo and recverInfo; string fields default
 * to "0" or empty, vip to zero.
 */
package com.welvidor.rongim.message.parse

@Deprecated(message = "return null since im version 5.0")
data class ExtraUserInfo(
    var authentication: String? = "0",
    var avatar: String? = "",
    var goodnum: String? = "0",
    var level: String? = "0",
    var nickname: String? = "",
    var richlevel: String? = "0",
    var userId: String? = "0",
    var vip: Int = 0,
)
