/*
 * Has the same three strings as the banner entry, plus an Int type field.
 */
package com.welvidor.ivp.core.api.model

data class TeenagerModeListItem(
    val name: String,
    val type: Int,
    val url: String,
    val coverImg: String,
)
