/*
 * Holds a result code, message, version and a list of user backgrounds, defaulting to zero, empty
 * strings and an empty list.
 */
package com.welvidor.ivp.core.api.model

data class NetUserListBackgrounds(
    val result: Int = 0,
    val message: String = "",
    val customList: List<NetUserListBackground> = emptyList(),
    val version: String = "",
)
