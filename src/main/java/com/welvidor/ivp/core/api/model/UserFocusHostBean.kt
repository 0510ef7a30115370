/*
 * Holds one entry of UserFocusHostResponse.data; only avatarFrameId is declared nullable.
 */
package com.welvidor.ivp.core.api.model

data class UserFocusHostBean(
    val auth: Int,
    val avatar: String,
    val nickName: String,
    val status: Int,
    val userId: Int,
    val isLive: Int,
    val goodnum: Int,
    val avatarFrameId: Int?,
)
