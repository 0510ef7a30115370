/*
 * Holds one family member's numeric user id, nickname and avatar URL, all non-null.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyMember(
    val avatarUrl: String,
    val userId: Int,
    val userNickname: String
)
