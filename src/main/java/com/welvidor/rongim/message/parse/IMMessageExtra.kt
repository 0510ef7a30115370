/*
 * Target type for parsing a message's extra JSON; limit and fi have no defaults, so direct
 * construction must supply them.
 */
package com.welvidor.rongim.message.parse

data class IMMessageExtra(
    var section: String = "",
    var senderInfo: ExtraUserInfo? = null,
    var recverInfo: ExtraUserInfo? = null,
    var version: String? = "",
    var greeting: Int = 0,
    var msgType: Int = 0,
    var limit: IMMessageLimit?,
    var fi: String?,
)
