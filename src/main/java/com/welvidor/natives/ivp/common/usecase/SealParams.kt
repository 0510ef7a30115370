/*
 * Carries sender, target, room and seal ids plus both nicknames for a seal request.
 */
package com.welvidor.natives.ivp.common.usecase

data class SealParams(
    val sealId: Int,
    val userId: Int,
    val nickname: String,
    val targetId: Int,
    val targetNickname: String,
    val roomId: String,
)
