/*
 * Wraps a result code, message, version and icon list; every field has a default, so it can be
 * built with no arguments.
 */
package com.welvidor.ivp.core.api.model

data class NetRichLevelIcons(
    val result: Int = 0,
    val message: String = "",
    val customList: List<NetRichLevelIcon> = emptyList(),
    val version: String = "",
)
