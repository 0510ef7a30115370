/*
 * Describes one tab: its index, name, and its normal and selected icon URLs.
 */
package com.welvidor.ivp.core.api.model

data class NetMainTab(
    val iconUrl: String,
    val index: Int,
    val name: String,
    val selectedIconUrl: String,
)
