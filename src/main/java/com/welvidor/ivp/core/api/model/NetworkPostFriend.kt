/*
 * Holds one user entry read from JSON, with the nickName key mapped to nickname; userId here is an
 * Int, while NetworkPostComment keeps it as a String.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class NetworkPostFriend(
    val avatar: String,
    val level: Int,
    @SerializedName("nickName") val nickname: String,
    val userId: Int,
    val vip: Int,
)
