/*
 * Holds one user's two icon image paths, each defaulting to an empty string.
 */
package com.welvidor.ivp.core.api.model

data class NetRichLevelIcon(
    val userId: String = "",
    val imagePath: String = "",
    val chatImagePath: String = "",
)
