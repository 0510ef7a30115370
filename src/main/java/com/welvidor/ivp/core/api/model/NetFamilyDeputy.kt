/*
 * Holds a deputy's avatar URL, Int user id and nickname, all non-null.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyDeputy(
    val avatarUrl: String,
    val userId: Int,
    val userNickname: String
)
