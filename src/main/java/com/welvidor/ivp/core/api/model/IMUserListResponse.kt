/*
 * Mutable reply with a result code and a list of NetIMUser.
 */
package com.welvidor.ivp.core.api.model

data class IMUserListResponse(
    var result: Int,
    var data: List<NetIMUser>?,
)
