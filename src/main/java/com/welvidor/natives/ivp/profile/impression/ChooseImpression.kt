/*
 * Holds one selectable impression as a numeric id with its text.
 */
package com.welvidor.natives.ivp.profile.impression

data class ChooseImpression(
    val id: Int,
    val content: String,
)
