/*
 * One border option, made of its image URL and whether it is selected.
 */
package com.welvidor.natives.ivp.profile.border

data class ProfileBorder(
    val url: String,
    val selected: Boolean
)
