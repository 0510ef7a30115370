/*
 * Immutable set of three strings, a name and two URLs kept as plain text.
 */
package com.welvidor.ivp.core.data.model

data class SyvoRioHost(
    val nickname: String,
    val coverUrl: String,
    val videoUrl: String,
)
