/*
 * Pairs a user id with an image path, both empty strings by default.
 */
package com.welvidor.ivp.core.api.model

data class NetUserListBackground(
    val userId: String = "",
    val imagePath: String = "",
)
